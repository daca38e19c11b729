/*
 * Presenter contract with one action: loading the wallet history.
 */
package com.ixtavel.user.ui.fragment.wallet_history;

import com.ixtavel.user.base.MvpPresenter;

public interface WalletHistoryIPresenter<V extends WalletHistoryIView> extends MvpPresenter<V> {
  void wallet();
}
