/*
 * Presenter contract for a wallet view: load the profile, and add money either from a parameter
 * map or to a destination string.
 */
package com.ixtavel.user.ui.activity.wallet;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface WalletIPresenter<V extends WalletIView> extends MvpPresenter<V> {
  void profile();

  void addMoney(HashMap<String, Object> hashMap);

  void addRazorPayMoney(String destination);
}
