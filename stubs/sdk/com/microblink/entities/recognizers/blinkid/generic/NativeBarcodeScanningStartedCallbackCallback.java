// Stand-in for BlinkID's com.microblink.entities.recognizers.blinkid.generic.NativeBarcodeScanningStartedCallbackCallback:
// the native-side holder of a BarcodeScanningStartedCallback that the tree's BlinkIdRecognizerTemplate creates
// and reads back from.
package com.microblink.entities.recognizers.blinkid.generic;

final class NativeBarcodeScanningStartedCallbackCallback {

    final BarcodeScanningStartedCallback mBarcodeScanningStartedCallback;

    NativeBarcodeScanningStartedCallbackCallback(BarcodeScanningStartedCallback wrapped) {
        this.mBarcodeScanningStartedCallback = wrapped;
    }
}
