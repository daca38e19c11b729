/*
 * Login view callbacks: one onSuccess overload for each response type, authentication or forgot
 * password, plus onError for any failure.
 */
package com.ixtavel.user.ui.activity.login;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataAuth;
import com.ixtavel.user.data.network.model.ForgotResponse;

public interface LoginIView extends MvpView {

    void onSuccess(DataAuth dataAuth);
    void onSuccess(ForgotResponse forgotResponse);
    @Override
    public void onError(Throwable e);

}
