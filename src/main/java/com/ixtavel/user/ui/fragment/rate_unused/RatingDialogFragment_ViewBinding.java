/*
 * Binds the rating dialog's avatar, provider name, rating bar, comment field and submit button to
 * the fragment's fields in the way ButterKnife does. Only the submit button gets a click route,
 * which calls onViewClicked with no arguments. unbind clears every field and that listener, and a
 * second call throws.
 */
package com.ixtavel.user.ui.fragment.rate_unused;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RatingDialogFragment_ViewBinding implements Unbinder {
  private RatingDialogFragment target;

  private View submitView;

  @UiThread
  public RatingDialogFragment_ViewBinding(RatingDialogFragment target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step, throwing if the id is missing or the view has another type.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.providerName = Utils.findRequiredViewAsType(source, R.id.provider_name, "field 'providerName'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    // Kept as a plain View as well, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingDialogFragment target = this.target;
    // Guards against a repeated unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.providerName = null;
    target.rating = null;
    target.comment = null;
    target.submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
