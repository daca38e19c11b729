/*
 * Connects WalletActivity to its layout. It finds the balance text, the amount box and four
 * buttons in the root view and stores each in its activity field. Every button gets a debouncing
 * click listener that calls onViewClicked, where the view id picks the action. Each button view is
 * also held in its own field so unbind can detach its listener. unbind clears everything once and
 * throws IllegalStateException on a second call.
 */
package com.ixtavel.user.ui.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class WalletActivity_ViewBinding implements Unbinder {

  private WalletActivity target;

  private View view2131361871;

  private View view2131361872;

  private View view2131361873;

  private View view2131361938;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.walletBalance = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'walletBalance'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    // findRequiredView fails when the id is absent, and castView then checks that the view is a
    // Button. The description string names the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id._20000, "field '_199' and method 'onViewClicked'");
    target._199 = Utils.castView(view, R.id._20000, "field '_199'", Button.class);
    // Kept only so unbind can remove this button's listener.
    view2131361871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id._40000, "field '_599' and method 'onViewClicked'");
    target._599 = Utils.castView(view, R.id._40000, "field '_599'", Button.class);
    view2131361872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id._60000, "field '_1099' and method 'onViewClicked'");
    target._1099 = Utils.castView(view, R.id._60000, "field '_1099'", Button.class);
    view2131361873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the presets, add_amount is bound to both a field and the shared click handler.
    view = Utils.findRequiredView(source, R.id.add_amount, "field 'addAmount' and method 'onViewClicked'");
    target.addAmount = Utils.castView(view, R.id.add_amount, "field 'addAmount'", Button.class);
    view2131361938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind stop at the null check.
    this.target = null;

    target.walletBalance = null;
    target.amount = null;
    target._199 = null;
    target._599 = null;
    target._1099 = null;
    target.addAmount = null;

    // Listeners are removed before the views are dropped, so the buttons stop calling into the
    // released activity.
    view2131361871.setOnClickListener(null);
    view2131361871 = null;
    view2131361872.setOnClickListener(null);
    view2131361872 = null;
    view2131361873.setOnClickListener(null);
    view2131361873 = null;
    view2131361938.setOnClickListener(null);
    view2131361938 = null;
  }
}
