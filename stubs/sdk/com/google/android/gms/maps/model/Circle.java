// Stand-in for play-services-maps' com.google.android.gms.maps.model.Circle: a circle that a
// GoogleMap stand-in holds (nothing is drawn).
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {

    private final LatLng center;
    private final double radius;

    /** Made by the GoogleMap stand-in, which lists it in owner. */
    public Circle(CircleOptions options, List<Circle> owner) {
        if (options.center == null) {
            throw new IllegalArgumentException("center must not be null.");
        }
        this.center = options.center;
        this.radius = options.radius;
        owner.add(this);
    }

    public final LatLng getCenter() {
        return center;
    }

    public final double getRadius() {
        return radius;
    }
}
