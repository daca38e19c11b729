// Stand-in for play-services-maps' com.google.android.gms.maps.model.Polygon: a polygon that a
// GoogleMap stand-in holds (nothing is drawn), with a copy of its outline.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {

    private final List<LatLng> points;

    /** Made by the GoogleMap stand-in, which lists it in owner. */
    public Polygon(PolygonOptions options, List<Polygon> owner) {
        this.points = new ArrayList<>(options.points);
        owner.add(this);
    }

    public final List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }
}
