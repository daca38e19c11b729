/*
 * Screen for managing the user's saved favourite places. It loads them through
 * SaveFavoritesPresenter, shows them as a horizontal icon strip, and lets the user pick one or
 * create a new one. The user can set an icon and color in FavouriteIconActivity, search for an
 * address with Places autocomplete, and save, edit or remove the favourite. Typing in the address
 * field waits for a pause before getAutocompletePredictions queries Places, and choosing a
 * suggestion writes its address and coordinates into selectedFav or tmpLatLng. selectedFav is the
 * working copy that the strip, the picker result, the text fields and the save request all read
 * and write, and updateUIWithSelectedFav pushes it to the fields and the static map. Each
 * successful add, edit or remove clears the selection, drops the adapter and reloads the list, and
 * onSuccess then builds a new adapter.
 */
package com.ixtavel.user.ui.activity.save_favorites;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.favourites.callbacks.FavouriteMarkerCallback;
import app.favourites.callbacks.PlaceNotFoundFailureListener;
import app.favourites.callbacks.RemoveFavouriteRunnable;
import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.Bitmaps;
import com.ixtavel.user.common.RecyclerItemClickListener;
import com.ixtavel.user.common.SimpleAlertDialog;
import com.ixtavel.user.common.Utilities;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataFavourite2;
import com.ixtavel.user.data.network.model.DataFavouriteLocationsObj2;
import com.ixtavel.user.ui.adapter.PlacesAutoCompleteAdapter;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.HttpException;

public class FavouriteActivity extends BaseActivity implements RecyclerItemClickListener.OnItemClickListener, OnMapReadyCallback, SaveFavoritesIView {

    /**
     * Elapsed-realtime stamp of the last click that onViewClicked accepted; it starts at 0, so a
     * first click is normally accepted.
     */
    private long mLastClickTime = 0;
    /**
     * Fallback point used for the initial camera, for the autocomplete origin and country lookup,
     * and for the coordinates of a new favourite when no place was picked.
     */
    private final LatLng mDefaultLocation = new LatLng(4.639392, -74.064331);
    /**
     * Guard read by the text watcher; code sets it false while it writes the address field itself,
     * so that text neither queues a search nor runs the empty-text handling.
     */
    public Boolean textChangeEnabled = true;
    /**
     * Milliseconds between the last afterTextChanged and the run of inputFinishChecker.
     */
    public long searchDelay = 700;
    public long lastInputTime = 0;
    public Handler handler = new Handler();
    /**
     * Runs on the main-thread handler. It searches only if more than searchDelay minus 500 ms (200
     * ms) has passed since the last input, which holds when it was posted with the full 700 ms
     * delay. Example: keystrokes at 0 and 300 ms; the second onTextChanged removes the first post,
     * so only the post queued at 300 ms runs, at 1000 ms, and reads the whole text.
     */
    private Runnable inputFinishChecker = () -> {
        if (System.currentTimeMillis() > (lastInputTime + searchDelay - 500)) {
            if (this.addressEditText != null && this.addressEditText.getText() != null) {
                String address = this.addressEditText.getText().toString();
                getAutocompletePredictions(address);
            }
        }
    };
    /**
     * Used by both places that launch FavouriteIconActivity, so that onActivityResult can
     * recognise the picker's result.
     */
    public static final int FAVOURITE_ICON_PICK_REQUEST_CODE = 3529;
    @BindView(R.id.icon_view)
    public View iconView;
    @BindView(R.id.icon_imageview)
    public ImageView imageIconview;
    @BindView(R.id.site_name_edittext)
    public AppCompatEditText siteNameEditText;
    @BindView(R.id.address_edittext)
    public AppCompatEditText addressEditText;
    private SaveFavoritesPresenter<FavouriteActivity> presenter = new SaveFavoritesPresenter<>();

    /**
     * Gives code that holds only the activity access to its private presenter, typed as the raw
     * presenter class.
     */
    public static SaveFavoritesPresenter getPresenter(FavouriteActivity activity) {
        return activity.presenter;
    }
    public PlacesClient placesClient;
    /**
     * Null when nothing is selected. createNewFav and the icon-strip clicks set it, a chosen place
     * fills its address and coordinates, the picker result sets its icon and color, and
     * createNewFavOrUpdateRequest sends it.
     */
    public DataFavouriteLocationsObj2 selectedFav;
    /**
     * This is the same list object handed to FavIconAdapter, so adding or removing entries here
     * changes what the strip shows once the adapter is notified.
     */
    public List<DataFavouriteLocationsObj2> favourites;
    public GoogleMap googleMap;
    public SupportMapFragment mapFragment;
    @BindView(R.id.locations_rv)
    public RecyclerView locationsRv;
    public LinearLayoutManager layoutManager;
    private PlacesAutoCompleteAdapter mAutoCompleteAdapter;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    private FavIconAdapter adapter;
    @BindView(R.id.favourites_recyclerview)
    public RecyclerView favouritesRecyclerView;
    @BindView(R.id.favourites_placeholder_imageview)
    public ImageView favouritePlaceholderImgView;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public int getLayoutId() {
        return R.layout.activity_favourite;
    }

    /**
     * Created once in initView and reused for every prediction request made by this activity
     * instance.
     */
    private AutocompleteSessionToken token;

    /**
     * Holds the coordinates of a place chosen while no favourite was selected; createNewFav uses
     * them instead of mDefaultLocation, and removing an unsaved favourite resets them to null.
     */
    private LatLng tmpLatLng;

    private TextWatcher filterTextWatcher = new TextWatcher() {

        // When the flag is true, non-empty text records the input time and queues the checker,
        // while empty text hides the suggestion list and keyboard without moving the map. In every
        // case the scroll view is then moved so that its content bottom lines up with the bottom
        // of the viewport.
        public void afterTextChanged(Editable s) {
            if (textChangeEnabled) {
                if (!s.toString().equals("")) {
                    locationsRv.setVisibility(View.VISIBLE);

                    lastInputTime = System.currentTimeMillis();
                    handler.postDelayed(inputFinishChecker, searchDelay);
                } else {
                    setLocationText(null, null);
                    locationsRv.setVisibility(View.GONE);

                }
            }
            // Scroll distance is the last child's bottom plus the bottom padding, minus the
            // visible bottom (scrollY + height). For example, bottom 1500, scrollY 200 and height
            // 1000 give a delta of 300; a negative delta scrolls up.
            int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1)
                    .getBottom() + scrollView.getPaddingBottom();

            int sy = scrollView.getScrollY();
            int sh = scrollView.getHeight();
            int delta = bottom - (sy + sh);
            scrollView.smoothScrollBy(0, delta);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Cancels any queued search on every edit, including edits made while textChangeEnabled is
        // false, so only the post from the latest user edit can run.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            handler.removeCallbacks(inputFinishChecker);
        }

    };

    /**
     * Views must be bound before listeners and adapters are attached to them. The presenter must
     * be attached before favouriteLocations is called, so that its callbacks reach this activity.
     */
    @Override
    public void initView() {

        ButterKnife.bind(this);


        presenter.attachView(FavouriteActivity.this);

        //Initialise Firebase based Google analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(FavouriteActivity.this);

        /**
         *  Initialize places client
         */
        Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");

        // Create a new Places client instance
        placesClient = Places.createClient(this);
        /**
         * Autocomplete code
         */
        mAutoCompleteAdapter = new PlacesAutoCompleteAdapter(this);

        token = AutocompleteSessionToken.newInstance();

        /**
         * Adding places and autocomplete
         */
        layoutManager = new LinearLayoutManager(FavouriteActivity.this);
        locationsRv.setLayoutManager(layoutManager);
        locationsRv.setAdapter(mAutoCompleteAdapter);
        // RecyclerItemClickListener routes taps on a suggestion row to onItemClick with that row's
        // position.
        locationsRv.addOnItemTouchListener(new RecyclerItemClickListener(this, this));

        addressEditText.addTextChangedListener(filterTextWatcher);

        /**
         *  Initialize map
         */
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously, so googleMap stays null until onMapReady; setLocationText
        // with non-null arguments needs it to be set.
        mapFragment.getMapAsync(this);

        /**
         *  Initialize favourites icon rv
         */
        LinearLayoutManager rvManager = new LinearLayoutManager(FavouriteActivity.this, LinearLayoutManager.HORIZONTAL, false);
        favouritesRecyclerView.setLayoutManager(rvManager);

        /**
         *  Get favourite locations
         */
        HashMap<String, Object> parameters = new HashMap<>();
        // The three success callbacks later send these same keys and values, so each reload uses
        // the same filters and paging as this first load.
        parameters.put("getAll", 1);
        parameters.put("page", 1);
        parameters.put("perPage", 20);
        parameters.put("sortBy", "created_at:ASC");
        parameters.put("not_type", "recent");
        parameters.put("notNull_icon", 1);
        parameters.put("notNull_color", 1);

        // The loading indicator stays visible until onSuccess or onError hides it.
        showLoading();
        presenter.favouriteLocations(parameters);
    }

    @OnClick({R.id.back_button, R.id.accept_button, R.id.relative_layout_plus,
            R.id.icon_view, R.id.reset_address})
    public void onViewClicked(View view) {

        // A click within 1000 ms of the last accepted click is dropped, and the stamp moves only
        // on accepted clicks. Example: accepted at 5000 ms; a tap at 5600 is ignored and a tap at
        // 6100 passes.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId()) {


            case R.id.icon_view:

                Intent favouriteIconIntent = new Intent(this, FavouriteIconActivity.class);
                // With a checked item, the picker opens preloaded with that item's icon, color and
                // new flag. With none checked, createNewFav runs, and it opens the picker itself.
                if (adapter.getSelectedFav() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("selected_icon", adapter.getSelectedFav().getIcon());
                    bundle.putString("selected_color", adapter.getSelectedFav().getColor());
                    bundle.putBoolean("new_fav", adapter.getSelectedFav().isTotallyNew());
                    favouriteIconIntent.putExtras(bundle);
                    startActivityForResult(favouriteIconIntent, FAVOURITE_ICON_PICK_REQUEST_CODE);
                } else {
                    createNewFav();
                }
                break;
            case R.id.accept_button:
                createNewFavOrUpdateRequest();
                break;
            case R.id.back_button:
                goBackFunction(true);
                break;
            case R.id.reset_address:
                // Clearing the field goes through afterTextChanged, which hides the suggestions
                // and the keyboard while textChangeEnabled is true.
                addressEditText.setText("");
                break;
            case R.id.relative_layout_plus:
                createNewFav();
                break;
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked icon and color are written into selectedFav. When it was set by createNewFav
        // or an item click, it is an element of the shared list, so notifying the adapter redraws
        // the strip. A cancelled result or a missing intent leaves everything unchanged.
        if (requestCode == FAVOURITE_ICON_PICK_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    selectedFav.setIcon(data.getStringExtra("fav_icon"));
                    selectedFav.setColor(data.getStringExtra("fav_color"));
                    adapter.notifyDataSetChanged();
                    updateUIWithSelectedFav();

                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        hideLoading();
        // Only HTTP status errors are reported to Crashlytics, tagged with this screen; other
        // failures are only printed after the loading indicator is hidden.
        if (e instanceof HttpException) {
            // We had non-2XX http error
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            firebaseCrashlytics.setCustomKey("screen", "FavouriteActivity");
            TextBuilderUtils.reportHttpError((HttpException) e, firebaseCrashlytics, "url", e);
        }
    }

    /**
     * Click on a item of Autocomplete (Place options)
     *
     * @param convertView view item clicked
     * @param position    position
     */

    @Override
    public void onItemClick(View convertView, final int position) {

        // Ignores taps that arrive after the suggestion list has been emptied.
        if (mAutoCompleteAdapter.getItemCount() == 0) {
            return;
        }

        final AutocompletePrediction item = mAutoCompleteAdapter.getItem(position);
        final String placeId = item.getPlaceId();
        // Only these four fields are requested, so they are the only Place data that this handler
        // can rely on.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
        FetchPlaceRequest fetchPlaceRequest = FetchPlaceRequest.builder(placeId, placeFields).build();
        placesClient.fetchPlace(fetchPlaceRequest).addOnSuccessListener((fetchPlaceResponse) -> {
            Place place = fetchPlaceResponse.getPlace();

            LatLng latLng = place.getLatLng();

            String address = place.getAddress();
            // The place name is prefixed when the address does not contain it. For example, name
            // "Museo" and address "Calle 10, Centro" give "Museo, Calle 10, Centro"; an address
            // that already contains the name is used unchanged.
            if (!place.getAddress().contains(place.getName())) {
                address = String.format("%s, %s", place.getName(), place.getAddress());
            }

            if(selectedFav != null) {
                // updateUIWithSelectedFav rewrites the site-name field from selectedFav's
                // otherType, so a name the user already typed is kept here and restored
                // afterwards.
                String siteName = "";
                if (siteNameEditText.getText() != null && !siteNameEditText.getText().toString().isEmpty()) {
                    siteName = siteNameEditText.getText().toString();
                }
                selectedFav.setAddress(address);
                selectedFav.setLatitude(latLng.latitude);
                selectedFav.setLongitude(latLng.longitude);
                updateUIWithSelectedFav();
                if(!siteName.equals("")) {
                    siteNameEditText.setText(siteName);
                }
            }else {
                // With no favourite selected, the place is only remembered for the next
                // createNewFav and shown in the address field and on the map.
                tmpLatLng = latLng;
                setLocationText(address, latLng);
            }

        }).addOnFailureListener(PlaceNotFoundFailureListener.INSTANCE);
    }

    /**
     * Manipulate the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Customise the styling of the base map using a JSON object defined
        // in a raw resource file.
        try {
            // Hours 7 through 17 get the day style; hours 0 to 6 and 18 to 23 get the night style.
            // For example, 6:30 gives night and 17:59 gives day.
            Calendar c = Calendar.getInstance();
            int timeOfDay = c.get(Calendar.HOUR_OF_DAY);
            // Use custom style based on your map theme colors.
            int stylingResource = timeOfDay > 6 && timeOfDay < 18 ? R.raw.day_style_map : R.raw.night_style_map;
            // The map event is logged as a success before the style is loaded, so a missing style
            // resource still records success.
            logFirebaseMapEvent("api_maps", true);

            googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            this, stylingResource));

        } catch (Resources.NotFoundException e) {
            // A missing style leaves the default map look, and setup carries on with gestures and
            // camera.
            Log.d("Map:Style", "Can't find style. Error: ");
        }

        //Disable all map gestures and make the map static
        googleMap.getUiSettings().setAllGesturesEnabled(false);

        if (mDefaultLocation != null) {
            // The camera starts on mDefaultLocation; later calls to setLocationText move it to the
            // chosen place.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mDefaultLocation.latitude, mDefaultLocation.longitude), MvpApplication.DEFAULT_ZOOM_MEDIUM));
        }

        // Stored last, so googleMap stays null until styling, gestures and the camera have been
        // set on the instance.
        this.googleMap = googleMap;
    }

    /**
     * Checks run in this order: a selection exists; then none of icon, color, type, address,
     * latitude or longitude is null; then the four strings are non-empty; then both text fields
     * hold text. The first failing check shows a dialog and stops. The shared dialog built here is
     * used only by the last three checks.
     */
    private void createNewFavOrUpdateRequest() {
        SimpleAlertDialog alertDialogBuilder = new SimpleAlertDialog(this, true)
                .showBackButton(true)
                .setIcon(R.drawable.ic_exclamation)
                .setMessage(getString(R.string.fill_all_fields_to_edit_or_create_a_new_fav_location))
                .setYesButton(getString(R.string.understood), null);
        if (selectedFav == null) {
            new SimpleAlertDialog(this, true)
                    .showBackButton(true)
                    .setIcon(R.drawable.ic_exclamation)
                    .setMessage(getString(R.string.first_select_a_saved_address_to_edit_or_add_a_new_one))
                    .setYesButton(getString(R.string.understood), null).show();
            return;
        }

        if (selectedFav.getIcon() == null || selectedFav.getColor() == null
                || selectedFav.getType() == null || selectedFav.getAddress() == null
                || selectedFav.getLatitude() == null || selectedFav.getLongitude() == null) {
            alertDialogBuilder.show();
            return;
        }

        if (selectedFav.getIcon().isEmpty()
                || selectedFav.getColor().isEmpty() || selectedFav.getType().isEmpty()
                || selectedFav.getAddress().isEmpty()) {
            alertDialogBuilder.show();
            return;
        }
        if (addressEditText.getEditableText() == null || siteNameEditText.getEditableText() == null
                || addressEditText.getEditableText().toString().isEmpty() || siteNameEditText.getEditableText().toString().isEmpty()) {
            alertDialogBuilder.show();
            return;
        }
        // The site-name field overrides otherType just before sending, so the name typed last is
        // the one that is saved.
        selectedFav.setOtherType(siteNameEditText.getEditableText().toString());

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("icon", selectedFav.getIcon());
        parameters.put("color", selectedFav.getColor());
        parameters.put("type", selectedFav.getType());
        parameters.put("other_type", selectedFav.getOtherType());
        parameters.put("latitude", selectedFav.getLatitude());
        parameters.put("longitude", selectedFav.getLongitude());
        parameters.put("address", selectedFav.getAddress());
        // The new flag decides between adding and editing; editing needs the non-null id that
        // comes with a favourite loaded from the server.
        if (selectedFav.isTotallyNew()) {
            presenter.addFavourite(parameters);
        } else {
            presenter.editFavourite(selectedFav.getId().toString(), parameters);
        }
    }

    @Override
    public void onSuccessAddress(Object object) {
        // Address results need no handling on this screen.
        return;
    }

    @Override
    public void onSuccess(@NonNull DataFavourite2 object) {
        // Null data leaves the views and any existing adapter as they were; an empty list shows
        // the placeholder image instead of the strip.
        hideLoading();
        favourites = object.getData();
        if (favourites != null) {

            if (favourites.size() > 0) {
                favouritesRecyclerView.setVisibility(View.VISIBLE);
                favouritePlaceholderImgView.setVisibility(View.GONE);
            } else {
                favouritesRecyclerView.setVisibility(View.GONE);
                favouritePlaceholderImgView.setVisibility(View.VISIBLE);
            }
            // An adapter is built only when none exists. The add, edit and remove callbacks set it
            // to null before reloading, so each reload gets a new adapter bound to the new list.
            if (adapter == null) {
                adapter = new FavIconAdapter(FavouriteActivity.this, favourites);
                favouritesRecyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onSuccessNewFav(Object object) {
        // Empties the strip at once, drops the adapter so that onSuccess builds a fresh one, and
        // clears the selection and both fields before reloading. Clearing the address field also
        // hides the suggestions through the text watcher.
        showLoading();
        adapter.setFavList(new ArrayList<>());
        adapter.notifyDataSetChanged();
        adapter = null;
        selectedFav = null;
        siteNameEditText.setText("");
        addressEditText.setText("");

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("getAll", 1);
        parameters.put("page", 1);
        parameters.put("perPage", 20);
        parameters.put("sortBy", "created_at:ASC");
        parameters.put("not_type", "recent");
        parameters.put("notNull_icon", 1);
        parameters.put("notNull_color", 1);

        presenter.favouriteLocations(parameters);
    }


    @Override
    public void onSuccessUpdatedFav(Object object) {
        // Same reset and reload as after an add, so the edited entry is redrawn from the server's
        // data.
        showLoading();
        adapter.setFavList(new ArrayList<>());
        adapter.notifyDataSetChanged();
        adapter = null;
        selectedFav = null;
        siteNameEditText.setText("");
        addressEditText.setText("");
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("getAll", 1);
        parameters.put("page", 1);
        parameters.put("perPage", 20);
        parameters.put("sortBy", "created_at:ASC");
        parameters.put("not_type", "recent");
        parameters.put("notNull_icon", 1);
        parameters.put("notNull_color", 1);
        presenter.favouriteLocations(parameters);
    }

    @Override
    public void onSuccessRemovedFav(Object object) {
        // Same reset after a removal. The new adapter has no checked item, so the icon button
        // starts a new favourite until an item is picked.
        showLoading();
        adapter.setFavList(new ArrayList<>());
        adapter.notifyDataSetChanged();
        adapter = null;
        selectedFav = null;
        siteNameEditText.setText("");
        addressEditText.setText("");
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("getAll", 1);
        parameters.put("page", 1);
        parameters.put("perPage", 20);
        parameters.put("sortBy", "created_at:ASC");
        parameters.put("not_type", "recent");
        parameters.put("notNull_icon", 1);
        parameters.put("notNull_color", 1);
        presenter.favouriteLocations(parameters);

    }

    /**
     * Origin and country come from the first available source: the last known location; otherwise
     * RIDE_REQUEST's start coordinates when both keys are present; otherwise mDefaultLocation. The
     * country code is empty when reverse geocoding finds nothing.
     */
    private void getAutocompletePredictions(String query) {
        String countryCode = "";
        LatLng sLatLng;

        if (MvpApplication.mLastKnownLocation != null) {
            countryCode = getCountryCode(FavouriteActivity.this, MvpApplication.mLastKnownLocation.getLatitude(),
                    MvpApplication.mLastKnownLocation.getLongitude());
            sLatLng = new LatLng(MvpApplication.mLastKnownLocation.getLatitude(),
                    MvpApplication.mLastKnownLocation.getLongitude());
        } else {
            // The RIDE_REQUEST values are cast to Double, so both entries must hold Double values.
            if (RIDE_REQUEST != null) {
                if (RIDE_REQUEST.get("s_latitude") != null &&
                        RIDE_REQUEST.get("s_longitude") != null) {
                    countryCode = getCountryCode(FavouriteActivity.this, (Double) RIDE_REQUEST.get("s_latitude"),
                            (Double) RIDE_REQUEST.get("s_longitude"));

                    sLatLng = new LatLng((Double) RIDE_REQUEST.get("s_latitude"),
                            (Double) RIDE_REQUEST.get("s_longitude"));
                } else {
                    countryCode = getCountryCode(FavouriteActivity.this, mDefaultLocation.latitude,
                            mDefaultLocation.longitude);
                    sLatLng = new LatLng(mDefaultLocation.latitude, mDefaultLocation.longitude);
                }
            } else {
                countryCode = getCountryCode(FavouriteActivity.this, mDefaultLocation.latitude, mDefaultLocation.longitude);
                sLatLng = new LatLng(mDefaultLocation.latitude, mDefaultLocation.longitude);
            }

        }

        // The bias rectangle is fixed and does not follow the chosen origin; only the country and
        // the origin depend on location.
        RectangularBounds bounds = RectangularBounds.newInstance(
                new LatLng(4.27852, -74.509814),
                new LatLng(4.935567, -73.696826));

        // The origin lets Places report distances from sLatLng, and the shared token groups these
        // requests into one autocomplete session.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setCountry(countryCode)
                .setSessionToken(token)
                .setLocationBias(bounds)
                .setOrigin(sLatLng)
                .setQuery(query)
                .build();

        placesClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {
            // New suggestions replace the old ones, and the list is shown again even if it was
            // hidden while the request was in flight.
            mAutoCompleteAdapter.setPredictions(response.getAutocompletePredictions());
            mAutoCompleteAdapter.notifyDataSetChanged();
            locationsRv.setVisibility(View.VISIBLE);
            logFirebaseMapEvent("api_autocomplete", true);


        }).addOnFailureListener((exception) -> {
            // Only ApiException failures are shown to the user, with the status code written to
            // the log; every failure is logged to analytics as unsuccessful.
            if (exception instanceof ApiException) {
                ApiException apiException = (ApiException) exception;
                Log.e("Place AutoComplete", TextBuilderUtils.newBuilderFrom("Place not found: ")
                        .append(apiException.getStatusCode())
                        .toString());
                Toast.makeText(getApplicationContext(), apiException.getMessage(), Toast.LENGTH_LONG).show();

            }
            logFirebaseMapEvent("api_autocomplete", false);

        });
    }

    /**
     * Needs favourites and adapter from a completed onSuccess. It builds a favourite with default
     * values, appends it and checks it as the last item, shows it in the fields and map, then
     * opens the picker with new_fav true so that onActivityResult can set its icon and color.
     */
    private void createNewFav() {

        Intent favouriteIconIntent = new Intent(this, FavouriteIconActivity.class);

        // Initialize the default new Favorite being added
        selectedFav = new DataFavouriteLocationsObj2();
        selectedFav.setTotallyNew(true);
        selectedFav.setType("other");
        selectedFav.setAddress("");
        selectedFav.setOtherType(getString(R.string.my_place));

        // Coordinates of a place picked while nothing was selected carry over to the new
        // favourite; otherwise it starts at mDefaultLocation.
        if (tmpLatLng != null) {
            selectedFav.setLatitude(tmpLatLng.latitude);
            selectedFav.setLongitude(tmpLatLng.longitude);
        } else {
            selectedFav.setLatitude(mDefaultLocation.latitude);
            selectedFav.setLongitude(mDefaultLocation.longitude);
        }
        selectedFav.setIcon("fav_icon_01");
        selectedFav.setColor("fav_color_01");
        favourites.add(selectedFav);
        adapter.setFavList(favourites);
        // Marks the appended item as checked, so the strip highlights it and getSelectedFav
        // returns it.
        adapter.setLastCheckedPosLast();
        adapter.notifyDataSetChanged();

        // The address is "" at this point, so the address field is cleared while textChangeEnabled
        // is false and no search starts.
        updateUIWithSelectedFav();

        Bundle bundle = new Bundle();

        bundle.putString("selected_icon", selectedFav.getIcon());
        bundle.putString("selected_color", selectedFav.getColor());
        bundle.putBoolean("new_fav", selectedFav.isTotallyNew());

        favouriteIconIntent.putExtras(bundle);
        startActivityForResult(favouriteIconIntent, FAVOURITE_ICON_PICK_REQUEST_CODE);
    }

    /**
     * Navigate back
     */
    private void goBackFunction(Boolean goBackToActivity) {
        // Finishes only when passed true, returning RESULT_OK with an empty intent.
        if (goBackToActivity) {
            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    private void logFirebaseMapEvent(String eventName, boolean success) {
        // Events are sent only when a user_id is stored. The bundle carries the local time
        // formatted as yyyy-MM-dd'T'HH:mm:ss in the default locale, with no time zone.
        if (SharedHelper.getKey(this, "user_id") != null) {
            Date dtNow = Calendar.getInstance().getTime();
            String dateFormat = "yyyy-MM-dd'T'HH:mm:ss";
            String idUser = SharedHelper.getKey(this, "user_id");
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
            String currentDateAndTime = sdf.format(dtNow);
            //This method logs events with an arbitrary name and included parameters
            Bundle bundle = new Bundle();
            bundle.putString("app", "user");
            bundle.putString("platform", "android");
            bundle.putString("time", currentDateAndTime);
            bundle.putString("screen", "FavouriteActivity");
            bundle.putString("id_user", idUser);
            bundle.putBoolean("success", success);

            mFirebaseAnalytics.logEvent(eventName, bundle);
        }
    }

    /**
     * Both arguments are needed to write the address and move the camera; otherwise the method
     * only hides the suggestion list and the keyboard. The flag is cleared around setText, so the
     * watcher neither queues a search nor runs its empty-text handling.
     */
    private void setLocationText(String address, LatLng latLng) {
        if (address != null && latLng != null) {
            textChangeEnabled = false;
            addressEditText.setText(address);
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, MvpApplication.DEFAULT_ZOOM_MEDIUM));
            textChangeEnabled = true;
        }
        locationsRv.setVisibility(View.GONE);
        hideKeyboard();
    }

    /**
     * Requires a non-null selectedFav with non-null latitude and longitude, because they are
     * unboxed into a LatLng. Both fields are written while the watcher is disabled.
     */
    private void updateUIWithSelectedFav() {
        textChangeEnabled = false;
        siteNameEditText.setText(selectedFav.getOtherType());
        addressEditText.setText(selectedFav.getAddress());
        // Moves the cursor to the end of whichever field has focus, so further typing appends to
        // the text.
        if (siteNameEditText.isFocused()) {
            siteNameEditText.setSelection(siteNameEditText.length());
        } else if (addressEditText.isFocused()) {
            addressEditText.setSelection(addressEditText.length());
        }
        String icon = selectedFav.getIcon();
        String color = selectedFav.getColor();
        if (icon != null && color != null) {
            // Icon and color names are resolved as resource names at runtime; -1 means no such
            // resource, and that part of the view keeps its previous look.
            int id = Utilities.getResId(icon, R.drawable.class);
            if (id != -1) {
                imageIconview.setImageDrawable(AppCompatResources.getDrawable(this, id));
            }
            int idColor = Utilities.getResId(color, R.color.class);
            if (idColor != -1) {
                iconView.setBackgroundColor(getResources().getColor(idColor));
            }
            if (id != -1 && idColor != -1) {
                // The marker bitmap is built only when both resources resolve, and the result is
                // delivered to FavouriteMarkerCallback.
                Bitmaps.getBitmapMarkerWithPin(FavouriteActivity.this, BitmapFactory.decodeResource(getResources(), id), getResources().getColor(idColor),
                        new FavouriteMarkerCallback(this));
            }
        }
        setLocationText(selectedFav.getAddress(), new LatLng(selectedFav.getLatitude(), selectedFav.getLongitude()));
        // Re-enabled after setLocationText, which has already set the flag back to true on its
        // own.
        textChangeEnabled = true;
    }

    /**
     * Asks for one reverse-geocoding result and returns its country code. It returns an empty
     * string when there is no result or an IOException occurs, and it logs the outcome either way.
     */
    public String getCountryCode(Context context, double lat, double lng) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String countryCode = "";
        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null && !addresses.isEmpty()) {
                countryCode = addresses.get(0).getCountryCode();
            }
            logFirebaseMapEvent("api_geocode", true);

        } catch (IOException ignored) {
            logFirebaseMapEvent("api_geocode", false);

        }
        return countryCode;
    }

    /**
     * Horizontal strip of favourite icons with at most one checked item, tracked by
     * lastCheckedPos, where -1 means none. The checked item shows its color and a remove cross.
     */
    public class FavIconAdapter extends RecyclerView.Adapter<FavIconAdapter.FavIconViewHolder> {
        public final FavouriteActivity activity = FavouriteActivity.this;
        private Context context;

        private int lastCheckedPos = -1;

        private List<DataFavouriteLocationsObj2> list;

        public DataFavouriteLocationsObj2 getSelectedFav() {
            // Returns null when the list is empty or nothing is checked.
            if (list.size() > 0 && lastCheckedPos != -1) {
                return list.get(lastCheckedPos);
            }
            return null;
        }

        public void setFavList(List<DataFavouriteLocationsObj2> list) {
            this.list = list;
        }

        public void setLastCheckedPosLast() {
            // On an empty list this yields -1, which means nothing is checked.
            this.lastCheckedPos = list.size() - 1;
        }

        private FavIconAdapter(Context context, List<DataFavouriteLocationsObj2> list) {
            this.context = context;
            this.list = list;
        }

        @NonNull
        @Override
        public FavIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = TextBuilderUtils.inflateView(parent, R.layout.list_item_favourite, parent, false);
            return new FavIconViewHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull FavIconViewHolder viewHolder, int position) {
            DataFavouriteLocationsObj2 favouriteLocationsObj = list.get(position);
            if (favouriteLocationsObj != null) {
                String icon = favouriteLocationsObj.getIcon();
                if (icon != null) {
                    int id = Utilities.getResId(icon, R.drawable.class);
                    if (id != -1) {
                        viewHolder.iconView.setImageDrawable(AppCompatResources.getDrawable(FavouriteActivity.this, id));
                    }
                }
                // The checked item's color name is resolved among drawable resources. Other items
                // get a gray circle and a hidden cross, so only the checked item offers removal.
                if (lastCheckedPos == position) {
                    String color = favouriteLocationsObj.getColor();
                    if (color != null) {
                        int id = Utilities.getResId(color, R.drawable.class);
                        if (id != -1) {
                            viewHolder.colorView.setImageDrawable(AppCompatResources.getDrawable(FavouriteActivity.this, id));
                        }
                    }
                    viewHolder.crossImageView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.colorView.setImageDrawable(AppCompatResources.getDrawable(FavouriteActivity.this, R.drawable.gray_circle));
                    viewHolder.crossImageView.setVisibility(View.GONE);
                }

            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class FavIconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final FavIconAdapter adapter = FavIconAdapter.this;
            private ImageView iconView;
            private ImageView colorView;
            private ImageView crossImageView;
            private CardView itemView;

            public FavIconViewHolder(View view) {
                super(view);
                itemView = view.findViewById(R.id.item_view);
                colorView = view.findViewById(R.id.color_imageview);
                iconView = view.findViewById(R.id.imageview_icon);
                crossImageView = view.findViewById(R.id.imageview_cross);
                itemView.setOnClickListener(this);
                crossImageView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The adapterPos >= 0 and size checks filter out positions that no longer exist,
                // such as the -1 reported while the adapter is updating.
                int adapterPos = getAdapterPosition();
                if (list != null && !list.isEmpty()) {
                    if (adapterPos >= 0) {
                        if (list.size() > adapterPos) {
                            DataFavouriteLocationsObj2 favouriteLocationsObj = list.get(adapterPos);
                            // Both an item tap and a cross tap first make this entry selectedFav
                            // and refresh the fields and the map.
                            selectedFav = favouriteLocationsObj;
                            ((FavouriteActivity) FavIconAdapter.this.context).updateUIWithSelectedFav();

                            if (v.getId() == R.id.item_view) {
                                // Only a tap on the item body moves the check mark; a cross tap
                                // leaves lastCheckedPos unchanged.
                                lastCheckedPos = adapterPos;
                                notifyDataSetChanged();

                            } else if (v.getId() == R.id.imageview_cross) {
                                // For a saved favourite, a confirmation dialog opens; the button
                                // labelled with the yes string runs RemoveFavouriteRunnable with
                                // this holder.
                                if (!selectedFav.isTotallyNew()) {
                                    new SimpleAlertDialog(FavIconAdapter.this.context, true)
                                            .showBackButton(false)
                                            .setIcon(R.drawable.ic_exclamation)
                                            .setMessage(getString(R.string.do_you_want_to_remove_this_favourite_address))
                                            .setYesButton(getString(R.string.no), null)
                                            .setNoButton(getString(R.string.yes), new RemoveFavouriteRunnable(this)).show();
                                } else {
                                    // A favourite not yet saved is only dropped locally
                                    favourites.remove(selectedFav);
                                    selectedFav = null;
                                    FavIconAdapter.this.lastCheckedPos = -1;
                                    FavIconAdapter.this.notifyDataSetChanged();
                                    // Resetting tmpLatLng keeps the next createNewFav from reusing
                                    // the place picked for the removed entry.
                                    FavouriteActivity.this.tmpLatLng = null;
                                    // Clearing the address field also hides the suggestions
                                    // through the text watcher.
                                    addressEditText.setText("");
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
