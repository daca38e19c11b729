/*
 * Runs the splash screen's start-up checks and decides where the user goes next. onStart asks the
 * location settings client to check a high-accuracy request. On success, init schedules a delayed
 * runnable, then either shows a Play Store install dialog or asks the presenter for two version
 * settings, and starts StopService. The presenter answers through onSuccess(DataMultipleSettings),
 * which compares the server versions with the fixed build number 149, or through onError, which
 * routes by HTTP status. The shared-preference keys "logged_in" and "user_id" decide between
 * MainActivity and onboarding, and every onboarding path here clears stored preferences first.
 */
package com.ixtavel.user.ui.activity.splash;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.splash.AlertDialogDismissListener;
import app.splash.SplashDialogDismissListener;
import app.splash.SplashFadeRunnable;
import app.splash.UpdateDialogClickListener;
import app.splash.ResolutionFailureListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.StopService;
import com.ixtavel.user.common.Utilities;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataMultipleSettings;
import com.ixtavel.user.data.network.model.DataSettingsObj;
import com.ixtavel.user.data.network.model.DataUser;
import com.ixtavel.user.data.network.model.DataUserObj;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.onboard.OnBoardActivity;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util.TextBuilderUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import retrofit2.HttpException;
import retrofit2.Response;

public class SplashActivity extends BaseActivity implements SplashIView {
    /**
     * When onActivityResult sees this code, RESULT_OK reruns init and RESULT_CANCELED closes the
     * splash.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.start_linearlayout)
    public LinearLayout startLinearlayout;
    @BindView(R.id.note)
    public TextView note;
    /**
     * Attached to this activity in initView; its results come back through the onSuccess and
     * onError overrides below.
     */
    private SplashPresenter<SplashActivity> presenter = new SplashPresenter<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Sets up the views and logs the signing key hashes and the FCM token.
     */
    @Override
    public void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding fills startLinearlayout and note through SplashActivity_ViewBinding, so it must
        // run before either field is used.
        ButterKnife.bind(this);
        presenter.attachView(this);
        try {
            // Computes a SHA digest of every signing certificate and logs it in Base64; if the
            // package lookup or the algorithm fails, the exception is swallowed and start-up goes
            // on without the log.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ignored) {
        }
        Log.d("FCM", "FCM Token: " + SharedHelper.getKey(activity(), "device_token"));
    }

    /**
     * Runs only after the location settings check succeeds, from onStart or onActivityResult, so
     * it runs again each time onStart passes that check.
     */
    private void init() {
        // The runnable fires on the main thread 2000 ms later, whether or not the update check has
        // returned.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashFadeRunnable(this), 2000);
        Log.d("Loggedin", String.valueOf(SharedHelper.getBoolKey(this, "logged_in", false)));
        Log.d("device_token", String.valueOf(SharedHelper.getKey(this, "device_token")));
        // The install dialog is shown only when Play services report available but the Play Store
        // package is missing; in that branch no version check is sent, so no settings result
        // arrives.
        if (Utilities.isGooglePlayServicesAvailable(this) && !Utilities.isPackageInstalled("com.android.vending", getPackageManager())) {
            installPlayServicesDialog();
        } else {
            // Both keys are matched by name in onSuccess(DataMultipleSettings); a key that is not
            // found there keeps its default of 1.
            ArrayList<String> settings = new ArrayList<>();
            settings.add("user_android_version");
            settings.add("user_android_version_required");
            presenter.checkForUpdate(settings);
        }
        // Started on both branches, once per init call.
        startService(new Intent(this, StopService.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the superclass, and result codes other than OK or
        // canceled are ignored.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    init();
                    break;
                case Activity.RESULT_CANCELED:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    private void installPlayServicesDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        View view = getLayoutInflater().inflate(R.layout.alert_install_playservices_dialog, null);

        builder.setView(view);

        AppCompatButton mInstallButton = view.findViewById(R.id.install_button);
        AppCompatButton mOmitButton = view.findViewById(R.id.omit_button);

        AlertDialog alertDialogV = builder.create();
        alertDialogV.show();

        // Install uses the same UpdateDialogClickListener as the update dialog, while Omit only
        // dismisses this dialog.
        mInstallButton.setOnClickListener(new UpdateDialogClickListener(this, alertDialogV));

        mOmitButton.setOnClickListener(new AlertDialogDismissListener(alertDialogV));
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        Log.e("A ver", e.getMessage() + "");
        // Only HTTP errors are recorded and inspected; every error except HTTP 401 still ends in the
        // routing below.
        if (e instanceof HttpException) {
            // The failing request's URL is attached as a Crashlytics custom key before the
            // exception is recorded, so the report carries the endpoint.
            TextBuilderUtils.setCrashKey("screen", "SplashActivity").setCustomKey("url", ((HttpException) e).response().raw().request().url().url().toString());
            FirebaseCrashlytics.getInstance().recordException(e);
            HttpException error = (HttpException) e;
            Response errorResponse = error.response();
            Log.e("onError", errorResponse.code() + "");

            // A 500 only changes the note text; execution falls through to the login-state routing
            // below, which then leaves this screen.
            if (errorResponse.code() == 500) {
                note.setText(getString(R.string.internal_server_error));
            }

            // 401 is handled as an invalid session: preferences are wiped and finishAffinity
            // closes every activity in the task before onboarding shows.
            if (errorResponse.code() == 401) {
                SharedHelper.clearSharedPreferences(activity());
                startActivity(new Intent(activity(), OnBoardActivity.class));
                finishAffinity();
                return;
            }
        }
        // MainActivity opens only when the login flag is true and a user id is stored; otherwise
        // preferences are cleared so onboarding starts from an empty store.
        if (SharedHelper.getBoolKey(this, "logged_in", false) && SharedHelper.getKey(this, "user_id")!=null) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            SplashActivity.this.finish();
        } else {
            SharedHelper.clearSharedPreferences(activity());
            startActivity(new Intent(activity(), OnBoardActivity.class));
            finishAffinity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The intervals and priority only describe what the settings check must allow; no location
        // updates are requested here.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        // Both listeners are scoped to this activity, and since onStart runs on each return to the
        // foreground, the check and init repeat then.
        task.addOnSuccessListener(this, locationSettingsResponse -> init());

        task.addOnFailureListener(this, new ResolutionFailureListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSuccess(DataMultipleSettings obj) {

        hideLoading();
        // Both stay 1 when the response or its data is null or a key is absent, so build 149
        // passes the required check and does not count as outdated.
        int versionRequired = 1;
        int version = 1;
        if (null != obj && null != obj.getData()) {
            for (DataSettingsObj dataObj : obj.getData()) {
                // Keys match case-insensitively; a non-numeric value makes Integer.parseInt throw
                // NumberFormatException out of this method.
                if (dataObj.getKey().equalsIgnoreCase("user_android_version_required"))
                    versionRequired = Integer.parseInt(dataObj.getValue());
                else if (dataObj.getKey().equalsIgnoreCase("user_android_version"))
                    version = Integer.parseInt(dataObj.getValue());
            }
        }
        // 149 is this build's version code
        if (149 >= versionRequired && SharedHelper.getBoolKey(this, "logged_in", false)) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            SplashActivity.this.finish();
            return;
        }
        // Example: required 150, latest 152, logged in: 149 >= 150 fails, so the user is not sent
        // on, and updateAlert(true, 152) forces an update. With required 140, latest 152 and
        // logged out, updateAlert(false, 152) offers an optional one. When neither branch applies,
        // this method starts no activity.
        if (149 < version) {
            updateAlert(149 < versionRequired, version);
        }
    }

    /**
     * goOnUpdate true means a forced update: the Omit button stays as the layout sets it, and the
     * dismiss listener builds a fresh dialog each time this one is dismissed, so dismissing cannot
     * close it for good.
     */
    private void updateAlert(boolean goOnUpdate, Integer versionUpdate) {
        Dialog alertDialog = new Dialog(this, android.R.style.Theme_Dialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_update_dialog);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView mDesc = alertDialog.findViewById(R.id.alert_desctextview);
        AppCompatButton mUpdateButton = alertDialog.findViewById(R.id.update_button);
        AppCompatButton mOmitButton = alertDialog.findViewById(R.id.omit_button);
        alertDialog.show();
        // versionUpdate fills the format argument of version_description.
        mDesc.setText(getString(R.string.version_description, versionUpdate));
        if (!goOnUpdate) {
            mOmitButton.setVisibility(View.VISIBLE);
        }

        mOmitButton.setOnClickListener(new SplashDialogDismissListener(alertDialog));
        mUpdateButton.setOnClickListener(new UpdateDialogClickListener(this, alertDialog));
        // The lambda captures goOnUpdate and versionUpdate, so each reopened dialog keeps the same
        // mode and version.
        alertDialog.setOnDismissListener(dialog -> {
            if (goOnUpdate) {
                this.updateAlert(goOnUpdate, versionUpdate);
            }
        });
    }

    @OnClick(R.id.continue_button)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.continue_button:
                // Preferences are cleared before first_time is written, so the false value
                // survives; swapping these two steps would erase it.
                SharedHelper.clearSharedPreferences(activity());
                Intent intent = new Intent(this, OnBoardActivity.class);
                startActivity(intent);
                finish();
                SharedHelper.putKey(this, "first_time", false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(DataUser object) {
        // Stores email, mobile and the login flag that onError and onSuccess(DataMultipleSettings)
        // read, then opens MainActivity; a null data object throws on the first getter.
        DataUserObj data = object.getData();
        SharedHelper.putKey(this, "email", data.getEmail());
        SharedHelper.putKey(this, "mobile", data.getMobile());
        SharedHelper.putKey(this, "logged_in", true);
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        hideLoading();
        finish();

    }
}
