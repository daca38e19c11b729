/*
 * Connects the layout's views to SomeoneelseActivity's @BindView fields and sends clicks on the
 * start and back buttons to onViewClick. The constructor looks up each view by id and requires it
 * to exist with the expected type. It keeps both clicked views so that unbind can remove their
 * listeners. unbind clears the fields and listeners and may be called only once.
 */
package com.ixtavel.user.ui.activity.guest;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;
import com.hbb20.CountryCodePicker;

public class SomeoneelseActivity_ViewBinding implements Unbinder {
  private SomeoneelseActivity target;

  private View startServiceView;
  private View backView;

  @UiThread
  public SomeoneelseActivity_ViewBinding(SomeoneelseActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SomeoneelseActivity_ViewBinding(final SomeoneelseActivity target, View source) {
    this.target = target;

        target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.someoneelse_firstname_edittext, "field 'firstNameEditText'", EditText.class);
        target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.someoneelse_lastname_edittext, "field 'lastNameEditText'", EditText.class);
        target.documentType = Utils.findRequiredViewAsType(source, R.id.someoneelse_document_type, "field 'documentType'", Spinner.class);
        target.documentNumberEditText = Utils.findRequiredViewAsType(source, R.id.someoneelse_document_edittext, "field 'documentNumberEditText'", EditText.class);
        target.dialCode = Utils.findRequiredViewAsType(source, R.id.someoneelse_dial_code, "field 'dialCode'", CountryCodePicker.class);
        target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.someoneelse_phonenumber_edittext, "field 'phoneNumberEditText'", EditText.class);
    View view;
        view = Utils.findRequiredView(source, R.id.start_service_button, "field 'startServiceButton' and method 'onViewClick'");
        target.startServiceButton = Utils.castView(view, R.id.start_service_button, "field 'startServiceButton'", AppCompatButton.class);
        startServiceView = view;
        // The debouncing listener ignores a click that comes too soon after the previous one, so a
        // quick double tap on start does not reach onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClick(clickedView);
          }
        });
    // The back button has no field; it is looked up only so its click can be attached.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
      }

  @CallSuper
  @Override
  public void unbind() {
    SomeoneelseActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.firstNameEditText = null;
        target.lastNameEditText = null;
        target.documentType = null;
        target.documentNumberEditText = null;
        target.dialCode = null;
        target.phoneNumberEditText = null;
        target.startServiceButton = null;

        startServiceView.setOnClickListener(null);
        startServiceView = null;
        backView.setOnClickListener(null);
        backView = null;
  }
}
