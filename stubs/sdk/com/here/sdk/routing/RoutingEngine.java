// Stand-in for the HERE SDK's RoutingEngine: calculates, without network, one route through the
// waypoints in order, made of straight segments between them; the callback runs on the main thread,
// as the SDK's does.
package com.here.sdk.routing;

import android.os.Handler;
import android.os.Looper;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.errors.InstantiationErrorException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RoutingEngine {
    /** Declared as the SDK's is; the stand-in needs nothing to start, so it never throws. */
    public RoutingEngine() throws InstantiationErrorException {
    }

    public void calculateRoute(List<Waypoint> waypoints, CarOptions carOptions, CalculateRouteCallback callback) {
        List<GeoCoordinates> polyline = new ArrayList<>();
        for (Waypoint waypoint : waypoints) {
            if (waypoint.coordinates == null) {
                polyline.clear();
                break;
            }
            polyline.add(new GeoCoordinates(waypoint.coordinates.latitude, waypoint.coordinates.longitude));
        }
        RoutingError error = polyline.size() < 2 ? RoutingError.INVALID_WAYPOINTS : null;
        List<Route> routes = error == null ? Collections.singletonList(new Route(polyline)) : null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onRouteCalculated(error, routes));
    }
}
