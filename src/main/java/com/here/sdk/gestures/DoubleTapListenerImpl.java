package com.here.sdk.gestures;

import androidx.annotation.NonNull;

import com.here.NativeBase;
import com.here.sdk.core.Point2D;

/*
 * Native-backed implementation of DoubleTapListener that receives double tap gesture events.
*/
public class DoubleTapListenerImpl extends NativeBase implements DoubleTapListener {
    /**
     * @param nativeHandle Internal parameter, intended for use by the framework.
     * @param dummy Internal parameter, intended for use by the framework.
    */
    public DoubleTapListenerImpl(long nativeHandle, java.lang.Object dummy) {
        // Built inside the super() call, this anonymous Disposer has no enclosing instance, so it
        // keeps no reference to the listener it releases.
        super(nativeHandle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                disposeNativeHandle(nativeHandle);
            }
        });
    }

    /**
     * Static because the disposer calls it with only the handle.
     */
    private static native void disposeNativeHandle(long nativeHandle);

    /**
     * @param position A position on the screen.
     *
     * Called when this listener is invoked by a double tap gesture.
    */
    @Override
    public native void onDoubleTap(@NonNull Point2D position);
}
