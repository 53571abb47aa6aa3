// Stand-in for Google's com.google.android.gms.maps.CameraUpdate (Maps SDK), doing only what this app
// needs: holds the camera position that GoogleMap.moveCamera/animateCamera moves to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
