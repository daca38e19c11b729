// Stand-in for BlinkID's com.microblink.fragment.overlay.blinkid.BlinkIdOverlayController: binds
// the recognizers and the app's ScanResultListener to the camera view. It adds no overlay layout
// (the stand-in SDK ships no resources); the app's own layout frames the camera.
package com.microblink.fragment.overlay.blinkid;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;

public class BlinkIdOverlayController implements ScanningOverlay {

    private final RecognizerBundle recognizerBundle;
    private final ScanResultListener scanResultListener;

    public BlinkIdOverlayController(@NonNull RecognizerBundle recognizerBundle,
                                    @NonNull ScanResultListener scanResultListener) {
        this.recognizerBundle = recognizerBundle;
        this.scanResultListener = scanResultListener;
    }

    @Override
    public void onRecognizerRunnerViewCreated(@NonNull Activity activity,
                                              @NonNull RecognizerRunnerView recognizerRunnerView) {
        recognizerRunnerView.setRecognizerBundle(recognizerBundle);
        recognizerRunnerView.setScanResultListener(scanResultListener);
    }
}
