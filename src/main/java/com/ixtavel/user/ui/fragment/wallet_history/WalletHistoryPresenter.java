/*
 * Loads wallet history over the network on the computation scheduler and delivers the entries or
 * the error on the Android main thread. Both go to consumers built with this presenter.
 */
package com.ixtavel.user.ui.fragment.wallet_history;

import app.ui.wallet.callbacks.WalletErrorConsumer;
import app.ui.wallet.callbacks.WalletListConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WalletHistoryPresenter<V extends WalletHistoryIView> extends BasePresenter<V>
        implements WalletHistoryIPresenter<V> {

    @Override
    public void wallet() {
        // observeOn moves delivery to the main thread whatever thread the request finished on.
        APIClient.getAPIClient().wallet()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalletListConsumer(this), new WalletErrorConsumer(this));
    }
}
