/*
 * Connects OriginActivity's annotated view fields to views found by id inside a source view, and
 * routes clicks on the start and back buttons to onViewClicked. The constructor does all lookups
 * and listener setup; unbind clears the fields and listeners and may be called only once.
 */
package com.ixtavel.user.ui.activity.origin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class OriginActivity_ViewBinding implements Unbinder {
  private OriginActivity target;

  private View startServiceView;

  private View backButtonView;

  /**
   * Binds against the activity's window decor view, so every id is searched in the whole window.
   */
  @UiThread
  public OriginActivity_ViewBinding(OriginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginActivity_ViewBinding(final OriginActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when a required view id is not
    // found.
    target.viewLoading = Utils.findRequiredView(source, R.id.view_loading, "field 'viewLoading'");
    target.confirmOriginTitle = Utils.findRequiredViewAsType(source, R.id.confirm_origin_title, "field 'confirmOriginTitle'", TextView.class);
    target.confirmOriginDesc = Utils.findRequiredViewAsType(source, R.id.confirm_origin_desc, "field 'confirmOriginDesc'", TextView.class);
    target.addressTextview = Utils.findRequiredViewAsType(source, R.id.address_origin, "field 'addressTextview'", TextView.class);
    target.confirmOriginLayout = Utils.findRequiredViewAsType(source, R.id.confirm_origin_layout, "field 'confirmOriginLayout'", LinearLayout.class);
    // The start button is both a bound field and a click source, so it is looked up once, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.start_service, "field 'startService' and method 'onViewClicked'");
    target.startService = Utils.castView(view, R.id.start_service, "field 'startService'", AppCompatButton.class);
    startServiceView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button only needs a click listener, so no field is assigned; the view is kept so
    // unbind can detach it.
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
    OriginActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLoading = null;
    target.confirmOriginTitle = null;
    target.confirmOriginDesc = null;
    target.addressTextview = null;
    target.confirmOriginLayout = null;
    target.startService = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    startServiceView.setOnClickListener(null);
    startServiceView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
