// Stand-in for BlinkID's com.microblink.fragment.overlay.ScanningOverlay: what a
// RecognizerRunnerFragment's host hands it to set up the camera view.
package com.microblink.fragment.overlay;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.microblink.view.recognition.RecognizerRunnerView;

public interface ScanningOverlay {

    void onRecognizerRunnerViewCreated(@NonNull Activity activity,
                                       @NonNull RecognizerRunnerView recognizerRunnerView);
}
