/*
 * Offers two paths: generating a new wallet or importing one. Generating first opens the terms
 * screen under PROTECT_YOUR_WALLET_CODE; on RESULT_OK, createWallet builds the wallet files,
 * stores the mnemonic under "wallet_seedphrase", and after a delay opens MnemonicWalletActivity.
 * Importing opens RecoverMnemonicActivity. Both of those child screens answer under
 * GET_WALLET_PROCESS, and RESULT_OK is passed upward.
 */
package com.ixtavel.user.ui.activity.wallet;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.CryptoWalletUtil;
import com.ixtavel.user.data.SharedHelper;

import java.io.File;
import java.io.IOException;

import org.web3j.crypto.CipherException;

public class CreateWalletActivity extends BaseActivity{
    public static final int PROTECT_YOUR_WALLET_CODE = 1994;

    @BindView(R.id.linearlayout_bottom)
    public LinearLayout bottomLayout;

    @BindView(R.id.linearlayout_center)
    public LinearLayout centerLayout;

    @BindView(R.id.linearlayout_loading)
    public LinearLayout loadingLayout;

    /**
     * Delay in milliseconds before the mnemonic screen opens, while the loading layout is shown.
     */
    private int wait_milliseconds = 2000;

    /**
     * Shows the loading layout, then builds the wallet in the app's external pictures folder. On
     * success it schedules navigation; on either failure it restores the main screen and shows a
     * toast.
     */
    private void createWallet() {
        showLoadingWhite();
        File walletFolder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            String mnemonic = CryptoWalletUtil.createWallet(walletFolder).getMnemonic();
            // Stores the mnemonic where ConfirmMnemonicActivity later reads it, and also passes it
            // to the next screen as an extra.
            Runnable task = () -> {
                Intent mnemonicWalletIntent = new Intent(this,MnemonicWalletActivity.class);
                mnemonicWalletIntent.putExtra("seedphrase", mnemonic);
                SharedHelper.putKey(this, "wallet_seedphrase", mnemonic);
                startActivityForResult(mnemonicWalletIntent, CarrouselWalletActivity.GET_WALLET_PROCESS);
                // Restores the buttons so they are visible again if the user comes back to this
                // screen.
                showMainScreen();
            };
            // Posted on the main looper, so the navigation and view changes run on the UI thread
            // after the delay.
            new Handler(Looper.getMainLooper()).postDelayed(task, wait_milliseconds);
        } catch (CipherException e) {
            e.printStackTrace();
            showMainScreen();
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            showMainScreen();
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
        }
    }

    private void goToAcceptTerms() {
        startActivityForResult(new Intent(this,ProtectYourWalletActivity.class),PROTECT_YOUR_WALLET_CODE);
    }

    private void showLoadingWhite() {
        bottomLayout.setVisibility(View.GONE);
        centerLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    private void showMainScreen() {
        bottomLayout.setVisibility(View.VISIBLE);
        centerLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_create_wallet;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Wallet creation only runs after the terms screen returns RESULT_OK.
        if(requestCode == PROTECT_YOUR_WALLET_CODE){
            if (resultCode == RESULT_OK) {
                createWallet();
            }
        }else if (requestCode == CarrouselWalletActivity.GET_WALLET_PROCESS) {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
    }

    @OnClick({R.id.button_generate_wallet, R.id.button_import_wallet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_generate_wallet: {
                // Generation goes through the terms screen before any wallet is created.
                goToAcceptTerms();
            }
            break;
            case R.id.button_import_wallet: {
                // Import skips the terms screen and reports straight back under the shared wallet
                // request code.
                startActivityForResult(new Intent(this, RecoverMnemonicActivity.class),
                        CarrouselWalletActivity.GET_WALLET_PROCESS);
            }
            break;
        }
    }
}
