package com.ixtavel.user.ui.activity.sleep_account;

import app.galrevex.GalreVexErrorConsumer;
import app.galrevex.GalreVexSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GalreVexPresenter<V extends GalreVexIView>
  extends BasePresenter<V>
  implements GalreVexIPresenter<V> {

  @Override
  public void resetAccount(String userId) {
    APIClient
      .getAPIClient()
      .resetAccount(userId)
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        new GalreVexSuccessConsumer(this),
        new GalreVexErrorConsumer(this)
      );
  }
}
