/*
 * Sends the wallet's network requests through the shared API client and passes each result to
 * callback consumers that are given this presenter. Every method builds an RxJava chain that runs
 * on the computation scheduler and delivers on the Android main thread, so the consumers may
 * update the view. Adding money has two entry points: one takes a parameter map and one takes an
 * order id. profile reads the stored user id, reduces the response to a User with only the id and
 * wallet balance set, and only then delivers it.
 */
package com.ixtavel.user.ui.activity.wallet;

import app.wallet.callbacks.WalletErrorConsumer;
import app.wallet.callbacks.WalletFailureConsumer;
import app.wallet.callbacks.WalletRequestErrorConsumer;
import app.wallet.callbacks.WalletResponseConsumer;
import app.wallet.callbacks.WalletSuccessConsumer;
import app.wallet.callbacks.UserSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.APIClient;
import com.ixtavel.user.data.network.model.DataUser;
import com.ixtavel.user.data.network.model.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class WalletPresenter<V extends WalletIView> extends BasePresenter<V> implements WalletIPresenter<V> {

    @Override
    public void addMoney(HashMap<String, Object> addStripeMoneyMap) {
        // The map is sent as given; the result goes to the success consumer and any error goes to
        // the failure consumer.
        APIClient.getAPIClient().addMoney(addStripeMoneyMap)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalletSuccessConsumer(this), new WalletFailureConsumer(this));
    }

    @Override
    public void addRazorPayMoney(String orderId) {
        // This path uses its own pair of consumers, so its success and error handling is separate
        // from addMoney.
        APIClient.getAPIClient().addWalletMoney(orderId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalletResponseConsumer(this), new WalletErrorConsumer(this));

    }

    @Override
    public void profile() {
        // The user id is read from shared storage on each call, so it reflects whatever id was
        // saved most recently.
        APIClient.getAPIClient().getProfile(SharedHelper.getKey(appContext(), "user_id"))
                .map(WalletPresenter::toUser)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserSuccessConsumer(this), new WalletRequestErrorConsumer(this));

    }

    /**
     * The wallet screen shows the profile's id and wallet balance.
     */
    private static User toUser(DataUser dataUser) {
        // Only the id and wallet balance are copied; every other field of the new User keeps its
        // default value.
        User user = new User();
        // If the response has no data object, the exception thrown inside map reaches the error
        // consumer and not the success consumer.
        user.setId(dataUser.getData().getUserId());
        user.setWalletBalance(dataUser.getData().getWalletBalance());
        return user;
    }
}
