/*
 * Collects an outstation booking and sends it in two server steps. Addresses, payment mode and
 * card id live in the shared RIDE_REQUEST map; picker results write into it, and showAddresses and
 * the payment label read it back. Car types arrive asynchronously as an adapter from
 * presenter.services. Start builds the request map in estimate and asks for a fare. The fare
 * callback opens a confirmation dialog, and confirming sends that same map with sendRequest. The
 * reply opens a final dialog whose button is handled by BookingExitListener.
 */
package com.ixtavel.user.ui.activity.outstation;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.network.model.EstimateFare;
import com.ixtavel.user.data.network.model.Service;
import com.ixtavel.user.ui.activity.location_pick.LocationBaseActivity;
import com.ixtavel.user.ui.activity.payment.PaymentActivity;
import com.ixtavel.user.ui.adapter.ServiceAdapterSingle;

import java.util.Calendar;
import java.util.HashMap;

import app.outstation.listener.BookingExitListener;
import app.outstation.listener.CancelDialogListener;
import app.outstation.listener.LeaveOnTimeListener;
import app.outstation.listener.ReturnByDateListener;
import app.outstation.listener.ReturnByTimeListener;
import app.outstation.listener.TripTypeListener;
import butterknife.ButterKnife;

/**
 * Books an outstation trip: pickup and destination, one way or round trip with its dates, the car
 * type and the payment. The fare is estimated first and the request is sent once it is confirmed.
 */
public class OutstationBookingActivity extends BaseActivity implements OutstationBookingIView {

    /** Request code of the location picker started for the pickup or the destination. */
    public static final int REQUEST_CODE = 3;
    /** Request code of the payment picker, as in the ride request screen. */
    private static final int PAYMENT_REQUEST_CODE = 12;

    TextView source;
    TextView destination;
    LinearLayout pickLocationLayout;
    RadioButton oneWay;
    RadioButton roundTrip;
    RadioGroup outstationTypeRadioGroup;
    public TextView leaveOn;
    public TextView leaveOnTime;
    public TextView returnByTime;
    public LinearLayout leaveOnLayout;
    public TextView returnBy;
    public LinearLayout returnByLayout;
    RecyclerView carTypeRv;
    TextView paymentType;
    CheckBox useWallet;
    Button getPricing;

    /** The leave-on date picked; selectedDay 0 means none was picked yet. */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;

    private final OutstationBookingPresenter<OutstationBookingActivity> presenter = new OutstationBookingPresenter<>();
    /**
     * Null until the services callback arrives; estimate treats a null adapter as no car type
     * chosen.
     */
    private ServiceAdapterSingle adapter;
    /**
     * Kept between estimate and the fare confirmation, so the confirm button sends exactly the map
     * that was priced.
     */
    private HashMap<String, Object> request;

    @Override
    public int getLayoutId() {
        return R.layout.activity_outstation_booking;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        presenter.attachView(this);
        // The listener is set before setChecked, so the initial one-way check also passes through
        // TripTypeListener.
        outstationTypeRadioGroup.setOnCheckedChangeListener(new TripTypeListener(this));
        oneWay.setChecked(true);
        carTypeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        showAddresses();
        // Shows a payment mode already chosen in the shared map, or the cash label when there is
        // none.
        paymentType.setText(String.valueOf(RIDE_REQUEST.containsKey("payment_mode")
                ? RIDE_REQUEST.get("payment_mode") : getString(R.string.cash)));
        // The answer comes back as onSuccess(ServiceAdapterSingle), which fills the car-type list.
        presenter.services();
    }

    private void showAddresses() {
        // Only keys present in the map change the labels, so a missing address keeps the layout's
        // text.
        if (RIDE_REQUEST.containsKey("s_address")) {
            source.setText(String.valueOf(RIDE_REQUEST.get("s_address")));
        }
        if (RIDE_REQUEST.containsKey("d_address")) {
            destination.setText(String.valueOf(RIDE_REQUEST.get("d_address")));
        }
    }

    public void onViewClicked(View view) {
        Calendar now = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.source:
            case R.id.destination:
                Intent intent = new Intent(this, LocationBaseActivity.class);
                // Both labels share one request code, so a result from either picker refreshes
                // both addresses.
                intent.putExtra("fieldClicked", view.getId() == R.id.source ? "pickupAddress" : "dropAddress");
                intent.putExtra("isFromSettings", false);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.leave_on:
                // DatePicker months are zero-based and go straight into Calendar.set, so picking
                // March stores 2 in selectedMonth.
                DatePickerDialog leaveOnDialog = new DatePickerDialog(this, (picker, year, month, day) -> {
                    selectedYear = year;
                    selectedMonth = month;
                    selectedDay = day;
                    Calendar picked = Calendar.getInstance();
                    picked.set(year, month, day);
                    // The picked Calendar keeps the current time of day, but only the date pattern
                    // of SIMPLE_DATE_FORMAT reaches the label.
                    leaveOn.setText(SIMPLE_DATE_FORMAT.format(picked.getTime()));
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                // The minimum date is one second before now, so earlier days are blocked and today
                // stays selectable.
                leaveOnDialog.getDatePicker().setMinDate(now.getTimeInMillis() - 1000);
                leaveOnDialog.show();
                break;
            case R.id.leave_on_time:
                // A 24-hour picker that opens at the current time; the chosen time is handled by
                // LeaveOnTimeListener.
                new TimePickerDialog(this, new LeaveOnTimeListener(this), now.get(Calendar.HOUR_OF_DAY),
                        now.get(Calendar.MINUTE), true).show();
                break;
            case R.id.return_by:
                // The return date goes to ReturnByDateListener and is not kept in the selected
                // fields here.
                DatePickerDialog returnByDialog = new DatePickerDialog(this, new ReturnByDateListener(this),
                        now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                returnByDialog.getDatePicker().setMinDate(now.getTimeInMillis() - 1000);
                returnByDialog.show();
                break;
            case R.id.return_by_time:
                new TimePickerDialog(this, new ReturnByTimeListener(this), now.get(Calendar.HOUR_OF_DAY),
                        now.get(Calendar.MINUTE), true).show();
                break;
            case R.id.payment_type:
                // The chosen mode comes back in onActivityResult under PAYMENT_REQUEST_CODE.
                startActivityForResult(new Intent(this, PaymentActivity.class), PAYMENT_REQUEST_CODE);
                break;
            case R.id.start_service:
                estimate();
                break;
        }
    }

    /** Checks the form in order, showing the first thing missing, then asks for the fare. */
    private void estimate() {
        // Read before the checks, so a missing adapter and an unselected car both count as no car
        // type.
        Service service = adapter == null ? null : adapter.getSelectedService();
        // Only the latitude keys are checked; the longitudes and addresses are copied from the map
        // as they are.
        if (!RIDE_REQUEST.containsKey("s_latitude") || !RIDE_REQUEST.containsKey("d_latitude")) {
            Toast.makeText(this, R.string.please_select_pickup_and_destination, Toast.LENGTH_SHORT).show();
        } else if (leaveOn.getText().toString().isEmpty() || leaveOnTime.getText().toString().isEmpty()) {
            Toast.makeText(this, R.string.please_select_leave_on, Toast.LENGTH_SHORT).show();
        } else if (roundTrip.isChecked() && (returnBy.getText().toString().isEmpty()
                || returnByTime.getText().toString().isEmpty())) {
            Toast.makeText(this, R.string.please_select_return_by, Toast.LENGTH_SHORT).show();
        } else if (service == null) {
            Toast.makeText(this, R.string.please_select_car_type, Toast.LENGTH_SHORT).show();
        } else {
            request = new HashMap<>();
            request.put("s_latitude", RIDE_REQUEST.get("s_latitude"));
            request.put("s_longitude", RIDE_REQUEST.get("s_longitude"));
            request.put("s_address", RIDE_REQUEST.get("s_address"));
            request.put("d_latitude", RIDE_REQUEST.get("d_latitude"));
            request.put("d_longitude", RIDE_REQUEST.get("d_longitude"));
            request.put("d_address", RIDE_REQUEST.get("d_address"));
            request.put("service_type", service.getId());
            request.put("service_required", "outstation");
            request.put("day", oneWay.isChecked() ? "oneway" : "round");
            // The leave value is the date label and the time label joined by a single space.
            request.put("leave", leaveOn.getText() + " " + leaveOnTime.getText());
            if (roundTrip.isChecked()) {
                // Only a round trip sends a return value, built the same way from the return
                // labels.
                request.put("return", returnBy.getText() + " " + returnByTime.getText());
            }
            // Without a chosen mode the request sends "CASH", matching the cash label shown in
            // initView.
            request.put("payment_mode", RIDE_REQUEST.containsKey("payment_mode") ? RIDE_REQUEST.get("payment_mode") : "CASH");
            if (RIDE_REQUEST.containsKey("card_id")) {
                request.put("card_id", RIDE_REQUEST.get("card_id"));
            }
            // The wallet flag goes as the number 1 or 0, not as a boolean.
            request.put("use_wallet", useWallet.isChecked() ? 1 : 0);
            presenter.estimateFare(request);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the map and the labels unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE) {
            showAddresses();
        } else if (requestCode == PAYMENT_REQUEST_CODE && data != null) {
            RIDE_REQUEST.put("payment_mode", data.getStringExtra("payment_mode"));
            // Only CARD stores a card id; any other mode removes it, so a later estimate sends no
            // card id.
            if ("CARD".equals(data.getStringExtra("payment_mode"))) {
                RIDE_REQUEST.put("card_id", data.getStringExtra("card_id"));
                RIDE_REQUEST.put("card_last_four", data.getStringExtra("card_last_four"));
            } else {
                RIDE_REQUEST.remove("card_id");
            }
            // The label shows the raw mode string the payment screen returned.
            paymentType.setText(data.getStringExtra("payment_mode"));
        }
    }

    @Override
    public void onSuccess(EstimateFare estimateFare) {
        // The fare is known to the server now: the rider confirms before the request goes out.
        new AlertDialog.Builder(this)
                .setMessage(R.string.confirm_outstation_request)
                .setPositiveButton(R.string.confirm, (dialog, which) -> presenter.sendRequest(request))
                .setNegativeButton(R.string.cancel, CancelDialogListener.INSTANCE)
                .show();
    }

    @Override
    public void onSuccessRequest(Object jsonObject) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.new_outstation_request_created)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new BookingExitListener(this))
                .show();
    }

    @Override
    public void onSuccess(ServiceAdapterSingle adapterSingle) {
        // Kept so that estimate can read the selected service from it.
        adapter = adapterSingle;
        carTypeRv.setAdapter(adapterSingle);
    }
}
