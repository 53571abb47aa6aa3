// Stand-in for Google's com.google.android.gms.maps.model.BitmapDescriptor (Maps SDK), doing only what
// this app needs: holds the drawable resource id of a marker icon. getResourceId is not Google's: it
// lets a test read which icon a marker has.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
