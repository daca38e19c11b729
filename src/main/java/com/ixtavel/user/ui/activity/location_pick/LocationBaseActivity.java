/*
 * Lets the rider fill the pickup and drop fields of the RIDE_REQUEST map by typing, by tapping a
 * recent place or a saved favourite, or by picking on a map. Typing in either field schedules a
 * delayed HERE text search, and its results fill locationsRv. Every pick goes through
 * setLocationText, which writes into whichever field has focus (activeField). Choosing a
 * destination ends the screen with RESULT_OK and, when the address is new, records it as a
 * "recent" place through the presenter. The presenter's replies fill the recent-place rows and the
 * favourites strip, and the map picker and favourite editor report back through onActivityResult.
 */
package com.ixtavel.user.ui.activity.location_pick;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.RecyclerItemClickListener;
import com.ixtavel.user.common.Utilities;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataFavourite;
import com.ixtavel.user.data.network.model.DataFavourite2;
import com.ixtavel.user.data.network.model.DataFavouriteLocationObj;
import com.ixtavel.user.data.network.model.DataFavouriteLocations;
import com.ixtavel.user.data.network.model.DataFavouriteLocationsObj2;
import com.ixtavel.user.ui.activity.help.HelpActivity;
import com.ixtavel.user.ui.activity.save_favorites.FavouriteActivity;
import com.ixtavel.user.ui.adapter.HereAutoCompleteAdapter;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.LanguageCode;
import com.here.sdk.core.errors.InstantiationErrorException;
import com.here.sdk.search.Place;
import com.here.sdk.search.SearchEngine;
import com.here.sdk.search.SearchOptions;
import com.here.sdk.search.TextQuery;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.HttpException;

public class LocationBaseActivity extends BaseActivity implements LocationBaseIView,
        RecyclerItemClickListener.OnItemClickListener {
    /**
     * Request code for FavouriteActivity; a RESULT_OK reply makes onActivityResult resend the
     * favourites query so the strip shows the edits.
     */
    public static final int FAVOURITE_ICON_EDIT_REQUEST_CODE = 19892;
    public PlacesClient placesClient;
    public LinearLayoutManager layoutManager;
    /**
     * Set only by the focus listeners in initView, so it stays null until a field gains focus;
     * setLocationText dereferences it, so callers first move focus to the field they mean to
     * change.
     */
    public AppCompatEditText activeField;
    /**
     * Written by FavIconViewHolder.onClick just before it calls pickLocationFromFavorite, which
     * reads it.
     */
    public DataFavouriteLocationsObj2 selectedFavourite;
    @BindView(R.id.source)
    public AppCompatEditText source;
    @BindView(R.id.destination)
    public AppCompatEditText destination;
    @BindView(R.id.locations_rv)
    public RecyclerView locationsRv;
    @BindView(R.id.favourites_recyclerview)
    public RecyclerView favouritesRecyclerView;
    @BindView(R.id.favourites_placeholder_imageview)
    public ImageView favouritePlaceholderImgView;
    @BindView(R.id.location_bs_layout)
    public CardView locationBsLayout;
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
    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Search center used by getAutocompletePredictions when there is no last known device location
     * and no pickup coordinates.
     */
    private final LatLng mDefaultLocation = new LatLng(4.639392, -74.064331);
    private LocationBasePresenter<LocationBaseActivity> presenter = new LocationBasePresenter<>();
    private AutocompleteSessionToken token;
    private HereAutoCompleteAdapter mAutoCompleteAdapter;
    /**
     * Cleared around every programmatic setText so filterTextWatcher neither starts a search nor
     * clears the ride data for that text.
     */
    public Boolean textWatcherEnabled = true;
    public Boolean errorShown = false;
    /**
     * Filled from the presenter's recent-places reply; its first three entries back the three
     * suggestion rows, and it stays null until that reply arrives.
     */
    public List<DataFavouriteLocationObj> recentLocations = null;
    /**
     * Holds the pickup address and coordinates while the map picker edits the destination, so
     * onActivityResult can write the pickup back afterwards.
     */
    public HashMap<String, Object> tempParams = new HashMap<>();
    public String defaultFavouriteType = "home";
    private long mLastClickTime = 0;
    /**
     * Wait after the last keystroke before a search runs.
     */
    public long inputDelayMillis = 700;
    public long lastInputTime = 0;
    public Handler handler = new Handler();
    private boolean mLocationPermissionGranted;
    private FavIconAdapter adapter;
    /**
     * Posted by afterTextChanged with inputDelayMillis and cancelled by onTextChanged on every
     * keystroke. With a 700 ms delay the check needs more than 200 ms since the last input: typing
     * at time t posts the run for t+700, where t+700 > t+200 holds and the search starts with the
     * field's current text.
     */
    private Runnable inputFinishChecker = () -> {
        if (System.currentTimeMillis() > lastInputTime + inputDelayMillis - 500 && activeField != null && activeField.getText() != null) {
            getAutocompletePredictions(activeField.getText().toString());
        }
    };

    /**
     * Shared by both fields; it acts on activeField rather than on the field whose text changed,
     * which is the same field while the user types in it.
     */
    private TextWatcher filterTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            //hiding recycerview if edittext empty
            if (textWatcherEnabled) {
                if (!s.toString().equals("")) {
                    locationBsLayout.setVisibility(View.VISIBLE);
                    lastInputTime = System.currentTimeMillis();
                    // Each non-empty edit reposts the checker, so during fast typing only the run
                    // after the final keystroke survives.
                    handler.postDelayed(inputFinishChecker, inputDelayMillis);
                } else {
                    locationBsLayout.setVisibility(View.GONE);
                    // Clearing a field by hand also removes that field's address and coordinates
                    // from RIDE_REQUEST; setLocationText turns the watcher off while it writes ""
                    // so this does not recurse.
                    setLocationText(null, null);
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Cancels the search scheduled by the previous keystroke; afterTextChanged posts a
            // fresh one.
            handler.removeCallbacks(inputFinishChecker);
        }
    };
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Compares the chosen destination with each recent address by equals, and sends a "recent"
     * favourite only when none matches or the list has not loaded. For example, with recents A and
     * B and destination C it adds C, but with destination B it sends nothing.
     */
    private void checkAndAddFavourite() {
        boolean found = false;
        if (recentLocations != null) {
            for (DataFavouriteLocationObj f : recentLocations) {
                if (f.getAddress().equals(RIDE_REQUEST.get("d_address"))) {
                    found = true;
                    break;
                }
            }
        }
        if(!found) {
            HashMap<String, Object> tempParams = new HashMap<>();
            tempParams.put("type", "recent");
            tempParams.put("address", RIDE_REQUEST.get("d_address"));
            tempParams.put("latitude", RIDE_REQUEST.get("d_latitude"));
            tempParams.put("longitude", RIDE_REQUEST.get("d_longitude"));
            this.presenter.addFavourite(tempParams);
        }
    }

    /**
     * Picks the search center in order: the device's last known location, then the pickup
     * coordinates in RIDE_REQUEST, then mDefaultLocation. The pickup values are cast to Double,
     * which matches what setLocationText stores (autoboxed LatLng doubles).
     */
    private void getAutocompletePredictions(String currentSearchTerm) {
        GeoCoordinates currentSearchLocation;
        if (MvpApplication.mLastKnownLocation != null) {
            currentSearchLocation = new GeoCoordinates(MvpApplication.mLastKnownLocation.getLatitude(), MvpApplication.mLastKnownLocation.getLongitude());
        } else {
            if (RIDE_REQUEST != null) {
                if (RIDE_REQUEST.get("s_latitude") != null && RIDE_REQUEST.get("s_longitude") != null)
                    currentSearchLocation = new GeoCoordinates((Double) RIDE_REQUEST.get("s_latitude"), (Double) RIDE_REQUEST.get("s_longitude"));
                else currentSearchLocation = new GeoCoordinates(mDefaultLocation.latitude, mDefaultLocation.longitude);
            } else {
                currentSearchLocation = new GeoCoordinates(mDefaultLocation.latitude, mDefaultLocation.longitude);
            }
        }

        try {
            SearchEngine searchEngine = new SearchEngine();
            // Asks for results in Spanish (Mexico) and limits the list to 15 items.
            SearchOptions searchOptions = new SearchOptions(LanguageCode.ES_MX, 15);
            // On success the adapter's predictions are replaced and the list is shown. On error
            // only a log line and a failed analytics event are written, so the previous
            // predictions stay on screen.
            searchEngine.search(new TextQuery(currentSearchTerm, currentSearchLocation), searchOptions, (error, list) -> {
                if (error == null) {
                    Log.d("HERE SDK", "Results: " + list.size());
                    mAutoCompleteAdapter.setPredictions(list);
                    mAutoCompleteAdapter.notifyDataSetChanged();
                    locationBsLayout.setVisibility(View.VISIBLE);
                    logFirebaseMapEvent("api_here_search", true);
                } else {
                    Log.e("HERE SDK", "HERE SEARCH ERROR");
                    logFirebaseMapEvent("api_here_search", false);
                }
            });
        } catch (InstantiationErrorException instantiationErrorException) {
            // If the HERE search engine cannot be created, no search runs and only a failed
            // analytics event is sent.
            logFirebaseMapEvent("api_here_search", false);
        }
    }

    /**
     * With both addresses set it returns RESULT_OK, records the destination as a recent place and
     * finishes. Otherwise, when air is false and no toast has been shown yet, it names the missing
     * field or fields in a toast and sets errorShown so the next call finishes. When air is true,
     * or once the toast has been shown, it finishes with RESULT_OK without recording anything.
     */
    private void goBackFunction(Boolean air) {
        if (RIDE_REQUEST.containsKey("s_address") && RIDE_REQUEST.containsKey("d_address")) {
            setResult(Activity.RESULT_OK, new Intent());
            checkAndAddFavourite();
            finish();
        } else {
            if (!errorShown && !air) {
                if (RIDE_REQUEST.containsKey("s_address"))
                    Toast.makeText(this, getString(R.string.enter_valid_drop), Toast.LENGTH_SHORT).show();
                else if (RIDE_REQUEST.containsKey("d_address"))
                    Toast.makeText(this, getString(R.string.enter_valid_pickup), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(this, getString(R.string.enter_valid_pickup_and_drop), Toast.LENGTH_SHORT).show();
                errorShown = true;
            } else {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * Sends nothing unless a user_id is stored. The event bundle carries the app, the platform,
     * the screen name, the user id, the success flag and the current local time in
     * yyyy-MM-dd'T'HH:mm:ss form, with no zone.
     */
    private void logFirebaseMapEvent(String eventName, boolean success) {
        if (SharedHelper.getKey(this, "user_id") != null) {
            Date now = Calendar.getInstance().getTime();
            String user_id = SharedHelper.getKey(this, "user_id");
            String time = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())).format(now);
            Bundle data_logs = new Bundle();
            data_logs.putString("app", "user");
            data_logs.putString("platform", "android");
            data_logs.putString("time", time);
            data_logs.putString("screen", "LocationBaseActivity");
            data_logs.putString("id_user", user_id);
            data_logs.putBoolean("success", success);
            mFirebaseAnalytics.logEvent(eventName, data_logs);
        }
    }

    private void pickLocationFromFavorite() {
        // Sends the tapped favourite's address and coordinates into whichever field has focus, the
        // same way a search result is handled.
        setLocationText(selectedFavourite.getAddress(), new LatLng(selectedFavourite.getLatitude(), selectedFavourite.getLongitude()));
    }

    /**
     * With both arguments non-null it writes the text with the watcher off and stores the address
     * and coordinates under the s_ or d_ keys, depending on the focused field's id. A destination
     * also records a recent place and finishes the screen with RESULT_OK. If either argument is
     * null it clears the text and removes that field's three keys. In every case the result list
     * and keyboard are hidden.
     */
    private void setLocationText(String address, LatLng position) {
        if (address != null && position != null) {
            textWatcherEnabled = false;
            activeField.setText(address);
            textWatcherEnabled = true;
            if (activeField.getId() == R.id.source) {
                RIDE_REQUEST.put("s_address", address);
                RIDE_REQUEST.put("s_latitude", position.latitude);
                RIDE_REQUEST.put("s_longitude", position.longitude);
            }
            if (activeField.getId() == R.id.destination) {
                RIDE_REQUEST.put("d_address", address);
                RIDE_REQUEST.put("d_latitude", position.latitude);
                RIDE_REQUEST.put("d_longitude", position.longitude);
                setResult(Activity.RESULT_OK, new Intent());
                checkAndAddFavourite();
                finish();
            }
        } else {
            textWatcherEnabled = false;
            activeField.setText("");
            textWatcherEnabled = true;
            if (activeField.getId() == R.id.source) {
                RIDE_REQUEST.remove("s_address");
                RIDE_REQUEST.remove("s_latitude");
                RIDE_REQUEST.remove("s_longitude");
            }
            if (activeField.getId() == R.id.destination) {
                RIDE_REQUEST.remove("d_address");
                RIDE_REQUEST.remove("d_latitude");
                RIDE_REQUEST.remove("d_longitude");
            }
        }
        locationBsLayout.setVisibility(View.GONE);
        hideKeyboard();
    }

    /**
     * A granted permission only sets the flag. Otherwise the custom dialog is shown, and the
     * system request happens only if the user taps Allow there; the flag then changes in
     * onRequestPermissionsResult.
     */
    public void getLocationPermission() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
        } else {
            showLocationPermissionDialog();
        }
    }

    private void showLocationPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        View view = getLayoutInflater().inflate(R.layout.permission_dialog, null);
        builder.setView(view);

        AppCompatButton allowButton = view.findViewById(R.id.allow_button);
        Button denyButton = view.findViewById(R.id.deny_button);
        ImageButton closeButton = view.findViewById(R.id.back_button);

        final AlertDialog dialogP = builder.create();
        dialogP.show();

        allowButton.setOnClickListener(v -> {
            dialogP.dismiss();
            // Request code 1 is the one onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        });
        denyButton.setOnClickListener(v -> dialogP.dismiss());
        closeButton.setOnClickListener(v -> dialogP.dismiss());
    }

    @Override
    public void initView() {
        // Binding must come first: every @BindView field used below is null until ButterKnife has
        // bound it.
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Places.initialize(getApplicationContext(), "YOUR_GOOGLE_PLACES_API_KEY");
        this.placesClient = Places.createClient(this);
        // Attached before favouriteLocations and newFavsLocations are called at the end of this
        // method, so their replies reach this view.
        presenter.attachView(this);
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        Intent intent = getIntent();
        String fieldClicked = intent.getStringExtra("fieldClicked");

        mAutoCompleteAdapter = new HereAutoCompleteAdapter(this);
        token = AutocompleteSessionToken.newInstance();

        layoutManager = new LinearLayoutManager(this);
        locationsRv.setLayoutManager(layoutManager);
        locationsRv.setAdapter(mAutoCompleteAdapter);

        source.addTextChangedListener(filterTextWatcher);
        destination.addTextChangedListener(filterTextWatcher);
        // the focused field is the one that receives the picked location
        source.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) activeField = source;
        });
        destination.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) activeField = destination;
        });
        // The keyboard action on pickup moves focus to the drop field, which also makes it the
        // active field.
        source.setOnEditorActionListener((v, actionId, event) -> {
            destination.requestFocus();
            return true;
        });
        destination.setOnEditorActionListener((v, actionId, event) -> {
            hideKeyboard();
            return true;
        });

        // Restores addresses already in RIDE_REQUEST with the watcher off; with it on, the restore
        // would start a search and open the result list.
        if (RIDE_REQUEST.containsKey("s_address")) {
            textWatcherEnabled = false;
            source.setText(String.valueOf(RIDE_REQUEST.get("s_address")));
            textWatcherEnabled = true;
        }
        if (RIDE_REQUEST.containsKey("d_address")) {
            textWatcherEnabled = false;
            destination.setText(String.valueOf(RIDE_REQUEST.get("d_address")));
            textWatcherEnabled = true;
        }
        // The fieldClicked extra ("pickupAddress" or "dropAddress", case ignored) picks the
        // starting field and puts the cursor after its text; focusing it also sets activeField.
        if (!TextUtils.isEmpty(fieldClicked)) {
            if (fieldClicked.equalsIgnoreCase("pickupAddress")) {
                source.requestFocus();
                source.setSelection(source.getText().toString().length());
            } else if (fieldClicked.equalsIgnoreCase("dropAddress")) {
                destination.requestFocus();
                destination.setSelection(destination.getText().toString().length());
            }
        }
        locationsRv.addOnItemTouchListener(new RecyclerItemClickListener(this, this));

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        favouritesRecyclerView.setLayoutManager(llm);

        getIntent().getExtras();
        // Loads recent places, which arrive in onSuccess(DataFavourite) and fill the suggestion
        // rows.
        this.presenter.favouriteLocations();

        // Favourites query: first page of 20, sorted by creation time ascending, excluding type
        // "recent" and requiring both an icon and a color; the same parameters are resent when
        // FavouriteActivity returns RESULT_OK.
        HashMap<String, Object> params = new HashMap<>();
        params.put("getAll", 1);
        params.put("page", 1);
        params.put("perPage", 20);
        params.put("sortBy", "created_at:ASC");
        params.put("not_type", "recent");
        params.put("notNull_icon", 1);
        params.put("notNull_color", 1);

        this.presenter.newFavsLocations(params);
        getLocationPermission();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_base;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3 saves the temp_ address and coordinates as a favourite of defaultFavouriteType,
        // but only when a pickup address already exists.
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK && RIDE_REQUEST.containsKey("s_address")) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", this.defaultFavouriteType);
                params.put("address", RIDE_REQUEST.get("temp_address"));
                params.put("latitude", RIDE_REQUEST.get("temp_latitude"));
                params.put("longitude", RIDE_REQUEST.get("temp_longitude"));
                this.presenter.addFavourite(params);
            }
        } else if (requestCode == 5) {
            // Code 5 is the map picker started from onViewClicked. The temp_ values go through
            // String.valueOf and parseDouble, so stored Doubles and numeric Strings both parse.
            if (resultCode == Activity.RESULT_OK && RIDE_REQUEST.containsKey("temp_address")) {
                String address = String.valueOf(RIDE_REQUEST.get("temp_address"));
                double latitude = Double.parseDouble(String.valueOf(RIDE_REQUEST.get("temp_latitude")));
                double longitude = Double.parseDouble(String.valueOf(RIDE_REQUEST.get("temp_longitude")));
                LatLng latLng = new LatLng(latitude, longitude);
                // Writes the picked place into the active field. For a destination this also calls
                // finish(), which only schedules the close, so the pickup restore below still
                // runs.
                setLocationText(address, latLng);

                // requestFocus switches activeField to source through its focus listener, so the
                // next setLocationText writes the saved pickup back into the s_ keys.
                if (activeField == destination && tempParams.containsKey("temp_source_address") && tempParams.containsKey("temp_source_latitude") && tempParams.containsKey("temp_source_longitude")) {
                    source.requestFocus();
                    latitude = Double.parseDouble(String.valueOf(tempParams.get("temp_source_latitude")));
                    longitude = Double.parseDouble(String.valueOf(tempParams.get("temp_source_longitude")));
                    latLng = new LatLng(latitude, longitude);
                    setLocationText(String.valueOf(tempParams.get("temp_source_address")), latLng);
                }
            }
        } else if (requestCode == FAVOURITE_ICON_EDIT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("getAll", 1);
                params.put("page", 1);
                params.put("perPage", 20);
                params.put("sortBy", "created_at:ASC");
                params.put("not_type", "recent");
                params.put("notNull_icon", 1);
                params.put("notNull_color", 1);
                this.presenter.newFavsLocations(params);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request code 1 sets the flag; a denial leaves it false, so the GPS
        // button keeps doing nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
        }
    }

    @Override
    public void onBackPressed() {
        // With air true, goBackFunction finishes in every case, so the back key never stops on a
        // missing address.
        goBackFunction(true);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        hideLoading();
        Log.e("A ver", "" + e.getMessage());
        // Only HTTP errors reach Crashlytics, tagged with this screen and the failing request URL;
        // other errors are just logged.
        if (e instanceof HttpException) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setCustomKey("screen", "LocationBaseActivity");
            crashlytics.setCustomKey("url", ((HttpException) e).response().raw().request().url().toString());
            crashlytics.recordException(e);
        }
    }

    @OnClick({R.id.back_button, R.id.search_onmap_layout, R.id.reset_source, R.id.reset_destination, R.id.first_suggestion_layout, R.id.first_suggestion_text, R.id.second_suggestion_layout, R.id.second_suggestion_text, R.id.third_suggestion_layout, R.id.third_suggestion_text, R.id.source_layout, R.id.destination_layout, R.id.gps, R.id.contact_help, R.id.relative_layout_plus})
    public void onViewClicked(View view) {

        // Drops taps that come less than 1000 ms after the last accepted one. For example, after a
        // tap at 5000 ms a tap at 5600 is ignored and one at 6000 is accepted, since 6000 - 5000
        // is not less than 1000.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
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
                // Focus moves first so that setLocationText clears this field, not the one that
                // had focus before.
                source.requestFocus();
                setLocationText(null, null);
                break;
            case R.id.reset_destination:
                destination.requestFocus();
                setLocationText(null, null);
                break;
            case R.id.first_suggestion_text:
            case R.id.first_suggestion_layout:
                // The layout and text views of each row share one case; each row reads its own
                // index and does nothing if fewer recents were loaded.
                if (recentLocations != null && recentLocations.size() >= 1) {
                    DataFavouriteLocationObj firstSuggestion = recentLocations.get(0);
                    setLocationText(firstSuggestion.getAddress(), new LatLng(firstSuggestion.getLatitude(), firstSuggestion.getLongitude()));
                }
                break;
            case R.id.second_suggestion_text:
            case R.id.second_suggestion_layout:
                if (recentLocations != null && recentLocations.size() >= 2) {
                    DataFavouriteLocationObj secondSuggestion = recentLocations.get(1);
                    setLocationText(secondSuggestion.getAddress(), new LatLng(secondSuggestion.getLatitude(), secondSuggestion.getLongitude()));
                }
                break;
            case R.id.third_suggestion_text:
            case R.id.third_suggestion_layout:
                if (recentLocations != null && recentLocations.size() >= 3) {
                    DataFavouriteLocationObj thirdSuggestion = recentLocations.get(2);
                    setLocationText(thirdSuggestion.getAddress(), new LatLng(thirdSuggestion.getLatitude(), thirdSuggestion.getLongitude()));
                }
                break;
            case R.id.destination_layout:
                destination.requestFocus();
                break;
            case R.id.source_layout:
                source.requestFocus();
                break;
            // Only refreshes MvpApplication.mLastKnownLocation, which getAutocompletePredictions
            // uses as its search center; no field is filled from it.
            case R.id.gps:
                try {
                    if (this.mLocationPermissionGranted) {
                        Task<Location> locationResult = this.mFusedLocationProviderClient.getLastLocation();
                        locationResult.addOnCompleteListener(this, task -> {
                            // getLastLocation can succeed with a null result when the device has
                            // no fix, so a null result leaves the old location in place.
                            if (task.isSuccessful() && task.getResult() != null) {
                                MvpApplication.mLastKnownLocation = task.getResult();
                            }
                        });
                    }
                } catch (SecurityException e) {
                    Log.e("Exception: %s", e.getMessage());
                }
                break;
            case R.id.relative_layout_plus:
                startActivityForResult(new Intent(this, FavouriteActivity.class), FAVOURITE_ICON_EDIT_REQUEST_CODE);
                break;
            case R.id.search_onmap_layout:
                Log.e("Custom map pick", "Click");
                // Copies the focused field's current value into the temp_ keys before the map
                // picker opens. If that field is empty, the temp_ keys keep any values they held
                // before.
                if (RIDE_REQUEST.containsKey("s_address") && activeField == source) {
                    RIDE_REQUEST.put("temp_address", RIDE_REQUEST.get("s_address"));
                    RIDE_REQUEST.put("temp_latitude", RIDE_REQUEST.get("s_latitude"));
                    RIDE_REQUEST.put("temp_longitude", RIDE_REQUEST.get("s_longitude"));
                } else if (RIDE_REQUEST.containsKey("d_address") && activeField == destination) {
                    RIDE_REQUEST.put("temp_address", RIDE_REQUEST.get("d_address"));
                    RIDE_REQUEST.put("temp_latitude", RIDE_REQUEST.get("d_latitude"));
                    RIDE_REQUEST.put("temp_longitude", RIDE_REQUEST.get("d_longitude"));
                }
                // Keeps the pickup while the destination is edited on the map, for the restore in
                // onActivityResult.
                if (RIDE_REQUEST.containsKey("s_address") && activeField == destination) {
                    tempParams.put("temp_source_address", RIDE_REQUEST.get("s_address"));
                    tempParams.put("temp_source_latitude", RIDE_REQUEST.get("s_latitude"));
                    tempParams.put("temp_source_longitude", RIDE_REQUEST.get("s_longitude"));
                }
                Log.e("Custom map pick", "First parameters filled");
                Intent mapsPickActivityIntent = new Intent(this, LocationPickActivity.class);
                mapsPickActivityIntent.putExtra("fieldClicked", "pickupAddress");
                mapsPickActivityIntent.putExtra("isHideDestination", true);
                mapsPickActivityIntent.putExtra("isFromSettings", true);
                // Tells the picker which field is being edited; a null activeField counts as
                // "source".
                mapsPickActivityIntent.putExtra("edit_type", activeField == destination ? "destination" : "source");
                Log.e("Custom map pick", "Second parameters filled");
                startActivityForResult(mapsPickActivityIntent, 5);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // An empty result list ignores taps, so getItem is only reached when the adapter has
        // items.
        if (mAutoCompleteAdapter.getItemCount() == 0) {
            return;
        }
        try {
            Place place = mAutoCompleteAdapter.getItem(position);
            setLocationText(place.getAddress().addressText, new LatLng(place.getGeoCoordinates().latitude, place.getGeoCoordinates().longitude));
        }catch (NullPointerException e){
            Toast.makeText(this, "Hubo un error al tratar de obtener la ubicaci\u00f3n del lugar", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(DataFavourite dataFavourite) {
        // Keeps the recent list and shows the first three entries in the suggestion rows; any
        // further entries are ignored. Rows are only made visible here, never hidden again.
        if (dataFavourite != null) {
            DataFavouriteLocations data = dataFavourite.getData();
            if (data != null) {
                this.recentLocations = data.getRecent();
                int ctr = 0;
                for (DataFavouriteLocationObj recent : data.getRecent()) {
                    switch (ctr) {
                        case 0:
                            firstSuggestionLayout.setVisibility(View.VISIBLE);
                            firstSuggestionTextview.setText(recent.getAddress());
                            break;
                        case 1:
                            secondSuggestionLayout.setVisibility(View.VISIBLE);
                            secondSuggestionTextview.setText(recent.getAddress());
                            break;
                        case 2:
                            thirdSuggestionLayout.setVisibility(View.VISIBLE);
                            thirdSuggestionTextview.setText(recent.getAddress());
                            break;
                    }
                    ctr++;
                }
            }
        }
    }

    @Override
    public void onSuccessAddress(Object object) {
        // Called after addFavourite succeeds; reloading the recents lets the next
        // checkAndAddFavourite see the address just added.
        this.presenter.favouriteLocations();
    }

    @Override
    public void onSuccess(@NonNull DataFavourite2 result) {
        // Shows the favourites strip when the list has items and the placeholder image when it is
        // empty; a null list leaves both views as they were. Each reply builds a new adapter, so
        // any selection made earlier is lost.
        hideLoading();
        List<DataFavouriteLocationsObj2> list = result.getData();
        if (list != null) {
            if (list.size() > 0) {
                favouritesRecyclerView.setVisibility(View.VISIBLE);
                favouritePlaceholderImgView.setVisibility(View.GONE);
            } else {
                favouritesRecyclerView.setVisibility(View.GONE);
                favouritePlaceholderImgView.setVisibility(View.VISIBLE);
            }
            adapter = new FavIconAdapter(this, list);
            favouritesRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Horizontal strip of saved favourites. Each item shows the icon and color drawables named by
     * the favourite, and tapping it fills the active field.
     */
    public class FavIconAdapter extends RecyclerView.Adapter<FavIconAdapter.FavIconViewHolder> {
        private Context context;
        private List<DataFavouriteLocationsObj2> list;
        /**
         * Position of the last card tapped; -1 means none.
         */
        private int lastCheckedPos = -1;

        private FavIconAdapter(Context context, List<DataFavouriteLocationsObj2> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public void onBindViewHolder(@NonNull FavIconViewHolder holder, int position) {
            DataFavouriteLocationsObj2 obj = list.get(position);
            if (obj != null) {
                String icon = obj.getIcon();
                if (icon != null) {
                    // Looks the icon name up among drawable resources; -1 counts as no match, and
                    // the image view is then left unchanged.
                    int icon_id = Utilities.getResId(icon, R.drawable.class);
                    if (icon_id != -1)
                        holder.iconView.setImageDrawable(AppCompatResources.getDrawable(LocationBaseActivity.this, icon_id));
                }
                String color = obj.getColor();
                if (color != null) {
                    // The color is also stored as a drawable name and is looked up among
                    // drawables, not color resources.
                    int color_id = Utilities.getResId(color, R.drawable.class);
                    if (color_id != -1)
                        holder.colorView.setImageDrawable(AppCompatResources.getDrawable(LocationBaseActivity.this, color_id));
                }
            }
        }

        @NonNull
        @Override
        public FavIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_favourite, parent, false);
            return new FavIconViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class FavIconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private ImageView iconView, colorView, crossImageView;
            private CardView itemView;

            public FavIconViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView.findViewById(R.id.item_view);
                this.colorView = itemView.findViewById(R.id.color_imageview);
                this.iconView = itemView.findViewById(R.id.imageview_icon);
                this.crossImageView = itemView.findViewById(R.id.imageview_cross);

                // The card and the cross icon share one handler, so tapping either one picks the
                // favourite.
                this.itemView.setOnClickListener(this);
                this.crossImageView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The bounds check skips RecyclerView.NO_POSITION (-1) and stale positions during
                // data changes. Only a tap on the card updates lastCheckedPos and rebinds the
                // items.
                int position = getAdapterPosition();
                if (list != null && !list.isEmpty() && position >= 0 && list.size() > position) {
                    selectedFavourite = list.get(position);
                    ((LocationBaseActivity) context).pickLocationFromFavorite();
                    if (v.getId() == R.id.item_view) {
                        lastCheckedPos = position;
                        notifyDataSetChanged();
                    }
                }
            }
        }

        /**
         * Returns the favourite at the last card tapped, or null when no card has been tapped or
         * the list is empty.
         */
        public DataFavouriteLocationsObj2 getSelectedFav() {
            if (list.size() > 0 && this.lastCheckedPos != -1) {
                return list.get(this.lastCheckedPos);
            }
            return null;
        }
    }
}
