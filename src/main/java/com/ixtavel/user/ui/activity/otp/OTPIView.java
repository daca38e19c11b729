/*
 * Callbacks the presenter uses to return results: one onSuccess overload per reply type, for
 * resend, voice code and login, plus onError for any failure.
 */
package com.ixtavel.user.ui.activity.otp;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataAuth;
import com.ixtavel.user.data.network.model.DataLogin;
import com.ixtavel.user.data.network.model.MyOTP;

public interface OTPIView extends MvpView {

    void onSuccess(DataAuth auth);

    void onSuccess(MyOTP otp);

    void onSuccess(DataLogin login);

    @Override
    void onError(Throwable e);
}
