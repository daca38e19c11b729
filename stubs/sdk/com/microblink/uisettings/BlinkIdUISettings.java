// Stand-in for BlinkID's com.microblink.uisettings.BlinkIdUISettings: builds the overlay controller
// an activity hosting a RecognizerRunnerFragment hands to it.
package com.microblink.uisettings;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayController;
import com.microblink.view.recognition.ScanResultListener;

public class BlinkIdUISettings {

    private final RecognizerBundle recognizerBundle;

    public BlinkIdUISettings(@NonNull RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    /** Touches no Context, so an activity may call it from its constructor. */
    @NonNull
    public BlinkIdOverlayController createOverlayController(@NonNull Activity activity,
                                                           @NonNull ScanResultListener scanResultListener) {
        return new BlinkIdOverlayController(recognizerBundle, scanResultListener);
    }
}
