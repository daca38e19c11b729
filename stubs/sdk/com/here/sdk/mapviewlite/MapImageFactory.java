// Stand-in for the HERE SDK's MapImageFactory: makes a MapImage from a bitmap (null when the bitmap
// could not be decoded).
package com.here.sdk.mapviewlite;

import android.graphics.Bitmap;

public final class MapImageFactory {
    private MapImageFactory() {
    }

    public static MapImage fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new MapImage(bitmap);
    }
}
