package com.ixtavel.user.ui.activity.forgot_password;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface ForgotPasswordIPresenter<V extends ForgotPasswordIView> extends MvpPresenter<V> {

    /**
     * Sends the user id and the new password (twice) to be saved.
     */
    void resetPassword(HashMap<String, Object> params);
}
