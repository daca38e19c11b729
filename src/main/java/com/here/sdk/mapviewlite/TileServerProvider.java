package com.here.sdk.mapviewlite;

import androidx.annotation.NonNull;

/** @cond DO_NOT_DOCUMENT */
public interface TileServerProvider {
    /**
     * @return @NonNull String
     */
    @NonNull String provideURL(long arg_level, long arg_x, long arg_y);
}
/** @endcond */
