/*
 * Connects InvoiceDialogFragment's annotated fields to the views of its inflated layout and sends
 * clicks on the close button to onViewClicked. ButterKnife.bind(this, view) in initView sets this
 * up. The constructor looks up each view id under source, checks it against the field's type and
 * stores it in the fragment. unbind reverses that: it nulls every field the constructor set and
 * detaches the close listener. An instance can be unbound only once, because the first call clears
 * target.
 */
package com.ixtavel.user.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class InvoiceDialogFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. It stays set until unbind, where null marks the bindings
     * as cleared.
     */
    private InvoiceDialogFragment target;

    /**
     * The close view has a click method but no field in the fragment, so it is kept here only so
     * that unbind can detach its listener.
     */
    private View closeView;

    @UiThread
    public InvoiceDialogFragment_ViewBinding(final InvoiceDialogFragment target, View source) {
        this.target = target;

        View view;
        // The quoted description goes into the error raised when a required id is missing from the
        // layout or is of another view type, which makes that error name the field.
        target.bookingId = Utils.findRequiredViewAsType(source, R.id.booking_id, "field 'bookingId'", TextView.class);
        target.fixed = Utils.findRequiredViewAsType(source, R.id.fixed, "field 'fixed'", TextView.class);
        target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.payable = Utils.findRequiredViewAsType(source, R.id.payable, "field 'payable'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.travelTime = Utils.findRequiredViewAsType(source, R.id.travel_time, "field 'travelTime'", TextView.class);
        target.walletDetection = Utils.findRequiredViewAsType(source, R.id.wallet_detection, "field 'walletDetection'", TextView.class);
        target.lnrWalletDetection = Utils.findRequiredViewAsType(source, R.id.lnrWalletDetection, "field 'lnrWalletDetection'", LinearLayout.class);
        target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
        target.lnrDiscount = Utils.findRequiredViewAsType(source, R.id.lnrDiscount, "field 'lnrDiscount'", LinearLayout.class);
        target.distancePrice = Utils.findRequiredViewAsType(source, R.id.distance_price, "field 'distancePrice'", TextView.class);
        target.peekHourCharges = Utils.findRequiredViewAsType(source, R.id.peek_hour_charges, "field 'peekHourCharges'", TextView.class);
        target.nightFare = Utils.findRequiredViewAsType(source, R.id.night_fare, "field 'nightFare'", TextView.class);
        // initView sets this block's visibility, so it has to be found here or the fragment would
        // hit a null field.
        target.layout_normal_flow = Utils.findRequiredViewAsType(source,
                R.id.layout_normal_flow, "field 'layout_normal_flow'", LinearLayout.class);
        target.layout_rental_flow = Utils.findRequiredViewAsType(source, R.id.layout_rental_flow, "field 'layout_rental_flow'", LinearLayout.class);
        target.rentalNormalPrice = Utils.findRequiredViewAsType(source, R.id.rental_normal_price, "field 'rentalNormalPrice'", TextView.class);
        target.rentalTotalDistance = Utils.findRequiredViewAsType(source, R.id.rental_total_distance_km, "field 'rentalTotalDistance'", TextView.class);
        target.rentalExtraHrKmPrice = Utils.findRequiredViewAsType(source, R.id.rental_extra_hr_km_price, "field 'rentalExtraHrKmPrice'", TextView.class);
        target.rentalTravelTime = Utils.findRequiredViewAsType(source, R.id.rental_travel_time, "field 'rentalTravelTime'", TextView.class);
        target.rentalHours = Utils.findRequiredViewAsType(source, R.id.rental_hours, "field 'rentalHours'", TextView.class);


        // The outstation views are bound even though initView does not fill them. startDate and
        // endDate at the end are filled in initView.
        target.layout_outstation_flow = Utils.findRequiredViewAsType(source, R.id.layout_outstation_flow, "field 'layout_outstation_flow'", LinearLayout.class);
        target.outstationDistanceTravelled = Utils.findRequiredViewAsType(source, R.id.outstation_distance_travelled, "field 'outstationDistanceTravelled'", TextView.class);
        target.outstationDistanceFare = Utils.findRequiredViewAsType(source, R.id.outstation_distance_fare, "field 'outstationDistanceFare'", TextView.class);
        target.outstationDriverBeta = Utils.findRequiredViewAsType(source, R.id.outstation_driver_beta, "field 'outstationDriverBeta'", TextView.class);
        target.outstationRoundSingle = Utils.findRequiredViewAsType(source, R.id.outstation_round_single, "field 'outstationRoundSingle'", TextView.class);
        target.outstationNoOfDays = Utils.findRequiredViewAsType(source, R.id.outstation_no_of_days, "field 'outstationNoOfDays'", TextView.class);
        target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
        target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);


        // Only a listener is needed for close, so the view is fetched without a cast to a field
        // type.
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        closeView = view;
        // A debouncing listener drops a click that arrives while an earlier click is still being
        // handled, so a quick double tap calls onViewClicked only once.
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
        // target is copied to a local and the field is cleared before anything else, so a second
        // unbind sees null and stops at the check below.
        InvoiceDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment's view fields are null, so code that touches them
        // after unbind gets a NullPointerException.
        target.bookingId = null;
        target.fixed = null;
        target.tax = null;
        target.total = null;
        target.payable = null;
        target.distance = null;
        target.travelTime = null;
        target.walletDetection = null;
        target.lnrWalletDetection = null;
        target.discount = null;
        target.lnrDiscount = null;
        target.distancePrice = null;
        target.peekHourCharges = null;
        target.nightFare = null;
        target.layout_normal_flow = null;

        target.layout_rental_flow = null;
        target.rentalNormalPrice = null;
        target.rentalTotalDistance = null;
        target.rentalExtraHrKmPrice = null;
        target.rentalTravelTime = null;
        target.rentalHours = null;

        target.layout_outstation_flow = null;
        target.outstationDistanceTravelled = null;
        target.outstationDistanceFare = null;
        target.outstationDriverBeta = null;
        target.outstationRoundSingle = null;
        target.outstationNoOfDays = null;
        target.startDate = null;
        target.endDate = null;

        // Detaching the listener releases the anonymous class, which holds the fragment, from the
        // close view.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
