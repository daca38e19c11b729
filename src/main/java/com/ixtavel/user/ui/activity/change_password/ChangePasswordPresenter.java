package com.ixtavel.user.ui.activity.change_password;

import app.changepassword.ChangePasswordErrorConsumer;
import app.changepassword.ChangePasswordSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * The request runs on the computation scheduler and its result reaches the view on the main
 * thread, through consumers that are given this presenter.
 */
public class ChangePasswordPresenter<V extends ChangePasswordIView> extends BasePresenter<V> implements ChangePasswordIPresenter<V> {

    @Override
    public void changePassword(HashMap<String, Object> params) {
        APIClient.getAPIClient().changePassword(params)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangePasswordSuccessConsumer(this), new ChangePasswordErrorConsumer(this));
    }
}
