// Stand-in for BlinkID's com.microblink.util.BaseRecognizerTemplate, base of the tree's
// BlinkIdRecognizerTemplate. It holds no settings of its own, so it writes nothing to the parcel.
package com.microblink.util;

import android.os.Parcel;

import androidx.annotation.NonNull;

public class BaseRecognizerTemplate {

    public void writeToParcel(@NonNull Parcel out, int flags) {
    }
}
