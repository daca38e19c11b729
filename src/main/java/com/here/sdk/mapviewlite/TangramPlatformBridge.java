/*
 * Declares operations for reading assets, images and system fonts, listing fallback fonts,
 * controlling rendering, subscribing to network state and disposing. TangramPlatformBridgeImpl
 * implements it with native methods.
 */
package com.here.sdk.mapviewlite;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/** @cond DO_NOT_DOCUMENT */
public interface TangramPlatformBridge {
    /**
     * @return @NonNull byte[]
     */
    @NonNull byte[] readAsset(@NonNull String arg_path);
    /**
     * @return @Nullable MapImage
     */
    @Nullable MapImage readImage(@NonNull String arg_path);
    /**
     * @return @NonNull List<String>
     */
    @NonNull List<String> readSystemFallbackFonts();
    /**
     * @return @NonNull byte[]
     */
    @NonNull byte[] readSystemFont(@NonNull String arg_fontName, @NonNull String arg_weight, @NonNull String arg_fontStyle);
    void setContinuousRendering(boolean arg_value);
    void requestRender();
    void subscribeForNetworkStateUpdate(@NonNull NetworkStateCallback arg_callback);
    void unsubscribeFromNetworkStateUpdate(@NonNull NetworkStateCallback arg_callback);
    void dispose();
}
/** @endcond */
