// Stand-in for BlinkID's com.microblink.view.viewfinder.quadview.QuadViewManagerFactory. The quad
// view outlines the document corners the camera detects; the stand-in camera is handed whole
// documents and detects no corners, so there is no outline to add.
package com.microblink.view.viewfinder.quadview;

import androidx.annotation.NonNull;

import com.microblink.view.recognition.RecognizerRunnerView;

public final class QuadViewManagerFactory {

    private QuadViewManagerFactory() {
    }

    public static void createQuadViewFromPreset(@NonNull RecognizerRunnerView recognizerRunnerView,
                                                @NonNull QuadViewPreset preset) {
    }
}
