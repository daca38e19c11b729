/*
 * Runs the rider's main map screen. MainPresenter polls the backend for the current ride, and each
 * status is routed into changeFlow, which swaps the bottom container fragment and switches map
 * gestures. Decisions pass between presenter callbacks, the trip broadcast receiver and lifecycle
 * methods through shared state: the static BaseActivity.RIDE_REQUEST (the pending trip) and
 * BaseActivity.DATUM (the active ride), plus SharedHelper flags such as clear_map, retry_trip and
 * status_searching. Three main-thread Handler loops run side by side: status polling, location
 * emits on a Socket.IO socket, and nearby-car requests whose replies reach onProvidersLocations
 * and are drawn by drawCarsOnUI. initView must run first, because it binds the views, attaches the
 * presenter, connects the socket and starts the loops, and onDestroy stops them.
 */
package com.ixtavel.user.ui.activity.main;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.TextBuilderUtils;
import app.main.callbacks.RemoveCancelNotificationTask;
import app.main.callbacks.OfferDialogClickListener;
import app.main.callbacks.DialogDismissListener;
import app.main.callbacks.ProfileEditClickListener;
import app.main.callbacks.MarkerBitmapCompletion;
import app.main.callbacks.MainTabCheckedListener;
import app.main.callbacks.MainStatusPoller;
import app.main.callbacks.LocationPermissionClickListener;
import app.main.callbacks.DialogDismissRunnable;
import app.main.callbacks.DialogCancelClickListener;
import app.main.callbacks.CameraBoundsRunnable;
import app.main.callbacks.CameraBoundsRunnable2;
import app.main.callbacks.OverrideAlertDismissClickListener;
import app.main.callbacks.DialogCancelClickListener2;
import app.splash.UpdateDialogClickListener;
import app.main.callbacks.DialogCancelClickListener3;
import app.main.callbacks.DialogCancelClickListener4;
import app.main.callbacks.SocketAckCallback;
import app.main.callbacks.BitmapMarkerCompletion;
import app.main.callbacks.ProfileEditClickListener2;
import app.main.callbacks.ResetFlagRunnable;
import app.main.callbacks.DrawerCloseClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.model.Direction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.Bitmaps;
import com.ixtavel.user.common.ConnectivityReceiver;
import com.ixtavel.user.common.PolyUtils;
import com.ixtavel.user.common.UniversalSocket;
import com.ixtavel.user.common.Utilities;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.AddressModel;
import com.ixtavel.user.data.network.model.AddressResponse;
import com.ixtavel.user.data.network.model.Card;
import com.ixtavel.user.data.network.model.Coupon2;
import com.ixtavel.user.data.network.model.DataBanner;
import com.ixtavel.user.data.network.model.DataBannerObj;
import com.ixtavel.user.data.network.model.DataCouponUsageList;
import com.ixtavel.user.data.network.model.DataDocument;
import com.ixtavel.user.data.network.model.DataDocumentObj;
import com.ixtavel.user.data.network.model.DataMultipleSettings;
import com.ixtavel.user.data.network.model.DataNotificationsCount;
import com.ixtavel.user.data.network.model.DataOffer;
import com.ixtavel.user.data.network.model.DataOfferObj;
import com.ixtavel.user.data.network.model.DataResponse;
import com.ixtavel.user.data.network.model.DataRoulette;
import com.ixtavel.user.data.network.model.DataRouletteInstance;
import com.ixtavel.user.data.network.model.DataRouletteObj;
import com.ixtavel.user.data.network.model.DataSettings;
import com.ixtavel.user.data.network.model.DataSettingsObj;
import com.ixtavel.user.data.network.model.DataUpload;
import com.ixtavel.user.data.network.model.DataUser;
import com.ixtavel.user.data.network.model.Datum;
import com.ixtavel.user.data.network.model.Promocode;
import com.ixtavel.user.data.network.model.Provider;
import com.ixtavel.user.ui.activity.blocked.BlockedActivity;
import com.ixtavel.user.ui.activity.coupon.AddCouponActivity;
import com.ixtavel.user.ui.activity.document_validation.DocumentValidationActivity;
import com.ixtavel.user.ui.activity.help.HelpActivity;
import com.ixtavel.user.ui.activity.inbox.InboxActivity;
import com.ixtavel.user.ui.activity.location_pick.LocationBaseActivity;
import com.ixtavel.user.ui.activity.maintenance.MaintenanceActivity;
import com.ixtavel.user.ui.activity.payment.PaymentActivity;
import com.ixtavel.user.ui.activity.profile.ProfileEditActivity;
import com.ixtavel.user.ui.activity.referral.ReferralCarrouselActivity;
import com.ixtavel.user.ui.activity.roulette.RouletteActivity;
import com.ixtavel.user.ui.activity.setting.SettingsActivity;
import com.ixtavel.user.ui.activity.your_trips.YourTripActivity;
import com.ixtavel.user.ui.fragment.book_ride.BookRideFragment;
import com.ixtavel.user.ui.fragment.invoice.InvoiceFragment;
import com.ixtavel.user.ui.fragment.offers.DriversOffersFragment;
import com.ixtavel.user.ui.fragment.payment.PaymentDuringTripFragment;
import com.ixtavel.user.ui.fragment.rate_unused.RatingDialogFragment;
import com.ixtavel.user.ui.fragment.rating.RatingFragment;
import com.ixtavel.user.ui.fragment.ride_terms.RideTermsFragment;
import com.ixtavel.user.ui.fragment.schedule.ScheduleFragment;
import com.ixtavel.user.ui.fragment.searching.SearchingFragment;
import com.ixtavel.user.ui.fragment.service.CouponFragment;
import com.ixtavel.user.ui.fragment.service.OfferServiceFragment;
import com.ixtavel.user.ui.fragment.service.PaymentFragment;
import com.ixtavel.user.ui.fragment.service.RateCardFragment;
import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import io.socket.client.Ack;
import io.socket.client.Socket;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import retrofit2.HttpException;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements OnMapReadyCallback,
        GoogleMap.OnCameraMoveListener,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener,
        DirectionCallback,
        MainIView,
        ConnectivityReceiver.ConnectivityReceiverListener,
        PaymentResultListener,
        BannerPagerListener {

    /**
     * Status of the current ride as last taken from the server in onSuccess(DataResponse) or set
     * by local flows such as a retry or a saved-address pick. It is static, so it outlives this
     * instance. drawRouteWithPolyline, onBackPressed and updateCarMarker branch on it, while
     * changeFlow keys its own checks off the instance field currentFlow.
     */
    public static String CURRENT_STATUS = "EMPTY";
    public static String LAST_STATUS = "EMPTY";
    /*Marker options de origen y destino*/
    private MarkerOptions originMarkerOption;
    /**
     * updateCarMarker reassigns these two option fields for the driver and drop markers.
     * drawCarsOnUI and showSelectedProviders declare local MarkerOptions with the same names and
     * never touch the fields.
     */
    private MarkerOptions destinyMarkerOption;
    @BindView(R.id.pick_location_layout)
    public CardView pickLocationLayout;
    public ImageButton profileBackButton;
    /**
     * Bottom-sheet behavior taken from the fragment container in initView. onCameraIdle sets it
     * back to expanded after every camera movement, so the sheet reopens whenever the user stops
     * panning.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public SupportMapFragment mapFragment;
    /**
     * Stays null until onMapReady assigns it. changeFlow and updateCameraPositionLatLng check for
     * null, but the drawing methods (drawCarsOnUI, drawRouteWithPolyline, showSelectedProviders,
     * updateCarMarker, updateProvidersNow) and the getDeviceLocation callback use it directly, so
     * onMapReady must have run before they are called.
     */
    public GoogleMap map;
    public boolean initialProcess = true;
    /*Status Handler*/
    private Handler statusHandler;
    private Runnable statusRunnable;
    public CircleImageView profilePicture;
    public TextView profileName, profileRateNumber;
    public RatingBar profileRatingBar;
    /**
     * Marks that back was pressed once outside any flow reset; the next such press in
     * onBackPressed finishes the activity.
     */
    public boolean backPressedOnce = false;
    /**
     * When true, onSuccess(DataResponse) leaves the pick-location card hidden after falling back
     * to the empty flow because no ride came back.
     */
    public Boolean pickLocationPending = false;
    /**
     * The flow that changeFlow last applied. getSocketIOCars only starts polling while it is
     * EMPTY, SERVICE or SEARCHING, drawCarsOnUI redraws the route only in SERVICE, and onResume
     * skips its immediate status check while it is SERVICE.
     */
    public String currentFlow = "EMPTY";
    /**
     * Registered for CONNECTIVITY_ACTION in onResume and unregistered in onPause, so the two calls
     * must stay paired or unregisterReceiver will throw.
     */
    public ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    public String userEmail = "";
    public String userMobile = "";
    /**
     * Fallback camera target and car-search centre that getDeviceLocation uses when there is no
     * last known location or the location task fails.
     */
    private final LatLng mDefaultLocation = new LatLng(4.639392, -74.064331);
    @BindView(R.id.source_layout)
    public LinearLayout sourceLayout;
    @BindView(R.id.source)
    public TextView sourceTxt;
    @BindView(R.id.destination_layout)
    public LinearLayout destinationLayout;
    @BindView(R.id.destination)
    public TextView destinationTxt;
    @BindView(R.id.top_layout)
    public LinearLayout topLayout;
    @BindView(R.id.launch_textview)
    public TextView launchTextview;
    @BindView(R.id.gps)
    public ImageView gps;
    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.menu)
    public ImageView menu;
    @BindView(R.id.menu_app)
    public ImageView menuApp;
    @BindView(R.id.toggle)
    public RadioGroup toggle;
    @BindView(R.id.rdDaily)
    public RadioButton rdDaily;
    @BindView(R.id.rdRentals)
    public RadioButton rdRentals;
    @BindView(R.id.rdOutstation)
    public RadioButton rdOutstation;
    @BindView(R.id.llPickHomeAdd)
    public LinearLayout llPickHomeAdd;
    @BindView(R.id.llPickWorkAdd)
    public LinearLayout llPickWorkAdd;
    @BindView(R.id.current_version_textview)
    public TextView currentVersionTextview;
    @BindView(R.id.lnrNoInternet)
    public LinearLayout lnrNoInternet;
    @BindView(R.id.inbox_number)
    public TextView inboxNumber;
    @BindView(R.id.inbox_number_sandwich)
    public TextView inboxNumberSandwich;
    @BindView(R.id.inbox_number_frame)
    public FrameLayout inboxNumberFrame;
    @BindView(R.id.inbox_number_sandwich_frame)
    public FrameLayout inboxNumberSandwichFrame;
    @BindView(R.id.nav_home)
    public CardView navHome;
    @BindView(R.id.nav_payment)
    public CardView navPayment;
    @BindView(R.id.nav_inbox)
    public CardView navInbox;
    @BindView(R.id.nav_your_trips)
    public CardView navYourTrips;
    @BindView(R.id.nav_coupon)
    public CardView navCoupon;
    @BindView(R.id.nav_settings)
    public CardView navSettings;
    @BindView(R.id.nav_help)
    public CardView navHelp;
    @BindView(R.id.nav_share)
    public CardView navShare;
    @BindView(R.id.nav_gotodriverapp)
    public CardView navGoToDriver;
    @BindView(R.id.nav_view)
    public NavigationView navView;
    @BindView(R.id.imageview_banners_arrow)
    public ImageView bannersArrow;
    @BindView(R.id.relative_layout_banners)
    public RelativeLayout relativeLayoutBanners;
    @BindView(R.id.view_pager_banner)
    public BannerPager viewpagerBanner;
    @BindView(R.id.textview_new_banners)
    public TextView textview_new_banners;
    @BindView(R.id.layout_countdown)
    public LinearLayout layoutCountdown;
    @BindView(R.id.days_textview)
    public TextView daysTextview;
    @BindView(R.id.hours_textview)
    public TextView hoursTextview;
    @BindView(R.id.minutes_textview)
    public TextView minutesTextview;
    /*Firebase*/
    private FirebaseAnalytics mFirebaseAnalytics;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private boolean mLocationPermissionGranted;
    /**
     * Ride data that changeFlow last acted on. Each case compares the fresh DATUM with it, through
     * basicequals or the status string, so that a status poll every 5 s does not recreate the same
     * fragment. The retry paths set it to null, so the next data is always treated as new.
     */
    private Datum changedDatum;
    private String alternateApiKey;
    /**
     * Centre for nearby-car requests and filtering. It is set from the device location, from
     * mDefaultLocation, or from a newly picked pickup in onActivityResult. getCarsBySocket sends
     * nothing while it is null.
     */
    private LatLng srcForDrawingCars;
    private LatLng destLatLng, sourceLatLng;
    /**
     * lastDevicePosition holds the newest position from getLastLocation. lastSentDevicePosition
     * and lastSentDevicePositionTime hold the last position actually emitted, and
     * allowToSendLocationNow compares the two. lastDrivePosition is the previous driver position
     * that updateCarMarker uses to derive a heading.
     */
    private LatLng lastDevicePosition, lastDrivePosition, lastSentDevicePosition;
    /**
     * The location emit loop. Both fields stay null until locationCycle creates them, and that
     * null check keeps the loop to a single chain of posts.
     */
    private Runnable locationRunnable;
    private Handler locationHandler;
    /**
     * The nearby-car polling loop; null means it is not running. getSocketIOCars starts a loop
     * only in that state. STARTED, ARRIVED, PICKEDUP, DROPPED, COMPLETED, updateProvidersNow and
     * the EMPTY clear_map path stop it by removing callbacks and setting both fields back to null.
     */
    private Handler socketHandler;
    private Runnable socketRunnable;
    /**
     * Zero means nothing has been sent yet, and allowToSendLocationNow then allows the first emit
     * without checking distance or time.
     */
    private long lastSentDevicePositionTime = 0;
    /**
     * Keeps the permission dialog to one visible copy: showLocationPermissionDialog clears it when
     * a dialog is shown, and that dialog's dismiss listener sets it back to true.
     */
    private boolean showLocationPermissionOnlyOnce = true;
    private Marker marker;
    /**
     * Presenter for every backend call made here. Its results come back through the MainIView
     * onSuccess overloads, onSuccessCoupons, onSuccessAccepted and onError below.
     */
    private MainPresenter<MainActivity> mainPresenter = new MainPresenter<>();
    private RatingDialogFragment ratingDialogFragment;
    /**
     * Saved addresses, filled by onSuccess(AddressResponse) with the last entry of each list, or
     * null when a list is empty. The home and work shortcuts in onViewClicked pass them to
     * updateSavedAddress.
     */
    private AddressModel home = null;
    private AddressModel work = null;
    private LatLng oldPosition = null;
    private LatLng newPosition = null;
    /*Init values for the cars drawing*/
    private HashMap<Integer, Marker> mHashMap = new HashMap<>();
    /**
     * Period in ms shared by the status poll started in initView, the poll restarted by the trip
     * receiver, and the location emit loop. The mHashMap field above holds car markers under
     * integer keys; it is cleared whenever the car set must be rebuilt, and showSelectedProviders
     * filters it by marker snippet.
     */
    private int delay = 5000;
    /**
     * Period in ms between nearby-car socket requests.
     */
    private int delayToDrawCars = 4000;
    /**
     * Radius that checkIfdriversCarsAreOnRadio keeps cars within. It is compared with the result
     * of Utilities.getHaversineDistance, in whatever unit that method returns.
     */
    private int radio_car_distance = 3000;
    /**
     * Car entries keyed by integer id, each a HashMap that holds a LatLng under latlng.
     * checkIfdriversCarsAreOnRadio replaces it with a filtered copy, and it is cleared whenever
     * the pickup or device location is set again.
     */
    private HashMap<Integer, Object> carsPosition = new HashMap<>();
    /*Save All Providers to socket IO*/
    private JSONArray jsoncarsPosition = new JSONArray();
    /*Save Polyline to be continuously rendered*/
    public PolylineOptions routePolylineOptions;
    /**
     * The live route line drawn by drawRouteWithPolyline. The routePolylineOptions field above
     * keeps its options, so drawCarsOnUI and showSelectedProviders can put the route back after
     * map.clear(). jsoncarsPosition holds the last socket reply of provider positions as a JSON
     * array.
     */
    private Polyline polylineRoute;
    /**
     * Set by onSuccess(DataResponse) when a ride disappears from the status response outside
     * SERVICE. The changeFlow(EMPTY) call made right after that sees it and opens
     * showNoDriversAlert, which clears it.
     */
    private boolean noDrivers = false;
    /**
     * Decides whether the EMPTY flow and onBackPressed reveal the banner area. The trip receiver
     * sets it back to true when it drops the destination.
     */
    private boolean showBanner = true;
    /**
     * Expanded or collapsed state of the banner pager. It flips each time the hide control is
     * tapped or the last visible banner is closed.
     */
    private boolean showAllBanners = true;
    /**
     * listAllBanners is the list from the server; listBanners is a shallow clone shown in the
     * pager. Closing a banner removes it from the clone only, so setBanners can restore the full
     * set later.
     */
    private ArrayList<DataBannerObj> listBanners, listAllBanners;
    /*Banner Page Callback*/
    private BannerPager.OnBannerClick onBannerClick = new BannerPager.OnBannerClick() {
        // Opens the banner's link with ACTION_VIEW in whatever app handles that URI.
        @Override
        public void onActionButtonClick(DataBannerObj dataBannerObj) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dataBannerObj.getLink()));
            startActivity(intent);
        }

        // Removes the closed banner from the visible clone and refreshes the pager. When the clone
        // becomes empty, updateBanners collapses the banner area instead.
        @Override
        public void onCloseButtonClick(DataBannerObj dataBannerObj) {
            if (listBanners.contains(dataBannerObj)) {
                listBanners.remove(dataBannerObj);
            }

            updateBanners();
        }
    };
    private boolean isInvoiceAccepted;
    /**
     * Time of the last accepted tap in onViewClicked, in SystemClock.elapsedRealtime milliseconds,
     * which is unaffected by wall-clock changes.
     */
    private long mLastClickTime = 0;
    /**
     * Map paddings in dp. The top value applies to every camera move; 300 sits under route and
     * driver bounds; 120 is used when centring on a single point in updateCameraPositionLatLng.
     */
    private int customTopHeight = 60;
    private int customBottomHeight = 300;
    private int customBottomHeight2 = 120;
    /*Socket Listener*/
    private Ack driversCarsListener = new SocketAckCallback(this);

    /*Trip status broadcasts*/
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        // Handles the app-internal trip broadcast that onResume registers as not exported and
        // onPause unregisters, so it only acts while this screen is in the foreground.
        // onSuccessAccepted sends it with removeDAddress set. Each extra and SharedHelper flag is
        // checked in turn, so one broadcast can drop the destination, restart polling, show the
        // end-of-trip dialog and start a retry together.
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getBooleanExtra("removeDAddress", false)) {
                destinationTxt.setText("");

                // Keep only the source of the ride request
                String sAddress = (String) BaseActivity.RIDE_REQUEST.get("s_address");
                Double sLatitude = (Double) BaseActivity.RIDE_REQUEST.get("s_latitude");
                Double sLongitude = (Double) BaseActivity.RIDE_REQUEST.get("s_longitude");
                // Clearing the map and putting back the three source entries drops the destination
                // and every other request field in one step, leaving only the pickup for the next
                // request.
                BaseActivity.RIDE_REQUEST.clear();
                BaseActivity.RIDE_REQUEST.put("s_address", sAddress);
                BaseActivity.RIDE_REQUEST.put("s_latitude", sLatitude);
                BaseActivity.RIDE_REQUEST.put("s_longitude", sLongitude);

                // Deletes the stored per-trip progress keys before returning to the empty flow.
                SharedHelper.deleteKey(MainActivity.this, "driver_accepted_trip");
                SharedHelper.deleteKey(MainActivity.this, "driver_arrived");
                SharedHelper.deleteKey(MainActivity.this, "start_count_down");
                SharedHelper.deleteKey(MainActivity.this, "change_origin_times");
                SharedHelper.deleteKey(MainActivity.this, "update_time_distance_ride_until");
                changeFlow("EMPTY");
                showBanner = true;
                // clear_map is set after changeFlow(EMPTY) has already run above, so the map wipe
                // and car-polling restart it triggers happen on the next EMPTY pass, not on this
                // one.
                SharedHelper.putKey(MainActivity.this, "clear_map", true);
            }

            // With pause_status_check set to true, status polling stops until a later broadcast
            // arrives without it. Any other broadcast (the extra defaults to false) restarts
            // polling and also checks the status at once through the presenter.
            if (intent.getBooleanExtra("pause_status_check", false)) {
                if (statusHandler != null && statusRunnable != null) {
                    statusHandler.removeCallbacks(statusRunnable);
                }
            } else {
                // Removing before posting keeps a single pending poll, instead of stacking one
                // more chain each time a broadcast arrives.
                if (statusHandler != null && statusRunnable != null) {
                    statusHandler.removeCallbacks(statusRunnable);
                    statusHandler.postDelayed(statusRunnable, delay);
                } else {
                    // Creates the poll loop when none exists, for example after it was never built
                    // or both fields were cleared.
                    statusHandler = new Handler(Looper.getMainLooper());
                    statusRunnable = new MainStatusPoller(MainActivity.this);
                    statusHandler.postDelayed(statusRunnable, delay);
                }
                mainPresenter.checkStatus();
            }

            // end_trip is read from the intent, while the three retry flags are read from
            // SharedHelper rather than from the broadcast itself.
            boolean endTrip = intent.getBooleanExtra("end_trip", false);
            boolean retryTrip = SharedHelper.getBoolKey(MainActivity.this, "retry_trip", false);
            boolean changeToOffer = SharedHelper.getBoolKey(MainActivity.this, "change_to_offer", false);
            boolean retryTripFromOffer = SharedHelper.getBoolKey(MainActivity.this, "retry_trip_from_offer", false);

            if (endTrip) {
                // The end-of-trip dialog is closed by DialogDismissRunnable after 3000 ms.
                // clear_map makes the next EMPTY flow wipe the map and restart car polling.
                Dialog dialog = new Dialog(MainActivity.this, android.R.style.Theme_Dialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.fragment_end_trip_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                new Handler(Looper.getMainLooper()).postDelayed(new DialogDismissRunnable(dialog), 3000);
                SharedHelper.putKey(MainActivity.this, "clear_map", true);
                // Removes the OneSignal notifications with ids 1001 through 1008.
                OneSignal.removeNotification(1001);
                OneSignal.removeNotification(1002);
                OneSignal.removeNotification(1003);
                OneSignal.removeNotification(1004);
                OneSignal.removeNotification(1005);
                OneSignal.removeNotification(1006);
                OneSignal.removeNotification(1007);
                OneSignal.removeNotification(1008);
            }

            // These checks are independent. If more than one flag is set, every matching retry
            // path runs, in this order.
            if (retryTrip) {
                retryTripAction();
            }

            if (changeToOffer) {
                retryTripAndSelectOffer();
            }

            if (retryTripFromOffer) {
                retryTripFromOfferAction();
            }

            // The driver-cancel flag is deleted before it is acted on, so one broadcast produces
            // one alert. onResume checks the same flag, which covers a flag stored while this
            // receiver was unregistered.
            if (SharedHelper.getBoolKey(MainActivity.this, "cancelled_bydriver", false)) {
                SharedHelper.deleteKey(MainActivity.this, "cancelled_bydriver");
                SharedHelper.deleteKey(MainActivity.this, "start_count_down");
                SharedHelper.deleteKey(MainActivity.this, "update_time_distance_ride_until");

                if (map != null) {
                    map.clear();
                }

                // MediaPlayer.create returns a player that is already prepared. Releasing it in
                // its own completion listener frees it without keeping a field.
                MediaPlayer player = MediaPlayer.create(MainActivity.this, R.raw.cancel_trip);
                player.start();
                player.setOnCompletionListener(MediaPlayer::release);

                showDriverCancelAlert();
            }
        }
    };

    /**
     * Picks one of eight headings. Math.random()*8 truncates to 0..7, which gives 45, 90, ... 360;
     * for example 0.3 gives rand 2 and 135. drawCarsOnUI maps 360 to the 0-degree icon, so its
     * default branch is never taken for these values.
     */
    private int calcRandomAngle() {
        int rand = (int) (Math.random() * 8);
        return (45 * rand) + 45;
    }

    /**
     * Throttles location emits. When there is both a current and a previously sent position, a new
     * emit is allowed only after moving at least 50 m (Location.distanceTo returns metres) or
     * after 30000 ms. For example, 20 m after 31 s is allowed, and 20 m after 10 s is not. Missing
     * either position, or no send yet, always allows.
     */
    private boolean allowToSendLocationNow() {

        if(lastDevicePosition != null && lastSentDevicePosition != null && lastSentDevicePositionTime != 0){
            Location newLocation = new Location("New Location");
            Location oldLocation = new Location("Previous Location");
            newLocation.setLatitude(lastDevicePosition.latitude);
            newLocation.setLongitude(lastDevicePosition.longitude);
            oldLocation.setLatitude(lastSentDevicePosition.latitude);
            oldLocation.setLongitude(lastSentDevicePosition.longitude);

            return oldLocation.distanceTo(newLocation) >= 50f || ((new Date().getTime() - lastSentDevicePositionTime)  >= 30000);
        }else{
            return true;
        }
    }

    /**
     * Syncs the offline banner with ConnectivityReceiver.isConnected() on resume. Later changes
     * arrive through onNetworkConnectionChanged.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    /**
     * Rebuilds carsPosition keeping only the entries closer than radio_car_distance to
     * srcForDrawingCars. It iterates over a clone and then replaces the field, so the map being
     * read is never modified during the loop. Every value must be a HashMap with a LatLng under
     * latlng, or the casts throw.
     */
    private void checkIfdriversCarsAreOnRadio(){
        HashMap<Integer, Object> tmpCars = new HashMap<>();

        if(carsPosition != null){
            for(Map.Entry<Integer, Object> marker : ((HashMap<Integer, Object>) carsPosition.clone()).entrySet()){
                HashMap<String, Object> value = (HashMap<String, Object>) marker.getValue();
                LatLng position = (LatLng) value.get("latlng");
                if(Utilities.getHaversineDistance( srcForDrawingCars, position ) < radio_car_distance){
                    tmpCars.put(marker.getKey(), value);
                }
            }
            carsPosition = tmpCars;
        }

    }

    /**
     * Turns the compressed picture into a JPEG data URI for the upload. It reads the whole file in
     * 8192-byte chunks, Base64-encodes the bytes with Base64.DEFAULT (which inserts line breaks),
     * and prefixes data:image/jpeg;base64,. A null file or one that cannot be opened returns null;
     * a read error part-way still returns the bytes read so far.
     */
    private String preparePhotoToUpload(File capturedFile) {
        if (capturedFile != null) {
            byte[] buffer;
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(capturedFile.getAbsolutePath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            if (inputStream != null) {
                buffer = new byte[8192];
            } else {
                return null;
            }

            int bytes;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                while (true) {
                    // read returns -1 at end of file. Each pass writes only the number of bytes
                    // actually read, so a short last chunk does not copy stale buffer content.
                    if (!((bytes = inputStream.read(buffer)) != -1)) break;
                    output.write(buffer, 0, bytes);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            String encodedFile= "data:image/jpeg;base64," + Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
            Log.e("La imagen", encodedFile);
            return encodedFile;
        } else {
            return null;
        }
    }

    /**
     * Emits one get_providers_locations request centred on srcForDrawingCars. serviceType is added
     * only when it is non-empty, so an empty string sends no service filter. The reply goes to the
     * driversCarsListener ack. Nothing is sent until some location has set srcForDrawingCars.
     */
    private void getCarsBySocket(String serviceType){

        if (srcForDrawingCars != null) {

            try {

                Socket socket = UniversalSocket.getInstance().mSocket;
                JSONObject obj = new JSONObject();
                obj.put("latitude", srcForDrawingCars.latitude);
                obj.put("longitude", srcForDrawingCars.longitude);

                if (serviceType != null && !serviceType.isEmpty()) {
                    obj.put("serviceType", serviceType);
                }

                /* We listen to get_providers_locations from the emit */
                socket.emit("get_providers_locations", obj, driversCarsListener);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Starts the repeating car request. The first run is posted with delay 0, and each run
     * re-posts itself every delayToDrawCars ms. The lambda captures serviceType, so changing the
     * type means stopping the loop and nulling both fields first, as updateProvidersNow and the
     * EMPTY flow do. With a loop already running, or outside EMPTY, SERVICE and SEARCHING, it does
     * nothing.
     */
    private void getSocketIOCars(String serviceType) {

        try{

            // Init cars only if is needed
            if(socketHandler == null && socketRunnable == null && (
                    currentFlow.equals("EMPTY") ||
                            currentFlow.equals("SERVICE") ||
                            currentFlow.equals("SEARCHING") )){

                /* Save our location clock to be called each X seconds */
                socketHandler = new Handler(Looper.getMainLooper());
                socketRunnable = () -> {

                    getCarsBySocket(serviceType);

                    socketHandler.postDelayed(socketRunnable, delayToDrawCars);
                    Log.d("Time socket", Calendar.getInstance().getTime().toString());
                };
                socketHandler.postDelayed(socketRunnable, 0);
            }

        }catch(Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * Starts the location emit loop once: it runs at once and then every delay ms, always with the
     * same socket instance. The null check on both fields makes repeated calls add no second
     * chain.
     */
    private void locationCycle(Socket socket) {
        try{

            if(locationHandler == null && locationRunnable == null){
                /* We save our location clock to be called each X seconds */
                locationHandler = new Handler(Looper.getMainLooper());
                locationRunnable = () -> {

                    sendLocationToSocket(socket);

                    locationHandler.postDelayed(locationRunnable, delay);
                };
                locationHandler.postDelayed(locationRunnable, 0);
            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asks for the last location asynchronously and, in the same run, emits the position stored by
     * an earlier callback. Each emit can therefore lag the newest location by up to one period.
     * Nothing is sent before a first location has arrived, without a user_id, or without the
     * permission flag and client.
     */
    private void sendLocationToSocket(Socket socket) {
        if (mLocationPermissionGranted && mFusedLocationProviderClient != null) {

            // Returns only when both fine and coarse location are denied; getLastLocation works
            // with either one granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            mFusedLocationProviderClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        lastDevicePosition = new LatLng(location.getLatitude(), location.getLongitude());
                    }
                }
            });

            if (SharedHelper.getKey(this, "user_id") != null && lastDevicePosition != null) {
                JSONObject obj = new JSONObject();
                String usrId = SharedHelper.getKey(this, "user_id");
                try {
                    obj.put("userId", usrId);
                    obj.put("latitude", lastDevicePosition.latitude);
                    obj.put("longitude", lastDevicePosition.longitude);
                    obj.put("method", "location");

                    // Attach the current ride data when complete
                    Datum datum = BaseActivity.DATUM;
                    // Ride fields are attached only when every one of them is present, so the
                    // payload carries either the full trip or none of it.
                    if (datum != null && datum.getServiceTypeId() != null
                            && BaseActivity.DATUM.getSLatitude() != null
                            && BaseActivity.DATUM.getSLongitude() != null
                            && BaseActivity.DATUM.getDLatitude() != null
                            && BaseActivity.DATUM.getDLongitude() != null
                            && BaseActivity.DATUM.getSAddress() != null
                            && BaseActivity.DATUM.getDAddress() != null) {
                        obj.put("service_type_id", BaseActivity.DATUM.getServiceTypeId());
                        obj.put("s_latitude", BaseActivity.DATUM.getSLatitude());
                        obj.put("s_longitude", BaseActivity.DATUM.getSLongitude());
                        obj.put("d_latitude", BaseActivity.DATUM.getDLatitude());
                        obj.put("d_longitude", BaseActivity.DATUM.getDLongitude());
                        obj.put("s_address", BaseActivity.DATUM.getSAddress());
                        obj.put("d_address", BaseActivity.DATUM.getDAddress());
                    }

                    // The position and timestamp are recorded only when an emit actually happens,
                    // so the 50 m / 30 s throttle is measured from the last real send.
                    if (allowToSendLocationNow()) {
                        lastSentDevicePosition = lastDevicePosition;
                        lastSentDevicePositionTime = new Date().getTime();
                        socket.emit("location", obj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shared click handler for the drawer cards. It highlights the tapped card with the rounded
     * gradient, opens the matching screen, and always closes the drawer at the end; Home only
     * highlights. onResume resets every card's background when the user comes back.
     */
    private void onCardSelected(View view) {

        switch (view.getId()) {

            case R.id.nav_home:
                navHome.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradientbutton_rounded, null));
                break;
            case R.id.nav_settings:
                navSettings.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradientbutton_rounded, null));
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                break;
            case R.id.nav_help:
                navHelp.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradientbutton_rounded, null));
                startActivity(new Intent(MainActivity.this, HelpActivity.class));
                break;
            case R.id.nav_share:
                navShare.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradientbutton_rounded, null));
                startActivity(new Intent(MainActivity.this, ReferralCarrouselActivity.class));
                break;
            case R.id.nav_coupon:
                navCoupon.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradientbutton_rounded, null));
                startActivity(new Intent(MainActivity.this, AddCouponActivity.class));
                break;
            case R.id.nav_inbox:
                navInbox.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradientbutton_rounded, null));
                startActivity(new Intent(MainActivity.this, InboxActivity.class));
                break;
            case R.id.nav_your_trips:
                navYourTrips.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradientbutton_rounded, null));
                startActivity(new Intent(MainActivity.this, YourTripActivity.class));
                break;
            case R.id.nav_payment:
                navPayment.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradientbutton_rounded, null));
                startActivity(new Intent(MainActivity.this, PaymentActivity.class));
                break;
            case R.id.nav_gotodriverapp:
                String url = "market://details?id=com.ixtavel.ambassador";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                break;
            default:
                break;

        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Restarts a request from the last stored trip. When all four stored coordinates are non-zero
     * and both addresses exist, RIDE_REQUEST is rebuilt from them. In every case the retry flags
     * are cleared, the map is marked for clearing, the flow returns to EMPTY, and the pickup
     * picker opens with request code 3, which onActivityResult turns into SERVICE. A stored
     * coordinate of exactly 0 counts as missing.
     */
    private void retryTripAction() {

        if(SharedHelper.getDoubleKey(this, "s_latitude") != 0 &&
                SharedHelper.getDoubleKey(this, "s_longitude") != 0 &&
                SharedHelper.getDoubleKey(this, "d_latitude") != 0 &&
                SharedHelper.getDoubleKey(this, "d_longitude") != 0 &&
                SharedHelper.getKey(this, "s_address") != null &&
                SharedHelper.getKey(this, "d_address") != null) {

            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            }
            // Setting changedDatum to null makes the next changeFlow treat whatever ride data
            // arrives as new.
            changedDatum = null;

            RIDE_REQUEST.clear();
            RIDE_REQUEST.put("s_address", SharedHelper.getKey(this, "s_address"));
            RIDE_REQUEST.put("d_address", SharedHelper.getKey(this, "d_address"));

            RIDE_REQUEST.put("s_latitude", SharedHelper.getDoubleKey(this, "s_latitude"));
            RIDE_REQUEST.put("s_longitude", SharedHelper.getDoubleKey(this, "s_longitude"));

            RIDE_REQUEST.put("d_latitude", SharedHelper.getDoubleKey(this, "d_latitude"));
            RIDE_REQUEST.put("d_longitude", SharedHelper.getDoubleKey(this, "d_longitude"));
        }

        SharedHelper.deleteKey(this, "retry_trip_from_offer");
        SharedHelper.putKey(this, "clear_map", true);
        changeFlow("EMPTY");

        Intent intent = new Intent(MainActivity.this, LocationBaseActivity.class);
        intent.putExtra("fieldClicked", "pickupAddress");
        intent.putExtra("isFromSettings", false);
        SharedHelper.deleteKey(this, "retry_trip");
        // retrying_attempt stays true until an EMPTY pass with clear_map set resets it to false.
        SharedHelper.putKey(this, "retrying_attempt", true);
        startActivityForResult(intent, 3);
    }

    /**
     * Works like retryTripAction but skips the picker. With a complete stored trip it moves
     * straight to SERVICE, fills both address fields, and sets retrying_attempt and
     * retry_trip_and_select_offer. change_to_offer is deleted only on that path. With incomplete
     * data it falls back to a cleared EMPTY flow instead.
     */
    private void retryTripAndSelectOffer() {
        if(SharedHelper.getDoubleKey(this, "s_latitude") != 0 &&
                SharedHelper.getDoubleKey(this, "s_longitude") != 0 &&
                SharedHelper.getDoubleKey(this, "d_latitude") != 0 &&
                SharedHelper.getDoubleKey(this, "d_longitude") != 0 &&
                SharedHelper.getKey(this, "s_address") != null &&
                SharedHelper.getKey(this, "d_address") != null) {

            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            }
            CURRENT_STATUS = "SERVICE";
            changeFlow(CURRENT_STATUS);
            changedDatum = null;

            RIDE_REQUEST.clear();
            RIDE_REQUEST.put("s_address", SharedHelper.getKey(this, "s_address"));
            RIDE_REQUEST.put("d_address", SharedHelper.getKey(this, "d_address"));

            RIDE_REQUEST.put("s_latitude", SharedHelper.getDoubleKey(this, "s_latitude"));
            RIDE_REQUEST.put("s_longitude", SharedHelper.getDoubleKey(this, "s_longitude"));

            RIDE_REQUEST.put("d_latitude", SharedHelper.getDoubleKey(this, "d_latitude"));
            RIDE_REQUEST.put("d_longitude", SharedHelper.getDoubleKey(this, "d_longitude"));

            LatLng src = new LatLng(SharedHelper.getDoubleKey(this, "s_latitude"), SharedHelper.getDoubleKey(this, "s_longitude"));
            LatLng dst = new LatLng(SharedHelper.getDoubleKey(this, "d_latitude"), SharedHelper.getDoubleKey(this, "d_longitude"));

            sourceTxt.setText(SharedHelper.getKey(this, "s_address"));
            destinationTxt.setText(SharedHelper.getKey(this, "d_address"));

            SharedHelper.putKey(this, "retrying_attempt", true);
            SharedHelper.putKey(this, "retry_trip_and_select_offer", true);
            SharedHelper.deleteKey(this, "change_to_offer");
        }else{
            SharedHelper.putKey(this, "clear_map", true);
            changeFlow("EMPTY");
        }
    }

    /**
     * Follows the same steps as retryTripAction. The difference is that it leaves retry_trip as
     * stored and deletes only retry_trip_from_offer before opening the pickup picker with request
     * code 3.
     */
    private void retryTripFromOfferAction() {

        if(SharedHelper.getDoubleKey(this, "s_latitude") != 0 &&
                SharedHelper.getDoubleKey(this, "s_longitude") != 0 &&
                SharedHelper.getDoubleKey(this, "d_latitude") != 0 &&
                SharedHelper.getDoubleKey(this, "d_longitude") != 0 &&
                SharedHelper.getKey(this, "s_address") != null &&
                SharedHelper.getKey(this, "d_address") != null) {

            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            }
            changedDatum = null;

            RIDE_REQUEST.clear();
            RIDE_REQUEST.put("s_address", SharedHelper.getKey(this, "s_address"));
            RIDE_REQUEST.put("d_address", SharedHelper.getKey(this, "d_address"));

            RIDE_REQUEST.put("s_latitude", SharedHelper.getDoubleKey(this, "s_latitude"));
            RIDE_REQUEST.put("s_longitude", SharedHelper.getDoubleKey(this, "s_longitude"));

            RIDE_REQUEST.put("d_latitude", SharedHelper.getDoubleKey(this, "d_latitude"));
            RIDE_REQUEST.put("d_longitude", SharedHelper.getDoubleKey(this, "d_longitude"));
        }

        SharedHelper.deleteKey(this, "retry_trip_from_offer");
        SharedHelper.putKey(this, "clear_map", true);
        changeFlow("EMPTY");

        Intent intent = new Intent(MainActivity.this, LocationBaseActivity.class);
        intent.putExtra("fieldClicked", "pickupAddress");
        intent.putExtra("isFromSettings", false);
        SharedHelper.deleteKey(this, "retry_trip_from_offer");
        SharedHelper.putKey(this, "retrying_attempt", true);
        startActivityForResult(intent, 3);
    }

    /**
     * Shown by changeFlow(EMPTY) when noDrivers is set. It clears the flag first, so later EMPTY
     * passes do not show it again. It logs cancel_ride_high_demand with the stored start_trip_date
     * and, when that parses, the wait in whole seconds; for example 90500 ms gives 90. Retry calls
     * retryTripAction and then cancels the dialog.
     */
    private void showNoDriversAlert() {
        noDrivers = false;

        Bundle mixpanelProperties = new Bundle();
        String canceled = SharedHelper.getKey(activity(), "start_trip_date", "");
        if(!canceled.isEmpty()){

            mixpanelProperties.putString("ask_date", canceled);

            // The pattern treats Z as a literal character, so the stored time is parsed in the
            // device's default time zone.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            try {

                Date canceledAt = df.parse(canceled);

                Calendar c = Calendar.getInstance();
                Date currentTime = c.getTime();

                long diff = currentTime.getTime() - canceledAt.getTime();
                mixpanelProperties.putLong("waiting_time", TimeUnit.MILLISECONDS.toSeconds(diff));

            }catch(Exception e){
                e.printStackTrace();
            }

        }
        this.mFirebaseAnalytics.logEvent("cancel_ride_high_demand", mixpanelProperties);

        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_no_trip, null);
        dialog.setView(dialogLayout);
        Button retryButton = dialogLayout.findViewById(R.id.retry_button);
        TextView alertTV = dialogLayout.findViewById(R.id.alert_textview);

        AlertDialog showDialog = dialog.create();
        showDialog.show();
        alertTV.setText(getString(R.string.sorry_no_drivers_available_desc));
        retryButton.setOnClickListener(view -> {
            retryTripAction();
            showDialog.cancel();
        });
    }

    /**
     * Builds the explanation dialog on every call but shows it only when
     * showLocationPermissionOnlyOnce is true, which the shown dialog's dismiss listener restores.
     * Allow is handled by LocationPermissionClickListener; deny and back cancel the dialog.
     * getLocationPermission reaches this whenever fine location is not granted.
     */
    private void showLocationPermissionDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.permission_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AppCompatButton allowButton = dialog.findViewById(R.id.allow_button);
        AppCompatButton nocontentButton = dialog.findViewById(R.id.deny_button);
        ImageButton back_button = dialog.findViewById(R.id.back_button);

        if (showLocationPermissionOnlyOnce) {
            dialog.show();
        }
        showLocationPermissionOnlyOnce = false;
        allowButton.setOnClickListener(new LocationPermissionClickListener(this, dialog));

        nocontentButton.setOnClickListener(new DialogCancelClickListener(dialog));
        back_button.setOnClickListener(new DialogCancelClickListener4(dialog));

        dialog.setOnDismissListener(dialogInterface -> showLocationPermissionOnlyOnce = true);
    }

    private void showSnack(boolean isConnected) {
        if (isConnected) {
            lnrNoInternet.setVisibility(View.GONE);
        } else {
            lnrNoInternet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the update dialog with the target version number. When the update is forced, any
     * dismissal calls updateAlert again from the dismiss listener, so the dialog keeps coming
     * back. The omit button is made visible only for optional updates.
     */
    private void updateAlert(boolean forcedUpdate, Integer nextVersion) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_update_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView alert_desctextview = dialog.findViewById(R.id.alert_desctextview);
        Button btnUpdate = dialog.findViewById(R.id.update_button);
        Button btnOmitir = dialog.findViewById(R.id.omit_button);

        dialog.show();

        // print the new version number on the popup
        alert_desctextview.setText(getString(R.string.version_description, nextVersion));

        // hide Omitir if forced update
        if (!forcedUpdate)
            btnOmitir.setVisibility(View.VISIBLE);

        btnOmitir.setOnClickListener(new DialogDismissListener(dialog));

        btnUpdate.setOnClickListener(new UpdateDialogClickListener(this, dialog));

        dialog.setOnDismissListener(dialogInterface -> {
            if (forcedUpdate) {
                updateAlert(forcedUpdate, nextVersion);
            }
        });
    }

    /**
     * Runs after a banner is closed. With banners left, the pager is refreshed with the shortened
     * list. When none remain, the banner state flips as the hide control does: for example,
     * expanded (true) becomes collapsed, and showAllBanners becomes false.
     */
    private void updateBanners() {
        if (listBanners.isEmpty()) {
            showBanners(!showAllBanners);
            showAllBanners = !showAllBanners;
        } else {
            viewpagerBanner.setBanners(this.listBanners, this.onBannerClick);
            relativeLayoutBanners.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Centres the camera on one point at zoom 15, with 60 dp top and 120 dp bottom padding, so the
     * point sits inside the band left visible. The map is cleared first, which removes route and
     * car markers.
     */
    private void updateCameraPositionLatLng(LatLng latlng) {

        if (map == null) {
            return;
        }

        map.clear();
        map.setPadding(0, Utilities.dpToPx(customTopHeight, this), 0, Utilities.dpToPx(customBottomHeight2, this));

        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 15f));
    }

    /**
     * Applies the permission state to the map. When granted, it turns on the my-location layer,
     * hides the built-in button and compass, and registers this activity for camera move and idle
     * events. Otherwise it drops the cached location and asks for permission again.
     * setMyLocationEnabled throws SecurityException without permission, hence the catch.
     */
    private void updateLocationUI() {
        if (map == null) {
            return;
        }
        try {
            if (mLocationPermissionGranted) {
                map.setMyLocationEnabled(true);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                map.getUiSettings().setCompassEnabled(false);
                map.setOnCameraMoveListener(this);
                map.setOnCameraIdleListener(this);
            } else {
                map.setMyLocationEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                MvpApplication.mLastKnownLocation = null;
                getLocationPermission();
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Uses a saved home or work address as the destination, then moves to SERVICE when a source is
     * present in RIDE_REQUEST. The Double casts need the coordinates to be stored as Double, or
     * the unboxing throws.
     */
    private void updateSavedAddress(AddressModel address) {
        RIDE_REQUEST.put("d_address", address.getAddress());
        RIDE_REQUEST.put("d_latitude", address.getLatitude());
        RIDE_REQUEST.put("d_longitude", address.getLongitude());
        destinationTxt.setText(String.valueOf(RIDE_REQUEST.get("d_address")));

        if (RIDE_REQUEST.containsKey("s_address") && RIDE_REQUEST.containsKey("d_address")) {
            LatLng src = new LatLng((Double) RIDE_REQUEST.get("s_latitude"), (Double) RIDE_REQUEST.get("s_longitude"));
            LatLng dst = new LatLng((Double) RIDE_REQUEST.get("d_latitude"), (Double) RIDE_REQUEST.get("d_longitude"));
            CURRENT_STATUS = "SERVICE";
            changeFlow(CURRENT_STATUS);
        }
    }

    /**
     * Central state switch. It records the flow, hides the home/work shortcuts and banners, then
     * applies the UI for that status. It runs on every status poll through onSuccess(DataResponse)
     * and from local actions, so most cases compare DATUM with changedDatum before recreating
     * fragments. Unknown statuses only record currentFlow and hide those views.
     */
    public void changeFlow(String CURRENT_FLOW) {

        currentFlow = CURRENT_FLOW;

        llPickHomeAdd.setVisibility(View.INVISIBLE);
        llPickWorkAdd.setVisibility(View.INVISIBLE);
        relativeLayoutBanners.setVisibility(View.GONE);

        final String s = CURRENT_FLOW;
        switch (s) {
            // Fare selection: gestures are on, status_searching is removed, and a new
            // OfferServiceFragment replaces the container and is added to the back stack.
            case "SERVICE":

                if (map != null) {
                    map.getUiSettings().setAllGesturesEnabled(true);
                }

                SharedHelper.deleteKey(this, "status_searching");
                changeFragment(new OfferServiceFragment());
                break;

            // The map is locked while waiting for a driver. Fare-offer rides reuse an existing
            // DriversOffersFragment and push the new data to it; other rides recreate
            // SearchingFragment only when the status string changes.
            case "SEARCHING":

                if (map != null) {
                    map.getUiSettings().setAllGesturesEnabled(false);
                }

                if (BaseActivity.DATUM != null) {

                    if (BaseActivity.DATUM.getType().equalsIgnoreCase("fare_offer")) {
                        if (!BaseActivity.DATUM.basicequals(changedDatum)) {

                            Fragment searching_fragment = null;
                            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                                if (fragment instanceof DriversOffersFragment) {
                                    searching_fragment = fragment;
                                    break;
                                }
                            }

                            // First arrival on the offers screen: car markers are forgotten, and
                            // the camera centres on the pickup now and again 2000 ms later.
                            if (searching_fragment == null) {
                                if(mHashMap != null){
                                    mHashMap.clear();
                                }
                                changeFragment(new DriversOffersFragment());

                                if (BaseActivity.DATUM.getSLatitude() != null && BaseActivity.DATUM.getSLongitude() != null) {
                                    Double src_lat = BaseActivity.DATUM.getSLatitude();
                                    Double src_lng = BaseActivity.DATUM.getSLongitude();
                                    LatLng place = new LatLng(src_lat, src_lng);

                                    new Handler(Looper.getMainLooper()).postDelayed(
                                            () -> updateCameraPositionLatLng(place),
                                            2000);

                                    updateCameraPositionLatLng(place);
                                }

                            } else {
                                ((DriversOffersFragment) searching_fragment).updateDriversView(BaseActivity.DATUM);
                            }

                            changedDatum = BaseActivity.DATUM;
                        }
                    } else {

                        if (changedDatum == null || !BaseActivity.DATUM.getStatus().equalsIgnoreCase(changedDatum.getStatus())) {
                            if(mHashMap != null){
                                mHashMap.clear();
                            }
                            changeFragment(new SearchingFragment());

                            if (BaseActivity.DATUM.getSLatitude() != null && BaseActivity.DATUM.getSLongitude() != null) {
                                Double src_lat = BaseActivity.DATUM.getSLatitude();
                                Double src_lng = BaseActivity.DATUM.getSLongitude();
                                LatLng place = new LatLng(src_lat, src_lng);

                                new Handler(Looper.getMainLooper()).postDelayed(
                                        () -> updateCameraPositionLatLng(place),
                                        2000);

                                updateCameraPositionLatLng(place);
                            }

                            changedDatum = BaseActivity.DATUM;
                        }
                    }
                }

                // status_searching is set even when DATUM is null. onDestroy reads it to cancel a
                // ride left searching when this screen is destroyed.
                SharedHelper.putKey(activity(), "status_searching", true);

                break;

            // A driver is assigned. Car polling stops, the app subscribes to a Firebase Messaging
            // topic named by the ride id, and a ServiceFlowFragment is added only if none is
            // attached.
            case "STARTED":

                if (map != null) {
                    map.getUiSettings().setAllGesturesEnabled(true);
                }

                SharedHelper.deleteKey(this, "status_searching");

                // Stop checking socketio
                if(this.socketHandler != null && this.socketRunnable != null){
                    this.socketHandler.removeCallbacks(this.socketRunnable);
                    this.socketHandler = null;
                    this.socketRunnable = null;
                }

                if (BaseActivity.DATUM != null) {

                    // Subscribe to the ride's topic
                    FirebaseMessaging.getInstance().subscribeToTopic(String.valueOf(BaseActivity.DATUM.getId()));

                    // basicequals decides whether the data changed; changedDatum is updated only
                    // then, so repeated polls with equal data leave the fragments as they are.
                    if (!BaseActivity.DATUM.basicequals(changedDatum)) {

                        Fragment service_flow_fragment = null;
                        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                            if (fragment instanceof ServiceFlowFragment) {
                                service_flow_fragment = fragment;
                                break;
                            }
                        }

                        if (service_flow_fragment == null) {
                            changeFragment(new ServiceFlowFragment());
                        }

                        changedDatum = BaseActivity.DATUM;
                    }
                }

                break;

            // Unlike STARTED, a status change here always replaces the ServiceFlowFragment, even
            // when one is attached. Data that is not basicequals but has the same status only
            // updates changedDatum.
            case "ARRIVED":
            case "PICKEDUP":

                if (map != null) {
                    map.getUiSettings().setAllGesturesEnabled(true);
                }

                SharedHelper.deleteKey(this, "status_searching");

                // Stop checking socketio
                if(this.socketHandler != null && this.socketRunnable != null){
                    this.socketHandler.removeCallbacks(this.socketRunnable);
                    this.socketHandler = null;
                    this.socketRunnable = null;
                }

                if (BaseActivity.DATUM != null && !BaseActivity.DATUM.basicequals(changedDatum)) {

                    if (changedDatum == null || !BaseActivity.DATUM.getStatus().equalsIgnoreCase(changedDatum.getStatus())) {
                        changeFragment(new ServiceFlowFragment());
                    }

                    changedDatum = BaseActivity.DATUM;
                }

                break;

            // Only closes a pending INVOICE dialog. The RATING dialog itself is opened from the
            // DROPPED/COMPLETED path.
            case "RATING":

                if (map != null) {
                    map.getUiSettings().setAllGesturesEnabled(true);
                }

                dismissFragmentByTag("INVOICE");

                break;
            // Chains the end-of-trip dialogs by fragment tag, one step per poll. INVOICETAXI shows
            // while there is no payment record; INVOICE once payment exists but is unconfirmed;
            // RATING once it is confirmed and the user has not rated; and a full reset once rated.
            // The tag lookups stop the same dialog from opening twice across polls.
            case "DROPPED":
            case "COMPLETED":
                if (map != null) {
                    map.getUiSettings().setAllGesturesEnabled(true);
                }

                SharedHelper.deleteKey(this, "status_searching");

                // Stop checking time socket
                if(this.socketHandler != null && this.socketRunnable != null){
                    this.socketHandler.removeCallbacks(this.socketRunnable);
                    this.socketHandler = null;
                    this.socketRunnable = null;
                }

                if (BaseActivity.DATUM != null) {

                    if (getSupportFragmentManager().findFragmentByTag("INVOICETAXI") == null && BaseActivity.DATUM.getUserRequestPayment() == null) {
                        InvoiceFragment invoiceFragment = new InvoiceFragment();
                        invoiceFragment.show(getSupportFragmentManager(), "INVOICETAXI");
                    } else if (BaseActivity.DATUM.getUserRequestPayment() != null && !BaseActivity.DATUM.getUserRequestPayment().isPaymentConfirmed() && getSupportFragmentManager().findFragmentByTag("INVOICE") == null) {
                        dismissFragmentByTag("INVOICETAXI");
                        InvoiceFragment invoiceFragment = new InvoiceFragment();
                        invoiceFragment.show(getSupportFragmentManager(), "INVOICE");
                    } else if (BaseActivity.DATUM.getUserRequestPayment() != null && BaseActivity.DATUM.getUserRequestPayment().isPaymentConfirmed() && !BaseActivity.DATUM.getUserRated() && getSupportFragmentManager().findFragmentByTag("RATING") == null) {
                        dismissFragmentByTag("INVOICETAXI");
                        dismissFragmentByTag("INVOICE");
                        RatingFragment ratingFragment = new RatingFragment();
                        ratingFragment.show(getSupportFragmentManager(), "RATING");
                    } else if (BaseActivity.DATUM.getUserRated()) {
                        dismissFragmentByTag("INVOICETAXI");
                        dismissFragmentByTag("INVOICE");
                        dismissFragmentByTag("RATING");

                        // Rated branch: it refreshes the profile, leaves the ride topic, and
                        // clears DATUM, the request and both address fields before locating the
                        // device again.
                        if (SharedHelper.getKey(this, "user_id") != null){
                            String usrId = SharedHelper.getKey(this, "user_id");
                            mainPresenter.getProfile(usrId);
                        }

                        // Unsubscribe from the ride's topic
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(String.valueOf(BaseActivity.DATUM.getId()));

                        changeFragment(null);
                        BaseActivity.DATUM = null;
                        RIDE_REQUEST.clear();

                        sourceTxt.setText("");
                        destinationTxt.setText("");

                        getDeviceLocation();
                    }

                    // DATUM is still set here only on the non-reset branches. A non-empty payment
                    // mode then sends the INVOICE_RECEIVER_FILTER broadcast.
                    if (BaseActivity.DATUM != null && BaseActivity.DATUM.getPaymentMode() != null && !BaseActivity.DATUM.getPaymentMode().isEmpty()) {
                        sendBroadcast(new Intent("INVOICE_RECEIVER_FILTER"));
                    }
                    changedDatum = BaseActivity.DATUM;
                }

                break;

            // Idle home state. Banners come back if showBanner allows it, the invoice and rating
            // dialogs are closed, and when clear_map is set the map and car caches are wiped, the
            // retry markers reset, and car polling restarts with no service filter. The container
            // is always emptied, and a pending noDrivers alert is shown.
            case "EMPTY":

                if(showBanner){
                    relativeLayoutBanners.setVisibility(View.VISIBLE);
                }

                if (map != null) {
                    map.getUiSettings().setAllGesturesEnabled(true);
                }

                dismissFragmentByTag("INVOICETAXI");
                dismissFragmentByTag("INVOICE");
                dismissFragmentByTag("RATING");

                SharedHelper.deleteKey(this, "status_searching");

                boolean clear_map = SharedHelper.getBoolKey(this, "clear_map", false);
                if (map != null && clear_map ) {
                    map.clear();
                    carsPosition.clear();
                    mHashMap.clear();

                    SharedHelper.putKey(this, "clear_map", false);
                    SharedHelper.putKey(this, "retrying_attempt", false);
                    SharedHelper.deleteKey(this, "current_selected_service");

                    // Restart SocketIO cars, stopping the running cycle first
                    if (socketHandler != null) {
                        // Nulling both fields before calling getSocketIOCars is what lets it start
                        // a new loop; with either field still set it would return without doing
                        // anything.
                        if (socketRunnable != null) {
                            socketHandler.removeCallbacks(socketRunnable);
                            socketRunnable = null;
                            socketHandler = null;
                        }
                    }

                    jsoncarsPosition = new JSONArray();
                    getSocketIOCars("");

                }

                changeFragment(null);

                if (noDrivers) {
                    showNoDriversAlert();
                }
                changedDatum = BaseActivity.DATUM;
                break;

            default:
                break;
        }
    }

    /**
     * Swaps the bottom container. Offer, searching and service-flow fragments get a transparent
     * container so the map shows through; other fragments get white. The listed fragment types are
     * added to the back stack, which onBackPressed checks to decide whether back returns to EMPTY.
     * Passing null removes any ServiceFlowFragment, clears the container's views and pops the
     * whole back stack. Nothing happens while the activity is finishing.
     */
    public void changeFragment(Fragment fragment) {

        if (MainActivity.this.isFinishing()) {
            return;
        }

        if (fragment != null) {

            // change our container's ui only for specific fragments...

            // changes the background color to transparent
            if ((fragment instanceof OfferServiceFragment) ||
                    (fragment instanceof SearchingFragment) ||
                    (fragment instanceof DriversOffersFragment) ||
                    (fragment instanceof ServiceFlowFragment)) {

                container.setBackgroundColor(getResources().getColor(android.R.color.transparent));

            } else {

                // changes the background color to white
                container.setBackgroundColor(getResources().getColor(R.color.white));

            }

            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (fragment instanceof RateCardFragment
                    || fragment instanceof PaymentFragment
                    || fragment instanceof CouponFragment
                    || fragment instanceof RideTermsFragment
                    || fragment instanceof ScheduleFragment
                    || fragment instanceof OfferServiceFragment
                    || fragment instanceof SearchingFragment
                    || fragment instanceof DriversOffersFragment
                    || fragment instanceof BookRideFragment
                    || fragment instanceof PaymentDuringTripFragment) {

                // getTag() is still null for a fragment that has not been added, so these entries
                // have no name, and only the inclusive pop with a null name in the null branch
                // clears them all.
                transaction.addToBackStack(fragment.getTag());

            }

            transaction.replace(R.id.container, fragment, fragment.getTag());
            transaction.commit();

        } else {

            for (Fragment frag : getSupportFragmentManager().getFragments()) {
                if (frag instanceof ServiceFlowFragment) {
                    getSupportFragmentManager().beginTransaction().remove(frag).commit();
                }
            }

            container.removeAllViews();

            // Pops the whole back stack
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        }
    }

    /**
     * Full redraw after each socket reply. It clears the map, puts back the pickup and drop
     * markers and the saved route while in SERVICE, then draws every car from a copy of the last
     * reply. The map must be ready, and in SERVICE routePolylineOptions must hold at least one
     * point.
     */
    public void drawCarsOnUI() {
        map.clear();

        if (routePolylineOptions != null && currentFlow.equals("SERVICE")) {
            LatLng src = routePolylineOptions.getPoints().get(0);
            LatLng dst = routePolylineOptions.getPoints().get(routePolylineOptions.getPoints().size() - 1);

            // Iniciar Icono Origen
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.src_ic);
            // Iniciar la imagen de perfil
            String imageUrl = SharedHelper.getKey(this, "user_picture", "");
            // The pickup marker is added later by BitmapMarkerCompletion once the user's picture
            // loads from user_picture; src is passed along as its position.
            Bitmaps.getBitmapMarkerFromURL(this, imageUrl, new BitmapMarkerCompletion(this, src));

            // Iniciar Icono Destino
            icon = BitmapDescriptorFactory.fromResource(R.drawable.des_ic);
            MarkerOptions destinyMarkerOption = new MarkerOptions().icon(icon).position(dst);
            map.addMarker(destinyMarkerOption);
            map.addPolyline(routePolylineOptions);
        }

        if(jsoncarsPosition != null){

            try {

                // Parsing a copy keeps the loop on a fixed snapshot, even if a new reply replaces
                // jsoncarsPosition in the meantime.
                JSONArray listCars = new JSONArray(jsoncarsPosition.toString());

                // Dibujar los autos
                for (int i = 0; i < listCars.length(); i++) {

                    // Each entry must be a JSONObject with a coordinates array; a different shape
                    // throws and ends the loop in the empty catch below.
                    JSONObject driver = (JSONObject) listCars.get(i);

                    Calendar now = Calendar.getInstance();
                    final int hour = now.get(Calendar.HOUR_OF_DAY);

                    // The heading is random for each car on every redraw, not taken from the
                    // reply, so icons can change direction between polls.
                    int randAngle = calcRandomAngle();

                    JSONArray coordinates = (JSONArray) driver.get("coordinates");
                    // getDouble accepts integer or decimal entries. Any other exception in the loop
                    // goes to the empty catch below and silently stops drawing the remaining cars.
                    double lat = coordinates.getDouble(1);
                    // Index 0 is longitude and index 1 is latitude (GeoJSON order); reading them
                    // the other way round would misplace every car.
                    double lng = coordinates.getDouble(0);
                    LatLng latLng = new LatLng(lat, lng);

                    /* Check if is taxi */
                    boolean isTaxi = false;
                    // A missing or null serviceType gives a regular car icon. Only the text TAXI,
                    // in any letter case, selects the taxi icons.
                    if(!driver.isNull("serviceType")){
                        String idService = driver.optString("serviceType");
                        if(idService != null){
                            isTaxi = idService.equalsIgnoreCase("TAXI");
                        }
                    }

                    // The angle is replaced by a drawable id; the 360 branch uses the 0-degree
                    // icon.
                    switch (randAngle){
                        case 45:
                            randAngle = (isTaxi)
                                    ? R.drawable.taxi_45dg
                                    : R.drawable.car_45dg;
                            break;
                        case 90:
                            randAngle = (isTaxi)
                                    ? R.drawable.taxi_90dg
                                    : R.drawable.car_90dg;
                            break;
                        case 135:
                            randAngle = (isTaxi)
                                    ? R.drawable.taxi_135dg
                                    : R.drawable.car_135dg;
                            break;
                        case 180:
                            randAngle = (isTaxi)
                                    ? R.drawable.taxi_180dg
                                    : R.drawable.car_180dg;
                            break;
                        case 225:
                            randAngle = (isTaxi)
                                    ? R.drawable.taxi_225dg
                                    : R.drawable.car_225dg;
                            break;
                        case 270:
                            randAngle = (isTaxi)
                                    ? R.drawable.taxi_270dg
                                    : R.drawable.car_270dg;
                            break;
                        case 315:
                            randAngle = (isTaxi)
                                    ? R.drawable.taxi_315dg
                                    : R.drawable.car_315dg;
                            break;
                        case 360:
                            randAngle = (isTaxi)
                                    ? R.drawable.taxi_0dg
                                    : R.drawable.car_0dg;
                            break;
                        default:
                            randAngle = R.drawable.car_0dg;
                            break;
                    }

                    // Scales each icon to 45 dp wide and keeps its aspect ratio. For example, if
                    // dpToPx returns 135 and the source is 90×180 px, the scale is 1.5 and the
                    // result is 135×270 px.
                    Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), randAngle);
                    int size = Utilities.dpToPx(45, this);
                    float scaleFactor = (float) size / imageBitmap.getWidth();
                    int scaledHeight = (int) (imageBitmap.getHeight() * scaleFactor);
                    Bitmap markerIcon2 = Bitmap.createScaledBitmap(imageBitmap, size, scaledHeight, true);

                    // An anchor of 0.5, 0.5 centres the image on the car's coordinate instead of
                    // placing its bottom edge there.
                    MarkerOptions options = new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromBitmap(markerIcon2));
                    map.addMarker(options);
                }

            }catch (Exception exception){

            }

        }
    }

    /**
     * Clears the map and hands a non-null direction to PolyUtils, which draws it on the map; a
     * null direction leaves the map untouched.
     */
    public void drawDirectionToStop(String direction) {
        if (direction != null) {
            map.clear();

            PolyUtils polyUtils = new PolyUtils(this, map, direction);
            polyUtils.start();
        }
    }

    /**
     * Keeps the route options so later redraws can restore the line, draws it in new_blue at width
     * 5, and fits the camera only when CURRENT_STATUS is SERVICE.
     */
    public void drawRouteWithPolyline(ArrayList<LatLng> route) {

        map.clear();

        routePolylineOptions = new PolylineOptions()
                .addAll(route)
                .color(getResources().getColor(R.color.new_blue))
                .width(5f);
        polylineRoute = map.addPolyline(routePolylineOptions);

        if (CURRENT_STATUS.equalsIgnoreCase("SERVICE")) {
            setCameraWithBounds(route);
        }
    }

    /**
     * Reloads the pager with a fresh shallow clone of listAllBanners, so banners closed earlier
     * reappear. onSuccess(DataBanner) must have set listAllBanners first.
     */
    private void setBanners() {
        listBanners = (ArrayList) listAllBanners.clone();
        viewpagerBanner.setBanners(this.listBanners, this.onBannerClick);
        viewpagerBanner.setClipToPadding(false);
        relativeLayoutBanners.setVisibility(View.VISIBLE);
    }

    /**
     * Finds the route's bounding box by scanning for the minimum and maximum. For example, points
     * (10.0, 20.0) and (10.5, 19.5) give south 10.0, west 19.5, north 10.5 and east 20.0. After
     * setting 300 dp bottom padding, the bounds go to CameraBoundsRunnable 2000 ms later. An empty
     * route does nothing.
     */
    private void setCameraWithBounds(ArrayList<LatLng> route) {

        if (!route.isEmpty()) {
            Double south = route.get(0).latitude;
            Double west = route.get(0).longitude;
            Double north = route.get(0).latitude;
            Double east = route.get(0).longitude;

            for (LatLng spot : route) {
                south = spot.latitude < south ? spot.latitude : south;
                west = spot.longitude < west ? spot.longitude : west;

                north = spot.latitude > north ? spot.latitude : north;
                east = spot.longitude > east ? spot.longitude : east;
            }

            LatLng southwet = new LatLng(south, west);
            LatLng northeast = new LatLng(north, east);

            final LatLngBounds latLngBounds = new LatLngBounds(southwet, northeast);

            Point size = new Point();
            getWindowManager().getDefaultDisplay().getSize(size);

            int mapHeight = container.getHeight();

            map.setPadding(0, Utilities.dpToPx(customTopHeight, this), 0, Utilities.dpToPx(customBottomHeight, this));

            new Handler(Looper.getMainLooper()).postDelayed(
                    new CameraBoundsRunnable(this, latLngBounds),
                    2000);
        }
    }

    /**
     * Slides the pager in (alpha 1, x 0) after reloading the full list, or out to the left by its
     * own width at alpha 0. The arrow is mirrored with rotationY 180 while the pager is hidden.
     */
    private void showBanners(boolean shouldShow) {
        if (shouldShow) {
            setBanners();
            viewpagerBanner.animate().alpha(1.0f).translationX(0.0f).start();
        } else {
            viewpagerBanner.animate().alpha(0.0f).translationX((float) (-viewpagerBanner.getWidth())).start();
        }

        bannersArrow.setRotationY(shouldShow ? 0f : 180f);
    }

    /**
     * Logs cancel_ride_by_driver with the waiting time since start_trip_date, then reuses the
     * no-trip layout with a red message, an exclamation image and no back button.
     * RemoveCancelNotificationTask runs 5000 ms after the dialog shows, and the retry button is
     * wired to DialogCancelClickListener2.
     */
    private void showDriverCancelAlert() {

        Bundle mixpanelProperties = new Bundle();
        String canceled = SharedHelper.getKey(activity(), "start_trip_date", "");
        if(!canceled.isEmpty()){

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            try {

                Date canceledAt = df.parse(canceled);

                Calendar c = Calendar.getInstance();
                Date currentTime = c.getTime();

                long diff = currentTime.getTime() - canceledAt.getTime();
                mixpanelProperties.putLong("waiting_time", TimeUnit.MILLISECONDS.toSeconds(diff));

            }catch(Exception e){
                e.printStackTrace();
            }

        }
        this.mFirebaseAnalytics.logEvent("cancel_ride_by_driver", mixpanelProperties);

        Dialog showDialog = new Dialog(MainActivity.this, android.R.style.Theme_Dialog);
        showDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        showDialog.setContentView(R.layout.dialog_no_trip);
        showDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView alertTV = showDialog.findViewById(R.id.alert_textview);
        Button retryButton = showDialog.findViewById(R.id.retry_button);
        ImageButton back_button = showDialog.findViewById(R.id.back_button);
        ImageView alertImg = showDialog.findViewById(R.id.image_view);
        alertImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_exclamation_box, null));
        alertTV.setText(getString(R.string.driver_cancel));
        alertTV.setTextColor(ResourcesCompat.getColor(getResources(), R.color.red, null));
        back_button.setVisibility(View.GONE);

        showDialog.show();

        new Handler().postDelayed(
                new RemoveCancelNotificationTask(this), 5000);

        retryButton.setText(getString(R.string.retry));
        retryButton.setOnClickListener(new DialogCancelClickListener2(showDialog));
    }

    /**
     * Any change to the rating closes the dialog. Ratings of 4 or more start the Play in-app
     * review flow, set already_rated once the request completes, and log success or an error.
     * Lower ratings set already_rated at once and log bad_rating_app_intent; for example 3.5 never
     * reaches the review flow. already_rated stops onResume from scheduling this dialog again.
     */
    private void showRateAppCustomDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate_app);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RatingBar ratingBar = dialog.findViewById(R.id.rating_bar);
        AppCompatButton omit_button = dialog.findViewById(R.id.later_button);

        dialog.show();

        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {

            dialog.cancel();

            if (rating >= 4) {
                ReviewManager manager = ReviewManagerFactory.create(this);
                Task<ReviewInfo> request = manager.requestReviewFlow();
                request.addOnCompleteListener(task -> {

                    if (task.isSuccessful()) {
                        // We got the ReviewInfo object
                        ReviewInfo reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
                        flow.addOnCompleteListener(task2 -> {
                            Log.d("RATE APP", "Se califico");
                            Bundle params = new Bundle();
                            params.putFloat("rate", rating);
                            this.mFirebaseAnalytics.logEvent("rating_app", params);
                        });
                    }else{
                        Bundle params = new Bundle();
                        params.putFloat("rate", rating);
                        this.mFirebaseAnalytics.logEvent("error_rating_app", params);
                    }
                    SharedHelper.putKey(this, "already_rated", true);

                });
            } else {
                SharedHelper.putKey(this, "already_rated", true);
                Bundle params = new Bundle();
                params.putFloat("rate", rating);
                this.mFirebaseAnalytics.logEvent("bad_rating_app_intent", params);
            }
        });

        omit_button.setOnClickListener(new DialogCancelClickListener3(dialog));


    }

    /**
     * Shown after a profile picture upload succeeds. The start button is handled by
     * OfferDialogClickListener, which receives this activity and the dialog.
     */
    private void showVerifiedSuccessfullyDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.verified_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        Button starttrip_button = dialog.findViewById(R.id.start_trip_button);

        starttrip_button.setOnClickListener(new OfferDialogClickListener(this, dialog));
    }

    /**
     * Only InvoiceFragment and RatingFragment are dismissed; any other type or missing tag is
     * ignored. dismissAllowingStateLoss lets the dismissal go through even after the activity has
     * saved its state, since poll responses can arrive at any time.
     */
    public void dismissFragmentByTag(String fragmentTag) {

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);

        if (fragment instanceof InvoiceFragment) {
            ((InvoiceFragment) fragment).dismissAllowingStateLoss();
        }

        if (fragment instanceof RatingFragment) {

            ((RatingFragment) fragment).dismissAllowingStateLoss();
        }
    }

    @Override
    public void fragmentRemoved(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }

    /**
     * Moves the camera to the last known location at DEFAULT_ZOOM_OUT. When getAddress returns an
     * address, that location becomes the pickup and the new car-search centre, after the cached
     * cars are dropped. When there is no location or the task fails, mDefaultLocation is used for
     * both the camera and the cars. Nothing happens without permission, and the callback uses map
     * without a check, so this must run after onMapReady.
     */
    public void getDeviceLocation() {

        try {

            if (mLocationPermissionGranted) {

                com.google.android.gms.tasks.Task<Location> locationResult = mFusedLocationProviderClient.getLastLocation();
                locationResult.addOnCompleteListener(this, task -> {
                    if (task.isSuccessful() && task.getResult() != null) {

                        MvpApplication.mLastKnownLocation = task.getResult();
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(
                                        MvpApplication.mLastKnownLocation.getLatitude(),
                                        MvpApplication.mLastKnownLocation.getLongitude()),
                                MvpApplication.DEFAULT_ZOOM_OUT));

                        String address = getAddress(new LatLng(
                                MvpApplication.mLastKnownLocation.getLatitude(),
                                MvpApplication.mLastKnownLocation.getLongitude()));

                        if (address != null) {
                            sourceTxt.setText(address);
                            carsPosition.clear();
                            mHashMap.clear();
                            RIDE_REQUEST.put("s_address", address);
                            RIDE_REQUEST.put("s_latitude", MvpApplication.mLastKnownLocation.getLatitude());
                            RIDE_REQUEST.put("s_longitude", MvpApplication.mLastKnownLocation.getLongitude());

                            srcForDrawingCars = new LatLng(
                                    MvpApplication.mLastKnownLocation.getLatitude(),
                                    MvpApplication.mLastKnownLocation.getLongitude());
                        }
                    } else {
                        Log.d("Map", "Current location is null. Using defaults.");
                        Log.e("Map", "Exception: %s", task.getException());
                        map.animateCamera(CameraUpdateFactory
                                .newLatLngZoom(mDefaultLocation, MvpApplication.DEFAULT_ZOOM_OUT));
                        carsPosition.clear();
                        mHashMap.clear();

                        srcForDrawingCars = mDefaultLocation;

                        map.getUiSettings().setMyLocationButtonEnabled(false);
                    }
                });
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Checks fine location only. When it is granted the flag is set; otherwise the explanation
     * dialog is shown. This method never sets the flag back to false; onRequestPermissionsResult
     * does that.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Runs during the BaseActivity setup. ButterKnife binding comes first, because every later
     * step touches the bound views. Then the presenter is attached, the drawer header and cards
     * are wired, the map is requested asynchronously, the status poll starts, the document,
     * roulette, settings, geofence and banner requests go out, and finally the socket connects and
     * both socket loops start.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        mainPresenter.attachView(this);
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        MvpApplication.getInstance().setConnectivityListener(this);

        View headerLayout = navView.getHeaderView(0);

        profilePicture = headerLayout.findViewById(R.id.picture);
        profileName = headerLayout.findViewById(R.id.name);
        profileRateNumber = headerLayout.findViewById(R.id.rateNumber);
        profileRatingBar = headerLayout.findViewById(R.id.ratingBar);
        profileBackButton = headerLayout.findViewById(R.id.backButton);

        // The header's back button goes to DrawerCloseClickListener, and a tap anywhere else on
        // the header goes to ProfileEditClickListener2.
        profileBackButton.setOnClickListener(new DrawerCloseClickListener(this));
        headerLayout.setOnClickListener(new ProfileEditClickListener2(this));

        navHome.setOnClickListener(this::onCardSelected);
        navPayment.setOnClickListener(this::onCardSelected);
        navInbox.setOnClickListener(this::onCardSelected);
        navYourTrips.setOnClickListener(this::onCardSelected);
        navCoupon.setOnClickListener(this::onCardSelected);
        navSettings.setOnClickListener(this::onCardSelected);
        navHelp.setOnClickListener(this::onCardSelected);
        navShare.setOnClickListener(this::onCardSelected);
        navGoToDriver.setOnClickListener(this::onCardSelected);
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        mapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
        mapFragment.getMapAsync(this);

        bottomSheetBehavior = BottomSheetBehavior.from(container);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        toggle.setOnCheckedChangeListener(new MainTabCheckedListener(this));



        try {
            currentVersionTextview.setText(String.format("V %s", getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The first status check comes after delay ms, not immediately; onResume covers the
        // immediate check unless the flow is SERVICE.
        statusHandler = new Handler(Looper.getMainLooper());
        statusRunnable = () -> {
            mainPresenter.checkStatus();
            statusHandler.postDelayed(statusRunnable, delay);
        };
        statusHandler.postDelayed(statusRunnable, delay);



        // Call the documents endpoint only if is not locked here
        if(!SharedHelper.getBoolKey(this, "validate_document_later", false)){
            mainPresenter.getDocuments();
        }

        SharedHelper.getKey(this, "spin_carrousel_until");

        // Checamos si hay una ruleta activa
        mainPresenter.getRoulette();



        // Setting keys read back in onSuccess(DataMultipleSettings) to decide maintenance mode and
        // update prompts.
        ArrayList<String> settings = new ArrayList<>();
        settings.add("maintenance");
        settings.add("user_android_version_required");
        settings.add("user_android_version");

        mainPresenter.liveMode(settings);

        // Requests mall and airport geofences together with their points; onSuccess(JsonElement)
        // stores the data array as a string under geo_fencings.
        HashMap<String, Object> query = new HashMap<>();
        query.put("with[]", "?GeoFencingPoints");
        query.put("in_type[0]", "mall");
        query.put("in_type[1]", "airport");
        mainPresenter.getGeofencings(query);

        mainPresenter.getBanners();

        /* Autoconnect socket */
        Socket socket = UniversalSocket.getInstance().mSocket;
        // The socket connects before the two loops are started. Their first runs are posted with
        // delay 0, so they execute on the main looper after initView returns. onDestroy stops both
        // loops and disconnects the socket.
        socket.connect();

        /* Init sockets */
        getSocketIOCars("");

        /* Init Location Update */
        locationCycle(socket);

    }

    /**
     * Opens the Razorpay checkout for the given amount, with the stored email and mobile
     * prefilled. The outcome arrives in onPaymentError, which hides the loader shown here, or in
     * onPaymentSuccess, which keeps a loader up while updateRazorPayment runs.
     */
    public void initializePayment(Integer amount) {

        showLoading();

        userEmail = SharedHelper.getKey(this, "email");
        userMobile = SharedHelper.getKey(this, "mobile");

        final Checkout co = new Checkout();

        co.setImage(R.drawable.app_logo);

        try {
            JSONObject options = new JSONObject();
            options.put("name", "Example Rides");
            options.put("description", "Example Rides");
            options.put("currency", "INR");
            options.put("amount", amount);

            JSONObject preFill = new JSONObject();
            if(userEmail.equalsIgnoreCase("")){
                preFill.put("email", "");
            }else{
                preFill.put("email", userEmail);
            }
            if(userMobile.equalsIgnoreCase("")){
                preFill.put("contact", "");
            }else{
                preFill.put("contact", userMobile);
            }

            options.put("prefill", preFill);

            co.open(this, options);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards every result to all attached fragments first, then handles request 3 from the
     * location picker, and finally lets EasyImage claim results from its image picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {

                if (mLocationPermissionGranted) {
                    if (RIDE_REQUEST.containsKey("s_address")) {
                        sourceTxt.setText(String.valueOf(RIDE_REQUEST.get("s_address")));
                        LatLng newSrc = new LatLng((Double) RIDE_REQUEST.get("s_latitude"), (Double) RIDE_REQUEST.get("s_longitude"));
                        // The car centre moves only when Utilities.almostEqual, with tolerance
                        // 0.001, reports that the pickup's latitude or longitude changed; 0.001
                        // degrees of latitude is roughly 111 m. Out-of-radius cars are then
                        // dropped and the markers are forgotten.
                        if (srcForDrawingCars == null ||
                                !Utilities.almostEqual(newSrc.latitude, srcForDrawingCars.latitude, 0.001) ||
                                !Utilities.almostEqual(newSrc.longitude, srcForDrawingCars.longitude, 0.001)
                        ) {

                            srcForDrawingCars = new LatLng((Double) RIDE_REQUEST.get("s_latitude"), (Double) RIDE_REQUEST.get("s_longitude"));
                            checkIfdriversCarsAreOnRadio();
                            mHashMap.clear();

                        }

                    } else {
                        sourceTxt.setText("");
                    }

                    if (RIDE_REQUEST.containsKey("d_address")) {
                        destinationTxt.setText(String.valueOf(RIDE_REQUEST.get("d_address")));
                    } else {

                        destinationTxt.setText("");
                    }

                    // With both ends present the flow moves to SERVICE; otherwise it falls back to
                    // EMPTY, which closes any request fragment.
                    if (RIDE_REQUEST.containsKey("s_address") && RIDE_REQUEST.containsKey("d_address")) {
                        LatLng src = new LatLng((Double) RIDE_REQUEST.get("s_latitude"), (Double) RIDE_REQUEST.get("s_longitude"));
                        LatLng dst = new LatLng((Double) RIDE_REQUEST.get("d_latitude"), (Double) RIDE_REQUEST.get("d_longitude"));
                        CURRENT_STATUS = "SERVICE";
                        changeFlow(CURRENT_STATUS);
                    } else {

                        changeFlow("EMPTY");
                    }

                } else {
                    // Without location permission the picked addresses are not applied, and
                    // permission is requested instead.
                    getLocationPermission();
                }
            }
        }

        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }

            @Override
            public void onImagesPicked(@NonNull List<File> imagesFiles, EasyImage.ImageSource source, int type) {
                // Only the first picked file is used. It is compressed, shown in the drawer
                // header, and uploaded as a data URI under picture; the upload starts only when a
                // user_id is stored, and onSuccess(DataUpload) ends the loading state.
                try {

                    File compressedImage = new Compressor(activity()).compressToFile(imagesFiles.get(0));

                    Glide.with(activity()).load(Uri.fromFile(compressedImage))
                            .apply(RequestOptions.placeholderOf(R.drawable.user).dontAnimate().
                                    error(R.drawable.user)).into(profilePicture);

                    String file = preparePhotoToUpload(compressedImage);

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("picture", file);

                    String usrId = SharedHelper.getKey(MainActivity.this, "user_id");
                    if (usrId != null){
                        showLoading();
                        mainPresenter.uploadPhoto(usrId, params);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {

            }
        });
    }

    @Override
    public void onBackPressed() {

        // Back has three outcomes. It closes an open drawer; it resets to the empty flow when in
        // SERVICE with a back stack or already in EMPTY; otherwise it applies the double-press
        // exit.
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);

        /* If the drawer is open, close it */
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);

        /* Go back to the empty flow from Service (with back stack) or Empty */
        } else if((getSupportFragmentManager().getBackStackEntryCount() > 0 && CURRENT_STATUS.equals("SERVICE")) || CURRENT_STATUS.equals("EMPTY")){

            /* Check status immediately */
            destinationTxt.setText("");
            // The status check is sent before the flow resets to EMPTY. If a ride still exists,
            // its response moves the flow back to that ride's status.
            mainPresenter.checkStatus();

            if(this.showBanner){
                relativeLayoutBanners.setVisibility(View.VISIBLE);
            }

            RIDE_REQUEST.remove("d_address");
            SharedHelper.deleteKey(this, "driver_accepted_trip");
            SharedHelper.deleteKey(this, "driver_arrived");
            SharedHelper.deleteKey(this, "start_count_down");
            SharedHelper.putKey(this, "clear_map", true);

            changeFlow("EMPTY");

        }else {
            if (backPressedOnce) {
                finish();
                return;
            }

            // The first press only sets the flag and shows a toast; a second press while the flag
            // is still set finishes the activity.
            backPressedOnce = true;
            Toast.makeText(this, getString(R.string.please_click_back_again_to_exit), Toast.LENGTH_SHORT).show();
        }

        // Posted after every press that does not finish, including drawer closes and flow resets.
        new Handler(Looper.getMainLooper()).postDelayed(
                new ResetFlagRunnable(this),
                2000);

    }

    /**
     * Fires when the camera settles after any movement, whether from the user or from an
     * animation, and re-expands the bottom sheet.
     */
    @Override
    public void onCameraIdle() {

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }

    @Override
    public void onCameraMove() {

    }

    /**
     * Stores the id, last four digits and brand of the first card flagged as default. If no card
     * is flagged, the previously stored values stay.
     */
    @Override
    public void onCardsSuccess(List<Card> cards) {
        for (Card card : cards) {
            if (card.getIsDefaultBoolean()) {
                SharedHelper.putKey(MainActivity.this, "default_card_id", Integer.valueOf(card.getId()));
                SharedHelper.putKey(MainActivity.this, "default_card_last_four", (card.getLastFour()));
                SharedHelper.putKey(MainActivity.this, "default_card_type", (card.getBrand()));
                break;
            }
        }
    }

    /**
     * Preloads the Razorpay checkout when the activity is created, ahead of any initializePayment
     * call.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Checkout.preload(this);
    }

    /**
     * Stops all three Handler loops and the banner pager. If a request was still searching and a
     * ride_id is stored, it sends a cancellation with the change-of-plans reason. It then
     * disconnects the shared socket.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (statusHandler != null) {
            if (statusRunnable != null) {
                statusHandler.removeCallbacks(statusRunnable);
            }
        }

        if (locationHandler != null && locationRunnable != null) {
            locationHandler.removeCallbacks(locationRunnable);
        }
        if (socketHandler != null && socketRunnable != null) {
            socketHandler.removeCallbacks(socketRunnable);
        }
        viewpagerBanner.stop();

        boolean isSearching = SharedHelper.getBoolKey(getApplicationContext(), "status_searching", false);
        Integer rideIdDest = SharedHelper.getIntKey(getApplicationContext(), "ride_id");

        // A stored ride_id of -1 is treated as meaning there is no ride to cancel.
        if (isSearching && rideIdDest != -1) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("request_id", rideIdDest);
            params.put("cancel_reason", getString(R.string.change_of_plans));
            mainPresenter.cancelRide(String.valueOf(rideIdDest), params);
        }

        UniversalSocket.getInstance().mSocket.disconnect();

    }

    @Override
    public void onDirectionFailure(Throwable t) {
        Toast.makeText(this, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDirectionSuccess(Direction direction, String rawBody) {

    }

    /**
     * Ends the loading state for any error. HTTP errors are recorded in Crashlytics together with
     * the request URL. A 403 whose body message is authentication_failed opens BlockedActivity,
     * and finishAffinity closes this task's activities. A body that cannot be parsed is only
     * logged.
     */
    @Override
    public void onError(Throwable e) {
        Log.d("Error", TextBuilderUtils.newBuilderFrom("My Error").append(e.getLocalizedMessage()).toString());
        hideLoading();
        if (e instanceof HttpException) {
            TextBuilderUtils.setCrashKey("screen", "MainActivity")
                    .setCustomKey("url", ((HttpException) e).response().raw().request().url()
                            .url().toString());
            FirebaseCrashlytics.getInstance().recordException(e);
            Response<?> response = ((HttpException) e).response();
            Log.e("onError", "" + response.code());
            Integer code = ((HttpException) e).code();

            try {
                JSONObject errors = new JSONObject(response.errorBody().string());

                if (errors.has("message") && code == 403) {
                    String message = errors.optString("message");

                    if (message.equals("authentication_failed")){
                        startActivity(new Intent(activity(), BlockedActivity.class));
                        finishAffinity();
                    }
                }


            } catch (Exception ex) {
                Log.e("Error", String.valueOf(ex.getMessage()));
            }

        }


    }

    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        // Returning true consumes the click, so the map skips its default behaviour of centring on
        // the marker and opening an info window.
        return true;
    }

    /**
     * Picks a day or night map style, logs an api_maps analytics event when a user_id is stored,
     * then stores the map and runs the permission check, the location UI setup and the first
     * device location. map is assigned after styling and before those calls, because all three use
     * it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        try {
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.

            Calendar now = Calendar.getInstance();
            final int hour = now.get(Calendar.HOUR_OF_DAY);

            int nightMode;
            // The day style covers hours 7 to 17 and the night style everything else; for example
            // 6:59 gives night, 7:00 day and 18:00 night.
            if (hour > 6 && hour < 18) {
                nightMode = R.raw.day_style_map;
            } else {
                nightMode = R.raw.night_style_map;
            }

            if(SharedHelper.getKey(this, "user_id") != null){
                String userId = SharedHelper.getKey(this, "user_id");
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                Bundle params = new Bundle();
                params.putString("app", "user");
                params.putString("platform", "android");
                params.putString("time", df.format(now.getTime()));
                params.putString("screen", "MainActivity");
                params.putString("id_user", userId);
                params.putBoolean("success", true);

                this.mFirebaseAnalytics.logEvent("api_maps", params);
            }

            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(this, nightMode));

        } catch (Resources.NotFoundException e) {
            Log.d("Map:Style", "Can't find style. Error: ");
        }

        map = googleMap;
        getLocationPermission();
        updateLocationUI();
        getDeviceLocation();

        googleMap.setOnMarkerClickListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Unregisters both receivers that onResume registered, so broadcasts sent while paused are
     * missed, and state stored in SharedHelper is checked again on resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(myReceiver);
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onPaymentError(int errorCode, String response) {
        hideLoading();
        Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the payment id for the active ride to the backend. Without an active ride nothing is
     * sent, and the loader from initializePayment stays visible.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        final Datum finalDatum = BaseActivity.DATUM;
        if (finalDatum != null) {
            showLoading();
            mainPresenter.updateRazorPayment(finalDatum.getId(), razorpayPaymentId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        mLocationPermissionGranted = false;
        // The flag was reset to false just above for every request code, so a result for code 100
        // also leaves it false until a code 1 grant sets it again.
        int permissionLength = grantResults.length;

        switch (requestCode) {
            case 1: {
                if (permissionLength > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLocationPermissionGranted = true;
                    updateLocationUI();
                    getDeviceLocation();
                }
            }
            // Falls through to the camera and storage check

            case 100: {
                // Expects at least two results, reading index 0 as extPer and index 1 as camPer.
                // Both granted opens pickImage; otherwise a toast asks for the permissions. A
                // single-result location grant falls through to here and is skipped by the length
                // check.
                if (permissionLength > 1) {
                    boolean camPer = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean extPer = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (!camPer || !extPer) {
                        Toast.makeText(getApplicationContext(), R.string.please_give_permissions,
                                Toast.LENGTH_SHORT).show();
                    } else {
                        pickImage();
                    }
                }
            }
        }
    }

    /**
     * Registers both receivers, resets the drawer cards and tab, and checks the status at once
     * unless the flow is SERVICE. It also handles a driver cancellation stored while paused, and
     * refreshes notifications, cards and coupons. Finally it decides whether to schedule the
     * app-rating prompt.
     */
    @Override
    public void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);
        // RECEIVER_NOT_EXPORTED limits myReceiver to broadcasts from this app.
        registerReceiver(myReceiver, new IntentFilter("INTENT_FILTERcom.ixtavel.user"),
                Context.RECEIVER_NOT_EXPORTED);

        /*colores por defecto*/
        navHome.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.window_background, null));
        navPayment.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.window_background, null));
        navInbox.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.window_background, null));
        navYourTrips.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.window_background, null));
        navCoupon.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.window_background, null));
        navSettings.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.window_background, null));
        navHelp.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.window_background, null));
        navShare.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.window_background, null));
        // Every resume selects the Daily tab again.
        rdDaily.setChecked(true);

        if (!currentFlow.equals("SERVICE")) {
            mainPresenter.checkStatus();
        }

        // isRefreshProfile is a static flag on ProfileEditActivity; it is consumed here, so the
        // profile is reloaded once after an edit.
        if (ProfileEditActivity.isRefreshProfile) {
            if (SharedHelper.getKey(this, "user_id") != null){
                String usrId = SharedHelper.getKey(this, "user_id");
                mainPresenter.getProfile(usrId);
            }
            ProfileEditActivity.isRefreshProfile = false;
        }

        // Shows the driver-cancel alert for a cancellation stored while the receiver was
        // unregistered, and removes the OneSignal notification whose id is stored under cancel_id.
        if (SharedHelper.getBoolKey(this, "cancelled_bydriver", false)) {
            OneSignal.removeNotification(SharedHelper.getIntKey(this, "cancel_id"));
            SharedHelper.deleteKey(this, "cancelled_bydriver");
            SharedHelper.deleteKey(this, "cancel_id");
            SharedHelper.deleteKey(this, "start_count_down");

            showDriverCancelAlert();
        }

        checkConnection();

        mainPresenter.getUnreadNotifications();

        mainPresenter.getCards();

        // Asks for coupons with status added, sorted by ascending priority and including their
        // promo code; onSuccessCoupons keeps the first one.
        HashMap<String, Object> rParams = new HashMap<>();
        rParams.put("is_status", "added");
        rParams.put("sortBy", "priority:ASC");
        rParams.put("with[]", "Promocode");
        mainPresenter.couponsList(rParams);

        final boolean alreadyUsed = SharedHelper.getBoolKey(this, "after_first_trip", false);
        final boolean alreadyRated = SharedHelper.getBoolKey(this, "already_rated", false);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date today = Calendar.getInstance().getTime();

        // todayPlusOneDays is now plus one day. With no stored review date, the same calendar
        // moves back two days, so the comparison uses yesterday and passes.
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.setTime(today);
        calendar.add(Calendar.DAY_OF_MONTH, 1);


        Date todayPlusOneDays = calendar.getTime();
        Date reviewPlusOneDays = calendar.getTime();

        String reviewDate = SharedHelper.getKey(activity(), "review_plus_1_day", "");

        if(reviewDate.isEmpty()){
            calendar.add(Calendar.DAY_OF_MONTH, -2);
            reviewPlusOneDays = calendar.getTime();
        }else{
            try {
                reviewPlusOneDays = df.parse(reviewDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Check Rating conditions

        if(!alreadyRated && alreadyUsed && reviewPlusOneDays.before(today)){

            // The prompt needs three things: no rating given yet, after_first_trip set, and the
            // stored date in the past. For example, on the first eligible resume the dialog shows
            // after 2000 ms and tomorrow's date is stored, so a resume a few hours later skips it.
            new Handler(Looper.getMainLooper()).postDelayed(
                    this::showRateAppCustomDialog,
                    2000);


            String formattedDate4 = df.format(todayPlusOneDays);
            SharedHelper.putKey(activity(), "review_plus_1_day", formattedDate4);
        }

    }

    /**
     * Fills the drawer header from the profile and caches profile fields in SharedHelper, Firebase
     * Analytics and Crashlytics. It then decides on the social-accounts prompt and registers the
     * OneSignal device when the profile has no player id.
     */
    @Override
    public void onSuccess(@NonNull DataUser user) {
        // The name is shown only when neither first nor last name contains TEMP.
        if ((!user.getData().getFirstName().contains("TEMP")) && (!user.getData().getLastName().contains("TEMP"))) {
            profileName.setText(String.format("%s %s", user.getData().getFirstName(), user.getData().getLastName()));
        }

        // Formats the rating with one decimal in English digits; for example a rating of 4.67
        // shows as 4.7.
        profileRateNumber.setText(String.format(Locale.ENGLISH,"%.01f", Float.valueOf(user.getData().getRating())));
        profileRatingBar.setRating(Float.valueOf(user.getData().getRating()));

        String picture = user.getData().getPicture();
        Glide.with(activity()).load(picture)
                .apply(RequestOptions.placeholderOf(R.drawable.user).dontAnimate().
                        error(R.drawable.user)).into(profilePicture);

        SharedHelper.putKey(this, "sos", "123");
        SharedHelper.putKey(this, "user_phone", user.getData().getMobile());
        SharedHelper.putKey(this, "user_firstname", user.getData().getFirstName());
        SharedHelper.putKey(this, "user_lastname", user.getData().getLastName());
        SharedHelper.putKey(this, "user_picture_is_empty", TextUtils.isEmpty(user.getData().getPicture()));
        SharedHelper.putKey(this, "user_picture", picture);
        SharedHelper.putKey(this, "referralCode", user.getData().getReferralCode());
        SharedHelper.putKey(this, "currency", user.getData().getCurrency());

        mFirebaseAnalytics.setUserProperty("email", user.getData().getEmail());
        mFirebaseAnalytics.setUserProperty("phone", user.getData().getMobile());
        mFirebaseAnalytics.setUserProperty("first_name", user.getData().getFirstName());
        mFirebaseAnalytics.setUserProperty("last_name", user.getData().getLastName());
        mFirebaseAnalytics.setUserProperty("rating", user.getData().getRating());
        mFirebaseAnalytics.setUserProperty("gender", user.getData().getGender());

        FirebaseCrashlytics.getInstance().setUserId(user.getData().getUserId().toString());
        FirebaseCrashlytics.getInstance().setCustomKey("email", user.getData().getEmail());
        FirebaseCrashlytics.getInstance().setCustomKey("phone", user.getData().getMobile());
        FirebaseCrashlytics.getInstance().setCustomKey("first_name", user.getData().getFirstName());
        FirebaseCrashlytics.getInstance().setCustomKey("last_name", user.getData().getLastName());
        FirebaseCrashlytics.getInstance().setCustomKey("rating", user.getData().getRating());
        FirebaseCrashlytics.getInstance().setCustomKey("gender", user.getData().getGender());

        // Check without Social Networks
        String savedDate = SharedHelper.getKey(this, "show_social_alert_day", "");
        boolean showDialog = SharedHelper.getBoolKey(this, "override_show_social_alert", true);
        boolean timePassed = false;
        // The first profile load stores now plus one day and does not prompt. Later loads set
        // timePassed once the current time is after that stored moment. Format and parse use the
        // same pattern and zone, so the round trip stays consistent.
        if (savedDate.equals("")){
            // Obtener la fecha con un dia mas
            Calendar calendar2 = Calendar.getInstance();
            Date currentDate = new Date();
            calendar2.setTime(currentDate);
            calendar2.add(Calendar.DAY_OF_WEEK, 1);
            Date afterAddingDays = calendar2.getTime();

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            String strDate = formatter.format(afterAddingDays);
            SharedHelper.putKey(this, "show_social_alert_day", strDate);
        }else{
            Calendar c = Calendar.getInstance();
            Date currentTime = new Date();
            c.setTime(currentTime);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            Date datesave = c.getTime();
            try {
                Date datenow = sdf.parse(savedDate);
                timePassed = datesave.after(datenow);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Any non-empty Facebook or Google social id suppresses the prompt and is stored locally.
        boolean userSocialAlert = false;

        if(user.getData().getFacebookSocialId() != null && !user.getData().getFacebookSocialId().isEmpty()){
            userSocialAlert = true;
            SharedHelper.putKey(this, "fb_social_id", user.getData().getFacebookSocialId());
        }

        if(user.getData().getGoogleSocialId() != null && !user.getData().getGoogleSocialId().isEmpty()){
            userSocialAlert = true;
            SharedHelper.putKey(this, "google_social_id", user.getData().getGoogleSocialId());
        }

        // The prompt needs no linked social account, the stored day to have passed, and
        // override_show_social_alert still true. Connect goes to ProfileEditClickListener, and
        // do-not-show-again goes to OverrideAlertDismissClickListener.
        if(!userSocialAlert && timePassed && showDialog){

            final Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.social_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView title_textview = dialog.findViewById(R.id.title_textview);
            TextView desc_textview = dialog.findViewById(R.id.desc_textview);
            ImageView icon_imageview = dialog.findViewById(R.id.icon_imageview);
            Button understood_button = dialog.findViewById(R.id.understood_button);
            Button noshowagain_button = dialog.findViewById(R.id.noshowagain_button);

            title_textview.setText(getString(R.string.connect_social_accounts));
            desc_textview.setText(getString(R.string.to_improve_your_experience_mat_invite_you_to_connect_your_social_accounts));
            icon_imageview.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.google_facebook));

            ProfileEditClickListener connectSocialClicklistener = new ProfileEditClickListener(this, dialog);
            OverrideAlertDismissClickListener overrrideAlertCallback = new OverrideAlertDismissClickListener(this, dialog);

            understood_button.setText(getString(R.string.connect));
            understood_button.setOnClickListener(connectSocialClicklistener);

            noshowagain_button.setVisibility(View.VISIBLE);
            noshowagain_button.setOnClickListener(overrrideAlertCallback);

            dialog.show();
        }

        // When the profile has no OneSignal player id, the device's push user id and ANDROID_ID
        // are sent to the backend.
        if (user.getData().getOneSignalPlayerId() == null || user.getData().getOneSignalPlayerId().isEmpty()) {
            HashMap<String, Object> settings = new HashMap<>();

            final OSDeviceState device = OneSignal.getDeviceState();

            final String pushToken = device.getPushToken();
            final String pushId = device.getUserId();
            String androidUid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            settings.put("device_type", "android");
            settings.put("one_signal_player_id", pushId);
            settings.put("device_id", androidUid);

            String usrId = SharedHelper.getKey(this, "user_id");
            mainPresenter.updateUserData(usrId, settings);
        }
    }

    @Override
    public void onSuccessReorder(Object object) {

    }

    /**
     * Handles an accepted offer: it ends loading, leaves the ride's Firebase Messaging topic,
     * clears DATUM, and broadcasts removeDAddress with polling resumed, which the trip receiver
     * turns into a fresh pickup-only request.
     */
    @Override
    public void onSuccessAccepted(DataOffer object) {

        hideLoading();

        if (BaseActivity.DATUM != null) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(String.valueOf(BaseActivity.DATUM.getId()));
        }

        SharedHelper.deleteKey(this, "driver_arrived");

        Intent intent = new Intent("INTENT_FILTERcom.ixtavel.user");
        intent.putExtra("removeDAddress", true);
        intent.putExtra("pause_status_check", false);
        BaseActivity.DATUM = null;

        if(activity() != null){
            activity().sendBroadcast(intent);
        }


    }

    @Override
    public void onSuccess(Object object) {

    }

    /**
     * Stores the first coupon of the list together with its promo code details. An empty or null
     * list deletes all coupon keys, so a stale coupon is not applied to the next ride.
     */
    @Override
    public void onSuccessCoupons(DataCouponUsageList couponsList) {

        List<Coupon2> coupons = couponsList.getCouponList();

        if (coupons != null && coupons.size() > 0) {
            Coupon2 coupon = coupons.get(0);
            Promocode promocode = coupon.getPromocode();
            SharedHelper.putKey(MainActivity.this, "got_coupon", true);
            SharedHelper.putKey(MainActivity.this, "coupon_usage_id", coupon.getId());
            SharedHelper.putKey(MainActivity.this, "coupon_id", promocode.getId());
            SharedHelper.putKey(MainActivity.this, "promo_code_name", promocode.getPromoCode());
            SharedHelper.putKey(MainActivity.this, "discount", promocode.getDiscount());
            SharedHelper.putKey(MainActivity.this, "discount_type", promocode.getDiscountType());
            return;
        }

        SharedHelper.deleteKey(MainActivity.this, "got_coupon");
        SharedHelper.deleteKey(MainActivity.this, "coupon_usage_id");
        SharedHelper.deleteKey(MainActivity.this, "coupon_id");
        SharedHelper.deleteKey(MainActivity.this, "promo_code_name");
        SharedHelper.deleteKey(MainActivity.this, "discount");
        SharedHelper.deleteKey(this, "discount_type");

    }

    /**
     * Keeps the last entry of each saved-address list, or null when the list is empty.
     */
    @Override
    public void onSuccess(AddressResponse addressResponse) {

        home = addressResponse.getHome().isEmpty() ? null : addressResponse.getHome().get(addressResponse.getHome().size() - 1);
        work = addressResponse.getWork().isEmpty() ? null : addressResponse.getWork().get(addressResponse.getWork().size() - 1);

        CURRENT_STATUS.equalsIgnoreCase("EMPTY");
    }

    /**
     * Main status poll result. The server time becomes currentDate. A ride in the response becomes
     * DATUM and drives changeFlow, and the pick-location card is hidden. An empty response keeps
     * SERVICE as it is, or otherwise resets to EMPTY and flags noDrivers when a ride had been
     * known, which makes that same changeFlow call show the alert.
     */
    @Override
    public void onSuccess(DataResponse dataResponse) {
        currentDate = new Date(dataResponse.getTime());

        if (!dataResponse.getData().isEmpty()) {

            BaseActivity.DATUM = dataResponse.getData().get(0);
            BaseActivity.DATUM.setDateTime(dataResponse.getDateTime());
            CURRENT_STATUS = BaseActivity.DATUM.getStatus();
            changeFlow(BaseActivity.DATUM.getStatus());

            pickLocationLayout.setVisibility(View.GONE);

            if (!BaseActivity.DATUM.getType().equalsIgnoreCase("fare_offer")) {

                // Accept the first offer sent by a provider while searching
                if (BaseActivity.DATUM.getStatus().equalsIgnoreCase("SEARCHING")) {
                    if (BaseActivity.DATUM.getUserRequestOffers() != null && !BaseActivity.DATUM.getUserRequestOffers().isEmpty()) {

                        // Only the first offer whose offeredBy is PROVIDER and whose status is
                        // SENT is accepted; the loop stops after that one request.
                        for (DataOfferObj requestOffers : BaseActivity.DATUM.getUserRequestOffers()) {
                            if (requestOffers.getOfferedBy().equalsIgnoreCase("PROVIDER") && requestOffers.getStatus().equalsIgnoreCase("SENT")) {
                                showLoading();
                                mainPresenter.acceptOffer(requestOffers.getId().toString());
                                break;
                            }
                        }
                    }
                }
            }

        } else {
            // During fare selection an empty response is expected, so only the pick-location card
            // is shown again.
            if(CURRENT_STATUS.equals("SERVICE")){
                pickLocationLayout.setVisibility(View.VISIBLE);
            }else{
                if (BaseActivity.DATUM != null) {
                    BaseActivity.DATUM = null;
                    noDrivers = true;
                }

                changeFlow("EMPTY");

                if(!pickLocationPending){
                    pickLocationLayout.setVisibility(View.VISIBLE);
                }

            }

        }
    }

    /**
     * Shows the unread count on both badges, or hides both when it is zero.
     */
    @Override
    public void onSuccess(@NonNull DataNotificationsCount dataCount) {
        Integer count = dataCount.getCount();
        if (count > 0) {
            inboxNumber.setText(Integer.toString(count));
            inboxNumberSandwich.setText(Integer.toString(count));
            inboxNumberFrame.setVisibility(View.VISIBLE);
            inboxNumberSandwichFrame.setVisibility(View.VISIBLE);
        } else {
            inboxNumberFrame.setVisibility(View.GONE);
            inboxNumberSandwichFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(DataSettings settings) {

    }

    /**
     * Reads maintenance, the required version and the latest version, all defaulting so that no
     * action is taken. For example, latest 150 and required 149 show an optional prompt (149 < 149
     * is false), while required 150 makes it forced. A maintenance value of exactly 1 opens
     * MaintenanceActivity and closes this task.
     */
    @Override
    public void onSuccess(DataMultipleSettings settings) {

        // Update if is maintenance mode
        Integer maintenance = 0;
        // Update if is in Force UPDATE Mode
        Integer androidForceUpdate = 1;
        // Update if there is a New Version available
        Integer android_version = 1;

        if(settings != null && settings.getData() != null){
            for(DataSettingsObj setting: settings.getData()){
                if(setting.getKey().equalsIgnoreCase("user_android_version_required")){
                    androidForceUpdate = Integer.parseInt(setting.getValue());
                }else if(setting.getKey().equalsIgnoreCase("user_android_version")){
                    android_version = Integer.parseInt(setting.getValue());
                }else if(setting.getKey().equalsIgnoreCase("maintenance")){
                    if(setting.getValue().equals("1")){
                        maintenance = 1;
                    }
                }
            }
        }

        if(maintenance == 1){
            // Go to maintenance Activity
            Intent maint = new Intent(this, MaintenanceActivity.class);
            startActivity(maint);
            finishAffinity();
        }

        // 149 is the installed version code
        if (149 < android_version) {
            // Update if its Forced
            updateAlert(149 < androidForceUpdate, android_version);
        }
    }

    /**
     * Stores the full banner list and shows it through setBanners, which requires the list to be
     * non-null.
     */
    @Override
    public void onSuccess(DataBanner banner) {
        if (banner != null) {
            listAllBanners = banner.getDataBannerObj();
            setBanners();
        }
    }

    /**
     * Stores the data array from the geofence response as a JSON string under geo_fencings; a
     * response without data leaves the stored value unchanged.
     */
    @Override
    public void onSuccess(@NonNull JsonElement jsonElement) {
        JsonObject jObject = jsonElement.getAsJsonObject();
        JsonElement result = jObject.getAsJsonArray("data");

        if (result != null) {
            String serializedData = result.toString();

            SharedHelper.putKey(this, "geo_fencings", result.toString());
        }

    }

    @Override
    public void onSuccess(List<Provider> providers) {

    }

    @Override
    public void onSuccess(List<Provider> providers, HashMap params) {

    }

    /**
     * Ends loading, shows the verified dialog, marks the picture as present, and loads the
     * returned picture URL into the header when one is included.
     */
    @Override
    public void onSuccess(@NonNull DataUpload upload) {

        hideLoading();

        showVerifiedSuccessfullyDialog();
        SharedHelper.putKey(this, "user_picture_is_empty", false);

        if (upload != null) {
            if (upload.getData() != null && upload.getData().getPicture() != null) {

                String picture = upload.getData().getPicture();
                Glide.with(activity()).load(picture)
                        .apply(RequestOptions.placeholderOf(R.drawable.user).dontAnimate().
                                error(R.drawable.user)).into(profilePicture);

                SharedHelper.putKey(this, "user_picture", picture);
            }
        }
    }

    /**
     * Stores the first document's id, code and unique id. ASSESSING, NEEDS_MANUAL_VERIFICATION and
     * ACTIVE only record whether it is ACTIVE. Any other status, or an empty list, opens
     * DocumentValidationActivity with request code 30, unless validate_document_later is set.
     */
    @Override
    public void onSuccess(@NonNull DataDocument document) {
        hideLoading();

        Boolean showLaterButton = SharedHelper.getBoolKey(this, "validate_document_later", false);
        if (document.getData() != null) {
            List<DataDocumentObj> objs = document.getData();
            if (objs != null && objs.size() > 0) {
                DataDocumentObj tmp = objs.get(0);

                String status = tmp.getStatus();

                SharedHelper.putKey(this, "current_doc_id", tmp.getId());
                SharedHelper.putKey(this, "document_type", tmp.getDocumentCode());
                SharedHelper.putKey(this, "document_code", tmp.getUniqueId());

                boolean currentStage = status.equalsIgnoreCase("ASSESSING")
                        || status.equalsIgnoreCase("NEEDS_MANUAL_VERIFICATION")
                        || status.equalsIgnoreCase("ACTIVE");

                if (currentStage) {
                    SharedHelper.putKey(this, "active_current_doc_status", status.equalsIgnoreCase("ACTIVE"));
                } else {

                    if (!showLaterButton) {
                        Intent intent = new Intent(this, DocumentValidationActivity.class);
                        intent.putExtra("show_later_text", true);
                        startActivityForResult(intent, 30);
                    }
                }
            } else {

                if (!showLaterButton) {
                    Intent intent = new Intent(this, DocumentValidationActivity.class);
                    intent.putExtra("show_later_text", true);
                    startActivityForResult(intent, 30);
                }
            }
        }


    }

    /**
     * Decides whether to open the roulette. With no last spin recorded it opens at once. Otherwise
     * the UTC last-spin time plus allowSpinEveryCount hours, days or weeks must already be past;
     * for example, a last spin at 10:00 with hour and 2 opens from 12:00 on. An unknown unit adds
     * nothing.
     */
    @Override
    public void onSuccess(@NonNull DataRoulette roulette) {

        if (roulette.getData() != null) {

            DataRouletteObj rouletteObj = roulette.getData();

            if (rouletteObj != null && rouletteObj.isActive()) {

                DataRouletteInstance rouletteInstance = rouletteObj.getDataRouletteInstance();

                if (rouletteInstance != null && rouletteInstance.getLastSpinAt() != null) {

                    String lastSpinAt = rouletteInstance.getLastSpinAt();
                    String allowSpinEvery = rouletteInstance.getAllowSpinEvery();
                    Integer divider = rouletteInstance.getAllowSpinEveryCount();

                    SimpleDateFormat formatter = new SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

                    Date date;
                    try {
                        date = formatter.parse(lastSpinAt);

                        Calendar now = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
                        Date nowTime = now.getTime();

                        now.setTime(date);

                        if (allowSpinEvery.equalsIgnoreCase("hour")) {
                            now.add(Calendar.HOUR_OF_DAY, divider);
                        } else if (allowSpinEvery.equalsIgnoreCase("day")) {
                            now.add(Calendar.DAY_OF_WEEK, divider);
                        } else if (allowSpinEvery.equalsIgnoreCase("week")) {
                            now.add(Calendar.WEEK_OF_MONTH, divider);
                        }

                        Date newDate = now.getTime();

                        // Check El tiempo es corto para el Spin
                        if (newDate.before(nowTime)) {

                            // Deletes spin_carrousel_until before opening RouletteActivity.
                            SharedHelper.deleteKey(MainActivity.this, "spin_carrousel_until");

                            // Open the Roulette screen
                            Intent intent = new Intent(MainActivity.this, RouletteActivity.class);
                            startActivity(intent);
                        } else {
                            Log.e("A\u00fan no hay carrusel", "A\u00fan no hay carrusel");
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent intent = new Intent(MainActivity.this, RouletteActivity.class);
                    startActivity(intent);
                }
            }
        }

    }

    public void setContainerTransparent() {
        container.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    public void setInvoiceAccepted(boolean invoiceAccepted) {
        isInvoiceAccepted = invoiceAccepted;
    }

    /**
     * Redraws only the markers in mHashMap whose snippet equals the provider id as text, using the
     * blue car icon for hours 7 to 17 and the gray one otherwise. The route and its end markers
     * are then drawn again when routePolylineOptions is set.
     */
    public void showSelectedProviders(Integer idProvider) {

        map.clear();

        ArrayList<Marker> markers = new ArrayList<>();
        for (Map.Entry<Integer, Marker> marker : this.mHashMap.entrySet()) {
            if(marker.getValue().getSnippet().equals("" + idProvider)){
                markers.add(marker.getValue());
            }
        }

        for(Marker marker : markers){
            Calendar now = Calendar.getInstance();
            final int hour = now.get(Calendar.HOUR_OF_DAY);
            int imageResource = 0;
            if (hour > 6 && hour < 18) {
                imageResource = R.drawable.ic_iconbluecar;
            } else {
                imageResource = R.drawable.ic_icongraycar;
            }

            MarkerOptions mo = new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .position(marker.getPosition())
                    .rotation(0)
                    .snippet("" + marker.getId())
                    .icon(BitmapDescriptorFactory.fromResource(imageResource));

            map.addMarker(mo);
        }

        if(routePolylineOptions != null){
            LatLng src = routePolylineOptions.getPoints().get(0);
            LatLng dst = routePolylineOptions.getPoints().get(routePolylineOptions.getPoints().size() - 1);

            // Get Origin Icon
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.src_ic);
            MarkerOptions originMarkerOption = new MarkerOptions().icon(icon).position(src);
            map.addMarker(originMarkerOption);

            // Get Destiny Icon
            icon = BitmapDescriptorFactory.fromResource(R.drawable.des_ic);
            MarkerOptions destinyMarkerOption = new MarkerOptions().icon(icon).position(dst);
            map.addMarker(destinyMarkerOption);

            map.addPolyline(routePolylineOptions);
        }
    }

    /**
     * Draws the driver's car and fits the camera around the two points. The heading comes from the
     * bearing between the previous and the new position, rounded down to a multiple of 45; for
     * example 100.7 becomes 100, 100/45 is 2, giving 90. An unchanged position keeps heading 0.
     * Car icons are 60 dp wide.
     */
    public void updateCarMarker(LatLng originLocation, LatLng destinyLocation) {

        Calendar.getInstance();

        boolean isTaxi = false;
        if(DATUM != null && DATUM.getServiceType() != null){
            isTaxi = DATUM.getServiceType().getProviderName().equalsIgnoreCase("taxi_basic");
        }

        if (lastDrivePosition == null) {
            lastDrivePosition = originLocation;
        }

        int heading = 0;
        if (!lastDrivePosition.equals(originLocation)) {
            heading = (int) bearingBetweenLocations(lastDrivePosition, originLocation) / 45 * 45;
            lastDrivePosition = originLocation;
        }

        int imageResource;
        switch (heading) {
            case 0:
                imageResource = isTaxi ? R.drawable.taxi_0dg : R.drawable.car_0dg;
                break;
            case 45:
                imageResource = isTaxi ? R.drawable.taxi_45dg : R.drawable.car_45dg;
                break;
            case 90:
                imageResource = isTaxi ? R.drawable.taxi_90dg : R.drawable.car_90dg;
                break;
            case 135:
                imageResource = isTaxi ? R.drawable.taxi_135dg : R.drawable.car_135dg;
                break;
            case 180:
                imageResource = isTaxi ? R.drawable.taxi_180dg : R.drawable.car_180dg;
                break;
            case 225:
                imageResource = isTaxi ? R.drawable.taxi_225dg : R.drawable.car_225dg;
                break;
            case 270:
                imageResource = isTaxi ? R.drawable.taxi_270dg : R.drawable.car_270dg;
                break;
            case 315:
                imageResource = isTaxi ? R.drawable.taxi_315dg : R.drawable.car_315dg;
                break;
            case 360:
                imageResource = isTaxi ? R.drawable.taxi_0dg : R.drawable.car_0dg;
                break;
            default:
                imageResource = R.drawable.car_0dg;
                break;
        }

        Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), imageResource);
        int size = Utilities.dpToPx(60, this);
        float scaleFactor = (float) size / imageBitmap.getWidth();
        int scaledHeight = (int) (imageBitmap.getHeight() * scaleFactor);
        Bitmap markerIcon2 = Bitmap.createScaledBitmap(imageBitmap, size, scaledHeight, true);

        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.src_ic);
        BitmapDescriptor destinyIcon = BitmapDescriptorFactory.fromResource(R.drawable.des_ic);

        switch (CURRENT_STATUS) {
            case "ARRIVED":
            case "STARTED":
                // While arriving or started, the car goes at originLocation above other markers
                // (zIndex 100), and the user's picture marker goes at destinyLocation through
                // MarkerBitmapCompletion once the image loads.
                originMarkerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(markerIcon2))
                        .position(originLocation)
                        .zIndex(100f);

                // Draw Car on position
                map.addMarker(originMarkerOption);

                // Obtener Imagen del Usuario
                String imageUrl = SharedHelper.getKey(this, "user_picture", "");
                Bitmaps.getBitmapMarkerFromURL(this, imageUrl,
                        new MarkerBitmapCompletion(this, destinyLocation));

                break;

            case "PICKEDUP":
                originMarkerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(markerIcon2))
                        .position(originLocation)
                        .zIndex(100f);
                destinyMarkerOption = new MarkerOptions().icon(destinyIcon).position(destinyLocation);
                map.addMarker(destinyMarkerOption);
                map.addMarker(originMarkerOption)
                        .setRotation(bearingBetweenLocations(lastDrivePosition, originLocation));
                break;

            default:
                break;

        }

        // Update Camera Bounds
        LatLngBounds bound = new LatLngBounds(
                new LatLng(Math.min(originLocation.latitude, destinyLocation.latitude), Math.min(originLocation.longitude, destinyLocation.longitude)),
                new LatLng(Math.max(originLocation.latitude, destinyLocation.latitude), Math.max(originLocation.longitude, destinyLocation.longitude))
        );
        map.setPadding(0, Utilities.dpToPx(customTopHeight, this), 0, Utilities.dpToPx(customBottomHeight, this));

        new Handler(Looper.getMainLooper()).postDelayed(
                new CameraBoundsRunnable2(this, bound),
                2000);

        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bound, 50));
    }

    /**
     * Clears the map, stops any running car loop, empties the cached reply and restarts polling
     * filtered to the given service type.
     */
    public void updateProvidersNow(String idService) {

        map.clear();

        if(this.socketHandler != null){
            if(this.socketRunnable != null){
                this.socketHandler.removeCallbacks(this.socketRunnable);
                this.socketRunnable = null;
                this.socketHandler = null;
            }
        }

        jsoncarsPosition = new JSONArray();
        getSocketIOCars(idService);

    }

    /**
     * Refreshes the pickup text from RIDE_REQUEST. A missing entry shows as the text null, because
     * String.valueOf is used.
     */
    public void updateUISrc() {
        sourceTxt.setText(String.valueOf(RIDE_REQUEST.get("s_address")));
    }

    /**
     * Handles the home-screen taps. Taps within 1000 ms of the last accepted one are ignored; for
     * example, a second tap 400 ms later does nothing. Both address fields open the picker with
     * request code 3, whose result is applied in onActivityResult.
     */
    @OnClick({R.id.destination_layout, R.id.source_layout, R.id.gps, R.id.menu, R.id.menu_app,
            R.id.relative_layout_hidebanners, R.id.llPickHomeAdd, R.id.llPickWorkAdd, R.id.knowmore_button})
    public void onViewClicked(View view) {

        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        Intent intent;
        switch (view.getId()) {
            case R.id.destination_layout:
                intent = new Intent(MainActivity.this, LocationBaseActivity.class);
                intent.putExtra("desFocus", true);
                intent.putExtra("fieldClicked", "dropAddress");
                intent.putExtra("isFromSettings", false);
                startActivityForResult(intent, 3);
                break;
            case R.id.source_layout:
                intent = new Intent(MainActivity.this, LocationBaseActivity.class);
                intent.putExtra("fieldClicked", "pickupAddress");
                intent.putExtra("isFromSettings", false);
                startActivityForResult(intent, 3);

                break;

            case R.id.gps:
                getDeviceLocation();
                break;

            case R.id.menu:
            case R.id.menu_app:
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                break;

            case R.id.knowmore_button:
                Intent openURL = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example"));
                startActivity(openURL);
                break;

            case R.id.relative_layout_hidebanners:
                // The banner hide control flips the pager between shown and hidden and records the
                // new state.
                showBanners(!showAllBanners);
                showAllBanners = !showAllBanners;
                break;

            case R.id.llPickHomeAdd:
                updateSavedAddress(home);
                break;

            case R.id.llPickWorkAdd:
                updateSavedAddress(work);
                break;

            default:
                break;

        }
    }

    /*Triggered when the socket returns the providers locations*/
    public void onProvidersLocations(Object[] args){

        Log.e("el dakiti","dakiti");
        // Takes args[0] as the providers JSONArray, so any other type throws. runOnUiThread makes
        // the map redraw happen on the main thread, whatever thread delivers the socket reply.
        jsoncarsPosition = (JSONArray)args[0];

        runOnUiThread(() -> {
            drawCarsOnUI();
        });


    }

    /**
     * Static getters that give code outside this class access to a given activity's presenter,
     * status handler, status runnable and poll delay.
     */
    public static MainPresenter<MainActivity> getPresenter(MainActivity activity) { return activity.mainPresenter; }
    public static Handler getHandler(MainActivity activity) { return activity.statusHandler; }
    public static Runnable getStatusRunnable(MainActivity activity) { return activity.statusRunnable; }
    public static int getStatusDelay(MainActivity activity) { return activity.delay; }

}
