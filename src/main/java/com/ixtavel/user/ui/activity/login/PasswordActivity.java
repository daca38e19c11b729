/*
 * Collects the password for a mobile number and either returns it to the caller or starts a
 * password reset. initView reads the number, and onViewClicked routes the four buttons. Next sends
 * no network call: it puts the number and password in the result and closes. Forgot password asks
 * the presenter for a reset code, and the ForgotResponse callback opens ForgotPasswordActivity
 * with the email, code and id from the reply. A DataAuth callback opens the OTP screen for the
 * same number.
 */
package com.ixtavel.user.ui.activity.login;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.network.model.DataAuth;
import com.ixtavel.user.data.network.model.ForgotResponse;
import com.ixtavel.user.ui.activity.forgot_password.ForgotPasswordActivity;
import com.ixtavel.user.ui.activity.otp.OTPActivity;
import com.ixtavel.user.ui.activity.register.RegisterActivity;

/**
 * Password step of the legacy login for the mobile number passed in the "mobile" extra. Next hands
 * the typed password back to the caller; the links lead to sign-up and to the forgotten password.
 */
public class PasswordActivity extends BaseActivity implements LoginIView {

    @BindView(R.id.password)
    public EditText password;

    private loginPresenter<PasswordActivity> presenter = new loginPresenter<>();
    /**
     * Empty when no extras arrive. It is used as is for the reset request, the result intent and
     * the OTP screen.
     */
    private String mobile = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        presenter.attachView(this);
        if (getIntent().getExtras() != null) {
            mobile = getIntent().getExtras().getString("mobile", "");
        }
    }

    @OnClick({R.id.sign_up, R.id.forgot_password, R.id.next, R.id.show_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_up:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.forgot_password:
                // The reset code is asked for the same number the password belongs to.
                showLoading();
                presenter.forgotPassword(mobile);
                break;
            case R.id.next:
                if (TextBuilderUtils.isTextEmpty(password)) {
                    Toast.makeText(this, R.string.invalid_password, Toast.LENGTH_SHORT).show();
                } else {
                    // The caller receives this intent only if it started the screen with
                    // startActivityForResult.
                    Intent intent = new Intent();
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("password", password.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.show_password:
                // Toggles between dots and plain text, keeping the cursor at the end.
                password.setTransformationMethod(password.getTransformationMethod() == null
                        ? PasswordTransformationMethod.getInstance() : null);
                password.setSelection(password.getText().length());
                break;
        }
    }

    @Override
    public void onSuccess(ForgotResponse response) {
        // Hides the loader shown when forgot password was tapped, before moving on to the reset
        // screen.
        hideLoading();
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        // The reset screen receives the email, one-time code and user id exactly as the server
        // returned them.
        intent.putExtra("email", response.getUser().getEmail());
        intent.putExtra("otp", response.getUser().getOtp().toString());
        intent.putExtra("id", response.getUser().getId());
        startActivity(intent);
    }

    @Override
    public void onSuccess(DataAuth response) {
        hideLoading();
        // The OTP screen gets the same mobile this screen was opened with.
        Intent intent = new Intent(this, OTPActivity.class);
        intent.putExtra("mobile", mobile);
        startActivity(intent);
    }
}
