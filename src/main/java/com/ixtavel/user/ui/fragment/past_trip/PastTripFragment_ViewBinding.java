/*
 * Binds the fragment's trip list, error layout and progress bar from the inflated layout into the
 * fragment's fields, and clears them again. The constructor fills the fields, and unbind nulls
 * them and forgets the fragment, so each binding can be unbound only once.
 */
package com.ixtavel.user.ui.fragment.past_trip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class PastTripFragment_ViewBinding implements Unbinder {
  private PastTripFragment target;

  @UiThread
  public PastTripFragment_ViewBinding(PastTripFragment target, View source) {
    this.target = target;

    // Each required lookup fails at once if the layout lacks the id or the view has another type.
    target.pastTripRv = Utils.findRequiredViewAsType(source, R.id.past_trip_rv, "field 'pastTripRv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastTripFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pastTripRv = null;
    target.errorLayout = null;
    target.progressBar = null;
  }
}
