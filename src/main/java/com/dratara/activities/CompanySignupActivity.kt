/*
 * Collects a company's signup details from a form, checks them in a fixed order, and posts them as
 * a multipart request that may carry a profile image. Tapping the image checks camera and storage
 * permissions, then opens a camera screen whose returned path is kept in imagePath and in the
 * session. The location control opens an address picker whose result fills the address field and
 * the pickup coordinates. The submit handler must copy every field into the activity's string
 * properties before isValid and callCompanySignupApi read them. A success flag of 1 from the
 * server leads, through a dialog, to the login screen, while the map callbacks centre a map on a
 * stored or last-known location.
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
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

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
import com.dratara.databinding.ActivityCompanySignupBinding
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

class CompanySignupActivity : AppCompatActivity(), OnMapReadyCallback {
    /**
     * Assigned in onCreate by setContentView; every later access uses !!, so no handler or
     * callback that touches the views may run before onCreate has bound the layout.
     */
    var binding: ActivityCompanySignupBinding? = null
    private var utilities: Utilities? = null
    /**
     * These defaults are sent unchanged if the user never touches the country picker; the picker
     * listener in onCreate always overwrites both values together, so they stay a matching pair.
     */
    var countryCode = "91"
    var phoneCode = "IN"
    /**
     * Request code handed to requestPermissions in checkForPermission and compared in
     * onRequestPermissionsResult; both sides read this one field, so changing it keeps them in
     * step.
     */
    private var PERMISSIONS_REQUEST_CAMERA_AND_STORAGE = 1234
    /**
     * The form values below stay empty strings until the submit handler copies the text fields
     * into them, and isValid and the API call read only these copies, never the views.
     */
    var companyName = ""
    var regNumber = ""
    var address = ""
    /**
     * Filled only from the address picker result, as the text of a Double, so an absent extra
     * gives "0.0".
     */
    private var pickupLat = ""
    private var pickupLong = ""
    var mobile = ""
    var email = ""
    var password = ""
    var confPassword = ""
    /**
     * An empty string means no picture has been taken; callCompanySignupApi builds an image part
     * only when this is non-empty.
     */
    var imagePath = ""
    /**
     * Stays null when no picture was chosen and is passed to the API as null in that case; once
     * set, it keeps its value for later submits.
     */
    var profileImage: MultipartBody.Part? = null
    var gender = "male"
    private var appSession: AppSession? = null
    var device_token = ""
    var about = ""
    //For Maps and Location Picker
    private var mMap: GoogleMap? = null
    private var pickMarker: Marker? = null
    /**
     * Updated each time the map camera stops moving, so these always hold the last centre of the
     * visible map, starting at 0.0 before any movement.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private val builder = PlacePicker.IntentBuilder()

    companion object {
        private const val REQUEST_PICK_PLACE = 2345
    }


    /**
     * The camera flow asks for all three at once; hasPermissions reports false if any single one
     * is not granted.
     */
    internal var PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Default callback run once permissions are in place: it ignores the response string and opens
     * CameraActivity with request code 123, which onActivityResult matches to read the picture
     * path.
     */
    var onTaskCompleted: OnTaskCompleted = object : OnTaskCompleted  {
        override fun onTaskCompleted(response: String) {
            val intent = Intent(this@CompanySignupActivity, CameraActivity::class.java)
            startActivityForResult(intent, 123)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_company_signup)
        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        binding!!.profileImage.setOnClickListener {
        }

        // The camera opens either at once, when all permissions are already granted, or later from
        // onRequestPermissionsResult once the user grants them.
        binding!!.profileImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkForPermission(onTaskCompleted, PERMISSIONS)
            }


        })

        // Reads both the dial code and the two-letter name code from the picker on every change,
        // replacing the defaults "91" and "IN".
        binding!!.ccp.setOnCountryChangeListener {
            countryCode = binding!!.ccp.selectedCountryCode
            phoneCode = binding!!.ccp.selectedCountryNameCode

            Log.e("country_code_0",countryCode)
            Log.e("country_code_1",phoneCode)
        }

        // Request code 223 is matched in onActivityResult to fill the address; an exception while
        // starting the picker is only printed and the form stays as it is.
        binding!!.currentLocation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    val intent = Intent(this@CompanySignupActivity, SelectAddress::class.java)
                    startActivityForResult(intent, 223)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        binding!!.backLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        binding!!.btnSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The copies must be made on each tap so that isValid sees what is on screen now;
                // a null Editable would throw here because of the !! calls.
                companyName = binding!!.edtCompanyName.text!!.toString()
                regNumber = binding!!.edtRegNumber.text!!.toString()
                address = binding!!.edtAddress.text!!.toString()
                mobile = binding!!.edtNumber.text!!.toString()
                email = binding!!.edtEmail.text!!.toString()
                about = binding!!.edtAbout.text!!.toString()
                password = binding!!.edtPassword.text!!.toString()
                confPassword = binding!!.edtConPassword.text!!.toString()
                // The network call happens only after every check has passed; on the first failing
                // check isValid has already shown its dialog.
                if (isValid())
                    callCompanySignupApi()
            }
        })
    }

    //Call CompanySignup API ...
    private fun callCompanySignupApi() {
        try {
            // When offline, a dialog is shown and no request is built or sent.
            if (!utilities!!.isNetworkAvailable()) {
                val mess = resources.getString(R.string.network_error)
                val ok = getString(R.string.ok)
                utilities!!.dialogOK(this@CompanySignupActivity, "", mess, ok, false)
            } else {
                // The loader cannot be cancelled by the user, so it is dismissed in both
                // onResponse and onFailure to keep the screen usable.
                val dialog: ProgressDialog = ProgressDialog.show(this@CompanySignupActivity, null, null);

                dialog.setContentView(R.layout.progress_loader);
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(false);

                // Each text field becomes a RequestBody stored under its AppConstants part name,
                // and the whole map is sent as the multipart text parts of the request.
                val params = HashMap<String, RequestBody>()

                Log.i("check_image_path", "bhnju "+imagePath)

                // The image part is built only for a non-empty path; if building it throws, the
                // error is printed and the request goes on with whatever profileImage already
                // held.
                if (imagePath != "") {
                    try {
                        val file = File(imagePath)
                        val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
                        // The part is named "image" and uses the file's own name, so a path ending
                        // in a.jpg is uploaded as a.jpg.
                        profileImage =
                            MultipartBody.Part.createFormData("image", file.name, requestBody)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                Log.e("fcmtoken_c_2","wsdcf "+appSession!!.fcmToken.toString())

                val phoneCodeBody = RequestBody.create(
                    MediaType.parse(AppConstants.PN_PHONE_CODE),
                    phoneCode
                )
                params[AppConstants.PN_PHONE_CODE] = phoneCodeBody

                val countryCodeBody = RequestBody.create(
                    MediaType.parse(AppConstants.PN_COUNTRY_CODE),
                    countryCode
                )
                params[AppConstants.PN_COUNTRY_CODE] = countryCodeBody

                val companyNameBody = RequestBody.create(
                    MediaType.parse(AppConstants.PN_COMPANY_NAME),
                    companyName
                )
                params[AppConstants.PN_COMPANY_NAME] = companyNameBody

                val regNumberBody = RequestBody.create(
                    MediaType.parse(AppConstants.PN_REG_NUMBER),
                    regNumber
                )
                params[AppConstants.PN_REG_NUMBER] = regNumberBody

                val addressBody = RequestBody.create(
                    MediaType.parse(AppConstants.PN_ADDRESS),
                    address
                )
                params[AppConstants.PN_ADDRESS] = addressBody

                val mobileBody = RequestBody.create(
                    MediaType.parse(AppConstants.PN_MOBILE),
                    mobile
                )
                params[AppConstants.PN_MOBILE] = mobileBody

                // The device token is read from the session at send time, not from device_token.
                val deviceTokenBody = RequestBody.create(
                    MediaType.parse(AppConstants.PN_DEVICE_TOKEN),
                    appSession!!.fcmToken.toString()
                )
                params[AppConstants.PN_DEVICE_TOKEN] = deviceTokenBody

                val deviceTypeBody = RequestBody.create(
                    MediaType.parse(AppConstants.PN_DEVICE_TYPE),
                    AppConstants.DEVICE_TYPE
                )
                params[AppConstants.PN_DEVICE_TYPE] = deviceTypeBody

                val emailBody = RequestBody.create(
                    MediaType.parse(AppConstants.PN_EMAIL),
                    email
                )
                params[AppConstants.PN_EMAIL] = emailBody

                val aboutBody = RequestBody.create(
                    MediaType.parse(AppConstants.PN_ABOUT),
                    about
                )
                params[AppConstants.PN_ABOUT] = aboutBody

                val passwordBody = RequestBody.create(
                    MediaType.parse(AppConstants.PN_PASSWORD),
                    password
                )
                params[AppConstants.PN_PASSWORD] = passwordBody

                val confPasswordBody = RequestBody.create(
                    MediaType.parse(AppConstants.PN_CONFPASSWORD),
                    confPassword
                )
                params[AppConstants.PN_CONFPASSWORD] = confPasswordBody

                // The call is queued and runs asynchronously; Retrofit delivers onResponse and
                // onFailure on the Android main thread, so the dialog and UI calls inside them run
                // there.
                APIClient.getClient().callCompanySignUpAPI(params, profileImage)
                    .enqueue(object : Callback<LoginDTO> {
                        override fun onResponse(
                            call: Call<LoginDTO>, response: Response<LoginDTO>
                        ) {
                            if (dialog != null && dialog.isShowing) {
                                dialog.dismiss()
                            }

                            Log.e("res_body_1","bghyu "+response.body()?.success)

                            // Only 2xx responses are read; for any other status the loader is
                            // dismissed and nothing further is shown.
                            if (response.isSuccessful) {
                                try {
                                    // A success value of exactly 1 opens the approval dialog; null
                                    // or any other value shows the server's message instead. An
                                    // empty body makes the !! throw, which the catch below prints.
                                    if(response.body()!!.success!=null && response.body()!!.success==1){
                                        Log.e("res_check_1","bghny "+response.body()!!.success)

                                        // The message comes from the static Utilities.context,
                                        // while the button label comes from this activity.
                                        val mess = Utilities.context.getString(R.string.not_approved)
                                        val ok = getString(R.string.ok)
                                        utilities!!.dialogOKre(
                                            this@CompanySignupActivity,"",mess, ok,object :
                                                OnDialogConfirmListener{
                                                // Only the confirm action moves on: it opens the
                                                // login screen with an empty user_email extra and
                                                // closes this screen so that back does not return to
                                                // the form.
                                                override fun onYes() {
                                                    val intent = Intent(
                                                        this@CompanySignupActivity,
                                                        LoginActivity::class.java
                                                    )
                                                    intent.putExtra("user_email",  "")
                                                    startActivity(intent)
                                                    finish()
                                                }

                                                override fun onNo() {
                                                }
                                            }
                                        )
                                    }
                                    else{
                                        // The server's message is turned into text before display,
                                        // so a missing message is shown as whatever toString gives
                                        // for it.
                                        val mess = response.body()!!.message.toString()
                                        val ok = getString(R.string.ok)
                                        utilities!!.dialogOK(
                                            this@CompanySignupActivity,
                                            "",
                                            mess,
                                            ok,
                                            false
                                        )
                                    }

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        // Covers network errors and failures to parse the response; after the
                        // loader is dismissed a generic server-error dialog is shown.
                        override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                            Log.e("response_111",""+t.cause)

                            if (dialog != null && dialog.isShowing) {
                                dialog.dismiss()
                            }
                            Log.i("check_res", "bghuj "+t)
                            utilities!!.dialogOK(
                                this@CompanySignupActivity,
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

    //ActivityResult From Maps and Camera Picture...
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both results are handled only with result code 2; any other code, such as a cancelled
        // picker or camera, leaves the form unchanged.
        if (resultCode == 2 && requestCode == 223) {
            if (data!!.hasExtra("address")) {
                // getDoubleExtra falls back to 0.0, so a missing coordinate is stored as "0.0"
                // while the address text is still filled in.
                pickupLat = data.getDoubleExtra("latitude", 0.0).toString()
                pickupLong = data.getDoubleExtra("longitude", 0.0).toString()
                binding!!.edtAddress.setText(data.getStringExtra("address"))
            }
        } else if (resultCode == 2 && requestCode == 123) {

            if (data!!.hasExtra("image")) {
                if (data.getStringExtra("image") != "") {
                    // The session path is cleared before the new one is stored, so the session
                    // always ends up holding the latest picture.
                    appSession!!.imagePath = ""
                    imagePath = data.getStringExtra("image")!!

                    appSession!!.imagePath = imagePath

                    // The preview is scaled to 150 by 150 pixels and centre-cropped, with the
                    // default user image shown while loading and when loading fails.
                    val options = RequestOptions()
                    options.centerCrop()
                    options.override(150, 150)
                    options.placeholder(R.drawable.user_default)
                    options.error(R.drawable.user_default)

                    Log.e("check_image_path_1", "bghnu "+imagePath)

                    // Glide is tied to the application context, so the load is not bound to this
                    // activity's lifecycle.
                    Glide.with(applicationContext).setDefaultRequestOptions(options)
                        .load(imagePath).into(binding!!.profileImage)
                }
            }

        }
    }


    //All Methods From Google Maps
    override fun onMapReady(googleMap: GoogleMap) {
        try {
            MapsInitializer.initialize(this);
            mMap = googleMap
            // mMap has just been assigned the non-null map, so the null check that follows always
            // passes.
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
                    // Without either location permission this returns from onMapReady, so the
                    // my-location layer stays off, getLatLong is not called and the camera-idle
                    // listener below is never set.
                    return
                }
                mMap!!.isMyLocationEnabled = true
                // The blue location dot is shown, but the built-in button to jump to it is hidden.
                mMap!!.getUiSettings().setMyLocationButtonEnabled(false)
                getLatLong()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Set after the try block, so it is still installed when something inside the try throws;
        // each time the camera stops, the centre is copied into latitude and longitude.
        mMap!!.setOnCameraIdleListener {
            val midLatLng = mMap!!.cameraPosition.target
            latitude = midLatLng.latitude
            longitude = midLatLng.longitude
        }
    }

    /**
     * Centres the map at zoom 15 over 2500 ms, preferring coordinates stored in the session and
     * otherwise asking the fused provider for the last known location.
     */
    fun getLatLong() {
        try {
            // A null, empty or "0.0" session latitude counts as unset; the longitude is not
            // checked here and is used as stored.
            if (appSession!!.latitude != null && appSession!!.latitude != "" && appSession!!.latitude != "0.0") {
                val cameraPosition =
                    CameraPosition.Builder().target(
                        LatLng(
                            appSession!!.latitude!!.toDouble(),
                            appSession!!.longitude!!.toDouble()
                        )
                    ).zoom(
                        15f
                    )
                        .build()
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
                    return
                }
                // lastLocation completes asynchronously; tying the listener to this activity makes
                // the callback stop when the activity is stopped.
                fusedLocationClient!!.lastLocation
                    .addOnSuccessListener(
                        this,
                        object : OnSuccessListener<Location?> {
                            override fun onSuccess(location: Location?) {
                                // Got last known location. In some rare situations this can be null.
                                if (location != null) {
                                    // Saving the fix in the session means the next getLatLong call
                                    // takes the first branch and does not query the provider
                                    // again.
                                    appSession!!.latitude = "" + location.latitude
                                    appSession!!.longitude = "" + location.longitude

                                    // This check also rejects "0", so a fix stored as "0" is saved
                                    // but does not move the camera.
                                    if (appSession!!.latitude != null && appSession!!.latitude != "0.0"&& appSession!!.latitude != "0"&& appSession!!.latitude != "") {
                                        val cameraPosition =
                                            CameraPosition.Builder().target(
                                                LatLng(
                                                    appSession!!.latitude!!.toDouble(),
                                                    appSession!!.longitude!!.toDouble()
                                                )
                                            ).zoom(
                                                15f
                                            )
                                                .build()
                                        mMap!!.animateCamera(
                                            CameraUpdateFactory.newCameraPosition(
                                                cameraPosition
                                            ), 2500, null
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


    //Validation
    fun isValid(): Boolean {
        var res = false

        // trim with { it <= ' ' } strips spaces and control characters from both ends, so a name
        // made only of spaces counts as empty.
        if (companyName.trim({ it <= ' ' }).length == 0) {
            utilities!!.dialogOK(
                this@CompanySignupActivity,
                getString(R.string.validation_title),
                getString(R.string.please_enter_company_name),
                getString(R.string.ok),
                false
            )
            binding!!.edtCompanyName.requestFocus()
        } else if (regNumber.trim({ it <= ' ' }).length == 0) {
            utilities!!.dialogOK(
                this@CompanySignupActivity,
                getString(R.string.validation_title),
                getString(R.string.please_enter_registered_number),
                getString(R.string.ok),
                false
            )
            binding!!.edtRegNumber.requestFocus()
        } else if (address.trim({ it <= ' ' }).length == 0) {
            utilities!!.dialogOK(
                this@CompanySignupActivity,
                getString(R.string.validation_title),
                getString(R.string.please_enter_address_1),
                getString(R.string.ok),
                false
            )
            binding!!.edtAddress.requestFocus()
        } else if (mobile.trim({ it <= ' ' }).length == 0) {
            utilities!!.dialogOK(
                this@CompanySignupActivity,
                getString(R.string.validation_title),
                getString(R.string.please_enter_mobile_number),
                getString(R.string.ok),
                false
            )
            binding!!.edtNumber.requestFocus()
        } else if (mobile.trim({ it <= ' ' }).length < 10 || mobile.trim({ it <= ' ' }).length > 14) {
            utilities!!.dialogOK(
                this@CompanySignupActivity,
                getString(R.string.validation_title),
                getString(R.string.please_enter_min_mobile_number),
                getString(R.string.ok),
                false
            )
            binding!!.edtNumber.requestFocus()
        } else if (!utilities!!.checkMobile(mobile)) {
            utilities!!.dialogOK(
                this@CompanySignupActivity,
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_mobile_number),
                getString(R.string.ok),
                false
            )
            binding!!.edtNumber.requestFocus()
        }
        else if (email.trim({ it <= ' ' }).length == 0) {
            utilities!!.dialogOK(
                this@CompanySignupActivity,
                getString(R.string.validation_title),
                getString(R.string.please_enter_email),
                getString(R.string.ok),
                false
            )
            binding!!.edtEmail.requestFocus()
        } else if (!utilities!!.checkEmail(email)) {
            utilities!!.dialogOK(
                this@CompanySignupActivity,
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_email),
                getString(R.string.ok),
                false
            )
            binding!!.edtEmail.requestFocus()
        }

        else if (password.trim({ it <= ' ' }).length == 0) {
            utilities!!.dialogOK(
                this@CompanySignupActivity,
                getString(R.string.validation_title),
                getString(R.string.please_enter_password),
                getString(R.string.ok),
                false
            )
            binding!!.edtPassword.requestFocus()

        } else if (password.length < 6 || password.length > 20) {
            utilities!!.dialogOK(
                this@CompanySignupActivity,
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_password),
                getString(R.string.ok),
                false
            )
            binding!!.edtPassword.requestFocus()
        }
        else if (confPassword.trim({ it <= ' ' }).length == 0) {
            utilities!!.dialogOK(
                this@CompanySignupActivity,
                getString(R.string.validation_title),
                getString(R.string.please_enter_confirm_password),
                getString(R.string.ok),
                false
            )
            binding!!.edtConPassword.requestFocus()
        } else if (confPassword.length < 6 || confPassword.length > 20) {
            utilities!!.dialogOK(
                this@CompanySignupActivity,
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_confirm_password),
                getString(R.string.ok),
                false
            )
            binding!!.edtConPassword.requestFocus()
        }
        else if (!password.equals(confPassword)) {
            utilities!!.dialogOK(
                this@CompanySignupActivity,
                getString(R.string.validation_title),
                getString(R.string.your_confirm_pass_doesnot),
                getString(R.string.ok),
                false
            )
            binding!!.edtConPassword.requestFocus()
        }
        else {
            res = true
        }

        return res
    }


    // Permission handling before opening the camera
    fun checkForPermission(onTaskCompleted: OnTaskCompleted, PERMISSIONS: Array<String>) {
        this.onTaskCompleted = onTaskCompleted
        if (hasPermissions(this@CompanySignupActivity, PERMISSIONS)) {
            if (this.onTaskCompleted != null) {
                this.onTaskCompleted.onTaskCompleted("")
            }
        } else {
            // Asks for the whole array at once; the answer comes back in
            // onRequestPermissionsResult with the same request code.
            ActivityCompat.requestPermissions(
                this,
                PERMISSIONS,
                PERMISSIONS_REQUEST_CAMERA_AND_STORAGE
            )
        }
    }


    /**
     * Below API 23, or when context is null, it returns true without checking, since permissions
     * there are granted at install time.
     */
    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results for any other request code are ignored.
        if (requestCode == PERMISSIONS_REQUEST_CAMERA_AND_STORAGE) {
            // When PermissionUtil.verifyPermissions accepts grantResults, the stored callback runs
            // and opens the camera.
            if (PermissionUtil.verifyPermissions(grantResults)) {
                if (onTaskCompleted != null) {
                    onTaskCompleted.onTaskCompleted("")
                }
            } else {
                // When permission is refused, only a short message appears; the camera does not
                // open until the user taps the image again and grants access.
                Toast.makeText(this, getString(R.string.permission_required), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

}
