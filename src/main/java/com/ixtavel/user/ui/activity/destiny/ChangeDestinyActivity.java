/*
 * Shows a map and a place search so the rider can pick a new drop point for the current trip.
 * Typing in the field asks Places autocomplete for predictions; picking one fetches its
 * coordinates and moves the camera, and each later camera stop looks up the address under the map
 * centre, which becomes the pending point and address. A shared flag keeps text set from code out
 * of the autocomplete path. Accepting sends the pending point through the presenter, and the reply
 * either closes the screen with RESULT_OK or reports the error.
 */
package com.ixtavel.user.ui.activity.destiny;

import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.destiny.callbacks.AddressLookupRunnable;
import app.destiny.callbacks.PlaceNotFoundListener;
import app.util.TextBuilderUtils;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.RecyclerItemClickListener;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.Datum;
import com.ixtavel.user.ui.adapter.PlacesAutoCompleteAdapter;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.HttpException;

/**
 * Lets the rider change the destination of the trip in progress (BaseActivity.DATUM), either by
 * searching a place or by moving the map under the pin, and sends the accepted point to the
 * server.
 */
public class ChangeDestinyActivity extends BaseActivity implements ChangeDestinyIView, OnMapReadyCallback, GoogleMap.OnCameraIdleListener, RecyclerItemClickListener.OnItemClickListener {

    public AppCompatEditText destinyEditText;
    public RecyclerView locationsRv;
    public CardView locationBsLayout;

    private GoogleMap googleMap;
    private PlacesClient placesClient;
    /**
     * One session token, created in initView, is reused by every autocomplete query this screen
     * makes.
     */
    private AutocompleteSessionToken token;
    private PlacesAutoCompleteAdapter mAutoCompleteAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Created with the activity; attachView in initView links it to this screen before any request
     * can be made.
     */
    private ChangeDestinyPresenter<ChangeDestinyActivity> presenter = new ChangeDestinyPresenter<>();

    /**
     * The point and address to send; null until one is known.
     */
    private LatLng newDestiny;
    /**
     * Accepting needs both this and newDestiny to be non-null.
     */
    private String newAddress;

    /**
     * While false, text set from code does not start autocomplete.
     */
    private boolean textWatcherEnabled = true;

    /**
     * The first camera idle after the map is ready starts no address lookup, so the trip's
     * destination text is kept.
     */
    private boolean isEnableIdle = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_destiny;
    }

    @Override
    public void initView() {
        // Views are bound before they are touched below, and the presenter is attached before any
        // click can send a request.
        ButterKnife.bind(this);
        presenter.attachView(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Places must be initialized before a client can be created from it.
        Places.initialize(getApplicationContext(), "YOUR_GOOGLE_PLACES_API_KEY");
        placesClient = Places.createClient(this);
        token = AutocompleteSessionToken.newInstance();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        mAutoCompleteAdapter = new PlacesAutoCompleteAdapter(this);
        locationsRv.setLayoutManager(new LinearLayoutManager(this));
        locationsRv.setAdapter(mAutoCompleteAdapter);
        // Row taps on the prediction list go to onItemClick with the tapped position.
        locationsRv.addOnItemTouchListener(new RecyclerItemClickListener(this, this));
        destinyEditText.addTextChangedListener(filterTextWatcher);

        // When the trip already has a drop point, it becomes the pending point and its address
        // fills the field without running a search; onMapReady later moves the camera there.
        Datum datum = DATUM;
        if (datum != null && datum.getDLatitude() != null && datum.getDLongitude() != null) {
            newDestiny = new LatLng(datum.getDLatitude(), datum.getDLongitude());
            newAddress = datum.getDAddress();
            textWatcherEnabled = false;
            destinyEditText.setText(newAddress);
            textWatcherEnabled = true;
        }
    }

    private final TextWatcher filterTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            // Runs after every edit; empty text hides the prediction list instead of querying.
            if (textWatcherEnabled) {
                if (!s.toString().equals("")) {
                    getAutocompletePredictions(s.toString());
                } else {
                    locationBsLayout.setVisibility(View.GONE);
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    private void getAutocompletePredictions(String query) {
        // Predictions are limited to the country saved under country_code and share this screen's
        // session token.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setCountry(SharedHelper.getKey(this, "country_code", ""))
                .setSessionToken(token)
                .setQuery(query)
                .build();
        // Both callbacks run on the main thread, so the adapter and list can be updated directly;
        // each outcome is logged to analytics as a success or a failure.
        placesClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {
            mAutoCompleteAdapter.setPredictions(response.getAutocompletePredictions());
            mAutoCompleteAdapter.notifyDataSetChanged();
            locationBsLayout.setVisibility(View.VISIBLE);
            logFirebaseMapEvent("api_autocomplete", true);
        }).addOnFailureListener((exception) -> {
            Log.e("Place AutoComplete", String.valueOf(exception.getMessage()));
            logFirebaseMapEvent("api_autocomplete", false);
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // With no predictions loaded there is no row to read, so a stray tap is ignored.
        if (mAutoCompleteAdapter.getItemCount() == 0) {
            return;
        }
        // Only the camera is moved here. The camera idle that follows looks up the address of the
        // new position.
        AutocompletePrediction item = mAutoCompleteAdapter.getItem(position);
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
        FetchPlaceRequest request = FetchPlaceRequest.builder(item.getPlaceId(), placeFields).build();
        placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
            LatLng latLng = response.getPlace().getLatLng();
            logFirebaseMapEvent("api_places", true);
            locationBsLayout.setVisibility(View.GONE);
            hideKeyboard();
            // The place may come back before the map is ready or without coordinates; in that case
            // the camera stays where it is.
            if (googleMap != null && latLng != null) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, MvpApplication.DEFAULT_ZOOM));
            }
        }).addOnFailureListener(PlaceNotFoundListener.INSTANCE);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        try {
            // Hours 7 to 17 use the day style; for example, an hour of 6 or 18 gives the night
            // style.
            int timeOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            int mapStyle = (timeOfDay > 6 && timeOfDay < 18) ? R.raw.day_style_map : R.raw.night_style_map;
            logFirebaseMapEvent("api_maps", true);
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, mapStyle));
        } catch (Resources.NotFoundException e) {
            Log.d("Map:Style", "Can't find style. Error: ");
        }
        googleMap = map;
        // The idle listener is set only once the map exists, since onCameraIdle reads googleMap.
        googleMap.setOnCameraIdleListener(this);
        if (newDestiny != null) {
            // The first camera idle skips the lookup, so this move keeps the trip's own address in
            // the field.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(newDestiny, MvpApplication.DEFAULT_ZOOM));
        }
    }

    @Override
    public void onCameraIdle() {
        // The position is captured here, on the main thread, so the lookup gets the point where
        // the camera stopped.
        CameraPosition cameraPosition = googleMap.getCameraPosition();
        // Geocoder blocks on I/O, so the lookup runs off the main thread.
        if (isEnableIdle) {
            AsyncTask.execute(new AddressLookupRunnable(this, cameraPosition));
        }
        // Set after the check so only the very first idle is skipped; every later stop, from a
        // drag or a picked place, runs a lookup.
        isEnableIdle = true;
    }

    /**
     * A null address from the lookup leaves the field and the accepted point untouched.
     */
    public void setLocationFromCamera(String address, CameraPosition cameraPosition) {
        // When an address is found, point and text are updated together, so accept sends a
        // matching pair.
        if (address != null) {
            newAddress = address;
            newDestiny = cameraPosition.target;
            // The watcher runs during setText, so the flag is cleared around it to keep this text
            // from starting a new search.
            textWatcherEnabled = false;
            destinyEditText.setText(address);
            textWatcherEnabled = true;
            locationBsLayout.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.reset_destination:
                // Clearing both makes accept refuse with a toast until a new point is picked; the
                // watcher is off, so its empty-text branch does not run and the list is hidden
                // here instead.
                newDestiny = null;
                newAddress = null;
                textWatcherEnabled = false;
                destinyEditText.setText("");
                textWatcherEnabled = true;
                destinyEditText.requestFocus();
                locationBsLayout.setVisibility(View.GONE);
                break;
            case R.id.relativelayout_acceptdestiny:
                Datum datum = DATUM;
                // Both values are needed; with a valid point but no current trip nothing is sent
                // and no message is shown.
                if (newDestiny == null || newAddress == null) {
                    Toast.makeText(this, R.string.enter_valid_drop, Toast.LENGTH_SHORT).show();
                } else if (datum != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    // The server receives the point as d_latitude and d_longitude plus d_address,
                    // for the trip with the current trip's id.
                    params.put("d_latitude", newDestiny.latitude);
                    params.put("d_longitude", newDestiny.longitude);
                    params.put("d_address", newAddress);
                    // The loading dialog stays up until onSuccess or onError hides it.
                    showLoading();
                    presenter.updateDestiny(datum.getId().toString(), params);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object object) {
        hideLoading();
        // RESULT_OK tells the caller the destination changed; the intent carries no data.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onError(Throwable e) {
        // Only HTTP errors are sent to Crashlytics, tagged with this screen; other errors go
        // straight to the base handler.
        if (e instanceof HttpException) {
            FirebaseCrashlytics crashlytics = TextBuilderUtils.setCrashKey("screen", "ChangeDestinyActivity");
            TextBuilderUtils.reportHttpError((HttpException) e, crashlytics, "url", e);
        }
        // Shows the server's message (or a generic one) and hides the loading dialog.
        super.onError(e);
    }

    private void logFirebaseMapEvent(String eventName, boolean success) {
        // Events are logged only when a user_id is saved.
        if (SharedHelper.getKey(this, "user_id") != null) {
            // The time is local device time with no zone offset in the text.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            Bundle bundle = new Bundle();
            bundle.putString("app", "user");
            bundle.putString("platform", "android");
            bundle.putString("time", formatter.format(Calendar.getInstance().getTime()));
            bundle.putString("screen", "ChangeDestinyActivity");
            bundle.putString("id_user", SharedHelper.getKey(this, "user_id"));
            bundle.putBoolean("success", success);
            mFirebaseAnalytics.logEvent(eventName, bundle);
        }
    }
}
