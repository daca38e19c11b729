package com.ixtavel.user;

import android.location.Address;
import android.location.Geocoder;

import com.here.sdk.search.PlaceList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The device's geocoder, which the host (Robolectric) lacks: the address of a point is the nearest
 * place of the place list. Installed for every test by robolectric.properties.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        PlaceList.Entry place = PlaceList.all().stream().min(Comparator.comparingDouble(
                e -> PlaceList.distanceMeters(latitude, longitude, e.latitude, e.longitude))).get();
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, place.name + ", " + place.address());
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return List.of(address);
    }
}
