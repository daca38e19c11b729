package com.ixtavel.user.ui.activity.wallet;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;

/**
 * Shows the seed phrase of the wallet just generated (extra "seedphrase") so that the user writes
 * it down; continue opens the quiz that confirms it. A confirmed wallet (RESULT_OK) closes this
 * screen and passes the result up.
 */
public class MnemonicWalletActivity extends BaseActivity {

    public TextView paraphraseTextview;
    public Button continueButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mnemonic_wallet;
    }

    @Override
    public void initView() {
        paraphraseTextview = findViewById(R.id.paraphrase_textview);
        continueButton = findViewById(R.id.button_continue);
        paraphraseTextview.setText(getIntent().getStringExtra("seedphrase"));
        continueButton.setOnClickListener(view -> startActivityForResult(
                new Intent(this, ConfirmMnemonicActivity.class), CarrouselWalletActivity.GET_WALLET_PROCESS));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CarrouselWalletActivity.GET_WALLET_PROCESS && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
