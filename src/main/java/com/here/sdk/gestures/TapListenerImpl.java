package com.here.sdk.gestures;

import androidx.annotation.NonNull;

import com.here.NativeBase;
import com.here.sdk.core.Point2D;

/*
 * Native-backed implementation of TapListener that receives single tap gesture events.
*/
public class TapListenerImpl extends NativeBase implements TapListener {
    /**
     * @param nativeHandle Internal parameter, intended for use by the framework.
     * @param dummy Internal parameter, intended for use by the framework.
    */
    public TapListenerImpl(long nativeHandle, java.lang.Object dummy) {
        // The Disposer is made before this instance exists and captures nothing from it; it only
        // forwards the handle.
        super(nativeHandle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                disposeNativeHandle(nativeHandle);
            }
        });
    }

    /**
     * Called with the handle alone, hence static.
     */
    private static native void disposeNativeHandle(long nativeHandle);

    /**
     * @param position A position on the screen.
     *
     * Called when this listener is invoked by a tap gesture.
    */
    @Override
    public native void onTap(@NonNull Point2D position);
}
