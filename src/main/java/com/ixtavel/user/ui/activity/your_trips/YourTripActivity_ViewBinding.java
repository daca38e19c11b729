/*
 * Connects YourTripActivity's tab layout and pager fields to its layout and sends back button taps
 * to the activity's onViewClicked handler. The constructor fills both fields and attaches a
 * debouncing click listener to the back button. unbind clears both fields and removes that
 * listener, and it may run only once.
 */
package com.ixtavel.user.ui.activity.your_trips;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;
import com.google.android.material.tabs.TabLayout;

public class YourTripActivity_ViewBinding implements Unbinder {
  private YourTripActivity target;

  private View backButtonClickView;

  @UiThread
  public YourTripActivity_ViewBinding(YourTripActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YourTripActivity_ViewBinding(final YourTripActivity target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
    // The back button is needed only for its click, so no activity field is set; the view is kept
    // here for unbind alone.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    backButtonClickView = view;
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
    YourTripActivity target = this.target;
    // A second unbind ends here with an exception, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.container = null;

    // Removing the listener drops the button's reference to the activity captured by the anonymous
    // listener.
    backButtonClickView.setOnClickListener(null);
    backButtonClickView = null;
  }
}
