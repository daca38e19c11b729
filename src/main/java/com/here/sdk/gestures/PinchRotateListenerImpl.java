package com.here.sdk.gestures;

import androidx.annotation.NonNull;

import com.here.NativeBase;
import com.here.sdk.core.Angle;
import com.here.sdk.core.Point2D;

/*
 * Native-backed implementation of PinchRotateListener that receives pinch rotate gesture events.
*/
public class PinchRotateListenerImpl extends NativeBase implements PinchRotateListener {
    /**
     * @param nativeHandle Internal parameter, intended for use by the framework.
     * @param dummy Internal parameter, intended for use by the framework.
    */
    public PinchRotateListenerImpl(long nativeHandle, java.lang.Object dummy) {
        // An anonymous class in a super() argument has no enclosing instance, so this Disposer
        // keeps no link to the listener; it passes the handle straight to the static release
        // method.
        super(nativeHandle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                disposeNativeHandle(nativeHandle);
            }
        });
    }

    /**
     * Static and handle-only, matching how the Disposer above invokes it.
     */
    private static native void disposeNativeHandle(long nativeHandle);

    /**
     * @param gestureState The state of the gesture.
     * @param origin An original position on the screen.
     * @param pinchOrigin Pinch position on the screen.
     * @param magnitude Magnitude of the pinch.
     * @param rotation Rotation angle.
     *
     * Called when this listener is invoked by a pinch rotate gesture and thus can be used to
     * track the magnitude and rotation of the two fingers.
    */
    @Override
    public native void onPinchRotate(@NonNull GestureState gestureState, @NonNull Point2D origin, @NonNull Point2D pinchOrigin, double magnitude, @NonNull Angle rotation);
}
