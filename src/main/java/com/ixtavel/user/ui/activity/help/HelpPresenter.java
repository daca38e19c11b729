/*
 * Calls APIClient's help on a computation thread and delivers the outcome on the Android main
 * thread. HelpSuccessConsumer handles results and HelpErrorConsumer handles errors, and each is
 * given this presenter.
 */
package com.ixtavel.user.ui.activity.help;

import app.ui.help.listeners.HelpErrorConsumer;
import app.ui.help.listeners.HelpSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HelpPresenter<V extends HelpIView> extends BasePresenter<V> implements HelpIPresenter<V> {
  @Override
  public void help() {
    APIClient.getAPIClient().help()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HelpSuccessConsumer(this), new HelpErrorConsumer(this));
  }
}
