/*
 * Contract for the social login presenter: checking whether a mobile number is registered, sending
 * an OTP, and logging in through Google or Facebook, each from a map.
 */
package com.ixtavel.user.ui.activity.social;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface SocialIPresenter<V extends SocialIView> extends MvpPresenter<V> {

    void sendOTP(HashMap<String, Object> params);

    void verifyMobileAlreadyExits(HashMap<String, Object> params);

    void loginGoogle(HashMap<String, Object> params);

    void loginFacebook(HashMap<String, Object> params);
}
