/*
 * Native-backed TileServerProvider: provideURL is computed in native code from a tile's level and
 * x, y indices. NativeBase's disposer frees the native object by calling disposeNativeHandle with
 * the handle.
 */
package com.here.sdk.mapviewlite;

import androidx.annotation.NonNull;

import com.here.NativeBase;

/** @cond DO_NOT_DOCUMENT */
public class TileServerProviderImpl extends NativeBase implements TileServerProvider {
    public TileServerProviderImpl(long nativeHandle, Object disposerToken) {
        super(nativeHandle, new NativeBase.Disposer() {
            @Override
            public void disposeNative(long handle) {
                TileServerProviderImpl.disposeNativeHandle(handle);
            }
        });
    }

    @NonNull
    public native String provideURL(long arg_level, long arg_x, long arg_y);

    private static native void disposeNativeHandle(long nativeHandle);
}
/** @endcond */
