/*
 * Binds RegisterActivity's view fields to views found by id under a root view, and sends clicks on
 * terms, next, privacy and back to onViewClicked. The binder keeps the four click views so that
 * unbind can detach their listeners and null every bound field. It can clear the bindings once; a
 * second unbind throws.
 */
package com.ixtavel.user.ui.activity.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;
import com.hbb20.CountryCodePicker;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View termsView;
  private View nextView;
  private View privacyView;
  private View backButtonView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so every id must exist in the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the quoted text names the field
    // in that error.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.dialCode = Utils.findRequiredViewAsType(source, R.id.dial_code, "field 'dialCode'", CountryCodePicker.class);
    target.checkedTerms = Utils.findRequiredViewAsType(source, R.id.checked_terms, "field 'checkedTerms'", CheckBox.class);
    // terms is both a field and a click target, so it is looked up once, cast for the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.terms, "field 'terms' and method 'onViewClicked'");
    target.terms = Utils.castView(view, R.id.terms, "field 'terms'", TextView.class);
    termsView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkedPrivacy = Utils.findRequiredViewAsType(source, R.id.checked_privacy, "field 'checkedPrivacy'", CheckBox.class);
    target.mobile_layout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobile_layout'", LinearLayout.class);
    // next, privacy and back have click handlers only, with no field to assign.
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    privacyView = view;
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
    RegisterActivity target = this.target;
    // After one unbind, target is null, so a second call fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.firstName = null;
    target.lastName = null;
    target.mobile = null;
    target.dialCode = null;
    target.checkedTerms = null;
    target.terms = null;
    target.checkedPrivacy = null;
    target.mobile_layout = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to the
    // activity.
    termsView.setOnClickListener(null);
    termsView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
