/*
 * Binds InboxDetailActivity's four view fields to views in its layout and routes back-button
 * clicks to onViewClicked. unbind undoes both and may run only once.
 */
package com.ixtavel.user.ui.activity.inbox;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class InboxDetailActivity_ViewBinding implements Unbinder {
  private InboxDetailActivity target;

  /**
   * Kept only so unbind can detach the listener, because the activity has no field for this
   * button.
   */
  private View backButtonView;

  @UiThread
  public InboxDetailActivity_ViewBinding(InboxDetailActivity target) {
    // Uses the window's decor view as the search root, so the whole window layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InboxDetailActivity_ViewBinding(final InboxDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.notificationImageview = Utils.findRequiredViewAsType(source, R.id.notification_imageview, "field 'notificationImageview'", ImageView.class);
    target.titleNotificationTextview = Utils.findRequiredViewAsType(source, R.id.title_notification_textview, "field 'titleNotificationTextview'", TextView.class);
    target.hourNotificationTextview = Utils.findRequiredViewAsType(source, R.id.hour_notification_textview, "field 'hourNotificationTextview'", TextView.class);
    target.notificationWebview = Utils.findRequiredViewAsType(source, R.id.notification_webview, "field 'notificationWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    backButtonView = view;
    // The debouncing listener filters out repeat taps that arrive in quick succession before it
    // forwards the click.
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
    InboxDetailActivity target = this.target;
    // Clearing target first makes a second call fail fast; removing the listener also drops the
    // listener's captured reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationImageview = null;
    target.titleNotificationTextview = null;
    target.hourNotificationTextview = null;
    target.notificationWebview = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
