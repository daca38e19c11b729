/*
 * Connects CouponActivity's annotated fields to the views in its layout, wires the back button,
 * and undoes both on unbind. The one-argument constructor searches the window's decor view. Each
 * lookup is required, so a missing id or a wrong view type fails during binding rather than later.
 * Back-button clicks pass through a debouncing listener to onViewClicked.
 */
package com.ixtavel.user.ui.activity.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;
import com.google.android.material.tabs.TabLayout;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * Kept only so unbind can remove the click listener it was given.
   */
  private View backButtonView;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.couponTabs = Utils.findRequiredViewAsType(source, R.id.coupon_tabs, "field 'couponTabs'", TabLayout.class);
    target.couponRecyclerView = Utils.findRequiredViewAsType(source, R.id.coupon_recyclerview, "field 'couponRecyclerView'", RecyclerView.class);
    target.noCouponsTextview = Utils.findRequiredViewAsType(source, R.id.no_coupons_textview, "field 'noCouponsTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponTabs = null;
    target.couponRecyclerView = null;
    target.noCouponsTextview = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
