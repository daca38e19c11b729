/*
 * Connects PosValidationActivity's annotated fields and its click handler to views found under a
 * given root, and undoes this on unbind. Each view is looked up by id as required, so a missing or
 * wrongly typed view fails with the quoted field description. Both next and back_button forward
 * debounced clicks to onViewClicked, and their views are kept so that unbind can remove those
 * listeners.
 */
package com.ixtavel.user.ui.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class PosValidationActivity_ViewBinding implements Unbinder {
  private PosValidationActivity target;

  private View nextView;

  private View backButtonView;

  @UiThread
  public PosValidationActivity_ViewBinding(PosValidationActivity target) {
    // The activity's decor view is the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosValidationActivity_ViewBinding(final PosValidationActivity target, View source) {
    this.target = target;

    View view;
    target.downTriangleImageview = Utils.findRequiredViewAsType(source, R.id.down_triangle_imageview, "field 'downTriangleImageview'", ImageView.class);
    target.documentType = Utils.findRequiredViewAsType(source, R.id.document_type, "field 'documentType'", Spinner.class);
    target.documentNumberEditText = Utils.findRequiredViewAsType(source, R.id.document_number, "field 'documentNumberEditText'", EditText.class);
    target.documentTypeLinearLayout = Utils.findRequiredViewAsType(source, R.id.document_type_linearlayout, "field 'documentTypeLinearLayout'", LinearLayout.class);
    target.documentNumberLinearLayout = Utils.findRequiredViewAsType(source, R.id.document_number_linearlayout, "field 'documentNumberLinearLayout'", LinearLayout.class);
    target.errorTextview = Utils.findRequiredViewAsType(source, R.id.error_textview, "field 'errorTextview'", TextView.class);
    // next is both a field and a click target, so it is found once, cast for the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.next, "field 'nextButton' and method 'onViewClicked'");
    target.nextButton = Utils.castView(view, R.id.next, "field 'nextButton'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // back_button has no field; only its view reference is kept, so its listener can be cleared
    // later.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    backButtonView = view;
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
    PosValidationActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downTriangleImageview = null;
    target.documentType = null;
    target.documentNumberEditText = null;
    target.documentTypeLinearLayout = null;
    target.documentNumberLinearLayout = null;
    target.errorTextview = null;
    target.nextButton = null;

    // The anonymous listeners capture the activity, so removing them means the views no longer
    // hold it.
    nextView.setOnClickListener(null);
    nextView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
