// Stand-in for Google's com.google.android.libraries.places.api.model.Place (Places SDK), doing only
// what this app needs: id, name, address and coordinates, and the Field names a caller asks for.
// The public constructor is not Google's: it lets the host's picker (or a test) make the Place that
// goes back in the result Intent. Serializable so it travels as an Intent extra.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public final class Place implements Serializable {
    public enum Field {
        ID, NAME, ADDRESS, LAT_LNG
    }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;

    public Place(String id, String name, String address, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
