package com.ixtavel.user.ui.fragment.book_ride;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.bookride.callbacks.DismissDialogListener;
import app.util.TextBuilderUtils;

import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.base.BaseFragment;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.EstimateFare;
import com.ixtavel.user.data.network.model.Service;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.fragment.schedule.ScheduleFragment;
import com.ixtavel.user.ui.fragment.service.CouponFragment;

import java.util.HashMap;
import java.util.Locale;

import retrofit2.HttpException;

/**
 * Book a ride with a fare estimate (php backend): shows the estimated fare, the time, the surge,
 * the car model and its minimum fare, offers the wallet when it has money, and sends the ride
 * request now or opens the schedule step.
 */
public class BookRideFragment extends BaseFragment implements BookRideIView {

    public Button scheduleRide;
    public Button rideNow;
    public TextView estimatedFare;
    public TextView surgeValue;
    public TextView eta;
    public TextView model;
    public CheckBox useWallet;
    public LinearLayout lnrWallet;
    public TextView lblNonGeoPrice;
    public LinearLayout lnrNonGeoPrice;
    public TextView lblMinFare;
    public TextView coupon;

    /** The estimate of the trip in BaseActivity.RIDE_REQUEST, handed over before this fragment is shown. */
    public static EstimateFare ESTIMATE = new EstimateFare();
    /** The car type the estimate is for. */
    public static Service SERVICE = new Service();

    private BookRidePresenter<BookRideFragment> presenter = new BookRidePresenter<>();

    public BookRideFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_ride;
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme;
    }

    @Override
    public View initView(View root) {
        ButterKnife.bind(this, root);
        presenter.attachView(this);
        if (ESTIMATE.getEstimatedFare() != null) {
            estimatedFare.setText(price(ESTIMATE.getEstimatedFare()));
        }
        eta.setText(ESTIMATE.getTime());
        // The surge line shows only when surge pricing applies.
        boolean surge = ESTIMATE.getSurge() != null && ESTIMATE.getSurge() == 1;
        surgeValue.setText(ESTIMATE.getSurgeValue());
        surgeValue.setVisibility(surge ? View.VISIBLE : View.GONE);
        // The base price is the fare before taxes and surge.
        if (ESTIMATE.getBasePrice() != null) {
            lblNonGeoPrice.setText(price(ESTIMATE.getBasePrice()));
            lnrNonGeoPrice.setVisibility(View.VISIBLE);
        } else {
            lnrNonGeoPrice.setVisibility(View.GONE);
        }
        model.setText(SERVICE.getName());
        if (SERVICE.getFixed() != null) {
            lblMinFare.setText(price(SERVICE.getFixed()));
        }
        // The wallet is offered only when it holds money.
        boolean hasWallet = ESTIMATE.getWalletBalance() != null && ESTIMATE.getWalletBalance() > 0;
        lnrWallet.setVisibility(hasWallet ? View.VISIBLE : View.GONE);
        useWallet.setChecked(false);
        if (SharedHelper.getBoolKey(getContext(), "got_coupon", false)) {
            coupon.setText(SharedHelper.getKey(getContext(), "promo_code_name", getString(R.string.coupon)));
        } else {
            coupon.setText(R.string.coupon);
        }
        return root;
    }

    private static String price(Double value) {
        return String.format(Locale.GERMAN, "$%,d", (int) Math.ceil(value));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ride_now:
                HashMap<String, Object> request = new HashMap<>(BaseActivity.RIDE_REQUEST);
                if (SERVICE.getId() != null) {
                    request.put("service_type", SERVICE.getId());
                }
                if (ESTIMATE.getDistance() != null) {
                    request.put("distance", ESTIMATE.getDistance());
                }
                request.put("use_wallet", useWallet.isChecked() ? 1 : 0);
                presenter.rideNow(request);
                break;
            case R.id.schedule_ride:
                ((MainActivity) activity()).changeFragment(new ScheduleFragment());
                break;
            case R.id.coupon:
                ((MainActivity) activity()).changeFragment(new CouponFragment());
                break;
            case R.id.peek_hour_charges:
                new AlertDialog.Builder(activity())
                        .setMessage(getString(R.string.peak_hour_charges_message, ESTIMATE.getSurgeValue() == null ? "" : ESTIMATE.getSurgeValue()))
                        .setPositiveButton(R.string.ok, DismissDialogListener.INSTANCE)
                        .show();
                break;
        }
    }

    @Override
    public void onSuccess(Object object) {
        // The new request is picked up by the main screen's status polling; the rider goes back to
        // the map.
        if (getActivity() != null) getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            FirebaseCrashlytics crashlytics = TextBuilderUtils.setCrashKey("screen", "BookRideFragment");
            TextBuilderUtils.reportHttpError((HttpException) e, crashlytics, "url", e);
        }
        Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
