package com.ixtavel.user.ui.activity.wallet;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.wallet.callbacks.RecoverMnemonicEditorListener;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;

import org.web3j.crypto.MnemonicUtils;

/**
 * Import of an existing wallet: the user types its seed phrase and confirms it from the keyboard.
 * A valid phrase is stored as "wallet_seedphrase" and shown on ResumeParaphraseActivity, which
 * imports it; that screen's RESULT_OK closes this one too.
 */
public class RecoverMnemonicActivity extends BaseActivity {

    public EditText mnemonicEditText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recover_mnemonic;
    }

    @Override
    public void initView() {
        mnemonicEditText = findViewById(R.id.edittext_mnemonic);
        mnemonicEditText.setOnEditorActionListener(new RecoverMnemonicEditorListener(this));
    }

    /**
     * The keyboard's done (or enter) key checks the phrase: words are lower-cased and single-spaced
     * before the BIP-39 word list and checksum are checked.
     */
    public void onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean enterPressed = keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && keyEvent.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId != EditorInfo.IME_ACTION_DONE && !enterPressed) return;
        String mnemonic = textView.getText().toString().trim().toLowerCase().replaceAll("\\s+", " ");
        if (mnemonic.isEmpty() || !MnemonicUtils.validateMnemonic(mnemonic)) {
            Toast.makeText(this, getString(R.string.invalid_seed_phrase), Toast.LENGTH_SHORT).show();
            return;
        }
        SharedHelper.putKey(this, "wallet_seedphrase", mnemonic);
        startActivityForResult(new Intent(this, ResumeParaphraseActivity.class), CarrouselWalletActivity.GET_WALLET_PROCESS);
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
