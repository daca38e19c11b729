// Stand-in for the HERE SDK's search Place: one search result, with its title, address and
// coordinates.
package com.here.sdk.search;

import com.here.sdk.core.Address;
import com.here.sdk.core.GeoCoordinates;

public final class Place {
    private final String title;
    private final Address address;
    private final GeoCoordinates geoCoordinates;

    Place(String title, Address address, GeoCoordinates geoCoordinates) {
        this.title = title;
        this.address = address;
        this.geoCoordinates = geoCoordinates;
    }

    public String getTitle() {
        return title;
    }

    public Address getAddress() {
        return address;
    }

    public GeoCoordinates getGeoCoordinates() {
        return geoCoordinates;
    }
}
