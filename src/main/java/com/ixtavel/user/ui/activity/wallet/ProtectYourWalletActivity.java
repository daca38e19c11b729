package com.ixtavel.user.ui.activity.wallet;

import android.widget.Button;
import android.widget.CheckBox;

import app.wallet.callbacks.ProtectYourWalletCheckListener;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;

/**
 * Terms of a new wallet: the seed phrase is the only way back into it. The start button works only
 * while the user has ticked that they understand; it returns RESULT_OK to CreateWalletActivity,
 * which then generates the wallet. Back returns RESULT_CANCELED and nothing is generated.
 */
public class ProtectYourWalletActivity extends BaseActivity {

    public CheckBox acceptCheckBox;
    public Button startButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_protect_your_wallet;
    }

    @Override
    public void initView() {
        acceptCheckBox = findViewById(R.id.checkbox_accept);
        startButton = findViewById(R.id.button_start);
        startButton.setEnabled(acceptCheckBox.isChecked());
        acceptCheckBox.setOnCheckedChangeListener(new ProtectYourWalletCheckListener(this));
        startButton.setOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
