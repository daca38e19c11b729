/*
 * Drives the screen for a ride that is under way, reading the ride from the static
 * BaseActivity.DATUM and redrawing every view from it through initView(Datum). When the ride has a
 * driver, initView(View) asks the presenter for the driver's payment accounts and subscribes to a
 * socket event named after the driver. updateLocation takes driver positions and moves the car on
 * MainActivity's map. Presenter answers return through onError and the three onSuccess overloads,
 * which cancel the ride, reload it or store the accounts. All dialogs share the one dialog field.
 * While one is open, a delayed broadcast asks MainActivity to pause its status check, and
 * onDestroy removes the socket listener added in initView.
 */
package com.ixtavel.user.ui.fragment.service_flow;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import app.serviceflow.listeners.CancelClickListener;
import app.serviceflow.listeners.DismissClickListener;
import app.serviceflow.listeners.DismissDialogClickListener;
import app.serviceflow.listeners.DismissDialogOnClickListener;
import app.serviceflow.listeners.DismissDialogTapListener;
import app.serviceflow.listeners.EmergencyDialRunnable;
import app.serviceflow.listeners.LocationCompleteListener;
import app.serviceflow.listeners.PauseStatusBroadcastDismissListener;
import app.serviceflow.listeners.ServiceFlowRestoreBottomListener;
import app.serviceflow.listeners.ServiceFlowRestoreDismissListener;
import app.serviceflow.listeners.SocketEventListener;
import app.serviceflow.listeners.VibratorDismissListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.base.BaseFragment;
import com.ixtavel.user.chat.ChatActivity;
import com.ixtavel.user.common.UniversalSocket;
import com.ixtavel.user.common.Utilities;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataPayment;
import com.ixtavel.user.data.network.model.DataPaymentObj;
import com.ixtavel.user.data.network.model.DataResponse;
import com.ixtavel.user.data.network.model.Datum;
import com.ixtavel.user.data.network.model.Provider;
import com.ixtavel.user.data.network.model.ProviderService;
import com.ixtavel.user.ui.activity.FaqActivity;
import com.ixtavel.user.ui.activity.destiny.ChangeDestinyActivity;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.origin.ChangeOriginActivity;
import com.ixtavel.user.ui.activity.terms.RideTermsActivity;
import com.ixtavel.user.ui.fragment.payment.PaymentDuringTripFragment;

import java.util.HashMap;
import java.util.Locale;

import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.HttpException;

/**
 * The ride from the driver's acceptance to the drop-off (STARTED, ARRIVED, PICKEDUP), shown over
 * MainActivity's map. It shows the driver, the car, the code for the driver and the payment, follows
 * the driver's position from the socket, and starts the trip's side screens: chat, change of origin
 * or destination, payment during the trip, contract, FAQ, SOS, sharing and cancelling.
 */
public class ServiceFlowFragment extends BaseFragment implements ServiceFlowIView {

    /**
     * Both codes are checked in onActivityResult, where either one with RESULT_OK reloads the
     * ride.
     */
    private static final int CHANGE_ORIGIN_REQUEST_CODE = 80;
    private static final int CHANGE_DESTINY_REQUEST_CODE = 81;
    /**
     * Line the rider reaches for help with a ride, as on the trip detail.
     */
    private static final String HELP_NUMBER = "15555550100";

    @BindView(R.id.sos_layout) public LinearLayout sosLayout;
    @BindView(R.id.purple_line_button) public ImageView purpleLineButton;
    @BindView(R.id.bottom_service_flow_layout) public LinearLayout bottomServiceFlowLayout;
    @BindView(R.id.beforetrip_title_layout) public RelativeLayout beforetripTitleLayout;
    @BindView(R.id.ontrip_title_layout) public RelativeLayout ontripTitleLayout;
    @BindView(R.id.sos) public TextView sos;
    @BindView(R.id.otp_cardview) public CardView otpCardview;
    @BindView(R.id.otp) public TextView otp;
    @BindView(R.id.contract) public TextView contract;
    @BindView(R.id.avatar) public CircleImageView avatar;
    @BindView(R.id.first_name) public TextView firstName;
    @BindView(R.id.status) public TextView status;
    @BindView(R.id.trip_status) public TextView tripStatus;
    @BindView(R.id.rating) public RatingBar rating;
    @BindView(R.id.share_ride) public Button sharedRide;
    @BindView(R.id.car_image) public ImageView carImage;
    @BindView(R.id.service_type_name) public TextView serviceTypeName;
    @BindView(R.id.service_number) public TextView serviceNumber;
    @BindView(R.id.service_model) public TextView serviceModel;
    @BindView(R.id.call) public ImageView call;
    @BindView(R.id.framelayout_mall) public FrameLayout mallFramelayout;
    @BindView(R.id.mall_name_textview) public TextView mallTextview;
    @BindView(R.id.lblgeo) public TextView lblgeo_value;
    @BindView(R.id.time_and_distance_text) public TextView time_and_distance_text;
    @BindView(R.id.bottom_share_layout) public LinearLayout bottomShareLayout;
    @BindView(R.id.account_textview) public TextView accountTextview;
    @BindView(R.id.paymentmethod_imageview) public ImageView paymentMethodImageview;
    @BindView(R.id.chat_layout) public View chatLayout;
    @BindView(R.id.not_readed_chats_textview) public TextView notReadedChatsTextview;
    /**
     * Exactly one of the two menu containers is meant to be visible; onMenuViewClicked always
     * hides one when it shows the other.
     */
    @BindView(R.id.main_menu_container) public View mainMenuContainer;
    @BindView(R.id.secondary_menu_container) public View secondaryMenuContainer;
    @BindView(R.id.open_options_button) public View openOptionsButton;
    @BindView(R.id.close_options_button) public View closeOptionsButton;
    @BindView(R.id.menu_share_ride) public View menuShareRide;
    @BindView(R.id.menu_change_origin) public View menuChangeOrigin;
    @BindView(R.id.menu_other) public View menuOther;

    /**
     * The dialog on screen; each new one replaces the last. The app.serviceflow listeners close
     * it.
     */
    public Dialog dialog;
    /**
     * The rider's own last known position, sent when the ride is shared.
     */
    public LatLng currentLatLng;
    /**
     * The driver's last position from the socket, or null before the first one.
     */
    public LatLng driverLatLng;
    /**
     * The presenter is attached in initView before any request is made, so its answers reach
     * onError and the onSuccess overloads.
     */
    private ServiceFlowPresenter<ServiceFlowFragment> presenter = new ServiceFlowPresenter<>();
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The event name and listener are kept together so that onDestroy removes the same listener
     * instance from the same event. Both stay null when the ride had no driver, and then there is
     * nothing to remove.
     */
    private SocketEventListener socketEventListener;
    private String socketEvent;
    /**
     * Both accounts are null until onSuccess(DataPayment) fills them, so updatePayment hides the
     * account line until then.
     */
    private String nequiAccount;
    private String daviplataAccount;
    /**
     * Both fields are set only by alertCancelComment; setSendCancelButtonEnable returns early
     * while either is null.
     */
    private EditText cancelReasonEditText;
    private Button sendCancelButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_flow;
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme;
    }

    @Override
    public View initView(View view) {
        ButterKnife.bind(this, view);
        // Attaching has to come before getPaymentMethods below, otherwise the answer would have no
        // view to return to.
        presenter.attachView(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity());

        // The last location is requested only with fine-location permission. The SecurityException
        // catch covers the permission being withdrawn between the check and the call. The result
        // goes to LocationCompleteListener.
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, activity())) {
            try {
                LocationServices.getFusedLocationProviderClient(activity()).getLastLocation()
                        .addOnCompleteListener(new LocationCompleteListener(this));
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }

        // Without a ride, the screen keeps the layout's defaults: no payment lookup is made and no
        // socket event is subscribed.
        Datum datum = BaseActivity.DATUM;
        if (datum != null) {
            initView(datum);

            Provider provider = datum.getProvider();
            if (provider != null) {
                // Which Nequi or Daviplata accounts the driver takes: onSuccess(DataPayment) keeps
                // them for the payment screen and the account shown here.
                HashMap<String, Object> map = new HashMap<>();
                // For a driver with id 42 the request carries is_provider_id=42 and
                // is_accept_payments=1.
                map.put("is_provider_id", provider.getId());
                map.put("is_accept_payments", 1);
                presenter.getPaymentMethods(map);

                // The driver's position arrives on the socket under an event named after the
                // driver.
                socketEvent = "provider_location_" + provider.getId();
                // For driver 42 the listener is registered under "provider_location_42".
                socketEventListener = new SocketEventListener(this);
                UniversalSocket.getInstance().mSocket.on(socketEvent, socketEventListener);
            }
        }
        return view;
    }

    /**
     * Fills the screen from the ride. Safe to run again when the ride changes.
     */
    private void initView(Datum datum) {
        // A null status becomes "", which matches neither ARRIVED nor PICKEDUP, so the screen
        // shows the before-pickup layout with "on the way".
        String rideStatus = datum.getStatus() != null ? datum.getStatus() : "";
        boolean onTrip = rideStatus.equalsIgnoreCase("PICKEDUP");

        // Before the pickup the title tells where the driver is; during the trip the SOS and the
        // share bar appear and the origin can no longer change.
        beforetripTitleLayout.setVisibility(onTrip ? View.GONE : View.VISIBLE);
        ontripTitleLayout.setVisibility(onTrip ? View.VISIBLE : View.GONE);
        sosLayout.setVisibility(onTrip ? View.VISIBLE : View.GONE);
        bottomShareLayout.setVisibility(onTrip ? View.VISIBLE : View.GONE);
        menuChangeOrigin.setVisibility(onTrip ? View.GONE : View.VISIBLE);
        // Every status other than ARRIVED, STARTED included, shows the on-the-way text.
        if (rideStatus.equalsIgnoreCase("ARRIVED")) {
            status.setText(getString(R.string.driver_arrived));
        } else {
            status.setText(getString(R.string.driver_on_the_way));
        }
        tripStatus.setText(getString(R.string.on_trip));

        // The code the rider gives the driver at the pickup.
        if (!onTrip && datum.getOtp() != null && !datum.getOtp().isEmpty()) {
            otpCardview.setVisibility(View.VISIBLE);
            otp.setText(datum.getOtp());
        } else {
            otpCardview.setVisibility(View.GONE);
        }

        Provider provider = datum.getProvider();
        if (provider != null) {
            firstName.setText(provider.getFirstName());
            if (provider.getRating() != null) {
                // The rating arrives as a string. A value that does not parse leaves the bar at
                // its previous rating instead of failing the whole refresh.
                try {
                    rating.setRating(Float.parseFloat(provider.getRating()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // A null or failing avatar falls back to the user drawable, both while loading and on
            // error.
            Glide.with(activity()).load(provider.getAvatar())
                    .apply(RequestOptions.placeholderOf(R.drawable.user).dontAnimate().error(R.drawable.user))
                    .into(avatar);
        }
        if (datum.getServiceType() != null) {
            serviceTypeName.setText(datum.getServiceType().getName());
            Glide.with(activity()).load(datum.getServiceType().getImage()).into(carImage);
        }
        ProviderService vehicle = datum.getProviderService();
        if (vehicle != null) {
            serviceNumber.setText(vehicle.getServiceNumber());
            serviceModel.setText(vehicle.getServiceModel());
        }

        // A pickup at a mall exit is written "mall - exit" by MallActivity.
        String sAddress = datum.getSAddress();
        // Both conditions must hold: the ride request carries a geofence id and the address
        // contains " - ". For "Mall A - Exit 3" the first label gets "Mall A" and the second "Exit
        // 3", because +3 skips the separator. Only the first separator splits the text, so "A - B
        // - C" gives "A" and "B - C".
        if (BaseActivity.RIDE_REQUEST.get("s_address_geo_fencing_id") != null && sAddress != null && sAddress.contains(" - ")) {
            mallFramelayout.setVisibility(View.VISIBLE);
            mallTextview.setText(sAddress.substring(0, sAddress.indexOf(" - ")));
            lblgeo_value.setText(sAddress.substring(sAddress.indexOf(" - ") + 3));
        } else {
            mallFramelayout.setVisibility(View.GONE);
        }

        // During the trip the ride's own estimate is shown; before it, the driver's distance once
        // the socket reports it.
        if (onTrip && datum.getDistance() != null && datum.getTravelTime() != null) {
            // The time is rounded up and the distance shown with one decimal, so 12.2 minutes and
            // 5.37 km become "13 min / 5.4 km". Before the pickup this text is left to
            // updateLocation.
            time_and_distance_text.setText(String.format(Locale.getDefault(), "%d min / %.1f km",
                    (int) Math.ceil(datum.getTravelTime()), datum.getDistance()));
        }

        // The payment line and the unread badge are redrawn on every refresh, so a changed payment
        // mode or a new message shows after a reload.
        updatePayment(datum);
        updateNotReadedChats();

        // The stored flag keeps the arrival alert from repeating each time initView runs for the
        // same ride. onSuccess(Object) deletes it after a cancel.
        if (rideStatus.equalsIgnoreCase("ARRIVED") && !SharedHelper.getBoolKey(activity(), "driver_arrived", false)) {
            SharedHelper.putKey(activity(), "driver_arrived", true);
            alertDriverArrived();
        }
    }

    /**
     * The icon of the ride's payment mode; for a transfer, the driver's account to send it to.
     */
    private void updatePayment(Datum datum) {
        // A null payment mode is treated as cash. Any mode other than nequi or daviplata gets the
        // bill icon and no account.
        String paymentMode = datum.getPaymentMode() != null ? datum.getPaymentMode() : "cash";
        String account = null;
        if (paymentMode.equalsIgnoreCase("nequi")) {
            paymentMethodImageview.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.nequi_circle, null));
            // The account may still be null here; onSuccess(DataPayment) calls this method again
            // once the accounts arrive.
            account = nequiAccount;
        } else if (paymentMode.equalsIgnoreCase("daviplata")) {
            paymentMethodImageview.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.daviplata_circle, null));
            account = daviplataAccount;
        } else {
            paymentMethodImageview.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_bill, null));
        }
        if (account != null) {
            accountTextview.setVisibility(View.VISIBLE);
            accountTextview.setText(account);
        } else {
            accountTextview.setVisibility(View.GONE);
        }
    }

    /**
     * The count of chat messages not read yet, kept by whoever receives them; the chat clears it.
     */
    private void updateNotReadedChats() {
        int notReaded = SharedHelper.getIntKey(activity(), "not_readed_chats");
        // Zero or a negative count hides the badge.
        if (notReaded > 0) {
            notReadedChatsTextview.setVisibility(View.VISIBLE);
            notReadedChatsTextview.setText(String.valueOf(notReaded));
        } else {
            notReadedChatsTextview.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the driver's car on MainActivity's map, towards the pickup before it and towards the
     * destination after it, and shows how far the driver still is from the pickup.
     */
    public void updateLocation(LatLng position) {
        // The position is stored before any check, so shareRide has a fallback even when there is
        // no ride or the fragment is detached.
        driverLatLng = position;
        Datum datum = BaseActivity.DATUM;
        // Socket positions can arrive after the fragment has left its activity, when its views and
        // resources can no longer be used.
        if (datum == null || !isAdded()) {
            return;
        }
        boolean onTrip = "PICKEDUP".equalsIgnoreCase(datum.getStatus());
        // The target is the pickup point until the status is PICKEDUP, and the destination from
        // then on.
        Double latitude = onTrip ? datum.getDLatitude() : datum.getSLatitude();
        Double longitude = onTrip ? datum.getDLongitude() : datum.getSLongitude();
        if (latitude == null || longitude == null) {
            return;
        }
        LatLng target = new LatLng(latitude, longitude);
        if (!onTrip) {
            double meters = Utilities.getHaversineDistance(position, target);
            // The distance is in meters and shown in km with one decimal, so 2340 m shows as "2.3
            // km".
            time_and_distance_text.setText(String.format(Locale.getDefault(), "%.1f km", meters / 1000));
        }
        // The car is drawn only when MainActivity hosts this fragment and its map exists;
        // otherwise only the distance text changes.
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity.map != null) {
                // Only the car and its target are drawn while a ride runs.
                mainActivity.map.clear();
                mainActivity.updateCarMarker(position, target);
            }
        }
    }

    /**
     * Tells MainActivity to stop checking the status while a dialog is open, so the screen is not
     * rebuilt under it. Sent a moment later, after the resume of a dialog that just closed.
     */
    private void pauseStatusCheck() {
        // The check runs when the second has passed, not when this method is called. A dialog
        // closed within those 1000 ms therefore sends no pause, and neither does a detached
        // fragment.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The same action is used by openPaymentDuringTrip and onSuccess(Object), which both
            // set pause_status_check on it.
            Intent pauseStatusCheck = new Intent("INTENT_FILTERcom.ixtavel.user");
            pauseStatusCheck.putExtra("pause_status_check", true);
            if (activity() != null && dialog != null && dialog.isShowing()) activity().sendBroadcast(pauseStatusCheck);
        }, 1000);
    }

    /**
     * Keeps vibrating until the rider closes the notice.
     */
    private void alertDriverArrived() {
        pauseStatusCheck();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogTheme);
        View alertLayout = getLayoutInflater().inflate(R.layout.alert_register_dialog, null);
        builder.setView(alertLayout);
        ((TextView) alertLayout.findViewById(R.id.alert_textview)).setText(getString(R.string.your_driver_has_arrived));
        ((ImageView) alertLayout.findViewById(R.id.alert_image)).setImageResource(R.drawable.ic_smile);
        Button okButton = alertLayout.findViewById(R.id.review_button);
        okButton.setText(getString(R.string.okay));
        ImageButton backButton = alertLayout.findViewById(R.id.back_button);

        // Dismissing the old dialog before replacing the field runs that dialog's own dismiss
        // listener and keeps only one dialog on screen.
        if (dialog != null) dialog.dismiss();
        dialog = builder.create();
        dialog.show();

        okButton.setOnClickListener(new DismissDialogOnClickListener(this));
        backButton.setOnClickListener(new DismissDialogTapListener(this));
        Vibrator vibrator = (Vibrator) activity().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // The pattern starts at once, vibrates for 800 ms and pauses for 600 ms. Repeat index
            // 0 loops the whole pattern with no end of its own.
            vibrator.vibrate(new long[]{0, 800, 600}, 0);
        }
        // The vibrator is handed to the dismiss listener, which is the only place that still holds
        // it once this method returns.
        dialog.setOnDismissListener(new VibratorDismissListener(this, vibrator));
    }

    /**
     * Asks before opening the dialer on the emergency number MainActivity stores under "sos".
     */
    private void alertSos() {
        pauseStatusCheck();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogTheme);
        View alertLayout = getLayoutInflater().inflate(R.layout.alert_register_dialog, null);
        builder.setView(alertLayout);
        ((TextView) alertLayout.findViewById(R.id.alert_textview)).setText(getString(R.string.sos_call_question));
        ((ImageView) alertLayout.findViewById(R.id.alert_image)).setImageResource(R.drawable.ic_exclamation_box);
        Button callButton = alertLayout.findViewById(R.id.review_button);
        callButton.setText(getString(R.string.call_emergency_line));
        ImageButton backButton = alertLayout.findViewById(R.id.back_button);

        if (dialog != null) dialog.dismiss();
        dialog = builder.create();
        dialog.show();

        // The lambda reads the dialog field at click time, and the dismiss it triggers runs
        // PauseStatusBroadcastDismissListener.
        callButton.setOnClickListener(view -> {
            dialog.dismiss();
            Intent call = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only fills in the dialer, so the rider still presses call. When no "sos"
            // number is stored, the fallback given here is used.
            call.setData(Uri.parse("tel:" + SharedHelper.getKey(activity(), "sos", "123")));
            startActivity(call);
        });
        backButton.setOnClickListener(new DismissDialogClickListener(this));
        dialog.setOnDismissListener(new PauseStatusBroadcastDismissListener(this));
    }

    /**
     * First cancel dialog, which asks for confirmation. While the cancel dialogs are open the
     * bottom card is hidden; each one shows it again when it closes.
     */
    private void alertCancel() {
        Bundle bundle = new Bundle();
        // DATUM must be non-null here; onMenuViewClicked opens this dialog only when a ride
        // exists.
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, BaseActivity.DATUM.getId());
        mFirebaseAnalytics.logEvent("cancel_ride_onservice", bundle);
        pauseStatusCheck();

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogTheme);
        View alertLayout = getLayoutInflater().inflate(R.layout.fragment_service_flow_cancel_dialog, null);
        builder.setView(alertLayout);
        ImageButton backBtn = alertLayout.findViewById(R.id.back_button);
        AppCompatButton yesBtn = alertLayout.findViewById(R.id.yes_buttton);
        AppCompatButton noBtn = alertLayout.findViewById(R.id.no_button);

        dialog = builder.create();
        dialog.show();
        // The bottom card is hidden after show(), while this dialog covers the screen.
        bottomServiceFlowLayout.setVisibility(View.GONE);

        backBtn.setOnClickListener(new CancelClickListener(this));
        noBtn.setOnClickListener(new DismissClickListener(this));
        // The confirmation dialog is closed before the reasons dialog replaces it in the dialog
        // field.
        yesBtn.setOnClickListener(view -> {
            dialog.cancel();
            alertCancelOptions();
        });
        dialog.setOnDismissListener(new ServiceFlowRestoreDismissListener(this));
    }

    /**
     * The fixed reasons cancel at once; onSuccess closes this dialog. "Another reason" opens the
     * comment dialog.
     */
    private void alertCancelOptions() {
        pauseStatusCheck();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogTheme);
        View alertLayout = getLayoutInflater().inflate(R.layout.fragment_service_flow_cancel_options_dialog, null);
        builder.setView(alertLayout);

        ImageButton backBtn = alertLayout.findViewById(R.id.back_button);
        LinearLayout noAppOptionLayout = alertLayout.findViewById(R.id.no_app_option_layout);
        LinearLayout driverAskedToCancelOptionLayout = alertLayout.findViewById(R.id.driver_asked_to_cancel_option_layout);
        LinearLayout differentVehicleOrDriverOptionLayout = alertLayout.findViewById(R.id.different_vehicle_or_driver_option_layout);
        LinearLayout askForAnotherServiceOptionLayout = alertLayout.findViewById(R.id.ask_for_another_service_option_layout);
        LinearLayout driverDelayedOptionLayout = alertLayout.findViewById(R.id.driver_delayed_option_layout);
        LinearLayout anotherReasonOptionLayout = alertLayout.findViewById(R.id.another_reason_option_layout);

        dialog = builder.create();
        dialog.show();
        bottomServiceFlowLayout.setVisibility(View.GONE);

        backBtn.setOnClickListener(view -> {
            dialog.cancel();
            alertCancel();
        });
        // Each fixed reason sends its text as it appears in the device language, and that text
        // becomes cancel_reason on the server.
        noAppOptionLayout.setOnClickListener(view -> cancelTrip(getString(R.string.driver_wants_to_take_trip_without_the_app)));
        driverAskedToCancelOptionLayout.setOnClickListener(view -> cancelTrip(getString(R.string.driver_asked_to_cancel)));
        differentVehicleOrDriverOptionLayout.setOnClickListener(view -> cancelTrip(getString(R.string.different_vehicle_or_driver)));
        askForAnotherServiceOptionLayout.setOnClickListener(view -> cancelTrip(getString(R.string.ask_for_other_service)));
        driverDelayedOptionLayout.setOnClickListener(view -> cancelTrip(getString(R.string.driver_delayed)));
        anotherReasonOptionLayout.setOnClickListener(view -> {
            dialog.cancel();
            alertCancelComment();
        });
        dialog.setOnDismissListener(new ServiceFlowRestoreBottomListener(this));
    }

    /**
     * Free-text reason; the send button works only while the reason is not empty.
     */
    private void alertCancelComment() {
        pauseStatusCheck();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogTheme);
        View alertLayout = getLayoutInflater().inflate(R.layout.fragment_service_flow_cancel_comment_dialog, null);
        builder.setView(alertLayout);

        ImageButton backBtn = alertLayout.findViewById(R.id.back_button);
        cancelReasonEditText = alertLayout.findViewById(R.id.cancel_reason);
        sendCancelButton = alertLayout.findViewById(R.id.send_button);

        dialog = builder.create();
        dialog.show();
        bottomServiceFlowLayout.setVisibility(View.GONE);

        // The send button gets its click listener only from setSendCancelButtonEnable, and the
        // watcher is what calls it. Until the first edit, pressing send does nothing.
        cancelReasonEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                setSendCancelButtonEnable();
            }

            @Override public void afterTextChanged(Editable s) { }
        });
        backBtn.setOnClickListener(view -> {
            dialog.cancel();
            alertCancelOptions();
        });
        dialog.setOnDismissListener(new ServiceFlowRestoreDismissListener(this));
    }

    private void setSendCancelButtonEnable() {
        if (cancelReasonEditText == null || sendCancelButton == null) {
            return;
        }
        // The old listener is cleared first, so clearing the text leaves no handler that could
        // send an empty reason.
        sendCancelButton.setOnClickListener(null);
        if (!cancelReasonEditText.getEditableText().toString().isEmpty()) {
            sendCancelButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradientbutton_rounded, null));
            // The reason is read when the button is pressed.
            sendCancelButton.setOnClickListener(view -> cancelTrip(cancelReasonEditText.getEditableText().toString()));
        } else {
            sendCancelButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradientbutton_rounded_disabled, null));
        }
        // The text stays white in both states; only the background tells enabled from disabled.
        sendCancelButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
    }

    /**
     * Does nothing without a current ride.
     */
    private void cancelTrip(String cancelReason) {
        Datum datum = BaseActivity.DATUM;
        if (datum == null) {
            return;
        }
        // The loading indicator is hidden again in onError or onSuccess(Object).
        showLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        // The ride id goes both in the body as request_id and as the path argument below.
        hashMap.put("request_id", datum.getId());
        hashMap.put("cancel_reason", cancelReason);
        presenter.cancelRequest(String.valueOf(datum.getId()), hashMap);

        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, datum.getId());
        if (datum.getServiceType() != null) bundle.putString("service_type", datum.getServiceType().getName());
        bundle.putString("ride_status", datum.getStatus());
        bundle.putString("reason", cancelReason);
        // This event is logged as soon as the request is sent, before the server has answered.
        mFirebaseAnalytics.logEvent("cancel_ride_success", bundle);
    }

    /**
     * Shares who drives, the car and where the rider is, through any app that sends text.
     */
    private void shareRide() {
        Datum datum = BaseActivity.DATUM;
        if (datum == null) {
            return;
        }
        // The rider's own position is preferred and the driver's is the fallback. With neither,
        // the link part of the text is empty.
        LatLng where = currentLatLng != null ? currentLatLng : driverLatLng;
        String driver = datum.getProvider() != null
                ? String.format("%s %s", datum.getProvider().getFirstName(), datum.getProvider().getLastName()) : "";
        String plate = datum.getProviderService() != null ? datum.getProviderService().getServiceNumber() : "";
        String location = where != null
                ? String.format(Locale.ENGLISH, "https://maps.google.com/?q=%f,%f", where.latitude, where.longitude) : "";
        // The string resource takes four arguments in this order: driver name, plate, destination
        // address, map link.
        String text = getString(R.string.share_ride_text, driver, plate,
                datum.getDAddress() != null ? datum.getDAddress() : "", location);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_ride)));
    }

    private void openChat() {
        Datum datum = BaseActivity.DATUM;
        if (datum == null) {
            return;
        }
        Intent intent = new Intent(activity(), ChatActivity.class);
        // Ids are sent as strings under the keys the chat screen reads, "provide_name" included as
        // spelled.
        intent.putExtra("request_id", String.valueOf(datum.getId()));
        if (datum.getProvider() != null) {
            intent.putExtra("provider_id", String.valueOf(datum.getProvider().getId()));
            intent.putExtra("provide_name", datum.getProvider().getFirstName());
        }
        startActivity(intent);
    }

    /**
     * The payment screen replaces this one in MainActivity's container until its back button; the
     * status check waits meanwhile and resumes when that screen closes.
     */
    private void openPaymentDuringTrip() {
        // The pause is sent at once here, unlike pauseStatusCheck, because no dialog is involved.
        Intent pauseStatusCheck = new Intent("INTENT_FILTERcom.ixtavel.user");
        pauseStatusCheck.putExtra("pause_status_check", true);
        if (activity() != null) activity().sendBroadcast(pauseStatusCheck);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).changeFragment(new PaymentDuringTripFragment());
        }
    }

    private void copyAccount() {
        String account = accountTextview.getText().toString();
        // An empty account line copies nothing and shows no toast.
        if (getActivity() != null && !account.isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.account_copied), account));
            Toast.makeText(getActivity(), getString(R.string.account_copied), Toast.LENGTH_SHORT).show();
        }
    }

    private void callDriver() {
        Datum datum = BaseActivity.DATUM;
        // The dialer opens only when the ride has a driver with a mobile number.
        if (datum != null && datum.getProvider() != null && datum.getProvider().getMobile() != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + datum.getProvider().getMobile()));
            startActivity(intent);
        }
    }

    private void writeToClientService() {
        Datum datum = BaseActivity.DATUM;
        // Without a ride or booking id, the message is filled with an empty id.
        String bookingId = datum != null && datum.getBookingId() != null ? datum.getBookingId() : "";
        Intent whatsIntent = new Intent(Intent.ACTION_VIEW);
        // Uri.encode escapes the message, so spaces or an "&" in it cannot break the query string.
        whatsIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + HELP_NUMBER
                + "&text=" + Uri.encode(getString(R.string.client_service_message, bookingId))));
        startActivity(whatsIntent);
    }

    @OnClick({R.id.purple_line_button, R.id.sos, R.id.contract, R.id.share_ride, R.id.call,
            R.id.account_textview, R.id.paymentmethod_imageview, R.id.chat})
    public void onViewClicked(View view) {
        // Only the ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.purple_line_button:
                // The purple line (155) is dialled straight away, as from the help screen.
                activity().runOnUiThread(new EmergencyDialRunnable(this));
                break;
            case R.id.sos:
                alertSos();
                break;
            case R.id.contract:
                // DATUM holds this ride, so the contract page of this ride opens.
                startActivity(new Intent(activity(), RideTermsActivity.class));
                break;
            case R.id.share_ride:
                shareRide();
                break;
            case R.id.call:
                callDriver();
                break;
            case R.id.account_textview:
                copyAccount();
                break;
            case R.id.paymentmethod_imageview:
                openPaymentDuringTrip();
                break;
            case R.id.chat:
                openChat();
                break;
        }
    }

    @OnClick({R.id.open_options_button, R.id.close_options_button, R.id.menu_share_ride, R.id.menu_change_origin,
            R.id.menu_other, R.id.menu_change_destination, R.id.menu_faq, R.id.menu_client_service, R.id.menu_back,
            R.id.menu_cancel})
    public void onMenuViewClicked(View view) {
        // The ride is read once per click; the entries that open ride screens or cancel do nothing
        // without it.
        Datum datum = BaseActivity.DATUM;
        switch (view.getId()) {
            case R.id.open_options_button:
            // "Open options" and "other" both switch to the secondary menu, and "close" and "back"
            // both switch to the main one.
            case R.id.menu_other:
                mainMenuContainer.setVisibility(View.GONE);
                secondaryMenuContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.close_options_button:
            case R.id.menu_back:
                secondaryMenuContainer.setVisibility(View.GONE);
                mainMenuContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.menu_share_ride:
                shareRide();
                break;
            case R.id.menu_change_origin:
                if (datum != null) {
                    Intent originIntent = new Intent(activity(), ChangeOriginActivity.class);
                    // The coordinates are passed only when both are present. The address is always
                    // put, even when null.
                    if (datum.getSLatitude() != null && datum.getSLongitude() != null) {
                        originIntent.putExtra("origin_latitude", datum.getSLatitude().doubleValue());
                        originIntent.putExtra("origin_longitude", datum.getSLongitude().doubleValue());
                    }
                    originIntent.putExtra("origin_address", datum.getSAddress());
                    startActivityForResult(originIntent, CHANGE_ORIGIN_REQUEST_CODE);
                }
                break;
            case R.id.menu_change_destination:
                if (datum != null) {
                    startActivityForResult(new Intent(activity(), ChangeDestinyActivity.class), CHANGE_DESTINY_REQUEST_CODE);
                }
                break;
            case R.id.menu_faq:
                startActivity(new Intent(activity(), FaqActivity.class));
                break;
            case R.id.menu_client_service:
                writeToClientService();
                break;
            case R.id.menu_cancel:
                // alertCancel reads DATUM's id, so it is reached only with a ride.
                if (datum != null) alertCancel();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A changed origin or destination is read back from the server at once.
        if ((requestCode == CHANGE_ORIGIN_REQUEST_CODE || requestCode == CHANGE_DESTINY_REQUEST_CODE)
                && resultCode == Activity.RESULT_OK) {
            // onSuccess(DataResponse) rebuilds the screen from the reloaded ride.
            presenter.checkStatus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the chat redraws the unread badge.
        if (activity() != null) updateNotReadedChats();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing runs the dialog's dismiss listener, which resumes the status check.
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (socketEventListener != null) {
            // The event name and listener instance are the same ones registered in initView.
            UniversalSocket.getInstance().mSocket.off(socketEvent, socketEventListener);
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        if (e instanceof HttpException) {
            // Only HTTP failures are reported, with this screen's name and the failed request's
            // URL. Any other error only hides the loader.
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setCustomKey("screen", "ServiceFlowFragment");
            crashlytics.setCustomKey("url", ((HttpException) e).response().raw().request().url().url().toString());
            crashlytics.recordException(e);
        }
    }

    /**
     * The ride was cancelled: MainActivity drops the destination and goes back to the empty map.
     */
    @Override
    public void onSuccess(Object object) {
        hideLoading();
        if (BaseActivity.DATUM != null) {
            // The ride's topic is unsubscribed before DATUM is cleared below, since the topic name
            // comes from its id.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(String.valueOf(BaseActivity.DATUM.getId()));
        }
        // Deleting the flag lets the next ride show its arrival alert again.
        SharedHelper.deleteKey(getContext(), "driver_arrived");
        Intent intent = new Intent("INTENT_FILTERcom.ixtavel.user");
        // The broadcast asks MainActivity to drop the destination and also lifts the pause on its
        // status check.
        intent.putExtra("removeDAddress", true);
        intent.putExtra("pause_status_check", false);
        // DATUM is already null when the broadcast goes out.
        BaseActivity.DATUM = null;
        if (activity() != null) activity().sendBroadcast(intent);
        // This closes whichever cancel dialog started the request.
        if (dialog != null) dialog.dismiss();
    }

    /**
     * The ride as the server has it now, e.g. after its origin or destination changed.
     */
    @Override
    public void onSuccess(DataResponse dataResponse) {
        // Only the first ride in the answer is used. A null or empty answer leaves DATUM and the
        // screen as they were.
        if (dataResponse != null && dataResponse.getData() != null && !dataResponse.getData().isEmpty()) {
            BaseActivity.DATUM = dataResponse.getData().get(0);
            // When the fragment is no longer added, the ride is still stored but no views are
            // touched.
            if (isAdded()) initView(BaseActivity.DATUM);
        }
    }

    /**
     * Keeps the driver's Nequi and Daviplata accounts; the payment screen offers only those the
     * driver takes.
     */
    @Override
    public void onSuccess(DataPayment dataPayment) {
        boolean acceptNequi = false;
        boolean acceptDaviplata = false;
        if (dataPayment != null && dataPayment.getData() != null) {
            // Bank names match in any case, and entries without a bank name are skipped. When a
            // bank appears twice, the later account wins.
            for (DataPaymentObj dataPaymentObj : dataPayment.getData()) {
                if (dataPaymentObj.getBankName() == null) continue;
                if (dataPaymentObj.getBankName().equalsIgnoreCase("Nequi")) {
                    acceptNequi = true;
                    nequiAccount = dataPaymentObj.getAccountNumber();
                } else if (dataPaymentObj.getBankName().equalsIgnoreCase("Daviplata")) {
                    acceptDaviplata = true;
                    daviplataAccount = dataPaymentObj.getAccountNumber();
                }
            }
        }
        // Both flags are written even when false, so a previous driver's true does not carry over
        // to this ride.
        SharedHelper.putKey(activity(), "does_accept_nequi", acceptNequi);
        SharedHelper.putKey(activity(), "does_accept_daviplata", acceptDaviplata);
        // The payment line is redrawn so the account that just arrived shows up.
        if (BaseActivity.DATUM != null && isAdded()) updatePayment(BaseActivity.DATUM);
    }
}
