// Stand-in for Google's com.google.android.gms.maps.model.BitmapDescriptorFactory (Maps SDK), doing
// only what this app needs: fromResource.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
