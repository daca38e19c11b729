/*
 * Connects PreRegisterDescriptionActivity's layout, its two text fields and its two buttons to
 * views found under a root view, and sends debounced clicks on understood and omit to
 * onViewClicked. Every lookup is required, so a missing or wrongly typed view fails with the
 * quoted field description. unbind clears every field and both listeners, and it may run only
 * once.
 */
package com.ixtavel.user.ui.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class PreRegisterDescriptionActivity_ViewBinding implements Unbinder {
  private PreRegisterDescriptionActivity target;

  private View understoodView;

  private View omitView;

  @UiThread
  public PreRegisterDescriptionActivity_ViewBinding(PreRegisterDescriptionActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreRegisterDescriptionActivity_ViewBinding(final PreRegisterDescriptionActivity target,
      View source) {
    this.target = target;

    View view;
    target.preregisterDescLayout = Utils.findRequiredViewAsType(source, R.id.preregisterdescription_layout, "field 'preregisterDescLayout'", RelativeLayout.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.subtitleTextview = Utils.findRequiredViewAsType(source, R.id.subtitle_textview, "field 'subtitleTextview'", TextView.class);
    // The button's view is found once, cast for the field, and kept so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.understood, "field 'understoodButton' and method 'onViewClicked'");
    target.understoodButton = Utils.castView(view, R.id.understood, "field 'understoodButton'", Button.class);
    understoodView = view;
    // A DebouncingOnClickListener drops a repeated click that arrives before the first one has
    // been handled, so one double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.omit, "field 'omitButton' and method 'onViewClicked'");
    target.omitButton = Utils.castView(view, R.id.omit, "field 'omitButton'", Button.class);
    omitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreRegisterDescriptionActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preregisterDescLayout = null;
    target.titleTextview = null;
    target.subtitleTextview = null;
    target.understoodButton = null;
    target.omitButton = null;

    // The listeners capture the activity, so removing them lets the views drop that reference.
    understoodView.setOnClickListener(null);
    understoodView = null;
    omitView.setOnClickListener(null);
    omitView = null;
  }
}
