/*
 * Runs the phone-number requests for the social login screen through the shared API client. Both
 * requests show loading on the attached view before subscribing. Each subscribes on the
 * computation scheduler and delivers on the Android main thread. Outcomes go to consumer objects
 * constructed with this presenter.
 */
package com.ixtavel.user.ui.activity.social;

import app.social.login.SocialErrorConsumer;
import app.social.login.SocialFailureConsumer;
import app.social.login.SocialOtpConsumer;
import app.social.login.SocialVerificationConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;
import com.ixtavel.user.data.network.model.MyOTP;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SocialPresenter<V extends SocialIView> extends BasePresenter<V> implements SocialIPresenter<V> {

  @Override
  public void loginFacebook(HashMap<String, Object> params) {
  }

  @Override
  public void loginGoogle(HashMap<String, Object> params) {
  }

  @Override
  public void sendOTP(HashMap<String, Object> params) {
    // The request observable is built before loading is shown, and nothing is sent until the
    // subscribe below.
    Observable<MyOTP> observable = APIClient
        .getAPIClient()
        .sendOtp(params);

    ((SocialIView)getMvpView()).showLoading();

    observable
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new SocialOtpConsumer(this),
            new SocialErrorConsumer(this)
        );
  }

  @Override
  public void verifyMobileAlreadyExits(HashMap<String, Object> params) {
    ((SocialIView)getMvpView()).showLoading();
    // Loading is shown before the request is built. The verification and failure consumers receive
    // this presenter rather than the view.
    APIClient
        .getAPIClient()
        .verifyMobileAlreadyExits(params)
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new SocialVerificationConsumer(this),
            new SocialFailureConsumer(this)
        );
  }
}
