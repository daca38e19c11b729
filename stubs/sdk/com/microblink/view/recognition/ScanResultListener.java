// Stand-in for BlinkID's com.microblink.view.recognition.ScanResultListener: how a scan reports.
package com.microblink.view.recognition;

import androidx.annotation.NonNull;

import com.microblink.recognition.RecognitionSuccessType;

public interface ScanResultListener {

    void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType);

    void onUnrecoverableError(@NonNull Throwable throwable);
}
