// Stand-in for play-services-maps' com.google.android.gms.maps.UiSettings: the map's controls and
// gestures, kept as flags (nothing is drawn and no gesture reaches the map).
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean compassEnabled = true;
    private boolean myLocationButtonEnabled = true;
    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public final void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public final void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public final void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    public final boolean isCompassEnabled() {
        return compassEnabled;
    }

    public final boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public final boolean isAllGesturesEnabled() {
        return allGesturesEnabled;
    }
}
