package com.ixtavel.user.ui.activity.sleep_account;

import com.ixtavel.user.base.MvpPresenter;

public interface GalreVexIPresenter<V extends GalreVexIView>
    extends MvpPresenter<V> {

  void resetAccount(String userId);
}
