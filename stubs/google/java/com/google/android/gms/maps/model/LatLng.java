// Stand-in for Google's com.google.android.gms.maps.model.LatLng (Maps SDK), doing only what this app
// needs: a latitude/longitude pair. Serializable (Google's is Parcelable) so that a Place carrying it
// can travel as an Intent extra.
package com.google.android.gms.maps.model;

import java.io.Serializable;

public final class LatLng implements Serializable {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
