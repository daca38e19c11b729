package com.ixtavel.user.ui.activity.wallet;

import android.content.Intent;
import android.location.Location;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.wallet.callbacks.TeltetroLocationPublisher;

import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.CryptoWallet;
import com.ixtavel.user.common.CryptoWalletUtil;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.TeltetroData;
import com.ixtavel.user.ui.fragment.crypto.CryptoBalanceFragment;
import com.google.android.gms.maps.model.LatLng;
import com.teltetro.client.TeltetroClient;

import java.util.HashMap;

/**
 * Home of the crypto wallet, opened after the PIN: the balance (CryptoBalanceFragment) and the
 * wallet's membership of the data union. On the first visit after a wallet is created or imported
 * ("joined_teltetro" unset) the wallet joins; while it is a member the user's last known location
 * is published to the union's stream. The button leaves or joins again.
 */
public class CryptoWalletActivity extends BaseActivity {

    /**
     * Created from the wallet's key by TeltetroLocationPublisher on first use, then reused.
     */
    public TeltetroClient teltetroClient;

    public TextView unionStatusTextview;
    public Button unionButton;

    private final CryptoWalletPresenter presenter = new CryptoWalletPresenter();
    private CryptoWallet cryptoWallet;

    @Override
    public int getLayoutId() {
        return R.layout.activity_crypto_wallet;
    }

    @Override
    public void initView() {
        String seed = SharedHelper.getKey(this, "confirmed_wallet_seedphrase", "");
        // Without a confirmed seed phrase there is no wallet to show: set one up first.
        if (seed.isEmpty()) {
            startActivity(new Intent(this, CarrouselWalletActivity.class));
            finish();
            return;
        }
        unionStatusTextview = findViewById(R.id.textview_union_status);
        unionButton = findViewById(R.id.button_union);
        presenter.attachView(this);
        cryptoWallet = CryptoWalletUtil.loadWalletFromMnemonic(seed);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.crypto_balance_container, new CryptoBalanceFragment())
                .commit();
        unionButton.setOnClickListener(view -> {
            showLoading();
            if (isJoined()) {
                presenter.disconnect(unionRequest("leave"));
            } else {
                presenter.teltetroCakes(unionRequest("isMember"));
            }
        });
        updateUnionViews();
        if (isJoined()) {
            publishLocation();
        } else {
            showLoading();
            presenter.teltetroCakes(unionRequest("isMember"));
        }
    }

    private boolean isJoined() {
        return SharedHelper.getBoolKey(this, "joined_teltetro", false);
    }

    private void updateUnionViews() {
        if (isJoined()) {
            unionStatusTextview.setText(R.string.data_union_member);
            unionButton.setText(R.string.leave_data_union);
        } else {
            unionStatusTextview.setText(R.string.data_union_not_member);
            unionButton.setText(R.string.join_data_union);
        }
    }

    /**
     * Same body as the ride screen's data-union requests: the wallet address, the action and the
     * user's id.
     */
    private HashMap<String, Object> unionRequest(String action) {
        HashMap<String, Object> uid = new HashMap<>();
        uid.put("userId", Integer.parseInt(SharedHelper.getKey(this, "user_id")));
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("eth_address", cryptoWallet.getAddress());
        parameters.put("MAT_KEY", "MAT_KEY_PLACEHOLDER");
        parameters.put("action", action);
        parameters.put("authUser", uid);
        return parameters;
    }

    /**
     * Publishes the last known location, if any, off the main thread.
     */
    private void publishLocation() {
        Location location = MvpApplication.mLastKnownLocation;
        if (location != null) {
            new Thread(new TeltetroLocationPublisher(this, new LatLng(location.getLatitude(), location.getLongitude()))).start();
        }
    }

    /**
     * Being a member, or a "to" (the join transaction's receipt), means the wallet is in the union.
     * Otherwise a "join" request follows and its answer comes back here.
     */
    public void onSuccess(TeltetroData teltetroData) {
        if ((teltetroData.getMember() != null && teltetroData.getMember()) || teltetroData.getTo() != null) {
            hideLoading();
            SharedHelper.putKey(this, "joined_teltetro", true);
            updateUnionViews();
            publishLocation();
        } else {
            Log.e("CRYPTO WALLET", "JOIN");
            presenter.teltetroCakes(unionRequest("join"));
        }
    }

    public void onSuccessDisconnect(TeltetroData teltetroData) {
        hideLoading();
        SharedHelper.putKey(this, "joined_teltetro", false);
        updateUnionViews();
    }

    public void onErrorConnectTeltetro(Throwable throwable) {
        hideLoading();
        Log.e("CRYPTO WALLET", String.valueOf(throwable.getMessage()));
        unionStatusTextview.setText(R.string.data_union_connect_error);
        Toast.makeText(this, getString(R.string.data_union_connect_error), Toast.LENGTH_SHORT).show();
    }
}
