package com.dratara

import com.google.android.libraries.places.api.model.Place

/**
 * The Place fields SelectAddress asks the autocomplete for: it reads the chosen place's name,
 * address and coordinates.
 */
class PlacesFieldSelector {
    val allFields: List<Place.Field> = listOf(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
}
