/*
 * Lets the user adjust a pickup point on a map and hands it back to the caller. initView reads the
 * starting coordinates and address from the intent extras. onMapReady centres the camera there,
 * draws a fixed marker for the old point, an avatar marker and a dotted line, and registers the
 * camera listeners. Dragging the map moves the avatar marker and redraws the line to the camera
 * centre; once the camera settles, an OriginAddressRunnable is run in the background with the
 * camera position, and onAddressResolved stores the address and point. The start button writes the
 * latest address and coordinates into RIDE_REQUEST and finishes with RESULT_OK.
 */
package com.ixtavel.user.ui.activity.origin;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import app.origin.address.OriginAddressRunnable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.Bitmaps;
import com.ixtavel.user.data.SharedHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class OriginActivity extends BaseActivity implements OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveListener,
        GoogleMap.OnCameraMoveStartedListener {


    public static final int ORIGIN_ACTIVITY = 918;
    @BindView(R.id.view_loading)
    public View viewLoading;
    @BindView(R.id.confirm_origin_title)
    public TextView confirmOriginTitle;
    @BindView(R.id.confirm_origin_desc)
    public TextView confirmOriginDesc;
    @BindView(R.id.address_origin)
    public TextView addressTextview;
    @BindView(R.id.confirm_origin_layout)
    public LinearLayout confirmOriginLayout;
    @BindView(R.id.start_service)
    public AppCompatButton startService;
    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;
    /**
     * Starts false and becomes true after the first idle event, so only idles after that one start
     * an address lookup.
     */
    private boolean isEnableIdle = false;
    /**
     * origin keeps the launch point for the fixed marker and the line's start, while newOrigin and
     * newAddress follow the user's choice and are what the start button submits.
     */
    private LatLng origin;
    private LatLng newOrigin;
    private Polyline dashLine;
    private Marker newOriginMarker;
    private String address;
    private String newAddress;


    /**
     * Updates the chosen point only when both the address and the location are non-null; origin
     * and address keep their launch values.
     */
    private void setLocationText(String address, LatLng location) {
        if (address != null && location != null) {
            addressTextview.setText(address);
            newAddress = address;
            newOrigin = location;
            relocateNewOrigin(location);
        }
    }


    /**
     * Toggles between the dragging state (loading view shown, hint title, description hidden, grey
     * address, start button disabled) and the confirm state, which reverses each of these.
     */
    private void updateUIWithMovingMap(boolean moving) {
        if (moving) {
            viewLoading.setVisibility(View.VISIBLE);
            confirmOriginTitle.setText(getString(R.string.pick_a_place_near_street_so_it_could_be_easier_to_find_the_meeting_point));
            confirmOriginDesc.setVisibility(View.GONE);
            addressTextview.setTextColor(ContextCompat.getColor(this, R.color.colorSecondaryText));
            startService.setEnabled(false);
            startService.setBackgroundDrawable(ContextCompat.getDrawable(OriginActivity.this, R.drawable.gradientbutton_rounded_disabled));
        } else {
            viewLoading.setVisibility(View.INVISIBLE);
            confirmOriginTitle.setText(getString(R.string.confirm_meeting_point));
            confirmOriginDesc.setVisibility(View.VISIBLE);
            startService.setEnabled(true);
            addressTextview.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryText));
            startService.setBackgroundDrawable(ContextCompat.getDrawable(OriginActivity.this, R.drawable.gradientbutton_rounded));
        }
    }

    // Receives the address resolved for the camera position once the map has stopped moving.
    public void onAddressResolved(String result, CameraPosition location) {
        // With a null result the screen stays in its dragging state, so the start button remains
        // disabled until a later lookup returns an address.
        if (result != null) {
            setLocationText(result, location.target);
            updateUIWithMovingMap(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_origin;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(OriginActivity.this);
        // The loading view's background must be an AnimationDrawable; it fades in over 10 ms and
        // out over 300 ms between frames.
        AnimationDrawable animationDrawable = (AnimationDrawable) viewLoading.getBackground();
        animationDrawable.setEnterFadeDuration(10);
        animationDrawable.setExitFadeDuration(300);
        animationDrawable.start();
        Bundle bundle = getIntent().getExtras();
        // Without extras, origin stays null, so onMapReady skips the camera move, markers and
        // line, and onCameraMove does nothing.
        if (bundle != null) {
            // Missing coordinates default to 0 and a missing address to an empty string.
            origin = new LatLng(bundle.getDouble("origin_latitude", 0), bundle.getDouble("origin_longitude", 0));
            newOrigin = origin;
            address = bundle.getString("origin_address", "");
            newAddress = address;
            addressTextview.setText(address);
        }
    }

    @OnClick({R.id.start_service, R.id.back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.start_service:
                // The returned Intent carries no extras; the chosen point reaches the caller
                // through the RIDE_REQUEST map instead.
                Intent intent = new Intent();
                RIDE_REQUEST.put("s_address", newAddress);
                RIDE_REQUEST.put("s_latitude", newOrigin.latitude);
                RIDE_REQUEST.put("s_longitude", newOrigin.longitude);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onCameraIdle() {
        try {
            CameraPosition cameraPosition = googleMap.getCameraPosition();
            // The first idle event (after the initial camera move) does not trigger a lookup.
            if (isEnableIdle)
                AsyncTask.execute(new OriginAddressRunnable(OriginActivity.this, cameraPosition));
            // Set after the lookup check so the idle that follows the initial moveCamera in
            // onMapReady is skipped.
            isEnableIdle = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCameraMove() {
        // newOriginMarker is only set once the avatar bitmap callback has run, so moves before
        // then leave the map unchanged.
        if (origin != null && newOriginMarker != null) {
            newOriginMarker.setPosition(googleMap.getCameraPosition().target);
            // The polyline is rebuilt on every move event: the old one is removed and a new one is
            // drawn from origin to the current camera centre.
            dashLine.remove();
            Dot dot = new Dot();
            List<PatternItem> patternItems = Arrays.asList(new Gap(5), dot);
            PolylineOptions polylineOptions = new PolylineOptions()
                    .color(ContextCompat.getColor(OriginActivity.this, R.color.colorAccent))
                    .pattern(patternItems)
                    .width(10)
                    .add(origin, googleMap.getCameraPosition().target);
            dashLine = googleMap.addPolyline(polylineOptions);
        }
    }

    @Override
    public void onCameraMoveStarted(int i) {
        // Only user gestures switch to the dragging state; programmatic moves such as the initial
        // moveCamera leave the start button enabled.
        if (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) updateUIWithMovingMap(true);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // Daytime covers hours 7 through 17: at hour 6 or 18 the night style is used, at 7 or
            // 17 the day style.
            boolean isDayLight = hour > 6 && hour < 18;
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(OriginActivity.this, isDayLight ? R.raw.day_style_map : R.raw.night_style_map));
            OriginActivity.this.googleMap = googleMap;
            googleMap.setOnCameraIdleListener(this);
            googleMap.setOnCameraMoveStartedListener(this);
            googleMap.setOnCameraMoveListener(this);
            // Bottom padding equal to the confirm panel's measured height shifts the camera
            // centre, and so the marker position, above the panel.
            googleMap.setPadding(0, 0, 0, confirmOriginLayout.getMeasuredHeight());
            if (origin != null) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(origin, MvpApplication.DEFAULT_ZOOM));
                // The avatar URL comes from shared preferences under "user_picture", defaulting to
                // an empty string.
                final String imgUrl = SharedHelper.getKey(this, "user_picture", "");

                showLoading();
                // While the bitmap loads, the loading indicator is shown; the avatar marker falls
                // back to the upload_avatar drawable when no bitmap is returned.
                Bitmaps.getBitmapMarkerFromURL(OriginActivity.this, imgUrl, bmp -> {
                    hideLoading();
                    if (bmp != null) {
                        newOriginMarker = googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bmp)).position(origin));
                    } else {
                        newOriginMarker = googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.upload_avatar)).position(origin));
                    }
                });

                // The old-origin marker is centred on its point and never moves, marking where the
                // pickup started.
                MarkerOptions marker_old = new MarkerOptions().anchor(0.5f, 0.5f)
                        .position(origin)
                        .rotation(0)
                        .snippet("oldOrigin")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_old_src));

                Dot dot = new Dot();
                List<PatternItem> patternItems = Arrays.asList(new Gap(5), dot);

                PolylineOptions polylineOptions = new PolylineOptions()
                        .color(ContextCompat.getColor(OriginActivity.this, R.color.colorAccent))
                        .pattern(patternItems)
                        .width(10)
                        .add(origin, googleMap.getCameraPosition().target);
                googleMap.addMarker(marker_old);
                dashLine = googleMap.addPolyline(polylineOptions);
            }
        } catch (Resources.NotFoundException e) {
            Log.d("Map:Style", "Can't find style. Error: ");
        }
    }

    private void relocateNewOrigin(LatLng location) {

    }
}
