/*
 * Screen callbacks for social login. The two onSuccess overloads are chosen by argument type:
 * MyOTP after an OTP request, Token after a login.
 */
package com.ixtavel.user.ui.activity.social;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.MyOTP;
import com.ixtavel.user.data.network.model.Status;
import com.ixtavel.user.data.network.model.Token;

public interface SocialIView extends MvpView {

    @Override
    void onError(Throwable e);

    void onSuccess(MyOTP myOTP);

    void onVerificationSuccess(Status status);

    void onSuccess(Token token);
}
