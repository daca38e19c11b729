// Stand-in for play-services-maps' com.google.android.gms.maps.CameraUpdateFactory: camera changes
// computed as the real map does on a Web Mercator world of 256 dp at zoom 0: newLatLngBounds
// centres the bounds and takes the largest zoom at which they fit in the view less the padding.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(latLng, clamp(zoom), current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, w, h, density) -> {
            float pad = padding / density;
            // Padding larger than the view leaves no room: the bounds then get the smallest zoom.
            double freeWidth = Math.max(w - 2 * pad, 1);
            double freeHeight = Math.max(h - 2 * pad, 1);
            double east = bounds.northeast.longitude;
            double west = bounds.southwest.longitude;
            if (east < west) {
                east += 360.0;
            }
            double spanX = (east - west) / 360.0;
            double north = mercatorY(bounds.northeast.latitude);
            double south = mercatorY(bounds.southwest.latitude);
            double spanY = (north - south) / (2 * Math.PI);
            double zoomX = spanX > 0 ? log2(freeWidth / 256.0 / spanX) : MAX_ZOOM;
            double zoomY = spanY > 0 ? log2(freeHeight / 256.0 / spanY) : MAX_ZOOM;
            double centreLat = Math.toDegrees(2 * Math.atan(Math.exp((north + south) / 2)) - Math.PI / 2);
            LatLng centre = new LatLng(centreLat, (east + west) / 2.0);
            return new CameraPosition(centre, clamp((float) Math.min(zoomX, zoomY)), 0f, 0f);
        });
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + lat / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
