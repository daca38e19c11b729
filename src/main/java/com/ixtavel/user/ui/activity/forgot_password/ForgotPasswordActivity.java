package com.ixtavel.user.ui.activity.forgot_password;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;

import java.util.HashMap;

/**
 * Second step of the forgotten password: the code the server sent to the user's e-mail is typed
 * in with a new password. LoginActivity passes the e-mail, the code and the user id it got back.
 */
public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordIView {

    private ForgotPasswordPresenter<ForgotPasswordActivity> presenter = new ForgotPasswordPresenter<>();

    public EditText otp;
    public EditText password;
    public EditText passwordConfirmation;

    private String email = "";
    private String expectedOtp = "";
    private Object userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void initView() {
        presenter.attachView(this);
        TextView description = findViewById(R.id.forgot_password_description);
        otp = findViewById(R.id.otp);
        password = findViewById(R.id.password);
        passwordConfirmation = findViewById(R.id.password_confirmation);
        findViewById(R.id.next).setOnClickListener(this::onViewClicked);
        findViewById(R.id.back_button).setOnClickListener(this::onViewClicked);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            email = extras.getString("email", "");
            expectedOtp = extras.getString("otp", "");
            userId = extras.get("id");
        }
        description.setText(getString(R.string.reset_code_sent_to, email));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.next:
                resetPassword();
                break;
        }
    }

    /**
     * The typed code must be the one the server sent, and the new password at least 6 characters,
     * typed the same twice. Only then are both sent, and the server checks the code again.
     */
    private void resetPassword() {
        String code = otp.getText().toString().trim();
        String newPassword = password.getText().toString();
        String confirmation = passwordConfirmation.getText().toString();
        if (code.isEmpty() || !code.equals(expectedOtp)) {
            Toast.makeText(this, R.string.wrong_otp, Toast.LENGTH_SHORT).show();
        } else if (newPassword.length() < 6) {
            Toast.makeText(this, R.string.invalid_password, Toast.LENGTH_SHORT).show();
        } else if (!newPassword.equals(confirmation)) {
            Toast.makeText(this, R.string.password_should_be_same, Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", userId);
            map.put("otp", code);
            map.put("password", newPassword);
            map.put("password_confirmation", confirmation);
            showLoading();
            presenter.resetPassword(map);
        }
    }

    @Override
    public void onSuccess(Object object) {
        hideLoading();
        Toast.makeText(this, R.string.password_updated, Toast.LENGTH_SHORT).show();
        // Back to the login screen that opened this one, where the user signs in again.
        finish();
    }
}
