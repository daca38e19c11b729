// Stand-in for play-services-maps' com.google.android.gms.maps.model.BitmapDescriptorFactory: makes
// marker images from a drawable resource or a bitmap. Like the real one it copies the bitmap, so
// later changes to the caller's bitmap do not change the marker.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(0, image.copy(image.getConfig() != null ? image.getConfig() : Bitmap.Config.ARGB_8888, false));
    }
}
