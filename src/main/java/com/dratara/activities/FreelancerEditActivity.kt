/*
 * Loads the signed-in freelancer's profile from the server, fills the sign-up form with it in edit
 * mode, and passes the edited values on to the next edit step. onCreate turns the sign-up layout
 * into an edit screen and immediately calls callFreelancerProfileApi. That call's callback writes
 * the response into the form, into this activity's fields and into static lists on Utilities. The
 * Next button reads the form back into the same fields, turns the radio and check choices into
 * codes, runs isValid, and only then starts FreelancerEditServicesActivity with everything in
 * extras. Address picking (request 223) and the profile photo (request 123) return through
 * onActivityResult with resultCode 2, and the address field records which address picker is open.
 */
package com.dratara.activities

import android.Manifest
import android.app.DatePickerDialog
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
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.places.ui.PlacePicker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.tasks.OnSuccessListener
import com.dratara.R
import com.dratara.activities.map.SelectAddress
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityFreelancerSignupBinding
import com.dratara.dto.GeoGraphDTO
import com.dratara.dto.UpdateProfileDTO
import com.dratara.util.AppSession
import com.dratara.util.Constants
import com.dratara.util.OnTaskCompleted
import com.dratara.util.PermissionUtil
import com.dratara.util.Utilities

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import okhttp3.MultipartBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements OnMapReadyCallback so onMapReady receives the GoogleMap. Most state lives in mutable
 * fields shared between the click listeners, the Retrofit callback and onActivityResult, all of
 * which run on the main thread.
 */
class FreelancerEditActivity : AppCompatActivity(), OnMapReadyCallback {
    /**
     * Set in onCreate by setContentView; every later use unwraps it with !!, so no method that
     * touches the form may run before onCreate has set it.
     */
    var freelancerBinding: ActivityFreelancerSignupBinding? = null
    /**
     * Replaced by a fresh instance every time a location is recorded, and each instance is
     * appended to location_list, so earlier entries are never mutated.
     */
    var geoGraphDto: GeoGraphDTO? = null
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    private var constants: Constants? = null

    /**
     * Defaults stay in place until the country picker's change listener fires. The profile
     * callback declares its own local countryCode and phoneCode, so the response only moves the
     * picker and does not change these fields.
     */
    var countryCode = "91"
    var phoneCode = "IN"

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * the two must stay equal for the camera callback to run after a grant.
     */
    private var PERMISSIONS_REQUEST_CAMERA_AND_STORAGE = 1234
    private var pickupAddress = ""
    private var dropoffAddress = ""
    /**
     * Coordinates are kept as strings. pickupLat and pickupLong come from the profile's customer
     * area coordinates and are overwritten when the picker returns for address "1"; they stay empty
     * until either happens. The Next button records them together with the customer address text.
     */
    private var pickupLat = ""
    private var pickupLong = ""
    /**
     * dropLat and dropLong come from the profile's provider coordinates and are overwritten when
     * the picker returns for address "2"; the Next button forwards them as the provider ones.
     */
    private var dropLat = ""
    private var dropLong = ""

    private val builder = PlacePicker.IntentBuilder()

    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var mMap: GoogleMap? = null
    /**
     * Always holds the map centre from the last camera-idle event; it stays 0.0 until the map has
     * settled at least once.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    private var pickMarker: Marker? = null
    private var dropMarker: Marker? = null
    private var polyline: Polyline? = null
    var addressArray: JSONArray? = null
    var addressObject: JSONObject? = null

    var add_array = true
    /**
     * These mirror the form. The profile response fills them, the Next button overwrites them from
     * the EditTexts, and isValid reads these fields rather than the views, so they must be
     * refreshed before validation runs.
     */
    var firstname = ""
    var lastname = ""
    var dob = ""
    var mobile = ""
    /**
     * Acts as a guard and a selector for the address picker: "" means no picker is open, "1" means
     * the customer address is being picked and "2" the provider address. The click listeners only
     * launch when it is "", and onActivityResult resets it.
     */
    var address = ""
    var email = ""
    var gender = ""
    var availability = ""
    /**
     * cancel_policy is "1" for flexible, "2" for strict and "3" for moderate. acceptance is "0"
     * for instant and "1" for pre-approve. When no radio button is checked, each keeps its
     * previous value.
     */
    var cancel_policy = ""
    var acceptance = ""
    var about = ""
    var password = ""
    var confPassword = ""
    /**
     * Empty until CameraActivity returns an image path; whatever it holds is forwarded as the
     * IMAGEPATH extra.
     */
    var imagePath = ""
    var show_position = ""
    var customer_address = ""
    var customer_latitude = ""
    var customer_longitude = ""
    var provider_address = ""
    var provider_latitude = ""
    var provider_longitude = ""

    var device_token = ""
    /**
     * These are assigned only in a successful profile callback; reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var data_service: List<UpdateProfileDTO.Data.Service>
    lateinit var certificate: List<UpdateProfileDTO.Data.Certificate>
    lateinit var photos_list: List<UpdateProfileDTO.Data.Performed>

    /**
     * Becomes true once a new photo has been returned and loaded into profileImage.
     */
    var image_check = false
    var profile_image: MultipartBody.Part? = null
    /**
     * Not editable on this screen: the profile response fills them, except certificate_about,
     * which is derived from the certificate list, and all four are passed through unchanged as
     * extras on Next.
     */
    var currWorkplace = ""
    var prevWorkplace = ""
    var experience = ""
    var certificate_about = ""


    /**
     * Only ever appended, never cleared, and the whole list is handed to Utilities.setLocationList
     * each time. For example, picking a provider address and then pressing Next twice leaves three
     * entries.
     */
    var location_list: ArrayList<GeoGraphDTO> = ArrayList()
    /**
     * Everything in this array must be granted before CameraActivity is opened; hasPermissions
     * checks the set and checkForPermission requests it.
     */
    internal var PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * The binding must be set first and utilities and appSession created before
     * callFreelancerProfileApi, because that call and every listener below depend on them.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        freelancerBinding = DataBindingUtil.setContentView(this, R.layout.activity_freelancer_signup)
        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)
        constants = Constants()
        addressObject = JSONObject()
        addressArray = JSONArray()

        // Edit mode: the email cannot be changed and the password fields are hidden, so the
        // password values read on Next are whatever those hidden fields contain.
        freelancerBinding!!.edtEmail.isEnabled = false
        freelancerBinding!!.tilPassword.visibility = View.GONE
        freelancerBinding!!.tilConfPassword.visibility = View.GONE
        freelancerBinding!!.txtRegister.text = getString(R.string.edit_profile)
        // The request runs asynchronously, so the listeners below are attached before its callback
        // can fill the form.
        callFreelancerProfileApi()
        freelancerBinding!!.btnNext.setOnClickListener(View.OnClickListener {
            Log.e("res_latitude_0", "vfgbh " + pickupLat)
            Log.e("res_latitude_1", "mnjki " + pickupLong)
            Log.e("res_latitude_2", "bghnj " + dropLat)
            Log.e("res_latitude_3", "qwert " + dropLong)
            firstname = freelancerBinding!!.edtFirstname.text.toString()
            lastname = freelancerBinding!!.edtLastname.text.toString()
            dob = freelancerBinding!!.edtDob.text.toString()
            Log.e("dob_ss_0", dob)
            // Only the stored dob used by isValid holds the converted value; the BIRTHDAY extra
            // reads the EditText text again.
            dob = Utilities.formateDateShowNew1(dob)
            Log.e("dob_ss_1", dob)
            mobile = freelancerBinding!!.edtNumber.text.toString()
            email = freelancerBinding!!.edtEmail.text.toString()
            about = freelancerBinding!!.edtAbout.text.toString()
            password = freelancerBinding!!.edtPassword.text.toString()
            confPassword = freelancerBinding!!.edtConPassword.text.toString()
            customer_address = freelancerBinding!!.customerAddress.text.toString()
            provider_address = freelancerBinding!!.providerAddress.text.toString()
            // 0: provider address only, 1: customer address only, 2: both
            if (freelancerBinding!!.providerAddressCheck.isChecked && !freelancerBinding!!.customerAddressCheck.isChecked) {
                Utilities.add_acceptance = "0"
                Log.e("check_add_00", "vbghy " + Utilities.add_acceptance)
            } else if (!freelancerBinding!!.providerAddressCheck.isChecked && freelancerBinding!!.customerAddressCheck.isChecked) {
                Utilities.add_acceptance = "1"
                Log.e("check_add_11", "dcfva " + Utilities.add_acceptance)
            } else if (freelancerBinding!!.providerAddressCheck.isChecked && freelancerBinding!!.customerAddressCheck.isChecked) {
                Utilities.add_acceptance = "2"
                Log.e("check_add_22", "ploki " + Utilities.add_acceptance)
            }

            // Gender becomes "" when no button is checked; isValid does not check gender, so an
            // empty value can be forwarded.
            if (freelancerBinding!!.male.isChecked) {
                gender = "Male"
            } else if (freelancerBinding!!.female.isChecked) {
                gender = "Female"
            } else {
                gender = ""
            }

            if (freelancerBinding!!.flexibleRb.isChecked) {
                cancel_policy = "1"
            } else if (freelancerBinding!!.strictRb.isChecked) {
                cancel_policy = "2"
            } else if (freelancerBinding!!.moderateRb.isChecked) {
                cancel_policy = "3"
            }

            if (freelancerBinding!!.instantRb.isChecked) {
                acceptance = "0"
            } else if (freelancerBinding!!.preapproveRb.isChecked) {
                acceptance = "1"
            }
            Log.e("check_name_1", " cancel " + cancel_policy + " accept " + acceptance)
            // isValid is a getter evaluated here. It shows a dialog for the first rule that fails,
            // so at most one message appears per press.
            if (isValid) {
                // The customer-address entry is recorded only once the checks pass, so a failed
                // press leaves no entry in front of it.
                geoGraphDto = GeoGraphDTO()
                geoGraphDto!!.name = freelancerBinding!!.customerAddress.text.toString()
                geoGraphDto!!.latitude = pickupLat
                geoGraphDto!!.longitude = pickupLong
                location_list.add(geoGraphDto!!)
                utilities = Utilities.setLocationList(location_list)

                // Most text extras are read from the EditTexts again instead of from the fields
                // just filled. The customer coordinates are pickupLat/pickupLong and the provider
                // ones dropLat/dropLong.
                val intent = Intent(this, FreelancerEditServicesActivity::class.java)
                intent.putExtra(constants!!.IMAGEPATH, imagePath)
                intent.putExtra(constants!!.FIRSTNANME, freelancerBinding!!.edtFirstname.text.toString())
                intent.putExtra(constants!!.LASTNAME, freelancerBinding!!.edtLastname.text.toString())
                intent.putExtra(constants!!.BIRTHDAY, freelancerBinding!!.edtDob.text.toString())
                intent.putExtra(constants!!.MOBILE, freelancerBinding!!.edtNumber.text.toString())
                intent.putExtra(constants!!.EMAIL, freelancerBinding!!.edtEmail.text.toString())
                intent.putExtra(constants!!.GENDER, gender)
                intent.putExtra(constants!!.ABOUT, freelancerBinding!!.edtAbout.text.toString())
                intent.putExtra(constants!!.PASSWORD, freelancerBinding!!.edtPassword.text.toString())
                intent.putExtra(constants!!.CUSTOMER_ADDRESS, freelancerBinding!!.customerAddress.text.toString())
                intent.putExtra(constants!!.CUSTOMER_LATITUDE, pickupLat)
                intent.putExtra(constants!!.CUSTOMER_LONGITUDE, pickupLong)
                intent.putExtra(constants!!.PROVIDER_ADDRESS, freelancerBinding!!.providerAddress.text.toString())
                intent.putExtra(constants!!.PROVIDER_LATITUDE, dropLat)
                intent.putExtra(constants!!.PROVIDER_LONGITUDE, dropLong)
                intent.putExtra(constants!!.COUNTRY_CODE, countryCode)
                intent.putExtra(constants!!.PHONE_CODE, phoneCode)

                intent.putExtra(constants!!.CANCEL_POLICY, cancel_policy)
                intent.putExtra(constants!!.ACCEPTANCE, acceptance)
                intent.putExtra(constants!!.CURR_WORK, currWorkplace)
                intent.putExtra(constants!!.PRE_WORK, prevWorkplace)
                intent.putExtra(constants!!.EXPERIENCE, experience)
                intent.putExtra(constants!!.CER_ABOUT, certificate_about)

                startActivity(intent)
            }
        })

        freelancerBinding!!.btnDob.setOnClickListener { popupDate() }

        // Goes through the permission check with the default callback, which opens CameraActivity
        // for request 123 once every permission in PERMISSIONS is held.
        freelancerBinding!!.profileImage.setOnClickListener {
            checkForPermission(onTaskCompleted, PERMISSIONS)
        }

        // Marks the customer address as the one being picked. The address guard ignores taps while
        // a picker is already open, and onActivityResult clears it.
        freelancerBinding!!.customerAddress.setOnClickListener {
            if (address.equals("")) {
                address = "1"
                try {
                    val intent = Intent(this@FreelancerEditActivity, SelectAddress::class.java)
                    // Request 223 is answered in onActivityResult, which expects resultCode 2 and
                    // the extras "address", "latitude" and "longitude".
                    startActivityForResult(intent, 223)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Same flow as the customer field, but marks the provider address with "2", so the
        // returned coordinates land in dropLat and dropLong.
        freelancerBinding!!.providerAddress.setOnClickListener {
            if (address.equals("")) {
                address = "2"
                try {
                    val intent = Intent(this@FreelancerEditActivity, SelectAddress::class.java)
                    startActivityForResult(intent, 223)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Country code and name code are only read here, so the values sent on Next are the
        // defaults unless the user changes the country.
        freelancerBinding!!.ccp.setOnCountryChangeListener {
            countryCode = freelancerBinding!!.ccp.selectedCountryCode
            phoneCode = freelancerBinding!!.ccp.selectedCountryNameCode
            Log.e("country_code_0", countryCode)
            Log.e("country_code_1", phoneCode)
        }

    }

    /**
     * Fetches the profile for the session user and, on success code 1, copies it into fields,
     * views and the Utilities lists. Any other code shows the server message, and a transport
     * failure shows the server_error dialog.
     */
    fun callFreelancerProfileApi() {
        // With no network, only a dialog is shown and no request is sent, so the form stays empty
        // and the lateinit lists stay unset.
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                this, "", resources.getString(R.string.network_error),
                getString(R.string.ok), false
            )
        } else {
            // The loader cannot be cancelled by the user; it is dismissed in both onResponse and
            // onFailure, so every path of the request closes it.
            val progressDialog = ProgressDialog.show(this, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)

            val fieldDataMap = HashMap<String, String>()
            Log.e("user_check_0", "rftgy " + appSession!!.user!!.data!!.userId!!)
            // Requires a stored session user with an id; if any part of that chain is null, !!
            // throws before the request is built.
            fieldDataMap["user_id"] = appSession!!.user!!.data!!.userId!!

            val retrofitCall: Call<UpdateProfileDTO> =
                APIClient.getClient().callGetFreelancerProfileApi(fieldDataMap)
            retrofitCall.enqueue(object : Callback<UpdateProfileDTO> {
                override fun onResponse(call: Call<UpdateProfileDTO>, response: Response<UpdateProfileDTO>) {
                    Log.e("pro_result_check_0", response.body()?.success.toString())
                    if (progressDialog.isShowing)
                        progressDialog.dismiss()
                    // A non-successful HTTP status only closes the loader; no dialog appears and
                    // the form stays empty.
                    if (response.isSuccessful) {
                        // The profile fields are unwrapped with !!, so a missing value throws into
                        // the catch below and leaves the form filled only up to that point; the
                        // workplaces and experience may be missing and then stay empty.
                        try {
                            val success = response.body()!!.success
                            // Only success == 1 counts as loaded; null or any other number falls
                            // through to the message dialog.
                            if (success != null && success == 1) {

                                Log.e("pro_res_check_0", "vbghy " + response.body()!!.success)
                                response.body()!!.data!!.userId
                                response.body()!!.data!!.userType
                                val image = response.body()!!.data!!.image
                                firstname = response.body()!!.data!!.firstName!!
                                lastname = response.body()!!.data!!.lastName!!
                                email = response.body()!!.data!!.email!!
                                mobile = response.body()!!.data!!.mobile!!
                                dob = response.body()!!.data!!.dob!!
                                // These are kept as locals holding text such as "Moderate" or
                                // "Instant". They only select radio buttons here, and the Next
                                // button turns the selection into the numeric codes.
                                val canPolicy = response.body()!!.data!!.canPolicy
                                val acceptance = response.body()!!.data!!.acceptance
                                val gender = response.body()!!.data!!.gender
                                about = response.body()!!.data!!.about!!
                                Log.e("check_profile_0", "bnhju $about")
                                val countryCode = response.body()!!.data!!.countryCode
                                val phoneCode = response.body()!!.data!!.phoneCode
                                Log.e("check_country_0", "edfvg $countryCode")
                                Log.e("check_country_1", "polki $phoneCode")
                                // The customer area coordinates go into pickupLat and pickupLong,
                                // and the provider coordinates into dropLat and dropLong, as the
                                // address pickers set them.
                                customer_address = response.body()!!.data!!.areaAddress!!.custAddress!!
                                pickupLat =
                                    response.body()!!.data!!.areaAddress!!.custLat!!
                                pickupLong =
                                    response.body()!!.data!!.areaAddress!!.custLong!!
                                provider_address =
                                    response.body()!!.data!!.providerAddress!!
                                dropLat =
                                    response.body()!!.data!!.providerLat!!
                                dropLong =
                                    response.body()!!.data!!.providerLong!!

                                freelancerBinding!!.customerAddress.setText(customer_address)
                                freelancerBinding!!.providerAddress.setText(provider_address)

                                // Each checkbox is ticked exactly when the matching stored address
                                // is non-empty, so an empty address starts unchecked.
                                if (customer_address == "") {
                                    freelancerBinding!!.customerAddressCheck.isChecked = false
                                } else {
                                    freelancerBinding!!.customerAddressCheck.isChecked = true
                                }
                                if (provider_address == "") {
                                    freelancerBinding!!.providerAddressCheck.isChecked = false
                                } else {
                                    freelancerBinding!!.providerAddressCheck.isChecked = true
                                }

                                currWorkplace = response.body()!!.data!!.currWorkplace ?: ""
                                prevWorkplace =
                                    response.body()!!.data!!.prevWorkplace ?: ""
                                experience = response.body()!!.data!!.experience ?: ""

                                // Moves the picker to the response's name code; the picker's
                                // change listener then decides whether the countryCode and
                                // phoneCode fields follow.
                                freelancerBinding!!.ccp.setCountryForNameCode(countryCode)

                                freelancerBinding!!.edtFirstname.setText(firstname)
                                freelancerBinding!!.edtLastname.setText(lastname)
                                freelancerBinding!!.edtDob.setText(dob)
                                freelancerBinding!!.edtNumber.setText(mobile)
                                freelancerBinding!!.edtEmail.setText(email)
                                freelancerBinding!!.edtAbout.setText(about)

                                // The image is centre-cropped and resized to 150 by 150, and
                                // user_default is shown while loading and on error, so a null or
                                // broken image URL still leaves a default picture.
                                val options = RequestOptions()
                                options.centerCrop()
                                options.override(150, 150)
                                options.placeholder(R.drawable.user_default)
                                options.error(R.drawable.user_default)
                                Log.e("image_load_0", "vbghy $image")
                                Glide.with(applicationContext).setDefaultRequestOptions(options).load(image)
                                    .into(freelancerBinding!!.profileImage)

                                // Any gender other than exactly "Male" or "Female" leaves both
                                // buttons unchecked.
                                if (gender.equals("Male")) {
                                    freelancerBinding!!.male.isChecked = true
                                } else if (gender.equals("Female")) {
                                    freelancerBinding!!.female.isChecked = true
                                }

                                Log.e("about_1", "bnhre $about")
                                // An unknown or null policy leaves all three policy buttons
                                // unchecked, so the Next button keeps cancel_policy at its
                                // previous value.
                                if (canPolicy.equals("Moderate")) {
                                    freelancerBinding!!.moderateRb.isChecked = true
                                } else if (canPolicy.equals("Strict")) {
                                    freelancerBinding!!.strictRb.isChecked = true
                                } else if (canPolicy.equals("Flexible")) {
                                    freelancerBinding!!.flexibleRb.isChecked = true
                                }
                                Log.e("about_4", "bnhre $about")
                                // Anything other than exactly "Instant", including null, selects
                                // pre-approve.
                                if (acceptance.equals("Instant")) {
                                    freelancerBinding!!.instantRb.isChecked = true
                                } else {
                                    freelancerBinding!!.preapproveRb.isChecked = true
                                }
                                Log.e("about_5", "bnhre $about")

                                // The service, certificate and photo lists must be non-null or !!
                                // throws into the catch; each is published through a static
                                // Utilities setter, and the returned value replaces utilities.
                                data_service = response.body()!!.data!!.service!!
                                Log.e("data_service_000", "tgyhu $data_service")
                                utilities = Utilities.setProfileServiceList(data_service)
                                Log.e("data_service_001", "tgyhu $data_service")

                                certificate = response.body()!!.data!!.certificate!!
                                Log.e("profile_certi_0", "bnhju $certificate")
                                photos_list = response.body()!!.data!!.userPerformed!!
                                Log.e("profile_certi_1", "edfrt $photos_list")
                                utilities = Utilities.setFreelanceCertificateList(certificate)
                                utilities = Utilities.setFreelancePhotosList(photos_list)
                                Log.e("profile_certi_2", "bnhju " + Utilities.profile_certificate_list)
                                Log.e("profile_certi_3", "edfrt " + Utilities.profile_photos_list)

                                // For a non-empty list, certificate_about ends up as the first
                                // certificate's about text, turned into a string even when it is
                                // null. For an empty list it keeps its earlier value.
                                for (i in certificate.indices) {
                                    certificate_about = certificate[0].about.toString()
                                }

                            } else {
                                Log.e("pro_res_check_1", "vbghy " + response.body()!!.message.toString())
                                // The server's message is shown as it comes back; the form stays
                                // unfilled.
                                utilities!!.dialogOK(
                                    this@FreelancerEditActivity, "", response.body()!!.message.toString(),
                                    resources.getString(R.string.ok), false
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

                // Covers transport and parsing failures; the form stays empty apart from what the
                // user types.
                override fun onFailure(call: Call<UpdateProfileDTO>, t: Throwable) {
                    Log.e("pro_failure_0", t.toString())
                    if (progressDialog.isShowing)
                        progressDialog.dismiss()
                    utilities!!.dialogOK(
                        this@FreelancerEditActivity, "", resources.getString(R.string.server_error),
                        resources.getString(R.string.ok), false
                    )
                }
            })
        }
    }

    /**
     * Replaces the container's fragment without adding to the back stack. commitAllowingStateLoss
     * lets it run after the state has been saved, at the cost of losing the transaction if the
     * activity is later restored.
     */
    fun replaceFragmentWithoutBack(containerViewId: Int, fragment: Fragment, fragmentTag: String) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(containerViewId, fragment, fragmentTag).commitAllowingStateLoss()
    }

    /**
     * Opens at today's date and caps the picker at today, so a future date of birth cannot be
     * chosen.
     */
    private fun popupDate() {
        val now = Calendar.getInstance()
        val mYear = now.get(Calendar.YEAR)
        val mMonth = now.get(Calendar.MONTH)
        val mDay = now.get(Calendar.DAY_OF_MONTH)

        // The month arrives zero-based, hence the +1. For example, choosing 5 March 1990 passes
        // "5-3-1990" to Utilities.formatDateShow, whose result becomes the dob text.
        val datePickerDialog = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            val _format = String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth)

            freelancerBinding!!.edtDob.setText(
                Utilities.formatDateShow(
                    dayOfMonth.toString() + "-" + (monthOfYear + 1) + "-" + year
                )
            )
        }, mYear, mMonth, mDay)

        datePickerDialog.datePicker.maxDate = now.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Handles both pickers. Their custom resultCode 2 differs from RESULT_OK (-1), so a plain back
     * press never enters either branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 2 && requestCode == 223) {
            if (data!!.hasExtra("address")) {
                // "1" means the customer address picker returned: its coordinates become pickupLat
                // and pickupLong and its text fills customerAddress. A location entry is then
                // appended and the list is republished.
                if (address.equals("1")) {
                    pickupLat = data.getDoubleExtra("latitude", 0.0).toString()
                    pickupLong = data.getDoubleExtra("longitude", 0.0).toString()
                    pickupAddress = data.getStringExtra("address")!!
                    freelancerBinding!!.customerAddress.setText(data.getStringExtra("address"))
                    Log.e("g_map_3", "rftgy " + pickupLat)
                    Log.e("g_map_4", "cfvgb " + pickupLong)
                    geoGraphDto = GeoGraphDTO()
                    geoGraphDto!!.name = pickupAddress
                    geoGraphDto!!.latitude = pickupLat
                    geoGraphDto!!.longitude = pickupLong
                    location_list.add(geoGraphDto!!)
                    utilities = Utilities.setLocationList(location_list)
                } else if (address.equals("2")) {
                    dropLat = data.getDoubleExtra("latitude", 0.0).toString()
                    dropLong = data.getDoubleExtra("longitude", 0.0).toString()
                    freelancerBinding!!.providerAddress.setText(data.getStringExtra("address"))
                    dropoffAddress = data.getStringExtra("address")!!
                    geoGraphDto = GeoGraphDTO()
                    geoGraphDto!!.name = dropoffAddress
                    geoGraphDto!!.latitude = dropLat
                    geoGraphDto!!.longitude = dropLong
                    location_list.add(geoGraphDto!!)
                    utilities = Utilities.setLocationList(location_list)
                }
            }
            // Reset so either address field can launch the picker again; the else branch also
            // resets it, so cancelling the picker does not leave both fields locked.
            address = ""
        } else {
            address = ""
            // The camera result must carry a non-empty "image" path. The session path is cleared
            // first and then set to the new path, which is also loaded into the avatar with the
            // same options as the profile image.
            if (resultCode == 2 && requestCode == 123) {
                if (data!!.hasExtra("image") && data.getStringExtra("image") != "") {
                    appSession!!.imagePath = ""
                    imagePath = data.getStringExtra("image")!!
                    appSession!!.imagePath = imagePath
                    val options = RequestOptions()
                    options.centerCrop()
                    options.override(150, 150)
                    options.placeholder(R.drawable.user_default)
                    options.error(R.drawable.user_default)
                    image_check = true
                    Log.e("check_image_path_1", "bghnu $imagePath")
                    Glide.with(applicationContext).setDefaultRequestOptions(options).load(imagePath)
                        .into(freelancerBinding!!.profileImage)
                }
            }
        }


    }


    /**
     * Sets up the map and centres it. Without either location permission it returns early, which
     * also skips registering the camera-idle listener below.
     */
    override fun onMapReady(googleMap: GoogleMap) {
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
                    return
                }

                // Enable MyLocation Layer of Google Map
                mMap!!.isMyLocationEnabled = true

                val myUiSettings = mMap!!.uiSettings
                // The blue location dot is shown, but the built-in my-location button is hidden.
                myUiSettings.isMyLocationButtonEnabled = false
                getLatLong()
            }
        } catch (exe: Exception) {
            exe.printStackTrace()
        }

        // Updates latitude and longitude from the map centre each time the camera comes to rest
        // after a move.
        mMap!!.setOnCameraIdleListener {
            val target = mMap!!.cameraPosition.target
            latitude = target.latitude
            longitude = target.longitude
        }
    }

    /**
     * Prefers the coordinates stored in the session; only when none are stored does it try the
     * device's last known location.
     */
    fun getLatLong() {
        try {
            // A stored "0.0" counts as no location, so it falls through to the device lookup.
            if (appSession!!.latitude != null && appSession!!.latitude != "" && appSession!!.latitude != "0.0") {


                val cameraPosition = CameraPosition.Builder()
                    .target(LatLng(appSession!!.latitude!!.toDouble(), appSession!!.longitude!!.toDouble()))
                    .zoom(15f)
                    .build()
                // Animates to zoom 15 over 2500 ms with no completion callback.
                mMap!!.animateCamera(
                    CameraUpdateFactory.newCameraPosition(cameraPosition),
                    2500, null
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
                    // no location permission: leave the camera where it is
                } else {


                    // The last known location can be null, for example when no fix has been
                    // cached, in which case nothing moves.
                    fusedLocationClient!!.lastLocation
                        .addOnSuccessListener(this, object : OnSuccessListener<Location> {
                            override fun onSuccess(location: Location?) {

                                if (location != null) {
                                    // The fix is stored in the session as strings, so the next
                                    // call to this method takes the session branch instead of
                                    // asking the device again.
                                    appSession!!.latitude = "" + location.latitude.toString()
                                    appSession!!.longitude = "" + location.longitude.toString()
                                    if (appSession!!.latitude != null && appSession!!.latitude != "0.0" && appSession!!.latitude != "0" && appSession!!.latitude != ""
                                    ) {


                                        val cameraPosition =
                                            CameraPosition.Builder()
                                                .target(
                                                    LatLng(
                                                        appSession!!.latitude!!.toDouble(),
                                                        appSession!!.longitude!!.toDouble()
                                                    )
                                                )
                                                .zoom(15f)
                                                .build()
                                        mMap!!.animateCamera(
                                            CameraUpdateFactory.newCameraPosition(cameraPosition),
                                            2500, null
                                        )
                                    }
                                }
                            }
                        })
                }


            }
        } catch (exe: Exception) {
            exe.printStackTrace()
        }

    }

    /**
     * True only for null or a zero-length string; a string of spaces counts as non-empty.
     */
    fun isNullOrEmpty(str: String?): Boolean {
        return str == null || str.length == 0
    }

    /**
     * Default callback used by the profile image click: it opens CameraActivity for request 123.
     * checkForPermission replaces it with whichever callback it is given.
     */
    var onTaskCompleted: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            val intent = Intent(this@FreelancerEditActivity, CameraActivity::class.java)
            startActivityForResult(intent, 123)
        }
    }

    /**
     * The callback is stored before anything else, so it can run either now, if the permissions
     * are already held, or later from onRequestPermissionsResult after a grant.
     */
    fun checkForPermission(
        onTaskCompleted1: OnTaskCompleted,
        permissions: Array<String>
    ) {
        onTaskCompleted = onTaskCompleted1
        if (hasPermissions(this, permissions)) {
            onTaskCompleted.onTaskCompleted("")
        } else {
            ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST_CAMERA_AND_STORAGE)
        }
    }

    /**
     * Below API 23, or with a null context, it returns true without checking, because runtime
     * permissions only exist from Android 6.0 onward.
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

    /**
     * Runs the stored callback only for this activity's request code and only when
     * PermissionUtil.verifyPermissions accepts the grant results; otherwise it shows a short
     * toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSIONS_REQUEST_CAMERA_AND_STORAGE) {
            if (PermissionUtil.verifyPermissions(grantResults)) {
                onTaskCompleted.onTaskCompleted("")
            } else Toast.makeText(this, getString(R.string.permission_required), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Checks the stored fields in a fixed order. The first rule that fails shows a dialog, moves
     * focus to the related field and returns false; true means every rule passed.
     */
    val isValid: Boolean
        get() {
            if (firstname.trim { it <= ' ' }.isEmpty()) {
                utilities!!.dialogOK(
                    this,
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_first_name),
                    getString(R.string.ok), false
                )
                freelancerBinding!!.edtFirstname.requestFocus()
                return false
            } else if (lastname.trim { it <= ' ' }.isEmpty()) {
                utilities!!.dialogOK(
                    this,
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_last_name),
                    getString(R.string.ok), false
                )
                freelancerBinding!!.edtLastname.requestFocus()
                return false
            } else if (dob.trim { it <= ' ' }.isEmpty()) {
                utilities!!.dialogOK(
                    this,
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_dob),
                    getString(R.string.ok), false
                )
                freelancerBinding!!.edtDob.requestFocus()
                return false
            } else if (mobile.trim { it <= ' ' }.isEmpty()) {
                utilities!!.dialogOK(
                    this,
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_mobile_number),
                    getString(R.string.ok), false
                )
                freelancerBinding!!.edtNumber.requestFocus()
                return false
            } else if (!(mobile.trim { it <= ' ' }.length >= 10)) {
                utilities!!.dialogOK(
                    this,
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_min_mobile_number),
                    getString(R.string.ok), false
                )
                freelancerBinding!!.edtNumber.requestFocus()
                return false
            } else if (!(mobile.trim { it <= ' ' }.length <= 14)) {
                utilities!!.dialogOK(
                    this,
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_min_mobile_number),
                    getString(R.string.ok), false
                )
                freelancerBinding!!.edtNumber.requestFocus()
                return false
            } else if (!utilities!!.checkMobile(mobile)) {
                utilities!!.dialogOK(
                    this,
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_valid_mobile_number),
                    getString(R.string.ok), false
                )
                freelancerBinding!!.edtNumber.requestFocus()
                return false
            } else if (email.trim { it <= ' ' }.isEmpty()) {
                utilities!!.dialogOK(
                    this,
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_email),
                    getString(R.string.ok), false
                )
                freelancerBinding!!.edtEmail.requestFocus()
                return false
            } else if (!utilities!!.checkEmail(email)) {
                utilities!!.dialogOK(
                    this,
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_valid_email),
                    getString(R.string.ok), false
                )
                freelancerBinding!!.edtEmail.requestFocus()
                return false
            } else if (about.trim { it <= ' ' }.isEmpty()) {
                utilities!!.dialogOK(
                    this,
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_address),
                    getString(R.string.ok), false
                )
                freelancerBinding!!.edtAbout.requestFocus()
                return false
            } else if (!freelancerBinding!!.providerAddressCheck.isChecked && !freelancerBinding!!.customerAddressCheck.isChecked) {
                utilities!!.dialogOK(
                    this, getString(R.string.validation_title), getString(R.string.service_address),
                    getString(R.string.ok), false
                )
                freelancerBinding!!.providerAddressCheck.requestFocus()
                return false
            } else if ((freelancerBinding!!.providerAddressCheck.isChecked && provider_address.length == 0)
                || (freelancerBinding!!.customerAddressCheck.isChecked && customer_address.length == 0)
            ) {
                utilities!!.dialogOK(
                    this, getString(R.string.validation_title), getString(R.string.above_address),
                    getString(R.string.ok), false
                )
                freelancerBinding!!.providerAddressCheck.requestFocus()
                return false
            } else {
                return true
            }
        }

    companion object {
        private const val REQUEST_PICK_PLACE = 2345
    }
}
