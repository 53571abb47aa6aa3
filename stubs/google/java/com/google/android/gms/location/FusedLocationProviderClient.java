// Stand-in for Google's com.google.android.gms.location.FusedLocationProviderClient (Play services
// location), doing only what this app needs: getLastLocation answers, with a real Task from
// play-services-tasks, the platform LocationManager's last known location (GPS, then network, then
// passive; null if there is none).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER}) {
            if (location == null) {
                location = manager.getLastKnownLocation(provider);
            }
        }
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        source.setResult(location);
        return source.getTask();
    }
}
