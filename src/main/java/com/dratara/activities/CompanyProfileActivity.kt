/*
 * Edits the signed-in company's profile. It fills a form from the user stored in AppSession and
 * lets the user pick a dial code, take a photo through CameraActivity once permissions are
 * granted, and choose an address in SelectAddress. It then validates the form and sends a
 * multipart update. On success the returned user replaces the session user, and the screen returns
 * to DrawerActivity. Child screens report back through onActivityResult, keyed by request codes
 * 223 (address) and 123 (camera), both using result code 2. The map callback centres the camera on
 * a saved or last-known location and records the camera centre in latitude and longitude.
 */
package com.dratara.activities

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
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
import com.google.android.gms.tasks.OnSuccessListener
import com.dratara.R
import com.dratara.activities.map.SelectAddress
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityCompanyProfileBinding
import com.dratara.dto.LoginDTO
import com.dratara.util.AppConstants
import com.dratara.util.AppSession
import com.dratara.util.OnDialogConfirmListener
import com.dratara.util.OnTaskCompleted
import com.dratara.util.PermissionUtil
import com.dratara.util.Utilities

import java.io.File
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives onMapReady as the map callback. The other entry points are the click listeners set in
 * onCreate and the results of the child activities.
 */
class CompanyProfileActivity : AppCompatActivity(), OnMapReadyCallback {

    var utilities: Utilities? = null

    /**
     * Form values are copied from the edit texts only when Submit is tapped. isValid and
     * callCompanyUpdateApi then read these copies, not the views.
     */
    var companyName: String = ""
    var regNumber: String = ""
    var address: String = ""
    /**
     * Holds coordinates from the address picker as text, defaulting to "0.0" when the result has
     * no coordinate extras.
     */
    private var pickupLat: String = ""
    private var pickupLong: String = ""
    var mobile: String = ""
    var email: String = ""
    var password: String = ""
    var confPassword:String = ""
    /**
     * Holds the image upload part. It stays null until a camera image is picked and Submit is
     * tapped. A part built on one submit stays in this field for later submits.
     */
    var profileImage: MultipartBody.Part? = null
    /**
     * Starts as the stored image URL loaded by setValues. It is replaced by a local file path when
     * CameraActivity returns an image.
     */
    var imagePath = ""
    var device_token = ""
    /**
     * Becomes true only after a camera result. It controls whether imagePath is read as a file to
     * upload, so the remote URL from setValues is never opened as a File.
     */
    var image_check: Boolean = false
    var about: String = ""
    /**
     * These defaults are sent unless the picker's change listener replaces them. countryCode is
     * the dial code and phoneCode is the two-letter country name code.
     */
    var countryCode: String = "91"
    var phoneCode: String = "IN"

    /**
     * Updated with the map centre each time the camera stops moving.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var mMap: GoogleMap? = null
    private var pickMarker: Marker? = null


    /**
     * Request code passed to requestPermissions when the image permissions are missing.
     */
    private var PERMISSIONS_REQUEST_CAMERA_AND_STORAGE = 1234
    var appSession: AppSession? = null
    private val builder = PlacePicker.IntentBuilder()
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * All three permissions must be granted before CameraActivity is opened.
     */
    internal var PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    var companyEditProfile: ActivityCompanyProfileBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setValues or any listener runs, because every later view
        // access uses companyEditProfile with a non-null assertion.
        companyEditProfile = DataBindingUtil.setContentView(this,R.layout.activity_company_profile)
        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        //country code
        companyEditProfile!!.ccp.setOnCountryChangeListener {
            // Copies both codes from the picker on every change, so the submit sends whatever
            // country is selected at that moment.
            countryCode = companyEditProfile!!.ccp.selectedCountryCode
            phoneCode = companyEditProfile!!.ccp.selectedCountryNameCode
            Log.e("country_code_0", countryCode)
            Log.e("country_code_1", phoneCode)
        }
        // Prefills the form. It needs appSession, and it runs after the country listener is set so
        // that the stored country is copied into countryCode and phoneCode.
        setValues()


        //Uploading image
       companyEditProfile!!.profileImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens the camera right away when permissions are already held. Otherwise it
                // requests them first.
                checkForPermission(onTaskCompleted, PERMISSIONS);
            }
        })


        companyEditProfile!!.currentLocation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                try {
                    // The picked address comes back in onActivityResult under request code 223.
                    val intent = Intent(this@CompanyProfileActivity, SelectAddress::class.java)
                    startActivityForResult(intent, 223)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })


        companyEditProfile!!.btnSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Text is read when Submit is tapped. Email is not read or sent, because setValues
                // disables that field.
                companyName = companyEditProfile!!.edtCompanyName.getText()!!.toString()
                regNumber = companyEditProfile!!.edtRegNumber.getText()!!.toString()
                address = companyEditProfile!!.edtAddress.getText()!!.toString()
                mobile = companyEditProfile!!.edtNumber.getText()!!.toString()
                about = companyEditProfile!!.edtAbout.getText()!!.toString()

                // Sends nothing unless every check in isValid passes. isValid shows the dialog for
                // the first failure it finds.
                if (isValid()) {
                    callCompanyUpdateApi()
                }
            }
        })


        companyEditProfile!!.backLayout.setOnClickListener {
            finish()
        }
    }


    /**
     * Every value comes from appSession.user.data through non-null assertions, so a signed-in user
     * with data is required. mobileNumber, countryCode and userImage must also be non-null here.
     */
    private fun setValues() {
        companyEditProfile!!.edtCompanyName.setText("${appSession!!.user!!.data!!.companyName}")
        companyEditProfile!!.edtRegNumber.setText("${appSession!!.user!!.data!!.regNumber}")
        companyEditProfile!!.edtAddress.setText(appSession!!.user!!.data!!.address)
        companyEditProfile!!.edtNumber.setText(appSession!!.user!!.data!!.mobileNumber)
        companyEditProfile!!.edtEmail.setText(appSession!!.user!!.data!!.email)
        Log.e("check_abt_data_1", "edrfg ${appSession!!.user!!.data!!.about}")
        companyEditProfile!!.edtAbout.setText("${appSession!!.user!!.data!!.about}")

        val mobi = appSession!!.user!!.data!!.mobileNumber!!
        Log.e("check_edt_no_0", "bnhju $mobi")
        companyEditProfile!!.edtNumber.setText(mobi)
        // Selects the stored country in the picker by its name code, for example "IN".
        companyEditProfile!!.ccp.setCountryForNameCode(appSession!!.user!!.data!!.countryCode!!)
        companyEditProfile!!.edtEmail.isEnabled = false

        // Shows the image as a 150×150 centre crop. The default user drawable is used while
        // loading and on error.
        var options = RequestOptions()
        options.centerCrop()
        options.override(150, 150)
        options.placeholder(R.drawable.user_default)
        options.error(R.drawable.user_default)
        // Keeps the stored URL in imagePath while image_check stays false, so submitting without a
        // new photo uploads no file.
        imagePath = appSession!!.user!!.data!!.userImage!!
        Log.e("check_image_1", "bghnu $imagePath")
        Glide.with(applicationContext)
            .setDefaultRequestOptions(options)
            .load(imagePath)
            .into(companyEditProfile!!.profileImage)
    }



    /**
     * Runs only after isValid. Without a network it shows an error dialog. Otherwise it shows a
     * loader and builds one RequestBody per text field, keyed by AppConstants names, plus an
     * optional image part. It then posts these asynchronously. The loader is dismissed in both
     * onResponse and onFailure.
     */
    private fun callCompanyUpdateApi() {

        try {
            if (!utilities!!.isNetworkAvailable) {
                utilities!!.dialogOK(
                    this,
                    "",
                    resources.getString(R.string.network_error),
                    getString(R.string.ok),
                    false
                )
            } else {

                // The loader uses a custom layout on a transparent window and cannot be cancelled.
                // The user cannot leave until a callback dismisses it.
                val dialog = ProgressDialog.show(this, null, null)
                dialog.setContentView(R.layout.progress_loader)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(false)

                val map = HashMap<String, RequestBody>()
                Log.i("check_image_path", "bhnju $imagePath")
                // Builds the "image" form part only when a new camera image was chosen and its
                // path is not empty. If building it throws, the exception is printed and the
                // request goes on with the current profileImage.
                if (image_check) {
                    if (imagePath != "") {
                        try {
                            val file1 = File(imagePath)
                            val fileBody =
                                RequestBody.create(MediaType.parse("image/*"),
                                    File(imagePath)
                                )
                            profileImage =
                                MultipartBody.Part.createFormData("image",
                                    file1.name, fileBody)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

                Log.e("company_user_id_1", "uhytg ${appSession!!.user!!.data!!.userId!!}")
                Log.e("company_abt_1", "uhytg $about")
                //country code and country flag name
                map[AppConstants.PN_PHONE_CODE] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_PHONE_CODE),
                        phoneCode
                    )
                map[AppConstants.PN_COUNTRY_CODE] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_COUNTRY_CODE),
                        countryCode
                    )

                // userId comes from the session user and must be non-null.
                map[AppConstants.PN_USER_ID] = RequestBody.create(
                    MediaType.parse(AppConstants.PN_USER_ID),
                    appSession!!.user!!.data!!.userId!!
                )
                map[AppConstants.PN_COMPANY_NAME] =
                    RequestBody.create(
                        MediaType.parse(AppConstants.PN_COMPANY_NAME),
                        companyName
                    )
                map[AppConstants.PN_REGISTRATION_NUMBER] = RequestBody.create(
                    MediaType.parse(AppConstants.PN_REGISTRATION_NUMBER),
                    regNumber
                )
                map[AppConstants.PN_ADDRESS] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_ADDRESS), address)
                map[AppConstants.PN_MOBILE] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_MOBILE), mobile)
                map[AppConstants.PN_ABOUT] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_ABOUT), about)
                Log.e(
                    "company_data_1",
                    "user_id ${appSession!!.user!!.data!!.userId!!} company $companyName reg $regNumber mobile $mobile address $address"
                )
                // Retrofit enqueues the call, and on Android its callbacks arrive on the main
                // thread. That lets them dismiss the dialog and show dialogs directly.
                APIClient.getClient().callCompanyUpdateApi(map,profileImage).enqueue(object : Callback<LoginDTO> {
                    override fun onResponse(
                        call: Call<LoginDTO>,
                        response: Response<LoginDTO>
                    ) {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }

                        Log.e("result_body_1", "bghyu ${response.body()?.success}")
                        // The body is inspected only for a successful HTTP status. Inside, any
                        // exception from a null body is caught and printed.
                        if (response.isSuccessful) {
                            try {
                                // A success value of 1 means the update was accepted. The returned
                                // LoginDTO then becomes the session user, so later screens and
                                // setValues see the new data.
                                if (response.body()!!.success != null && response.body()!!.success == 1) {
                                    Log.e("result_check_1", "bghny ${response.body()!!.success}")
                                    appSession!!.user = response.body()
                                    appSession!!.isLogin = true

                                    utilities!!.dialogOKre(
                                        this@CompanyProfileActivity,
                                        "",
                                        getString(R.string.profile_updated_successfully),
                                        getString(R.string.ok),
                                        object : OnDialogConfirmListener {
                                            override fun onYes() {
                                                val intent = Intent(this@CompanyProfileActivity, DrawerActivity::class.java)
                                                // CLEAR_TOP removes any activities above an existing
                                                // DrawerActivity. Finishing this screen keeps it
                                                // from staying behind.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                startActivity(intent)
                                                finish()
                                            }

                                            override fun onNo() {

                                            }
                                        })
                                } else {
                                    // For other success codes, the server's message is shown as it
                                    // stands.
                                    utilities!!.dialogOK(
                                        this@CompanyProfileActivity,
                                        "",
                                        "${response.body()!!.message}",
                                        getString(R.string.ok),
                                        false
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }

                    override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                        // Runs on transport or conversion failures. The user sees a generic
                        // server-error dialog, not the exception.
                        Log.e("response_111", "${t.cause}")
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        Log.i("check_result", "bghuj $t")
                        utilities!!.dialogOK(
                            this@CompanyProfileActivity,
                            "",
                            resources.getString(R.string.server_error),
                            resources.getString(R.string.ok),
                            false
                        )
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the fragment in the given container without adding a back-stack entry.
     * commitAllowingStateLoss lets the commit run even after state has been saved.
     */
    fun replaceFragmentWithoutBack(containerViewId: Int, fragment: Fragment, fragmentTag: String) {
        supportFragmentManager.beginTransaction().replace(containerViewId, fragment, fragmentTag)
            .commitAllowingStateLoss()

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both child screens report success with result code 2. The address result is applied only
        // when an "address" extra is present, and the coordinates default to 0.0 if absent.
        if (resultCode == 2 && requestCode == 223) {
            if (data!!.hasExtra("address")) {
                pickupLat = data.getDoubleExtra("latitude", 0.0).toString()
                pickupLong = data.getDoubleExtra("longitude", 0.0).toString()
                companyEditProfile!!.edtAddress.setText(data.getStringExtra("address"))
            }
        }


        //Camera Result
        else if (resultCode == 2 && requestCode == 123) {
            // A missing or empty "image" extra leaves the current photo and flags unchanged.
            if (data!!.hasExtra("image") && data.getStringExtra("image") != "") {
                // The session's imagePath is cleared and then set to the new path, so the session
                // always holds the latest captured file.
                appSession!!.imagePath = ""
                imagePath = data.getStringExtra("image")!!
                appSession!!.imagePath = imagePath
                val options = RequestOptions()
                options.centerCrop()
                options.override(150, 150)
                options.placeholder(R.drawable.user_default).error(R.drawable.user_default)
                // Marks the new path as a local file, so the next submit uploads it.
                image_check = true
                Log.e("check_image_path_1", "bghnu $imagePath")
                Glide.with(applicationContext)
                    .setDefaultRequestOptions(options)
                    .load(imagePath)
                    .into(companyEditProfile!!.profileImage)
            }
        }

    }


    //google map
    override fun onMapReady(googleMap: GoogleMap) {
        // Initialises Maps, sets a normal map type and turns on the my-location layer without its
        // button. It then moves the camera through getLatLong.
        try {
            MapsInitializer.initialize(this)
            mMap = googleMap
            mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL

            if (mMap != null) {
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // This return leaves onMapReady entirely. Without location permission, the
                    // camera-idle listener set after the try block is never attached.
                    return
                }
                mMap!!.isMyLocationEnabled = true
                mMap!!.uiSettings.isMyLocationButtonEnabled = false

                getLatLong()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // After each pan or zoom ends, the camera target is saved. For example, a map centred at
        // 12.97, 77.59 stores those two doubles.
        mMap!!.setOnCameraIdleListener(object : GoogleMap.OnCameraIdleListener {
            override fun onCameraIdle() {
                val midLatLng = mMap!!.cameraPosition.target
                latitude = midLatLng.latitude
                longitude = midLatLng.longitude
            }
        })
    }


    /**
     * Uses the session coordinates when latitude is neither null, "" nor "0.0". Otherwise it asks
     * for the last known location, saves it into the session as strings, and animates there. Both
     * paths zoom to 15 over 2500 ms. For example, a saved "12.97"/"77.59" moves the camera
     * straight to that point without a location request.
     */
    fun getLatLong() {
        try {
            if ((appSession!!.latitude != null && appSession!!.latitude != "" && appSession!!.latitude != "0.0")) {
                val cameraPosition = CameraPosition.Builder()
                    .target(
                        LatLng(
                            appSession!!.latitude!!.toDouble(),
                            appSession!!.longitude!!.toDouble()
                        )
                    ).zoom(15f).build()
                mMap!!.animateCamera(
                    CameraUpdateFactory.newCameraPosition(cameraPosition),
                    2500,
                    null
                )

            } else {
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // With neither location permission, the camera stays where it is.
                    return
                }
                fusedLocationClient!!.lastLocation
                    .addOnSuccessListener(this, object : OnSuccessListener<Location> {
                        override fun onSuccess(location: Location?) {
                            if (location != null) {
                                appSession!!.latitude = "" + location.latitude
                                appSession!!.longitude = "" + location.longitude
                                // Moves the camera only for a non-zero fix. Stored values "0" and
                                // "0.0" are both skipped.
                                if ((appSession!!.latitude != null && appSession!!.latitude != "0.0" && appSession!!.latitude != "0" && appSession!!.latitude != "")) {
                                    val cameraPosition = CameraPosition.Builder()
                                        .target(
                                            LatLng(
                                                appSession!!.latitude!!.toDouble(),
                                                appSession!!.longitude!!.toDouble()
                                            )
                                        ).zoom(15f).build()
                                    mMap!!.animateCamera(
                                        CameraUpdateFactory.newCameraPosition(cameraPosition),
                                        2500,
                                        null
                                    )

                                }
                            }
                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    //Permissions

    var onTaskCompleted: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            val i = Intent(this@CompanyProfileActivity, CameraActivity::class.java)
            startActivityForResult(i, 123)
        }
    }

    /**
     * Stores the listener, then runs it at once if every permission is held. Otherwise it starts
     * the system permission request, and the camera is not opened by this call.
     */
    fun checkForPermission(
        listener: OnTaskCompleted,
        permissions: Array<String>
    ) {
        onTaskCompleted = listener
        if (hasPermissions(this, permissions)) {
            onTaskCompleted.onTaskCompleted("")
        } else {
            ActivityCompat.requestPermissions(
                this,
                permissions,
                PERMISSIONS_REQUEST_CAMERA_AND_STORAGE
            )
        }
    }


    // Opens the camera once the user grants every permission that checkForPermission asked for.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_CAMERA_AND_STORAGE && PermissionUtil.verifyPermissions(grantResults)) {
            onTaskCompleted.onTaskCompleted("")
        }
    }

    /**
     * Returns false at the first permission not granted. Below API 23, or with a null context, the
     * loop is skipped and the result is true.
     */
    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }


    companion object {
        private const val REQUEST_PICK_PLACE = 2345
    }

    /**
     * Checks the fields in a fixed order: company name, registration number, address, mobile
     * present, then mobile format via checkMobile. The first failure shows a validation dialog,
     * focuses its field and returns false. trim with it <= ' ' also removes control characters, so
     * a name made only of spaces counts as empty.
     */
    fun isValid(): Boolean {
        if (companyName.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_company_name),
                getString(R.string.ok),
                false
            )
            companyEditProfile!!.edtCompanyName.requestFocus()
            return false
        } else if (regNumber.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_registered_number),
                getString(R.string.ok),
                false
            )
            companyEditProfile!!.edtRegNumber.requestFocus()
            return false
        } else if (address.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_address_1),
                getString(R.string.ok),
                false
            )
            companyEditProfile!!.edtAddress.requestFocus()
            return false
        } else if (mobile.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_mobile_number),
                getString(R.string.ok),
                false
            )
            companyEditProfile!!.edtNumber.requestFocus()
            return false
        } else if (!utilities!!.checkMobile(mobile)) {
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_mobile_number),
                getString(R.string.ok),
                false
            )
            companyEditProfile!!.edtNumber.requestFocus()
            return false
        } else {
            return true
        }
    }
}
