/*
 * Lets the user choose an address for a saved favourite, labelled home or work from the
 * "edit_type" extra. Typing in the source field sends a Places autocomplete request. The
 * predictions fill a recycler inside a bottom card. Tapping a prediction fetches that place's
 * details. The chosen address and coordinates are written to the RIDE_REQUEST "temp_" keys, which
 * the map-pick screen also reads and updates when it returns. The textWatcherEnabled flag is
 * turned off around programmatic setText calls so they do not start new searches. Each Places or
 * geocoder call logs a success or failure analytics event when a user id is stored.
 */
package com.ixtavel.user.ui.activity.save_favorites;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextBuilderUtils;
import app.favourites.callbacks.DialogCancelClickListener;
import app.favourites.callbacks.DialogCancelClickListenerTwo;
import app.favourites.callbacks.EditorDoneActionListener;
import app.favourites.callbacks.LocationCompleteListener;
import app.favourites.callbacks.LocationPermissionClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.RecyclerItemClickListener;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataFavourite2;
import com.ixtavel.user.ui.activity.help.HelpActivity;
import com.ixtavel.user.ui.activity.location_pick.LocationPickActivity;
import com.ixtavel.user.ui.adapter.PlacesAutoCompleteAdapter;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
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
 * Acts as the presenter's view and as the item-click target for the predictions recycler. The
 * presenter is attached in initView.
 */
public class SaveFavoritesActivity
        extends BaseActivity
        implements SaveFavoritesIView,
        RecyclerItemClickListener.OnItemClickListener {
    public static final int NO_VALUE = 0;
    @BindView(R.id.first_suggestion_layout)
    public LinearLayout firstSuggestionLayout;
    @BindView(R.id.first_suggestion_text)
    public TextView firstSuggestionTextview;
    @BindView(R.id.second_suggestion_layout)
    public LinearLayout secondSuggestionLayout;
    @BindView(R.id.second_suggestion_text)
    public TextView secondSuggestionTextview;
    @BindView(R.id.third_suggestion_layout)
    public LinearLayout thirdSuggestionLayout;
    @BindView(R.id.third_suggestion_text)
    public TextView thirdSuggestionTextview;
    @BindView(R.id.locations_rv)
    public RecyclerView locationsRv;
    @BindView(R.id.location_bs_layout)
    public CardView locationBsLayout;
    @BindView(R.id.source)
    public AppCompatEditText source;
    @BindView(R.id.title_textview)
    public TextView titleTextview;
    @BindView(R.id.home_image)
    public ImageView homeImage;
    public PlacesClient placesClient;
    public LinearLayoutManager layoutManager;
    /**
     * Starts as "home" and is replaced by any non-null "edit_type" extra. It is then forwarded to
     * the map-pick screen so that screen knows which favourite is being edited.
     */
    public String editType = "home";
    private PlacesAutoCompleteAdapter mAutoCompleteAdapter;
    /**
     * Created once in initView and passed to every prediction request made while this screen is
     * open.
     */
    private AutocompleteSessionToken token;
    private SaveFavoritesPresenter<SaveFavoritesActivity> presenter = new SaveFavoritesPresenter<>();
    // Default Location
    private final LatLng mDefaultLocation = new LatLng(4.639392, -74.064331);
    // Location Permission
    private boolean mLocationPermissionGranted;

    // Fused Location Provider Client
    private FusedLocationProviderClient mFusedLocationProviderClient;
    //Firebase
    private FirebaseAnalytics mFirebaseAnalytics;

    // Text watcher enabled
    public Boolean textWatcherEnabled = true;

    /**
     * Thin delegate; each non-empty text change reaches the prediction request through here.
     */
    private void autocompleteFor(String text) {
        getAutocompletePredictions(text);
    }

    /**
     * Picks the reference point in priority order: the application's last known location, then the
     * RIDE_REQUEST "s_latitude"/"s_longitude" pair, then mDefaultLocation. The same point supplies
     * both the country filter and the request origin.
     */
    private void getAutocompletePredictions(String text) {
        String countryName;
        LatLng latLngLoc;
        if (MvpApplication.mLastKnownLocation != null) {
            countryName = getCountryCode(this, MvpApplication.mLastKnownLocation.getLatitude(), MvpApplication.mLastKnownLocation.getLongitude());
            latLngLoc = new LatLng(MvpApplication.mLastKnownLocation.getLatitude(), MvpApplication.mLastKnownLocation.getLongitude());
        } else if (RIDE_REQUEST != null) {
            if (RIDE_REQUEST.get("s_latitude") != null && RIDE_REQUEST.get("s_longitude") != null) {
                // The casts require both values to be stored in the map as boxed doubles. A value
                // of another type would throw ClassCastException here.
                countryName = getCountryCode(this, (double) RIDE_REQUEST.get("s_latitude"), (double) RIDE_REQUEST.get("s_longitude"));
                latLngLoc = new LatLng((double) RIDE_REQUEST.get("s_latitude"), (double) RIDE_REQUEST.get("s_longitude"));
            } else {
                countryName = getCountryCode(this, mDefaultLocation.latitude, mDefaultLocation.longitude);
                latLngLoc = new LatLng(mDefaultLocation.latitude, mDefaultLocation.longitude);
            }
        } else {
            countryName = getCountryCode(this, mDefaultLocation.latitude, mDefaultLocation.longitude);
            latLngLoc = new LatLng(mDefaultLocation.latitude, mDefaultLocation.longitude);
        }
        //Coordinates of Bogota
        LatLng northEast = new LatLng(4.935567, -73.696826);
        // RectangularBounds.newInstance takes the south-west corner first and the north-east
        // corner second, so these two points must keep that order.
        LatLng southWest = new LatLng(4.278520, -74.509814);
        //Bounds of Bogota
        RectangularBounds bounds = RectangularBounds.newInstance(southWest, northEast);
        // The country acts as a hard filter, the bounds only bias the ranking, and the origin lets
        // each prediction carry a distance from that point.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setCountry(countryName)
                .setSessionToken(token)
                .setLocationBias(bounds)
                .setOrigin(latLngLoc)
                .setQuery(text)
                .build();
        // On success the adapter's list is replaced as a whole and the card is shown. On failure a
        // toast appears only for ApiException, but the failure event is logged for every exception
        // type.
        placesClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {
            mAutoCompleteAdapter.setPredictions(response.getAutocompletePredictions());
            mAutoCompleteAdapter.notifyDataSetChanged();
            locationBsLayout.setVisibility(View.VISIBLE);
            logFirebaseMapEvent("api_autocomplete", true);
        }).addOnFailureListener((exception) -> {
            if (exception instanceof ApiException) {
                ApiException apiException = (ApiException) exception;
                Log.e("Place AutoComplete", "Place not found: " + apiException.getStatusCode());
                Toast.makeText(getApplicationContext(), apiException.getMessage(), Toast.LENGTH_LONG).show();
            }
            logFirebaseMapEvent("api_autocomplete", false);
        });
    }

    /**
     * Does nothing when passed false. When passed true it finishes with RESULT_OK and an intent
     * that has no extras, so the picked address travels only through the RIDE_REQUEST temp keys.
     */
    private void goBackFunction(Boolean isBackPressed) {
        if (isBackPressed) {
            Intent sendIntent = new Intent();
            setResult(RESULT_OK, sendIntent);
            finish();
        }
    }

    /**
     * Skipped entirely when no "user_id" is stored. The time is local device time with no zone
     * suffix, for example "2024-01-31T14:05:09" shape.
     */
    private void logFirebaseMapEvent(String apiName, boolean success) {
        if (SharedHelper.getKey(this, "user_id") != null) {
            final Calendar c = Calendar.getInstance();
            Date currentTime = c.getTime();
            String idUser = SharedHelper.getKey(this, "user_id");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            Bundle bundle = new Bundle();
            bundle.putString("app", "user");
            bundle.putString("platform", "android");
            bundle.putString("time", simpleDateFormat.format(currentTime));
            bundle.putString("screen", "SaveFavouritesActivity");
            bundle.putString("id_user", idUser);
            bundle.putBoolean("success", success);
            mFirebaseAnalytics.logEvent(apiName, bundle);
        }
    }

    /**
     * Fires a new prediction request after every edit, one per keystroke. Clearing the field
     * instead drops the stored temp address and hides the card.
     */
    private TextWatcher filterTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            if (textWatcherEnabled) {
                if (!s.toString().equals("")) {
                    locationBsLayout.setVisibility(View.VISIBLE);
                    autocompleteFor(s.toString());
                } else {
                    clearLocationText(null, null);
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
     * The watcher is switched off around each setText so that filling or clearing the field does
     * not start a search. Without this, clearing would re-enter clearLocationText through the
     * watcher. Both branches end by hiding the card and the keyboard.
     */
    private void setLocationText(String locationText, LatLng latLng) {
        if (locationText != null && latLng != null) {
            textWatcherEnabled = false;
            source.setText(locationText);
            textWatcherEnabled = true;
            // The address and coordinates are stored together, or removed together in the else
            // branch, so readers can rely on all three temp keys being present or all being
            // absent.
            RIDE_REQUEST.put("temp_address", locationText);
            RIDE_REQUEST.put("temp_latitude", latLng.latitude);
            RIDE_REQUEST.put("temp_longitude", latLng.longitude);
        } else {
            textWatcherEnabled = false;
            source.setText("");
            textWatcherEnabled = true;
            RIDE_REQUEST.remove("temp_address");
            RIDE_REQUEST.remove("temp_latitude");
            RIDE_REQUEST.remove("temp_longitude");
        }
        locationBsLayout.setVisibility(View.GONE);
        hideKeyboard();
    }

    /**
     * Both arguments are ignored; this always clears the field and the temp keys.
     */
    private void clearLocationText(String title, LatLng latLng) {
        setLocationText(null, null);
    }

    /**
     * Inflates a custom permission layout and shows it at once. The allow button receives a
     * listener that holds this activity and the dialog. The deny and back buttons receive
     * listeners that hold only the dialog.
     */
    private void showLocationPermissionDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.permission_dialog, null);
        alertDialog.setView(dialogView);
        AppCompatButton allowButton = dialogView.findViewById(R.id.allow_button);
        AppCompatButton denyButton = dialogView.findViewById(R.id.deny_button);
        ImageButton backButton = dialogView.findViewById(R.id.back_button);
        AlertDialog dialog = alertDialog.create();
        dialog.show();

        allowButton.setOnClickListener(new LocationPermissionClickListener(this, dialog));

        denyButton.setOnClickListener(new DialogCancelClickListener(dialog));
        backButton.setOnClickListener(new DialogCancelClickListenerTwo(dialog));
    }

    /**
     * A country code already cached under "country_code" is returned without consulting the
     * coordinates. Otherwise the geocoder is asked for one address, and its code is cached and
     * logged as a success. On IOException nothing is cached, so the next call tries the geocoder
     * again.
     */
    public String getCountryCode(Context context, double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String result = "";
        String countryCode = "";
        if (!SharedHelper.getKey(context, "country_code", "").isEmpty()) {
            countryCode = SharedHelper.getKey(context, "country_code");
        } else {
            try {
                List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
                if (addressList != null && !addressList.isEmpty()) {
                    Address address = addressList.get(0);
                    result = address.getCountryCode();
                }
                countryCode = result;
                logFirebaseMapEvent("api_geocode", true);
                SharedHelper.putKey(context, "country_code", countryCode);
            } catch (IOException e) {
                logFirebaseMapEvent("api_geocode", false);
            }
        }
        return countryCode;
    }

    /*
     * Get location permission
     * */
    public void getLocationPermission() {
        // mLocationPermissionGranted becomes true here only when the permission is already held.
        // Otherwise the custom dialog is shown, and this method leaves the flag unchanged.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
        } else {
            showLocationPermissionDialog();
        }
    }

    @OnClick({R.id.back_button, R.id.contact_help, R.id.search_onmap_layout,
            R.id.first_suggestion_layout, R.id.first_suggestion_text,
            R.id.second_suggestion_layout, R.id.second_suggestion_text,
            R.id.gps, R.id.third_suggestion_layout, R.id.third_suggestion_text,
            R.id.reset_source, R.id.sourcetext_layout})
    public void onViewClicked(View view) {
        // Debounce measured from the last accepted click. For example, an accepted click at 5000
        // ms blocks a click at 5600 ms (600 < 1000), and a click at 6100 ms passes.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.back_button:
                goBackFunction(true);
                break;
            case R.id.contact_help:
                startActivity(new Intent(this, HelpActivity.class));
                break;
            case R.id.reset_source:
                source.requestFocus();
                setLocationText(null, null);
                break;
            case R.id.search_onmap_layout:
                // Opens the map picker only once a temp address exists. Request code 5 is the code
                // onActivityResult checks for.
                if (RIDE_REQUEST.containsKey("temp_address")) {
                    Intent locationIntent = new Intent(this, LocationPickActivity.class);
                    locationIntent.putExtra("fieldClicked", "pickupAddress");
                    locationIntent.putExtra("isHideDestination", true);
                    locationIntent.putExtra("isFromSettings", true);
                    locationIntent.putExtra("edit_type", editType);
                    startActivityForResult(locationIntent, 5);
                }
                break;
            case R.id.sourcetext_layout:
                source.requestFocus();
                break;
            case R.id.gps:
                try {
                    // Without the flag the GPS button does nothing. The listener receives the last
                    // location, which may be null if the provider has none.
                    if (mLocationPermissionGranted) {
                        mFusedLocationProviderClient.getLastLocation()
                                .addOnCompleteListener(this, new LocationCompleteListener(SaveFavoritesActivity.this));
                    }
                } catch (SecurityException e) {
                    Log.e("Exception: %s", e.getMessage());
                }
                break;
            case R.id.first_suggestion_text:
            case R.id.first_suggestion_layout:
            case R.id.second_suggestion_layout:
            case R.id.second_suggestion_text:
            case R.id.third_suggestion_layout:
            case R.id.third_suggestion_text:
                break;
        }
    }

    /**
     * Every error hides the loading indicator. Only HTTP errors are reported to Crashlytics,
     * tagged with this screen's name; any other throwable is dropped after that.
     */
    @Override
    public void onError(Throwable e) {
        hideLoading();
        if (e instanceof HttpException) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setCustomKey("screen", "SaveFavoritesActivity");
            TextBuilderUtils.reportHttpError((HttpException) e, crashlytics, "url", e);
        }
    }

    @Override
    public void onSuccess(DataFavourite2 userRequest) {

    }

    @Override
    public void onSuccessRemovedFav(Object response) {

    }

    @Override
    public void onSuccessNewFav(Object response) {

    }

    @Override
    public void onSuccessUpdatedFav(Object response) {

    }

    @Override
    public void onSuccessAddress(Object response) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_save_favorites;
    }

    @Override
    public void initView() {
        // Binding must come first because every @BindView field used below is null until it runs.
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Places must be initialized before createClient, or client creation fails.
        Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
        placesClient = Places.createClient(this);
        presenter.attachView(this);
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        mAutoCompleteAdapter = new PlacesAutoCompleteAdapter(this);
        token = AutocompleteSessionToken.newInstance();
        layoutManager = new LinearLayoutManager(this);
        locationsRv.setLayoutManager(layoutManager);
        locationsRv.setAdapter(mAutoCompleteAdapter);
        // The watcher is attached before the stored address is restored. That is why the flag is
        // turned off around this setText, so restoring does not trigger a search.
        source.addTextChangedListener(filterTextWatcher);
        source.setOnEditorActionListener(new EditorDoneActionListener(this));
        if (RIDE_REQUEST.containsKey("temp_address")) {
            textWatcherEnabled = false;
            source.setText(String.valueOf(RIDE_REQUEST.get("temp_address")));
            textWatcherEnabled = true;
        }
        locationsRv.addOnItemTouchListener(new RecyclerItemClickListener(this, this));
        // Only "work" changes the title and icon. Any other non-null value keeps the home layout
        // but is still stored in editType.
        if (getIntent().getExtras() != null) {
            String type = getIntent().getStringExtra("edit_type");
            if (type != null) {
                editType = type;
                if (type.equals("work")) {
                    titleTextview.setText(getString(R.string.work));
                    homeImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_work, null));
                }
            }
        }
        getLocationPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reloads the address the map picker left in the temp keys. String.valueOf followed by
        // parseDouble accepts a value stored either as a Double or as a String: for example, 4.6
        // becomes "4.6" and then 4.6.
        if (requestCode == 5) {
            if (RIDE_REQUEST.containsKey("temp_address")) {
                String locationText = String.valueOf(RIDE_REQUEST.get("temp_address"));
                double latitude = Double.parseDouble(String.valueOf(RIDE_REQUEST.get("temp_latitude")));
                double longitude = Double.parseDouble(String.valueOf(RIDE_REQUEST.get("temp_longitude")));
                setLocationText(locationText, new LatLng(latitude, longitude));
            }
        }
    }

    @Override
    public void onBackPressed() {
        goBackFunction(true);
    }

    /**
     * Elapsed-realtime timestamp of the last click that passed the debounce in onViewClicked.
     */
    private long mLastClickTime = 0;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /*
     * on Item clicked subject
     * */
    @Override
    public void onItemClick(View view, int position) {
        // Guards against taps on a list that has just been emptied, since getItem would otherwise
        // be called with no data.
        if (mAutoCompleteAdapter.getItemCount() == 0) return;
        final AutocompletePrediction item = mAutoCompleteAdapter.getItem(position);
        final String placeId = item.getPlaceId();
        /* Specify the fields to return. */
        final List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
        /* Construct a request object, passing the place ID and fields array. */
        final FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields).build();
        placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
            Place place = response.getPlace();
            LatLng latLng = place.getLatLng();
            String address = place.getAddress();
            //If the address obtained doesn't contain the name of the place, we add it to the string
            if (!place.getAddress().contains(place.getName())) {
                // For example, name "Cafe Sol" and address "Calle 10 #5-20" give "Cafe Sol, Calle
                // 10 #5-20". An address that already contains the name is kept unchanged.
                address = String.format("%s, %s", place.getName(), place.getAddress());
            }
            setLocationText(address, latLng);
            logFirebaseMapEvent("api_places", true);
        }).addOnFailureListener((exception) -> {
            // Unlike an autocomplete failure, a detail fetch failure shows no toast. It is only
            // logged, and the text field keeps whatever the user typed.
            if (exception instanceof ApiException) {
                ApiException apiException = (ApiException) exception;
                int statusCode = apiException.getStatusCode();
                Log.e("MYPLACE", "Place not found: " + exception.getMessage());
            }
            logFirebaseMapEvent("api_places", false);
        });
    }
}
