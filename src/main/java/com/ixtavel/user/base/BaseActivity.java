package com.ixtavel.user.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.logout.CancelDialogListener;
import app.logout.LogoutDialogListener;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ixtavel.user.R;
import com.ixtavel.user.common.LocaleHelper;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.Datum;
import com.ixtavel.user.ui.activity.splash.SplashActivity;

import org.json.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import pl.aprilapps.easyphotopicker.EasyImage;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Base for the app's screens: a subclass names its layout in getLayoutId and wires it in
 * initView. It adds a shared loading dialog, common HTTP error handling, permission and keyboard
 * helpers, the logout prompt and the ride being built (RIDE_REQUEST) or followed (DATUM).
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    /**
     * Request code under which the OTP check is started for a result.
     */
    public static final int PICK_OTP_VERIFY = 222;
    /**
     * Dates picked for a later ride, e.g. "5-3-2021"; the booking screens parse it back with the
     * same pattern.
     */
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("dd-M-yyyy");
    /**
     * The ride being put together: addresses and coordinates of pickup (s_) and drop (d_), service
     * type, payment and the rest of what the request sends. Shared by every screen.
     */
    public static HashMap<String, Object> RIDE_REQUEST = new HashMap<>();
    /**
     * The user's current ride as the server last reported it; null when there is none.
     */
    public static Datum DATUM = null;
    /**
     * Maps the displayed document type names to their codes. Static, so every screen shares it;
     * each onCreate rebuilds it.
     */
    public static HashMap<String, String> documentTypeReverseMap;
    /**
     * The other way round: document type codes to their displayed names.
     */
    public static HashMap<String, String> documentTypeMap;
    /**
     * The server's time at the last ride status check.
     */
    public static Date currentDate;
    /**
     * Read, and left unused, by the splash and coupon dialog listeners.
     */
    public static int flag;
    private AlertDialog loadingDialog;

    /**
     * A timestamp in milliseconds as the chat shows it: the time alone for today, the date and time
     * otherwise.
     */
    public static String getDisplayableTime(long timestamp) {
        String pattern = DateUtils.isToday(timestamp) ? "HH:mm" : "dd/MM/yyyy HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(timestamp);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initLoadingDialog();

        String[] documentTypes = getResources().getStringArray(R.array.document_types);
        String[] documentTypesCodes = getResources().getStringArray(R.array.document_types_codes);
        documentTypeReverseMap = new HashMap<>();
        documentTypeMap = new HashMap<>();
        for (int i = 0; i < documentTypes.length && i < documentTypesCodes.length; i++) {
            documentTypeReverseMap.put(documentTypes[i], documentTypesCodes[i]);
            documentTypeMap.put(documentTypesCodes[i], documentTypes[i]);
        }

        initView();
    }

    private void initLoadingDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, R.style.LoadingDialogTheme);
        @SuppressLint("InflateParams") View mView = LayoutInflater.from(this).inflate(R.layout.loading_layout, null);
        mBuilder.setView(mView);
        mBuilder.setCancelable(false);
        loadingDialog = mBuilder.create();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public Activity activity() {
        return this;
    }

    @Override
    public void showLoading() {
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onError(Throwable throwable) {
        hideLoading();
        // Only HttpException gets a toast or a logout. Other errors just hide the loading dialog.
        if (throwable instanceof HttpException) {
            Response<?> response = ((HttpException) throwable).response();
            try {
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                if (jsonObject.has("message")) {
                    Toast.makeText(activity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                } else if (jsonObject.has("error")) {
                    Toast.makeText(activity(), jsonObject.optString("error"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.e("Error", String.valueOf(e.getMessage()));
            }
            // A 401 means the session is gone: stored data is wiped and the app restarts at the
            // splash screen.
            if (response.code() == 401) {
                SharedHelper.clearSharedPreferences(activity());
                finishAffinity();
                startActivity(new Intent(activity(), SplashActivity.class));
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasPermission(String permission) {
        // Below API 23, permissions are granted at install time.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissionsSafely(String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
        }
    }

    /**
     * Opens the camera; the photo comes back through EasyImage.handleActivityResult in
     * onActivityResult.
     */
    public void pickImage() {
        EasyImage.openCamera(this, 0);
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Asks before logging out; LogoutDialogListener does the logout.
     */
    public void alertLogout() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.are_you_sure_you_want_to_logout)
                .setPositiveButton(R.string.logout, new LogoutDialogListener(this))
                .setNegativeButton(R.string.cancel, CancelDialogListener.INSTANCE)
                .show();
    }

    /**
     * Stores this device's id and its push token, which the login and sign-up requests send.
     */
    @SuppressLint("HardwareIds")
    public void deviceTokenUpdate() {
        SharedHelper.putKey(this, "device_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(result ->
                SharedHelper.putKey(this, "device_token", result.getToken()));
    }

    /**
     * The street address at a point, or null when the geocoder finds none. It may block, so the
     * map screens call it off the main thread.
     */
    public String getAddress(LatLng latLng) {
        try {
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.e("Geocoder", String.valueOf(e.getMessage()));
        }
        return null;
    }

    /**
     * Initial compass bearing in degrees (-180 to 180) from one point to the other, for turning a
     * car marker towards where it moves.
     */
    public float bearingBetweenLocations(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLon = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        return (float) Math.toDegrees(Math.atan2(y, x));
    }

    /**
     * Shows the ride's payment method: the one chosen for this ride in RIDE_REQUEST, else the
     * stored default. A card shows as "····1234" with the card icon, cash with the cash icon.
     */
    public void initPayment(TextView paymentMode, ImageView paymentImage) {
        Object chosen = RIDE_REQUEST.get("payment_mode");
        String mode = chosen != null ? chosen.toString() : SharedHelper.getKey(this, "default_payment_type", "CASH");
        if ("CARD".equalsIgnoreCase(mode)) {
            Object chosenLastFour = RIDE_REQUEST.get("card_last_four");
            String lastFour = chosenLastFour != null ? chosenLastFour.toString() : SharedHelper.getKey(this, "default_card_last_four", "");
            paymentMode.setText(String.format("····%s", lastFour));
            paymentImage.setImageResource(R.drawable.ic_payment_card);
        } else {
            paymentMode.setText(R.string.cash);
            paymentImage.setImageResource(R.drawable.ic_payment_cash);
        }
    }
}
