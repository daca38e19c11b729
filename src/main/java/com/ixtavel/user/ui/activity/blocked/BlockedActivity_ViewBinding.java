/*
 * Connects BlockedActivity's whatsapp_imageview to onViewClicked. It finds the view under the
 * window's decor view and sets a debouncing click listener on it. unbind reverses this by
 * detaching the listener and dropping both references, and it can succeed only once.
 */
package com.ixtavel.user.ui.activity.blocked;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class BlockedActivity_ViewBinding implements Unbinder {
  private BlockedActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener later.
   */
  private View view7f0a05e5;

  @UiThread
  public BlockedActivity_ViewBinding(BlockedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlockedActivity_ViewBinding(final BlockedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.whatsapp_imageview, "method 'onViewClicked'");
    view7f0a05e5 = view;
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
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a05e5.setOnClickListener(null);
    view7f0a05e5 = null;
  }
}
