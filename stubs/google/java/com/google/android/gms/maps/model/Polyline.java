// Stand-in for Google's com.google.android.gms.maps.model.Polyline (Maps SDK), doing only what this app
// needs: the app only declares fields of this type.
package com.google.android.gms.maps.model;

public final class Polyline {
    private Polyline() {
    }
}
