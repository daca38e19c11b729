/*
 * Connects MallActivity's annotated fields and click handler to its layout in the Butter Knife
 * pattern. The constructor looks up each required view under the root view and assigns it to the
 * activity's field. It sends clicks on start_service and back_button to onViewClicked through
 * debouncing listeners. unbind nulls those fields and detaches the listeners, and a second call
 * throws.
 */
package com.ixtavel.user.ui.activity.origin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class MallActivity_ViewBinding implements Unbinder {
  private MallActivity target;

  private View startServiceView;

  private View backButtonView;

  @UiThread
  public MallActivity_ViewBinding(MallActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallActivity_ViewBinding(final MallActivity target, View source) {
    this.target = target;

    // A missing id makes the lookup throw, and the quoted text names the field in that error.
    target.mallBottomLayout = Utils.findRequiredViewAsType(source, R.id.mall_bottom_layout, "field 'mallBottomLayout'", LinearLayout.class);
    target.viewLoading = Utils.findRequiredView(source, R.id.view_loading, "field 'viewLoading'");
    target.mallTitleLayout = Utils.findRequiredViewAsType(source, R.id.mall_title_layout, "field 'mallTitleLayout'", LinearLayout.class);
    target.mallNameTextview = Utils.findRequiredViewAsType(source, R.id.mall_name_textview, "field 'mallNameTextview'", TextView.class);
    target.exitsRecyclerview = Utils.findRequiredViewAsType(source, R.id.exits_recyclerview, "field 'exitsRecyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start_service, "field 'startService' and method 'onViewClicked'");
    target.startService = Utils.castView(view, R.id.start_service, "field 'startService'", AppCompatButton.class);
    startServiceView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice at once.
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
    MallActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallBottomLayout = null;
    target.viewLoading = null;
    target.mallTitleLayout = null;
    target.mallNameTextview = null;
    target.exitsRecyclerview = null;
    target.startService = null;

    // Detaching the listeners drops their references to the activity held by the views.
    startServiceView.setOnClickListener(null);
    startServiceView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
