// Stand-in for BlinkID's com.microblink.fragment.overlay.components.TorchController, which the
// tree's DocumentOverlayView sets up. The stand-in camera has no torch, so the torch button is
// hidden, as for a camera without a flash.
package com.microblink.fragment.overlay.components;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.view.recognition.RecognizerRunnerView;

public class TorchController {

    public void setup(@Nullable ImageView torchButton, @NonNull RecognizerRunnerView recognizerRunnerView,
                      @Nullable Drawable torchOffDrawable, @Nullable Drawable torchOnDrawable) {
        if (torchButton != null) {
            torchButton.setImageDrawable(torchOffDrawable);
            torchButton.setVisibility(View.GONE);
        }
    }
}
