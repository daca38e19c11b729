/*
 * Connects a FavouriteActivity to its views. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. It routes clicks on five views to the
 * activity's single onViewClicked(View) handler through debouncing listeners. Each clickable view
 * is also kept in a field of this object so unbind() can later detach its listener. unbind()
 * clears the activity's fields and the listeners, and a second call throws.
 */
package com.ixtavel.user.ui.activity.save_favorites;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class FavouriteActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, which is how a repeated unbind() is detected.
   */
  private FavouriteActivity target;

  /**
   * Kept only so unbind() can remove the listener. The same view also goes into target.iconView.
   */
  private View view7f0a028b;

  private View view7f0a00c1;

  private View view7f0a0461;

  private View view7f0a0054;

  private View view7f0a0473;

  @UiThread
  public FavouriteActivity_ViewBinding(FavouriteActivity target) {
    // Uses the window's decor view as the search root, so each id must exist somewhere in the
    // activity's window. A required view that cannot be found makes the lookup fail with an
    // exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavouriteActivity_ViewBinding(final FavouriteActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. Each one is copied into its own field before its listener is
    // set, because unbind() needs every one of them.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.locationsRv = Utils.findRequiredViewAsType(source, R.id.locations_rv, "field 'locationsRv'", RecyclerView.class);
    target.favouritePlaceholderImgView = Utils.findRequiredViewAsType(source, R.id.favourites_placeholder_imageview, "field 'favouritePlaceholderImgView'", ImageView.class);
    target.favouritesRecyclerView = Utils.findRequiredViewAsType(source, R.id.favourites_recyclerview, "field 'favouritesRecyclerView'", RecyclerView.class);
    target.siteNameEditText = Utils.findRequiredViewAsType(source, R.id.site_name_edittext, "field 'siteNameEditText'", AppCompatEditText.class);
    target.addressEditText = Utils.findRequiredViewAsType(source, R.id.address_edittext, "field 'addressEditText'", AppCompatEditText.class);
    // The icon view is bound twice: once as a field the activity can use and once as a click
    // source.
    view = Utils.findRequiredView(source, R.id.icon_view, "field 'iconView' and method 'onViewClicked'");
    target.iconView = view;
    view7f0a028b = view;
    // The debouncing listener filters quick repeat clicks before doClick forwards the clicked view
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageIconview = Utils.findRequiredViewAsType(source, R.id.icon_imageview, "field 'imageIconview'", ImageView.class);
    // The back, plus, accept and reset views have no activity field. They are only click sources,
    // and all of them share onViewClicked, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    view7f0a00c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_plus, "method 'onViewClicked'");
    view7f0a0461 = view;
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
    view = Utils.findRequiredView(source, R.id.reset_address, "method 'onViewClicked'");
    view7f0a0473 = view;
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
    FavouriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing anything means any later call fails at the check above.
    this.target = null;

    // Drops the activity's references to these views so it no longer holds them after unbinding.
    target.scrollView = null;
    target.locationsRv = null;
    target.favouritePlaceholderImgView = null;
    target.favouritesRecyclerView = null;
    target.siteNameEditText = null;
    target.addressEditText = null;
    target.iconView = null;
    target.imageIconview = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listener holds.
    view7f0a028b.setOnClickListener(null);
    view7f0a028b = null;
    view7f0a00c1.setOnClickListener(null);
    view7f0a00c1 = null;
    view7f0a0461.setOnClickListener(null);
    view7f0a0461 = null;
    view7f0a0054.setOnClickListener(null);
    view7f0a0054 = null;
    view7f0a0473.setOnClickListener(null);
    view7f0a0473 = null;
  }
}
