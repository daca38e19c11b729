package com.ixtavel.user.ui.activity.about_us;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.ui.activity.terms.TermsActivity;

/**
 * About the app: a short text shown in a WebView, and the terms and privacy pages.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.web_view)
    public WebView webView;
    @BindView(R.id.privacy)
    public Button privacy;
    @BindView(R.id.terms)
    public Button terms;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        webView.loadDataWithBaseURL(null, getString(R.string.about_us_html), "text/html; charset=utf-8", "UTF-8", null);
    }

    /**
     * Terms and privacy open TermsActivity as the on-boarding screen does; "for_privacy" picks the
     * privacy page.
     */
    @OnClick({R.id.privacy, R.id.terms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.terms:
                startActivity(new Intent(this, TermsActivity.class));
                break;
            case R.id.privacy:
                Intent intent = new Intent(this, TermsActivity.class);
                intent.putExtra("for_privacy", true);
                startActivity(intent);
                break;
        }
    }
}
