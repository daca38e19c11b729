package com.ixtavel.user.ui.activity.forgot_password;

import app.ui.forgotpassword.listeners.ForgotPasswordErrorConsumer;
import app.ui.forgotpassword.listeners.ForgotPasswordSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * The request runs on the computation scheduler and its result reaches the view on the main
 * thread, through consumers that are given this presenter.
 */
public class ForgotPasswordPresenter<V extends ForgotPasswordIView> extends BasePresenter<V> implements ForgotPasswordIPresenter<V> {

    @Override
    public void resetPassword(HashMap<String, Object> params) {
        APIClient.getAPIClient().resetPassword(params)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ForgotPasswordSuccessConsumer(this), new ForgotPasswordErrorConsumer(this));
    }
}
