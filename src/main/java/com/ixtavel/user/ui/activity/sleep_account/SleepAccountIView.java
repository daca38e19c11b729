/*
 * Receives the account reset result: a success payload or the failure.
 */
package com.ixtavel.user.ui.activity.sleep_account;

import com.ixtavel.user.base.MvpView;

public interface SleepAccountIView extends MvpView {

  void onSuccess(Object o);
  @Override
  void onError(Throwable e);
}
