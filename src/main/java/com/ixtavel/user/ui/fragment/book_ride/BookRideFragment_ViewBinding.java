package com.ixtavel.user.ui.fragment.book_ride;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

/**
 * Binds BookRideFragment's fields to views in its layout and sends clicks on four views to the
 * fragment's single onViewClicked(View) handler, which gets the clicked view so it can tell them
 * apart. Schedule ride, ride now and coupon are both fields and click sources, while the peak hour
 * charges view only gets a listener. Each clickable view is kept privately so that unbind can
 * remove its listener after nulling the fragment's fields. unbind may run only once.
 */
public class BookRideFragment_ViewBinding implements Unbinder {
    private BookRideFragment target;

    private View scheduleRideView;
    private View rideNowView;
    private View couponView;
    private View peekHourChargesView;

    @UiThread
    public BookRideFragment_ViewBinding(final BookRideFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener. The description names both uses, so
        // an error for a missing view covers either one.
        view = Utils.findRequiredView(source, R.id.schedule_ride, "field 'scheduleRide' and method 'onViewClicked'");
        target.scheduleRide = Utils.castView(view, R.id.schedule_ride, "field 'scheduleRide'", Button.class);
        scheduleRideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes p0, the clicked view, so that one handler can branch on which of the four
                // views was tapped.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ride_now, "field 'rideNow' and method 'onViewClicked'");
        target.rideNow = Utils.castView(view, R.id.ride_now, "field 'rideNow'", Button.class);
        rideNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to lblMinFare the views are plain fields with no listeners, so unbind only has
        // to null them.
        target.estimatedFare = Utils.findRequiredViewAsType(source, R.id.estimated_fare, "field 'estimatedFare'", TextView.class);
        target.surgeValue = Utils.findRequiredViewAsType(source, R.id.surge_value, "field 'surgeValue'", TextView.class);
        target.eta = Utils.findRequiredViewAsType(source, R.id.eta, "field 'eta'", TextView.class);
        target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
        target.useWallet = Utils.findRequiredViewAsType(source, R.id.use_wallet, "field 'useWallet'", CheckBox.class);
        target.lnrWallet = Utils.findRequiredViewAsType(source, R.id.lnrWallet, "field 'lnrWallet'", LinearLayout.class);
        target.lblNonGeoPrice = Utils.findRequiredViewAsType(source, R.id.lbl_non_geo_price, "field 'lblNonGeoPrice'", TextView.class);
        target.lnrNonGeoPrice = Utils.findRequiredViewAsType(source, R.id.lnrNonGeoPrice, "field 'lnrNonGeoPrice'", LinearLayout.class);
        target.lblMinFare = Utils.findRequiredViewAsType(source, R.id.lbl_min_fare, "field 'lblMinFare'", TextView.class);
        view = Utils.findRequiredView(source, R.id.coupon, "field 'coupon' and method 'onViewClicked'");
        target.coupon = Utils.castView(view, R.id.coupon, "field 'coupon'", TextView.class);
        couponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fragment has no field for this view, only the click method, so no cast is done.
        view = Utils.findRequiredView(source, R.id.peek_hour_charges, "method 'onViewClicked'");
        peekHourChargesView = view;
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
        BookRideFragment target = this.target;
        // The second call of unbind throws here, because the first call has already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scheduleRide = null;
        target.rideNow = null;
        target.estimatedFare = null;
        target.surgeValue = null;
        target.eta = null;
        target.model = null;
        target.useWallet = null;
        target.lnrWallet = null;
        target.lblNonGeoPrice = null;
        target.lnrNonGeoPrice = null;
        target.lblMinFare = null;
        target.coupon = null;

        // Each of the four stored views loses its listener, so the views no longer reach the
        // fragment through target.
        scheduleRideView.setOnClickListener(null);
        scheduleRideView = null;
        rideNowView.setOnClickListener(null);
        rideNowView = null;
        couponView.setOnClickListener(null);
        couponView = null;
        peekHourChargesView.setOnClickListener(null);
        peekHourChargesView = null;
    }
}
