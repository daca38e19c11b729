/*
 * Callbacks a wallet screen implements to receive a loaded User, a Wallet result, or an error from
 * its presenter.
 */
package com.ixtavel.user.ui.activity.wallet;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.User;
import com.ixtavel.user.data.network.model.Wallet;

public interface WalletIView extends MvpView {
  void onSuccess(User user);

  void onSuccess(Wallet wallet);

  @Override
  void onError(Throwable e);
}
