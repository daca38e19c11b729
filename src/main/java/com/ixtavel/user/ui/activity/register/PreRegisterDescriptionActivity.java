/*
 * Intro screen shown before document verification. When it is opened with the "from_register"
 * extra set, it changes its title and button text and shows the omit button, and its main button
 * starts PosValidationActivity for a result; a RESULT_OK from that screen closes this one as well.
 * Without that extra, the main button just returns RESULT_OK to its caller. In the register flow,
 * both choices are logged to Firebase Analytics as "verify_document" with a skip flag.
 */
package com.ixtavel.user.ui.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

public class PreRegisterDescriptionActivity extends BaseActivity{


    @BindView(R.id.preregisterdescription_layout)
    public RelativeLayout preregisterDescLayout;

    /**
     * Set from the launching intent in initView; it decides what the understood button does.
     */
    public boolean fromRegister = false;

    @BindView(R.id.title_textview)
    public TextView titleTextview;
    @BindView(R.id.subtitle_textview)
    public TextView subtitleTextview;
    @BindView(R.id.understood)
    public Button understoodButton;
    @BindView(R.id.omit)
    public Button omitButton;

    public static final int ACCEPT_PREREGISTER_ACTIVITY = 20;
    /**
     * Request code that links onActivityResult to the PosValidationActivity launch.
     */
    private static final int FINISH_POSVALIDATION = 3897;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void initView() {
        ButterKnife.bind(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            fromRegister = extras.getBoolean("from_register", false);
            if (fromRegister) {
                titleTextview.setText(getString(R.string.join_safest_app));
                understoodButton.setText(getString(R.string.verify_my_id));
                omitButton.setVisibility(View.VISIBLE);
                // The stored from_register flag is cleared once the extra has been read.
                SharedHelper.putKey(this,"from_register",false);

            }
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            case FINISH_POSVALIDATION:
                // Any other result, such as the user backing out, keeps this screen open so the
                // user can choose again.
                if(resultCode == RESULT_OK){
                    finish();
                    return;
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preregister;
    }

    @OnClick({R.id.understood, R.id.omit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.understood:
                if(this.fromRegister) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("skip",false);
                    mFirebaseAnalytics.logEvent("verify_document",bundle);
                    Intent intent = new Intent(PreRegisterDescriptionActivity.this,PosValidationActivity.class);
                    startActivityForResult(intent, FINISH_POSVALIDATION);
                } else {
                    this.setResult(RESULT_OK,new Intent());
                    finish();
                }
                break;
            // Skipping finishes without setting a result, so the caller receives RESULT_CANCELED.
            case R.id.omit:
                Bundle bundle = new Bundle();
                bundle.putBoolean("skip",true);
                mFirebaseAnalytics.logEvent("verify_document",bundle);
                finish();
                break;

        }
    }
}
