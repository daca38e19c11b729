/*
 * Decodes the ride from the intent extra with Gson and fills the booking, schedule, address,
 * payment, driver and route-map views. When the extra is missing or decodes to null, the views
 * keep their layout defaults and every click is ignored. Cancelling asks for confirmation, then
 * sends the ride id with a fixed reason through the presenter, and on success the screen returns
 * RESULT_OK and finishes. Calling opens the dialer with the driver's number.
 */
package com.ixtavel.user.ui.activity.upcoming_trip_detail;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.ui.upcomingtrip.callbacks.CancelClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.network.APIClient;
import com.ixtavel.user.data.network.model.Datum;
import com.ixtavel.user.data.network.model.Provider;
import com.ixtavel.user.ui.fragment.upcoming_trip.UpcomingTripFragment;
import com.ixtavel.user.ui.fragment.upcoming_trip.UpcomingTripIView;
import com.ixtavel.user.ui.fragment.upcoming_trip.UpcomingTripPresenter;

import java.util.HashMap;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One scheduled ride, handed over as JSON under "selected_datum" by the upcoming-trips list. The
 * ride can be cancelled here (the list then reloads) and its driver called.
 */
public class UpcomingTripDetailActivity extends BaseActivity implements UpcomingTripIView {

    @BindView(R.id.static_map)
    public ImageView staticMap;
    @BindView(R.id.booking_id)
    public TextView bookingId;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.rating)
    public RatingBar rating;
    @BindView(R.id.avatar)
    public CircleImageView avatar;
    @BindView(R.id.schedule_at)
    public TextView scheduleAt;
    @BindView(R.id.source)
    public TextView source;
    @BindView(R.id.destination)
    public TextView destination;
    @BindView(R.id.payment_mode)
    public TextView paymentMode;
    @BindView(R.id.cancel)
    public Button cancel;
    @BindView(R.id.call)
    public Button call;
    /**
     * Stays null unless the extra decodes. Both onViewClicked and initView check it before use.
     */
    private Datum datum;
    /**
     * The presenter type comes from the upcoming-trip fragment package, which is why this view
     * also implements the list callback onSuccess(List).
     */
    private UpcomingTripPresenter<UpcomingTripDetailActivity> presenter = new UpcomingTripPresenter<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_upcoming_trip_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The view is attached before any cancel can be sent.
        presenter.attachView(this);
        String json = getIntent().getStringExtra("selected_datum");
        if (json != null) {
            datum = new Gson().fromJson(json, Datum.class);
        }
        if (datum == null) {
            return;
        }
        bookingId.setText(datum.getBookingId());
        // Formatting is delegated to the list fragment, so the detail screen shows the same date
        // format as the list.
        scheduleAt.setText(UpcomingTripFragment.formatScheduleAt(datum.getScheduleAt()));
        source.setText(datum.getSAddress());
        destination.setText(datum.getDAddress());
        if (datum.getPaymentMode() != null) {
            // "cash" in any case becomes the localized word. Other modes, such as "CARD", are
            // shown as received.
            paymentMode.setText(datum.getPaymentMode().equalsIgnoreCase("cash")
                    ? getString(R.string.cash) : datum.getPaymentMode());
        }

        // A driver may not be assigned yet; then the driver views keep their layout defaults and
        // there is nobody to call.
        Provider provider = datum.getProvider();
        if (provider != null) {
            name.setText(String.format("%s %s", provider.getFirstName(), provider.getLastName()));
            if (provider.getRating() != null) {
                try {
                    // A rating of "4.5" becomes 4.5 stars. A non-numeric value leaves the bar at
                    // its default.
                    rating.setRating(Float.parseFloat(provider.getRating()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The user drawable is shown while the avatar loads and whenever it fails.
            Glide.with(activity()).load(provider.getAvatar())
                    .apply(RequestOptions.placeholderOf(R.drawable.user).dontAnimate().error(R.drawable.user))
                    .into(avatar);
        } else {
            // There is no driver to call, so the button is hidden.
            call.setVisibility(View.GONE);
        }

        // Same static route image as the past trips; without the key or coordinates the
        // placeholder stays.
        if (datum.getSLatitude() != null && datum.getSLongitude() != null
                && datum.getDLatitude() != null && datum.getDLongitude() != null) {
            try {
                // The static map key is read from the manifest meta-data. Any failure in this
                // block, for example missing meta-data, is caught below, and the placeholder
                // stays.
                ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                String apiKey = "apiKey=" + (String) ai.metaData.get("here_public_key_for_static");
                String waypoint0 = "waypoint0=" + datum.getSLatitude() + "," + datum.getSLongitude();
                String waypoint1 = "waypoint1=" + datum.getDLatitude() + "," + datum.getDLongitude();
                // The URL is the base address, then the key, a fixed 600 by 300 size, and the two
                // waypoints, each written as "latitude,longitude".
                String mapUrl = APIClient.url("https://image.maps.ls.hereapi.com/mia/1.6/routing?")
                        + apiKey + "&w=600&h=300&" + waypoint0 + "&" + waypoint1;
                Glide.with(activity()).load(mapUrl)
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_launcher_background).dontAnimate().error(R.drawable.ic_launcher_background))
                        .into(staticMap);
            } catch (Exception e) {
                // The map preview is optional.
            }
        }
    }

    @OnClick({R.id.cancel, R.id.call})
    public void onViewClicked(View view) {
        // Both buttons depend on the decoded ride, so with none they do nothing.
        if (datum == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.cancel:
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.cancel_scheduled_ride_question))
                        .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                            HashMap<String, Object> map = new HashMap<>();
                            // The server is given the ride id plus a fixed reason string, and the
                            // rider is never asked for a reason.
                            map.put("request_id", datum.getId());
                            map.put("cancel_reason", getString(R.string.change_of_plans));
                            // The loading indicator shown here is hidden in the success callbacks.
                            showLoading();
                            presenter.cancelRequest(map);
                        })
                        .setNegativeButton(getString(R.string.no), CancelClickListener.INSTANCE)
                        .show();
                break;
            case R.id.call:
                // The dialer opens only when both the driver and the driver's number are present.
                if (datum.getProvider() != null && datum.getProvider().getMobile() != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only fills in the number in the dialer. The user still has to
                    // place the call.
                    intent.setData(Uri.parse("tel:" + datum.getProvider().getMobile()));
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onSuccess(List<Datum> trip) {
        // Required by the presenter's view interface, and here it only ends the loading state.
        hideLoading();
    }

    /**
     * The ride was cancelled: the list that opened this screen reloads.
     */
    @Override
    public void onSuccess(Object object) {
        hideLoading();
        // The upcoming-trips list checks for RESULT_OK before it reloads.
        setResult(RESULT_OK);
        finish();
    }
}
