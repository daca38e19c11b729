// Stand-in for play-services-maps' com.google.android.gms.maps.OnMapReadyCallback: told when the
// map of a SupportMapFragment stand-in is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
