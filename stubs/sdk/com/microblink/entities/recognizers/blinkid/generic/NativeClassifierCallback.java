// Stand-in for BlinkID's com.microblink.entities.recognizers.blinkid.generic.NativeClassifierCallback:
// the native-side holder of a ClassifierCallback that the tree's BlinkIdRecognizerTemplate creates
// and reads back from.
package com.microblink.entities.recognizers.blinkid.generic;

import com.microblink.entities.recognizers.classifier.ClassifierCallback;

final class NativeClassifierCallback {

    final ClassifierCallback mClassifierCallback;

    NativeClassifierCallback(ClassifierCallback wrapped) {
        this.mClassifierCallback = wrapped;
    }
}
