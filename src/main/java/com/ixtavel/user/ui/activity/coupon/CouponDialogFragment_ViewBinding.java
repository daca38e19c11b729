/*
 * Copies the fragment's coupon list and error layout from an inflated view into the fragment's
 * fields, and unbind() clears them again; each instance binds one fragment once.
 */
package com.ixtavel.user.ui.activity.coupon;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

/**
 * Binds CouponDialogFragment's coupon list and its error layout. unbind() releases them.
 */
public class CouponDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a second unbind() is detected.
   */
  private CouponDialogFragment target;

  @UiThread
  public CouponDialogFragment_ViewBinding(CouponDialogFragment target, View source) {
    this.target = target;
    target.couponRv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'couponRv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDialogFragment target = this.target;
    // A second unbind() fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.couponRv = null;
    target.errorLayout = null;
  }
}
