/*
 * Shows one location on a Google map, taken from the launching intent's "lat", "lng", "address"
 * and "name" extras. onCreate only sets up the window and views and asks for the map
 * asynchronously, so all map work waits for onMapReady. There the coordinates are parsed into
 * location, the camera is animated there, one marker is added, and MyInfoWindowAdapter is installed
 * so tapping the marker shows the address. mMap and location are shared state that stays null until
 * onMapReady has run, and the marker methods depend on that order.
 */
package com.dratara.activities

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.dratara.R
import com.dratara.dto.ServiceProviderDTO

class ShowProviderOnMapActivity : FragmentActivity(), OnMapReadyCallback {
    /**
     * Assigned only in onMapReady; drawMarker and showDeliveryMapmarker dereference it with !!, so
     * calling them earlier throws.
     */
    private var mMap: GoogleMap? = null
    /**
     * Stays null when the extras are absent or fail to parse, and that null is what suppresses the
     * marker in onMapReady.
     */
    var location: LatLng? = null
    var cameraPosition: CameraPosition? = null
    var lat: String? = null
    var long: String? = null
    var address: String? = null
    var userName: TextView? = null
    var backLayout: LinearLayout? = null
    var refineLayout: LinearLayout? = null
    var listLayout: LinearLayout? = null
    var userLayout: LinearLayout? = null
    var latitude = 0.0
    var longitude = 0.0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.show_provider_on_map)
        // The bar-backgrounds flag must be set for statusBarColor to take effect, and both exist
        // only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.parseColor("#000000") // set status background black
        }

        // init must run first because clickListener dereferences the layouts it looks up.
        init()
        clickListener()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
    }

    fun init() {
        userName = findViewById(R.id.userName)
        backLayout = findViewById(R.id.backLayout)
        refineLayout = findViewById(R.id.refineLayout)
        listLayout = findViewById(R.id.listLayout)
        userLayout = findViewById(R.id.UserLayout)

        // The cast throws if the mapnew fragment is missing or is not a SupportMapFragment.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.mapnew) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    private fun drawMarker(point: LatLng, i: Int) {
        val markerOptions = MarkerOptions()
        markerOptions.position(point)
        // The snippet carries the list index as text, so the third entry gets "2".
        markerOptions.snippet("" + i)
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location_01))
        mMap!!.addMarker(markerOptions)
    }

    /**
     * Each entry is parsed on its own; a null or non-numeric liveLat/liveLng throws, is logged and
     * skipped, and the remaining entries still get markers.
     */
    fun showDeliveryMapmarker(listing: ArrayList<ServiceProviderDTO.ServiceData>) {
        for (i in 0 until listing.size) {
            try {
                val latitude = listing[i].liveLat!!.toDouble()
                val longitude = listing[i].liveLng!!.toDouble()
                drawMarker(LatLng(latitude, longitude), i)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        refineLayout!!.visibility = View.GONE
        listLayout!!.visibility = View.GONE
        val extras = intent.extras
        // With no extras the camera is not moved, no marker is drawn and the name label keeps its
        // layout text.
        if (extras != null) {
            lat = extras.getString("lat")
            long = extras.getString("lng")
            address = extras.getString("address")
            userName!!.text = extras.getString("name")
            try {
                val latitude = lat!!.toDouble()
                val longitude = long!!.toDouble()
                location = LatLng(latitude, longitude)
                cameraPosition = CameraPosition.Builder().target(location!!).zoom(15f).build()

                // Animate the change in camera view over 2.5 seconds
                mMap!!.animateCamera(
                    CameraUpdateFactory.newCameraPosition(cameraPosition!!),
                    2500, null
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }

        // No marker when the position extras are missing or malformed
        val position = location
        if (position != null) {
            val markerOptions = MarkerOptions()
            mMap!!.addMarker(markerOptions.position(position).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location_01)))
        }

        // One adapter serves every marker, so any info window shows the activity's address field.
        mMap!!.setInfoWindowAdapter(MyInfoWindowAdapter())

        // Returning true consumes the tap, which skips the map's default handling, so the info
        // window has to be opened explicitly.
        mMap!!.setOnMarkerClickListener { marker ->
            marker.showInfoWindow()
            true
        }
    }

    fun clickListener() {
        backLayout!!.setOnClickListener {
            finish()
        }
        listLayout!!.setOnClickListener {
            val intent=Intent(this, ServiceProviderListActivity::class.java)
            startActivity(intent)
            // Finishing means Back from the list does not come back to this map.
            finish()
        }
    }


    inner class MyInfoWindowAdapter : GoogleMap.InfoWindowAdapter {
        private val myContentsView: View =  layoutInflater
            .inflate(R.layout.address_infowindow, null)
        var addressTxt : TextView = myContentsView.findViewById(R.id.addressTxt)

        /**
         * Returning null makes the map use its default window frame filled by getInfoContents.
         */
        override fun getInfoWindow(marker: Marker): View? {
            return null
        }
        override fun getInfoContents(marker: Marker): View {
            // Concatenating with "" means a null address is shown as the text "null".
            addressTxt.text = "" + address
            return myContentsView
        }
    }

    /**
     * Uses the same layout as MyInfoWindowAdapter but hides textView20 and never fills addressTxt.
     */
    inner class NameInfoWindowAdapter : GoogleMap.InfoWindowAdapter {
        private val myContentsView: View =layoutInflater
            .inflate(R.layout.address_infowindow, null)
        var addressTxt : TextView = myContentsView.findViewById(R.id.addressTxt)
        var textView20 : TextView = myContentsView.findViewById(R.id.textView20)
        init {
            textView20.visibility = View.GONE
        }
        override fun getInfoWindow(marker: Marker): View? {
            return null
        }
        override fun getInfoContents(marker: Marker): View {
            return myContentsView
        }
    }
}
