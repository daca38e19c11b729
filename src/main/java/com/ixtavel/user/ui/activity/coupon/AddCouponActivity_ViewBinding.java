/*
 * Binds the add-coupon screen's views to the activity. The constructor looks up four display
 * fields and five clickable views under a root view. Each clickable view gets a debounced listener
 * that passes the clicked view to onViewClicked, and unbind reverses all of it. The
 * single-argument constructor uses the window's decor view as root. The terms, terms_layout and
 * back_button views have no matching activity fields and are kept only here, so their listeners
 * can still be removed.
 */
package com.ixtavel.user.ui.activity.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class AddCouponActivity_ViewBinding implements Unbinder {
  private AddCouponActivity target;

  private View applyButtonView;

  private View couponLayoutView;

  private View termsView;

  private View termsLayoutView;

  private View backButtonView;

  @UiThread
  public AddCouponActivity_ViewBinding(AddCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCouponActivity_ViewBinding(final AddCouponActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable lookup. After each lookup the view is also
    // stored in its own field, because unbind needs every view that carries a listener.
    View view;
    target.couponboxRelativeLayout = Utils.findRequiredViewAsType(source, R.id.couponbox_relativelayout, "field 'couponboxRelativeLayout'", RelativeLayout.class);
    target.couponEditText = Utils.findRequiredViewAsType(source, R.id.coupon_edit_text, "field 'couponEditText'", EditText.class);
    target.correctCodeLinearLayout = Utils.findRequiredViewAsType(source, R.id.correct_code_linearlayout, "field 'correctCodeLinearLayout'", LinearLayout.class);
    target.couponWrongLinearlayout = Utils.findRequiredViewAsType(source, R.id.wrong_code_linearlayout, "field 'couponWrongLinearlayout'", LinearLayout.class);
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that failure; castView then checks that the view is an
    // AppCompatButton.
    view = Utils.findRequiredView(source, R.id.apply_button, "field 'applyButton' and method 'onViewClicked'");
    target.applyButton = Utils.castView(view, R.id.apply_button, "field 'applyButton'", AppCompatButton.class);
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the activity's single onViewClicked switch on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout' and method 'onViewClicked'");
    target.couponLayout = Utils.castView(view, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
    couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms, "method 'onViewClicked'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_layout, "method 'onViewClicked'");
    termsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    backButtonView = view;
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
    AddCouponActivity target = this.target;
    // Unbind works once: a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponboxRelativeLayout = null;
    target.couponEditText = null;
    target.correctCodeLinearLayout = null;
    target.couponWrongLinearlayout = null;
    target.applyButton = null;
    target.couponLayout = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity, which
    // would otherwise stay reachable from the views.
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    termsLayoutView.setOnClickListener(null);
    termsLayoutView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
