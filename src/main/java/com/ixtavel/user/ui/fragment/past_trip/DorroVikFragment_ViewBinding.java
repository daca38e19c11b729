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

/**
 * Binds the fragment's three required views. Each lookup throws if the id is missing or the view
 * has another type.
 */
public class DorroVikFragment_ViewBinding implements Unbinder {
  private DorroVikFragment target;

  @UiThread
  public DorroVikFragment_ViewBinding(DorroVikFragment target, View source) {
    this.target = target;

    target.dorroVikRv = Utils.findRequiredViewAsType(source, R.id.past_trip_rv, "field 'dorroVikRv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DorroVikFragment target = this.target;
    // A second unbind throws rather than doing nothing. The views are nulled so the fragment
    // cannot use them afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dorroVikRv = null;
    target.errorLayout = null;
    target.progressBar = null;
  }
}
