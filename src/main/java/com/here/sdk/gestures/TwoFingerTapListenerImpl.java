package com.here.sdk.gestures;

import androidx.annotation.NonNull;

import com.here.NativeBase;
import com.here.sdk.core.Point2D;

/*
 * Native-backed implementation of TwoFingerTapListener that receives two-finger tap gesture events.
*/
public class TwoFingerTapListenerImpl extends NativeBase implements TwoFingerTapListener {
    /**
     * @param nativeHandle Internal parameter, intended for use by the framework.
     * @param dummy Internal parameter, intended for use by the framework.
    */
    public TwoFingerTapListenerImpl(long nativeHandle, java.lang.Object dummy) {
        // Made in a static context before this object is initialised, the Disposer holds no
        // reference to it and only forwards the handle.
        super(nativeHandle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                disposeNativeHandle(nativeHandle);
            }
        });
    }

    /**
     * Frees the native side given just its handle.
     */
    private static native void disposeNativeHandle(long nativeHandle);

    /**
     * @param position A position on the screen.
     *
     * Called when this listener is invoked by a two fingers tap gesture.
    */
    @Override
    public native void onTwoFingerTap(@NonNull Point2D position);
}
