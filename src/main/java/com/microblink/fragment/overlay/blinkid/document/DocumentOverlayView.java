package com.microblink.fragment.overlay.blinkid.document;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayView;
import com.microblink.fragment.overlay.blinkid.RetryDialogStrings;
import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.library.R;
import com.microblink.view.recognition.DetectionStatus;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.viewfinder.quadview.QuadViewManagerFactory;
import com.microblink.view.viewfinder.quadview.QuadViewPreset;

/**
 * This class represents the document overlay view.
 * Using this view, the following UI components are shown:
 *
 * <ul>
 *     <li>Back button - used to leave the scan</li>
 *     <li>Torch button - used to change the torch state</li>
 *     <li>Quad-view</li>
 * </ul>
 *
 */
public class DocumentOverlayView implements BlinkIdOverlayView {

    /**
     * Storage for default strings to be used on the overlay. If this is
     * <code>null</code>, default strings are created when the layout is created.
     */
    private DocumentOverlayStrings strings;

    /** Resource storage, loaded from R file */
    private DocumentOverlayResources resources;

    /** The style resource to use with this overlay. */
    @StyleRes
    private int styleRes;

    /** Button used for controlling torch */
    private ImageView torchButton;

    /**
     * Create new DocumentOverlayView.
     * @param strings default UI strings
     * @param styleRes resource ID of style to use with this view.
     */
    public DocumentOverlayView(
            @NonNull DocumentOverlayStrings strings,
            @StyleRes int styleRes) {
        // Nothing is loaded here; resources, the torch button and default strings are set up only
        // in createLayout.
        this.styleRes = styleRes;
        this.strings = strings;
    }

    @Override
    public void createLayout(
            @NonNull final Activity activity,
            @NonNull RecognizerRunnerView recognizerRunnerView) {
        // Resolved on every createLayout call, because the activity's theme is needed to read the
        // styles.
        resources = new DocumentOverlayResources(activity, styleRes);

        // A null strings argument is replaced by defaults here. Until then the dialog string
        // getters have nothing to read from.
        if (strings == null) {
            strings = DocumentOverlayStrings.createDefault(activity);
        }
        LayoutInflater inflater = activity.getLayoutInflater();
        // Not attached to the parent during inflation; addChildView adds it below, and the parent
        // is passed only for layout parameters.
        View scanBlinkIdLayout = inflater.inflate(R.layout.mb_default_camera_overlay, recognizerRunnerView, false);
        // Stored for createTorchController, which therefore must run after createLayout.
        torchButton = scanBlinkIdLayout.findViewById(R.id.defaultTorchButton);

        ImageView backButton = scanBlinkIdLayout.findViewById(R.id.defaultBackButton);
        backButton.setImageDrawable(resources.exitScanDrawable);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the scan goes through the activity's normal back handling.
                activity.onBackPressed();
            }
        });

        recognizerRunnerView.addChildView(scanBlinkIdLayout, true);
        // Runs after the overlay layout has been added to recognizerRunnerView.
        QuadViewManagerFactory.createQuadViewFromPreset(recognizerRunnerView, QuadViewPreset.DEFAULT_FROM_DOCUMENT_SCAN_ACTIVITY);
    }

    @NonNull
    @Override
    public TorchController createTorchController(@NonNull RecognizerRunnerView recognizerRunnerView) {
        // torchButton and the drawables must already be set by createLayout. Drawable order is off
        // first, then on.
        TorchController torchController = new TorchController();
        torchController.setup(
                torchButton,
                recognizerRunnerView,
                resources.torchOffDrawable,
                resources.torchOnDrawable);
        return torchController;
    }

    @NonNull
    @Override
    public RetryDialogStrings getDocumentNotSupportedDialogStrings() {
        // All three retry dialogs share strings.retryButtonText.
        return new RetryDialogStrings(
                strings.unsupportedDocumentTitle,
                strings.unsupportedDocumentMessage,
                strings.retryButtonText
        );
    }

    @NonNull
    @Override
    public RetryDialogStrings getRecognitionTimeoutDialogStrings() {
        return new RetryDialogStrings(
                strings.recognitionTimeoutTitle,
                strings.recognitionTimeoutMessage,
                strings.retryButtonText
        );
    }

    @NonNull
    @Override
    public RetryDialogStrings getSidesNotMatchingDialogStrings() {
        return new RetryDialogStrings(
                strings.sidesNotMatchingTitle,
                strings.sidesNotMatchingMessage,
                strings.retryButtonText
        );
    }

    @Override
    public void onDocumentClassified() {
        // ignore
    }

    @Override
    public void onCardDetectionUpdate(@NonNull DetectionStatus detectionStatus) {
        // ignore
    }

    @Override
    public void onMovingCloserToBarcodeRequired() {
        // ignore
    }

    @Override
    public void setShowBackSideBarcodeInstructions(boolean showInstructions) {
        // ignore
    }

    @Override
    public void onGlare(boolean hasGlare) {
        // ignore
    }

    @Override
    public void onProcessingError(@NonNull ProcessingError processingError) {
        // ignore
    }

    @Override
    public void onTorchStateChanged(boolean torchOn) {
        // ignore
    }

    @Override
    public void onErrorDialogShown() {
        // ignore
    }

    @Override
    public void setRecognizerSupportsClassification(boolean recognizerSupportsClassification) {
        // ignore
    }

    @Override
    public void onFirstSideScanStarted() {
        // ignore
    }

    @Override
    public void onSecondSideScanStarted() {
        // ignore
    }

    @Override
    public long onScanSuccess() {
        // ignore
        return 0;
    }

    @Override
    public void cleanup() {
        // ignore
    }
}
