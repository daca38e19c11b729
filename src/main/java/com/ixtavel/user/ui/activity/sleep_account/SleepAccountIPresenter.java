/*
 * The one request the sleep-account screen needs: a reset by user id.
 */
package com.ixtavel.user.ui.activity.sleep_account;

import com.ixtavel.user.base.MvpPresenter;

public interface SleepAccountIPresenter<V extends SleepAccountIView>
    extends MvpPresenter<V> {

  void resetAccount(String userId);
}
