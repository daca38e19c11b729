/*
 * Pickup and payment choices live in the inherited RIDE_REQUEST map, and showSource rereads it
 * after the location picker returns. A separate request map is built only when the rider asks for
 * a fare. initView loads the services, and onSuccess(List) fills the car types and the package
 * spinner. The start button runs estimate, whose fare answer opens a confirmation dialog.
 * Confirming sends that same request map, and onSuccessRequest closes the screen once the server
 * has created the rental.
 */
package com.ixtavel.user.ui.activity.rental;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.network.model.EstimateFare;
import com.ixtavel.user.data.network.model.RentalHourPackage;
import com.ixtavel.user.data.network.model.Service;
import com.ixtavel.user.ui.activity.location_pick.LocationBaseActivity;
import com.ixtavel.user.ui.activity.payment.PaymentActivity;
import com.ixtavel.user.ui.adapter.ServiceAdapterSingle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rents a car by the hour: the pickup, the car type, one of its hour packages and the payment.
 * The fare is estimated first and the request is sent once the rider confirms it.
 */
public class RentalActivity extends BaseActivity implements RentBookingIView {

    /** Request code of the location picker started for the pickup. */
    private static final int REQUEST_CODE = 3;
    /** Request code of the payment picker, as in the ride request screen. */
    private static final int PAYMENT_REQUEST_CODE = 12;

    public TextView source;
    public Spinner rental;
    public RecyclerView carTypeRv;
    public TextView paymentType;
    public CheckBox useWallet;

    private final RentBookingPresenter<RentalActivity> presenter = new RentBookingPresenter<>();
    private ServiceAdapterSingle adapter;
    private HashMap<String, Object> request;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rental;
    }

    @Override
    public void initView() {
        // Binding runs before any of the view fields below is touched.
        ButterKnife.bind(this);
        // The view is attached before services is called, so the answer has somewhere to go.
        presenter.attachView(this);
        carTypeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        showSource();
        // With no mode chosen, the label shows the localized cash string, while estimate sends
        // "CASH" for the same case.
        paymentType.setText(String.valueOf(RIDE_REQUEST.containsKey("payment_mode")
                ? RIDE_REQUEST.get("payment_mode") : getString(R.string.cash)));
        // The car types arrive in onSuccess(List<Service>).
        presenter.services();
    }

    private void showSource() {
        if (RIDE_REQUEST.containsKey("s_address")) {
            source.setText(String.valueOf(RIDE_REQUEST.get("s_address")));
        }
    }

    /**
     * Fills the package spinner with the hour packages of the selected car type.
     */
    private void showPackages() {
        // Until the services load, the adapter is null, and the spinner gets an empty list.
        Service service = adapter == null ? null : adapter.getSelectedService();
        List<RentalHourPackage> packages = new ArrayList<>();
        if (service != null && service.getRentalHourPackage() != null) {
            packages.addAll(service.getRentalHourPackage());
        }
        // Each package is shown through its toString.
        ArrayAdapter<RentalHourPackage> packageAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, packages);
        packageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // A fresh adapter resets the spinner to its first package, or to no selection when the car
        // type has none.
        rental.setAdapter(packageAdapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.source:
                Intent intent = new Intent(this, LocationBaseActivity.class);
                intent.putExtra("fieldClicked", "pickupAddress");
                // The result comes back in onActivityResult under REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.payment_type:
                startActivityForResult(new Intent(this, PaymentActivity.class), PAYMENT_REQUEST_CODE);
                break;
            case R.id.start_service:
                estimate();
                break;
        }
    }

    /** Checks the form in order, showing the first thing missing, then asks for the fare. */
    private void estimate() {
        Service service = adapter == null ? null : adapter.getSelectedService();
        // This is null when the spinner is empty, for example for a car type without hour
        // packages.
        RentalHourPackage hourPackage = (RentalHourPackage) rental.getSelectedItem();
        // The checks run in a fixed order: pickup, then car type, then package. Only the first one
        // missing is reported, and the pickup counts as set once s_latitude is present.
        if (!RIDE_REQUEST.containsKey("s_latitude")) {
            Toast.makeText(this, R.string.enter_valid_pickup, Toast.LENGTH_SHORT).show();
        } else if (service == null) {
            Toast.makeText(this, R.string.please_select_car_type, Toast.LENGTH_SHORT).show();
        } else if (hourPackage == null) {
            Toast.makeText(this, R.string.please_select_rental_package, Toast.LENGTH_SHORT).show();
        } else {
            // The map is rebuilt on every estimate and kept in a field, so the confirm button
            // sends exactly what was estimated.
            request = new HashMap<>();
            request.put("s_latitude", RIDE_REQUEST.get("s_latitude"));
            request.put("s_longitude", RIDE_REQUEST.get("s_longitude"));
            request.put("s_address", RIDE_REQUEST.get("s_address"));
            request.put("service_type", service.getId());
            request.put("service_required", "rental");
            // The package's id is what goes under rental_hours.
            request.put("rental_hours", hourPackage.getId());
            request.put("payment_mode", RIDE_REQUEST.containsKey("payment_mode") ? RIDE_REQUEST.get("payment_mode") : "CASH");
            // card_id is added only when present. onActivityResult removes it when a non-card mode
            // is picked, so a cash rental carries no card.
            if (RIDE_REQUEST.containsKey("card_id")) {
                request.put("card_id", RIDE_REQUEST.get("card_id"));
            }
            // The wallet checkbox is sent as 1 or 0.
            request.put("use_wallet", useWallet.isChecked() ? 1 : 0);
            presenter.estimateFare(request);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the earlier choices untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE) {
            showSource();
        } else if (requestCode == PAYMENT_REQUEST_CODE && data != null) {
            RIDE_REQUEST.put("payment_mode", data.getStringExtra("payment_mode"));
            // The constant comes first, so a missing payment_mode extra compares as false instead
            // of throwing.
            if ("CARD".equals(data.getStringExtra("payment_mode"))) {
                RIDE_REQUEST.put("card_id", data.getStringExtra("card_id"));
                RIDE_REQUEST.put("card_last_four", data.getStringExtra("card_last_four"));
            } else {
                RIDE_REQUEST.remove("card_id");
            }
            // The raw mode string is shown, for example "CARD". Only the initial cash default is
            // localized.
            paymentType.setText(data.getStringExtra("payment_mode"));
        }
    }

    @Override
    public void onSuccess(List<Service> services) {
        // Each load replaces the adapter, and the observer below is registered on the new one.
        adapter = new ServiceAdapterSingle(this, services);
        // The adapter notifies on every car type tap, so the packages follow the selection.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showPackages();
            }
        });
        carTypeRv.setAdapter(adapter);
        // This is the first fill. Later car type taps refill the spinner through the observer.
        showPackages();
    }

    @Override
    public void onSuccess(EstimateFare estimateFare) {
        // The fare is known to the server now: the rider confirms before the request goes out.
        new AlertDialog.Builder(this)
                .setMessage(R.string.confirm_rental_request)
                .setPositiveButton(R.string.confirm, (dialog, which) -> presenter.sendRequest(request))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onSuccessRequest(Object updateProfileResponse) {
        // The dialog cannot be dismissed by back or an outside tap, so leaving the screen always
        // goes through OK.
        new AlertDialog.Builder(this)
                .setMessage(R.string.new_rental_request_created)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> finish())
                .show();
    }
}
