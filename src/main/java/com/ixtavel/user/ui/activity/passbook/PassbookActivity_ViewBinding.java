/*
 * Finds the tab layout and pager in the activity's view tree and assigns them to its fields, then
 * clears those fields on unbind. The one-argument constructor uses the window's decor view as the
 * root to search.
 */
package com.ixtavel.user.ui.activity.passbook;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavel.user.R;
import com.google.android.material.tabs.TabLayout;

public class PassbookActivity_ViewBinding implements Unbinder {
  private PassbookActivity target;

  @UiThread
  public PassbookActivity_ViewBinding(PassbookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassbookActivity_ViewBinding(PassbookActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassbookActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.container = null;
  }
}
