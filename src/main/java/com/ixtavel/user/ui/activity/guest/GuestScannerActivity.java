/*
 * Scans an identity document and registers the person on it as a guest rider. The constructor
 * builds the BlinkID recognizer and its overlay before onCreate adds the RecognizerRunnerFragment,
 * which takes that overlay through getScanningOverlay. A finished scan reaches onScanningDone,
 * which pauses the camera, reads mRecognizer and sends the guest request through the presenter
 * with the document type, country code and mobile read in initView. The presenter answers through
 * onSuccess, which stores the other-rider keys and opens the confirmation dialog, or through
 * onError. Invalid scans, fatal scanner errors and failed requests show an alert, and dismissing
 * that alert resumes scanning.
 */
package com.ixtavel.user.ui.activity.guest;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.ui.guest.listeners.GuestDismissDialogListener;
import app.ui.guest.listeners.GuestScanCompleteClickListener;
import app.util.TextBuilderUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataGuestsSuccess;
import com.ixtavel.user.data.network.model.DataGuestsSuccessObj;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayController;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.BlinkIdUISettings;
import com.microblink.view.recognition.ScanResultListener;

import java.util.HashMap;

import retrofit2.HttpException;

/**
 * Scans the other rider's identity document with BlinkID and saves that rider as a guest with the
 * phone number GuestDocumentValidationActivity passed in. The saved guest becomes the "other_rider"
 * of the ride, and the screen returns RESULT_OK once the user confirms.
 */
public class GuestScannerActivity extends BaseActivity implements SomeoneelseIView, RecognizerRunnerFragment.ScanningOverlayBinder, ScanResultListener {

    /**
     * Extra holding the code of the document type to scan ("CC", "CE", "PA").
     */
    public static final String DOCUMENT_TYPE_KEY = "DOCUMENT_TYPE";

    /**
     * Final and built once for each instance, so getScanningOverlay always hands the fragment the
     * same controller.
     */
    private final BlinkIdOverlayController mScanOverlay;
    public RecognizerRunnerFragment recognizerFragment;
    /**
     * The same recognizer instance sits in the bundle behind the overlay, so onScanningDone reads
     * the scan result from this field.
     */
    private BlinkIdRecognizer mRecognizer;
    private SomeonelsePresenter<GuestScannerActivity> presenter = new SomeonelsePresenter<>();
    /**
     * Stays "CC" unless the caller passes a non-empty document type.
     */
    private String documentCode = "CC";
    /**
     * The country code and mobile are sent unchanged in the guest request, and both stay empty
     * when the activity starts with no extras.
     */
    private String countryCode = "";
    private String mobile = "";

    public GuestScannerActivity() {
        // Built in the constructor, as in DocumentValidationScannerActivity, so the fragment always
        // finds the overlay.
        mScanOverlay = createOverlay();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_document_validation_scanner;
    }

    @Override
    public void initView() {
        // Attached before any presenter call, so the presenter's callbacks have a view to reach.
        presenter.attachView(this);
        findViewById(R.id.back_button).setOnClickListener(view -> onBackPressed());
        // Taps on the camera frame go nowhere.
        findViewById(R.id.scanner_options_interceptor).setOnClickListener(view -> { });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // TextUtils.isEmpty treats a missing extra and an empty string alike, so either one
            // keeps the default code.
            if (!TextUtils.isEmpty(extras.getString(DOCUMENT_TYPE_KEY))) {
                documentCode = extras.getString(DOCUMENT_TYPE_KEY);
            }
            countryCode = extras.getString("country_code", "");
            mobile = extras.getString("mobile", "");
        }
    }

    /**
     * Called from the constructor. Besides returning the overlay, it assigns mRecognizer, which
     * onScanningDone reads later.
     */
    private BlinkIdOverlayController createOverlay() {
        mRecognizer = new BlinkIdRecognizer();
        RecognizerBundle recognizerBundle = new RecognizerBundle(mRecognizer);
        BlinkIdUISettings uiSettings = new BlinkIdUISettings(recognizerBundle);
        // This activity is the ScanResultListener that receives onScanningDone and
        // onUnrecoverableError.
        return uiSettings.createOverlayController(this, (ScanResultListener) this);
    }

    @NonNull
    @Override
    public ScanningOverlay getScanningOverlay() {
        return mScanOverlay;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the FragmentManager brings the fragment back by itself.
        if (savedInstanceState == null) {
            // Only on a first creation is a new fragment created and attached to the container.
            recognizerFragment = new RecognizerRunnerFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.recognizer_runner_fragment, recognizerFragment)
                    .commit();
        } else {
            // After a recreation, the restored fragment is looked up again so that the pause and
            // resume calls reach it.
            recognizerFragment = (RecognizerRunnerFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.recognizer_runner_fragment);
        }
    }

    @Override
    public void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType) {
        try {
            // Pausing stops further results while the request is in flight. Any exception here is
            // ignored, so a scan result is still handled.
            recognizerFragment.getRecognizerRunnerView().pauseScanning();
        } catch (Exception ignored) { }

        final BlinkIdRecognizer.Result result = mRecognizer.getResult();
        // Only a Valid result builds a request. Every other state shows the error alert, whose
        // dismissal restarts scanning.
        if (result.getResultState() == Recognizer.Result.State.Valid) {
            HashMap<String, Object> request = new HashMap<>();
            request.put("first_name", result.getFirstName());
            request.put("last_name", result.getLastName());
            request.put("document_code", documentCode);
            // Dots and spaces are stripped, as for the user's own document.
            request.put("unique_id", result.getDocumentNumber().replace(".", "").replace(" ", ""));
            request.put("country_code", countryCode);
            request.put("mobile", mobile);
            request.put("document_origin", "blinkID");
            // The loading dialog covers the request until the presenter answers.
            showLoading();
            presenter.newGuest(request);
        } else {
            showScanningErrorAlert();
        }
    }

    @Override
    public void onUnrecoverableError(@NonNull Throwable throwable) {
        // A scanner failure gets the same alert as an invalid scan, so dismissing it also tries to
        // resume.
        showScanningErrorAlert();
    }

    /**
     * Saves the guest the server returned as the other rider, the same keys SomeoneelseActivity
     * writes, then asks the user to confirm. The loading dialog stays until that confirmation.
     */
    @Override
    public void onSuccess(@NonNull DataGuestsSuccess dataGuestsSuccess) {
        DataGuestsSuccessObj obj = dataGuestsSuccess.getDataGuestsObj();
        if (obj != null && obj.getGuest() != null) {
            String firstName = obj.getGuest().getFirstName();
            String lastName = obj.getGuest().getLastName();
            SharedHelper.putKey(this, "other_rider_name", TextBuilderUtils.concatThreeTexts(firstName, " ", lastName));
            SharedHelper.putKey(this, "other_rider_firstname", firstName);
            SharedHelper.putKey(this, "other_rider_lastname", lastName);
            SharedHelper.putKey(this, "other_rider_mobile_code", obj.getCountryCode());
            SharedHelper.putKey(this, "other_rider_mobile", obj.getMobile());
            SharedHelper.putKey(this, "other_rider_document_code", obj.getGuest().getDocumentCode());
            SharedHelper.putKey(this, "other_rider_document_number", obj.getGuest().getUniqueId());
            showVerifiedSuccessfullyDialog();
        } else if (obj != null && obj.getUser() != null) {
            String firstName = obj.getUser().getFirstName();
            String lastName = obj.getUser().getLastName();
            SharedHelper.putKey(this, "other_rider_name", firstName + " " + lastName);
            SharedHelper.putKey(this, "other_rider_firstname", firstName);
            SharedHelper.putKey(this, "other_rider_lastname", lastName);
            SharedHelper.putKey(this, "other_rider_mobile_code", obj.getCountryCode());
            SharedHelper.putKey(this, "other_rider_mobile", obj.getMobile());
            SharedHelper.deleteKey(this, "other_rider_document_code");
            SharedHelper.deleteKey(this, "other_rider_document_number");
            showVerifiedSuccessfullyDialog();
        } else {
            // With neither a guest nor a user, the loading dialog closes and scanning restarts
            // with no message.
            hideLoading();
            resumeScanning();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        showScanningErrorAlert();
        // Scanning resumes at once here, and again when the alert is dismissed.
        resumeScanning();
        // Only HTTP failures are reported to Crashlytics, tagged with this screen's name.
        if (e instanceof HttpException) {
            FirebaseCrashlytics crashlytics = TextBuilderUtils.setCrashKey("screen", "GuestScannerActivity");
            TextBuilderUtils.reportHttpError((HttpException) e, crashlytics, "url", e);
        }
    }

    /**
     * Exceptions are ignored, for example when the fragment or its view is not available.
     */
    private void resumeScanning() {
        try {
            recognizerFragment.getRecognizerRunnerView().resumeScanning(true);
        } catch (Exception ignored) { }
    }

    private void showScanningErrorAlert() {
        // An untitled dialog with a transparent window background, so only the layout's own
        // content shows.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_scanning_error_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every way of dismissing the dialog, including the okay button, ends by resuming the
        // scanner.
        dialog.setOnDismissListener(d -> resumeScanning());
        dialog.show();

        Button okayButton = dialog.findViewById(R.id.cancel_button);
        okayButton.setText(getString(R.string.okay));
        okayButton.setOnClickListener(new GuestDismissDialogListener(dialog));
    }

    private void showVerifiedSuccessfullyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        // Inflated with no parent because the dialog supplies the parent once it is shown.
        View dialogView = getLayoutInflater().inflate(R.layout.verified_dialog, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // The content view is installed by show(), so the button is looked up after it.
        Button okayButton = alertDialog.findViewById(R.id.start_trip_button);
        okayButton.setText(getString(R.string.okay));
        okayButton.setOnClickListener(new GuestScanCompleteClickListener(this, alertDialog));
    }
}
