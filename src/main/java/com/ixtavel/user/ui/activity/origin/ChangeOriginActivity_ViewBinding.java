/*
 * Binds ChangeOriginActivity's source text view and routes clicks on the back button and the
 * accept layout to onViewClicked through debounced listeners. This object keeps those two
 * clickable views so that unbind, which may run once, can clear the field and remove both
 * listeners.
 */
package com.ixtavel.user.ui.activity.origin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class ChangeOriginActivity_ViewBinding implements Unbinder {
  private ChangeOriginActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View back_button2131361985;

  private View relativelayout_acceptorigin2131362915;

  @UiThread
  public ChangeOriginActivity_ViewBinding(ChangeOriginActivity target) {
    // Uses the window's decor view as root, so the ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeOriginActivity_ViewBinding(final ChangeOriginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView.
    target.sourceTextview = Utils.findRequiredViewAsType(source, R.id.source, "field 'sourceTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    back_button2131361985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativelayout_acceptorigin, "method 'onViewClicked'");
    relativelayout_acceptorigin2131362915 = view;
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
    ChangeOriginActivity target = this.target;
    // target serves as the bound flag; a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourceTextview = null;

    // Removing the listeners drops their reference to the activity.
    back_button2131361985.setOnClickListener(null);
    back_button2131361985 = null;
    relativelayout_acceptorigin2131362915.setOnClickListener(null);
    relativelayout_acceptorigin2131362915 = null;
  }
}
