/*
 * Binds the outstation booking screen's layout views to fields of OutstationBookingActivity and
 * routes clicks on eight of them to the activity's single onViewClicked handler. The constructor
 * finds each view by resource id and casts it to the field's widget type. For a clickable view it
 * also keeps the view in a private field and attaches a debouncing listener. unbind must later run
 * exactly once to null every bound field and detach those listeners; a second call throws.
 */
package com.ixtavel.user.ui.activity.outstation;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class OutstationBookingActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private OutstationBookingActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still detach
   * their listeners after it has nulled the activity's fields.
   */
  private View viewSource;

  private View viewDestination;

  private View viewLeaveOn;

  private View viewLeaveOnTime;

  private View viewReturnByTime;

  private View viewReturnBy;

  private View viewPaymentType;

  private View viewStartService;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set with
   * setContentView or the required lookups fail.
   */
  @UiThread
  public OutstationBookingActivity_ViewBinding(OutstationBookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutstationBookingActivity_ViewBinding(final OutstationBookingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.source is missing from the layout, and the description
    // string names the field and method in that error; castView likewise fails if the view is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.source, "field 'source' and method 'onViewClicked'");
    target.source = Utils.castView(view, R.id.source, "field 'source'", TextView.class);
    viewSource = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous click's
    // re-enable has run on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight click bindings share this one handler, so onViewClicked must tell them apart
        // by the clicked view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.destination, "field 'destination' and method 'onViewClicked'");
    target.destination = Utils.castView(view, R.id.destination, "field 'destination'", TextView.class);
    viewDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no extra reference here.
    target.pickLocationLayout = Utils.findRequiredViewAsType(source, R.id.pick_location_layout, "field 'pickLocationLayout'", LinearLayout.class);
    target.oneWay = Utils.findRequiredViewAsType(source, R.id.one_way, "field 'oneWay'", RadioButton.class);
    target.roundTrip = Utils.findRequiredViewAsType(source, R.id.round_trip, "field 'roundTrip'", RadioButton.class);
    target.outstationTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.outstation_type_radio_group, "field 'outstationTypeRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.leave_on, "field 'leaveOn' and method 'onViewClicked'");
    target.leaveOn = Utils.castView(view, R.id.leave_on, "field 'leaveOn'", TextView.class);
    viewLeaveOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_on_time, "field 'leaveOnTime' and method 'onViewClicked'");
    target.leaveOnTime = Utils.castView(view, R.id.leave_on_time, "field 'leaveOnTime'", TextView.class);
    viewLeaveOnTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_by_time, "field 'returnByTime' and method 'onViewClicked'");
    target.returnByTime = Utils.castView(view, R.id.return_by_time, "field 'returnByTime'", TextView.class);
    viewReturnByTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.leaveOnLayout = Utils.findRequiredViewAsType(source, R.id.leave_on_layout, "field 'leaveOnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.return_by, "field 'returnBy' and method 'onViewClicked'");
    target.returnBy = Utils.castView(view, R.id.return_by, "field 'returnBy'", TextView.class);
    viewReturnBy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.returnByLayout = Utils.findRequiredViewAsType(source, R.id.return_by_layout, "field 'returnByLayout'", LinearLayout.class);
    target.carTypeRv = Utils.findRequiredViewAsType(source, R.id.car_type_rv, "field 'carTypeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.payment_type, "field 'paymentType' and method 'onViewClicked'");
    target.paymentType = Utils.castView(view, R.id.payment_type, "field 'paymentType'", TextView.class);
    viewPaymentType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.useWallet = Utils.findRequiredViewAsType(source, R.id.use_wallet, "field 'useWallet'", CheckBox.class);
    // The button with id start_service is bound to the field getPricing; the id and field name
    // differ, so the layout must keep this id for the binding to succeed.
    view = Utils.findRequiredView(source, R.id.start_service, "field 'getPricing' and method 'onViewClicked'");
    target.getPricing = Utils.castView(view, R.id.start_service, "field 'getPricing'", Button.class);
    viewStartService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads the target, throws if an earlier call already cleared it, then clears it before any
   * other work so a later call fails fast.
   */
  @Override
  @CallSuper
  public void unbind() {
    OutstationBookingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even while the activity object
    // itself stays alive.
    target.source = null;
    target.destination = null;
    target.pickLocationLayout = null;
    target.oneWay = null;
    target.roundTrip = null;
    target.outstationTypeRadioGroup = null;
    target.leaveOn = null;
    target.leaveOnTime = null;
    target.returnByTime = null;
    target.leaveOnLayout = null;
    target.returnBy = null;
    target.returnByLayout = null;
    target.carTypeRv = null;
    target.paymentType = null;
    target.useWallet = null;
    target.getPricing = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // kept view reference is cleared as well.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewDestination.setOnClickListener(null);
    viewDestination = null;
    viewLeaveOn.setOnClickListener(null);
    viewLeaveOn = null;
    viewLeaveOnTime.setOnClickListener(null);
    viewLeaveOnTime = null;
    viewReturnByTime.setOnClickListener(null);
    viewReturnByTime = null;
    viewReturnBy.setOnClickListener(null);
    viewReturnBy = null;
    viewPaymentType.setOnClickListener(null);
    viewPaymentType = null;
    viewStartService.setOnClickListener(null);
    viewStartService = null;
  }
}
