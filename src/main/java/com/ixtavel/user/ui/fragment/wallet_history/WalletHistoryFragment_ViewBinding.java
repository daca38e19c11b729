/*
 * Fills a wallet-history fragment's list, error-layout and progress-bar fields from a root view
 * and nulls them on unbind. The fragment is held between the two calls, and unbind may run only
 * once.
 */
package com.ixtavel.user.ui.fragment.wallet_history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class WalletHistoryFragment_ViewBinding implements Unbinder {
  private WalletHistoryFragment target;

  @UiThread
  public WalletHistoryFragment_ViewBinding(WalletHistoryFragment target, View source) {
    this.target = target;

    // Lookups throw when the id is missing or the view type differs, so a layout lacking one of
    // these views fails here.
    target.walletHistoryRv = Utils.findRequiredViewAsType(source, R.id.wallet_history_rv, "field 'walletHistoryRv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletHistoryFragment target = this.target;
    // Repeating unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletHistoryRv = null;
    target.errorLayout = null;
    target.progressBar = null;
  }
}
