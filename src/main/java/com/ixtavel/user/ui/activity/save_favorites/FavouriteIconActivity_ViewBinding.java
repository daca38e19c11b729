/*
 * Connects a FavouriteIconActivity to its two recycler views. Clicks on the back and accept views
 * go to the activity's onViewClicked handler through debouncing listeners. Both clickable views
 * are kept here so unbind() can remove their listeners. unbind() clears the activity's fields and
 * the listeners, and it throws if called a second time.
 */
package com.ixtavel.user.ui.activity.save_favorites;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class FavouriteIconActivity_ViewBinding implements Unbinder {
  private FavouriteIconActivity target;

  private View view7f0a00c1;

  private View view7f0a0054;

  @UiThread
  public FavouriteIconActivity_ViewBinding(FavouriteIconActivity target) {
    // Searches the window's decor view, so both ids must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavouriteIconActivity_ViewBinding(final FavouriteIconActivity target, View source) {
    this.target = target;

    View view;
    target.iconsRecyclerView = Utils.findRequiredViewAsType(source, R.id.icons_recyclerview, "field 'iconsRecyclerView'", RecyclerView.class);
    target.colorsRecyclerView = Utils.findRequiredViewAsType(source, R.id.colors_recyclerview, "field 'colorsRecyclerView'", RecyclerView.class);
    // Back and accept have no activity field. They are kept here only for unbinding, and both
    // route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    view7f0a00c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_button, "method 'onViewClicked'");
    view7f0a0054 = view;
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
    FavouriteIconActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind() fail at the check above.
    this.target = null;

    target.iconsRecyclerView = null;
    target.colorsRecyclerView = null;

    // Removing the listeners drops the references they hold back to the activity.
    view7f0a00c1.setOnClickListener(null);
    view7f0a00c1 = null;
    view7f0a0054.setOnClickListener(null);
    view7f0a0054 = null;
  }
}
