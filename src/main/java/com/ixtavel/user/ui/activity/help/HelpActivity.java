package com.ixtavel.user.ui.activity.help;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.help.listeners.DialEmergencyRunnable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.network.model.Help;
import com.ixtavel.user.ui.activity.FaqActivity;

/**
 * Support screen: call or mail the support contacts the server gives, write to them on WhatsApp,
 * read the frequent questions, or dial the purple line (155).
 */
public class HelpActivity extends BaseActivity implements HelpIView {

    private HelpPresenter<HelpActivity> presenter = new HelpPresenter<>();

    /**
     * Empty until the help request answers.
     */
    private String contactNumber = "";
    private String contactEmail = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        presenter.attachView(this);
        showLoading();
        presenter.help();
    }

    @Override
    public void onSuccess(Help help) {
        hideLoading();
        if (help.getContactNumber() != null) {
            contactNumber = help.getContactNumber();
        }
        if (help.getContactEmail() != null) {
            contactEmail = help.getContactEmail();
        }
    }

    @OnClick({R.id.call, R.id.mail, R.id.web, R.id.report_problems, R.id.purple_line_imageview, R.id.back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.call:
                // ACTION_DIAL leaves placing the call to the user, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactNumber)));
                break;
            case R.id.mail:
                Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + contactEmail));
                mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                startActivity(Intent.createChooser(mail, null));
                break;
            case R.id.web:
                startActivity(new Intent(this, FaqActivity.class));
                break;
            case R.id.report_problems:
                // The same WhatsApp send URL the blocked-account screen opens, to the support number.
                Intent whatsApp = new Intent(Intent.ACTION_VIEW);
                whatsApp.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + contactNumber));
                startActivity(whatsApp);
                break;
            case R.id.purple_line_imageview:
                runOnUiThread(new DialEmergencyRunnable(this));
                break;
        }
    }
}
