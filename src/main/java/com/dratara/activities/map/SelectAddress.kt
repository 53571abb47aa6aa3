/*
 * Lets the user choose a point on a Google map and returns its address and coordinates to the
 * calling activity. The map first centres on coordinates saved in AppSession or, if none are
 * saved, on the device's last known location, which is then written back to AppSession. Each time
 * the camera stops moving, the point under the map centre is reverse-geocoded and shown in the
 * pickup label. A Places autocomplete search can also move the camera. The latitude, longitude and
 * address fields hold the current choice, and the confirm button sends them back.
 */
package com.dratara.activities.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.dratara.PlacesFieldSelector
import com.dratara.R
import com.dratara.databinding.MapHomeBinding
import com.dratara.util.AppConstants
import com.dratara.util.AppSession
import com.dratara.util.Utilities
import java.util.Locale

/**
 * The activity is itself the map-ready callback, the camera-idle listener and the click listener,
 * so `this` is passed to getMapAsync, setOnCameraIdleListener and every button.
 */
class SelectAddress : AppCompatActivity(), AppConstants, OnMapReadyCallback, GoogleMap.OnCameraIdleListener,
    View.OnClickListener {

    private var context: Context? = null
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    private var mMap: GoogleMap? = null
    /**
     * The current choice is set by onCameraIdle and onActivityResult and read by the btn_nearby
     * click. Until the camera first goes idle it is "", 0.0, 0.0.
     */
    private var address: String? = ""
    private var latitude = 0.0
    private var longitude = 0.0
    private var mvHomeBinding: MapHomeBinding? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null

    companion object {
        /**
         * Passed to startActivityForResult for the autocomplete screen and matched again in
         * onActivityResult.
         */
        private const val REQUEST_PICK_PLACE = 3321
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and setMap run, because both dereference it with
        // !!.
        mvHomeBinding = DataBindingUtil.setContentView(this, R.layout.map_home)
        context = this@SelectAddress
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(context!!)
        // Places must be initialized before Autocomplete.IntentBuilder.build is called in onClick.
        Places.initialize(context!!, getString(R.string.google_maps_key))
        initView()
        setMap()
    }

    private fun initView() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context!!)

        mvHomeBinding!!.btnNearby.setOnClickListener(this)
        mvHomeBinding!!.ivLocation.setOnClickListener(this)
        mvHomeBinding!!.cvPick.setOnClickListener(this)
        mvHomeBinding!!.ivBack.setOnClickListener(this)

        mvHomeBinding!!.btnNearby.visibility = View.VISIBLE
        mvHomeBinding!!.appBar.visibility = View.VISIBLE
        mvHomeBinding!!.cvPick.visibility = View.VISIBLE
        mvHomeBinding!!.ivPin.visibility = View.VISIBLE
        mvHomeBinding!!.btnNearby.text = getString(R.string.select_address)
    }

    fun setMap() {
        try {
            if (mvHomeBinding!!.mvMapView != null) {
                // The MapView is created by hand here with no saved state. onResume is called
                // straight away so the map renders, and getMapAsync later delivers the map to
                // onMapReady; onPause, onResume and onDestroy below follow the activity.
                mvHomeBinding!!.mvMapView.onCreate(null)
                mvHomeBinding!!.mvMapView.onResume()
                mvHomeBinding!!.mvMapView.getMapAsync(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        try {
            MapsInitializer.initialize(context)
            mMap = googleMap
            mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
            // The idle listener is registered before getLatLong animates the camera, so the end of
            // that animation already triggers the first reverse geocode.
            mMap!!.setOnCameraIdleListener(this)
            if (mMap != null) {
                getLatLong()
                // getLatLong has already run at this point; without either location permission,
                // only the my-location layer is left off.
                if (ActivityCompat.checkSelfPermission(
                        context!!, Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(
                        context!!, Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                mMap!!.isMyLocationEnabled = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getLatLong() {
        try {
            // Saved coordinates are strings. A null, empty or "0.0" latitude counts as no saved
            // location, so it falls through to the device location.
            if (appSession!!.latitude != null && appSession!!.latitude != "" && appSession!!.latitude != "0.0"
            ) {
                val onTheGo = CameraPosition.Builder().target(
                    LatLng(
                        appSession!!.latitude!!.toDouble(), appSession!!.longitude!!.toDouble()
                    )
                ).zoom(15f).build()
                // Moves to zoom 15 over 2500 ms; when the animation ends, onCameraIdle fires.
                mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(onTheGo), 2500, null)
            } else {
                // Without either permission the camera stays where it is and nothing is stored.
                if (ActivityCompat.checkSelfPermission(
                        context!!, Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(
                        context!!, Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                // lastLocation can deliver null when the device has no recent fix; then nothing
                // happens. The listener is scoped to this activity.
                fusedLocationClient!!.lastLocation.addOnSuccessListener(
                    this,
                    OnSuccessListener { location ->
                        if (location != null) {
                            // Storing the fix means later calls, such as the iv_location button,
                            // take the saved-coordinates branch instead.
                            appSession!!.latitude = "" + location.latitude.toString()
                            appSession!!.longitude = "" + location.longitude.toString()
                            // This check also rejects "0", which the saved-location check above
                            // does not.
                            if (appSession!!.latitude != null && appSession!!.latitude != "0.0"
                                && appSession!!.latitude != "0" && appSession!!.latitude != ""
                            ) {
                                val onTheGo = CameraPosition.Builder().target(
                                    LatLng(
                                        appSession!!.latitude!!.toDouble(),
                                        appSession!!.longitude!!.toDouble()
                                    )
                                ).zoom(15f).build()
                                mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(onTheGo), 2500, null)
                            }
                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCameraIdle() {
        // The camera target is the map centre, so the chosen point is whatever sits under the
        // middle of the view.
        latitude = mMap!!.cameraPosition.target.latitude
        longitude = mMap!!.cameraPosition.target.longitude
        address = getAddressFromLatLong(latitude, longitude, false)
        mvHomeBinding!!.tvPickupLocation.text = address
    }

    /**
     * Reverse-geocodes a single match and returns the first address line followed by the locality,
     * for example "12 High St, Leeds Leeds", or the address line alone when there is no locality.
     * On any exception it returns "", and that empty text is shown and later returned.
     */
    fun getAddressFromLatLong(latitude: Double, longitude: Double, status: Boolean): String {
        val geocoder = Geocoder(context, Locale.getDefault())
        var result = ""
        try {
            // Requests at most one result. An empty list makes the [0] access throw, which is
            // caught, so result stays "".
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            val address = addresses!![0].getAddressLine(0)
            var city = addresses[0].getLocality()
            var state = addresses[0].getAdminArea()
            var country = addresses[0].getCountryName()
            var postalCode = addresses[0].getPostalCode()
            var knownName = addresses[0].getFeatureName()
            // Only the address line and the locality go into the result; the other values read
            // above are not used.
            result = listOfNotNull(address, city).joinToString(" ")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard on every resume, including the return from the autocomplete screen.
        Utilities.hideKeyboard(mvHomeBinding!!.btnNearby)
        mvHomeBinding!!.mvMapView.onResume()
    }

    override fun onPause() {
        mvHomeBinding!!.mvMapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mvHomeBinding!!.mvMapView.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed autocomplete results are ignored, and the current choice stays as it
        // was.
        if (requestCode == REQUEST_PICK_PLACE && resultCode == Activity.RESULT_OK) {
            val place = Autocomplete.getPlaceFromIntent(data!!)
            latitude = place!!.latLng!!.latitude
            longitude = place.latLng!!.longitude
            // The place's formatted address is shown at first. The camera animation below then
            // ends in onCameraIdle, which replaces address and the label with the reverse-geocoded
            // text of the same point.
            address = place.address
            Log.i(javaClass.name, "Class is >>>>>" + place.name + " " + place.address + "   " + place.latLng)
            mvHomeBinding!!.tvPickupLocation.text = place.address
            val onTheGo = CameraPosition.Builder().target(
                LatLng(place.latLng!!.latitude, place.latLng!!.longitude)
            ).zoom(15f).build()
            mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(onTheGo), 2500, null)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.cv_pick -> {
                try {
                    val builder = Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, PlacesFieldSelector().allFields
                    )
                    val intent = builder.build(context!!)
                    startActivityForResult(intent, REQUEST_PICK_PLACE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.iv_back -> finish()
            // Re-centres using the saved location if one exists, otherwise using the device
            // location.
            R.id.iv_location -> getLatLong()
            R.id.btn_nearby -> {
                val intent = Intent()
                intent.putExtra("address", address)
                intent.putExtra("latitude", latitude)
                intent.putExtra("longitude", longitude)
                // The result code is 2, not RESULT_OK, so the caller must check for 2. The extras
                // are "address" as a String and "latitude" and "longitude" as Doubles.
                setResult(2, intent)
                finish()
            }
        }
    }
}
