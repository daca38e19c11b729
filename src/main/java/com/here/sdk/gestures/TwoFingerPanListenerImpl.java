package com.here.sdk.gestures;

import androidx.annotation.NonNull;

import com.here.NativeBase;
import com.here.sdk.core.Point2D;

/*
 * Native-backed implementation of TwoFingerPanListener that receives two-finger pan gesture events.
*/
public class TwoFingerPanListenerImpl extends NativeBase implements TwoFingerPanListener {
    /**
     * @param nativeHandle Internal parameter, intended for use by the framework.
     * @param dummy Internal parameter, intended for use by the framework.
    */
    public TwoFingerPanListenerImpl(long nativeHandle, java.lang.Object dummy) {
        // Passing a fresh anonymous Disposer from the super() call means it cannot capture this
        // listener; it only hands the received handle to the static release method.
        super(nativeHandle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                disposeNativeHandle(nativeHandle);
            }
        });
    }

    /**
     * Static so the Disposer can release the native object without a Java instance.
     */
    private static native void disposeNativeHandle(long nativeHandle);

    /**
     * @param gestureState The state of the gesture.
     * @param origin An original position on the screen.
     * @param current Current position on the screen.
     * @param velocity Pixels per second.
     *
     * Called when this listener is invoked by a two-finger pan gesture.
    */
    @Override
    public native void onTwoFingerPan(@NonNull GestureState gestureState, @NonNull Point2D origin, @NonNull Point2D current, double velocity);
}
