/*
 * A booking screen where the user picks a date, a time and one of two address options, then passes
 * those choices to SelectServiceActivity through static fields on Utilities. Tapping an address
 * field or checking its radio button opens SelectAddress with request code 223. The `address` flag
 * records which slot is waiting, and onActivityResult writes the returned coordinates and text
 * into that slot and then clears the flag. isValid and the next button check the date, time and
 * address before copying them out. When onMapReady is called, the map is centred on the session's
 * stored location or on the device's last known location.
 */
package com.dratara.activities.ui.home

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.DatePicker

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.places.ui.PlacePicker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.dratara.R
import com.dratara.activities.SelectServiceActivity
import com.dratara.activities.map.SelectAddress
import com.dratara.databinding.FragmentHomeBinding
import com.dratara.util.AppSession
import com.dratara.util.Utilities

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class HomeFragment : Fragment(), OnMapReadyCallback, View.OnClickListener {
    private var homeBinding: FragmentHomeBinding? = null

    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    /**
     * Hold the map's camera centre, rewritten each time the camera stops moving.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var simpledateFormat: SimpleDateFormat? = null
    private var date: Date? = null

    private var mMap: GoogleMap? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null

    private var polyline: Polyline? = null
    private var pickMarker: Marker? = null
    private var dropMarker: Marker? = null

    /**
     * Coordinates for the "my address" slot, kept as decimal strings such as "12.5". They stay
     * empty until SelectAddress returns a result for that slot.
     */
    private var pickupLat: String = ""
    private var pickupLong: String = ""

    /**
     * Coordinates for the other-address slot, filled the same way as pickupLat and pickupLong when
     * the flag is "2".
     */
    private var dropLat: String = ""
    private var dropLong: String = ""
    private val builder = PlacePicker.IntentBuilder()

    companion object {
        private const val REQUEST_PICK_PLACE = 2345
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns this root itself; the binding stays
        // null until this line runs, so the listener code depends on onCreateView running first.
        homeBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        utilities = Utilities.getInstance(this.context!!)
        appSession = AppSession(this.context!!)
        return homeBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Pending-picker flag. An empty string means no SelectAddress result is awaited, "1" sends the
     * result to edtMyAddress and "2" sends it to edtOtherAddress. While it is non-empty, no second
     * picker can be launched.
     */
    private var address: String = ""

    private var date_format: String = ""
    /**
     * Wires every listener on the bound views and creates the location client that getLatLong
     * later uses; it must run after onCreateView has set homeBinding.
     */
    private fun initView() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context!!)
        homeBinding!!.edtMyAddress.setOnClickListener(this)
        homeBinding!!.edtOtherAddress.setOnClickListener(this)

        homeBinding!!.btnDate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                popupDate()
            }
        })

        homeBinding!!.btnTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                popupTime()
            }
        })

        // Checking providerRadio clears regionRadio; that fires the region listener with false,
        // which it ignores, so only one picker launch comes from a single check.
        homeBinding!!.providerRadio.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    homeBinding!!.regionRadio.isChecked = false
                    if (address.equals("")) {
                        address = "1"
                        try {
                            // The other slot's text is cleared so at most one address field holds
                            // a value when the next button is pressed.
                            homeBinding!!.edtOtherAddress.setText("")
                            val intent =
                                Intent(requireContext(), SelectAddress::class.java)
                            startActivityForResult(
                                intent,
                                223
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            }
        })

        homeBinding!!.regionRadio.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    homeBinding!!.providerRadio.isChecked = false
                    if (address.equals("")) {
                        address = "2"
                        try {
                            homeBinding!!.edtMyAddress.setText("")
                            val intent =
                                Intent(requireContext(), SelectAddress::class.java)
                            startActivityForResult(
                                intent,
                                223
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            }
        })

        // Stores the time and the chosen address slot in Utilities and opens
        // SelectServiceActivity; Utilities.date was already set when the date was picked.
        homeBinding!!.nextBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Log.e("date_time_0", "vbght " + homeBinding!!.dateTxt.text.toString());
                Log.e("date_time_1", "bnhju " + homeBinding!!.timeTxt.text.toString());

                if (isValid()) {
                    Utilities.time = homeBinding!!.timeTxt.text.toString()
                    // The radio listeners keep at most one button checked, so at most one of these
                    // two branches runs.
                    if (homeBinding!!.providerRadio.isChecked) {
                        if (homeBinding!!.edtMyAddress.text.length != 0) {
                            Utilities.address = homeBinding!!.edtMyAddress.text.toString()
                            // Marks which slot was used: "1" for the my-address field with the
                            // pickup coordinates, "0" for the other field with the drop
                            // coordinates.
                            Utilities.add_acceptance = "1"
                            Utilities.latitude = pickupLat
                            Utilities.longitude = pickupLong

                            val intent = Intent(context, SelectServiceActivity::class.java)
                            startActivity(intent)
                        } else {
                            utilities!!.dialogOK(
                                context!!, getString(R.string.validation_title),
                                getString(R.string.fill_address),
                                getString(R.string.ok), false
                            );
                        }
                    }
                    if (homeBinding!!.regionRadio.isChecked) {
                        if (homeBinding!!.edtOtherAddress.text.length != 0) {
                            Utilities.address = homeBinding!!.edtOtherAddress.text.toString()
                            Utilities.add_acceptance = "0"
                            Utilities.latitude = dropLat
                            Utilities.longitude = dropLong
                            val intent = Intent(context, SelectServiceActivity::class.java)
                            startActivity(intent)
                        } else {
                            utilities!!.dialogOK(
                                context!!, getString(R.string.validation_title),
                                getString(R.string.fill_address),
                                getString(R.string.ok), false
                            );
                        }
                    }
                }
            }
        })
    }

    /**
     * Tapping an address field checks its radio button. If the radio changes state, its listener
     * sets the flag and launches the picker, and the flag check below then skips a second launch.
     * If the radio was already checked, no listener fires and this branch launches the picker
     * itself.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.edt_my_address -> {
                homeBinding!!.providerRadio.isChecked = true
                homeBinding!!.regionRadio.isChecked = false
                if (address.equals("")) {
                    address = "1"
                    try {
                        homeBinding!!.edtOtherAddress.setText("")
                        val intent = Intent(requireContext(), SelectAddress::class.java)
                        startActivityForResult(
                            intent,
                            223
                        )

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            R.id.edt_other_address -> {
                homeBinding!!.providerRadio.isChecked = false
                homeBinding!!.regionRadio.isChecked = true
                if (address.equals("")) {
                    address = "2"
                    try {
                        homeBinding!!.edtMyAddress.setText("")
                        val intent = Intent(requireContext(), SelectAddress::class.java)
                        startActivityForResult(
                            intent,
                            223
                        )

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * DatePicker months are zero-based, so one is added before formatting. For example,
     * pickedMonth 2 with pickedDay 5 stores "YYYY-03-05" in Utilities.date and passes "5-3-YYYY"
     * to formatDateShow for the displayed text.
     */
    private fun popupDate() {
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog =
            DatePickerDialog(
                context!!,
                DatePickerDialog.OnDateSetListener { view, pickedYear, pickedMonth, pickedDay ->
                    val format = String.format("%04d-%02d-%02d", pickedYear, pickedMonth + 1, pickedDay)
                    Log.e("curr_date_0", "hnjkm " + format);
                    Log.e("check_date_0", "vgbhn " + pickedDay + "-" + (pickedMonth + 1) + "-" + pickedYear);
                    Log.e(
                        "check_date_1",
                        "vgbhn " + Utilities.formatDateShow("" + pickedDay + "-" + (pickedMonth + 1) + "-" + pickedYear)
                    );
                    Utilities.date = format
                    Utilities.show_date = Utilities.formatDateShow("" + pickedDay + "-" + (pickedMonth + 1) + "-" + pickedYear)
                    homeBinding!!.dateTxt.setText(Utilities.formatDateShow("" + pickedDay + "-" + (pickedMonth + 1) + "-" + pickedYear))
                    // Display Selected date in textbox
                },
                year,
                month,
                day
            )
        val datePicker: DatePicker = datePickerDialog.datePicker
        // The minimum is the current instant, so earlier days are disabled while today can still
        // be chosen.
        datePicker.minDate = cal.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Opens a 24-hour time picker starting at the current time. The chosen time is zero-padded, so
     * 9 and 5 become "09:05", and it is written only to timeTxt; the next button copies it to
     * Utilities.time.
     */
    private fun popupTime() {
        val cal = Calendar.getInstance()
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val minute = cal.get(Calendar.MINUTE)
        val timePickerDialog =
            TimePickerDialog(
                context!!,
                TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                    val hourDigits: String = String.format("%02d", hourOfDay)
                    val minuteDigits: String = String.format("%02d", minute)
                    Log.e("data_e" + hourDigits, "" + minuteDigits);


                    homeBinding!!.timeTxt.setText("$hourDigits:$minuteDigits")
                },
                hour,
                minute,
                true
            )
        timePickerDialog.setTitle("SELECT TIME")
        timePickerDialog.show()
    }

    /**
     * Only resultCode 2 on request 223 is handled. With that code, data is unwrapped with !!, so a
     * null intent throws. Missing coordinates default to 0.0 and are stored as "0.0".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 2 && requestCode == 223) {

            if (data!!.hasExtra("address")) {

                // The flag chosen when the picker was launched decides which slot receives the
                // coordinates and the address text.
                if (address == "1") {
                    pickupLat = data!!.getDoubleExtra("latitude", 0.0).toString()
                    pickupLong = data!!.getDoubleExtra("longitude", 0.0).toString()

                    homeBinding!!.edtMyAddress.setText(data!!.getStringExtra("address"))
                    Log.e("g_map_3", "rftgy " + pickupLat)
                    Log.e("g_map_4", "cfvgb " + pickupLong)

                } else if (address == "2") {
                    dropLat = data!!.getDoubleExtra("latitude", 0.0).toString()
                    dropLong = data!!.getDoubleExtra("longitude", 0.0).toString()

                    homeBinding!!.edtOtherAddress.setText(data!!.getStringExtra("address"))

                }
            }
            // The flag is cleared on every path, including cancelled or other results, because any
            // non-empty value would stop the address fields from ever reopening the picker.
            address = ""
        } else {
            address = ""
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        try {
            MapsInitializer.initialize(this.context!!)
            mMap = googleMap
            mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL

            if (mMap != null) {
                // If neither location permission is granted, this return leaves the whole method,
                // so the camera-idle listener below is not installed either.
                if (ActivityCompat.checkSelfPermission(
                        this.context!!,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        this.context!!,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                mMap!!.isMyLocationEnabled = true
                // The blue location dot is shown, but the built-in button that recentres the map
                // on it is hidden.
                mMap!!.uiSettings.isMyLocationButtonEnabled = false
                getLatLong()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached after a successful setup or after a caught exception. If the exception came
        // before mMap was assigned, mMap!! throws here.
        mMap!!.setOnCameraIdleListener {
            val target: LatLng = mMap!!.cameraPosition.target
            latitude = target.latitude
            longitude = target.longitude
        }
    }

    /**
     * Centres the map at zoom 15 with a 2500 ms animation. It prefers coordinates already saved in
     * AppSession; otherwise it asks the fused client for the last known location, saves that into
     * the session as strings and then centres on it.
     */
    fun getLatLong() {
        try {
            // Only latitude is tested; longitude is unwrapped with !! on the assumption that it
            // was saved with latitude. A null or non-numeric value throws, and the catch at the
            // end of the method logs it.
            if (appSession!!.latitude != null && appSession!!.latitude != "" && appSession!!.latitude != "0.0") {
                val position = CameraPosition.Builder()
                    .target(
                        LatLng(
                            appSession!!.latitude!!.toDouble(),
                            appSession!!.longitude!!.toDouble()
                        )
                    )
                    .zoom(15f)
                    .build()
                mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(position), 2500, null)
            } else {
                if (ActivityCompat.checkSelfPermission(
                        this.context!!,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        this.context!!,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                // Passing the activity scopes the success listener to that activity's lifecycle. A
                // null location leaves the session and the camera unchanged.
                fusedLocationClient!!.lastLocation.addOnSuccessListener(
                    requireActivity()
                ) { location -> // Got last known location. In some rare situations this can be null.
                    if (location != null) {
                        appSession!!.latitude = "" + location.latitude.toString()
                        appSession!!.longitude = "" + location.longitude.toString()
                        // Unlike the stored-session check above, this one also rejects the string
                        // "0".
                        if (appSession!!.latitude != null && appSession!!.latitude != "0.0" && appSession!!.latitude != "0" && appSession!!.latitude != ""
                        ) {
                            val position = CameraPosition.Builder()
                                .target(
                                    LatLng(
                                        appSession!!.latitude!!.toDouble(),
                                        appSession!!.longitude!!.toDouble()
                                    )
                                )                              // Sets the center of the map to location user
                                .zoom(15f)                   // Sets the zoom
                                .build() // Creates a CameraPosition from the builder
                            mMap!!.animateCamera(
                                CameraUpdateFactory.newCameraPosition(position),
                                2500,
                                null
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks three things in order and stops at the first failure, showing one dialog: the date,
     * the time, then whether either radio button is checked. The date and time count as unset
     * while dateTxt and timeTxt still hold exactly "Date" and "Time". Whether the address text is
     * empty is checked later, by the next button.
     */
    fun isValid(): Boolean {
        if (homeBinding!!.dateTxt.text.toString().equals("Date")) {
            utilities!!.dialogOK(
                context!!, getString(R.string.validation_title), getString(R.string.select_date),
                getString(R.string.ok), false
            )
            return false
        } else if (homeBinding!!.timeTxt.text.toString().equals("Time")) {
            utilities!!.dialogOK(
                context!!, getString(R.string.validation_title), getString(R.string.select_time),
                getString(R.string.ok), false
            )
            return false
        } else if (!homeBinding!!.providerRadio.isChecked) {
            if (!homeBinding!!.regionRadio.isChecked) {
                utilities!!.dialogOK(
                    context!!,
                    getString(R.string.validation_title),
                    getString(R.string.select_one_address),
                    getString(R.string.ok),
                    false
                )
                return false
            }
        }
        return true
    }
}
