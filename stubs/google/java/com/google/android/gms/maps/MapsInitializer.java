// Stand-in for Google's com.google.android.gms.maps.MapsInitializer (Maps SDK), doing only what this
// app needs: initialize has nothing to set up here.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
