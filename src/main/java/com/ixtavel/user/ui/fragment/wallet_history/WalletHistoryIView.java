/*
 * View callbacks for wallet history: the loaded entries on success, or the error.
 */
package com.ixtavel.user.ui.fragment.wallet_history;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.WalletHistory;

import java.util.List;

public interface WalletHistoryIView extends MvpView{
  void onSuccess(List<WalletHistory> walletHistories);
  @Override
  void onError(Throwable e);
}
