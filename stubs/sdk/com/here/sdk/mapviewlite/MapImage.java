// Stand-in for the HERE SDK's MapImage: an image for the map, here holding the decoded bitmap.
package com.here.sdk.mapviewlite;

import android.graphics.Bitmap;

public final class MapImage {
    final Bitmap bitmap;

    MapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
