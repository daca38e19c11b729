/*
 * Shows the ride services the user can book, lets them set an offer amount with a fare slider, and
 * submits the ride request either for themselves or for another rider. A chain of presenter calls
 * drives the screen: initView asks for services, onSuccess(DataService) keeps the active ones and
 * asks for fare estimates, and onSuccess(DataEstimateFare) merges those estimates and calls
 * loadCarOfferInfo to fill labels and the slider. Tapping start goes through document, photo,
 * tutorial and origin checks, carried across activity results, before whoDialog leads to rideForMe
 * or rideForSomeoneElse and then presenter.rideNow. Almost every step reads and writes the static
 * BaseActivity.RIDE_REQUEST map and SharedHelper preferences, so the order of these calls decides
 * what each request contains.
 */
package com.ixtavel.user.ui.fragment.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.service.listeners.OfferDialogCancelListener;
import app.service.listeners.OfferDialogCancelListener2;
import app.service.listeners.OfferDialogCloseListener;
import app.service.listeners.OfferDialogDismissListener;
import app.service.listeners.OfferDialogDismissListener2;
import app.service.listeners.OfferPromptCancelListener;
import app.service.listeners.OfferServiceDismissListener;
import app.service.listeners.OfferServiceGuestsClickListener;
import app.service.listeners.OfferServiceRideRunnable;
import app.service.listeners.OfferSheetCancelListener;
import app.service.listeners.OfferSheetDismissListener;
import app.service.listeners.OfferWhatsappListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.base.BaseFragment;
import com.ixtavel.user.common.CommonValidation;
import com.ixtavel.user.common.CryptoWallet;
import com.ixtavel.user.common.CryptoWalletUtil;
import com.ixtavel.user.common.Utilities;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataCouponUsage;
import com.ixtavel.user.data.network.model.DataDocument;
import com.ixtavel.user.data.network.model.DataDocumentObj;
import com.ixtavel.user.data.network.model.DataEstimateFare;
import com.ixtavel.user.data.network.model.DataEstimateFareObj;
import com.ixtavel.user.data.network.model.DataEstimateFareOptions;
import com.ixtavel.user.data.network.model.DataLegalValidation;
import com.ixtavel.user.data.network.model.DataRide2;
import com.ixtavel.user.data.network.model.DataRideObj2;
import com.ixtavel.user.data.network.model.DataService;
import com.ixtavel.user.data.network.model.DataServiceObj;
import com.ixtavel.user.data.network.model.RateCardResponse;
import com.ixtavel.user.data.network.model.TeltetroData;
import com.ixtavel.user.ui.activity.blocked.BlockedActivity;
import com.ixtavel.user.ui.activity.document_validation.DocumentValidationActivity;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.offertutorial.OfferTutorial1Activity;
import com.ixtavel.user.ui.activity.origin.MallActivity;
import com.ixtavel.user.ui.activity.origin.OriginActivity;
import com.ixtavel.user.ui.activity.outstation.OutstationBookingActivity;
import com.ixtavel.user.ui.activity.payment.PaymentActivity;
import com.ixtavel.user.ui.adapter.ServiceOfferAdapter;
import com.ixtavel.user.ui.adapter.ServiceOfferInterface;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.slider.Slider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.maps.android.PolyUtil;
import com.hbb20.CountryCodePicker;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.errors.InstantiationErrorException;
import com.here.sdk.routing.CarOptions;
import com.here.sdk.routing.RoutingEngine;
import com.here.sdk.routing.Waypoint;
import com.teltetro.client.TeltetroClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Acts as the presenter's view, receiving the onSuccess and onError callbacks, and as the
 * adapter's listener, receiving serviceTypeChanged when the user picks a service card.
 */
public class OfferServiceFragment extends BaseFragment implements ServiceIView, ServiceOfferInterface {

    /**
     * ButterKnife fills these view fields in initView, so no method that reads them may run before
     * initView has bound the layout.
     */
    @BindView(R.id.slider) public Slider slider;
    @BindView(R.id.linearlayout_offer) public LinearLayout linearLayoutOffer;
    @BindView(R.id.xl_radiobutton) public RadioButton xlRadioButton;
    @BindView(R.id.basic_radiobutton) public RadioButton basicRadioButton;
    @BindView(R.id.offer_cost_textview) public TextView offerCostTextview;
    @BindView(R.id.maximum_fare_textview) public TextView maximumFareTextview;
    @BindView(R.id.minimum_fare_textview) public TextView minimumFareTextview;
    @BindView(R.id.offer_discount_textview) public TextView offerDiscountTextview;
    @BindView(R.id.linearlayout_category) public LinearLayout linearLayoutCategory;
    @BindView(R.id.imageview_fire) public ImageView imageviewFire;
    @BindView(R.id.time_textview) public TextView timeTextview;
    @BindView(R.id.distance_textview) public TextView distanteTextview;
    @BindView(R.id.payment_imageview) public ImageView paymentImageview;
    @BindView(R.id.payment_quantity_textview) public TextView paymentQuantityTextView;
    @BindView(R.id.error_layout) public TextView errorLayout;
    @BindView(R.id.payment_type) public TextView paymentType;
    @BindView(R.id.estimated_layout) public RelativeLayout estimatedLayout;
    @BindView(R.id.service_rv) public RecyclerView serviceRv;
    @BindView(R.id.select_service_layout) public LinearLayout selectServiceLayout;
    @BindView(R.id.car_size_radiogroup) public RadioGroup carSizeRadioGroup;
    @BindView(R.id.comments_textview) public AppCompatEditText commentsTextview;

    private ImageButton backButton;
    private Button startServiceButton;
    /**
     * Set to false after the first slider change is logged. loadCarOfferInfo never resets it, so
     * only one first-move event is logged for the whole life of this fragment.
     */
    private Boolean firstSliderMove = true;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * These views belong to the someone-else dialog and are reassigned each time
     * someOneElseRidesDialog builds it. validateFields and setStartServiceButtonEnable read them,
     * so those methods can only run after that dialog exists.
     */
    private CountryCodePicker dialCode;
    private EditText phoneNumberEditText, documentNumberEditText, firstNameEditText, lastNameEditText;
    private Spinner documentType;
    private AlertDialog someoneElseDialog;
    /**
     * The presenter is attached in initView and detached in onDestroy. Its replies arrive through
     * the onSuccess overloads and onError below.
     */
    private ServicePresenter<OfferServiceFragment> presenter = new ServicePresenter<>();
    public ServiceOfferAdapter adapter;
    /**
     * The adapter is built with this same list object. onSuccess(DataService) therefore refills it
     * in place with clear and addAll, so the adapter keeps seeing the current services.
     */
    public List<DataServiceObj> services = new ArrayList<>();
    public TeltetroClient teltetroClient;
    /**
     * showUploadDialog assigns uploadDialog. validationDialog is only dismissed here, in
     * checkIfUserHasProfileImage, when some other code has set it.
     */
    public Dialog uploadDialog = null, validationDialog = null;
    public Unbinder butterknifeUnbinder;
    public CryptoWallet cryptoWallet;
    /**
     * Holds the SystemClock.elapsedRealtime time in milliseconds of the last click that
     * onViewClicked accepted. It is used to drop a repeated tap that comes within one second.
     */
    private long mLastClickTime = 0;

    @Override
    public int getTheme() {
        return R.style.AppMaterialTheme;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_offer_service;
    }

    @Override
    public View initView(View view) {
        // Binding comes first because every later line in this method uses the bound views.
        butterknifeUnbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);
        // The adapter gets a reference to services, which is still empty here. It is refilled when
        // the services reply arrives.
        adapter = new ServiceOfferAdapter(getActivity(), services);
        adapter.serviceOfferInterface = this;
        serviceRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // One listener serves both category buttons. It puts the adapter into XL mode only when
        // the tapped view is the XL button, then reloads the offer info so the fare and the slider
        // follow the new category.
        final View.OnClickListener onBasicXlClickListener = v -> {
            adapter.setXlService(v.equals(xlRadioButton));
            adapter.notifyDataSetChanged();

            if (adapter.getSelectedService() != null) {
                loadCarOfferInfo(adapter.getSelectedService());
            }
        };

        basicRadioButton.setOnClickListener(onBasicXlClickListener);
        xlRadioButton.setOnClickListener(onBasicXlClickListener);

        // The analytics instance must exist before any slider change or map event is logged,
        // because both use mFirebaseAnalytics without a null check.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        serviceRv.setItemAnimator(new DefaultItemAnimator());
        serviceRv.setAdapter(adapter);
        // Starts the loading chain: the services reply triggers estimateFare, and the estimate
        // reply triggers loadCarOfferInfo.
        presenter.services();

        return view;
    }

    /**
     * Shows a one-button error dialog. The button label and listeners are chosen by comparing the
     * message with string resources, so callers must pass exactly those resource strings for the
     * special cases to apply.
     */
    private void alertError(String message, int icon) {
        final Dialog loginDialog = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        loginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loginDialog.setContentView(R.layout.alert_register_dialog);
        Objects.requireNonNull(loginDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView alert_textview = loginDialog.findViewById(R.id.alert_textview);
        Button review_button = loginDialog.findViewById(R.id.review_button);
        ImageButton back_button = loginDialog.findViewById(R.id.back_button);
        ImageView alert_image = loginDialog.findViewById(R.id.alert_image);
        alert_image.setImageDrawable(getResources().getDrawable(icon));
        alert_textview.setText(message);
        loginDialog.show();

        // Only the label changes here. The default listeners set just below still apply to these
        // two cases.
        if (message.equals(getString(R.string.destiny_off_limits)) || message.equals(getString(R.string.service_not_available_in_this_moment))) {
            review_button.setText(getString(R.string.new_destination));
        }
        else if (message.equals(getString(R.string.no_ambassadors))) {
            review_button.setText(getString(R.string.retry));
        }

        review_button.setOnClickListener(new OfferPromptCancelListener(loginDialog));
        back_button.setOnClickListener(new OfferDialogDismissListener2(loginDialog));

        // This check runs after the defaults are set, so for the out-of-range message it replaces
        // both listeners and also attaches a dismiss listener that holds this fragment.
        if (message.equals(getString(R.string.out_of_range))) {
            review_button.setText(getString(R.string.understood));
            review_button.setOnClickListener(new OfferDialogCancelListener2(loginDialog));
            back_button.setOnClickListener(new OfferDialogDismissListener(loginDialog));
            loginDialog.setOnDismissListener(new OfferServiceDismissListener(this));
        }
    }

    /**
     * Shows a validation error with a title, a message and a Lottie animation taken from the raw
     * resource id. By default the button and the back button only close the dialog.
     */
    private void alertValidationError(String title, String message, int rawRes) {
        final Dialog alertDialog = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_validation_error_dialog);
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title_textview = alertDialog.findViewById(R.id.title_textview);
        TextView alert_textview = alertDialog.findViewById(R.id.alert_textview);
        Button review_button = alertDialog.findViewById(R.id.review_button);
        ImageButton back_button = alertDialog.findViewById(R.id.back_button);
        LottieAnimationView lottie_animation = alertDialog.findViewById(R.id.lottie_animation);

        lottie_animation.setAnimation(rawRes);
        title_textview.setText(title);
        alert_textview.setText(message);
        alertDialog.show();

        review_button.setOnClickListener(new OfferSheetDismissListener(alertDialog));
        back_button.setOnClickListener(new OfferDialogCloseListener(alertDialog));

        // The match is on the title alone. For these three titles the button is relabelled to
        // contact and its click goes to OfferWhatsappListener, which is given this fragment and
        // the dialog.
        if (title.equals(getString(R.string.problems_with_your_id))
                || title.equals(getString(R.string.id_not_found))
                || title.equals(getString(R.string.is_this_the_second_time_you_register_a_mat_account))) {
            review_button.setText(getString(R.string.contact));
            review_button.setOnClickListener(new OfferWhatsappListener(this, alertDialog));
        }
    }

    /**
     * Returns true only when the ride type is "fare_offer", which onViewClicked sets for the
     * "mat_offer" provider, and the show_offer_tutorial flag is still true, which is also the
     * default when it is missing. RIDE_REQUEST must already hold a "type" value, or
     * equalsIgnoreCase would be called on null.
     */
    private boolean checkIfGoToOfferTutorial() {
        final String type = (String) BaseActivity.RIDE_REQUEST.get("type");
        final Boolean show_onboarding = SharedHelper.getBoolKey(getActivity(), "show_offer_tutorial", true);

        return type.equalsIgnoreCase("fare_offer") && show_onboarding;
    }

    /**
     * Tests whether the ride origin lies inside any stored geofence. Each fence in the
     * geo_fencings preference has a "ranges" JSON string holding lat and lng points, which are
     * turned into a polygon. The first fence that contains the origin is saved as
     * current_geo_fencing and the method returns true. An empty preference, no match, or any parse
     * or cast error inside the try returns false.
     */
    private boolean checkIfOriginIsInGeolocation() {
        String geo_fencings = SharedHelper.getKey(getActivity(), "geo_fencings", "");
        // With nothing stored, the JSON parse is skipped and the method returns false directly.
        if (!geo_fencings.isEmpty()) {
            try {
                JSONArray jsonArray = new JSONArray(geo_fencings);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String ranges = jsonObject.getString("ranges");
                    List<LatLng> geofencing_points = new ArrayList<>();

                    if (ranges != null)
                    {
                        JSONArray jsonPointsArray = new JSONArray(ranges);

                        for (int j = 0; j < jsonPointsArray.length(); j++) {
                            JSONObject jsonPointObject = jsonPointsArray.getJSONObject(j);
                            // The coordinates are read through toString, so they may be stored as
                            // either JSON numbers or numeric strings. For example, "4.65" and 4.65
                            // both parse to the same double.
                            double lat = Double.parseDouble(jsonPointObject.get("lat").toString());
                            double lng = Double.parseDouble(jsonPointObject.get("lng").toString());
                            LatLng puntito = new LatLng(lat, lng);
                            geofencing_points.add(puntito);
                        }

                        // Passing false for geodesic makes PolyUtil treat the polygon edges as
                        // rhumb lines. For a square with corners (0,0), (0,1), (1,1) and (1,0),
                        // the origin (0.5, 0.5) is inside. The origin values must be stored as
                        // Double, or the cast throws and the catch returns false.
                        if (PolyUtil.containsLocation((Double) BaseActivity.RIDE_REQUEST.get("s_latitude"), (Double) BaseActivity.RIDE_REQUEST.get("s_longitude"), geofencing_points, false)) {
                            SharedHelper.putKey(getActivity(), "current_geo_fencing", jsonObject.toString());
                            return true; // ubicacion inicial X esta en el area de geofencing_points
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Chooses the next step of the start flow. The local flag is the negation of the stored
     * "user_picture_is_empty" value. A stored value of true, or a missing one, opens the upload
     * dialog. A stored false with "userVerified" false goes straight to the tutorial or origin
     * step. A stored false with "userVerified" true first shows the verified dialog, whose button
     * leads to the same step.
     */
    private void checkIfUserHasProfileImage() {
        if ( getActivity() != null) {
            boolean user_picture_is_empty = !SharedHelper.getBoolKey(getActivity(), "user_picture_is_empty", true);
            boolean user_verified = SharedHelper.getBoolKey(getActivity(), "userVerified", false);

            // Any open validation dialog is closed first so it does not stay under the next dialog
            // or screen.
            if (validationDialog != null) {
                validationDialog.dismiss();
            }
            if (!user_picture_is_empty || !user_verified) {
                if (user_picture_is_empty) {
                    if (checkIfGoToOfferTutorial()) {
                        goToOfferTutorial();
                    } else {
                        goToSelectOrigin();
                    }
                } else {
                    showUploadDialog();
                }
            } else {
                showRideDialog();
            }
        }
    }

    /**
     * Request code 918 is handled in onActivityResult, which opens whoDialog and refreshes the
     * origin on MainActivity.
     */
    private void goToConfirmOrigin() {
        Intent origin = new Intent(getActivity(), OriginActivity.class);
        origin.putExtra("origin_address", (String) BaseActivity.RIDE_REQUEST.get("s_address"));
        origin.putExtra("origin_latitude", (Double) BaseActivity.RIDE_REQUEST.get("s_latitude"));
        origin.putExtra("origin_longitude", (Double) BaseActivity.RIDE_REQUEST.get("s_longitude"));
        startActivityForResult(origin, 918);
    }

    /**
     * Used instead of the origin confirmation when the origin falls inside a stored geofence.
     * Request code 302 leads to the same result handling as 918.
     */
    private void goToMallActivity() {
        final Intent mallIntent = new Intent(getActivity(), MallActivity.class);
        mallIntent.putExtra("origin_address", (String) BaseActivity.RIDE_REQUEST.get("s_address"));
        mallIntent.putExtra("origin_latitude", (Double) BaseActivity.RIDE_REQUEST.get("s_latitude"));
        mallIntent.putExtra("origin_longitude", (Double) BaseActivity.RIDE_REQUEST.get("s_longitude"));
        startActivityForResult(mallIntent, 302);
    }

    /**
     * When the tutorial returns RESULT_OK under request code 915, onActivityResult continues with
     * goToSelectOrigin.
     */
    private void goToOfferTutorial() {
        startActivityForResult(new Intent(getActivity(), OfferTutorial1Activity.class), 915);
    }

    /**
     * The geofence test also stores the matching fence as current_geo_fencing before the mall
     * screen opens.
     */
    private void goToSelectOrigin() {
        if (checkIfOriginIsInGeolocation()) {
            goToMallActivity();
        } else {
            goToConfirmOrigin();
        }
    }

    /**
     * The signature matches DialogInterface.OnClickListener, so the method can be passed as a
     * method reference to a dialog button. Both parameters are ignored.
     */
    private void startOutstationBooking(DialogInterface dialog, int which) {
        startActivity(new Intent(activity(), OutstationBookingActivity.class));
    }

    /**
     * The signature matches DialogInterface.OnClickListener, so this can be used as a button
     * handler that cancels whichever dialog calls it.
     */
    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Fills the fare panel for one service and sets the offer state. It asks for the route to be
     * drawn, shows distance and time, and works out the rounded fare from either the basic
     * estimate or the "xl" option. It then sets the slider range and writes service_type and
     * offer_amount into RIDE_REQUEST. It runs again on every category change, service change and
     * estimate reply, and each run replaces the slider listener.
     */
    private void loadCarOfferInfo(@NonNull DataServiceObj service) {
        // The route is requested only when all four coordinates are present. The HERE reply comes
        // back asynchronously, after this method has finished.
        if (BaseActivity.RIDE_REQUEST.get("s_latitude") != null && BaseActivity.RIDE_REQUEST.get("s_longitude") != null && BaseActivity.RIDE_REQUEST.get("d_latitude") != null && BaseActivity.RIDE_REQUEST.get("d_longitude") != null) {
            getHereRoute(new LatLng((Double) BaseActivity.RIDE_REQUEST.get("s_latitude"), (Double) BaseActivity.RIDE_REQUEST.get("s_longitude")), new LatLng((Double) BaseActivity.RIDE_REQUEST.get("d_latitude"), (Double) BaseActivity.RIDE_REQUEST.get("d_longitude")));
        }

        // The %d format needs an integral distance. onSuccess(DataEstimateFare) stores a rounded
        // value, so 7.6 km shows as "8 Km". The time is rounded up, so 12.2 becomes "13 min".
        if (service.getDistance() != null) distanteTextview.setText(String.format(Locale.getDefault(), "%d Km", service.getDistance()));
        if (service.getTime() != null) timeTextview.setText(String.format(Locale.getDefault(),"%d min", (int) Math.ceil(service.getTime().doubleValue())));

        // cost stays 0 when the needed estimates are missing or no "xl" option exists. In those
        // cases the coupon labels and initial_cost below are based on 0.
        int cost = 0;

        if (basicRadioButton.isChecked()) {
            // All three estimates must be non-null. intValue drops the fraction before rounding,
            // so 1234.7 becomes 1234 and then 1250, while 1200.9 becomes 1200 and stays 1200.
            if (service.getEstimated_fare() != null && service.getEstimatedMinimum() != null && service.getEstimatedMaximum() != null) {
                // Fares are rounded up to the next multiple of 50
                cost = (service.getEstimated_fare().intValue() + 49) / 50 * 50;
                // Locale.GERMAN groups thousands with a dot, so 12500 is shown as "$12.500".
                final String currency = String.format(Locale.GERMAN, "$%,d", cost);
                paymentQuantityTextView.setText(currency);
                offerCostTextview.setText(currency);

                // The slider range is replaced only when both bounds are non-zero. Otherwise it
                // keeps the range from the previous call. Because the minimum, the maximum and the
                // cost are all multiples of 50, the cost lies on the 50-step grid that starts at
                // the minimum.
                if (service.getEstimatedMinimum().doubleValue() != 0.0 && service.getEstimatedMaximum().doubleValue() != 0.0) {
                    final int minimum_cost = (service.getEstimatedMinimum().intValue() + 49) / 50 * 50;
                    final int maximum_cost = (service.getEstimatedMaximum().intValue() + 49) / 50 * 50;
                    // The rounded bounds are also saved as doubles in preferences under
                    // estimated_min and estimated_max.
                    SharedHelper.putKey(getActivity(), "estimated_min", (double) minimum_cost);
                    SharedHelper.putKey(getActivity(), "estimated_max", (double) maximum_cost);
                    final String minimum_currency = String.format(Locale.GERMAN, "$%,d", minimum_cost);
                    minimumFareTextview.setText(minimum_currency);
                    final String maximum_currency = String.format(Locale.GERMAN, "$%,d", maximum_cost);
                    maximumFareTextview.setText(maximum_currency);
                    slider.setValueFrom(minimum_cost);
                    slider.setValueTo(maximum_cost);
                    slider.setValue(cost);
                    slider.setStepSize(50);
                }
                // The basic branch writes the amount under both "offer.amount" and "offer_amount".
                // The ride requests read only "offer_amount".
                BaseActivity.RIDE_REQUEST.put("service_type", service.getId());
                BaseActivity.RIDE_REQUEST.put("offer.amount", cost);
                BaseActivity.RIDE_REQUEST.put("offer_amount", cost);
            }
        }
        else {
            // Only the first option whose provider name is "xl", ignoring case, is used, because
            // the loop breaks after it. If there is no such option, the labels and RIDE_REQUEST
            // keep their earlier values.
            if (service.getOptions() != null && !service.getOptions().isEmpty()) {
                for (DataEstimateFareOptions option : service.getOptions()) {
                    if (option.getProviderName().equalsIgnoreCase("xl")) {
                        cost = (option.getEstimated_fare().intValue() + 49) / 50 * 50;
                        final String default_cost = String.format(Locale.GERMAN, "$%,d", cost);
                        final String currency = String.format(Locale.GERMAN, "$%,d", cost);
                        paymentQuantityTextView.setText(currency);
                        offerCostTextview.setText(currency);

                        if (option.getEstimatedMinimum().doubleValue() != 0.0 && option.getEstimatedMaximum().doubleValue() != 0.0) {
                            final int minimum_cost = (option.getEstimatedMinimum().intValue() + 49) / 50 * 50;
                            final int maximum_cost = (option.getEstimatedMaximum().intValue() + 49) / 50 * 50;
                            SharedHelper.putKey(getActivity(), "estimated_min", (double) minimum_cost);
                            SharedHelper.putKey(getActivity(), "estimated_max", (double) maximum_cost);
                            final String minimum_currency = String.format(Locale.GERMAN, "$%,d", minimum_cost);
                            minimumFareTextview.setText(minimum_currency);
                            final String maximum_currency = String.format(Locale.GERMAN, "$%,d", maximum_cost);
                            maximumFareTextview.setText(maximum_currency);
                            slider.setValueFrom(minimum_cost);
                            slider.setValueTo(maximum_cost);
                            slider.setValue(cost);
                            slider.setStepSize(50);
                        }
                        BaseActivity.RIDE_REQUEST.put("offer_amount", cost);
                        BaseActivity.RIDE_REQUEST.put("service_type", option.getId());
                        break;
                    }
                }
            }
        }
        // With a coupon, the undiscounted cost is shown struck through, and the cost label shows
        // the discounted amount, formatted with Locale.ENGLISH, which groups with a comma. For an
        // amount coupon, a cost of 1250 with a discount of 2000 gives max(-750, 0), which is "$0".
        // If discount_type is neither "amount" nor "percent", the cost label keeps the
        // undiscounted amount.
        final boolean got_coupon = SharedHelper.getBoolKey(getActivity(), "got_coupon", false);

        if (got_coupon) {
            final String currency = String.format(Locale.ENGLISH, "$%,d", cost);
            offerDiscountTextview.setVisibility(View.VISIBLE);
            offerDiscountTextview.setText(currency);
            offerDiscountTextview.setPaintFlags(offerDiscountTextview.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            final Integer discount = SharedHelper.getIntKey(getActivity(), "discount");
            final String discount_type = SharedHelper.getKey(getActivity(), "discount_type");
            imageviewFire.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_coupon_blue, null));
            offerCostTextview.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null));

            if (discount_type.equals("amount")) {
                final String formated_discount = String.format(Locale.ENGLISH, "$%,d", Math.max(cost - discount, 0));
                offerCostTextview.setText(formated_discount);
            } else if (discount_type.equals("percent")) {
                // cost * discount / 100 is integer division before Math.round. A cost of 1250 at
                // 15 percent gives 18750 / 100 = 187, so "$1,063" is shown.
                final String formated_discount = String.format(Locale.ENGLISH, "$%,d", cost - Math.round((cost * discount) / 100));
                offerCostTextview.setText(formated_discount);
            }
        }

        // initial_cost is copied into a final local so the lambda can compare the first slider
        // move against the fare as it stood when this listener was installed.
        final int initial_cost = cost;
        // loadCarOfferInfo runs many times. Without clearing, listeners would pile up and each
        // slider move would run the handler once per earlier call.
        slider.clearOnChangeListeners();
        // fromUser is not checked, so value changes made in code reach this handler the same way
        // as drags do. Each change recomputes the labels from the current coupon preferences.
        slider.addOnChangeListener((slider, value, fromUser) -> {
            if (firstSliderMove) {
                final Bundle params = new Bundle();
                params.putInt("previous_cost", initial_cost);
                params.putInt("current_cost", (int) Math.ceil(value));

                if (Math.ceil(value) > initial_cost) {
                    mFirebaseAnalytics.logEvent("first_increase_slider", params);
                } else {
                    mFirebaseAnalytics.logEvent("first_decrease_slider", params);
                }
                firstSliderMove = false;
            }

            final boolean got_coupon_s = SharedHelper.getBoolKey(getActivity(), "got_coupon", false);

            if (got_coupon_s) {
                final Integer discount = SharedHelper.getIntKey(getActivity(), "discount");
                final String discount_type = SharedHelper.getKey(getActivity(), "discount_type");

                if (discount_type.equals("amount")) {
                    // The value is rounded up before the discount is taken. A value of 1300.0 with
                    // an amount discount of 500 shows "$800", and the struck-through label shows
                    // "$1.300".
                    final int total_coupon_discount = (int)Math.max(Math.ceil(value) - discount, 0);
                    final String formated_discount = String.format(Locale.ENGLISH, "$%,d", total_coupon_discount);
                    final String current_value = String.format(Locale.GERMAN, "$%,d", (int) Math.ceil(value));
                    paymentQuantityTextView.setText(formated_discount);
                    offerCostTextview.setText(formated_discount);
                    offerDiscountTextview.setText(current_value);
                } else if (discount_type.equals("percent")) {
                    // Here the percentage is divided by 100.0 and then rounded. A value of 1300 at
                    // 15 percent gives 195, so "$1,105" is shown.
                    final int total_coupon_discount = (int) Math.ceil(value) - (int) Math.round((Math.ceil(value) * discount) / 100.0);
                    final String current_value = String.format(Locale.GERMAN, "$%,d", (int) Math.ceil(value));
                    final String formated_discount = String.format(Locale.ENGLISH, "$%,d", total_coupon_discount);
                    paymentQuantityTextView.setText(formated_discount);
                    offerCostTextview.setText(formated_discount);
                    offerDiscountTextview.setText(current_value);
                }
            } else {
                final String currency = String.format(Locale.GERMAN, "$%,d", (int) Math.ceil(value));
                paymentQuantityTextView.setText(currency);
                offerCostTextview.setText(currency);
            }
            // The amount stored is the slider value rounded up, without any coupon discount. This
            // is the value rideForMe and rideForSomeoneElse send as the offer amount.
            BaseActivity.RIDE_REQUEST.put("offer_amount", (int) Math.ceil(value));
        });
    }

    /**
     * Logs a map API event with a local timestamp that has no zone, for example
     * "2024-01-31T14:05:00" in that pattern. Nothing is logged without an activity or when the
     * stored user_id comes back null.
     */
    private void logFirebaseMapEvent(String event, boolean status) {
        if (getActivity() != null && SharedHelper.getKey(getActivity(), "user_id") != null) {
            final Date dateNow = Calendar.getInstance().getTime();
            final String user_id = SharedHelper.getKey(getActivity(), "user_id");
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            final Bundle params = new Bundle();
            params.putString("app", "user");
            params.putString("platform", "android");
            params.putString("time", format.format(dateNow));
            params.putString("screen", "ServiceFlowFragment");
            params.putString("id_user", user_id);
            params.putBoolean("success", status);
            mFirebaseAnalytics.logEvent(event, params);
        }
    }

    /**
     * Shown for a 422 error whose message is no_drivers_found. Its retry button is handled by
     * OfferDialogCancelListener.
     */
    private void noAmbassadorsDialog() {
        final Dialog alertDialog = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_no_trip);
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();
        final Button no_trip_button = alertDialog.findViewById(R.id.retry_button);
        no_trip_button.setOnClickListener(new OfferDialogCancelListener(alertDialog));
    }

    /**
     * Builds and sends the ride request for the account holder. The values come from RIDE_REQUEST,
     * the comment field and the payment preferences. String.valueOf turns a missing map entry into
     * the text "null". Unlike rideForSomeoneElse, it adds no service_required entry.
     */
    private void rideForMe() {
        BaseActivity.RIDE_REQUEST.put("for_other_rider", 0);
        SharedHelper.putKey(getActivity(), "for_other_rider", 0);
        final HashMap<String, Object> parameters = new HashMap<>();
        final HashMap<String, Object> offer = new HashMap<>();
        parameters.put("service_type_id", BaseActivity.RIDE_REQUEST.get("service_type"));

        if (commentsTextview.getText() != null && !commentsTextview.getText().toString().isEmpty()) {
            offer.put("message", commentsTextview.getText().toString());
        }
        offer.put("amount", String.valueOf(BaseActivity.RIDE_REQUEST.get("offer_amount")));
        parameters.put("offer", offer);
        String def_type = SharedHelper.getKey(getContext(), "default_payment_type", "CASH");

        // Card details are added only when the default payment type is CARD, ignoring case. Any
        // other type, with CASH as the default, is sent as payment_mode alone.
        if ("CARD".equalsIgnoreCase(def_type)) {
            parameters.put("card_id", SharedHelper.getIntKey(getContext(), "default_card_id"));
            parameters.put("card_last_four", SharedHelper.getKey(getContext(), "default_card_last_four"));
        }
        parameters.put("payment_mode", def_type);
        parameters.put("d_longitude", String.valueOf(BaseActivity.RIDE_REQUEST.get("d_longitude")));
        parameters.put("d_latitude", String.valueOf(BaseActivity.RIDE_REQUEST.get("d_latitude")));
        parameters.put("s_longitude", String.valueOf(BaseActivity.RIDE_REQUEST.get("s_longitude")));
        parameters.put("s_latitude", String.valueOf(BaseActivity.RIDE_REQUEST.get("s_latitude")));
        parameters.put("type", String.valueOf(BaseActivity.RIDE_REQUEST.get("type")));

        // These lists are put into RIDE_REQUEST by onViewClicked when start is tapped.
        final ArrayList<String> basic_filters = (ArrayList) BaseActivity.RIDE_REQUEST.get("basic_filters");
        final ArrayList<String> xl_filters = (ArrayList) BaseActivity.RIDE_REQUEST.get("xl_filters");
        final ArrayList<String> taxi_filters = (ArrayList) BaseActivity.RIDE_REQUEST.get("taxi_filters");

        // The stored is_taxi flag wins over the radio buttons. A non-taxi ride sends the basic or
        // XL list according to the checked button. If the chosen list is null, no service_type_ids
        // entry is sent.
        if (basicRadioButton.isChecked() && basic_filters != null && !SharedHelper.getBoolKey(getActivity(), "is_taxi", false)) {
            parameters.put("service_type_ids", basic_filters);
        } else if (! basicRadioButton.isChecked() && xl_filters != null && !SharedHelper.getBoolKey(getActivity(), "is_taxi", false)) {
            parameters.put("service_type_ids", xl_filters);
        } else if (taxi_filters != null && SharedHelper.getBoolKey(getActivity(), "is_taxi", false)) {
            parameters.put("service_type_ids", taxi_filters);
        }

        // A coupon id of -1 is treated as no coupon, and promocode_id is left out.
        Integer coupon_id = SharedHelper.getIntKey(getContext(), "coupon_id");
        if (coupon_id != -1) {
            parameters.put("promocode_id", coupon_id);
        }

        // The geofence ids are sent only as a pair. If either one is missing, neither is sent.
        if (BaseActivity.RIDE_REQUEST.get("s_address_geo_fencing_id") != null && BaseActivity.RIDE_REQUEST.get("s_address_geo_fencing_point_id") != null) {
            parameters.put("s_address_geo_fencing_id", BaseActivity.RIDE_REQUEST.get("s_address_geo_fencing_id"));
            parameters.put("s_address_geo_fencing_point_id", BaseActivity.RIDE_REQUEST.get("s_address_geo_fencing_point_id"));
        }
        // The route is copied into preferences before sending. The casts require the addresses to
        // be stored as String and the coordinates as Double in RIDE_REQUEST.
        SharedHelper.putKey(activity(), "s_address", (String) BaseActivity.RIDE_REQUEST.get("s_address"));
        SharedHelper.putKey(activity(), "d_address", (String) BaseActivity.RIDE_REQUEST.get("d_address"));
        SharedHelper.putKey(activity(), "s_latitude", (Double) BaseActivity.RIDE_REQUEST.get("s_latitude"));
        SharedHelper.putKey(activity(), "s_longitude", (Double) BaseActivity.RIDE_REQUEST.get("s_longitude"));
        SharedHelper.putKey(activity(), "d_latitude", (Double) BaseActivity.RIDE_REQUEST.get("d_latitude"));
        SharedHelper.putKey(activity(), "d_longitude", (Double) BaseActivity.RIDE_REQUEST.get("d_longitude"));
        parameters.put("for_other_rider", 0);
        parameters.put("client_app_version", 149);
        presenter.rideNow(parameters);
    }

    /**
     * Runs on every text change in the someone-else dialog. It calls validateFields with messages
     * off, so no toasts appear while typing, and it swaps the button between the enabled and
     * disabled drawables.
     */
    private void setStartServiceButtonEnable() {
        if (validateFields(false)) {
            startServiceButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradientbutton_rounded, null));
            startServiceButton.setEnabled(true);
        } else {
            startServiceButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradientbutton_rounded_disabled, null));
            startServiceButton.setEnabled(false);
        }
    }

    /**
     * Opened from the estimated layout to explain the estimate. Its only button is handled by
     * OfferSheetCancelListener.
     */
    private void showEstimatedDialog() {
        final Dialog estimatedDialog = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        estimatedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        estimatedDialog.setContentView(R.layout.estimated_dialog);
        Objects.requireNonNull(estimatedDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        estimatedDialog.show();

        final Button understood = estimatedDialog.findViewById(R.id.understood_button);
        understood.setOnClickListener(new OfferSheetCancelListener(estimatedDialog));
    }

    /**
     * Shown to verified users with a profile photo. Dismissing it before navigating keeps it from
     * staying open behind the tutorial or origin screen.
     */
    private void showRideDialog() {
        final Dialog verifiedDialog = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        verifiedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        verifiedDialog.setContentView(R.layout.verified_dialog);
        Objects.requireNonNull(verifiedDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        verifiedDialog.show();
        final Button start_trip_button = verifiedDialog.findViewById(R.id.start_trip_button);
        start_trip_button.setOnClickListener(v -> {
            verifiedDialog.dismiss();
            if (checkIfGoToOfferTutorial()) {
                goToOfferTutorial();
            } else {
                goToSelectOrigin();
            }
        });
    }

    /**
     * The dialog is kept in uploadDialog so other code can reach it after it is shown.
     */
    private void showUploadDialog() {
        uploadDialog = new UploadDialog(getActivity());
        uploadDialog.show();
    }

    /**
     * Builds a new dialog on each call and reassigns the shared field views to it. It prefills the
     * form from the other_rider_* values saved by the last submission. Because the text watchers
     * are added before the prefill, each stored value that gets set re-runs
     * setStartServiceButtonEnable. With nothing stored, the button's look is not set until the
     * first edit.
     */
    private void someOneElseRidesDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
        final View view = getLayoutInflater().inflate(R.layout.fragment_someoneelse_dialog, null);
        builder.setView(view);

        someoneElseDialog = builder.create();

        firstNameEditText = view.findViewById(R.id.someoneelse_firstname_edittext);
        lastNameEditText = view.findViewById(R.id.someoneelse_lastname_edittext);
        phoneNumberEditText = view.findViewById(R.id.someoneelse_phonenumber_edittext);
        documentNumberEditText = view.findViewById(R.id.someoneelse_document_edittext);
        dialCode = view.findViewById(R.id.someoneelse_dial_code);
        documentType = view.findViewById(R.id.someoneelse_document_type);
        backButton = view.findViewById(R.id.back_button);
        startServiceButton = view.findViewById(R.id.start_service_button);

        // Only dismisses the dialog. The stored rider values stay as they were.
        backButton.setOnClickListener(v -> someoneElseDialog.dismiss());

        TextWatcher onEditTextListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setStartServiceButtonEnable();
            }
            @Override
            public void afterTextChanged(Editable s) {}
        };
        firstNameEditText.addTextChangedListener(onEditTextListener);
        lastNameEditText.addTextChangedListener(onEditTextListener);
        phoneNumberEditText.addTextChangedListener(onEditTextListener);
        documentNumberEditText.addTextChangedListener(onEditTextListener);

        if (!SharedHelper.getKey(getActivity(), "other_rider_firstname", "").equals("")) {
            firstNameEditText.setText(SharedHelper.getKey(getActivity(), "other_rider_firstname"));
        }

        if (!SharedHelper.getKey(getActivity(), "other_rider_lastname", "").equals("")) {
            lastNameEditText.setText(SharedHelper.getKey(getActivity(), "other_rider_lastname"));
        }

        // The stored value is a country name code. It becomes the picker's default and is then
        // applied with resetToDefaultCountry.
        if (!SharedHelper.getKey(getActivity(), "other_rider_mobile_code", "").equals("")) {
            final String mobile_code = SharedHelper.getKey(getActivity(), "other_rider_mobile_code");
            dialCode.setDefaultCountryUsingNameCode(mobile_code);
            dialCode.resetToDefaultCountry();
        }

        if (!SharedHelper.getKey(getActivity(), "other_rider_mobile", "").equals("")) {
            phoneNumberEditText.setText(SharedHelper.getKey(getActivity(), "other_rider_mobile"));
        }

        // A stored position of -1 means no document type was saved, and the spinner keeps its
        // first entry.
        if (SharedHelper.getIntKey(getActivity(), "other_rider_document_code_position") != -1) {
            final int document_type_code = SharedHelper.getIntKey(getActivity(), "other_rider_document_code_position");
            documentType.setSelection(document_type_code);
        }

        if (!SharedHelper.getKey(getActivity(), "other_rider_document_number", "").equals("")) {
            documentNumberEditText.setText(SharedHelper.getKey(getActivity(), "other_rider_document_number"));
        }

        // Validates with toasts turned on, then sends the legal validation. The entries are saved
        // before the reply arrives, because onSuccess(DataLegalValidation) goes on to
        // rideForSomeoneElse, which reads them from preferences. The phone and document number are
        // saved as typed but sent trimmed. On failure, onError hides the loading indicator.
        startServiceButton.setOnClickListener(v -> {
            if (validateFields(true)) {
                HashMap<String, Object> parameters = new HashMap<>();

                final String firstname = firstNameEditText.getText().toString().trim();
                final String lastname = lastNameEditText.getText().toString().trim();
                final String fullname = firstname + " " + lastname;
                final String document_code = documentType.getSelectedItem().toString();
                final int document_code_position = documentType.getSelectedItemPosition();

                parameters.put("first_name", firstname);
                parameters.put("last_name", lastname);
                parameters.put("document_type", document_code);
                parameters.put("document_number", documentNumberEditText.getText().toString().trim());
                // The selected country code is sent with its leading plus sign.
                parameters.put("country_code", String.valueOf(dialCode.getSelectedCountryCodeWithPlus()));
                parameters.put("mobile", phoneNumberEditText.getText().toString().trim());

                Integer coupon_id = SharedHelper.getIntKey(getContext(), "coupon_id");
                if (coupon_id != -1) {
                    parameters.put("promocode_id", coupon_id);
                }

                SharedHelper.putKey(getActivity(), "other_rider_name", fullname);
                SharedHelper.putKey(getActivity(), "other_rider_firstname", firstname);
                SharedHelper.putKey(getActivity(), "other_rider_lastname", lastname);
                SharedHelper.putKey(getActivity(), "other_rider_mobile_code", dialCode.getSelectedCountryNameCode());
                SharedHelper.putKey(getActivity(), "other_rider_mobile", phoneNumberEditText.getText().toString());
                SharedHelper.putKey(getActivity(), "other_rider_document_code", document_code);
                SharedHelper.putKey(getActivity(), "other_rider_document_code_position", document_code_position);
                SharedHelper.putKey(getActivity(), "other_rider_document_number", documentNumberEditText.getText().toString());
                showLoading();
                presenter.legalValidation(parameters);
            }
        });

        someoneElseDialog.show();
    }

    /**
     * Runs OfferServiceRideRunnable with this fragment on a new background thread, so its work
     * stays off the UI thread.
     */
    private void streamToUnionRide() {
        Runnable eth_contract_call = new OfferServiceRideRunnable(this);
        new Thread(eth_contract_call).start();
    }

    /**
     * Starts the wallet membership check after a ride is created. It runs only when a confirmed
     * seed phrase is stored, loads the wallet from it, and asks the server about membership. The
     * reply is handled by onSuccess(TeltetroData).
     */
    private void teltetroFlow() {
        final String seed = SharedHelper.getKey(getActivity(), "confirmed_wallet_seedphrase", "");
        final String pin = SharedHelper.getKey(getActivity(), "wallet_pin", "");

        if (!seed.isEmpty()) {
            cryptoWallet = CryptoWalletUtil.loadWalletFromMnemonic(seed);
            Log.e("CRYPTO WALLET", "CHECK IS MEMBER");
            teltetroRequest("isMember");
        }
    }

    private void teltetroRequest(String action) {
        // Nothing is sent until teltetroFlow has loaded a wallet from a stored seed phrase.
        if (cryptoWallet != null) {
            // The stored user_id is parsed with Integer.parseInt, so a missing or non-numeric
            // value throws here.
            final String address = cryptoWallet.getAddress();
            HashMap<String, Object> uid = new HashMap<>();
            uid.put("userId", Integer.parseInt(SharedHelper.getKey(getActivity(), "user_id")));
            HashMap<String, Object> parameters = new HashMap<>();
            parameters.put("eth_address", address);
            parameters.put("MAT_KEY", "MAT_KEY_PLACEHOLDER");
            parameters.put("action", action);
            parameters.put("authUser", uid);
            presenter.teltetroCakes(parameters);
        }
    }

    /**
     * Checks the four fields in a fixed order: first name, last name, phone and document number. A
     * true result from CommonValidation.Validation counts as invalid, and the first failure
     * returns false, so at most one toast is shown per call.
     */
    private boolean validateFields(boolean show_messages) {
        if (CommonValidation.Validation(firstNameEditText.getText().toString()))
        {
            if (show_messages)
                Toast.makeText(getActivity(), getString(R.string.invalid_first_name), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (CommonValidation.Validation(lastNameEditText.getText().toString()))
        {
            if (show_messages)
                Toast.makeText(getActivity(), getString(R.string.invalid_last_name), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (CommonValidation.Validation(phoneNumberEditText.getText().toString().trim()))
        {
            if (show_messages)
                Toast.makeText(getActivity(), getString(R.string.invalid_mobile), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (CommonValidation.Validation(documentNumberEditText.getText().toString().trim()))
        {
            if (show_messages)
                Toast.makeText(getActivity(), getString(R.string.invalid_document_number), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Asks the HERE routing engine for a car route and draws its first route on MainActivity. A
     * new engine is made on every call. The callback runs after this method returns, so it checks
     * getContext before drawing, and it logs success or failure either way. If the engine cannot
     * be created, a RuntimeException carrying the error name is thrown.
     */
    public void getHereRoute(LatLng s, LatLng d) {
        RoutingEngine routingEngine;
        try {
            routingEngine = new RoutingEngine();
            final GeoCoordinates startGeoCoordinates = new GeoCoordinates(s.latitude, s.longitude);
            final GeoCoordinates destinationGeoCoordinates = new GeoCoordinates(d.latitude, d.longitude);
            final Waypoint puntoA = new Waypoint(startGeoCoordinates);
            final Waypoint puntoB = new Waypoint(destinationGeoCoordinates);
            final List<Waypoint> waypoints = new ArrayList<>(Arrays.asList(puntoA, puntoB));
            final CarOptions carOptions = new CarOptions();

            routingEngine.calculateRoute(waypoints, carOptions, (routingError, route) -> {
                if (routingError == null) {
                    List<GeoCoordinates> geometry = route.get(0).getPolyline();
                    ArrayList<LatLng> geoPoints = new ArrayList<>();

                    for (GeoCoordinates polylineCoord: geometry) {
                        geoPoints.add(new LatLng(polylineCoord.latitude, polylineCoord.longitude));
                    }
                    // The cast requires this fragment to be hosted by MainActivity. The route's
                    // polyline points are converted one by one into LatLng values before drawing.
                    if (getContext() != null) ((MainActivity) getContext()).drawRouteWithPolyline(geoPoints);
                    logFirebaseMapEvent("api_here_directions", true);
                } else {
                    logFirebaseMapEvent("api_here_directions", false);
                }
            });
        } catch (InstantiationErrorException e) {
            throw new RuntimeException("Initialization of RoutingEngine failed: " + e.error.name());
        }
    }
    /**
     * Each request code has its own independent check. Code 12 is the payment screen, 30 is
     * document validation, 918 and 302 are the origin screens, 915 is the tutorial and 55 is the
     * other-rider flow. Apart from code 55, a result other than RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result must carry payment_mode, because it is compared with "CARD" without a null
        // check. The payment views are then refreshed through BaseActivity.initPayment.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            BaseActivity.RIDE_REQUEST.put("payment_mode", data.getStringExtra("payment_mode"));
            if (data.getStringExtra("payment_mode").equals("CARD")) {
                BaseActivity.RIDE_REQUEST.put("card_id", data.getStringExtra("card_id"));
                BaseActivity.RIDE_REQUEST.put("card_last_four", data.getStringExtra("card_last_four"));
            }

            ((BaseActivity) Objects.requireNonNull(getContext())).initPayment(paymentType, paymentImageview);
        }

        if (requestCode == 30 && resultCode == Activity.RESULT_OK) {
            boolean user_verified = data.getBooleanExtra("user_verified", false);
            boolean user_not_found = data.getBooleanExtra("not_found", false);
            boolean mismatch_name = data.getBooleanExtra("mismatch", false);
            boolean duplicated_email = data.getBooleanExtra("duplicated", false);
            boolean contact_mat = data.getBooleanExtra("contact_mat", false);
            SharedHelper.putKey(getActivity(), "user_verified", true);

            // The first true flag wins, in this order: verified, name mismatch, contact needed,
            // duplicate account, not found. When no flag is set, a generic ID problem is shown.
            if (user_verified)
            {
                checkIfUserHasProfileImage();
            } else if (mismatch_name) {
                alertValidationError(getString(R.string.review_your_data), getString(R.string.write_your_name_and_id_number_complete), R.raw.review_your_data);
            } else if (contact_mat) {
                alertValidationError(getString(R.string.problems_with_your_id), getString(R.string.we_found_a_problem_please_contact_us), R.raw.id_problems);
            } else if (duplicated_email) {
                alertValidationError(getString(R.string.problems_with_your_id), getString(R.string.is_this_the_second_time_you_register_a_mat_account), R.raw.id_problems);
            } else if (user_not_found) {
                alertValidationError(getString(R.string.id_not_found), getString(R.string.id_not_found_please_contact_us), R.raw.id_not_found);
            } else {
                alertValidationError(getString(R.string.problems_with_your_id), getString(R.string.we_found_a_problem_please_contact_us), R.raw.id_problems);
            }
        }

        // After the origin is confirmed, the rider question is asked and the main screen refreshes
        // its origin. This happens before any ride request is built.
        if (requestCode == 918 && resultCode == Activity.RESULT_OK) {
            whoDialog();
            ((MainActivity) Objects.requireNonNull(getActivity())).updateUISrc();
        }

        if (requestCode == 302 && resultCode == Activity.RESULT_OK) {
            whoDialog();
            ((MainActivity) Objects.requireNonNull(getActivity())).updateUISrc();
        }

        if (requestCode == 915 && resultCode == Activity.RESULT_OK) {
            goToSelectOrigin();
        }

        // A successful result books for the other rider. Any other result for code 55 shows the
        // rider question again.
        if (requestCode == 55 && resultCode == Activity.RESULT_OK) {
            rideForSomeoneElse();
        } else if (requestCode == 55) {
            whoDialog();
        }
    }

    /**
     * Reports every HTTP failure to Crashlytics with the screen and the request URL, then picks a
     * reaction from the status code and the JSON "message" field. Errors that are not
     * HttpException only hide the loading indicator.
     */
    @Override
    public void onError(Throwable e) {
        hideLoading();
        if (e instanceof HttpException) {
            FirebaseCrashlytics.getInstance().setCustomKey("screen", "OfferServiceFragment");
            FirebaseCrashlytics.getInstance().setCustomKey("url", ((HttpException) e).response().raw().request().url().url().toString());
            FirebaseCrashlytics.getInstance().recordException(e);
            Response<?> error = ((HttpException) e).response();
            int code = ((HttpException) e).code();
            // A 403 opens the blocked screen, and finishAffinity closes every activity in this
            // task. The early return skips the rest of the handling.
            if (code == 403) {
                startActivity(new Intent(activity(), BlockedActivity.class));
                if (getActivity() != null) {
                    getActivity().finishAffinity();
                }
                return;
            }
            // A 412 always means the entered name does not match. The body is not read in this
            // case.
            if (code == 412) {
                alertError(getString(R.string.write_your_name_exactly_the_same), R.drawable.ic_exclamation_box);
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(error.errorBody().string());
                    if (jsonObject.has("message")) {
                        if (code == 403 && jsonObject.optString("message").equals("authentication_failed")) {
                            startActivity(new Intent(activity(), BlockedActivity.class));
                            if (getActivity() != null) {
                                getActivity().finishAffinity();
                            }
                        }
                        else if (code == 422) {
                            if (jsonObject.optString("message").equals("no_drivers_found")) {
                                noAmbassadorsDialog();
                            } else {
                                alertError(getString(R.string.service_not_available_in_this_moment), R.drawable.ic_exclamation_box);
                            }
                        }
                        else if (jsonObject.optString("message").equals("invalid_email")) {
                            alertError(getString(R.string.invalid_email), R.drawable.ic_envelope_box);
                        } else if (jsonObject.optString("message").equals("invalid_phone_number")) {
                            alertError(getString(R.string.invalid_mobile), R.drawable.ic_phone_err_box);
                        } else if (code == 500 && jsonObject.optString("message").equals("Service is not available at this location.")) {
                            alertError(getString(R.string.destiny_off_limits), R.drawable.ic_exclamation_box);
                            Intent outOfRage = new Intent("INTENT_FILTERcom.ixtavel.user");
                            outOfRage.putExtra("removeDAddress", true);
                            if (activity() != null) {
                                activity().sendBroadcast(outOfRage);
                            }
                        } else if (code == 500 && jsonObject.optString("message").equals("service_not_available_at_your_location")) {
                            alertError(getString(R.string.out_of_range), R.drawable.ic_exclamation_box);
                        } else {
                            Toast.makeText(activity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity(), jsonObject.toString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception) {
                    Log.e("Error", String.valueOf(exception.getMessage()));
                    Toast.makeText(activity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Each time the screen resumes, it asks for the first added coupon sorted by priority, with
     * its promocode included. It then makes the host container transparent and refreshes the
     * payment views. Both casts require the host to be MainActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("is_status", "added");
        parameters.put("findOne", 1);
        parameters.put("sortBy", "priority:ASC");
        parameters.put("with[]", "Promocode");
        presenter.currentCoupon(parameters);
        ((MainActivity) Objects.requireNonNull(getContext())).setContainerTransparent();
        ((BaseActivity) Objects.requireNonNull(getContext())).initPayment(paymentType, paymentImageview);
    }

    /**
     * Detaching here means later presenter replies are no longer delivered to this fragment's
     * callbacks.
     */
    @Override
    public void onDestroy() {
        // Requests still in flight are dropped, so their replies never reach this fragment.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onSuccess(DataCouponUsage dataCouponUsage) {

    }

    /**
     * Reached after the other rider's details pass validation. It hides the loading indicator,
     * closes the form if it is open, and sends the ride with the details saved at submit time.
     */
    @Override
    public void onSuccess(DataLegalValidation dataDataLegal) {
        hideLoading();
        if (someoneElseDialog != null) {
            someoneElseDialog.dismiss();
        }
        rideForSomeoneElse();
    }

    @Override
    public void onSuccess(RateCardResponse rateCardResponse) {

    }

    @OnClick({R.id.estimated_layout, R.id.payment_type, R.id.coupon, R.id.start_service})
    public void onViewClicked(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId()) {
            case R.id.change_type:
                startActivityForResult(new Intent(getActivity(), PaymentActivity.class), 12);
                break;
            case R.id.estimated_layout:
                showEstimatedDialog();
                break;
            // The selected service is passed to the next fragment through the static
            // PaymentFragment.SERVICE, set just before the switch. The coupon branch does the same
            // with CouponFragment.SERVICE.
            case R.id.payment_type:
                Bundle bundle = new Bundle();
                Fragment fragment = new PaymentFragment();
                fragment.setArguments(bundle);
                PaymentFragment.SERVICE = adapter.getSelectedService();
                ((MainActivity) Objects.requireNonNull(getActivity())).changeFragment(fragment);
                break;
            case R.id.coupon:
                bundle = new Bundle();
                fragment = new CouponFragment();
                fragment.setArguments(bundle);
                CouponFragment.SERVICE = adapter.getSelectedService();
                Bundle params = new Bundle();
                // The from_trip flag lets the check_coupons event be told apart from coupon views
                // opened from other screens.
                params.putBoolean("from_trip", true);
                mFirebaseAnalytics.logEvent("check_coupons", params);
                ((MainActivity) Objects.requireNonNull(getActivity())).changeFragment(fragment);
                break;
            // Starts booking only for a selected service with status 1. It saves the distance, the
            // three filter lists and the ride type into RIDE_REQUEST, which rideForMe and
            // rideForSomeoneElse read later. No selection does nothing, and any other status shows
            // a toast.
            case R.id.start_service:
                final DataServiceObj data = this.adapter.getSelectedService();
                if (data != null) {
                    if (data.getStatus() == 1){
                        if (getActivity() != null) {
                            BaseActivity.RIDE_REQUEST.put("distance", data.getDistance());
                            BaseActivity.RIDE_REQUEST.put("basic_filters", data.getBasicFilters());
                            BaseActivity.RIDE_REQUEST.put("xl_filters", data.getXlFilters());
                            BaseActivity.RIDE_REQUEST.put("taxi_filters", data.getTaxiBasicFilters());

                            // The "mat_offer" provider makes the ride a "fare_offer". This is what
                            // checkIfGoToOfferTutorial tests before showing the tutorial.
                            if (data.getProviderName().equalsIgnoreCase("mat_offer")) {
                                BaseActivity.RIDE_REQUEST.put("type", "fare_offer");
                            } else {
                                BaseActivity.RIDE_REQUEST.put("type", "normal");
                            }
                            // is_taxi is saved here and decides later which filter list the ride
                            // request sends.
                            boolean is_taxi = data.getProviderName().equalsIgnoreCase("taxi_basic");
                            SharedHelper.putKey(getActivity(), "service_type", data.getId());
                            SharedHelper.putKey(getActivity(), "service_required", "normal");
                            SharedHelper.putKey(getActivity(), "distance", String.format(Locale.getDefault(), "%d", data.getDistance()));
                            SharedHelper.putKey(getActivity(), "is_taxi", is_taxi);
                            // A cached ACTIVE document skips the document fetch. Otherwise the
                            // loading indicator is shown and onSuccess(DataDocument) continues the
                            // flow.
                            boolean active_doc = SharedHelper.getBoolKey(getActivity(), "active_current_doc_status", false);
                            if (active_doc) {
                                checkIfUserHasProfileImage();
                            } else {
                                showLoading();
                                presenter.getDocuments();
                            }
                        }

                    } else {
                        Toast.makeText(getContext(), R.string.service_not_available, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the ride request with for_other_rider set to 1. It copies the other rider's saved
     * name, mobile and document into both RIDE_REQUEST and the parameters. Apart from those fields
     * and service_required "normal", the payload follows the same rules as rideForMe. Missing
     * saved values are sent as empty strings.
     */
    public void rideForSomeoneElse() {
        SharedHelper.putKey(getActivity(), "for_other_rider", 1);
        BaseActivity.RIDE_REQUEST.put("for_other_rider", 1);
        BaseActivity.RIDE_REQUEST.put("other_rider_name", SharedHelper.getKey(getContext(), "other_rider_name", ""));
        BaseActivity.RIDE_REQUEST.put("other_rider_mobile", SharedHelper.getKey(getContext(), "other_rider_mobile", ""));
        BaseActivity.RIDE_REQUEST.put("other_rider_document_code", SharedHelper.getKey(getContext(), "other_rider_document_code", ""));
        BaseActivity.RIDE_REQUEST.put("other_rider_document_number", SharedHelper.getKey(getContext(), "other_rider_document_number", ""));
        final HashMap<String, Object> parameters = new HashMap<>();
        final HashMap<String, Object> offer = new HashMap<>();
        parameters.put("service_required", "normal");
        parameters.put("service_type_id", BaseActivity.RIDE_REQUEST.get("service_type"));

        if (commentsTextview.getText() != null && !commentsTextview.getText().toString().isEmpty()) {
            offer.put("message", commentsTextview.getText().toString());
        }

        offer.put("amount", String.valueOf(BaseActivity.RIDE_REQUEST.get("offer_amount")));
        parameters.put("offer", offer);
        String def_type = SharedHelper.getKey(getContext(), "default_payment_type", "CASH");

        if ("CARD".equalsIgnoreCase(def_type)) {
            parameters.put("card_id", SharedHelper.getIntKey(getContext(), "default_card_id"));
            parameters.put("card_last_four", SharedHelper.getKey(getContext(), "default_card_last_four"));
        }
        parameters.put("payment_mode", def_type);
        parameters.put("d_longitude", String.valueOf(BaseActivity.RIDE_REQUEST.get("d_longitude")));
        parameters.put("d_latitude", String.valueOf(BaseActivity.RIDE_REQUEST.get("d_latitude")));
        parameters.put("s_longitude", String.valueOf(BaseActivity.RIDE_REQUEST.get("s_longitude")));
        parameters.put("s_latitude", String.valueOf(BaseActivity.RIDE_REQUEST.get("s_latitude")));
        parameters.put("type", String.valueOf(BaseActivity.RIDE_REQUEST.get("type")));

        final ArrayList<String> basic_filters = (ArrayList) BaseActivity.RIDE_REQUEST.get("basic_filters");
        final ArrayList<String> xl_filters = (ArrayList) BaseActivity.RIDE_REQUEST.get("xl_filters");
        final ArrayList<String> taxi_filters = (ArrayList) BaseActivity.RIDE_REQUEST.get("taxi_filters");

        // The filter choice is the same as in rideForMe: is_taxi takes precedence, then the
        // checked category button decides between the basic and XL lists.
        if (basicRadioButton.isChecked() && basic_filters != null && !SharedHelper.getBoolKey(getActivity(), "is_taxi", false)) {
            parameters.put("service_type_ids", basic_filters);
        } else if (! basicRadioButton.isChecked() && xl_filters != null && !SharedHelper.getBoolKey(getActivity(), "is_taxi", false)) {
            parameters.put("service_type_ids", xl_filters);
        } else if (taxi_filters != null && SharedHelper.getBoolKey(getActivity(), "is_taxi", false)) {
            parameters.put("service_type_ids", taxi_filters);
        }

        parameters.put("for_other_rider", 1);
        parameters.put("other_rider_name", SharedHelper.getKey(getContext(), "other_rider_name", ""));
        parameters.put("other_rider_mobile", SharedHelper.getKey(getContext(), "other_rider_mobile", ""));
        parameters.put("other_rider_document_code", SharedHelper.getKey(getContext(), "other_rider_document_code", ""));
        parameters.put("other_rider_document_number", SharedHelper.getKey(getContext(), "other_rider_document_number", ""));

        // As in rideForMe, a coupon id of -1 leaves promocode_id out.
        Integer coupon_id = SharedHelper.getIntKey(getContext(), "coupon_id");
        if (coupon_id != -1) {
            parameters.put("promocode_id", coupon_id);
        }

        if (BaseActivity.RIDE_REQUEST.get("s_address_geo_fencing_id") != null && BaseActivity.RIDE_REQUEST.get("s_address_geo_fencing_point_id") != null) {
            parameters.put("s_address_geo_fencing_id", BaseActivity.RIDE_REQUEST.get("s_address_geo_fencing_id"));
            parameters.put("s_address_geo_fencing_point_id", BaseActivity.RIDE_REQUEST.get("s_address_geo_fencing_point_id"));
        }
        // The same String and Double casts apply as in rideForMe, so the types stored in
        // RIDE_REQUEST must match.
        SharedHelper.putKey(activity(), "s_address", (String) BaseActivity.RIDE_REQUEST.get("s_address"));
        SharedHelper.putKey(activity(), "d_address", (String) BaseActivity.RIDE_REQUEST.get("d_address"));
        SharedHelper.putKey(activity(), "s_latitude", (Double) BaseActivity.RIDE_REQUEST.get("s_latitude"));
        SharedHelper.putKey(activity(), "s_longitude", (Double) BaseActivity.RIDE_REQUEST.get("s_longitude"));
        SharedHelper.putKey(activity(), "d_latitude", (Double) BaseActivity.RIDE_REQUEST.get("d_latitude"));
        SharedHelper.putKey(activity(), "d_longitude", (Double) BaseActivity.RIDE_REQUEST.get("d_longitude"));
        parameters.put("client_app_version", 149);
        presenter.rideNow(parameters);
    }

    /**
     * Called by the adapter when a service is picked. A taxi_basic service skips the fare panel
     * and only records its id as service_type. Every other service reloads the offer info. The
     * offer slider panel is shown only for "mat_offer", and the category row only when the service
     * has options.
     */
    @Override
    public void serviceTypeChanged(DataServiceObj serviceObj) {
        if (serviceObj != null && !serviceObj.getProviderName().equalsIgnoreCase("taxi_basic")) {
            loadCarOfferInfo(serviceObj);
        } else {
            BaseActivity.RIDE_REQUEST.put("service_type", serviceObj.getId());
        }

        if (serviceObj.getProviderName().equalsIgnoreCase("mat_offer")) {
            linearLayoutOffer.setVisibility(View.VISIBLE);
            estimatedLayout.setPadding(0,0,0,0);
        } else {
            linearLayoutOffer.setVisibility(View.GONE);
            // Without the offer panel, 10 dp of top and bottom padding, converted to pixels, keeps
            // the estimate row spaced.
            estimatedLayout.setPadding(0, Utilities.dpToPx(10, getContext()), 0, Utilities.dpToPx(10, getContext()));
        }

        if (serviceObj.getOptions() != null) {
            linearLayoutCategory.setVisibility(View.VISIBLE);
        } else {
            linearLayoutCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Asks who the ride is for. "For me" closes the dialog and sends the request at once. "For
     * someone else" is handled by OfferServiceGuestsClickListener with this fragment and the
     * dialog.
     */
    public void whoDialog() {
        final WhoRidesDialog whoRidesDialog = new WhoRidesDialog(getActivity());
        whoRidesDialog.show();

        Button for_me_button = whoRidesDialog.findViewById(R.id.for_me_button);
        Button for_someone_button = whoRidesDialog.findViewById(R.id.for_someoneelse_button);

        for_me_button.setOnClickListener(v -> {
            whoRidesDialog.dismiss();
            rideForMe();
        });

        for_someone_button.setOnClickListener(new OfferServiceGuestsClickListener(this, whoRidesDialog));
    }

    /**
     * Only the first document is checked. Its id, code and unique id are saved. ASSESSING,
     * NEEDS_MANUAL_VERIFICATION and ACTIVE let the flow continue, but only ACTIVE is cached, so
     * only then do later taps skip the fetch. Any other status, or an empty list, opens document
     * validation under request code 30. A reply with null data only hides the loading indicator.
     */
    @Override
    public void onSuccess(@NonNull DataDocument data) {
        hideLoading();
        if (data.getData() != null) {
            final List<DataDocumentObj> documents = data.getData();
            if (documents != null && documents.size() > 0) {
                final DataDocumentObj document = documents.get(0);
                final String status = document.getStatus();

                SharedHelper.putKey(getActivity(), "current_doc_id", document.getId());
                SharedHelper.putKey(getActivity(), "document_type", document.getDocumentCode());
                SharedHelper.putKey(getActivity(), "document_code", document.getUniqueId());

                final boolean showScreen = status.equalsIgnoreCase("ASSESSING") || status.equalsIgnoreCase("NEEDS_MANUAL_VERIFICATION") || status.equalsIgnoreCase("ACTIVE");

                if (showScreen) {
                    boolean active_doc = status.equalsIgnoreCase("ACTIVE");
                    SharedHelper.putKey(getActivity(), "active_current_doc_status", active_doc );
                    checkIfUserHasProfileImage();
                } else {
                    startActivityForResult(new Intent(getActivity(), DocumentValidationActivity.class), 30);
                }
            } else {
                startActivityForResult(new Intent(getActivity(), DocumentValidationActivity.class), 30);
            }
        }
    }

    /**
     * Services are filtered on a copy because removing from new_services while looping over it
     * would throw ConcurrentModificationException. Estimates are requested even when no service is
     * left and the error layout is shown.
     */
    @Override
    public void onSuccess(@NonNull DataService data) {
        if (data.getData() != null) {
            List<DataServiceObj> new_services = data.getData();
            List<DataServiceObj> filtered_services = new ArrayList<>(new_services);

            for (DataServiceObj service : new_services) {
                if (service.getStatus() == 0) {
                    filtered_services.remove(service);
                }
            }

            services.clear();
            services.addAll(filtered_services);

            if (services.isEmpty()) {
                errorLayout.setVisibility(View.VISIBLE);
            } else {
                errorLayout.setVisibility(View.GONE);
            }

            presenter.estimateFare(BaseActivity.RIDE_REQUEST);
        }
    }

    /**
     * Merges the fare estimates into the adapter's services by an exact, case-sensitive provider
     * name match. If several estimates share a name, the last one wins. The distance is rounded to
     * a whole number, and the route key is replaced only when the reply has one. The selected
     * service's panel is then refreshed.
     */
    @Override
    public void onSuccess(DataEstimateFare data) {
        // This local list hides the services field. It holds whatever adapter.getServices returns.
        List<DataServiceObj> services = adapter.getServices();
        if (data.getData() != null && data.getData().getEstimates() != null) {
            List<DataEstimateFareObj> new_services = data.getData().getEstimates();
            for (DataServiceObj serviceObj : services) {
                for (DataEstimateFareObj new_dataServiceObj : new_services) {
                    if (serviceObj.getProviderName().equals(new_dataServiceObj.getProviderName())) {
                        serviceObj.setEstimated_fare(new_dataServiceObj.getEstimated_fare());
                        serviceObj.setTime(new_dataServiceObj.getEstimated_time());
                        serviceObj.setDistance(Math.round(new_dataServiceObj.getEstimated_distance().doubleValue()));
                        serviceObj.setAirportFare(new_dataServiceObj.getAirportFare());
                        serviceObj.setNightFare(new_dataServiceObj.getNightFare());
                        serviceObj.setNightFare(new_dataServiceObj.getNightFare());
                        serviceObj.setEstimatedMinimum(new_dataServiceObj.getEstimatedMinimum());
                        serviceObj.setEstimatedMaximum(new_dataServiceObj.getEstimatedMaximum());
                        serviceObj.setOptions(new_dataServiceObj.getOptions());
                        if (data.getData().getRouteKey() != null) {
                            serviceObj.setRouteKey(data.getData().getRouteKey());
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();

            if (adapter.getSelectedService() != null) {
                loadCarOfferInfo(adapter.getSelectedService());
            }
        }
    }

    /**
     * Handles a created ride. It logs an ask_ride event, and an extra ask_ride_again event when
     * retrying_attempt is set. It then starts the wallet check, saves ride_id and sends the host
     * broadcast, which carries no extras.
     */
    @Override
    public void onSuccess(DataRide2 dataRide) {
        if (dataRide != null) {
            DataRideObj2 data = dataRide.getData();
            if (data != null) {
                final Bundle params = new Bundle();
                params.putInt("item_id", data.getId());
                params.putString("type", data.getType());
                params.putString("origin", (String) BaseActivity.RIDE_REQUEST.get("s_address"));
                params.putString("destiny", (String) BaseActivity.RIDE_REQUEST.get("d_address"));
                params.putBoolean("coupon", SharedHelper.getBoolKey(getActivity(), "got_coupon", false));
                params.putBoolean("for_me", ! SharedHelper.getBoolKey(getActivity(), "for_other_rider", false));

                final DataServiceObj service = adapter.getSelectedService();
                if ( service!= null && service.getStatus() == 1) {
                    final String service_name = service.getName();
                    params.putString("service_type", service_name);
                    boolean trying_again = SharedHelper.getBoolKey(getActivity(), "retrying_attempt", false);
                    final String last_service_required_again = SharedHelper.getKey(getActivity(), "current_selected_service", "");
                    // same_service compares against the value saved on the previous request. It
                    // must be read before current_selected_service is overwritten below.
                    boolean same_last_service = last_service_required_again.equals(service_name);

                    // Each non-empty list overwrites the "filters" entry, so the taxi filters win
                    // over the basic ones, and the basic over the XL ones.
                    if (service.getXlFilters() != null && !service.getXlFilters().isEmpty()) {
                        params.putString("filters", service.getXlFilters().toString());
                    }

                    if (service.getBasicFilters() != null && !service.getBasicFilters().isEmpty()) {
                        params.putString("filters", service.getBasicFilters().toString());
                    }

                    if (service.getTaxiBasicFilters() != null && !service.getTaxiBasicFilters().isEmpty()) {
                        params.putString("filters", service.getTaxiBasicFilters().toString());
                    }

                    params.putBoolean("again", trying_again);
                    params.putBoolean("same_service", same_last_service);
                    SharedHelper.putKey(getActivity(), "current_selected_service", service_name);

                    if (trying_again) {
                        final Bundle param = new Bundle();
                        param.putInt("item_id", data.getId());
                        param.putString("service_type", service_name);
                        param.putBoolean("same_service", same_last_service);
                        mFirebaseAnalytics.logEvent("ask_ride_again", param);
                    }
                }
                mFirebaseAnalytics.logEvent("ask_ride", params);

                teltetroFlow();

                SharedHelper.putKey(activity(), "ride_id", data.getId());
                final Intent goToOffersFragment = new Intent("INTENT_FILTERcom.ixtavel.user");
                if (activity() != null) {
                    activity().sendBroadcast(goToOffersFragment);
                }
            }
        }
    }

    /**
     * A member reply, or any reply with a "to" value, starts the background stream. Otherwise a
     * "join" request is sent, and its reply comes back to this method and goes through the same
     * test.
     */
    @Override
    public void onSuccess(TeltetroData teltetroData) {
        if ((teltetroData.getMember() != null && teltetroData.getMember()) || teltetroData.getTo() != null) {
            Log.e("CRYPTO WALLET", "STREAM TO UNION");
            streamToUnionRide();
        } else {
            Log.e("CRYPTO WALLET", "JOIN");
            teltetroRequest("join");
        }
    }


}
