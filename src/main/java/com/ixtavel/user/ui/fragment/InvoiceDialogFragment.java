/*
 * Bottom-sheet dialog that shows the invoice for one trip. The caller sets datumTrip before the
 * view is built. initView then binds the views, fills the booking id, the start and end times, the
 * distance and the travel time, and fills the normal fare rows through amount when the trip has a
 * payment record. The close button dismisses the sheet.
 */
package com.ixtavel.user.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseBottomSheetDialogFragment;
import com.ixtavel.user.data.network.model.DatumTrip;
import com.ixtavel.user.data.network.model.UserRequestPayment;
import com.google.firebase.messaging.FirebaseMessaging;

public class InvoiceDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * Trip whose invoice is shown. initView reads it only once, so it must be set before the view
     * is created. When it is null, the layout is left as inflated.
     */
    public DatumTrip datumTrip;
    @BindView(R.id.booking_id)
    public TextView bookingId;
    @BindView(R.id.fixed)
    public TextView fixed;
    @BindView(R.id.tax)
    public TextView tax;
    @BindView(R.id.total)
    public TextView total;
    @BindView(R.id.payable)
    public TextView payable;
    @BindView(R.id.distance)
    public TextView distance;
    @BindView(R.id.travel_time)
    public TextView travelTime;
    @BindView(R.id.wallet_detection)
    public TextView walletDetection;
    @BindView(R.id.lnrWalletDetection)
    public LinearLayout lnrWalletDetection;
    @BindView(R.id.discount)
    public TextView discount;
    @BindView(R.id.lnrDiscount)
    public LinearLayout lnrDiscount;
    @BindView(R.id.distance_price)
    public TextView distancePrice;
    @BindView(R.id.peek_hour_charges)
    public TextView peekHourCharges;
    @BindView(R.id.night_fare)
    public TextView nightFare;
    @BindView(R.id.layout_normal_flow)
    public LinearLayout layout_normal_flow;

    // Rental Booking
    @BindView(R.id.layout_rental_flow)
    public LinearLayout layout_rental_flow;
    @BindView(R.id.rental_normal_price)
    public TextView rentalNormalPrice;
    @BindView(R.id.rental_total_distance_km)
    public TextView rentalTotalDistance;
    @BindView(R.id.rental_extra_hr_km_price)
    public TextView rentalExtraHrKmPrice;
    @BindView(R.id.rental_travel_time)
    public TextView rentalTravelTime;
    @BindView(R.id.rental_hours)
    public TextView rentalHours;

    // Outstation Booking
    @BindView(R.id.layout_outstation_flow)
    public LinearLayout layout_outstation_flow;
    @BindView(R.id.outstation_distance_travelled)
    public TextView outstationDistanceTravelled;
    @BindView(R.id.outstation_distance_fare)
    public TextView outstationDistanceFare;
    @BindView(R.id.outstation_driver_beta)
    public TextView outstationDriverBeta;
    @BindView(R.id.outstation_round_single)
    public TextView outstationRoundSingle;
    @BindView(R.id.outstation_no_of_days)
    public TextView outstationNoOfDays;
    @BindView(R.id.start_date)
    public TextView startDate;
    @BindView(R.id.end_date)
    public TextView endDate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invoice_dialog;
    }

    @Override
    public void initView(View view) {

        // Binding has to run first, because until it does every @BindView field below is null.
        ButterKnife.bind(this, view);
        // One formatter from the application instance formats every amount on this invoice.
        NumberFormat numberFormat = MvpApplication.getInstance().getNumberFormat();
        if (datumTrip != null) {
            // The topic name is the trip id as a string, so for id 42 this device stops getting
            // messages sent to topic "42".
            FirebaseMessaging.getInstance().unsubscribeFromTopic(String.valueOf(datumTrip.getId()));
            bookingId.setText(datumTrip.getBookingId());
            startDate.setText(datumTrip.getStartedAt());
            endDate.setText(datumTrip.getFinishedAt());
            // The + concatenation runs before String.valueOf, so a distance of 12.5 becomes "12.5
            // km" and valueOf just passes that string through.
            distance.setText(String.valueOf(datumTrip.getDistance() + " km"));
            // The travel time is the format argument of the _min string resource.
            travelTime.setText(getString(R.string._min, datumTrip.getTravelTime()));

            // Only the normal fare block is made visible and filled, and only when a payment record
            // exists. The rental and outstation blocks keep the visibility set by the layout.
            UserRequestPayment payment = datumTrip.getUserRequestPayment();
            if (payment != null) {
                // This block is shown here in code, so the layout's own visibility for it holds
                // only when there is no payment record.
                layout_normal_flow.setVisibility(View.VISIBLE);
                // Every row goes through amount, so a missing figure prints as a formatted zero
                // instead of failing on unboxing.
                fixed.setText(amount(numberFormat, payment.getBaseFare()));
                distancePrice.setText(amount(numberFormat, payment.getDistancePerKmFare()));
                peekHourCharges.setText(amount(numberFormat, payment.getSurgeFare()));
                nightFare.setText(amount(numberFormat, payment.getNightFare()));
                tax.setText(amount(numberFormat, payment.getTax()));
                total.setText(amount(numberFormat, payment.getTotal()));
                payable.setText(amount(numberFormat, payment.getPayable()));
                discount.setText(amount(numberFormat, payment.getDiscount()));
            }
        }
    }

    /** An amount the payment record leaves out is shown as zero. */
    private static String amount(NumberFormat numberFormat, Double value) {
        // The conditional mixes int and Double, so both branches become double. value is unboxed
        // only when it is non-null.
        return numberFormat.format(value == null ? 0 : value);
    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        // Dismisses even after the host's state has been saved, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}
