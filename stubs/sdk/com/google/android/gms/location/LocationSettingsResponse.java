// Stand-in for play-services-location's com.google.android.gms.location.LocationSettingsResponse:
// the answer of a settings check that the device's location settings satisfy.
package com.google.android.gms.location;

public class LocationSettingsResponse {

    public LocationSettingsResponse() {
    }
}
