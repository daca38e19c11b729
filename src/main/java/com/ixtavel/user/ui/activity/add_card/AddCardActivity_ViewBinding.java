/*
 * Binds AddCardActivity's four card input fields and wires the add-card and back buttons to
 * onViewClicked and onBackButtonPressed; neither method receives the clicked view. The button
 * views are held only so that unbind can detach their listeners, while the input fields are
 * assigned directly onto the activity.
 */
package com.ixtavel.user.ui.activity.add_card;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braintreepayments.cardform.view.CardEditText;
import com.braintreepayments.cardform.view.CvvEditText;
import com.braintreepayments.cardform.view.ExpirationDateEditText;
import com.ixtavel.user.R;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  private View addCardButtonView;

  private View backButtonView;

  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated type, so a layout
    // mismatch fails here.
    target.userNameEditText = Utils.findRequiredViewAsType(source, R.id.user_name_edit_text, "field 'userNameEditText'", EditText.class);
    target.cardNumberEditText = Utils.findRequiredViewAsType(source, R.id.card_number_edit_text, "field 'cardNumberEditText'", CardEditText.class);
    target.expirationDateEditText = Utils.findRequiredViewAsType(source, R.id.expiration_date_edit_text, "field 'expirationDateEditText'", ExpirationDateEditText.class);
    target.cvvEditText = Utils.findRequiredViewAsType(source, R.id.cvv_edit_text, "field 'cvvEditText'", CvvEditText.class);
    // The description names only a method because the add button has no activity field, so
    // findRequiredView is used without a cast.
    view = Utils.findRequiredView(source, R.id.add_card_button, "method 'onViewClicked'");
    addCardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind runs once: the first call sets target to null, and a second call finds null and
    // throws. It clears all four fields and both listeners.
    AddCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameEditText = null;
    target.cardNumberEditText = null;
    target.expirationDateEditText = null;
    target.cvvEditText = null;

    addCardButtonView.setOnClickListener(null);
    addCardButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
