/*
 * Second tutorial screen: like the first, it shows a map styled by time of day at the last known
 * location and a countdown. Here the countdown is seven seconds, after which both accept buttons
 * are enabled. Clicking either accept button or the omit text sets RESULT_OK and finishes, which
 * the first screen uses to close as well. onMapReady arrives asynchronously and logs a maps
 * analytics event tagged with this screen when a user id is stored.
 */
package com.ixtavel.user.ui.activity.offertutorial;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class OfferTutorial2Activity extends BaseActivity implements OnMapReadyCallback {

    @BindView(R.id.omit_seconds_textview)
    public TextView omitSecondsTextview;
    @BindView(R.id.omit_textview)
    public TextView omitTextview;
    @BindView(R.id.button_accept1)
    public Button buttonAccept1;
    @BindView(R.id.button_accept2)
    public Button buttonAccept2;
    @BindView(R.id.linearlayout_timer)
    public LinearLayout linearlayoutTimer;

    /**
     * Seconds the timer runs before the timer row is hidden and both accept buttons are enabled.
     */
    private final long omitSeconds = 7;
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public int getLayoutId() {
        return R.layout.activity_offer_tutorial2;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The GoogleMap is delivered later to onMapReady; until then googleMap is null.
        mapFragment.getMapAsync(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        new CountDownTimer(omitSeconds * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // For example, 6400 ms left shows 6; %01d prints at least one digit.
                long s = (millisUntilFinished / 1000) % 60;
                omitSecondsTextview.setText(String.format("%01d", s));
            }

            public void onFinish() {
                linearlayoutTimer.setVisibility(View.GONE);
                buttonAccept1.setEnabled(true);
                buttonAccept2.setEnabled(true);
            }

        }.start();
    }

    @OnClick({R.id.omit_textview, R.id.button_accept1, R.id.button_accept2, R.id.framelayout_front})
    public void onViewClicked(View view) {
        // The omit text and both accept buttons all end the same way; the front frame matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.omit_textview:
            case R.id.button_accept1:
            case R.id.button_accept2:
                // RESULT_OK tells OfferTutorial1Activity, which started this screen with its
                // request code, to finish as well.
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            // Hours 7 to 17 use the day style; 18 through 6 use night.
            int style = (hour > 6 && hour < 18) ? R.raw.day_style_map : R.raw.night_style_map;

            // The event is skipped when no user id is stored; the time is formatted with the
            // device's default locale.
            if (SharedHelper.getKey(OfferTutorial2Activity.this, "user_id") != null) {
                String user_id = SharedHelper.getKey(OfferTutorial2Activity.this, "user_id");

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                Bundle params = new Bundle();
                params.putString("app", "user");
                params.putString("platform", "android");
                params.putString("time", sdf.format(c.getTime()));
                params.putString("screen", "OfferTutorial2Activity");
                params.putString("id_user", user_id);
                params.putBoolean("success", true);
                mFirebaseAnalytics.logEvent("api_maps", params);
            }

            // A missing raw style throws NotFoundException here, caught below, so the map is
            // neither stored nor moved.
            googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            OfferTutorial2Activity.this, style));

            this.googleMap = googleMap;
            // With no stored last known location, the camera is left as is.
            if (MvpApplication.mLastKnownLocation != null)
                this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(MvpApplication.mLastKnownLocation.getLatitude(), MvpApplication.mLastKnownLocation.getLongitude()), MvpApplication.DEFAULT_ZOOM));
        } catch (Resources.NotFoundException e) {
            Log.d("Map:Style", "Can't find style. Error: ");
        }
    }
}
