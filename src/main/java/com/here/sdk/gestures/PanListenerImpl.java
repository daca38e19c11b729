package com.here.sdk.gestures;

import androidx.annotation.NonNull;

import com.here.NativeBase;
import com.here.sdk.core.Point2D;

/*
 * Native-backed implementation of PanListener that receives pan gesture events.
*/
public class PanListenerImpl extends NativeBase implements PanListener {
    /**
     * @param nativeHandle Internal parameter, intended for use by the framework.
     * @param dummy Internal parameter, intended for use by the framework.
    */
    public PanListenerImpl(long nativeHandle, java.lang.Object dummy) {
        // Handle and disposer go to NativeBase together; the anonymous Disposer, made before this
        // object is initialised, holds no reference back to it.
        super(nativeHandle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                disposeNativeHandle(nativeHandle);
            }
        });
    }

    /**
     * Takes only the raw handle, so it can run without any Java instance of this class.
     */
    private static native void disposeNativeHandle(long nativeHandle);

    /**
     * @param gestureState The state of the gesture.
     * @param origin An original position on the screen.
     * @param current Current position on the screen.
     * @param velocity Pixels per second.
     *
     * Called when this listener is invoked by a pan gesture.
    */
    @Override
    public native void onPan(@NonNull GestureState gestureState, @NonNull Point2D origin, @NonNull Point2D current, double velocity);
}
