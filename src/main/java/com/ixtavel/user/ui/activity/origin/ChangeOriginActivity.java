/*
 * Lets the user move a trip's pickup point on a map, within 400 meters of the origin passed in the
 * intent extras. initView reads the origin, the address and a stored count of past changes;
 * onMapReady styles the map, centers it on the origin and draws the allowed circle. Each camera
 * stop after the first starts an address lookup for the camera position on a background runnable.
 * Positions that are accepted replace newOrigin and newAddress, while rejected ones send the
 * camera back to newOrigin. Tapping accept posts the new point through ChangeOriginPresenter, and
 * onSuccess raises the count and finishes with RESULT_OK.
 */
package com.ixtavel.user.ui.activity.origin;

import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.origin.address.ChangeOriginAddressRunnable;
import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.Datum;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.HttpException;

public class ChangeOriginActivity extends BaseActivity implements ChangeOriginIView, OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraMoveStartedListener {
    /**
     * maximum distance in meters the origin may be moved from the original one
     */
    private static final double MAX_ORIGIN_DISTANCE_CHANGE = 400;
    public static final int NEW_ORIGIN_ACTIVITY = 193;
    /**
     * origin stays the fixed center from the intent; newOrigin starts equal to it and tracks the
     * last accepted point, which is also where a rejected move snaps back to.
     */
    private LatLng origin;
    private LatLng newOrigin;
    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Created with the activity and attached to it in initView, before any request can be made.
     */
    private ChangeOriginPresenter<ChangeOriginActivity> presenter = new ChangeOriginPresenter<>();
    @BindView(R.id.source)
    public TextView sourceTextview;
    private String address;
    private String newAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_origin;
    }


    /**
     * calculate the distance of 2 coordinates in meters.
     */
    private double haversine(LatLng initial, LatLng finalLoc) {
        double lat1 = initial.latitude;
        double lat2 = finalLoc.latitude;
        double lon1 = initial.longitude;
        double lon2 = finalLoc.longitude;
        // R is the earth radius in kilometers, so d is in kilometers and the return converts it to
        // meters; a move of 0.0036 degrees of latitude gives about 0.4007 km, so 400.7 m, just
        // over the 400 m limit.
        double R = 6378;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        lat1 = Math.toRadians(lat1);
        lat2 = Math.toRadians(lat2);
        double a = Math.sin(dLat / 2)
                * Math.sin(dLat / 2) + Math.sin(dLon / 2)
                * Math.sin(dLon / 2) * Math.cos(lat1) * Math.cos(lat2);
        double c = 2 * Math.asin(Math.sqrt(a));

        double d = R * c;
        // The formatted whole numbers feed only the log line; the returned distance is not
        // rounded.
        DecimalFormat form = new DecimalFormat("####");
        String km = form.format(d / 1);
        String km1 = form.format(d % 1000);
        int val = Integer.valueOf(km);
        int val1 = Integer.valueOf(km1);
        Log.i("Radius Value", "" + d + "   KM  " + val + " Meter   " + val1);
        return d * 1000;
    }

    private void logFirebaseMapEvent(String api_response, boolean response) {

        // Events are logged only once a user id is stored; the caller supplies the event name, and
        // success carries the boolean.
        if (SharedHelper.getKey(this, "user_id") != null) {

            String id_user = SharedHelper.getKey(this, "user_id");
            // The timestamp uses device local time and carries no zone.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            String formattedDate = df.format(Calendar.getInstance().getTime());
            Bundle bundle = new Bundle();
            bundle.putString("app", "user");
            bundle.putString("platform", "android");
            bundle.putString("time", formattedDate);
            bundle.putString("screen", "ChangeOriginActivity");
            bundle.putString("id_user", id_user);
            bundle.putBoolean("success", response);
            mFirebaseAnalytics.logEvent(api_response, bundle);

        }
    }

    /**
     * accept the new origin only when it lies within the allowed distance of the original one,
     * otherwise move the camera back to the last accepted origin
     */
    private boolean relocating;
    private long mLastFunCall;

    private void relocateNewOrigin(String newAddr, final LatLng newLoc) {
        // While a snap-back animation is running, incoming lookups are ignored; onCameraIdle
        // clears the flag once the camera stops.
        if (relocating)
            return;
        mLastFunCall = SystemClock.elapsedRealtime();
        // Without intent extras origin stays null, and no position is judged.
        if (origin == null || newLoc == null)
            return;
        double newDistance = haversine(origin, newLoc);
        // Distance is always measured from the fixed origin, not from the last accepted point, so
        // a series of small moves cannot walk outside the circle.
        if (newDistance > MAX_ORIGIN_DISTANCE_CHANGE) {
            relocating = true;
            Toast.makeText(this, getString(R.string.outside_geofencing), Toast.LENGTH_LONG).show();
            // animateCamera returns at once; relocating stays true until the next onCameraIdle.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(newOrigin, MvpApplication.DEFAULT_ZOOM));
        } else {
            setLocationText(newAddr, newLoc);
        }
    }

    private void setLocationText(String newAddr, final LatLng newLoc) {
        // If either value is null, the displayed and stored address and point are left unchanged.
        if (newAddr == null || newLoc == null)
            return;
        sourceTextview.setText(newAddr);
        newAddress = newAddr;
        newOrigin = newLoc;
    }

    /**
     * Judges the camera's current center, so newAddr should describe that spot; a null address
     * does nothing.
     */
    public void relocateToCameraCenter(String newAddr) {
        if (newAddr != null) {
            CameraPosition sCameraPosition = googleMap.getCameraPosition();
            relocateNewOrigin(newAddr, sCameraPosition.target);
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        presenter.attachView(this);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // A stored count above 1 means at least two changes have already succeeded, so the screen
        // closes; finish does not return, so the rest of this method still runs.
        if (SharedHelper.getIntKey(this, "change_origin_times") > 1) {
            Toast.makeText(this, getString(R.string.you_can_only_change_the_origin_twice_per_trip), Toast.LENGTH_SHORT).show();
            finish();
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing coordinates default to 0.0 each, which puts the origin at latitude 0,
            // longitude 0.
            origin = new LatLng(bundle.getDouble("origin_latitude", 0.0), bundle.getDouble("origin_longitude", 0.0));
            newOrigin = origin;
            address = bundle.getString("origin_address", "");
            newAddress = address;
            sourceTextview.setText(address);
        }
    }

    /**
     * Skips the first camera idle, so settling on the initial position does not start an address
     * lookup.
     */
    private boolean isEnableIdle = false;

    @Override
    public void onCameraIdle() {
        try {
            CameraPosition cameraPosition = googleMap.getCameraPosition();
            // AsyncTask.execute runs the runnable on AsyncTask's serial background executor, so
            // lookups for successive camera stops run one after another.
            if (isEnableIdle)
                AsyncTask.execute(new ChangeOriginAddressRunnable(this, cameraPosition));
            isEnableIdle = true;
            // Clearing relocating here ends the snap-back guard set in relocateNewOrigin.
            relocating = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCameraMove() {

    }

    @Override
    public void onCameraMoveStarted(int reason) {

    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        // Only HTTP errors are reported to Crashlytics with the screen key; every error then
        // closes the screen without setting a result.
        if (e instanceof HttpException) {
            FirebaseCrashlytics crashlytics = TextBuilderUtils.setCrashKey("screen", "ChangeOriginActivity");
            TextBuilderUtils.reportHttpError((HttpException) e, crashlytics, "url", e);
        }
        finish();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            Calendar c = Calendar.getInstance();
            int timeOfDay = c.get(Calendar.HOUR_OF_DAY);
            int map_style;
            // Hours 7 through 17 get the day style; at 06:59 or 18:00 the hour is 6 or 18, so the
            // night style applies.
            if ((timeOfDay > 6) && (timeOfDay < 18)) {
                //7 am to 6 pm
                map_style = R.raw.day_style_map;
            } else {
                //6 pm to 7 am
                map_style = R.raw.night_style_map;

            }
            // The map success event is logged before the style loads, so it is sent even if the
            // style lookup then fails.
            logFirebaseMapEvent("api_maps", true);
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, map_style));
            this.googleMap = googleMap;
            this.googleMap.setOnCameraIdleListener(this);
            this.googleMap.setOnCameraMoveStartedListener(this);
            this.googleMap.setOnCameraMoveListener(this);
            if (origin != null) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(origin, MvpApplication.DEFAULT_ZOOM));
                Dot dot = new Dot();
                // The circle's outline repeats a 5-pixel gap followed by a dot.
                List<PatternItem> pattern = Arrays.asList(new Gap(5), dot);
                CircleOptions circleOptions1 = new CircleOptions()
                        .center(origin)
                        .radius(MAX_ORIGIN_DISTANCE_CHANGE)
                        .strokeColor(ContextCompat.getColor(this, R.color.colorAccent))
                        .strokeWidth(10)
                        .strokePattern(pattern);
                googleMap.addCircle(circleOptions1);
            }
        } catch (Resources.NotFoundException e) {
            Log.d("Map:Style", "Can't find style. Error: ");
        }
    }

    @Override
    public void onSuccess(Object data) {
        // A negative stored count restarts at 1; otherwise it grows by one, so 1 becomes 2, after
        // which initView refuses further changes.
        Integer val = SharedHelper.getIntKey(this, "change_origin_times");
        if (val < 0)
            SharedHelper.putKey(this, "change_origin_times", Integer.valueOf(1));
        else
            SharedHelper.putKey(this, "change_origin_times", Integer.valueOf(val + 1));
        // The result intent is empty; the caller learns only that the change succeeded.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @OnClick({R.id.back_button, R.id.relativelayout_acceptorigin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.relativelayout_acceptorigin:
                // DATUM comes from outside this class; if it or newOrigin is null, the tap sends
                // nothing.
                Datum datum = DATUM;
                if (datum != null && newOrigin != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("s_longitude", newOrigin.longitude);
                    params.put("s_latitude", newOrigin.latitude);
                    params.put("s_address", newAddress);
                    // The datum's id, as text, is the trip id for the update; the body holds the
                    // last accepted point and address, which are still the original ones if no
                    // move was accepted.
                    presenter.updateOrigin(datum.getId().toString(), params);
                }
                break;
        }
    }
}
