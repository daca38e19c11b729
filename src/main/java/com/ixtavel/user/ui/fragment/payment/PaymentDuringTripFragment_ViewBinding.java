/*
 * Binds the payment sheet's views to its fragment in the way ButterKnife does. The constructor
 * finds the three checkboxes and the back button in the inflated view, stores the boxes into the
 * fragment's fields and routes clicks on all four views to onViewClicked. unbind reverses each
 * step and can run only once.
 */
package com.ixtavel.user.ui.fragment.payment;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class PaymentDuringTripFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private PaymentDuringTripFragment target;

  /**
   * Held so that unbind can detach the click listeners from these views.
   */
  private View cashCheckboxView;
  private View nequiCheckboxView;
  private View daviplataCheckboxView;
  private View backButtonView;

  @UiThread
  public PaymentDuringTripFragment_ViewBinding(PaymentDuringTripFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names the field and method that need it.
    view = Utils.findRequiredView(source, R.id.cash_checkbox, "field 'cashCheckbox' and method 'onViewClicked'");
    target.cashCheckbox = Utils.castView(view, R.id.cash_checkbox, "field 'cashCheckbox'", CheckBox.class);
    cashCheckboxView = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap starts a single
    // payment change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nequi_checkbox, "field 'nequiCheckbox' and method 'onViewClicked'");
    target.nequiCheckbox = Utils.castView(view, R.id.nequi_checkbox, "field 'nequiCheckbox'", CheckBox.class);
    nequiCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daviplata_checkbox, "field 'daviplataCheckbox' and method 'onViewClicked'");
    target.daviplataCheckbox = Utils.castView(view, R.id.daviplata_checkbox, "field 'daviplataCheckbox'", CheckBox.class);
    daviplataCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button gets no fragment field, only a click route.
    view = Utils.findRequiredView(source, R.id.back_button_payments, "method 'onViewClicked'");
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
    PaymentDuringTripFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashCheckbox = null;
    target.nequiCheckbox = null;
    target.daviplataCheckbox = null;

    // Removing the listeners stops the views from calling into a fragment whose bindings are
    // cleared.
    cashCheckboxView.setOnClickListener(null);
    cashCheckboxView = null;
    nequiCheckboxView.setOnClickListener(null);
    nequiCheckboxView = null;
    daviplataCheckboxView.setOnClickListener(null);
    daviplataCheckboxView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
