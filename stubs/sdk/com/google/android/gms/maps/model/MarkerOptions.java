// Stand-in for play-services-maps' com.google.android.gms.maps.model.MarkerOptions: what a marker
// is made of (position, image, anchor, rotation, snippet, z-index); GoogleMap.addMarker copies it.
package com.google.android.gms.maps.model;

/**
 * Has no getters, unlike the library class with getPosition, getSnippet and others; the settings
 * sit in package-private fields.
 */
public final class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1.0f;
    float rotation;
    String snippet;
    float zIndex;

    public MarkerOptions() {
    }

    public final MarkerOptions position(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
        return this;
    }

    public final MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public final MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public final MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public final MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public final MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
