package com.ixtavel.user.ui.activity.forgot_password;

import com.ixtavel.user.base.MvpView;

public interface ForgotPasswordIView extends MvpView {

    /**
     * Receives the reset-password reply, whatever its body.
     */
    void onSuccess(Object object);

    @Override
    void onError(Throwable e);
}
