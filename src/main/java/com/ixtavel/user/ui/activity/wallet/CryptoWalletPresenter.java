package com.ixtavel.user.ui.activity.wallet;

import app.wallet.callbacks.CryptoWalletConnectErrorConsumer;
import app.wallet.callbacks.CryptoWalletDisconnectConsumer;
import app.wallet.callbacks.CryptoWalletErrorConsumer;
import app.wallet.callbacks.CryptoWalletSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Membership of the user's crypto wallet in the data union, through the same cloud function the
 * ride request uses. Answers reach CryptoWalletActivity on the main thread.
 */
public class CryptoWalletPresenter extends BasePresenter<CryptoWalletActivity> {

    private static final String DATA_UNION_URL = "https://cloud-functions.example/sync-member-to-data-union";

    /**
     * "isMember" and "join" requests: the answer goes to onSuccess, a failure to
     * onErrorConnectTeltetro.
     */
    public void teltetroCakes(HashMap<String, Object> params) {
        APIClient.getAPIClient().teltetroGetCakes(APIClient.url(DATA_UNION_URL), params)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CryptoWalletSuccessConsumer(this), new CryptoWalletConnectErrorConsumer(this));
    }

    /**
     * The "leave" request: the answer goes to onSuccessDisconnect, a failure to onError.
     */
    public void disconnect(HashMap<String, Object> params) {
        APIClient.getAPIClient().teltetroGetCakes(APIClient.url(DATA_UNION_URL), params)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CryptoWalletDisconnectConsumer(this), new CryptoWalletErrorConsumer(this));
    }
}
