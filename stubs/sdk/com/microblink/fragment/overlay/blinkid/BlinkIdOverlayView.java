// Stand-in for BlinkID's com.microblink.fragment.overlay.blinkid.BlinkIdOverlayView: the overlay
// callbacks the tree's DocumentOverlayView implements.
package com.microblink.fragment.overlay.blinkid;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.microblink.fragment.overlay.blinkid.document.ProcessingError;
import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.view.recognition.DetectionStatus;
import com.microblink.view.recognition.RecognizerRunnerView;

public interface BlinkIdOverlayView {

    void createLayout(@NonNull Activity activity, @NonNull RecognizerRunnerView recognizerRunnerView);

    @NonNull
    TorchController createTorchController(@NonNull RecognizerRunnerView recognizerRunnerView);

    @NonNull
    RetryDialogStrings getDocumentNotSupportedDialogStrings();

    @NonNull
    RetryDialogStrings getRecognitionTimeoutDialogStrings();

    @NonNull
    RetryDialogStrings getSidesNotMatchingDialogStrings();

    void onDocumentClassified();

    void onCardDetectionUpdate(@NonNull DetectionStatus detectionStatus);

    void onMovingCloserToBarcodeRequired();

    void setShowBackSideBarcodeInstructions(boolean showInstructions);

    void onGlare(boolean hasGlare);

    void onProcessingError(@NonNull ProcessingError processingError);

    void onTorchStateChanged(boolean torchOn);

    void onErrorDialogShown();

    void setRecognizerSupportsClassification(boolean recognizerSupportsClassification);

    void onFirstSideScanStarted();

    void onSecondSideScanStarted();

    long onScanSuccess();

    void cleanup();
}
