/*
 * Binds the inbox screen's recycler and error layout into InboxActivity fields and connects its
 * back button to onViewClicked through a debouncing listener. unbind clears both fields and the
 * listener, and throws if it is called twice.
 */
package com.ixtavel.user.ui.activity.inbox;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class InboxActivity_ViewBinding implements Unbinder {
  private InboxActivity target;

  private View view7f0a00c1;

  @UiThread
  public InboxActivity_ViewBinding(InboxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InboxActivity_ViewBinding(final InboxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts the view, so a view with this id but of another type makes
    // binding fail at once.
    target.inboxRecyclerView = Utils.findRequiredViewAsType(source, R.id.inbox_recycler, "field 'inboxRecyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    view7f0a00c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target is nulled, so a
    // repeated call trips the guard.
    InboxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inboxRecyclerView = null;
    target.errorLayout = null;

    view7f0a00c1.setOnClickListener(null);
    view7f0a00c1 = null;
  }
}
