// Stand-in for play-services-maps' com.google.android.gms.maps.model.CircleOptions: centre, radius in
// metres and stroke/fill of a circle; GoogleMap.addCircle copies them.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Has no getters, unlike the library class with getCenter, getRadius and others; the settings sit
 * in package-private fields.
 */
public final class CircleOptions {

    LatLng center;
    double radius;
    float strokeWidth = 10f;
    int strokeColor = 0xff000000;
    int fillColor;
    List<PatternItem> strokePattern;

    public CircleOptions() {
    }

    public final CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public final CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public final CircleOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public final CircleOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public final CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public final CircleOptions strokePattern(List<PatternItem> pattern) {
        this.strokePattern = pattern;
        return this;
    }
}
