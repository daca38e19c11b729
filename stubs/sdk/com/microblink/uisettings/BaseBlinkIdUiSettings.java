// Stand-in for BlinkID's com.microblink.uisettings.BaseBlinkIdUiSettings, base of the tree's
// DocumentVerificationUISettings: the recognizers of a scan screen and the overlay it shows.
package com.microblink.uisettings;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayView;

public abstract class BaseBlinkIdUiSettings extends UISettings {

    @Nullable
    private final RecognizerBundle recognizerBundle;

    protected BaseBlinkIdUiSettings(@Nullable RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    protected BaseBlinkIdUiSettings(@NonNull Intent intent) {
        super(intent);
        this.recognizerBundle = null;
    }

    @Nullable
    public final RecognizerBundle getRecognizerBundle() {
        return recognizerBundle;
    }

    public abstract boolean isVerificationEnabled();

    @NonNull
    public abstract Class<?> getTargetActivity();

    @NonNull
    public abstract BlinkIdOverlayView createOverlayView();
}
