/*
 * Connects a SleepAccountActivity to its layout. It fills the two view fields and sends validate
 * button clicks to onViewClicked. unbind reverses this and may run only once.
 */
package com.ixtavel.user.ui.activity.sleep_account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;
import com.google.android.material.textfield.TextInputEditText;

public class SleepAccountActivity_ViewBinding implements Unbinder {

  private SleepAccountActivity target;
  /**
   * view7f0a05c8 keeps the validate button so unbind can detach its listener.
   */
  private View view7f0a05c8;

  @UiThread
  public SleepAccountActivity_ViewBinding(SleepAccountActivity target) {
    // The window's decor view is used as the root, so lookups search the whole activity layout.
    this(
        target,
        target.getWindow().getDecorView()
    );
  }

  @UiThread
  public SleepAccountActivity_ViewBinding(
      SleepAccountActivity target,
      View source
  ) {
    this.target = target;

    View view;
    // A missing view or a wrong type makes this call throw, and the description text names the
    // field.
    target.editTextDocument = Utils.findRequiredViewAsType(source, R.id.edit_text_document, "field 'editTextDocument'", TextInputEditText.class);
    target.errorTextview = Utils.findRequiredViewAsType(source, R.id.textview_error, "field 'errorTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.validate_button, "method 'onViewClicked'");

    view7f0a05c8 = view;

    // ButterKnife's debouncing listener filters repeated rapid clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SleepAccountActivity target = this.target;

    // target is cleared on the first call, so a second unbind throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
    target.editTextDocument = null;
    target.errorTextview = null;

    // With the listener removed, the button no longer calls into the released activity.
    view7f0a05c8.setOnClickListener(null);

    view7f0a05c8 = null;
  }
}
