package com.here.sdk.mapviewlite;

import androidx.annotation.NonNull;

import com.here.NativeBase;

/*
 * Native-backed implementation of CameraObserver that receives camera update events.
*/
public class CameraObserverImpl extends NativeBase implements CameraObserver {
    /**
     * @param nativeHandle Internal parameter, intended for use by the framework.
     * @param dummy Internal parameter, intended for use by the framework.
    */
    public CameraObserverImpl(long nativeHandle, java.lang.Object dummy) {
        // The anonymous Disposer, built in the super() call, has no enclosing instance and only
        // forwards the handle to the static release below.
        super(nativeHandle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                disposeNativeHandle(nativeHandle);
            }
        });
    }

    private static native void disposeNativeHandle(long nativeHandle);

    /**
     * @param cameraUpdate full description of camera update.
     *
     * Called when camera is updated.
    */
    @Override
    public native void onCameraUpdated(@NonNull CameraUpdate cameraUpdate);
}
