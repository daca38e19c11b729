// Stand-in for the HERE SDK's TextQuery: the text searched for and the centre of the search area.
package com.here.sdk.search;

import com.here.sdk.core.GeoCoordinates;

public final class TextQuery {
    final String query;
    final GeoCoordinates areaCenter;

    public TextQuery(String query, GeoCoordinates areaCenter) {
        this.query = query;
        this.areaCenter = areaCenter;
    }
}
