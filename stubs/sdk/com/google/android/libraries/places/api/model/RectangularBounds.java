// Stand-in for Google Places 2.x RectangularBounds: the area an autocomplete request favours.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Has contains but lacks the SDK's getSouthwest and getNortheast.
 */
public final class RectangularBounds {
    private final LatLngBounds bounds;

    private RectangularBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public static RectangularBounds newInstance(LatLng southwest, LatLng northeast) {
        return new RectangularBounds(new LatLngBounds(southwest, northeast));
    }

    public boolean contains(LatLng point) {
        return bounds.contains(point);
    }
}
