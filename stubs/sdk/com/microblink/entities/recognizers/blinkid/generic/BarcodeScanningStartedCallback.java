// Stand-in for BlinkID's com.microblink.entities.recognizers.blinkid.generic.BarcodeScanningStartedCallback:
// a callback the tree's BlinkIdRecognizerTemplate keeps and writes to a parcel (hence Parcelable);
// the tree calls none of its methods, so it declares none.
package com.microblink.entities.recognizers.blinkid.generic;

import android.os.Parcelable;

public interface BarcodeScanningStartedCallback extends Parcelable {
}
