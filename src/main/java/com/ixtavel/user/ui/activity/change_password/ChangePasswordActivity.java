package com.ixtavel.user.ui.activity.change_password;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;

import java.util.HashMap;

/**
 * Changes the password of the signed-in user: the current one, then the new one typed twice.
 * Opened from the profile screen; closes once the server accepts the change.
 */
public class ChangePasswordActivity extends BaseActivity implements ChangePasswordIView {

    @BindView(R.id.old_password)
    public EditText oldPassword;
    @BindView(R.id.password)
    public EditText password;
    @BindView(R.id.password_confirmation)
    public EditText passwordConfirmation;
    @BindView(R.id.change_password)
    public Button changePassword;

    private ChangePasswordPresenter<ChangePasswordActivity> presenter = new ChangePasswordPresenter<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        presenter.attachView(this);
    }

    /**
     * The current password must be given, and the new one at least 6 characters, typed the same
     * twice. Only then is it sent.
     */
    @OnClick(R.id.change_password)
    public void onViewClicked() {
        String current = oldPassword.getText().toString();
        String newPassword = password.getText().toString();
        String confirmation = passwordConfirmation.getText().toString();
        if (current.isEmpty()) {
            Toast.makeText(this, R.string.please_enter_current_password, Toast.LENGTH_SHORT).show();
        } else if (newPassword.length() < 6) {
            Toast.makeText(this, R.string.invalid_password, Toast.LENGTH_SHORT).show();
        } else if (!newPassword.equals(confirmation)) {
            Toast.makeText(this, R.string.password_should_be_same, Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("old_password", current);
            map.put("password", newPassword);
            map.put("password_confirmation", confirmation);
            showLoading();
            presenter.changePassword(map);
        }
    }

    @Override
    public void onSuccess(Object user) {
        hideLoading();
        Toast.makeText(this, R.string.password_updated, Toast.LENGTH_SHORT).show();
        finish();
    }
}
