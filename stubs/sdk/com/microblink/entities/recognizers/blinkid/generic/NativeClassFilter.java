// Stand-in for BlinkID's com.microblink.entities.recognizers.blinkid.generic.NativeClassFilter:
// the native-side holder of a ClassFilter that the tree's BlinkIdRecognizerTemplate creates
// and reads back from.
package com.microblink.entities.recognizers.blinkid.generic;

final class NativeClassFilter {

    final ClassFilter mClassFilter;

    NativeClassFilter(ClassFilter wrapped) {
        this.mClassFilter = wrapped;
    }
}
