/*
 * Wires a LocationPickActivity to its layout. The constructor looks up each required view, stores
 * thirteen of them in the activity's fields, and sends clicks from nine views to the activity's
 * single onViewClicked, which tells them apart by the view passed in. Those nine clickable views
 * are also kept in this object's own fields so that unbind can later detach their listeners.
 * unbind runs once after binding: it clears the activity's view fields and listeners, and a second
 * call throws.
 */
package com.ixtavel.user.ui.activity.location_pick;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class LocationPickActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private LocationPickActivity target;

  /**
   * Each of these view fields holds one clickable view from the layout. It is kept only so unbind
   * can remove the listener set on it.
   */
  private View view7f0a04fa;

  private View view7f0a01c9;

  private View view7f0a027e;

  private View view7f0a05ee;

  private View view7f0a0475;

  private View view7f0a0474;

  private View view7f0a026d;

  private View view7f0a0053;

  private View view7f0a00c1;

  @UiThread
  public LocationPickActivity_ViewBinding(LocationPickActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationPickActivity_ViewBinding(final LocationPickActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view is
    // not of the given class. A layout change that drops or retypes a view therefore breaks
    // binding here rather than later at first use.
    target.locationimageLinearlayout = Utils.findRequiredViewAsType(source, R.id.locationimage_linearlayout, "field 'locationimageLinearlayout'", LinearLayout.class);
    target.locationImage = Utils.findRequiredViewAsType(source, R.id.location_image, "field 'locationImage'", ImageView.class);
    target.sourceDescTextview = Utils.findRequiredViewAsType(source, R.id.source_desctextview, "field 'sourceDescTextview'", TextView.class);
    // For views that are both a field and a click target, the view is found once untyped and then
    // cast for the field. The same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.source, "field 'source' and method 'onViewClicked'");
    target.source = Utils.castView(view, R.id.source, "field 'source'", AppCompatEditText.class);
    view7f0a04fa = view;
    // DebouncingOnClickListener suppresses clicks that repeat in quick succession, so a fast
    // double tap reaches onViewClicked once. The listener captures target, which is why unbind
    // must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.destination, "field 'destination' and method 'onViewClicked'");
    target.destination = Utils.castView(view, R.id.destination, "field 'destination'", AppCompatEditText.class);
    view7f0a01c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.destinationLayout = Utils.findRequiredViewAsType(source, R.id.destination_layout, "field 'destinationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_address_layout, "field 'homeAddressLayout' and method 'onViewClicked'");
    target.homeAddressLayout = Utils.castView(view, R.id.home_address_layout, "field 'homeAddressLayout'", LinearLayout.class);
    view7f0a027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_address_layout, "field 'workAddressLayout' and method 'onViewClicked'");
    target.workAddressLayout = Utils.castView(view, R.id.work_address_layout, "field 'workAddressLayout'", LinearLayout.class);
    view7f0a05ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeAddress = Utils.findRequiredViewAsType(source, R.id.home_address, "field 'homeAddress'", TextView.class);
    target.workAddress = Utils.findRequiredViewAsType(source, R.id.work_address, "field 'workAddress'", TextView.class);
    target.locationsRv = Utils.findRequiredViewAsType(source, R.id.locations_rv, "field 'locationsRv'", RecyclerView.class);
    target.locationBsLayout = Utils.findRequiredViewAsType(source, R.id.location_bs_layout, "field 'locationBsLayout'", CardView.class);
    target.dd = Utils.findRequiredViewAsType(source, R.id.dd, "field 'dd'", CoordinatorLayout.class);
    // The reset, gps, accept and back views are click targets only. No activity field receives
    // them, so only this binding keeps a reference to each.
    view = Utils.findRequiredView(source, R.id.reset_source, "method 'onViewClicked'");
    view7f0a0475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_destination, "method 'onViewClicked'");
    view7f0a0474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gps, "method 'onViewClicked'");
    view7f0a026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.acceptButton, "method 'onViewClicked'");
    view7f0a0053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    view7f0a00c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target before clearing it. The null check makes a second call throw instead of
    // silently doing nothing.
    LocationPickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer references its views after
    // unbinding.
    target.locationimageLinearlayout = null;
    target.locationImage = null;
    target.sourceDescTextview = null;
    target.source = null;
    target.destination = null;
    target.destinationLayout = null;
    target.homeAddressLayout = null;
    target.workAddressLayout = null;
    target.homeAddress = null;
    target.workAddress = null;
    target.locationsRv = null;
    target.locationBsLayout = null;
    target.dd = null;

    // Removes each listener before dropping the view, because every listener holds the activity
    // through its captured target.
    view7f0a04fa.setOnClickListener(null);
    view7f0a04fa = null;
    view7f0a01c9.setOnClickListener(null);
    view7f0a01c9 = null;
    view7f0a027e.setOnClickListener(null);
    view7f0a027e = null;
    view7f0a05ee.setOnClickListener(null);
    view7f0a05ee = null;
    view7f0a0475.setOnClickListener(null);
    view7f0a0475 = null;
    view7f0a0474.setOnClickListener(null);
    view7f0a0474 = null;
    view7f0a026d.setOnClickListener(null);
    view7f0a026d = null;
    view7f0a0053.setOnClickListener(null);
    view7f0a0053 = null;
    view7f0a00c1.setOnClickListener(null);
    view7f0a00c1 = null;
  }
}
