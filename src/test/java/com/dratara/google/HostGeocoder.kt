package com.dratara.google

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * The device's geocoder as the host provides it: answers the addresses a test sets for exact
 * coordinates. (Robolectric's own ShadowGeocoder keeps its answers per Geocoder instance, and the
 * app makes a new Geocoder for each look-up.)
 */
@Implements(Geocoder::class)
class HostGeocoder {
    companion object {
        private val answers = HashMap<Pair<Double, Double>, Address>()

        fun answer(latitude: Double, longitude: Double, line: String, city: String) {
            answers[latitude to longitude] = Address(Locale.UK).apply {
                setAddressLine(0, line)
                locality = city
            }
        }
    }

    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOfNotNull(answers[latitude to longitude])
}
