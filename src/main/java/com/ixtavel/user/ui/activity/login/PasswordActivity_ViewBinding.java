/*
 * Binds the password screen's views to its activity. The constructor looks up the password field
 * and four clickable views (sign up, forgot password, next, show password) in a root view and
 * sends every click to the activity's single onViewClicked. unbind later removes those click
 * listeners and clears both the activity's field and this object's references. The constructor has
 * to run before unbind, and unbind can run only once.
 */
package com.ixtavel.user.ui.activity.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View signUpView;
  private View forgotPasswordView;
  private View nextView;
  private View showPasswordView;

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity activity) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set when it is called.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity activity, View source) {
    this.target = activity;

    View view;
    // A required lookup throws if the id is missing from source, and the description string names
    // the member that could not be bound.
    activity.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sign_up, "method 'onViewClicked'");
    this.signUpView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        activity.onViewClicked(param1View);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onViewClicked'");
    this.forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        activity.onViewClicked(param1View);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    this.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        activity.onViewClicked(param1View);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_password, "method 'onViewClicked'");
    this.showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        activity.onViewClicked(param1View);
      }
    });
  }

  /**
   * A null target marks the bindings as already cleared, so a second call skips the cleanup and
   * reaches the IllegalStateException below.
   */
  @Override
  @CallSuper
  public void unbind() {
    PasswordActivity passwordActivity = this.target;
    if(passwordActivity != null) {
      this.target = null;
      passwordActivity.password = null;
      // Removing each listener drops the anonymous listener's reference to the activity, which the
      // stored view would otherwise keep alive.
      this.signUpView.setOnClickListener(null);
      this.signUpView = null;
      this.forgotPasswordView.setOnClickListener(null);
      this.forgotPasswordView = null;
      this.nextView.setOnClickListener(null);
      this.nextView = null;
      this.showPasswordView.setOnClickListener(null);
      this.showPasswordView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
