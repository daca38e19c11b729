// Stand-in for play-services-maps' com.google.android.gms.maps.model.PolylineOptions: the points and
// stroke of a line; GoogleMap.addPolyline copies them.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Of the library class's getters only getPoints is here; getWidth, getColor and getPattern are
 * missing.
 */
public final class PolylineOptions {

    final List<LatLng> points = new ArrayList<>();
    float width = 10f;
    int color = 0xff000000;
    List<PatternItem> pattern;

    public PolylineOptions() {
    }

    public final PolylineOptions add(LatLng... points) {
        Collections.addAll(this.points, points);
        return this;
    }

    public final PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public final PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public final PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public final PolylineOptions pattern(List<PatternItem> pattern) {
        this.pattern = pattern;
        return this;
    }

    public final List<LatLng> getPoints() {
        return points;
    }
}
