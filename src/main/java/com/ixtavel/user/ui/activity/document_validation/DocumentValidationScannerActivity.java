/*
 * Scans an identity document with BlinkID and sends what it reads to the backend for verification.
 * The overlay and recognizer are built in the constructor, and onCreate puts the
 * RecognizerRunnerFragment in place, which gets the overlay through getScanningOverlay. A valid
 * scan pauses scanning and sends the document number, names and full image through the presenter.
 * The verification outcome comes back to onSuccess, which returns flags to the calling screen, or
 * to onError, which shows an alert and resumes scanning. The document type comes from the starting
 * intent and defaults to CC.
 */
package com.ixtavel.user.ui.activity.document_validation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.documentvalidation.listeners.DismissDialogListener;
import app.ui.documentvalidation.listeners.ScanCompleteClickListener;
import app.util.TextBuilderUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataVerified;
import com.ixtavel.user.data.network.model.DataVerifiedObj;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayController;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.BlinkIdUISettings;
import com.microblink.view.recognition.ScanResultListener;

import java.io.ByteArrayOutputStream;

import retrofit2.HttpException;

public class DocumentValidationScannerActivity extends BaseActivity implements DocumentValidationScannerIView, RecognizerRunnerFragment.ScanningOverlayBinder, ScanResultListener {

    /**
     * Built in the constructor rather than in onCreate, so the overlay exists whenever the
     * fragment asks for it and mRecognizer is set as a side effect.
     */
    private final BlinkIdOverlayController mScanOverlay;
    public RecognizerRunnerFragment recognizerFragment;
    /**
     * Request code that the three validation screens match in onActivityResult to forward the scan
     * result.
     */
    public static final int VERIFYING_DOCUMENT_DATA_ACTIVITY = 30;
    private DocumentValidationScannerIPresenter<DocumentValidationScannerActivity> presenter;
    private DocumentType documentType;
    public static final String DOCUMENT_TYPE_KEY = "DOCUMENT_TYPE";
    private BlinkIdRecognizer mRecognizer;

    public DocumentValidationScannerActivity() {
        mScanOverlay = createOverlay();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_document_validation_scanner;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        presenter = new DocumentValidationScannerPresenter<>();
        presenter.attachView(this);

        // With no extras, or no value under DOCUMENT_TYPE_KEY, documentType stays null and falls
        // back to CC below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            documentType = (DocumentType) extras.getSerializable(DOCUMENT_TYPE_KEY);
        }

        if(documentType == null) {
            documentType = DocumentType.CC;
        }
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private BlinkIdOverlayController createOverlay() {
        // initialize BlinkID recognizer
        mRecognizer = new BlinkIdRecognizer();
        // Without this, the result would carry no full-document image for the upload in
        // onScanningDone.
        mRecognizer.setEncodeFullDocumentImage( true );

        RecognizerBundle recognizerBundle = new RecognizerBundle( mRecognizer );

        BlinkIdUISettings uiSettings = new BlinkIdUISettings(recognizerBundle);
        // The cast picks the overload that takes a ScanResultListener, so onScanningDone and
        // onUnrecoverableError on this activity receive results.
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

        // On recreation the framework restores the fragment itself, so replacing again would add a
        // second one. The existing fragment is looked up by its container id instead.
        if (savedInstanceState == null) {
            // create RecognizerRunnerFragment first time activity is created
            recognizerFragment = new RecognizerRunnerFragment();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.recognizer_runner_fragment, recognizerFragment);
            transaction.commit();
        } else {
            // obtain reference to RecognizerRunnerFragment from the FragmentManager
            // after it has been automatically recreated
            recognizerFragment = (RecognizerRunnerFragment) getSupportFragmentManager().findFragmentById(
                    R.id.recognizer_runner_fragment
            );
        }
    }

    @Override
    public void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType) {
        try {
            // Scanning is paused so no further results arrive while this one is verified. Any
            // failure here is ignored, and handling continues.
            recognizerFragment.getRecognizerRunnerView().pauseScanning();
        } catch (Exception ex) {
        }

        final BlinkIdRecognizer.Result result = mRecognizer.getResult();
        if (result.getResultState() == Recognizer.Result.State.Valid) {
            // The id sent with the request is read from the current_doc_id key.
            Integer userId = SharedHelper.getIntKey(this, "current_doc_id");
            showLoading();
            // Dots and spaces are stripped, so "1.234.567 89" is sent as "123456789".
            String documentNumber = result.getDocumentNumber().replace(".", "").replace(" ", "");
            String image = null;
            try {
                // If encoding throws, image stays null and that null is passed on to concatTexts.
                image = Base64.encodeToString(result.getEncodedFullDocumentImage(), Base64.DEFAULT);
            } catch (Exception ignored) { }
            // The data-URI prefix marks the Base64 string as a JPEG image.
            presenter.verifyDocument(userId, documentType.toString(), documentNumber, result.getFirstName(), result.getLastName(), TextBuilderUtils.concatTexts("data:image/jpeg;base64,", image));

        } else {
            // A result that is not Valid shows the error alert, and scanning is resumed so the
            // user can try again.
            showScanningErrorAlert();
            try {
                recognizerFragment.getRecognizerRunnerView().resumeScanning(true);
            } catch (Exception ignored) { }
        }
    }

    @Override
    public void onSuccess(@NonNull DataVerified dataVerified) {
        hideLoading();
        DataVerifiedObj dataVerifiedObj = dataVerified.getData();
        if (dataVerifiedObj != null) {
            boolean userVerified = false;
            boolean docNotFound = false;
            boolean infoMissMatch = false;
            boolean docExistInAnotherAccount = false;

            String status = dataVerifiedObj.getStatus();
            // Three statuses count as verified, compared case-insensitively. For example, "active"
            // sets user_verified to true.
            if (status.equalsIgnoreCase("ASSESSING") || status.equalsIgnoreCase("NEEDS_MANUAL_VERIFICATION") || status.equalsIgnoreCase("ACTIVE")) {
                userVerified = true;
            }
            if (status.equalsIgnoreCase("NOT_FOUND")) {
                docNotFound = true;
            }
            // The failure reason is checked independently of the status. Since a single string is
            // compared, mismatch and duplicated cannot both be true.
            if (dataVerifiedObj.getFailureReason() != null && dataVerifiedObj.getFailureReason().equalsIgnoreCase("document_information_miss_match")) {
                infoMissMatch = true;
            }
            if (dataVerifiedObj.getFailureReason() != null && dataVerifiedObj.getFailureReason().equalsIgnoreCase("document_exists_in_another_account")) {
                docExistInAnotherAccount = true;
            }

            Intent intent = new Intent();
            intent.putExtra("user_verified", userVerified);
            intent.putExtra("not_found", docNotFound);
            intent.putExtra("mismatch", infoMissMatch);
            intent.putExtra("duplicated", docExistInAnotherAccount);
            intent.putExtra("contact_mat", false);
            // RESULT_OK is returned whatever the outcome, so the caller must read the flags to
            // tell success from failure. contact_mat is always false from this screen.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        hideKeyboard();
        showScanningErrorAlert();
        try {
            recognizerFragment.getRecognizerRunnerView().resumeScanning(true);
        } catch (Exception ignored) { }
        // Only HTTP failures are reported to Crashlytics, tagged with this screen's name.
        if (e instanceof HttpException) {
            FirebaseCrashlytics firebaseCrashlytics = TextBuilderUtils.setCrashKey("screen", "DocumentValidationScannerActivity");
            TextBuilderUtils.reportHttpError((HttpException)e, firebaseCrashlytics, "url", e);
        }
    }

    @Override
    public void onUnrecoverableError(@NonNull Throwable throwable) {
        showScanningErrorAlert();
    }

    /**
     * The transparent window background leaves only the layout's own shape visible. The
     * cancel_button is relabelled and closes the dialog through DismissDialogListener.
     */
    private void showScanningErrorAlert() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_scanning_error_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        Button okayButton = dialog.findViewById(R.id.cancel_button);
        okayButton.setText(getString(R.string.okay));
        okayButton.setOnClickListener(new DismissDialogListener(dialog));
    }

    private void showVerifiedSuccessfullyDialog() {
        // custom dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MyAlertDialogTheme);
        View dialogView = getLayoutInflater().inflate(R.layout.verified_dialog, null);
        builder.setView(dialogView);

        //finally creating the alert dialog and displaying it
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        Button okayButton = alertDialog.findViewById(R.id.start_trip_button);
        okayButton.setText(getString(R.string.okay));
        okayButton.setOnClickListener(new ScanCompleteClickListener(this, alertDialog));
    }

    /**
     * Stacks the second image below the first and returns the result as JPEG at quality 100. For
     * example, inputs of 800x500 and 600x400 give an 800x900 canvas, with the second image drawn
     * at y=500. Bytes that cannot be decoded make decodeByteArray return null, and the size lookup
     * then throws.
     */
    public byte[] combineImages(byte[] firstImage, byte[] secondImage) {
        Bitmap firstImageBitmap = BitmapFactory.decodeByteArray(firstImage, 0, firstImage.length);
        Bitmap secondImageBitmap  = BitmapFactory.decodeByteArray(secondImage, 0, secondImage.length);
        int width = Math.max(firstImageBitmap.getWidth(), secondImageBitmap.getWidth());
        int height = firstImageBitmap.getHeight() + secondImageBitmap.getHeight();

        // The combined bitmap takes its pixel config from the second image.
        Bitmap combinedBitmap = Bitmap.createBitmap(width, height, secondImageBitmap .getConfig());

        Canvas canvas = new Canvas(combinedBitmap);
        canvas.drawBitmap(firstImageBitmap, 0f, 0f, null);
        canvas.drawBitmap(secondImageBitmap, 0f, firstImageBitmap.getHeight(), null);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        combinedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] compressedImage = baos.toByteArray();

        // All three bitmaps are recycled, so none of them may be used after this returns.
        firstImageBitmap.recycle();
        secondImageBitmap.recycle();
        combinedBitmap.recycle();
        return compressedImage;
    }


    /**
     * An empty click listener makes scanner_options_interceptor clickable, so it consumes taps
     * that land on it.
     */
    @OnClick(R.id.scanner_options_interceptor)
    public void doNothing() { }


    /**
     * The constant's name, such as "PASSPORT", is what verifyDocument sends as document_type. It
     * travels between screens as a Serializable extra.
     */
    public enum DocumentType {
        CC,
        CE,
        PASSPORT
    }
}
