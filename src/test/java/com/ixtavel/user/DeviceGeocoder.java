package com.ixtavel.user;

import android.location.Address;
import android.location.Geocoder;

import com.ixtavel.backend.Places;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The device's geocoder, which the host (Robolectric) lacks: the address of a point is the nearest
 * place of the place list, as the backend names it (Places.address). Installed for every test by
 * robolectric.properties.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, Places.address(latitude, longitude));
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return List.of(address);
    }
}
