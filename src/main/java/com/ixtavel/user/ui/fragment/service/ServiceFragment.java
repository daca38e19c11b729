/*
 * Shows the ride-service picker and carries a ride request from choosing a service to sending it.
 * Opening the screen loads services, then fare estimates and the latest coupon, through the
 * presenter; the results land in the onSuccess overloads, and failures land in onError. Tapping
 * start runs a chain of checks: document status, profile picture, verification flag and geofence.
 * That chain ends in an origin or mall screen, whose OK result opens the who-rides dialog. From
 * there the request is sent for the user, or for another rider after a legal check. Ride details
 * pass between steps through the static BaseActivity.RIDE_REQUEST map and SharedHelper keys, which
 * several methods write and later read in turn.
 */
package com.ixtavel.user.ui.fragment.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.service.listeners.ServiceAlertDismissListener;
import app.service.listeners.ServiceAlertCancelListener;
import app.service.listeners.ServiceAlertCancelOnClickListener;
import app.service.listeners.ServiceAlertDismissOnClickListener;
import app.service.listeners.ServiceRemoveAddressDismissListener;
import app.service.listeners.ServiceAlertDismissButtonListener;
import app.service.listeners.ServiceAlertDismissTapListener;
import app.service.listeners.MapLinkClickListener;
import app.service.listeners.WhatsAppClickListener;
import app.service.listeners.ServiceGuestsClickListener;
import app.service.listeners.OfferServiceAlertCancelListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.base.BaseFragment;
import com.ixtavel.user.common.CommonValidation;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.Coupon2;
import com.ixtavel.user.data.network.model.DataCouponUsage;
import com.ixtavel.user.data.network.model.DataDocument;
import com.ixtavel.user.data.network.model.DataDocumentObj;
import com.ixtavel.user.data.network.model.DataEstimateFare;
import com.ixtavel.user.data.network.model.DataEstimateFareObj;
import com.ixtavel.user.data.network.model.DataLegalValidation;
import com.ixtavel.user.data.network.model.DataRide2;
import com.ixtavel.user.data.network.model.DataRideObj2;
import com.ixtavel.user.data.network.model.DataService;
import com.ixtavel.user.data.network.model.DataServiceObj;
import com.ixtavel.user.data.network.model.Promocode;
import com.ixtavel.user.data.network.model.RateCardResponse;
import com.ixtavel.user.data.network.model.TeltetroData;
import com.ixtavel.user.ui.activity.blocked.BlockedActivity;
import com.ixtavel.user.ui.activity.document_validation.DocumentValidationActivity;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.origin.MallActivity;
import com.ixtavel.user.ui.activity.origin.OriginActivity;
import com.ixtavel.user.ui.activity.outstation.OutstationBookingActivity;
import com.ixtavel.user.ui.activity.payment.PaymentActivity;
import com.ixtavel.user.ui.adapter.ServiceAdapter;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.maps.android.PolyUtil;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class ServiceFragment extends BaseFragment implements ServiceIView {
    /**
     * Presenter attached to this fragment in initView before any request is made. Every network
     * call in this class goes through it: services, estimateFare, currentCoupon, getDocuments,
     * legalValidation and rideNow. The ServiceIView methods implemented below receive the
     * outcomes.
     */
    private final ServicePresenter<ServiceFragment> presenter = new ServicePresenter<>();
    /**
     * Active services for the list. onSuccess(DataService) clears and refills it, keeping only
     * entries whose status is not 0. This list is what initView hands to the ServiceAdapter.
     */
    public List<DataServiceObj> services = new ArrayList<>();
    /**
     * Assigned by showUploadDialog when the user has no profile picture; null until then.
     */
    public Dialog uploadDialog = null;
    /**
     * Dismissed, when non-null, at the start of checkIfUserHasProfileImage before the next step is
     * shown.
     */
    public Dialog validationDialog = null;
    @BindView(R.id.select_service_layout)
    public LinearLayout selectServiceLayout;
    @BindView(R.id.service_rv)
    public RecyclerView serviceRv;
    @BindView(R.id.error_layout)
    public TextView errorLayout;
    @BindView(R.id.coupon)
    public TextView couponText;
    @BindView(R.id.capacity)
    public TextView capacity;
    @BindView(R.id.payment_type)
    public TextView paymentType;
    @BindView(R.id.payment_imageview)
    public ImageView paymentImageview;
    /**
     * Built in initView with the services list and the capacity label. Its getSelectedService
     * supplies the service used by the start, payment and coupon actions and by the ride
     * analytics.
     */
    public ServiceAdapter adapter;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * This dialog and the form views below are assigned only when someOneElseRidesDialog builds
     * the form. validateFields and setStartServiceButtonEnable dereference them, so neither may
     * run before that dialog exists.
     */
    private AlertDialog someoneElseDialog;
    private EditText firstNameEditText;
    private EditText lastNameEditText;
    private EditText phoneNumberEditText;
    private EditText documentNumberEditText;
    private CountryCodePicker dialCode;
    private Spinner documentType;
    private ImageButton backButton;
    private Button startServiceButton;
    /**
     * Time of the last accepted tap in onViewClicked, taken from SystemClock.elapsedRealtime.
     * Starting at 0, the first tap after boot time has passed is always accepted.
     */
    private long mLastClickTime = 0;
    public Unbinder unbinder;

    /**
     * Static entry used by the form's TextWatcher to re-evaluate the start button after each text
     * change. It requires the someone-else form views to be built.
     */
    public static void refreshStartButton(ServiceFragment serviceFragment) {
        serviceFragment.setStartServiceButtonEnable();
    }

    /**
     * Shows a custom error alert with the given message and icon. The button label and listeners
     * depend on which string resource the message equals, so callers pass getString results for
     * the special cases to match. Any other message keeps the layout's default label, with a
     * cancel listener on the review button and a dismiss listener on the back button.
     */
    private void alertError(String error, int drawableResource) {
        AlertDialog.Builder dialogError = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
        View errorPopupDesign = getLayoutInflater().inflate(R.layout.alert_register_dialog, null);
        dialogError.setView(errorPopupDesign);
        TextView alertTextView = errorPopupDesign.findViewById(R.id.alert_textview);
        AppCompatButton reviewButton = errorPopupDesign.findViewById(R.id.review_button);
        ImageButton backButton = errorPopupDesign.findViewById(R.id.back_button);
        ImageView alertImage = errorPopupDesign.findViewById(R.id.alert_image);
        alertImage.setImageDrawable(getResources().getDrawable(drawableResource));
        alertTextView.setText(error);

        // The alert is created and shown before the listeners are attached; the views come from
        // the inflated layout, so they are already reachable.
        final AlertDialog alert = dialogError.create();
        alert.show();

        // The destination-off-limits and not-available messages relabel the button as picking a
        // new destination, and the no-ambassadors message relabels it as retry. Only the label
        // changes here, not the listener.
        if (error.equals(getString(R.string.destiny_off_limits)) || error.equals(getString(R.string.service_not_available_in_this_moment))) {
            reviewButton.setText(getString(R.string.new_destination));
        } else if (error.equals(getString(R.string.no_ambassadors))) {
            reviewButton.setText(getString(R.string.retry));
        }

        reviewButton.setOnClickListener(new ServiceAlertCancelListener(alert));
        backButton.setOnClickListener(new ServiceAlertDismissButtonListener(alert));

        // Runs after the default listeners so that, for the out-of-range message, the coverage map
        // link and the dismiss listener replace them. Dismissing this alert in any way also runs
        // the address-removal listener with this fragment.
        if (error.equals(getString(R.string.out_of_range))) {
            reviewButton.setText(getString(R.string.coverage));
            backButton.setVisibility(View.VISIBLE);
            reviewButton.setOnClickListener(new MapLinkClickListener(this, alert));
            backButton.setOnClickListener(new ServiceAlertDismissListener(alert));
            alert.setOnDismissListener(new ServiceRemoveAddressDismissListener(this));
        }

    }

    /**
     * Shows a validation error with a title, a message and a Lottie animation taken from a raw
     * resource. onActivityResult picks these three from the flags returned by document validation.
     */
    private void alertValidationError(String titleError, String error, int lottieAnimation) {
        AlertDialog.Builder dialogError = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
        View errorPopupDesign = getLayoutInflater().inflate(R.layout.alert_validation_error_dialog, null);
        dialogError.setView(errorPopupDesign);
        TextView titleTextView = errorPopupDesign.findViewById(R.id.title_textview);
        TextView alertTextView = errorPopupDesign.findViewById(R.id.alert_textview);
        AppCompatButton reviewButton = errorPopupDesign.findViewById(R.id.review_button);
        ImageButton backButton = errorPopupDesign.findViewById(R.id.back_button);
        LottieAnimationView animationView = errorPopupDesign.findViewById(R.id.lottie_animation);
        animationView.setAnimation(lottieAnimation);
        titleTextView.setText(titleError);
        alertTextView.setText(error);
        final AlertDialog alert = dialogError.create();
        alert.show();
        reviewButton.setOnClickListener(new ServiceAlertCancelOnClickListener(alert));
        backButton.setOnClickListener(new ServiceAlertDismissTapListener(alert));
        // When the title matches problems_with_your_id, id_not_found or the second-account string,
        // the button becomes a contact button wired to WhatsAppClickListener. For example, the
        // duplicated case is titled problems_with_your_id and gets the contact button. The
        // mismatch case, titled review_your_data, keeps the cancel button.
        if ((titleError.equals(getString(R.string.problems_with_your_id))) || (titleError.equals(getString(R.string.id_not_found))) || (titleError.equals(getString(R.string.is_this_the_second_time_you_register_a_mat_account)))) {
            reviewButton.setText(getString(R.string.contact));
            reviewButton.setOnClickListener(new WhatsAppClickListener(this, alert));
        }
    }

    // Looks for a stored geofence polygon that contains the ride origin and remembers it
    private boolean checkIfOriginIsInGeolocation() {
        // The saved value is a JSON array of fences. Each fence's ranges field holds another JSON
        // array of lat/lng points, stored as a string. An empty or missing key skips parsing and
        // the method returns false.
        String preFencings = SharedHelper.getKey(getActivity(), "geo_fencings", "");
        if (!preFencings.isEmpty()) {
            try {
                final JSONArray geolocations = new JSONArray(preFencings);
                for (int m = 0; m < geolocations.length(); m++) {
                    final JSONObject geolocation = geolocations.getJSONObject(m);
                    // getString throws JSONException when a fence has no ranges field. That ends
                    // the whole scan in the catch and returns false, rather than moving on to the
                    // next fence.
                    String preRanges = geolocation.getString("ranges");
                    List<LatLng> ranges = new ArrayList<>();
                    if (preRanges != null) {
                        final JSONArray range_points = new JSONArray(preRanges);
                        for (int n = 0; n < range_points.length(); n++) {
                            final JSONObject rangePoint = range_points.getJSONObject(n);
                            // The direct casts require each coordinate to have been parsed by
                            // org.json as a double.
                            double lat1 = (double) rangePoint.get("lat");
                            double lng1 = (double) rangePoint.get("lng");
                            LatLng temp = new LatLng(lat1, lng1);
                            ranges.add(temp);
                        }
                        // Tests the ride origin from RIDE_REQUEST against this polygon with
                        // geodesic set to false, so edges are treated as rhumb lines rather than
                        // great-circle arcs. The first fence that contains the origin wins and is
                        // saved as current_geo_fencing.
                        boolean confirm = PolyUtil.containsLocation((double) BaseActivity.RIDE_REQUEST.get("s_latitude"), (double) BaseActivity.RIDE_REQUEST.get("s_longitude"), ranges, false);
                        if (confirm) {
                            SharedHelper.putKey(getActivity(), "current_geo_fencing", geolocation.toString());
                            return true;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Chooses the next booking step once the document is acceptable. A profile picture plus the
     * userVerified flag leads to the verified dialog. A picture alone leads straight to the mall
     * or origin screen, depending on the geofence. No picture leads to the upload dialog.
     */
    private void checkIfUserHasProfileImage() {
        if (getActivity() != null) {
            // user_picture_is_empty defaults to true, so a missing key counts as having no picture
            // and leads to the upload dialog.
            boolean userHasProfileImage = !(SharedHelper.getBoolKey(getActivity(), "user_picture_is_empty", true));
            boolean userVerified = SharedHelper.getBoolKey(getActivity(), "userVerified", false);
            if (validationDialog != null) {
                validationDialog.dismiss();
            }
            if (userHasProfileImage && userVerified) {
                showRideDialog();
            } else if (userHasProfileImage) {
                boolean isOriginInGeolocation = checkIfOriginIsInGeolocation();
                if (isOriginInGeolocation) {
                    goToMallActivity();
                } else {
                    goToConfirmOrigin();
                }
            } else {
                showUploadDialog();
            }
        }
    }

    /**
     * Opens the origin-confirmation screen with the current origin address and coordinates. Its OK
     * result under request 918 opens the who-rides dialog in onActivityResult.
     */
    private void goToConfirmOrigin() {
        Intent intent = new Intent(getActivity(), OriginActivity.class);
        intent.putExtra("origin_address", (String) BaseActivity.RIDE_REQUEST.get("s_address"));
        intent.putExtra("origin_latitude", (Double) BaseActivity.RIDE_REQUEST.get("s_latitude"));
        intent.putExtra("origin_longitude", (Double) BaseActivity.RIDE_REQUEST.get("s_longitude"));
        startActivityForResult(intent, 918);
    }

    /**
     * Used when the origin lies inside a stored geofence. Request 302 leads to the same who-rides
     * step as request 918.
     */
    private void goToMallActivity() {
        Intent intent = new Intent(getActivity(), MallActivity.class);
        intent.putExtra("origin_address", (String) BaseActivity.RIDE_REQUEST.get("s_address"));
        intent.putExtra("origin_latitude", (Double) BaseActivity.RIDE_REQUEST.get("s_latitude"));
        intent.putExtra("origin_longitude", (Double) BaseActivity.RIDE_REQUEST.get("s_longitude"));
        startActivityForResult(intent, 302);
    }

    /**
     * Its (DialogInterface, int) parameters match DialogInterface.OnClickListener, so it can serve
     * as a method reference on an alert button. Both arguments are ignored.
     */
    private void openOutstationBooking(DialogInterface dialog, int id) {
        Intent intent = new Intent(activity(), OutstationBookingActivity.class);
        startActivity(intent);
    }

    /**
     * Has the same listener-shaped signature and cancels whichever dialog it is given.
     */
    private static void cancelPopup(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * Shown by onError for a 422 response whose message is no_drivers_found. The retry button is
     * wired to OfferServiceAlertCancelListener.
     */
    private void noAmbassadorsDialog() {
        AlertDialog.Builder dialogError = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
        View errorPopupDesign = getLayoutInflater().inflate(R.layout.dialog_no_trip, null);
        dialogError.setView(errorPopupDesign);
        final AlertDialog alert = dialogError.create();
        alert.show();
        AppCompatButton retryButton = errorPopupDesign.findViewById(R.id.retry_button);
        retryButton.setOnClickListener(new OfferServiceAlertCancelListener(alert));
    }

    /**
     * Sends the ride request for the signed-in user; it is reached from the who-rides dialog's
     * for-me button. The presenter's answer arrives in onSuccess(DataRide2) or onError.
     */
    private void rideForMe() {
        if (getActivity() != null) {
            // Setting 0 in both the shared map and preferences overrides any earlier someone-else
            // choice, which rideForSomeoneElse records as 1.
            BaseActivity.RIDE_REQUEST.put("for_other_rider", 0);
            SharedHelper.putKey(getActivity(), "for_other_rider", 0);
            HashMap<String, Object> request = new HashMap<>();
            request.put("service_required", "normal");
            request.put("service_type_id", BaseActivity.RIDE_REQUEST.get("service_type"));
            // Payment mode comes from the saved default and falls back to CASH when none is saved.
            // Only a CARD default, in any letter case, adds card_id and card_last_four to the
            // request.
            String paymentType = SharedHelper.getKey(getContext(), "default_payment_type", "CASH");
            if ("CARD".equalsIgnoreCase(paymentType)) {
                request.put("card_id", SharedHelper.getIntKey(getContext(), "default_card_id"));
                request.put("card_last_four", SharedHelper.getKey(getContext(), "default_card_last_four"));
            }
            request.put("payment_mode", paymentType);
            // Coordinates are sent as strings through String.valueOf, so a missing map entry would
            // be sent as the text null.
            request.put("d_longitude", String.valueOf(BaseActivity.RIDE_REQUEST.get("d_longitude")));
            request.put("d_latitude", String.valueOf(BaseActivity.RIDE_REQUEST.get("d_latitude")));
            request.put("s_longitude", String.valueOf(BaseActivity.RIDE_REQUEST.get("s_longitude")));
            request.put("s_latitude", String.valueOf(BaseActivity.RIDE_REQUEST.get("s_latitude")));
            // A stored coupon_id of -1 means no coupon; any other value is sent as promocode_id.
            // onSuccess(DataCouponUsage) is what saves it.
            if (SharedHelper.getIntKey(getContext(), "coupon_id") != -1)
                request.put("promocode_id", SharedHelper.getIntKey(getContext(), "coupon_id"));
            // Addresses and coordinates are persisted before the call. The casts require
            // RIDE_REQUEST to hold a String address and Double coordinates.
            SharedHelper.putKey(activity(), "d_address", (String) BaseActivity.RIDE_REQUEST.get("d_address"));
            SharedHelper.putKey(activity(), "s_latitude", (Double) BaseActivity.RIDE_REQUEST.get("s_latitude"));
            SharedHelper.putKey(activity(), "s_longitude", (Double) BaseActivity.RIDE_REQUEST.get("s_longitude"));
            SharedHelper.putKey(activity(), "d_latitude", (Double) BaseActivity.RIDE_REQUEST.get("d_latitude"));
            SharedHelper.putKey(activity(), "d_longitude", (Double) BaseActivity.RIDE_REQUEST.get("d_longitude"));
            request.put("for_other_rider", 0);
            presenter.rideNow(request);
        }
    }

    /**
     * Colours and enables the someone-else start button from a silent validateFields pass, so no
     * toasts appear while the user types.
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
     * Information dialog for the fare-estimate row. The button is looked up after show because
     * AlertDialog.findViewById returns views only once the dialog has been created.
     */
    private void showEstimatedDialog() {
        AlertDialog.Builder estimatedDialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
        View promptView = getLayoutInflater().inflate(R.layout.estimated_dialog, null);
        estimatedDialog.setView(promptView);
        AlertDialog alert = estimatedDialog.create();
        alert.show();
        Button understoodButton = alert.findViewById(R.id.understood_button);
        understoodButton.setOnClickListener(new ServiceAlertDismissOnClickListener(alert));
    }

    /**
     * Shown to verified users who have a picture. Its button checks the geofence at tap time to
     * choose the mall or the origin screen.
     */
    private void showRideDialog() {
        AlertDialog.Builder verifiedDialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
        View promptView = getLayoutInflater().inflate(R.layout.verified_dialog, null);
        verifiedDialog.setView(promptView);
        AlertDialog alert = verifiedDialog.create();
        alert.show();
        Button understoodButton = alert.findViewById(R.id.start_trip_button);
        understoodButton.setOnClickListener((View v) -> {
            alert.dismiss();
            final boolean isOriginInGeolocation = checkIfOriginIsInGeolocation();
            if (isOriginInGeolocation) {
                goToMallActivity();
            } else {
                goToConfirmOrigin();
            }
            checkIfOriginIsInGeolocation();
        });
    }

    /**
     * Keeps the new dialog in the public uploadDialog field.
     */
    private void showUploadDialog() {
        uploadDialog = new UploadDialog(getActivity());
        uploadDialog.show();
    }

    /**
     * Builds the form for booking on behalf of another rider, prefilled from the other_rider_*
     * preferences saved on the last submit. Submitting validates the fields, saves them, and sends
     * them to presenter.legalValidation. On success, that callback closes this dialog and calls
     * rideForSomeoneElse.
     */
    private void someOneElseRidesDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
        View layoutView = getLayoutInflater().inflate(R.layout.fragment_someoneelse_dialog, null);
        dialogBuilder.setView(layoutView);
        someoneElseDialog = dialogBuilder.create();
        firstNameEditText = layoutView.findViewById(R.id.someoneelse_firstname_edittext);
        lastNameEditText = layoutView.findViewById(R.id.someoneelse_lastname_edittext);
        phoneNumberEditText = layoutView.findViewById(R.id.someoneelse_phonenumber_edittext);
        documentNumberEditText = layoutView.findViewById(R.id.someoneelse_document_edittext);
        dialCode = layoutView.findViewById(R.id.someoneelse_dial_code);
        documentType = layoutView.findViewById(R.id.someoneelse_document_type);
        backButton = layoutView.findViewById(R.id.back_button);
        startServiceButton = layoutView.findViewById(R.id.start_service_button);
        // Back closes the form without saving anything.
        backButton.setOnClickListener(v -> someoneElseDialog.dismiss());
        // Every text change in the four text fields re-evaluates the start button. The dial-code
        // picker and the document spinner are not watched.
        TextWatcher editTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshStartButton(ServiceFragment.this);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        firstNameEditText.addTextChangedListener(editTextWatcher);
        lastNameEditText.addTextChangedListener(editTextWatcher);
        phoneNumberEditText.addTextChangedListener(editTextWatcher);
        documentNumberEditText.addTextChangedListener(editTextWatcher);
        // Each text field is prefilled only when a non-empty value was saved for it.
        String sharedName = SharedHelper.getKey(getActivity(), "other_rider_firstname", "");
        if (!sharedName.equals("")) {
            firstNameEditText.setText(SharedHelper.getKey(getActivity(), "other_rider_firstname"));
        }
        String sharedLastName = SharedHelper.getKey(getActivity(), "other_rider_lastname", "");
        if (!sharedLastName.equals("")) {
            lastNameEditText.setText(SharedHelper.getKey(getActivity(), "other_rider_lastname"));
        }
        String sharedDialCode = SharedHelper.getKey(getActivity(), "other_rider_mobile_code", "");
        if (!sharedDialCode.equals("")) {
            String countryCode = SharedHelper.getKey(getActivity(), "other_rider_mobile_code");
            // The saved value is a country name code, so it is set as the default country and then
            // applied with resetToDefaultCountry.
            dialCode.setDefaultCountryUsingNameCode(countryCode);
            dialCode.resetToDefaultCountry();
        }
        String sharedPhoneNumber = SharedHelper.getKey(getActivity(), "other_rider_mobile", "");
        if (!sharedPhoneNumber.equals("")) {
            phoneNumberEditText.setText(SharedHelper.getKey(getActivity(), "other_rider_mobile"));
        }
        // A saved position of -1 means no document type was stored, and the spinner keeps its
        // initial selection.
        int sharedDocumentTypePosition = SharedHelper.getIntKey(getActivity(), "other_rider_document_code_position");
        if ((sharedDocumentTypePosition != -1)) {
            int documentTypeSelected = SharedHelper.getIntKey(getActivity(), "other_rider_document_code_position");
            documentType.setSelection(documentTypeSelected);
        }
        String sharedDocumentNumber = SharedHelper.getKey(getActivity(), "other_rider_document_number", "");
        if (!sharedDocumentNumber.equals("")) {
            documentNumberEditText.setText(SharedHelper.getKey(getActivity(), "other_rider_document_number"));
        }
        // Validation here shows toasts, so the first invalid field is reported to the user and
        // nothing is sent.
        startServiceButton.setOnClickListener((v) -> {
            if (validateFields(true)) {
                final HashMap<String, Object> someoneElseRequest = new HashMap<>();
                String firstName = firstNameEditText.getText().toString().trim();
                String lastName = lastNameEditText.getText().toString().trim();
                // The full name joins the trimmed parts with one space, for example A and B give A
                // B. It is saved as other_rider_name for rideForSomeoneElse.
                String fullName = firstName + " " + lastName;
                String documentTypeSelected = documentType.getSelectedItem().toString();
                int documentTypePosition = documentType.getSelectedItemPosition();
                someoneElseRequest.put("first_name", firstName);
                someoneElseRequest.put("last_name", lastName);
                someoneElseRequest.put("document_type", documentTypeSelected);
                someoneElseRequest.put("document_number", documentNumberEditText.getText().toString().trim());
                someoneElseRequest.put("country_code", String.valueOf(dialCode.getSelectedCountryCodeWithPlus()));
                someoneElseRequest.put("mobile", phoneNumberEditText.getText().toString().trim());
                if (SharedHelper.getIntKey(getContext(), "coupon_id") != -1)
                    someoneElseRequest.put("promocode_id", SharedHelper.getIntKey(getContext(), "coupon_id"));
                // These values are saved before the legal check answers, so the form prefills with
                // them next time even if onError rejects the request.
                SharedHelper.putKey(getActivity(), "other_rider_name", fullName);
                SharedHelper.putKey(getActivity(), "other_rider_firstname", firstName);
                SharedHelper.putKey(getActivity(), "other_rider_lastname", lastName);
                SharedHelper.putKey(getActivity(), "other_rider_mobile_code", dialCode.getSelectedCountryNameCode());
                SharedHelper.putKey(getActivity(), "other_rider_mobile", phoneNumberEditText.getText().toString());
                SharedHelper.putKey(getActivity(), "other_rider_document_code", documentTypeSelected);
                SharedHelper.putKey(getActivity(), "other_rider_document_code_position", documentTypePosition);
                SharedHelper.putKey(getActivity(), "other_rider_document_number", documentNumberEditText.getText().toString());
                // The loading indicator is hidden again in onSuccess(DataLegalValidation) or
                // onError.
                showLoading();
                presenter.legalValidation(someoneElseRequest);
            }
        });
        someoneElseDialog.show();
    }

    /**
     * Checks the four fields in order and stops at the first failure; a true result from
     * CommonValidation.Validation counts as invalid. Names are tested untrimmed, while phone and
     * document number are trimmed first. With displayToast true, the message for the failing field
     * is shown.
     */
    private boolean validateFields(boolean displayToast) {
        if (CommonValidation.Validation(firstNameEditText.getText().toString())) {
            if (displayToast) {
                Toast.makeText(getActivity(), getString(R.string.invalid_first_name), Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        if (CommonValidation.Validation(lastNameEditText.getText().toString())) {
            if (displayToast) {
                Toast.makeText(getActivity(), getString(R.string.invalid_last_name), Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        if (CommonValidation.Validation(phoneNumberEditText.getText().toString().trim())) {
            if (displayToast) {
                Toast.makeText(getActivity(), getString(R.string.invalid_mobile), Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        if (CommonValidation.Validation(documentNumberEditText.getText().toString().trim())) {
            if (displayToast) {
                Toast.makeText(getActivity(), getString(R.string.invalid_document_number), Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme;
    }

    /**
     * Binds the views and attaches the presenter before the first request. Then it sets up a
     * horizontal service list and starts loading services; the chain continues in
     * onSuccess(DataService).
     */
    @Override
    public View initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);
        adapter = new ServiceAdapter(getActivity(), services, capacity);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        serviceRv.setLayoutManager(layoutManager);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        serviceRv.setItemAnimator(new DefaultItemAnimator());
        serviceRv.setAdapter(adapter);
        presenter.services();
        return view;
    }

    /**
     * Handles results by request code: 12 is payment choice, 30 is document validation, 918 and
     * 302 are the origin screens, and 55 is the someone-else ride. Results other than RESULT_OK
     * are ignored.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            // The payment mode and any card details from PaymentActivity go into RIDE_REQUEST,
            // then the host activity redraws the payment row.
            BaseActivity.RIDE_REQUEST.put("payment_mode", data.getStringExtra("payment_mode"));
            if (data.getStringExtra("payment_mode").equals("CARD")) {
                BaseActivity.RIDE_REQUEST.put("card_id", data.getStringExtra("card_id"));
                BaseActivity.RIDE_REQUEST.put("card_last_four", data.getStringExtra("card_last_four"));
            }
            // Fails fast with NullPointerException when the fragment is detached, instead of
            // failing later on the method call.
            Objects.requireNonNull(getContext());
            ((BaseActivity) getContext()).initPayment(paymentType, paymentImageview);
        }
        // Flags from DocumentValidationActivity are checked in priority order: verified, mismatch,
        // contact, duplicated, not found, then a generic ID-problem alert. For example, with
        // mismatch and duplicated both true, only the mismatch alert appears.
        if (requestCode == 30 && resultCode == Activity.RESULT_OK) {
            boolean isValidated = data.getBooleanExtra("user_verified", false);
            boolean notFound = data.getBooleanExtra("not_found", false);
            boolean mismatch = data.getBooleanExtra("mismatch", false);
            boolean duplicated = data.getBooleanExtra("duplicated", false);
            boolean contactMat = data.getBooleanExtra("contact_mat", false);
            SharedHelper.putKey(getActivity(), "user_verified", true);
            if (isValidated) {
                checkIfUserHasProfileImage();
            } else if (mismatch) {
                alertValidationError(getString(R.string.review_your_data), getString(R.string.write_your_name_and_id_number_complete), R.raw.review_your_data);
            } else if (contactMat) {
                alertValidationError(getString(R.string.problems_with_your_id), getString(R.string.we_found_a_problem_please_contact_us), R.raw.id_problems);
            } else if (duplicated) {
                alertValidationError(getString(R.string.problems_with_your_id), getString(R.string.is_this_the_second_time_you_register_a_mat_account), R.raw.id_problems);
            } else if (notFound) {
                alertValidationError(getString(R.string.id_not_found), getString(R.string.id_not_found_please_contact_us), R.raw.id_not_found);
            } else {
                alertValidationError(getString(R.string.problems_with_your_id), getString(R.string.we_found_a_problem_please_contact_us), R.raw.id_problems);
            }
        }
        // Both origin screens end in the who-rides dialog, after which MainActivity.updateUISrc
        // runs. requireNonNull guards the cast to MainActivity.
        if (requestCode == 918 && resultCode == Activity.RESULT_OK) {
            whoDialog();
            Objects.requireNonNull(getActivity());
            ((MainActivity) getActivity()).updateUISrc();
        }
        if (requestCode == 302 && resultCode == Activity.RESULT_OK) {
            whoDialog();
            Objects.requireNonNull(getActivity());
            ((MainActivity) getActivity()).updateUISrc();
        }
        // An OK result under code 55 sends the someone-else ride directly with the saved
        // other_rider_* values.
        if (requestCode == 55 && resultCode == Activity.RESULT_OK) {
            rideForSomeoneElse();
        }
    }

    /**
     * Reports HTTP failures to Crashlytics with the screen name and request URL, then maps the
     * status code and JSON message to an alert, a toast or the blocked screen. Non-HTTP errors
     * only hide the loading indicator.
     */
    @Override
    public void onError(Throwable e) {
        hideLoading();
        if (e instanceof HttpException) {
            // The custom keys are set before recordException so they are attached to this report.
            FirebaseCrashlytics.getInstance().setCustomKey("screen", "ServiceFragment");
            FirebaseCrashlytics.getInstance()
                    .setCustomKey("url", ((HttpException) e).response().raw().request().url().url().toString());
            FirebaseCrashlytics.getInstance().recordException(e);
            final HttpException exception = (HttpException) e;
            final Response<?> response = exception.response();
            final Integer code = exception.code();
            // A 403 opens the blocked screen and clears the task. Because 403 is not 412, the body
            // is still parsed below.
            if (code == 403) {
                startActivity(new Intent(activity(), BlockedActivity.class));
                if (getActivity() != null) {
                    getActivity().finishAffinity();
                }
            }
            // A 412 shows the name-mismatch alert without reading the response body.
            if (code == 412) {
                alertError(getString(R.string.write_your_name_exactly_the_same), R.drawable.ic_exclamation);
            } else {
                try {
                    // errorBody().string() consumes the body. A parse failure or a missing body
                    // lands in the catch, where it is only logged.
                    final JSONObject errorObj = new JSONObject(response.errorBody().string());
                    if (errorObj.has("message")) {
                        if (code == 403 && errorObj.optString("message").equals("authentication_failed")) {
                            startActivity(new Intent(activity(), BlockedActivity.class));
                            if (getActivity() != null) {
                                getActivity().finishAffinity();
                            }
                        } else if (code == 422) {
                            if (errorObj.optString("message").equals("no_drivers_found")) {
                                noAmbassadorsDialog();
                            } else {
                                alertError(getString(R.string.service_not_available_in_this_moment), R.drawable.ic_exclamation);
                            }
                        } else if (errorObj.optString("message").equals("invalid_email")) {
                            alertError(getString(R.string.invalid_email), R.drawable.ic_envelope);
                        } else if (errorObj.optString("message").equals("invalid_phone_number")) {
                            alertError(getString(R.string.invalid_mobile), R.drawable.ic_phone_red);
                        } else if ((code == 500) && ((errorObj.optString("message").equals("Service is not available at this location.")))) {
                            alertError(getString(R.string.destiny_off_limits), R.drawable.ic_exclamation);
                            Intent intent = new Intent("INTENT_FILTERcom.ixtavel.user");
                            intent.putExtra("removeDAddress", true);
                            if (activity() != null) {
                                activity().sendBroadcast(intent);
                            }
                        } else if ((code == 500) && ((errorObj.optString("message").equals("service_not_available_at_your_location")))) {
                            alertError(getString(R.string.out_of_range), R.drawable.ic_exclamation);
                        } else {
                            Toast.makeText(activity(), errorObj.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity(), errorObj.toString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    Log.e("Error", String.valueOf(ex.getMessage()));
                }
            }
        }
    }

    /**
     * Each time the screen resumes, it asks for the most recent added coupon: one record, newest
     * first, with its Promocode relation. It also redraws the payment row. The coupon answer
     * arrives in onSuccess(DataCouponUsage).
     */
    @Override
    public void onResume() {
        super.onResume();
        HashMap<String, Object> request = new HashMap<>();
        request.put("is_status", "added");
        request.put("findOne", 1);
        request.put("sortBy", "created_at:DESC");
        request.put("with[]", "Promocode");
        presenter.currentCoupon(request);
        Objects.requireNonNull(getContext());
        ((BaseActivity) getContext()).initPayment(paymentType, paymentImageview);
    }

    /**
     * No action is taken for this result on this screen.
     */
    @Override
    public void onSuccess(TeltetroData teltetroData) {

    }

    /**
     * The legal check for the other rider passed, so the form is closed and the request is sent
     * with the saved other_rider_* values.
     */
    @Override
    public void onSuccess(DataLegalValidation dataLegalValidation) {
        hideLoading();
        if (someoneElseDialog != null) {
            someoneElseDialog.dismiss();
        }
        rideForSomeoneElse();
    }

    /**
     * Handles taps on the bound row and buttons. Payment and coupon open in-app fragments, with
     * the selected service passed through a static field. change_type starts PaymentActivity for
     * request 12, and start_service begins the booking checks.
     */
    @OnClick({R.id.payment_type, R.id.change_type, R.id.coupon, R.id.estimated_layout, R.id.start_service})
    public void onViewClicked(View view) {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return;
        else mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.payment_type:
                Bundle paymentBundle = new Bundle();
                Fragment paymentFragment = new PaymentFragment();
                paymentFragment.setArguments(paymentBundle);
                // The selected service is handed over through a static field before the fragment
                // is shown.
                PaymentFragment.SERVICE = adapter.getSelectedService();
                Objects.requireNonNull(getActivity());
                ((MainActivity) getActivity()).changeFragment(paymentFragment);
                break;

            case R.id.change_type:
                // The chosen payment returns through onActivityResult under request 12.
                Intent intent = new Intent(getActivity(), PaymentActivity.class);
                startActivityForResult(intent, 12);
                break;

            case R.id.coupon:
                Bundle bundle1 = new Bundle();
                Fragment couponFragment = new CouponFragment();
                couponFragment.setArguments(bundle1);
                // The coupon screen receives the selected service the same way, and check_coupons
                // is logged with from_trip set to true before switching.
                CouponFragment.SERVICE = adapter.getSelectedService();
                Bundle faBundle1 = new Bundle();
                faBundle1.putBoolean("from_trip", true);
                mFirebaseAnalytics.logEvent("check_coupons", faBundle1);
                Objects.requireNonNull(getActivity());
                ((MainActivity) getActivity()).changeFragment(couponFragment);
                break;

            case R.id.estimated_layout:
                showEstimatedDialog();
                break;

            // Only an active service, with status 1, proceeds; a null selection does nothing, and
            // any other status shows a toast.
            case R.id.start_service:
                DataServiceObj selectedService = adapter.getSelectedService();
                if (selectedService != null) {
                    if (selectedService.getStatus() == 1) {
                        if (getActivity() != null) {
                            BaseActivity.RIDE_REQUEST.put("service_type", selectedService.getId());
                            BaseActivity.RIDE_REQUEST.put("distance", selectedService.getDistance());
                            // A provider name of taxi_basic, in any case, marks the ride as a taxi
                            // in preferences. The %d format below requires the distance as an
                            // integral value, for example 12 is stored as 12.
                            boolean isTaxi = selectedService.getProviderName().equalsIgnoreCase("taxi_basic");
                            SharedHelper.putKey(getActivity(), "service_type", selectedService.getId());
                            SharedHelper.putKey(getActivity(), "service_required", "normal");
                            SharedHelper.putKey(getActivity(), "distance", String.format(Locale.getDefault(), "%d", selectedService.getDistance()));
                            SharedHelper.putKey(getActivity(), "is_taxi", isTaxi);
                            // A document already confirmed ACTIVE skips the fetch. Otherwise
                            // documents are loaded and onSuccess(DataDocument) decides the next
                            // step.
                            boolean docStatus = SharedHelper.getBoolKey(getActivity(), "active_current_doc_status", false);
                            if (docStatus) {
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
        }
    }

    /**
     * Sends the ride request for another rider using the values saved by the someone-else form. It
     * shares the payment, coordinate and coupon handling of rideForMe and adds the other_rider_*
     * fields to both RIDE_REQUEST and the request. Missing values become empty strings, and the
     * answer arrives in onSuccess(DataRide2) or onError.
     */
    public void rideForSomeoneElse() {
        if (getActivity() != null) {
            SharedHelper.putKey(getActivity(), "for_other_rider", 1);
            BaseActivity.RIDE_REQUEST.put("for_other_rider", 1);
            BaseActivity.RIDE_REQUEST.put("other_rider_name", SharedHelper.getKey(getContext(), "other_rider_name", ""));
            BaseActivity.RIDE_REQUEST.put("other_rider_mobile", SharedHelper.getKey(getContext(), "other_rider_mobile", ""));
            BaseActivity.RIDE_REQUEST.put("other_rider_document_code", SharedHelper.getKey(getContext(), "other_rider_document_code", ""));
            BaseActivity.RIDE_REQUEST.put("other_rider_document_number", SharedHelper.getKey(getContext(), "other_rider_document_number", ""));
            HashMap<String, Object> request = new HashMap<>();
            request.put("service_required", "normal");
            request.put("service_type_id", BaseActivity.RIDE_REQUEST.get("service_type"));
            String paymentType = SharedHelper.getKey(getContext(), "default_payment_type", "CASH");
            if ("CARD".equalsIgnoreCase(paymentType)) {
                request.put("card_id", SharedHelper.getIntKey(getContext(), "default_card_id"));
                request.put("card_last_four", SharedHelper.getKey(getContext(), "default_card_last_four"));
            }
            request.put("payment_mode", paymentType);
            request.put("d_longitude", String.valueOf(BaseActivity.RIDE_REQUEST.get("d_longitude")));
            request.put("d_latitude", String.valueOf(BaseActivity.RIDE_REQUEST.get("d_latitude")));
            request.put("s_longitude", String.valueOf(BaseActivity.RIDE_REQUEST.get("s_longitude")));
            request.put("s_latitude", String.valueOf(BaseActivity.RIDE_REQUEST.get("s_latitude")));
            request.put("for_other_rider", 1);
            request.put("other_rider_name", SharedHelper.getKey(getContext(), "other_rider_name", ""));
            request.put("other_rider_mobile", SharedHelper.getKey(getContext(), "other_rider_mobile", ""));
            request.put("other_rider_document_code", SharedHelper.getKey(getContext(), "other_rider_document_code", ""));
            request.put("other_rider_document_number", SharedHelper.getKey(getContext(), "other_rider_document_number", ""));
            if (SharedHelper.getIntKey(getContext(), "coupon_id") != -1)
                request.put("promocode_id", SharedHelper.getIntKey(getContext(), "coupon_id"));
            SharedHelper.putKey(activity(), "d_address", (String) BaseActivity.RIDE_REQUEST.get("d_address"));
            SharedHelper.putKey(activity(), "s_latitude", (Double) BaseActivity.RIDE_REQUEST.get("s_latitude"));
            SharedHelper.putKey(activity(), "s_longitude", (Double) BaseActivity.RIDE_REQUEST.get("s_longitude"));
            SharedHelper.putKey(activity(), "d_latitude", (Double) BaseActivity.RIDE_REQUEST.get("d_latitude"));
            SharedHelper.putKey(activity(), "d_longitude", (Double) BaseActivity.RIDE_REQUEST.get("d_longitude"));
            presenter.rideNow(request);
        }
    }

    /**
     * Asks who the ride is for. The buttons are looked up after show. For me dismisses the dialog
     * and calls rideForMe, while someone else is handled by ServiceGuestsClickListener with this
     * fragment and the dialog.
     */
    public void whoDialog() {
        Dialog whoDialog = new WhoRidesDialog(getActivity());
        whoDialog.show();
        Button forMeButton = whoDialog.findViewById(R.id.for_me_button);
        Button someOneElseButton = whoDialog.findViewById(R.id.for_someoneelse_button);
        forMeButton.setOnClickListener(view -> {
            whoDialog.dismiss();
            rideForMe();
        });
        someOneElseButton.setOnClickListener(new ServiceGuestsClickListener(this, whoDialog));
    }

    /**
     * Only the first document is considered. Its id, document code and unique id are saved.
     * ASSESSING, NEEDS_MANUAL_VERIFICATION or ACTIVE let booking continue, while any other status,
     * or an empty list, opens DocumentValidationActivity for request 30. A null data field does
     * nothing beyond hiding the loading indicator.
     */
    @Override
    public void onSuccess(@NonNull DataDocument dataDocument) {
        hideLoading();
        if (dataDocument.getData() != null) {
            List<DataDocumentObj> documents = dataDocument.getData();
            if (documents != null && documents.size() > 0) {
                DataDocumentObj document = documents.get(0);
                String docStatus = document.getStatus();
                SharedHelper.putKey(getActivity(), "current_doc_id", document.getId());
                SharedHelper.putKey(getActivity(), "document_type", document.getDocumentCode());
                SharedHelper.putKey(getActivity(), "document_code", document.getUniqueId());
                boolean documentValidated = docStatus.equalsIgnoreCase("ASSESSING") || docStatus.equalsIgnoreCase("NEEDS_MANUAL_VERIFICATION") || docStatus.equalsIgnoreCase("ACTIVE");
                if (documentValidated) {
                    // Only ACTIVE is saved as true. For example, an ASSESSING document lets this
                    // booking continue, but the next start tap fetches documents again.
                    boolean isDocumentActive = docStatus.equalsIgnoreCase("ACTIVE");
                    SharedHelper.putKey(getActivity(), "active_current_doc_status", isDocumentActive);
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
     * Refreshes the service list, then requests fare estimates for the current RIDE_REQUEST. A
     * null payload returns early and leaves the list untouched.
     */
    @Override
    public void onSuccess(@NonNull DataService dataService) {
        if (dataService.getData() == null) {
            return;
        }
        List<DataServiceObj> data = dataService.getData();
        // Filters on a copy because removing from the list being iterated would throw
        // ConcurrentModificationException. For example, statuses 1, 0, 1 leave two services.
        List<DataServiceObj> dataServiceObjs = new ArrayList<>(data);
        for (DataServiceObj dataServiceObj : data) {
            if (dataServiceObj.getStatus() == 0) {
                dataServiceObjs.remove(dataServiceObj);
            }
        }
        services.clear();
        services.addAll(dataServiceObjs);
        // The error label shows when no active service remains, and is hidden otherwise.
        if (services.isEmpty())
            errorLayout.setVisibility(View.VISIBLE);
        else
            errorLayout.setVisibility(View.GONE);
        presenter.estimateFare(BaseActivity.RIDE_REQUEST);
    }

    /**
     * Applies the latest coupon usage: it saves the promo details and shows the discount on the
     * coupon row. When there is no coupon, the row goes back to its default label and colour. The
     * list is redrawn in every case.
     */
    @Override
    public void onSuccess(DataCouponUsage dataPromo) {
        if (dataPromo != null) {
            Coupon2 coupon = dataPromo.getCoupon();
            if (coupon != null) {
                Promocode promocode = coupon.getPromocode();
                BaseActivity.RIDE_REQUEST.put("promo_code", promocode.getId());
                SharedHelper.putKey(getActivity(), "got_coupon", true);
                SharedHelper.putKey(getActivity(), "coupon_usage_id", coupon.getId());
                // The coupon_id saved here is what rideForMe and rideForSomeoneElse send as
                // promocode_id.
                SharedHelper.putKey(getActivity(), "coupon_id", promocode.getId());
                SharedHelper.putKey(getActivity(), "promo_code_name", promocode.getPromoCode());
                SharedHelper.putKey(getActivity(), "discount", promocode.getDiscount());
                SharedHelper.putKey(getActivity(), "discount_type", promocode.getDiscountType());
                // The discount is read back from preferences as an int and formatted by type. An
                // amount uses German grouping, so 15000 shows as -$15.000.
                if (SharedHelper.getKey(getActivity(), "discount_type").equals("amount")) {
                    Integer discountNumber = SharedHelper.getIntKey(getActivity(), "discount");
                    String discount = String.format(Locale.GERMAN, "-$%,d", discountNumber);
                    couponText.setText(discount);
                    couponText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                } else if (SharedHelper.getKey(getActivity(), "discount_type").equals("percent")) {
                    Integer discountNumber = SharedHelper.getIntKey(getActivity(), "discount");
                    // A percent uses English grouping, so 10 shows as -10%. Any other discount
                    // type leaves the row text unchanged.
                    String discount = String.format(Locale.ENGLISH,"-%,d%%", discountNumber);
                    couponText.setText(discount);
                    couponText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            } else {
                couponText.setText(getString(R.string.coupon));
                couponText.setTextColor(getResources().getColor(R.color.colorPrimaryText));
            }
        } else {
            couponText.setText(getString(R.string.coupon));
            couponText.setTextColor(getResources().getColor(R.color.colorPrimaryText));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(RateCardResponse rateCardModel) {

    }

    /**
     * Merges fare estimates into the adapter's services by matching id, copying fare and time and
     * rounding the distance. For example, an estimate with distance 4.6 sets 5 on the service with
     * the same id. The local services list shadows the field, and nothing is redrawn when the
     * payload has no estimates.
     */
    @Override
    public void onSuccess(DataEstimateFare dataEstimateFare) {
        List<DataServiceObj> services = adapter.getServices();
        if (dataEstimateFare.getData() != null && dataEstimateFare.getData().getEstimates() != null) {
            List<DataEstimateFareObj> fareObjList = dataEstimateFare.getData().getEstimates();
            for (DataServiceObj serviceObj : services) {
                for (DataEstimateFareObj fareObj : fareObjList) {
                    if (serviceObj.getId().equals(fareObj.getId())) {
                        serviceObj.setEstimated_fare(fareObj.getEstimated_fare());
                        serviceObj.setTime(fareObj.getEstimated_time());
                        serviceObj.setDistance(Math.round(fareObj.getEstimated_distance()));
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(DataRide2 dataRequest) {
        if (dataRequest != null) {
            DataRideObj2 request = dataRequest.getData();
            if (request != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("item_id", request.getId());
                bundle.putString("origin", (String) BaseActivity.RIDE_REQUEST.get("s_address"));
                bundle.putString("destiny", (String) BaseActivity.RIDE_REQUEST.get("d_address"));
                // got_coupon is set by onSuccess(DataCouponUsage) when a coupon was found.
                bundle.putBoolean("coupon", SharedHelper.getBoolKey(getActivity(), "got_coupon", false));
                bundle.putBoolean("for_me", !SharedHelper.getBoolKey(getActivity(), "for_other_rider", false));
                DataServiceObj selectedService = adapter.getSelectedService();
                if (selectedService != null) {
                    if (selectedService.getStatus() == 1) {
                        bundle.putString("service_type", selectedService.getName());
                        // retrying_attempt marks a repeat request. same_service compares the
                        // selected name with the name stored on the previous request, which is
                        // then overwritten; the same name twice gives true.
                        boolean requestAgain = SharedHelper.getBoolKey(getActivity(), "retrying_attempt", false);
                        String previousService = SharedHelper.getKey(getActivity(), "current_selected_service", "");
                        boolean isSameService = previousService.equals(selectedService.getName());
                        bundle.putBoolean("again", requestAgain);
                        bundle.putBoolean("same_service", isSameService);
                        SharedHelper.putKey(getActivity(), "current_selected_service", selectedService.getName());
                        // A repeat request also logs ask_ride_again with the ride id and the
                        // service details.
                        if (requestAgain) {
                            Bundle faBundle = new Bundle();
                            faBundle.putInt("item_id", request.getId());
                            faBundle.putString("service_type", selectedService.getName());
                            faBundle.putBoolean("same_service", isSameService);
                            mFirebaseAnalytics.logEvent("ask_ride_again", faBundle);
                        }
                    }
                }
                // ask_ride is logged even when no active service is selected, just without the
                // service fields.
                mFirebaseAnalytics.logEvent("ask_ride", bundle);
                SharedHelper.putKey(activity(), "ride_id", request.getId());
                Intent intent = new Intent("INTENT_FILTERcom.ixtavel.user");
                if (activity() != null) {
                    activity().sendBroadcast(intent);
                }
            }
        }
    }
}
