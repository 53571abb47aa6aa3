/*
 * Tests the map address picker opened from company sign-up. First the device's last known location
 * and two geocoder answers are set; HostGeocoder, installed through @Config, answers only for
 * exact coordinates. The picker centres on the device, shows that address, moves to a place
 * returned from autocomplete, and comes back to the device on the location button. On confirm it
 * finishes with result code 2 and address, latitude and longitude extras. The sign-up screen then
 * writes that address into its field.
 */
package com.dratara.google

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.activities.CompanySignupActivity
import com.dratara.activities.map.SelectAddress
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Pick an address on the map, from the company sign-up's current-location button. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostGeocoder::class])
class SelectAddressTest {
    @Test
    fun pickAddressOnTheMap() {
        val app = RuntimeEnvironment.getApplication()
        // Fine-location permission is granted before launch, and the last known GPS location is
        // set just after.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val device = Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5034; longitude = -0.1276 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, device)
        // Answers are keyed on the exact latitude and longitude pair. The coordinates must
        // therefore equal the device location and the place's LatLng digit for digit, or the
        // lookup finds nothing.
        HostGeocoder.answer(51.5034, -0.1276, "10 Downing Street", "London")
        HostGeocoder.answer(53.4808, -2.2426, "1 Piccadilly", "Manchester")

        val signup = TestSupport.launch(CompanySignupActivity::class.java).get()
        signup.findViewById<View>(R.id.current_location).performClick()
        // The button starts the picker for a result, and the test launches the picker itself from
        // that intent.
        val request = shadowOf(signup).nextStartedActivityForResult
        assertEquals(SelectAddress::class.java.name, request.intent.component!!.className)

        val picker = TestSupport.launch(SelectAddress::class.java, request.intent).get()
        var map: GoogleMap? = null
        picker.findViewById<MapView>(R.id.mv_map_view).getMapAsync { map = it }
        val shown = picker.findViewById<TextView>(R.id.tv_pickup_location)
        // The shown text is the address line and the city joined by a space, so it reads "10
        // Downing Street London".
        TestSupport.waitUntil { shown.text.toString() == "10 Downing Street London" }
        assertEquals(51.5034, map!!.cameraPosition.target.latitude, 0.0)
        assertEquals(-0.1276, map!!.cameraPosition.target.longitude, 0.0)

        // a place chosen in the host's autocomplete picker moves the map there
        picker.findViewById<View>(R.id.cv_pick).performClick()
        val search = shadowOf(picker).nextStartedActivityForResult
        assertEquals(Autocomplete.ACTION, search.intent.action)
        val place = Place("p1", "Piccadilly", "1 Piccadilly, Manchester", LatLng(53.4808, -2.2426))
        // The autocomplete screen never runs here; its OK result carrying the place is delivered
        // to the picker directly.
        shadowOf(picker).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra(Autocomplete.EXTRA_PLACE, place))
        TestSupport.waitUntil { shown.text.toString() == "1 Piccadilly Manchester" }
        assertEquals(53.4808, map!!.cameraPosition.target.latitude, 0.0)

        // the location button centres on the device's place again
        picker.findViewById<View>(R.id.iv_location).performClick()
        TestSupport.waitUntil { shown.text.toString() == "10 Downing Street London" }

        picker.findViewById<View>(R.id.btn_nearby).performClick()
        assertTrue(picker.isFinishing)
        // The picker finishes with result code 2, not RESULT_OK, and that same code is handed back
        // to the sign-up screen below.
        assertEquals(2, shadowOf(picker).resultCode)
        val result = shadowOf(picker).resultIntent
        assertEquals("10 Downing Street London", result.getStringExtra("address"))
        assertEquals(51.5034, result.getDoubleExtra("latitude", 0.0), 0.0)
        assertEquals(-0.1276, result.getDoubleExtra("longitude", 0.0), 0.0)

        shadowOf(signup).receiveResult(request.intent, 2, result)
        assertEquals("10 Downing Street London", signup.findViewById<EditText>(R.id.edt_address).text.toString())
    }
}
