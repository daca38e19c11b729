/*
 * Wraps four optional user callbacks (barcode scanning started, class filter, classifier and
 * dewarped image) in native wrapper objects, keeps each wrapper in a field and passes it to a
 * matching native setter. Each setter can be called in any order and at any time; passing null
 * clears the field and passes null to the native side. writeToParcel reads the user callback back
 * out of each stored wrapper and writes the four of them before the base class state.
 */
package com.microblink.entities.recognizers.blinkid.generic;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.recognizers.classifier.ClassifierCallback;
import com.microblink.util.BaseRecognizerTemplate;

/**
 * Template for the creation of Blink ID recognizer settings and results.
 */
public class BlinkIdRecognizerTemplate extends BaseRecognizerTemplate {
    /**
     * Carries no data; toString always returns the same fixed label.
     */
    public static class Result {
        @Override
        public String toString() {
            return "Blink Id Recognizer";
        }
    }

    /**
     * A non-null callback gets a new wrapper on every call, replacing any earlier one, so the
     * native side and writeToParcel both see only the latest callback.
     */
    public void setBarcodeScanningStartedCallback(@Nullable BarcodeScanningStartedCallback barcodeScanningStartedCallback) {
        if (barcodeScanningStartedCallback != null) {
            nativeBarcodeScanningStartedCallback = new NativeBarcodeScanningStartedCallbackCallback(barcodeScanningStartedCallback);
        } else {
            nativeBarcodeScanningStartedCallback = null;
        }
        barcodeScanningStartedCallbackNativeSet(0, nativeBarcodeScanningStartedCallback);
    }

    /**
     * Follows the same wrap, store and pass pattern as the other three setters, for the class
     * filter.
     */
    public void setClassFilter(@Nullable ClassFilter classFilter) {
        if (classFilter != null) {
            nativeClassFilter = new NativeClassFilter(classFilter);
        } else {
            nativeClassFilter = null;
        }
        classFilterNativeSet(0, nativeClassFilter);
    }

    public void setClassifierCallback(@Nullable ClassifierCallback classifierCallback) {
        if (classifierCallback != null) {
            nativeClassifierCallback = new NativeClassifierCallback(classifierCallback);
        } else {
            nativeClassifierCallback = null;
        }
        classifierCallbackNativeSet(0, nativeClassifierCallback);
    }

    public void setDewarpedImageCallback(@Nullable DewarpedImageCallback dewarpedImageCallback) {
        if (dewarpedImageCallback != null) {
            nativeDewarpedImageCallback = new NativeDewarpedImageCallback(dewarpedImageCallback);
        } else {
            nativeDewarpedImageCallback = null;
        }
        dewarpedImageCallbackNativeSet(0, nativeDewarpedImageCallback);
    }

    /**
     * A Parcel is read back in the order it was written, so the four callback slots and the super
     * call after them must stay in this order. Writing null for an unset callback keeps the slot
     * count at four either way.
     */
    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        if (nativeDewarpedImageCallback != null) {
            out.writeParcelable(nativeDewarpedImageCallback.mDewarpedImageCallback, flags);
        } else {
            out.writeParcelable(null, flags);
        }
        if (nativeClassifierCallback != null) {
            out.writeParcelable(nativeClassifierCallback.mClassifierCallback, flags);
        } else {
            out.writeParcelable(null, flags);
        }
        if (nativeBarcodeScanningStartedCallback != null) {
            out.writeParcelable(nativeBarcodeScanningStartedCallback.mBarcodeScanningStartedCallback, flags);
        } else {
            out.writeParcelable(null, flags);
        }
        if (nativeClassFilter != null) {
            out.writeParcelable(nativeClassFilter.mClassFilter, flags);
        } else {
            out.writeParcelable(null, flags);
        }
        super.writeToParcel(out, flags);
    }

    /**
     * Each native setter takes a long as its first argument; every call in this class passes 0
     * there.
     */
    private static native void barcodeScanningStartedCallbackNativeSet(long mPtr, NativeBarcodeScanningStartedCallbackCallback barcodeScanningStartedCallback);

    private static native void classFilterNativeSet(long mPtr, NativeClassFilter classFilter);

    private static native void classifierCallbackNativeSet(long mPtr, NativeClassifierCallback classifierCallback);

    private static native void dewarpedImageCallbackNativeSet(long mPtr, NativeDewarpedImageCallback dewarpedImageCallback);

    /**
     * Holds the latest wrapper, or null if the callback was never set or was cleared;
     * writeToParcel reads the user callback from it.
     */
    private NativeBarcodeScanningStartedCallbackCallback nativeBarcodeScanningStartedCallback;

    private NativeClassFilter nativeClassFilter;

    private NativeClassifierCallback nativeClassifierCallback;

    private NativeDewarpedImageCallback nativeDewarpedImageCallback;
}
