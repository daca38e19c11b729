// Stand-in for the HERE SDK's CalculateRouteCallback: receives a route calculation's error (null on
// success) and its routes.
package com.here.sdk.routing;

import java.util.List;

public interface CalculateRouteCallback {
    void onRouteCalculated(RoutingError routingError, List<Route> routes);
}
