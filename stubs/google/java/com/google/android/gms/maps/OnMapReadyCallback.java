// Stand-in for Google's com.google.android.gms.maps.OnMapReadyCallback (Maps SDK), doing only what this
// app needs: receives the GoogleMap from MapView / SupportMapFragment.getMapAsync.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
