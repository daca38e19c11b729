/*
 * Implements the bridge interface as a thin Java wrapper over a native object. Each method is a
 * native call tied to the handle held by NativeBase, so all behavior lives in native code.
 */
package com.here.sdk.mapviewlite;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.NativeBase;

import java.util.List;

/** @cond DO_NOT_DOCUMENT */
public class TangramPlatformBridgeImpl extends NativeBase implements TangramPlatformBridge {
    /**
     * The disposer given to NativeBase passes the stored handle to the static disposeNativeHandle,
     * which releases the native side.
     */
    public TangramPlatformBridgeImpl(long nativeHandle, Object disposerToken) {
        super(nativeHandle, new NativeBase.Disposer() {
            @Override
            public void disposeNative(long handle) {
                TangramPlatformBridgeImpl.disposeNativeHandle(handle);
            }
        });
    }

    @NonNull
    public native byte[] readAsset(@NonNull String arg_path);

    @Nullable
    public native MapImage readImage(@NonNull String arg_path);

    @NonNull
    public native List<String> readSystemFallbackFonts();

    @NonNull
    public native byte[] readSystemFont(@NonNull String arg_fontName, @NonNull String arg_weight, @NonNull String arg_fontStyle);

    public native void setContinuousRendering(boolean arg_value);

    public native void requestRender();

    public native void subscribeForNetworkStateUpdate(@NonNull NetworkStateCallback arg_callback);

    public native void unsubscribeFromNetworkStateUpdate(@NonNull NetworkStateCallback arg_callback);

    public native void dispose();

    /**
     * Takes only the raw handle value, which is what the disposer receives.
     */
    private static native void disposeNativeHandle(long nativeHandle);
}
/** @endcond */
