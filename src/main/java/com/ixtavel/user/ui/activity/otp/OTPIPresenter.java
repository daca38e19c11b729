/*
 * Declares the three network calls the code screen can make: requesting a code again, logging in
 * with a code, and requesting a voice code.
 */
package com.ixtavel.user.ui.activity.otp;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface OTPIPresenter<V extends OTPIView> extends MvpPresenter<V> {

    void authUserV2(HashMap<String, Object> map);

    void login(HashMap<String, Object> map);

	void sendVoiceOTP(Object object);
}
