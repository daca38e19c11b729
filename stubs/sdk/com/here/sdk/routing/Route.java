// Stand-in for the HERE SDK's Route: a calculated route, read through its polyline.
package com.here.sdk.routing;

import com.here.sdk.core.GeoCoordinates;

import java.util.List;

public final class Route {
    private final List<GeoCoordinates> polyline;

    Route(List<GeoCoordinates> polyline) {
        this.polyline = polyline;
    }

    public List<GeoCoordinates> getPolyline() {
        return polyline;
    }
}
