/*
 * Sends the four onboarding requests through the shared APIClient as RxJava streams. Each method
 * builds its request and runs the subscription on the computation scheduler. It then switches back
 * to the Android main thread and hands success and failure to separate consumer objects that
 * receive this presenter, so view updates happen on the UI thread. Calls return at once; the view
 * learns the outcome only through those consumers.
 */
package com.ixtavel.user.ui.activity.onboard;

import app.onboard.social.OnBoardAuthConsumer;
import app.onboard.social.OnBoardErrorConsumer;
import app.onboard.social.OnBoardPreAuthConsumer;
import app.onboard.social.OnBoardAuthErrorConsumer;
import app.onboard.social.OnBoardSettingsConsumer;
import app.onboard.social.OnBoardSettingsErrorConsumer;
import app.onboard.social.OnBoardSocialErrorConsumer;
import app.onboard.social.OnBoardSocialSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class OnBoardPresenter<V extends OnBoardIView> extends BasePresenter<V> implements OnBoardIPresenter<V> {

  @Override
  public void authSocial(HashMap<String, Object> map, String requestId) {
    // requestId is passed to socialAuth as its own argument, separate from the payload map.
    APIClient.getAPIClient()
        .socialAuth(map, requestId)
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new OnBoardSocialSuccessConsumer(this),new OnBoardSocialErrorConsumer(this));
  }

  @Override
  public void authUserV2(HashMap<String, Object> map) {
    APIClient.getAPIClient()
            .authUser2(map)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new OnBoardAuthConsumer(this),new OnBoardErrorConsumer(this));
  }

  @Override
  public void preAuthUser(String mobile) {
    // Pre-auth failures go to OnBoardAuthErrorConsumer, a different error consumer from the one
    // authUserV2 uses.
    APIClient.getAPIClient()
            .preAuthUser(mobile)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new OnBoardPreAuthConsumer(this),new OnBoardAuthErrorConsumer(this));
  }

  @Override
  public void publicSettings(List<String> map) {
    // The parameter named map is a list, passed whole to checkForMultipleSettings.
    APIClient.getAPIClient()
            .checkForMultipleSettings(map)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new OnBoardSettingsConsumer(this),new OnBoardSettingsErrorConsumer(this));

  }

}
