// Stand-in for the HERE SDK's RoutingError: why no route was calculated.
package com.here.sdk.routing;

public enum RoutingError {
    /** Fewer than two waypoints, or one without coordinates. */
    INVALID_WAYPOINTS
}
