// Stand-in for play-services-maps' com.google.android.gms.maps.model.Polyline: a line that a
// GoogleMap stand-in holds (nothing is drawn), with a copy of its points; it can be removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final List<Polyline> owner;
    private final List<LatLng> points;

    /** Made by the GoogleMap stand-in, which lists it in owner until it is removed. */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.owner = owner;
        this.points = new ArrayList<>(options.points);
        owner.add(this);
    }

    public final List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public final void remove() {
        owner.remove(this);
    }
}
