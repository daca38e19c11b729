package com.here.sdk.gestures;

import androidx.annotation.NonNull;

import com.here.NativeBase;
import com.here.sdk.core.Point2D;

/*
 * Native-backed implementation of LongPressListener that receives long press gesture events.
*/
public class LongPressListenerImpl extends NativeBase implements LongPressListener {
    /**
     * @param nativeHandle Internal parameter, intended for use by the framework.
     * @param dummy Internal parameter, intended for use by the framework.
    */
    public LongPressListenerImpl(long nativeHandle, java.lang.Object dummy) {
        // The disposer is created in the super() argument, a static context, so it cannot reach
        // this listener and only forwards the handle it is given.
        super(nativeHandle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                disposeNativeHandle(nativeHandle);
            }
        });
    }

    /**
     * Releases the native side by handle alone; no instance is needed.
     */
    private static native void disposeNativeHandle(long nativeHandle);

    /**
     * @param gestureState The state of the gesture.
     * @param position A position on the screen.
     *
     * Called when this listener is invoked by a long press gesture.
    */
    @Override
    public native void onLongPress(@NonNull GestureState gestureState, @NonNull Point2D position);
}
