/*
 * Shows the pending recovery phrase and, when the import button is pressed, rebuilds a wallet from
 * it, moves the phrase to a confirmed preference key and opens the PIN screen. The PIN screen is
 * started for a result with request code 2391, and only a RESULT_OK from it makes this screen
 * report RESULT_OK and close. The preference key "wallet_seedphrase" is shared between initView,
 * which displays it, and tryToRecoverWallet, which reads and then deletes it.
 */
package com.ixtavel.user.ui.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.CryptoWallet;
import com.ixtavel.user.common.CryptoWalletUtil;
import com.ixtavel.user.data.SharedHelper;

public class ResumeParaphraseActivity extends BaseActivity {

    @BindView(R.id.paraphrase_textview)
    public TextView paraphraseTextview;

    /**
     * Copies the phrase to "confirmed_wallet_seedphrase" before deleting the pending key, so a
     * second press finds it empty and takes the PIN-only branch.
     */
    private void tryToRecoverWallet() {
        String walletSeedphrase = SharedHelper.getKey(this,"wallet_seedphrase") ;
        // After a cancelled PIN screen the phrase was already moved, so only the PIN is asked again.
        if (TextUtils.isEmpty(walletSeedphrase)) {
            startActivityForResult(new Intent(this, WalletCreatePinActivity.class),2391);
            return;
        }
        // Runs before any preference is changed, so if loading throws, both keys stay as they
        // were.
        CryptoWallet wallet = CryptoWalletUtil.loadWalletFromMnemonic(walletSeedphrase);
        Log.d("CRYPTO WALLET ADDRESS",wallet.getAddress()) ;
        Log.d("CRYPTO WALLET Public K",wallet.getPublicKey()) ;
        // Writing the confirmed copy before the delete means the phrase is never absent from both
        // keys.
        SharedHelper.putKey(this, "confirmed_wallet_seedphrase", walletSeedphrase);
        SharedHelper.deleteKey(this,"wallet_seedphrase");
    	SharedHelper.deleteKey(this, "joined_teltetro");
        // The request code has to match the check in onActivityResult.
        startActivityForResult(new Intent(this, WalletCreatePinActivity.class),2391);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this) ;

        // An empty or missing key leaves the view blank, and a press then goes straight to the PIN
        // screen.
        String text = SharedHelper.getKey(this,"wallet_seedphrase") ;
        paraphraseTextview.setText(text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resume_paraphrase;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as backing out of the PIN screen, keeps this screen open so the
        // button can be pressed again.
        if (requestCode == 2391 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.button_import_wallet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_import_wallet:
                tryToRecoverWallet();

                break;
            default:
                break;
        }
    }
}
