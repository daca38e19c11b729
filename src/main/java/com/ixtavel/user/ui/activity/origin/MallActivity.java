/*
 * Lets the user pick a pickup point on a map inside a stored geofence. initView reads the starting
 * point and address from the intent extras, and onMapReady centres the map there, adds the avatar
 * marker, and draws the fence polygon plus a pair of circles per exit from the JSON saved under
 * current_geo_fencing. A user drag disables the confirm button, and onCameraIdle then hands the
 * camera position to MallAddressRunnable; onAddressChanged, given an address, passes it with the
 * camera target to relocateNewOrigin. Inside the fence, a point that is not within 0.0001 degrees
 * of the selected exit on either axis is snapped to the nearest exit within 1000 m; otherwise the
 * address is kept as is. The relocating flag, set by a snap and cleared at the next camera idle,
 * stops address updates from starting another snap mid-animation, and confirming writes the point
 * into RIDE_REQUEST and finishes with RESULT_OK.
 */
package com.ixtavel.user.ui.activity.origin;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextBuilderUtils;
import app.origin.address.MallAddressRunnable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.Bitmaps;
import com.ixtavel.user.common.Utilities;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataExitPoint;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.maps.android.PolyUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the map's ready, idle, move-started and move callbacks, so all map events
 * arrive on these methods.
 */
public class MallActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener {

    public static final int MALL_ACTIVITY = 302;
    /**
     * Starts as SELECT_MALL in initView, and updateUILocationViews moves it to SELECT_EXIT.
     * Because of this, the first start_service click only refreshes the views, and a later click
     * commits the pickup.
     */
    public ExitState exitState;

    @BindView(R.id.mall_bottom_layout)
    public LinearLayout mallBottomLayout;
    @BindView(R.id.view_loading)
    public View viewLoading;
    @BindView(R.id.mall_title_layout)
    public LinearLayout mallTitleLayout;
    @BindView(R.id.mall_name_textview)
    public TextView mallNameTextview;
    @BindView(R.id.exits_recyclerview)
    public RecyclerView exitsRecyclerview;
    @BindView(R.id.start_service)
    public AppCompatButton startService;

    private GoogleMap googleMap;
    /**
     * False until the first camera idle, so the idle that follows the initial moveCamera in
     * onMapReady starts no address lookup.
     */
    private boolean isEnableIdle = false;
    private FirebaseAnalytics mFirebaseAnalytics;
    private LatLng origin;
    private LatLng newOrigin;
    private Marker newOriginMarker;
    private String address;
    private String newAddress;
    private String mallName;
    private ExitsAdapter exitsAdapter;
    private List<DataExitPoint> exitPointsList;
    private DataExitPoint selectedExit;
    /**
     * True from the start of a snap animation until the next onCameraIdle. While it is set,
     * relocateNewOrigin returns at once and onAddressChanged leaves the loading state on.
     */
    private boolean relocating = false;
    private List<LatLng> polyPointsList;
    private long mLastFunCall = 0;
    /**
     * Only used as a divisor in the log line of haversine; with 1 the logged figure is the
     * kilometre distance rounded to an integer.
     */
    private static final double EXIT_CIRCLE_SIZE = 1;
    private SupportMapFragment mapFragment;

    /**
     * Static bridge that lets ExitViewHolder.onClick reach the private goToNearestExit.
     */
    public static void moveToNearestExit(MallActivity mallActivity, LatLng newOrigin) {
        mallActivity.goToNearestExit(newOrigin);
    }


    /**
     * Requires exitPointsList, selectedExit and googleMap to be set, which onMapReady does when
     * the geofence has at least one exit. Example: exits at 300 m and 120 m from latLng give
     * selectedExit = the second exit and index 1. On equal distances the strict less-than keeps
     * the earlier exit. If no exit is closer than 1000 m, the previous selection and its index are
     * kept, and the camera still flies to that exit.
     */
    private void goToNearestExit(LatLng latLng) {
        // Starting from the current selection keeps the list highlight on it when the loop finds
        // nothing under 1000 m.
        int selectedExitIndex = exitPointsList.indexOf(selectedExit);
        // Metres, because haversine returns metres.
        double minDis = 1000;
        int count = 0;
        for (DataExitPoint exitPoint : exitPointsList) {
            double dis = haversine(new LatLng(exitPoint.getLatitude(), exitPoint.getLongitude()), latLng);
            if (dis < minDis) {
                minDis = dis;
                selectedExit = exitPoint;
                selectedExitIndex = count;
            }
            count++;
        }

        // Set before the animation starts, so address updates that arrive while the camera flies
        // are ignored until onCameraIdle clears the flag.
        relocating = true;
        newOrigin = new LatLng(
                selectedExit.getLatitude(),
                selectedExit.getLongitude());
        if (exitsAdapter != null) {
            exitsAdapter.selectExit(selectedExitIndex);
            exitsRecyclerview.scrollToPosition(selectedExitIndex);
        }
        // The button stays disabled until onAddressChanged runs again while relocating is false.
        updateUIWithMovingMap(true);
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(newOrigin, MvpApplication.DEFAULT_ZOOM));
    }

    /**
     * Great-circle distance in metres on a sphere of radius 6378 km. Example: two points 0.001° of
     * latitude apart give 0.001 × π/180 ≈ 1.745e-5 rad, and × 6378 km ≈ 0.1113 km, returned as
     * about 111.3 m.
     */
    private double haversine(LatLng p1, LatLng p2) {
        int radius = 6378; // Earth's radius in km
        double latDistance = Math.toRadians(p2.latitude - p1.latitude);
        double lonDistance = Math.toRadians(p2.longitude - p1.longitude);

        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(p1.latitude)) * Math.cos(Math.toRadians(p2.latitude))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);

        // Central angle between the points, in radians.
        double c = 2 * Math.asin(Math.sqrt(a));
        double distance = radius * c; // in km
        // Formatting and logging only; the returned value does not depend on it.
        DecimalFormat precision = new DecimalFormat("####");
        Log.i("Radius Value", distance + "   KM  " + Integer.valueOf(precision.format(distance / EXIT_CIRCLE_SIZE))
        + " Meter   " + Integer.valueOf(precision.format(distance % 1000)));
        // convert to meters
        return distance * 1000;
    }

    /**
     * Does nothing unless a user_id is stored. The event name is the api argument, and the time is
     * local wall-clock time in ISO-like form without a zone offset.
     */
    private void logFirebaseMapEvent(String api, boolean success) {
        if (SharedHelper.getKey(MallActivity.this, "user_id") != null) {
            Date currentTime = Calendar.getInstance().getTime();
            String user_id = SharedHelper.getKey(MallActivity.this, "user_id");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            String geoCondeTime = sdf.format(currentTime);
            Bundle logDatas = new Bundle();
            logDatas.putString("app", "user");
            logDatas.putString("platform", "android");
            logDatas.putString("time", geoCondeTime);
            logDatas.putString("screen", "MallActivity");
            logDatas.putString("id_user", user_id);
            logDatas.putBoolean("success", success);

            mFirebaseAnalytics.logEvent(api, logDatas);
        }
    }

    /**
     * Does nothing unless origin, the fence polygon, latLng and selectedExit are all present.
     * Because of that, a fence without exits never triggers a snap or a text update from here.
     */
    private void relocateNewOrigin(String address, LatLng latLng) {
        if (relocating) {
            return;
        }

        // Records when the last call got past the relocating check.
        mLastFunCall = SystemClock.elapsedRealtime();
        if (origin != null && polyPointsList != null) {
            if(latLng != null && selectedExit != null){
                boolean isInside = PolyUtil.containsLocation(latLng.latitude, latLng.longitude, polyPointsList, false);
                if (isInside) {
                    double latDiff = Math.abs(latLng.latitude - selectedExit.getLatitude());
                    double lngDiff = Math.abs(latLng.longitude - selectedExit.getLongitude());
                    // Both axes must differ by more than 0.0001° (about 11 m of latitude) to snap.
                    // Example: with the exit at (10.0000, −70.0000), a target at (10.0005,
                    // −70.00005) has lngDiff 0.00005, so only the address text is updated.
                    if (latDiff > 0.0001 && lngDiff > 0.0001) {
                        goToNearestExit(latLng);
                    } else {
                        setLocationText(address, latLng);
                    }
                } else {
                    setLocationText(address, latLng);
                }
            }
        }
    }

    /**
     * Null address or point leaves the stored values and the views unchanged.
     */
    private void setLocationText(String address, LatLng latLng) {
        if (address != null && latLng != null) {
            newAddress = address;
            newOrigin = latLng;
            updateUILocationViews();
        }
    }

    /**
     * Requires newOrigin to be non-null. Without a stored polygon the point counts as outside.
     * Inside the polygon with an exit selected, the exit list is shown. Outside it, the plain
     * address is shown as the title.
     */
    private void updateUILocationViews() {
        boolean isInside = polyPointsList != null && PolyUtil.containsLocation(newOrigin.latitude, newOrigin.longitude, polyPointsList, false);
        // Every branch sets SELECT_EXIT, so after any call here the next start_service click takes
        // the commit branch of onViewClicked.
        if (isInside) {
            if (mallName != null) {
                mallNameTextview.setText(mallName);
            }

            if (selectedExit != null) {
                exitState = ExitState.SELECT_EXIT;
                mallTitleLayout.setVisibility(View.GONE);
                exitsRecyclerview.setVisibility(View.VISIBLE);
                startService.setText(getString(R.string.to_confirm_meeting_point));
            } else {
                exitState = ExitState.SELECT_EXIT;
                mallTitleLayout.setVisibility(View.VISIBLE);
                exitsRecyclerview.setVisibility(View.GONE);
                startService.setText(getString(R.string.Next));
            }
        } else {
            exitState = ExitState.SELECT_EXIT;
            // Outside the fence, the title shows the address instead of the mall name; a null
            // address keeps whatever text was there.
            if (newAddress != null) {
                mallNameTextview.setText(newAddress);
            }
            mallTitleLayout.setVisibility(View.VISIBLE);
            exitsRecyclerview.setVisibility(View.GONE);
            startService.setText(getString(R.string.to_confirm_meeting_point));
        }
    }

    /**
     * Gates the confirm button together with the loading indicator, so the button cannot be
     * pressed while the map is moving or a snap is in progress.
     */
    private void updateUIWithMovingMap(boolean isMoving) {
        if (isMoving) {
            viewLoading.setVisibility(View.VISIBLE);
            startService.setEnabled(false);
            startService.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gradientbutton_rounded_disabled));
        } else {
            // INVISIBLE, unlike GONE, keeps the loading view's space in the layout.
            viewLoading.setVisibility(View.INVISIBLE);
            startService.setEnabled(true);
            startService.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gradientbutton_rounded));
        }
    }

    /**
     * Requires googleMap, and uses the current camera target as the location for the address. A
     * null address is ignored, so the button stays disabled.
     */
    public void onAddressChanged(String address) {
        if (address != null) {
            relocateNewOrigin(address, googleMap.getCameraPosition().target);
            // Checked after relocateNewOrigin because that call may have just started a snap,
            // which must keep the button disabled.
            if (!relocating) {
                updateUIWithMovingMap(false);
            }
        }
    }

    /**
     * Binds the views, asks for the map, starts the loading animation and reads the starting
     * point. onMapReady depends on origin read here; without extras origin stays null, and the map
     * shows no marker, fence or exits.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The cast requires view_loading's background to be an AnimationDrawable.
        AnimationDrawable progressAnimation = (AnimationDrawable) viewLoading.getBackground();
        progressAnimation.setEnterFadeDuration(10);
        progressAnimation.setExitFadeDuration(300);
        progressAnimation.start();

        exitState = ExitState.SELECT_MALL;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys default to latitude and longitude 0 and an empty address. origin keeps
            // the passed point, while newOrigin is the one the user moves.
            origin = newOrigin = new LatLng(extras.getDouble("origin_latitude", 0), extras.getDouble("origin_longitude", 0));
            address = newAddress = extras.getString("origin_address", "");
        }
    }

    /**
     * Runs after every camera stop, including the end of a snap animation, which is why relocating
     * is cleared here.
     */
    @Override
    public void onCameraIdle() {
        try {
            CameraPosition cameraPosition = googleMap.getCameraPosition();
            // Runs the lookup off the main thread through AsyncTask's serial executor, so lookups
            // run one after another.
            if (isEnableIdle) {
                AsyncTask.execute(new MallAddressRunnable(this, cameraPosition));
            }
            isEnableIdle = true;
            relocating = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Before the avatar callback has added the marker, camera moves leave nothing to drag.
     */
    @Override
    public void onCameraMove() {
        if (origin != null && newOriginMarker != null) newOriginMarker.setPosition(googleMap.getCameraPosition().target);
    }

    /**
     * 1 is GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE, so only user drags disable the
     * button; the programmatic snap disables it itself.
     */
    @Override
    public void onCameraMoveStarted(int i) {
        if (i == 1) {
            updateUIWithMovingMap(true);
        }
    }

    /**
     * Must run before any snap or address handling, because those dereference googleMap. The
     * Resources.NotFoundException catch only covers a missing style resource.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            boolean success;
            int mapStyleID;
            Calendar calendar = Calendar.getInstance();
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            // The strict bounds give the day style for hours 7 to 17; at 6 and at 18 the night
            // style is used.
            if (6 < currentHour && currentHour < 18) {
                mapStyleID = R.raw.day_style_map;
            } else {
                mapStyleID = R.raw.night_style_map;
            }
            success = true;
            logFirebaseMapEvent("api_maps", success);
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, mapStyleID));
            // Stored only here; the other methods that touch the map rely on this field.
            this.googleMap = googleMap;
            googleMap.setOnCameraIdleListener(this);
            googleMap.setOnCameraMoveStartedListener(this);
            googleMap.setOnCameraMoveListener(this);
            // getMeasuredHeight is 0 if the bottom layout has not been measured yet, leaving no
            // bottom padding.
            googleMap.setPadding(0, 0, 0, mallBottomLayout.getMeasuredHeight());

            if (origin != null) {
                // This instant move ends in the first camera idle, which onCameraIdle skips.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(origin, MvpApplication.DEFAULT_ZOOM));

                String url = SharedHelper.getKey(this, "user_picture", "");
                showLoading();
                // The marker is placed at the original point; the drawable avatar is used when the
                // callback delivers no bitmap.
                Bitmaps.getBitmapMarkerFromURL(this, url, bitmap -> {
                    hideLoading();
                    if (bitmap != null) {
                        newOriginMarker = googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                .position(origin));
                    } else {
                        newOriginMarker = googleMap.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.upload_avatar))
                                .position(origin));
                    }
                });

                // Expects city_name, a ranges string holding a JSON array of lat/lng objects, and
                // a GeoFencingPoints array. A missing field throws JSONException, which is printed
                // and leaves whatever was already set, such as a drawn polygon with no exits.
                String currentGeoFencing = SharedHelper.getKey(this, "current_geo_fencing", "");
                if (!currentGeoFencing.isEmpty()) {
                    try {
                        final JSONObject geoFencing = new JSONObject(currentGeoFencing);
                        mallName = geoFencing.getString("city_name");
                        mallNameTextview.setText(mallName);

                        // ranges is JSON text inside a string, so it is parsed a second time
                        // below.
                        final String polyPoints = geoFencing.getString("ranges");
                        polyPointsList = new ArrayList<>();
                        PolygonOptions opt = new PolygonOptions();
                        opt.fillColor(0x220094FF);
                        opt.strokeColor(ContextCompat.getColor(this, R.color.colorAccent));

                        if (polyPoints != null) {
                            JSONArray mRanges = new JSONArray(polyPoints);
                            for (int i = 0; i < mRanges.length(); i++) {
                                JSONObject mRange = mRanges.getJSONObject(i);
                                // Read as strings and parsed, so numeric and quoted coordinates
                                // both work.
                                Object lat = mRange.get("lat").toString();
                                Object lng = mRange.get("lng").toString();
                                LatLng latLng = new LatLng(Double.parseDouble(lat.toString()), Double.parseDouble(lng.toString()));
                                opt.add(latLng);
                                polyPointsList.add(latLng);
                            }
                            googleMap.addPolygon(opt);
                        }

                        // The adapter and exitPointsList come from the same array in the same
                        // order, so an index in one is valid in the other; goToNearestExit relies
                        // on this for selectExit and scrollToPosition.
                        final JSONArray exitPoints = geoFencing.getJSONArray("GeoFencingPoints");
                        exitsAdapter = new ExitsAdapter(this, exitPoints);
                        exitsRecyclerview.setAdapter(exitsAdapter);
                        exitPointsList = new ArrayList<>();
                        for (int i = 0; i < exitPoints.length(); i++) {
                            JSONObject exit = exitPoints.getJSONObject(i);
                            JsonParser mJsonParser = new JsonParser();
                            /*JSON To Elements*/
                            JsonElement mJsonElement = mJsonParser.parse(exit.toString());
                            /*Convert JSON to Object Directly*/
                            Gson gson = new Gson();
                            DataExitPoint exitPoint = gson.fromJson(mJsonElement, DataExitPoint.class);
                            double lat = exitPoint.getLatitude();
                            double lng = exitPoint.getLongitude();

                            // CircleOptions.radius is in metres, so the dp-to-pixel value is used
                            // as metres, and the dots change on-screen size with zoom.
                            LatLng point = new LatLng(lat, lng);
                            exitPointsList.add(exitPoint);

                            // Instantiating CircleOptions to draw a circle at the exit point
                            CircleOptions circleOptions = new CircleOptions();
                            // Specifying the center of the circle
                            circleOptions.center(point);
                            // Radius of the circle
                            circleOptions.radius(Utilities.dpToPx(3, this));
                            // Fill color of the circle
                            circleOptions.fillColor(ContextCompat.getColor(this, R.color.white));
                            // Border color of the circle
                            circleOptions.strokeColor(ContextCompat.getColor(this, R.color.colorAccent));
                            // Border width of the circle
                            circleOptions.strokeWidth(10);
                            // Adding the circle to the GoogleMap
                            googleMap.addCircle(circleOptions);


                            // Instantiating CircleOptions to draw a circle at the exit point
                            circleOptions = new CircleOptions();
                            // Specifying the center of the circle
                            circleOptions.center(point);
                            // Radius of the circle
                            circleOptions.radius(Utilities.dpToPx(1, this));
                            // Fill color of the circle
                            circleOptions.fillColor(ContextCompat.getColor(this, R.color.colorAccent));
                            // Border width of the circle
                            circleOptions.strokeWidth(0);
                            // Adding the circle to the GoogleMap
                            googleMap.addCircle(circleOptions);
                        }
                        // Defaults the selection to the first exit. With no exits, selectedExit
                        // stays null and relocateNewOrigin skips all work.
                        if(exitPointsList.size() > 0) selectedExit = exitPointsList.get(0);
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Resources.NotFoundException e) {
            Log.d("Map:Style", "Can't find style. Error: ");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall;
    }

    /**
     * back_button finishes without setting a result.
     */
    @OnClick({R.id.start_service, R.id.back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;

            case R.id.start_service:
                // The first click after initView only shows the location views.
                if (exitState == MallActivity.ExitState.SELECT_MALL) {
                    updateUILocationViews();
                } else {
                    // The result intent carries no extras; the chosen point is passed only through
                    // RIDE_REQUEST.
                    Intent intent = new Intent();
                    // Requires newOrigin, which is null when the activity started without extras.
                    RIDE_REQUEST.put("s_address", newAddress);
                    RIDE_REQUEST.put("s_latitude", newOrigin.latitude);
                    RIDE_REQUEST.put("s_longitude", newOrigin.longitude);
                    if (selectedExit != null) {
                        RIDE_REQUEST.put("s_address_geo_fencing_id", selectedExit.getGeoFencingId());
                        RIDE_REQUEST.put("s_address_geo_fencing_point_id", selectedExit.getId());
                        // Example: mall "Central" and exit "Gate 2" give the address "Central -
                        // Gate 2", replacing the geocoded one.
                        if(mallName != null) RIDE_REQUEST.put("s_address", String.format("%s - %s", mallName, selectedExit.getName()));
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Screen step read by onViewClicked.
     */
    public enum ExitState {
        SELECT_MALL,
        SELECT_LEVEL,
        SELECT_EXIT
    }

    /**
     * Shows the exits straight from the geofence JSON and highlights one row, keeping positions
     * aligned with exitPointsList.
     */
    public class ExitsAdapter extends RecyclerView.Adapter<ExitsAdapter.ExitViewHolder> {
        private JSONArray list;
        /**
         * −1 means no row is highlighted.
         */
        private int lastCheckedPos = -1;
        private Context context;

        private ExitsAdapter(Context context, JSONArray list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getItemCount() {
            return list.length();
        }

        /**
         * A negative position passes the check and clears the highlight. Positions at or past the
         * end are ignored, and any change rebinds every row.
         */
        public void selectExit(int position){
            if(position < list.length()){
                lastCheckedPos = position;
                notifyDataSetChanged();
            }
        }

        @NonNull
        @Override
        public ExitViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View inflatedView = TextBuilderUtils.inflateView(viewGroup, R.layout.list_item_mall_exits, viewGroup, false);
            return new ExitViewHolder(inflatedView);
        }

        @Override
        public void onBindViewHolder(@NonNull ExitViewHolder holder, int i) {
            try {
                JSONObject exitObj = list.getJSONObject(i);
                if (exitObj != null) {
                    String level = exitObj.getString("level");
                    // A JSON null level reads as the string "null" and is blanked, which leaves a
                    // trailing space. A missing level key throws, so that row keeps its old text
                    // and colour.
                    level = level.equalsIgnoreCase("null") ? "" : level;
                    String exitName = exitObj.optString("name", "");
                    exitName += (" " + level);
                    holder.exitName.setText(exitName);
                }

                // Colour is set on every bind because recycled holders keep the previous row's
                // colour.
                if (i == lastCheckedPos) {
                    holder.exitName.setTextColor(context.getResources().getColor(R.color.blue));
                } else {
                    holder.exitName.setTextColor(context.getResources().getColor(R.color.colorSecondaryText));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Its itemView field hides ViewHolder.itemView and holds the item_view child, which is the
         * one that takes clicks.
         */
        public class ExitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private TextView exitName;
            private LinearLayout itemView;

            public ExitViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView.findViewById(R.id.item_view);
                exitName = itemView.findViewById(R.id.exit_name);
                this.itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                int pos = getAdapterPosition();
                // Guards against NO_POSITION (−1) and against positions past the end of the list.
                if (list != null && pos >= 0 && list.length() > pos) {
                    if (v.getId() == R.id.item_view) {
                        try {
                            JSONObject mExitJson = list.getJSONObject(pos);
                            double lat = mExitJson.getDouble("latitude");
                            double lng = mExitJson.getDouble("longitude");

                            LatLng latLng = new LatLng(lat, lng);
                            // Snaps to the exit nearest the tapped coordinates, which is the
                            // tapped exit at distance 0, unless an earlier exit has the same
                            // coordinates.
                            moveToNearestExit(MallActivity.this, latLng);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Set even when reading the coordinates failed, so the row is highlighted
                        // without the map moving.
                        lastCheckedPos = pos;
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
