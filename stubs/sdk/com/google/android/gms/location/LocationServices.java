// Stand-in for play-services-location's com.google.android.gms.location.LocationServices: hands
// out the fused location client and the settings client, both answered from the device's
// android.location.LocationManager instead of Google Play services.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
