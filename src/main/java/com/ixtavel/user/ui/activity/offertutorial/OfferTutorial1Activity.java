/*
 * First tutorial screen: it shows a map styled by time of day and centered on the last known
 * location, then counts down before enabling its button. From there it opens the second tutorial
 * screen for a result. When that screen returns RESULT_OK, this one passes RESULT_OK to its own
 * caller and closes too. onMapReady runs asynchronously after initView and also logs a maps
 * analytics event when a user id is stored.
 */
package com.ixtavel.user.ui.activity.offertutorial;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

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

public class OfferTutorial1Activity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Request code for the second tutorial screen; onActivityResult matches on it to recognise
     * that screen's result.
     */
    public static final int OFFER_TUTORIAL_ACTIVITY = 915;

    @BindView(R.id.omit_seconds_textview)
    public TextView omitSecondsTextview;
    @BindView(R.id.omit_textview)
    public TextView omitTextview;
    @BindView(R.id.update_button)
    public AppCompatButton updateButton;
    @BindView(R.id.linearlayout_timer)
    public LinearLayout linearlayoutTimer;

    /**
     * Countdown length in seconds before the timer row is hidden and the update button enabled.
     */
    private final long omitSeconds = 5;
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public int getLayoutId() {
        return R.layout.activity_offer_tutorial1;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        // Written at setup, before the user clicks anything, so the flag is false even if the user
        // backs out early.
        SharedHelper.putKey(this, "show_offer_tutorial", false);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady; googleMap stays null until then.
        mapFragment.getMapAsync(this);

        new CountDownTimer(omitSeconds * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated: 3200 ms remaining shows 3; the modulo has no
                // effect on counts under a minute.
                long s = (millisUntilFinished / 1000) % 60;
                omitSecondsTextview.setText(String.format("%01d", s));
            }

            @Override
            public void onFinish() {
                linearlayoutTimer.setVisibility(View.GONE);
                updateButton.setEnabled(true);
            }

        }.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case OFFER_TUTORIAL_ACTIVITY:
                // Only a success from the second screen closes this one; a cancel, such as
                // pressing back there, leaves this screen open.
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @OnClick({R.id.omit_textview, R.id.update_button, R.id.framelayout_front})
    public void onViewClicked(View view) {
        // The front frame is bound to this handler too but matches no case, so clicking it does
        // nothing.
        switch (view.getId()) {
            case R.id.omit_textview:
            case R.id.update_button:
                startActivityForResult(new Intent(this, OfferTutorial2Activity.class), OFFER_TUTORIAL_ACTIVITY);
                break;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            // The day style covers hours 7 through 17; hours 6 and 18 get the night style.
            int style = (hour > 6 && hour < 18) ? R.raw.day_style_map : R.raw.night_style_map;

            // The analytics event is sent only when a user id is stored, tagged with this screen's
            // name and the local formatted time.
            if (SharedHelper.getKey(this, "user_id") != null) {
                String user_id = SharedHelper.getKey(this, "user_id");

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                Bundle params = new Bundle();
                params.putString("app", "user");
                params.putString("platform", "android");
                params.putString("time", sdf.format(c.getTime()));
                params.putString("screen", "OfferTutorial1Activity");
                params.putString("id_user", user_id);
                params.putBoolean("success", true);
                mFirebaseAnalytics.logEvent("api_maps", params);
            }

            // Throws Resources.NotFoundException if the raw style is missing, which skips storing
            // the map and moving the camera; the event above is already logged by then.
            googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            this, style));

            this.googleMap = googleMap;

            // Centers on the app-wide last known location at the default zoom; with no location
            // the map keeps its initial camera.
            if (MvpApplication.mLastKnownLocation != null)
                this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(MvpApplication.mLastKnownLocation.getLatitude(), MvpApplication.mLastKnownLocation.getLongitude()), MvpApplication.DEFAULT_ZOOM));

        } catch (Resources.NotFoundException e) {
            Log.d("Map:Style", "Can't find style. Error: ");
        }
    }
}
