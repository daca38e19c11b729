// Stand-in for BlinkID's com.microblink.entities.recognizers.blinkid.generic.NativeDewarpedImageCallback:
// the native-side holder of a DewarpedImageCallback that the tree's BlinkIdRecognizerTemplate creates
// and reads back from.
package com.microblink.entities.recognizers.blinkid.generic;

final class NativeDewarpedImageCallback {

    final DewarpedImageCallback mDewarpedImageCallback;

    NativeDewarpedImageCallback(DewarpedImageCallback wrapped) {
        this.mDewarpedImageCallback = wrapped;
    }
}
