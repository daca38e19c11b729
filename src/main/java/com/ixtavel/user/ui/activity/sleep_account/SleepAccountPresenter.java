/*
 * Sends an account reset for one user id, running it on the computation scheduler and observing
 * the result on the main thread. The success and error consumers are each constructed with this
 * presenter, and they carry the outcome onward.
 */
package com.ixtavel.user.ui.activity.sleep_account;

import app.sleepaccount.SleepAccountErrorConsumer;
import app.sleepaccount.SleepAccountSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SleepAccountPresenter<V extends SleepAccountIView>
  extends BasePresenter<V>
  implements SleepAccountIPresenter<V> {

  @Override
  public void resetAccount(String userId) {
    APIClient
      .getAPIClient()
      .resetAccount(userId)
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        new SleepAccountSuccessConsumer(this),
        new SleepAccountErrorConsumer(this)
      );
  }
}
