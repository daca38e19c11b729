/*
 * Lets the user choose a pickup and a drop-off point in three ways: typing into two fields with
 * Places autocomplete, tapping a saved home or work address, or panning a map whose resting
 * position is looked up as an address. Results are written into the shared RIDE_REQUEST map under
 * temp_*, s_* and d_* keys. The accept button and the done menu item finish with RESULT_OK only
 * once the required keys are present. Control runs from initView, which binds views, creates
 * clients and listeners and asks the presenter for saved addresses, to onMapReady, which styles
 * the map, checks location permission and centres the camera on a stored temporary address or on
 * the device location. currentEditText names the field that setLocationText writes to, and
 * textWatcherEnabled is cleared around every programmatic setText so the watcher does not treat
 * that text as typing.
 */
package com.ixtavel.user.ui.activity.location_pick;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextBuilderUtils;
import app.locationpick.handlers.CameraIdleAddressRunnable;
import app.locationpick.handlers.PickSourceFocusListener;
import app.locationpick.handlers.PickDoneEditorActionListener;
import app.locationpick.handlers.PickDestinationFocusListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.RecyclerItemClickListener;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.AddressModel;
import com.ixtavel.user.data.network.model.AddressResponse;
import com.ixtavel.user.ui.adapter.PlacesAutoCompleteAdapter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.HttpException;

/**
 * Class used for creating the pickup and destination address.
 */

public class LocationPickActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationPickIView, RecyclerItemClickListener.OnItemClickListener {


    /**
     * Looked up in initView; calling getMapAsync on it leads to onMapReady.
     */
    public SupportMapFragment mapFragment;

    /**
     * Created in initView after Places.initialize and used for both autocomplete queries and place
     * detail fetches.
     */
    public PlacesClient placesClient;

    /**
     * Set in onMapReady and null before then, which updateLocationUI and
     * updateToSpecificLocationUI guard against.
     */
    public GoogleMap googleMap;

    /**
     * Supplies the last known device location read in getDeviceLocation.
     */
    private FusedLocationProviderClient mFusedLocationProviderClient;

    /**
     * Fallback camera target and country-lookup point, used when neither a device location nor a
     * stored pickup coordinate is available.
     */
    private final LatLng mDefaultLocation = new LatLng(4.639392, -74.064331);

    /**
     * False until the first onCameraIdle call. That first idle is skipped, so the initial camera
     * placement does not start an address lookup.
     */
    public boolean hasCameraIdled;

    /**
     * Created in initView and used only by logFirebaseMapEvent.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @BindView(R.id.source)
    public AppCompatEditText source;

    @BindView(R.id.destination)
    public AppCompatEditText destination;

    @BindView(R.id.source_desctextview)
    public TextView sourceDescTextview;


    @BindView(R.id.dd)
    public CoordinatorLayout dd;

    /**
     * Latest saved home and work addresses from onSuccess; while they are null, tapping their rows
     * does nothing.
     */
    public AddressModel homeAddressModel, workAddressModel = null;
    /**
     * Set by the permission check or the permission result; getDeviceLocation and the map's
     * my-location layer depend on it.
     */
    private boolean mLocationPermissionGranted;

    @BindView(R.id.work_address)
    public TextView workAddress;

    @BindView(R.id.work_address_layout)
    public LinearLayout workAddressLayout;

    @BindView(R.id.home_address)
    public TextView homeAddress;

    @BindView(R.id.home_address_layout)
    public LinearLayout homeAddressLayout;

    public LinearLayoutManager layoutManager;

    /**
     * Holds the current autocomplete predictions shown in locationsRv; onItemClick reads the
     * tapped prediction from it by position.
     */
    private PlacesAutoCompleteAdapter mAutoCompleteAdapter;
    /**
     * Cleared around each programmatic setText so filterTextWatcher ignores that change instead of
     * starting autocomplete or clearing stored location keys.
     */
    public Boolean textWatcherEnabled = true;

    @BindView(R.id.location_bs_layout)
    public CardView locationBsLayout;

    @BindView(R.id.locations_rv)
    public RecyclerView locationsRv;

    @BindView(R.id.locationimage_linearlayout)
    public LinearLayout locationimageLinearlayout;

    @BindView(R.id.location_image)
    public ImageView locationImage;

    @BindView(R.id.destination_layout)
    public LinearLayout destinationLayout;

    /**
     * Value of the edit_type extra. "home", "work" and "destination" change the source field's
     * labels, and "source" lets setLocationText fill the s_* keys.
     */
    private String editType;
    /**
     * Prevents stacked permission dialogs: true means the next showLocationPermissionDialog call
     * may show one.
     */
    private boolean showLocationPermissionOnlyOnce = true;

    /**
     * Created once in initView and attached to every autocomplete request from this screen.
     */
    private AutocompleteSessionToken token;

    /**
     * Attached to this view in initView before presenter.address() is called.
     */
    private LocationPickPresenter<LocationPickActivity> presenter = new LocationPickPresenter<>();

    /**
     * Field that setLocationText writes to and clears; it is chosen by the reset buttons and by
     * the fieldClicked extra.
     */
    public AppCompatEditText currentEditText;

    /**
     * Both are read from the intent extras. hideDestination hides the drop-off row and reduces the
     * finish check to the pickup alone; fromSettings changes which message appears when the pickup
     * is missing.
     */
    public boolean hideDestination = false,fromSettings = false;

    /**
     * Finishes with RESULT_OK only when RIDE_REQUEST holds the keys the current mode needs, and
     * otherwise says what is missing. For example, with hideDestination false, s_address present
     * and d_address absent, it shows enter_valid_drop and stays open.
     */
    private void finishPicked() {
        if (hideDestination) {
            // In pickup-only mode s_address alone is enough.
            if (RIDE_REQUEST.containsKey("s_address")) {
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                if (fromSettings)
                    Toast.makeText(this, getString(R.string.enter_valid_address), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(this, getString(R.string.enter_valid_pickup), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Both endpoints are required; the branches below name whichever one is missing, or
            // both.
            if (RIDE_REQUEST.containsKey("s_address") && RIDE_REQUEST.containsKey("d_address")) {
                setResult(RESULT_OK, new Intent());
                finish();
            } else if (RIDE_REQUEST.containsKey("s_address")) {
                Toast.makeText(this, getString(R.string.enter_valid_drop), Toast.LENGTH_SHORT).show();
            } else if (RIDE_REQUEST.containsKey("d_address")) {
                Toast.makeText(this, getString(R.string.enter_valid_pickup), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getString(R.string.enter_valid_pickup_and_drop), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Queries Places autocomplete for the typed text, restricted to a country code derived from
     * the best location available, and shows the results in the list under the fields.
     */
    private void getAutocompletePredictions(String currentSearchTerm) {
        String country = null;
        // The country comes from the last known device location, then from the stored
        // s_latitude/s_longitude, then from mDefaultLocation. The stored values are cast to
        // Double, which matches how setLocationText stores them.
        if (MvpApplication.mLastKnownLocation != null) {
            country = getCountryCode(this, MvpApplication.mLastKnownLocation.getLatitude(), MvpApplication.mLastKnownLocation.getLongitude());
        } else {
            if (RIDE_REQUEST != null && RIDE_REQUEST.get("s_latitude") != null && RIDE_REQUEST.get("s_longitude") != null) {
                country = getCountryCode(this, (Double) RIDE_REQUEST.get("s_latitude"), (Double) RIDE_REQUEST.get("s_longitude"));
            } else {
                country = getCountryCode(this, mDefaultLocation.latitude, mDefaultLocation.longitude);
            }
        }

        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setCountry(country)
                .setSessionToken(token)
                .setQuery(currentSearchTerm)
                .build();

        // On success the adapter gets the new predictions, and the list card is made visible again
        // even if an emptied field had hidden it.
        placesClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {
            mAutoCompleteAdapter.setPredictions(response.getAutocompletePredictions());
            mAutoCompleteAdapter.notifyDataSetChanged();
            locationBsLayout.setVisibility(View.VISIBLE);
            this.logFirebaseMapEvent("api_autocomplete", true);
        }).addOnFailureListener((exception) -> {
            if (exception instanceof ApiException) {
                ApiException apiException = (ApiException) exception;
                Log.e("Place AutoComplete", "Place not found: " + apiException.getStatusCode());
                Toast.makeText(getApplicationContext(), apiException.getMessage(), Toast.LENGTH_LONG).show();
            }
            this.logFirebaseMapEvent("api_autocomplete", false);
        });
    }

    /**
     * Finishes activity on back arrow clicked.
     */
    private void goBackFunction() {
        finish();
    }

    /**
     * Handles button and interface clicks in this screen once this activity is created and
     * resumed.
     *
     * @param view The respective clicked view.
     */
    @OnClick({2131363066, 2131362249, 2131362933, 2131362932, 2131362413, 2131362430, 2131363310, 2131361875, 2131361985})
    public void onViewClicked(View view) {
        // Dispatches by view id; ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.acceptButton:
                finishPicked();
                break;

            case R.id.back_button:
                goBackFunction();
                break;
            // Switching currentEditText before calling setLocationText(null, null) makes the reset
            // clear the source field and remove the s_* keys.
            case R.id.reset_source:
                currentEditText = source;
                currentEditText.requestFocus();
                setLocationText(null, null);
                break;
            // Same as the source reset, but for the drop-off field and the d_* keys.
            case R.id.reset_destination:
                destination.requestFocus();
                currentEditText = destination;
                setLocationText(null, null);
                break;
            // Writes the saved work address into whichever field currentEditText points to, as if
            // it had been picked.
            case R.id.work_address_layout:
                if (workAddressModel != null)
                    setLocationText(workAddressModel.getAddress(), new LatLng(workAddressModel.getLatitude(), workAddressModel.getLongitude()));
                break;
            case R.id.home_address_layout:
                if (homeAddressModel != null)
                    setLocationText(homeAddressModel.getAddress(), new LatLng(homeAddressModel.getLatitude(), homeAddressModel.getLongitude()));
                break;
            // Moves the camera only when location permission is granted; see getDeviceLocation.
            case R.id.gps:
                getDeviceLocation();
                break;
        }
    }

    /**
     * Implemented method from its super class.
     * Nothing is done while the camera moves.
     */
    @Override
    public void onCameraMove() {
    }

    /**
     * Implemented method from its super class.
     * Once the camera stops, looks up the address at its position in the background,
     * skipping the first idle after the map is shown.
     */
    @Override
    public void onCameraIdle() {
        // Any exception here, for example while googleMap is still null, is caught and printed, so
        // a camera event does not crash the screen.
        try {
            CameraPosition mPos = googleMap.getCameraPosition();
            // The lookup runs off the main thread with the current camera position. The first idle
            // is skipped, and it marks every later idle as one to handle.
            if (hasCameraIdled) {
                AsyncTask.execute(new CameraIdleAddressRunnable(this, mPos));
            }
            hasCameraIdled = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies an address found for a camera position to the current field; a null address leaves
     * both the field and RIDE_REQUEST unchanged.
     */
    public void setLocationFromCamera(String address, CameraPosition cameraPosition) {
        if (address != null) {
            setLocationText(address, cameraPosition.target);
        }
    }

    /**
     * To set the respective address to the address filled regards to the type of address
     * i.e source or destination.
     *
     * @param locAddress The address to be set for source or destination.
     */
    private void setLocationText(String locAddress, LatLng latLng) {
        // With both values present, the field gets the address and the coordinates are stored
        // according to the field's tag. With either value null, the field is emptied and its
        // stored keys are removed. In both cases the suggestion list is hidden and the keyboard
        // closed.
        if (locAddress != null && latLng != null) {
            // Disabling the watcher keeps this setText from starting a new autocomplete search.
            textWatcherEnabled = false;
            currentEditText.setText(locAddress);
            textWatcherEnabled = true;

            //update current temp location details in RIDE_REQUEST
            if (currentEditText != null && currentEditText.getTag() != null) {
                if (currentEditText.getTag().equals("source")) {
                    RIDE_REQUEST.put("temp_address", locAddress);
                    RIDE_REQUEST.put("temp_latitude", latLng.latitude);
                    RIDE_REQUEST.put("temp_longitude", latLng.longitude);
                }
                if (currentEditText.getTag().equals("destination")) {
                    RIDE_REQUEST.put("d_address", locAddress);
                    RIDE_REQUEST.put("d_latitude", latLng.latitude);
                    RIDE_REQUEST.put("d_longitude", latLng.longitude);
                }
            }

            //when editing the source and no pickup address is marked yet, mark this one
            if ("source".equals(editType)) {
                if (!RIDE_REQUEST.containsKey("s_address")) {
                    RIDE_REQUEST.put("s_address", locAddress);
                    RIDE_REQUEST.put("s_latitude", latLng.latitude);
                    RIDE_REQUEST.put("s_longitude", latLng.longitude);
                }
            }
        } else {
            // Without disabling the watcher, setting empty text would call clearLocationText and
            // re-enter this method.
            textWatcherEnabled = false;
            currentEditText.setText("");
            textWatcherEnabled = true;

            //clear the pickup or destination details of the current field
            if (currentEditText != null && currentEditText.getTag() != null) {
                if (currentEditText.getTag().equals("source")) {
                    RIDE_REQUEST.remove("s_address");
                    RIDE_REQUEST.remove("s_latitude");
                    RIDE_REQUEST.remove("s_longitude");
                }
                if (currentEditText.getTag().equals("destination")) {
                    RIDE_REQUEST.remove("d_address");
                    RIDE_REQUEST.remove("d_latitude");
                    RIDE_REQUEST.remove("d_longitude");
                }
            }
        }
        // Hidden in both branches so the suggestion list does not stay open after a pick or a
        // reset.
        locationBsLayout.setVisibility(View.GONE);
        hideKeyboard();
    }

    /**
     * Starts place autocomplete for the typed text, or clears the current field's
     * location when its text is emptied.
     */
    private TextWatcher filterTextWatcher = new TextWatcher() {
        // Non-empty text starts a search. Empty text clears the current field's stored location,
        // because the user has erased it. Changes made while textWatcherEnabled is false are
        // ignored.
        public void afterTextChanged(Editable s) {
            if (textWatcherEnabled) {
                if (!s.toString().equals("")) {
                    locationBsLayout.setVisibility(View.VISIBLE);
                    triggerAutocomplete(LocationPickActivity.this, s.toString());
                } else {
                    clearLocationText(LocationPickActivity.this, null, null);
                    locationBsLayout.setVisibility(View.GONE);
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    /**
     * Static entry point to the private autocomplete search, taking the activity to run it on.
     */
    public static void triggerAutocomplete(LocationPickActivity locationPickActivity, String toString) {
        locationPickActivity.getAutocompletePredictions(toString);
    }

    /**
     * Static entry point that clears the current field; the address and position arguments are not
     * used.
     */
    public static void clearLocationText(LocationPickActivity locationPickActivity, String address_Name, LatLng latLng) {
        locationPickActivity.setLocationText(null, null);
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, unlike the accept paths.
        goBackFunction();
    }

    /**
     * Logs an analytics event carrying app, platform, local time, screen, user id and a success
     * flag, but only when a user_id is stored.
     */
    private void logFirebaseMapEvent(String eventName, boolean success) {
        if (SharedHelper.getKey(this, "user_id") != null) {
            Date date = Calendar.getInstance().getTime();
            String userId = SharedHelper.getKey(this, "user_id")
                    ;
            // The time is formatted in the device's default locale with no time zone suffix.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            Bundle bundle = new Bundle();
            bundle.putString("app", "user");
            bundle.putString("platform", "android");
            bundle.putString("time", formatter.format(date));
            bundle.putString("screen", "LocationPickActivity");
            bundle.putString("id_user", userId);
            bundle.putBoolean("success", success);
            mFirebaseAnalytics.logEvent(eventName, bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_pick;
    }

    @Override
    public void initView() {
        // Binding must come first because every later step uses the bound views.
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Places must be initialised before createClient is called.
        Places.initialize(getApplicationContext(), "YOUR_GOOGLE_PLACES_API_KEY");
        placesClient = Places.createClient(this);

        presenter.attachView(this);
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // getMapAsync returns at once; map setup continues in onMapReady.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        Log.e("Custom map pick", "Final log init activity");
        // fieldClicked decides further down which field gets focus and becomes currentEditText;
        // any other value leaves currentEditText unset here.
        String source_value = getIntent().getStringExtra("fieldClicked");

        editType = getIntent().getStringExtra("edit_type");
        if (editType != null) {
            switch (editType) {
                case "home":
                    sourceDescTextview.setText(getString(R.string.home));
                    source.setHint(getString(R.string.home));
                    locationImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_purple, null));
                    break;
                case "work":
                    sourceDescTextview.setText(getString(R.string.work));
                    source.setHint(getString(R.string.work));
                    locationImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_purple, null));
                    break;
                case "destination":
                    sourceDescTextview.setText(getString(R.string.drop_location));
                    source.setHint(getString(R.string.where_to));
                    // In destination mode the circle is replaced by a paper-airplane icon inside a
                    // padded container.
                    locationimageLinearlayout.setPadding(40, 40, 40, 40);
                    locationImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.paper_airplane, null));
                    break;
            }
        }
        mAutoCompleteAdapter = new PlacesAutoCompleteAdapter(this);

        // One token serves the whole screen, so all autocomplete requests here share a session.
        token = AutocompleteSessionToken.newInstance();
        layoutManager = new LinearLayoutManager(this);
        locationsRv.setLayoutManager(layoutManager);
        locationsRv.setAdapter(mAutoCompleteAdapter);
        // The same watcher serves both fields. Results are applied to currentEditText, which is
        // not necessarily the field being typed in.
        source.addTextChangedListener(filterTextWatcher);
        destination.addTextChangedListener(filterTextWatcher);

        source.setOnFocusChangeListener(new PickSourceFocusListener(this));
        destination.setOnFocusChangeListener(new PickDestinationFocusListener(this));
        destination.setOnEditorActionListener(new PickDoneEditorActionListener(this));

        // Pre-fills the pickup text from an existing s_address without firing the watcher, which
        // would otherwise start a search.
        if (RIDE_REQUEST.containsKey("s_address")) {
            textWatcherEnabled = false;
            source.setText(String.valueOf(RIDE_REQUEST.get("s_address")));
            textWatcherEnabled = true;
        }

        // Puts the cursor at the end of the focused field so typing continues after any pre-filled
        // text.
        if (!TextUtils.isEmpty(source_value)) {
            if (source_value.equalsIgnoreCase("pickupAddress")) {
                source.requestFocus();
                source.setSelection(source.getText().toString().length());
                currentEditText = source;
            } else if (source_value.equalsIgnoreCase("dropAddress")) {
                destination.requestFocus();
                destination.setSelection(destination.getText().toString().length());
                currentEditText = destination;
            }
        }

        locationsRv.addOnItemTouchListener(new RecyclerItemClickListener(this, this));
        // The extras are optional; without them both flags stay false and the drop-off row keeps
        // its layout visibility.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            hideDestination = bundle.getBoolean("isHideDestination", false);
            fromSettings = bundle.getBoolean("isFromSettings", false);
            destinationLayout.setVisibility(hideDestination ? View.GONE : View.VISIBLE);
        }

        // Requests the saved addresses; the home and work rows are filled in onSuccess.
        presenter.address();
    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden for every error, but only HTTP errors are reported to Crashlytics,
        // with this screen set as a custom key.
        hideLoading();
        if (e instanceof HttpException) {
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            firebaseCrashlytics.setCustomKey("screen", "LocationPickActivity");
            String error = "url";
            TextBuilderUtils.reportHttpError((HttpException) e, firebaseCrashlytics, error, e);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {

        try {
            // Hours 7 through 17 use the day style. Hours 6 and 18 fall outside the strict bounds
            // and get the night style.
            int timeNow = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            int resource;
            if (timeNow > 6 && timeNow < 18) {
                resource = R.raw.day_style_map;
            } else {
                resource = R.raw.night_style_map;
            }
            this.logFirebaseMapEvent("api_maps", true);
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, resource));
        } catch (Resources.NotFoundException e) {
            // A missing style resource only skips styling; the map is still set up below.
            Log.d("Map:Style", "Can't find style. Error: ");
        }
        googleMap = map;
        googleMap.setOnCameraMoveListener(this);
        googleMap.setOnCameraIdleListener(this);
        // Permission is checked before updateLocationUI so the my-location layer follows the
        // current grant. When permission is missing, both calls reach
        // showLocationPermissionDialog, but the flag lets only the first one show a dialog.
        getLocationPermission();
        updateLocationUI();

        // A temporary address from an earlier source pick is restored into the source field and
        // the camera moves to it; otherwise the camera goes to the device location.
        if (RIDE_REQUEST.containsKey("temp_address")) {
            textWatcherEnabled = false;
            source.setText(String.valueOf(RIDE_REQUEST.get("temp_address")));
            textWatcherEnabled = true;
            // Values pass through String.valueOf and parseDouble, so both a Double and its text
            // form work.
            double latitude = Double.parseDouble(String.valueOf(RIDE_REQUEST.get("temp_latitude")));
            double longitude = Double.parseDouble(String.valueOf(RIDE_REQUEST.get("temp_longitude")));
            updateToSpecificLocationUI(new LatLng(latitude, longitude));
        } else {
            getDeviceLocation();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.v("Google API Callback", "Connection Suspended");
        Log.v("Code", String.valueOf(i));
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.v("Error Code", String.valueOf(connectionResult.getErrorCode()));
        Toast.makeText(this, "API_NOT_CONNECTED", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the cached country_code when one is stored and non-empty. Otherwise it
     * reverse-geocodes the point, caches the result and returns it. If the geocoder finds nothing,
     * an empty code is cached, so the next call geocodes again. On IOException nothing is cached
     * and an empty string is returned.
     */
    public String getCountryCode(Context context, double lat, double lng) {
        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        String country = "";
        if (!SharedHelper.getKey(context, "country_code", "").isEmpty())
            return SharedHelper.getKey(context, "country_code");
        try {
            List<Address> addresses = gcd.getFromLocation(lat, lng, 1);
            if (addresses != null && !addresses.isEmpty()) {
                country = addresses.get(0).getCountryCode();
            }
            this.logFirebaseMapEvent("api_geocode", true);
            SharedHelper.putKey(context, "country_code", country);
        } catch (IOException e) {
            this.logFirebaseMapEvent("api_geocode", false);
        }

        return country;
    }

    /**
     * Without permission nothing happens and the camera stays where it is.
     */
    public void getDeviceLocation() {
        try {
            if (mLocationPermissionGranted) {
                Task<Location> locationResult = mFusedLocationProviderClient.getLastLocation();
                locationResult.addOnCompleteListener(this, task -> {
                    // A null result means the provider has no cached fix; the camera then falls
                    // back to mDefaultLocation and the my-location button is turned off.
                    if (task.isSuccessful() && task.getResult() != null) {
                        // Stored application-wide so getAutocompletePredictions can derive the
                        // country from it.
                        MvpApplication.mLastKnownLocation = task.getResult();
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(MvpApplication.mLastKnownLocation.getLatitude(),
                                        MvpApplication.mLastKnownLocation.getLongitude()), MvpApplication.DEFAULT_ZOOM));
                    } else {
                        Log.d("Map", "Current location is null. Using defaults.");
                        Log.e("Map", "Exception: %s", task.getException());
                        googleMap.moveCamera(CameraUpdateFactory
                                .newLatLngZoom(mDefaultLocation, MvpApplication.DEFAULT_ZOOM));
                        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                    }
                });
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Checks the fine-location permission. When it is missing, shows the explanation dialog, which
     * requests the permission only if the user taps allow.
     */
    public void getLocationPermission() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
        } else {
            showLocationPermissionDialog();
        }
    }

    private void showLocationPermissionDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this,
                R.style.MyAlertDialogTheme);
        View dialogView = getLayoutInflater().inflate(R.layout.permission_dialog, null);
        dialogBuilder.setView(dialogView);
        Button allowButton = (AppCompatButton) dialogView.findViewById(R.id.allow_button);
        Button denyButton = (AppCompatButton) dialogView.findViewById(R.id.deny_button);
        ImageButton backButton = dialogView.findViewById(R.id.back_button);
        final AlertDialog alertDialog = dialogBuilder.create();
        // The dialog is built on every call but shown only when the flag allows; the flag then
        // stays cleared until the user answers.
        if (showLocationPermissionOnlyOnce) {
            alertDialog.show();
        }
        showLocationPermissionOnlyOnce = false;

        allowButton.setOnClickListener(v -> {
            alertDialog.dismiss();
            // Request code 1 is the one handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(LocationPickActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
            // Each answer re-arms the flag so a later check can show the dialog again.
            showLocationPermissionOnlyOnce = true;
        });

        denyButton.setOnClickListener(v -> {
            alertDialog.cancel();
            showLocationPermissionOnlyOnce = true;
        });

        backButton.setOnClickListener(v -> {
            alertDialog.cancel();
            showLocationPermissionOnlyOnce = true;
        });
    }


    /**
     * With permission, enables the my-location layer but keeps the built-in button off; the
     * screen's gps view calls getDeviceLocation instead. Without permission, disables the layer,
     * drops the cached location and asks again.
     */
    private void updateLocationUI() {
        if (googleMap == null) {
            return;
        }
        try {
            if (mLocationPermissionGranted) {
                googleMap.setMyLocationEnabled(true);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);

                googleMap.setOnCameraMoveListener(this);
                googleMap.setOnCameraIdleListener(this);
            } else {
                googleMap.setMyLocationEnabled(false);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);

                // Clearing the cached location makes getAutocompletePredictions fall back to
                // stored or default coordinates.
                MvpApplication.mLastKnownLocation = null;
                getLocationPermission();
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Moves the camera to the given point; when the move ends, onCameraIdle starts the address
     * lookup for that point. Without permission it applies the same reset as updateLocationUI.
     */
    private void updateToSpecificLocationUI(LatLng latLng) {
        if (googleMap == null) {
            return;
        }
        try {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, MvpApplication.DEFAULT_ZOOM));
            if (mLocationPermissionGranted) {
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            } else {
                googleMap.setMyLocationEnabled(false);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                MvpApplication.mLastKnownLocation = null;
                getLocationPermission();
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Reset first so any denial or unexpected request code leaves the flag false.
        mLocationPermissionGranted = false;
        switch (requestCode) {
            case 1: {
                // An empty grantResults array means the request was interrupted, and it counts as
                // a denial.
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    mLocationPermissionGranted = true;
                    updateLocationUI();
                }
            }
            break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.location_pick_menu, menu);
        return true;
    }

    /**
     * Applies the same completion rules as finishPicked to the done menu item, returning true only
     * when the screen finishes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_done) {
            if (hideDestination) {
                if (RIDE_REQUEST.containsKey("s_address")) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                    return true;
                } else {
                    if (fromSettings)
                        Toast.makeText(this, getString(R.string.enter_valid_address), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(this, getString(R.string.enter_valid_pickup), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (RIDE_REQUEST.containsKey("s_address") && RIDE_REQUEST.containsKey("d_address")) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                    return true;
                } else if (RIDE_REQUEST.containsKey("s_address")) {
                    Toast.makeText(this, getString(R.string.enter_valid_drop), Toast.LENGTH_SHORT).show();
                } else if (RIDE_REQUEST.containsKey("d_address")) {
                    Toast.makeText(this, getString(R.string.enter_valid_pickup), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(R.string.enter_valid_pickup_and_drop), Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Reached when a required address is missing or another item was selected.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches coordinates for the tapped prediction and moves the camera there. The field text is
     * not set here; the camera move triggers onCameraIdle and its address lookup.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Ignores taps that arrive while the list holds no predictions.
        if (mAutoCompleteAdapter.getItemCount() == 0) {
            return;
        }

        final AutocompletePrediction item = mAutoCompleteAdapter.getItem(position);
        final String placeId = item.getPlaceId();
        // Only these four fields are requested, and only LAT_LNG is used below.
        final List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
        final FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields).build();
        placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
            com.google.android.libraries.places.api.model.Place place = response.getPlace();
            LatLng latLngFetched = place.getLatLng();
            this.logFirebaseMapEvent("api_places", true);
            runOnUiThread(() -> updateToSpecificLocationUI(latLngFetched));
        }).addOnFailureListener((exception) -> {
            if (exception instanceof ApiException) {
                ApiException apiException = (ApiException) exception;
                int statusCode = apiException.getStatusCode();
                // Failures are only logged; the camera and the field stay unchanged.
                Log.e("MYPLACE", "Place not found: " + exception.getMessage());
            }
            this.logFirebaseMapEvent("api_places", false);
        });
    }

    @Override
    public void onSuccess(AddressResponse addressResponse) {
        // Each list may hold several entries, and the last one is shown. An empty list hides its
        // row.
        if (!addressResponse.getHome().isEmpty()) {
            homeAddressModel = addressResponse.getHome().get(addressResponse.getHome().size() - 1);
            homeAddress.setText(homeAddressModel.getAddress());
            homeAddressLayout.setVisibility(View.VISIBLE);
        } else
            homeAddressLayout.setVisibility(View.GONE);
        if (!addressResponse.getWork().isEmpty()) {
            workAddressModel = addressResponse.getWork().get(addressResponse.getWork().size() - 1);
            workAddress.setText(workAddressModel.getAddress());
            workAddressLayout.setVisibility(View.VISIBLE);
        } else
            workAddressLayout.setVisibility(View.GONE);
    }
}
