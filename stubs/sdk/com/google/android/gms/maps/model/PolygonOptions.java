// Stand-in for play-services-maps' com.google.android.gms.maps.model.PolygonOptions: the outline and
// colours of a polygon; GoogleMap.addPolygon copies them.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no getters such as getPoints, unlike the library class.
 */
public final class PolygonOptions {

    final List<LatLng> points = new ArrayList<>();
    int strokeColor = 0xff000000;
    int fillColor;

    public PolygonOptions() {
    }

    public final PolygonOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public final PolygonOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public final PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }
}
