/*
 * Shows a provider on the map from the provider list. A freelancer with a place is created and
 * signed in. The server's search answer is stored in Utilities, as the search screen would leave
 * it. The row's map button must then start ShowProviderOnMapActivity, whose map holds one marker
 * at the place's coordinates, with the address in its info window.
 */
package com.dratara.google

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.activities.ServiceProviderListActivity
import com.dratara.activities.ShowProviderOnMapActivity
import com.dratara.api.APIClient
import com.dratara.unreached.Accounts
import com.dratara.util.Utilities
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Provider on the map, from the provider list's map button. */
@RunWith(RobolectricTestRunner::class)
class ProviderMapTest {
    @Test
    fun providerShownOnTheMapWithItsAddress() {
        TestSupport.server()
        // The coordinates go in as strings, and the marker and camera below must match them
        // exactly (delta 0.0).
        val providerId = Accounts.signIn(Accounts.freelancer(mapOf("provider_address" to "5 Market Street, Leeds",
            "provider_latitude" to "53.7965", "provider_longitude" to "-1.5478"))).data!!.userId!!
        // the list as the service search leaves it: the server's search answer, for the "other address" choice
        val search = """{"customer_id":"0","services_id":[1],"another_servicesId":[]}"""
        val found = APIClient.getClient().callServiceListApi(RequestBody.create(MediaType.parse("application/json"), search)).execute().body()!!.data!!
        // Both values are static and are set before the list screen is launched.
        Utilities.setProviderList(found)
        Utilities.add_acceptance = "0"

        val list = TestSupport.launch(ServiceProviderListActivity::class.java).get()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerview_service)
        val index = found.indexOfFirst { it.userId == providerId }
        // findViewHolderForAdapterPosition returns a holder only for a row that has been laid out,
        // hence the scroll and the idle.
        rows.scrollToPosition(index)
        TestSupport.idle()
        rows.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.btn_map).performClick()
        val next = TestSupport.nextStarted(list)
        assertEquals(ShowProviderOnMapActivity::class.java.name, next.component!!.className)

        val screen = TestSupport.launch(ShowProviderOnMapActivity::class.java, next).get()
        var map: GoogleMap? = null
        (screen.supportFragmentManager.findFragmentById(R.id.mapnew) as SupportMapFragment).getMapAsync { map = it }
        // getMapAsync answers later, so the wait ends only once the map exists and has a marker.
        TestSupport.waitUntil { map != null && map!!.markers.isNotEmpty() }
        val marker = map!!.markers.single()
        assertEquals(53.7965, marker.position.latitude, 0.0)
        assertEquals(-1.5478, marker.position.longitude, 0.0)
        // The marker uses the map_location_01 drawable, and the camera is centred on the provider.
        assertEquals(R.drawable.map_location_01, marker.icon.resourceId)
        assertEquals(53.7965, map!!.cameraPosition.target.latitude, 0.0)

        // The info window is checked after the marker is clicked.
        map!!.clickMarker(marker)
        assertEquals("5 Market Street, Leeds", marker.infoWindow.findViewById<TextView>(R.id.addressTxt).text.toString())
    }
}
