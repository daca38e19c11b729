/*
 * Makes two independent requests for the crypto balance. Each runs on the computation scheduler
 * and reports on the main thread to consumers built around this presenter. The fragment calls
 * teltetroCakes first, and calls dataToCop only after a positive balance has come back.
 */
package com.ixtavel.user.ui.fragment.crypto;

import app.crypto.callbacks.CryptoBalanceErrorConsumer;
import app.crypto.callbacks.CryptoBalanceErrorHandler;
import app.crypto.callbacks.CryptoBalanceSuccessConsumer;
import app.crypto.callbacks.CryptoTeltetroSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CryptoBalancePresenter<V extends CryptoBalanceIView> extends BasePresenter<V> {

    /**
     * Each endpoint is a full address handed to its API call through APIClient.url.
     */
    private static final String DATA_UNION_URL = "https://cloud-functions.example/sync-member-to-data-union";
    private static final String PRICE_CONVERSION_URL = "https://coin-prices.example/v1/tools/price-conversion";

    /**
     * Asks the data union for the wallet's membership and earnings ("stats").
     */
    public void teltetroCakes(HashMap<String, Object> params) {
        // Failures of this request go to CryptoBalanceErrorHandler, a different class from the one
        // the conversion request uses.
        APIClient.getAPIClient().teltetroGetCakes(APIClient.url(DATA_UNION_URL), params)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CryptoTeltetroSuccessConsumer(this), new CryptoBalanceErrorHandler(this));
    }

    /**
     * Converts an amount of DATA to pesos: params symbol, amount and convert, as the price service
     * takes them.
     */
    public void dataToCop(HashMap<String, Object> params) {
        // The params map is passed on as the caller built it; this presenter adds no keys.
        APIClient.getAPIClient().dataToCop(APIClient.url(PRICE_CONVERSION_URL), params)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CryptoBalanceSuccessConsumer(this), new CryptoBalanceErrorConsumer(this));
    }
}
