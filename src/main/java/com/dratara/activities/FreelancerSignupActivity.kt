/*
 * Registers a new freelancer or edits an existing freelancer profile, depending on the shared
 * Utilities.freelancer_flage value that onCreate reads. In signup mode the Next button copies the
 * form into fields, runs isValid, and forwards every value as Intent extras to
 * FreelancerServicesActivity. In edit mode, callFreelancerProfileApi fills the form from the
 * server, and the same button sends updateProfileApi as a multipart request. Address and photo
 * choices come back through onActivityResult, which writes the coordinates and image path that
 * later requests read. Permission checks gate the camera screen through the onTaskCompleted
 * callback, and the map callbacks center a map on a stored or last known location.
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
import android.widget.CompoundButton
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
import com.hbb20.CountryCodePicker
import com.dratara.R
import com.dratara.activities.map.SelectAddress
import com.dratara.activities.ui.profile.ProfileFragment
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityFreelancerSignupBinding
import com.dratara.dto.GeoGraphDTO
import com.dratara.dto.LoginDTO
import com.dratara.dto.UpdateProfileDTO
import com.dratara.util.AppConstants
import com.dratara.util.AppSession
import com.dratara.util.Constants
import com.dratara.util.OnTaskCompleted
import com.dratara.util.PermissionUtil
import com.dratara.util.Utilities

import java.io.File
import java.util.Calendar
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback

/**
 * Keeps every form value in mutable fields so that the click handler, the Retrofit callbacks and
 * onActivityResult all read and write the same state. Each handler overwrites these fields instead
 * of passing values along, so the order in which the user acts decides what gets sent.
 */
class FreelancerSignupActivity:AppCompatActivity(), OnMapReadyCallback{
     /**
      * Country dialing code and country name code are both sent with the signup extras and with
      * the update request. They keep these defaults until the picker listener registered in
      * onCreate reports a selection.
      */
     var countryCode = "91"
     var phoneCode = "IN"
     /**
      * The image part is built only in updateProfileApi, and only when image_check is true and
      * imagePath is not empty. While it stays null, the update request is sent with a null part.
      */
     var profile_image: MultipartBody.Part? = null
     /**
      * Becomes true only after the camera screen returns a non-empty image path, so an untouched
      * profile photo is never re-uploaded.
      */
     var image_check = false
     var freelancerBinding: ActivityFreelancerSignupBinding? = null
     /**
      * Request code passed to requestPermissions in checkForPermission and matched again in
      * onRequestPermissionsResult to recognise the answer for the camera and storage permission
      * set.
      */
     private var PERMISSIONS_REQUEST_CAMERA_AND_STORAGE: Int = 1234
     private var utilities: Utilities? = null
     private var appSession: AppSession? = null
     private var constants: Constants? = null
     /**
      * Customer address coordinates are kept as strings because they go unchanged into Intent
      * extras and request bodies. They are filled by the address picker when address is "1", or by
      * the profile response, and stay "" until one of those runs.
      */
     private var pickupLat: String = ""
     private var pickupLong: String = ""
     private var pickupAddress: String = ""
     /**
      * Provider address coordinates are filled the same way as the pickup values, but from a
      * picker result while address is "2", or from the provider fields of the profile response.
      */
     private var dropLat: String = ""
     private var dropLong: String = ""
     private var dropoffAddress: String = ""
     private var fusedLocationClient: FusedLocationProviderClient? = null
     /**
      * Updated by the camera idle listener set in onMapReady, so they always hold the map center
      * from the last time the camera stopped moving.
      */
     private var latitude: Double = 0.0
     private val builder= PlacePicker.IntentBuilder()
     private var longitude: Double = 0.0
     private var pickMarker: Marker? = null
     /**
      * These lists are assigned only in the success branch of callFreelancerProfileApi. Reading
      * any of them before that throws UninitializedPropertyAccessException, as Kotlin does for
      * every lateinit property.
      */
     lateinit var data_service:List<UpdateProfileDTO.Data.Service>
     lateinit var certificate:List<UpdateProfileDTO.Data.Certificate>
     lateinit var photos_list:List<UpdateProfileDTO.Data.Performed>
     /**
      * While true, updateProfileApi puts the customer address object into addressArray before
      * building the request.
      */
     var add_array=true
     private var dropMarker: Marker? = null
     private var polyline: Polyline? = null
     private var mMap: GoogleMap? = null
     var firstname = ""
     var lastname = ""
     var dob = ""
     var mobile = ""
     /**
      * Guards the address picker. "" means no pick is pending, "1" means the pending pick is for
      * the customer address, and "2" means it is for the provider address ("0" while the profile
      * response ticks the boxes). Each checkbox listener launches the picker only while this is "",
      * and onActivityResult uses the value to route the result and then resets it.
      */
     var address = ""

     var email = ""
     var gender = ""
     var availability = ""
     var cancel_policy = ""
     var acceptance = ""
     var about = ""
     var password = ""
     var confPassword = ""
     var imagePath = ""
     var show_position=""
     var customer_address=""
     var customer_latitude=""
     var customer_longitude=""
     var provider_address=""
     var provider_latitude=""
     var provider_longitude=""
     /**
      * Created in onCreate. updateProfileApi fills the object with the customer address and
      * coordinates, puts it into the array, and sends the array's JSON text, for example
      * [{"area_address":"…","area_lat":"…","area_lng":"…"}].
      */
     var addressObject: JSONObject? = null
     var addressArray: JSONArray? = null
     var geoGraphDto: GeoGraphDTO? = null
     /**
      * Gains one GeoGraphDTO per accepted address result and is passed whole to
      * Utilities.setLocationList after every addition.
      */
     var location_list: ArrayList<GeoGraphDTO> = ArrayList<GeoGraphDTO>()
     var device_token=""
     /**
      * Filled only from the profile response and forwarded as extras to UpdatePlaceActivity, so
      * they are "" if that screen is opened before the profile has loaded.
      */
     var currWorkplace=""
     var prevWorkplace=""
     var experience=""

     /**
      * All three permissions must be granted, as checked by hasPermissions, before the camera
      * screen opens. When any one is missing, all three are requested together.
      */
     internal var PERMISSIONS = arrayOf(
             Manifest.permission.CAMERA,
             Manifest.permission.READ_EXTERNAL_STORAGE,
             Manifest.permission.WRITE_EXTERNAL_STORAGE
     )

     /**
      * Default callback run once permissions are available. It opens CameraActivity with request
      * code 123, whose result onActivityResult handles, and it ignores the response string.
      */
     var onTaskCompleted: OnTaskCompleted = object : OnTaskCompleted {
         override fun onTaskCompleted(response: String) {
             val in1 = Intent(this@FreelancerSignupActivity, CameraActivity::class.java)
             startActivityForResult(in1, 123)
         }
     }

     companion object {
         private const val REQUEST_PICK_PLACE = 2345
     }

     override fun onCreate(savedInstanceState: Bundle?) {
         // The binding must be created first because every later step dereferences
         // freelancerBinding with !!.
         super.onCreate(savedInstanceState)

         freelancerBinding = DataBindingUtil.setContentView(this, R.layout.activity_freelancer_signup)

         utilities = Utilities.getInstance(this)
         appSession = AppSession(this)
         constants = Constants()
         addressObject = JSONObject()
         addressArray = JSONArray()

         // Edit mode locks the email field and hides both password fields, because the update
         // request built in updateProfileApi carries no password. It then loads the saved profile
         // into the form.
         if (Utilities.freelancer_flage=="true"){
             freelancerBinding!!.edtEmail.isEnabled=false
             freelancerBinding!!.tilPassword.visibility=View.GONE
             freelancerBinding!!.tilConfPassword.visibility=View.GONE
             freelancerBinding!!.txtRegister.text=getString(R.string.profil_text)
             freelancerBinding!!.btnNext.text=getString(R.string.submit)
             callFreelancerProfileApi()
         }

         // Staff mode sets Utilities.company_id to the logged-in user's id, so it needs a session
         // user. Any null along appSession.user.data.userId throws here. Otherwise user_type and
         // company_id get the fixed values in the else branch.
         if (Utilities.staff_flage=="true"){
             freelancerBinding!!.txtRegister.text=getString(R.string.add_member)
             Utilities.user_type = "4"
             Utilities.company_id=appSession!!.user!!.data!!.userId!!
             Log.e("company_user_id_0","dcfvg "+appSession!!.user!!.data!!.userId!!)
             Log.e("company_user_id_1","dcfvg "+Utilities.company_id)
         }else {
             Utilities.user_type = "1"
             Utilities.company_id="123"
         }

         Log.e("user_type_0","nmjki "+Utilities.user_type)

         // Copies every input into the class fields first, so that isValid and updateProfileApi,
         // which read only those fields, see what is on screen at the moment of the click.
         freelancerBinding!!.btnNext.setOnClickListener(object : View.OnClickListener {
             override fun onClick(v: View?) {

                 Log.e("res_latitude_0","vfgbh "+pickupLat)
                 Log.e("res_latitude_1","mnjki "+pickupLong)
                 Log.e("res_latitude_2","bghnj "+dropLat)
                 Log.e("res_latitude_3","qwert "+dropLong)

                 firstname = freelancerBinding!!.edtFirstname.text.toString()
                 lastname = freelancerBinding!!.edtLastname.text.toString()
                 mobile = freelancerBinding!!.edtNumber.text.toString()
                 email = freelancerBinding!!.edtEmail.text.toString()
                 about = freelancerBinding!!.edtAbout.text.toString()
                 password = freelancerBinding!!.edtPassword.text.toString()
                 confPassword = freelancerBinding!!.edtConPassword.text.toString()
                 dob=freelancerBinding!!.edtDob.text!!.toString()
                 Log.e("dob_ss_0",dob)
                 // The date text shown in the field is converted by Utilities.formateDateShowNew1,
                 // and the converted string is what gets validated and sent. This replaces the
                 // padded value that popupDate had stored in dob.
                 dob=Utilities.formateDateShowNew1(dob)
                 Log.e("dob_ss_1",dob)
                 customer_address=freelancerBinding!!.customerAddress.text.toString()
                 provider_address=freelancerBinding!!.providerAddress.text.toString()

                 // 0: provider address only, 1: customer address only, 2: both
                 if (freelancerBinding!!.providerAddressCheck.isChecked && freelancerBinding!!.customerAddressCheck.isChecked){
                     Utilities.add_acceptance="2"
                     Log.e("check_add_22","ploki "+Utilities.add_acceptance)
                 }else if (!freelancerBinding!!.providerAddressCheck.isChecked && freelancerBinding!!.customerAddressCheck.isChecked){
                     Utilities.add_acceptance="1"
                     Log.e("check_add_11","dcfva "+Utilities.add_acceptance)
                 }else if (freelancerBinding!!.providerAddressCheck.isChecked && !freelancerBinding!!.customerAddressCheck.isChecked){
                     Utilities.add_acceptance="0"
                     Log.e("check_add_00","vbghy "+Utilities.add_acceptance)
                 }

                 // Gender is sent as "" when neither radio button is checked.
                 if (freelancerBinding!!.male.isChecked){
                     gender="Male"
                 }else if (freelancerBinding!!.female.isChecked){
                     gender="Female"
                 }else{
                     gender=""
                 }

                 // Maps the cancellation radio buttons to the codes the server receives: flexible
                 // "1", strict "2", moderate "3". With none checked, cancel_policy keeps its
                 // previous value. For example, a profile loaded as "Strict" checks strictRb, and
                 // the next click turns it back into "2".
                 if (freelancerBinding!!.flexibleRb.isChecked){
                     cancel_policy="1"
                 }else if (freelancerBinding!!.strictRb.isChecked){
                     cancel_policy="2"
                 }else if (freelancerBinding!!.moderateRb.isChecked){
                     cancel_policy="3"
                 }

                 // Instant acceptance is sent as "0" and pre-approval as "1". With neither
                 // checked, the previous value stays.
                 if (freelancerBinding!!.instantRb.isChecked){
                     acceptance="0"
                 }else if (freelancerBinding!!.preapproveRb.isChecked){
                     acceptance="1"
                 }

                 Log.e("check_name_1"," cancel "+cancel_policy+" accept "+acceptance)

                 // Edit mode skips isValid entirely and sends whatever the fields hold.
                 if (Utilities.freelancer_flage=="true"){
                     updateProfileApi()
                 }else{

                     // Signup makes no server call here. The values travel as extras to
                     // FreelancerServicesActivity, with customer coordinates taken from
                     // pickupLat/pickupLong and provider coordinates from dropLat/dropLong.
                     if (isValid()) {
                         val in1 = Intent(this@FreelancerSignupActivity, FreelancerServicesActivity::class.java)
                         in1.putExtra(constants!!.IMAGEPATH, imagePath)
                         in1.putExtra(constants!!.FIRSTNANME, freelancerBinding!!.edtFirstname.text.toString())
                         in1.putExtra(constants!!.LASTNAME, freelancerBinding!!.edtLastname.text.toString())
                         in1.putExtra(constants!!.BIRTHDAY, dob)
                         in1.putExtra(constants!!.MOBILE, freelancerBinding!!.edtNumber.text.toString())
                         in1.putExtra(constants!!.EMAIL, freelancerBinding!!.edtEmail.text.toString())
                         in1.putExtra(constants!!.GENDER, gender)
                         in1.putExtra(constants!!.ABOUT, freelancerBinding!!.edtAbout.text.toString())
                         in1.putExtra(constants!!.PASSWORD, freelancerBinding!!.edtPassword.text.toString())
                         in1.putExtra(constants!!.CUSTOMER_ADDRESS, freelancerBinding!!.customerAddress.text.toString())
                         in1.putExtra(constants!!.CUSTOMER_LATITUDE, pickupLat)
                         in1.putExtra(constants!!.CUSTOMER_LONGITUDE, pickupLong)
                         in1.putExtra(constants!!.PROVIDER_ADDRESS, freelancerBinding!!.providerAddress.text.toString())
                         in1.putExtra(constants!!.PROVIDER_LATITUDE, dropLat)
                         in1.putExtra(constants!!.PROVIDER_LONGITUDE, dropLong)
                         in1.putExtra(constants!!.COUNTRY_CODE, countryCode)
                         in1.putExtra(constants!!.PHONE_CODE, phoneCode)
                         in1.putExtra(constants!!.CANCEL_POLICY,cancel_policy)
                         in1.putExtra(constants!!.ACCEPTANCE,acceptance)
                         startActivity(in1)
                     }
                 }
             }
         })

         freelancerBinding!!.btnDob.setOnClickListener(object :View.OnClickListener{
             override fun onClick(v: View?) {
                 popupDate()
             }
         })

         // Goes through checkForPermission, which either opens the camera right away or waits for
         // the permission answer in onRequestPermissionsResult.
         freelancerBinding!!.profileImage.setOnClickListener(object :View.OnClickListener{
             override fun onClick(v: View?) {
                 checkForPermission(onTaskCompleted, PERMISSIONS)
             }
         })

         freelancerBinding!!.customerAddressCheck.setOnCheckedChangeListener(object :CompoundButton.OnCheckedChangeListener{
             // Checking the box launches SelectAddress with request code 223 only when no pick is
             // pending. Unchecking it clears only the visible text, which the Next handler then
             // reads as an empty customer_address, while pickupLat/pickupLong keep their last
             // values until another pick overwrites them.
             override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                 if (isChecked){
                     if (address==""){
                         address="1"

                         try {
                             val in1 = Intent(applicationContext, SelectAddress::class.java)
                             startActivityForResult(in1, 223)
                         } catch (e: Exception) {
                             e.printStackTrace()
                         }
                     }
                 }else{
                     freelancerBinding!!.customerAddress.setText("")
                 }
             }
         })

         freelancerBinding!!.providerAddressCheck.setOnCheckedChangeListener(object :CompoundButton.OnCheckedChangeListener{
             // Mirrors the customer listener, but tags the pending pick as "2" so onActivityResult
             // writes the result into the provider fields. Unchecking clears the provider text
             // shown on screen.
             override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                 if (isChecked){
                     if (address==""){
                         address="2"
                         try {
                             val in1 = Intent(applicationContext, SelectAddress::class.java)
                             startActivityForResult(in1, 223)
                         } catch (e: Exception) {
                             e.printStackTrace()
                         }
                     }
                 }else{
                     freelancerBinding!!.providerAddress.setText("")
                 }
             }
         })

         // Keeps countryCode and phoneCode in step with the picker. Both the signup extras and the
         // update request read these fields rather than the picker itself.
         freelancerBinding!!.ccp.setOnCountryChangeListener(object : CountryCodePicker.OnCountryChangeListener{
             override fun onCountrySelected() {
                 countryCode = freelancerBinding!!.ccp.getSelectedCountryCode()
                 phoneCode = freelancerBinding!!.ccp.getSelectedCountryNameCode()
                 Log.e("country_code_0",""+countryCode)
                 Log.e("country_code_1",""+phoneCode)
             }
         })

         freelancerBinding!!.updatePhotosBtn.setOnClickListener(object : View.OnClickListener{
             override fun onClick(v: View?) {
                 val in1 = Intent(this@FreelancerSignupActivity, UpdateCertificateActivity::class.java)
                 startActivity(in1)
             }
         })

         freelancerBinding!!.updateServiceBtn.setOnClickListener(object : View.OnClickListener{
             override fun onClick(v: View?) {
                 var in1= Intent(this@FreelancerSignupActivity,UpdateServiceListActivity::class.java)
                 startActivity(in1)
             }
         })

         // Hands the workplace values loaded from the profile to the editing screen. The other two
         // update buttons pass no extras.
         freelancerBinding!!.updateWorkBtn.setOnClickListener(object : View.OnClickListener{
             override fun onClick(v: View?) {
                 val in1 = Intent(this@FreelancerSignupActivity, UpdatePlaceActivity::class.java)
                 in1.putExtra("curr_work",currWorkplace)
                 in1.putExtra("pre_work",prevWorkplace)
                 in1.putExtra("experience",experience)
                 startActivity(in1)
             }
         })

 }

 /**
  * When offline, it shows the network error dialog and sends nothing. Otherwise it shows a
  * non-cancelable loader and enqueues the profile request. Retrofit delivers both callbacks on the
  * main thread, so they can touch the views directly, and each callback dismisses the loader
  * before doing anything else.
  */
 fun callFreelancerProfileApi(){
     if (!utilities!!.isNetworkAvailable) {
         utilities!!.dialogOK(this, "", resources.getString(R.string.network_error), getString(R.string.ok), false)
     } else {
         val progressDialog = ProgressDialog.show(this, null, null)
         progressDialog.setContentView(R.layout.progress_loader)
         progressDialog.window!!.setBackgroundDrawable(
                 ColorDrawable(Color.TRANSPARENT)
         )
         progressDialog.setCancelable(false)

         val map: HashMap<String, String> = HashMap<String, String>()
         // Needs a logged-in session, because the user id is read with !! from appSession.
         map["user_id"] = appSession!!.user!!.data!!.userId!!

         val call: Call<UpdateProfileDTO> = APIClient.getClient().callGetFreelancerProfileApi(map)
         call.enqueue(object : Callback<UpdateProfileDTO> {
             // Runs on a network or parsing failure. The loader closes and a generic server error
             // dialog replaces it.
             override fun onFailure(call: Call<UpdateProfileDTO?>, t: Throwable) {
                 Log.e("pro_failure_0",t.toString())
                 if (progressDialog != null && progressDialog.isShowing) {
                     progressDialog.dismiss()
                 }
                 utilities!!.dialogOK(
                         this@FreelancerSignupActivity,
                         "",
                         resources.getString(R.string.server_error),
                         resources.getString(R.string.ok),
                         false
                 )
             }

             override fun onResponse(call: Call<UpdateProfileDTO?>, response: retrofit2.Response<UpdateProfileDTO?>) {
                 Log.e("pro_result_check_0",response.body()?.success.toString())
                 if (progressDialog != null && progressDialog.isShowing) {
                     progressDialog.dismiss()
                 }
                 if (response.isSuccessful) {

                     try {
                         // Only a success value of 1 fills the form. Any other value, including
                         // null, shows the server's message instead.
                         if (response.body()!!.success!=null && response.body()!!.success == 1) {
                             Log.e("pro_res_check_0","vbghy "+response.body()!!.success)

                             // Each !! below throws if the server omits that field. The catch at
                             // the end of this block prints the exception, and the form keeps only
                             // what was filled before that point.
                             val data = response.body()!!.data!!
                             var userId = data.userId
                             var userType = data.userType
                             var profileImage = data.image
                             firstname = data.firstName!!
                             lastname = data.lastName!!
                             email = data.email!!
                             mobile = data.mobile!!
                             dob= data.dob!!
                             // These locals hide the class fields of the same names. Loading the
                             // profile therefore does not change the acceptance or gender fields,
                             // which are only set again when Next is clicked.
                             var canPolicy = data.canPolicy
                             var acceptance = data.acceptance
                             var gender = data.gender
                             about = data.about!!

                             Log.e("check_profile_0","bnhju "+about)

                             var country_code = data.countryCode
                             var phone_code = data.phoneCode
                             Log.e("check_country_0","edfvg "+country_code)
                             Log.e("check_country_1","polki "+phone_code)

                             // The customer address and coordinates come from the nested
                             // areaAddress object, while the provider address and coordinates come
                             // from top-level fields of data.
                             var areaAddress = data.areaAddress!!

                             customer_address = areaAddress.custAddress!!
                             pickupLat = areaAddress.custLat!!
                             pickupLong = areaAddress.custLong!!

                             provider_address = data.providerAddress!!
                             dropLat = data.providerLat!!
                             dropLong = data.providerLong!!

                             // Each checkbox is checked exactly when its address came back
                             // non-empty. The picker guard is held meanwhile, so ticking a box
                             // here opens no address picker.
                             address="0"
                             if (customer_address==""){
                                 freelancerBinding!!.customerAddressCheck.isChecked=false
                             }else{
                                 freelancerBinding!!.customerAddressCheck.isChecked=true
                             }

                             if (provider_address==""){
                                 freelancerBinding!!.providerAddressCheck.isChecked=false
                             }else{
                                 freelancerBinding!!.providerAddressCheck.isChecked=true
                             }
                             address=""

                             currWorkplace = data.currWorkplace ?: ""
                             prevWorkplace = data.prevWorkplace ?: ""
                             experience = data.experience ?: ""

                             Log.e("provider_check_2","bnhju "+experience+" "+prevWorkplace+" "+currWorkplace)

                             freelancerBinding!!.ccp.setCountryForNameCode(country_code)
                             freelancerBinding!!.edtFirstname.setText(firstname)
                             freelancerBinding!!.edtLastname.setText(lastname)
                             // The server's dob text is shown as-is. On the next click it is
                             // passed through Utilities.formateDateShowNew1 like any typed value.
                             freelancerBinding!!.edtDob.setText(dob)
                             freelancerBinding!!.edtNumber.setText(mobile)
                             freelancerBinding!!.edtEmail.setText(email)
                             freelancerBinding!!.edtAbout.setText(about)
                             freelancerBinding!!.customerAddress.setText(customer_address)
                             freelancerBinding!!.providerAddress.setText(provider_address)

                             // Shows the image as a 150 by 150 center crop. The default drawable
                             // appears while loading and also when the load fails.
                             val options = RequestOptions()
                             options.centerCrop()
                             options.override(150, 150)
                             options.placeholder(R.drawable.user_default)
                             options.error(R.drawable.user_default)

                             Log.e("image_load_0","vbghy "+profileImage)

                             Glide.with(applicationContext).setDefaultRequestOptions(options).load(profileImage).into(freelancerBinding!!.profileImage)

                             // Any value other than exactly "Male", including an empty string,
                             // checks the female button.
                             if (gender == ("Male")) {
                                 freelancerBinding!!.male.isChecked = true
                             } else {
                                 freelancerBinding!!.female.isChecked = true
                             }

                             Log.e("about_1","bnhre "+about)

                             // A policy name that matches none of the three leaves every radio
                             // button as it was, so cancel_policy stays at its earlier value on
                             // the next click.
                             if (canPolicy=="Moderate"){
                                 freelancerBinding!!.moderateRb.isChecked=true
                             }else if (canPolicy=="Strict"){
                                 freelancerBinding!!.strictRb.isChecked=true
                             }else if (canPolicy=="Flexible")
                             { freelancerBinding!!.flexibleRb.isChecked=true}

                             Log.e("about_4","bnhre "+about)

                             // Any value other than exactly "Instant" selects pre-approval.
                             if (acceptance=="Instant"){
                                 freelancerBinding!!.instantRb.isChecked=true
                             }else{
                                 freelancerBinding!!.preapproveRb.isChecked=true

                             }

                             Log.e("about_5","bnhre "+about)

                             // The service, certificate and photo lists are stored in the lateinit
                             // fields and handed to the Utilities setters. The update buttons in
                             // onCreate pass none of them as extras.
                             data_service=data.service!!

                             Log.e("data_service_000","tgyhu "+data_service)

                             utilities = Utilities.setProfileServiceList(data_service)

                             Log.e("data_service_001","tgyhu "+data_service)


                             certificate = data.certificate!!
                             Log.e("profile_certi_0","bnhju "+certificate)

                             photos_list = data.userPerformed!!
                             Log.e("profile_certi_1","edfrt "+photos_list)

                             utilities = Utilities.setFreelanceCertificateList(certificate)
                             utilities = Utilities.setFreelancePhotosList(photos_list)

                             Log.e("profile_certi_2","bnhju "+Utilities.profile_certificate_list)
                             Log.e("profile_certi_3","edfrt "+Utilities.profile_photos_list)

                         } else {
                             Log.e("pro_res_check_1","vbghy "+response.body()!!.message.toString())
                             utilities!!.dialogOK(
                                     this@FreelancerSignupActivity,
                                     "",
                                     response.body()!!.message.toString(),
                                     resources.getString(R.string.ok),
                                     false
                             )
                         }
                     } catch (e: Exception) {
                         e.printStackTrace()
                     }
                 }
             }
         })
     }
 }

 /**
  * Builds a multipart update from the class fields that the Next handler has just refreshed, plus
  * the optional image part, and sends it. The outer try also catches failures that happen while
  * building the request, such as a missing session user.
  */
 fun updateProfileApi() {
     try {

         if (!utilities!!.isNetworkAvailable) {
             utilities!!.dialogOK(this, "", resources.getString(R.string.network_error), getString(R.string.ok), false)
         } else {
             val progressDialog = ProgressDialog.show(this, null, null)
             progressDialog.setContentView(R.layout.progress_loader)
             progressDialog.window!!.setBackgroundDrawable(
                     ColorDrawable(Color.TRANSPARENT)
             )
             progressDialog.setCancelable(false)

             // Puts the same addressObject instance into the array as its only entry, so a repeated
             // submit sends it once. JSONObject.put replaces existing keys, so the object always
             // holds the latest customer address.
             if (add_array){
                 addressObject!!.put("area_address",customer_address)
                 addressObject!!.put("area_lat",pickupLat)
                 addressObject!!.put("area_lng",pickupLong)
                 addressArray!!.put(0,addressObject)
                 Log.e("check_address_array_0","bhnju "+addressArray)
             }

             val map: HashMap<String, RequestBody> = HashMap()

             Log.e("check_image_path_0","bhnju "+imagePath)
             Log.e("check_image_path_1","qwsed "+image_check)
             // The file is attached only after a camera result set image_check. OkHttp reads a
             // file-backed RequestBody when the request is written, so a file that can no longer
             // be read shows up in onFailure rather than here.
             if (image_check) {
                 if (imagePath != "") {
                     try {
                         val file = File(imagePath)
                         val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
                         profile_image = MultipartBody.Part.createFormData("image", file.name, requestFile)
                         Log.e("check_image_path_2","bnhju "+file.name)
                     } catch (e: Exception) {
                         e.printStackTrace()
                     }
                 }
             }

             // Needs a logged-in session; a null anywhere along the chain throws and is caught by
             // the outer try.
             var user_id = appSession!!.user!!.data!!.userId!!
             Log.e("user_id_22","bhnfd "+user_id)
             map.put(AppConstants.PN_PHONE_CODE, RequestBody.create(MediaType.parse(AppConstants.PN_PHONE_CODE), phoneCode))
             map.put(AppConstants.PN_COUNTRY_CODE, RequestBody.create(MediaType.parse(AppConstants.PN_COUNTRY_CODE), countryCode))
             map[AppConstants.PN_USER_ID] = RequestBody.create(MediaType.parse(AppConstants.PN_USER_ID), user_id)
             map[AppConstants.PN_FIRSTNAME] = RequestBody.create(MediaType.parse(AppConstants.PN_FIRSTNAME), firstname)
             map[AppConstants.PN_LASTNAME] = RequestBody.create(MediaType.parse(AppConstants.PN_LASTNAME), lastname)
             map[AppConstants.PN_DOB] = RequestBody.create(MediaType.parse(AppConstants.PN_DOB), dob)
             // The customer address is sent twice: here as plain text, and again at
             // PN_CUST_ADDRESS inside the JSON array built above.
             map[AppConstants.PN_ADDRESS] = RequestBody.create(MediaType.parse(AppConstants.PN_ADDRESS), customer_address)
             map[AppConstants.PN_LATITUDE] = RequestBody.create(MediaType.parse(AppConstants.PN_LATITUDE), pickupLat)
             map[AppConstants.PN_LONGITUDE] = RequestBody.create(MediaType.parse(AppConstants.PN_LONGITUDE), pickupLong)
             map[AppConstants.PN_PHONE] = RequestBody.create(MediaType.parse(AppConstants.PN_PHONE), mobile)
             map[AppConstants.PN_GENDER] = RequestBody.create(MediaType.parse(AppConstants.PN_GENDER), gender)
             map[AppConstants.PN_ABOUT] = RequestBody.create(MediaType.parse(AppConstants.PN_ABOUT), about)
             // Reads the shared value that the click handler derived from the two address
             // checkboxes just before this call.
             map[AppConstants.PN_ADDRESS_ACCEPTANCE_UP] = RequestBody.create(MediaType.parse(AppConstants.PN_ADDRESS_ACCEPTANCE_UP),Utilities.add_acceptance)
             map[AppConstants.PN_PROVIDER_ADDRESS]=RequestBody.create(MediaType.parse(AppConstants.PN_PROVIDER_ADDRESS),provider_address)
             map[AppConstants.PN_PROVIDER_LATITUDE]=RequestBody.create(MediaType.parse(AppConstants.PN_PROVIDER_LATITUDE),dropLat)
             map[AppConstants.PN_PROVIDER_LONGITUDE]=RequestBody.create(MediaType.parse(AppConstants.PN_PROVIDER_LONGITUDE),dropLong)
             map[AppConstants.PN_CUST_ADDRESS] = RequestBody.create(MediaType.parse(AppConstants.PN_CUST_ADDRESS), addressArray.toString())
             map[AppConstants.PN_AVAILABILITY] = RequestBody.create(MediaType.parse(AppConstants.PN_AVAILABILITY), availability)
             map[AppConstants.PN_SHOW_POSITION] = RequestBody.create(MediaType.parse(AppConstants.PN_SHOW_POSITION), show_position)
             map[AppConstants.PN_CANCEL_POLICY] = RequestBody.create(MediaType.parse(AppConstants.PN_CANCEL_POLICY),cancel_policy)
             map[AppConstants.PN_ACCEPTANCE] = RequestBody.create(MediaType.parse(AppConstants.PN_ACCEPTANCE),acceptance)

             // The image part may be null, in which case the request carries only the text fields.
             val call: Call<LoginDTO> = APIClient.getClient().callUpdateFreelancerProfileApi(map,profile_image)
             call.enqueue(object : Callback<LoginDTO> {
                 override fun onFailure(call: Call<LoginDTO?>, t: Throwable) {
                     Log.e("update_freelance_5","hnjku "+t)
                     if (progressDialog != null && progressDialog.isShowing) {
                         progressDialog.dismiss()
                     }
                     utilities!!.dialogOK(
                             this@FreelancerSignupActivity,
                             "",
                             resources.getString(R.string.server_error),
                             resources.getString(R.string.ok),
                             false
                     )
                 }

                 override fun onResponse(call: Call<LoginDTO?>, response: retrofit2.Response<LoginDTO?>) {
                     if (progressDialog != null && progressDialog.isShowing) {
                         progressDialog.dismiss()
                     }
                     Log.e("update_freelance_1","qwsed "+response.body()?.success)

                     if (response.isSuccessful) {

                         try {
                             // On success the response replaces the stored session user and the
                             // login flag is set, so other screens reading appSession see the
                             // updated profile. DrawerActivity is then opened with update_user set
                             // to "profile", which shows the profile there; this screen has no nav
                             // host, so the fragment goes in only where that container exists.
                             if (response.body()!!.success!=null && response.body()!!.success == 1) {
                                 Log.e("update_freelance_2","edrft "+response.body()!!.success)
                                 Log.e("update_freelance_3","mnerd "+response.body()!!.message)

                                 appSession!!.user = response.body()
                                 appSession!!.login=true
                                 val in1 =Intent(this@FreelancerSignupActivity, DrawerActivity::class.java)
                                 in1.putExtra("update_user","profile")
                                 startActivity(in1)
                                 var fragment = ProfileFragment()
                                 supportActionBar!!.setTitle(R.string.booking)
                                 if (findViewById<View>(R.id.nav_host_fragment) != null)
                                     replaceFragmentWithoutBack(R.id.nav_host_fragment, fragment, "Profile")

                             } else {
                                 utilities!!.dialogOK(
                                         this@FreelancerSignupActivity,
                                         "",
                                         response.body()!!.message.toString(),
                                         getString(R.string.ok),
                                         false
                                 )
                             }
                         } catch (e: Exception) {
                             e.printStackTrace()
                         }
                     } else {
                         utilities!!.dialogOK(this@FreelancerSignupActivity, "", resources.getString(R.string.server_error), getString(R.string.ok), false)
                     }
                 }
             })
         }

     } catch (e: Exception) {
         e.printStackTrace()
     }

 }

 /**
  * Leaves no back-stack entry, so Back does not return to the previous fragment.
  * commitAllowingStateLoss also lets the commit run after onSaveInstanceState without throwing, at
  * the cost of losing this change if the state is later restored.
  */
 fun replaceFragmentWithoutBack(containerViewId: Int, fragment: Fragment, fragmentTag: String) {
     supportFragmentManager.beginTransaction()
             .replace(containerViewId, fragment, fragmentTag)
             .commitAllowingStateLoss()
 }

 /**
  * Opens the date picker on today's date. The chosen date is stored in dob as zero-padded
  * year-month-day, and the field shows Utilities.formatDateShow applied to an unpadded
  * day-month-year string. For example, a monthOfYear of 2 (zero-based) becomes mnth 3, written as
  * "03" in dob, and a dayOfMonth of 5 is written as "05" in dob but as "5" in the displayed text.
  */
 private fun popupDate() {

     val calendar = Calendar.getInstance()

     val year = calendar.get(Calendar.YEAR)
     val month = calendar.get(Calendar.MONTH)
     val day = calendar.get(Calendar.DAY_OF_MONTH)

     val datePickerDialog = DatePickerDialog(
             this,
             DatePickerDialog.OnDateSetListener { view, Nyear, monthOfYear, dayOfMonth ->
                 var mnth = monthOfYear + 1
                 dob = String.format("%04d-%02d-%02d", Nyear, mnth, dayOfMonth)
                 Log.e("curr_date_0","hnjkm "+dob)
                 freelancerBinding!!.edtDob.setText(Utilities.formatDateShow("" + dayOfMonth + "-" + mnth + "-" + Nyear))
             },
             year,
             month,
             day
     )
     val picker = datePickerDialog.datePicker
     // Caps the picker at the current moment, so no future date can be chosen.
     picker.maxDate = calendar.timeInMillis
     datePickerDialog.show()
 }

 /**
  * Both branches act only on result code 2. Activity.RESULT_OK is -1, so a standard OK result from
  * either screen is treated like any other unmatched result.
  */
 override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
     super.onActivityResult(requestCode, resultCode, data)
     // 223: address picker, 123: camera
     if (resultCode == 2 && requestCode == 223) {
         if (data!!.hasExtra("address")) {
             // Missing latitude or longitude extras fall back to 0.0, which is stored as the
             // string "0.0".
             if (address=="1"){
                 pickupLat = data!!.getDoubleExtra("latitude", 0.0).toString()
                 pickupLong = data!!.getDoubleExtra("longitude", 0.0).toString()
                 pickupAddress = data.getStringExtra("address")!!

                 freelancerBinding!!.customerAddress.setText(data.getStringExtra("address"))

                 Log.e("g_map_3","rftgy "+pickupLat)
                 Log.e("g_map_4","cfvgb "+pickupLong)

                 geoGraphDto=GeoGraphDTO()
                 geoGraphDto!!.name=pickupAddress
                 geoGraphDto!!.latitude=pickupLat
                 geoGraphDto!!.longitude=pickupLong
                 location_list.add(geoGraphDto!!)
                 utilities = Utilities.setLocationList(location_list)

             }else if (address=="2"){
                 // Provider pick: the coordinates go to dropLat/dropLong and the text to both the
                 // provider field and dropoffAddress before a GeoGraphDTO is added to
                 // location_list.
                 dropLat = data!!.getDoubleExtra("latitude", 0.0).toString()
                 dropLong = data!!.getDoubleExtra("longitude", 0.0).toString()
                 freelancerBinding!!.providerAddress.setText(data.getStringExtra("address"))

                 dropoffAddress =data.getStringExtra("address")!!

                 geoGraphDto=GeoGraphDTO()
                 geoGraphDto!!.name=dropoffAddress
                 geoGraphDto!!.latitude=dropLat
                 geoGraphDto!!.longitude=dropLong
                 location_list.add(geoGraphDto!!)
                 utilities = Utilities.setLocationList(location_list)

             }
         }
         // Clears the pending-pick guard even when the result carried no address extra, so either
         // checkbox can open the picker again.
         address=""

     }else{
         // Every other result, including a cancelled address pick, also clears the guard. Without
         // this, a cancelled pick would block both checkboxes from opening the picker again.
         address=""
         if (resultCode == 2 && requestCode == 123) {

             if (data!!.hasExtra("image")) {
                 if (data.getStringExtra("image") != "") {
                     // The session path is cleared and then set to the new camera image, so the
                     // session always holds the most recent photo.
                     appSession!!.setImagePath("")
                     imagePath = data.getStringExtra("image")!!
                     appSession!!.setImagePath(imagePath)

                     val options = RequestOptions()
                     options.centerCrop()
                     options.override(150, 150)
                     options.placeholder(R.drawable.user_default)
                     options.error(R.drawable.user_default)
                     // Setting this flag lets updateProfileApi attach the new photo. The preview
                     // then loads from the local path with the same options used for the server
                     // image.
                     image_check = true

                     Log.e("check_image_path_1","bghnu "+imagePath)
                     Glide.with(applicationContext).setDefaultRequestOptions(options).load(imagePath).into(freelancerBinding!!.profileImage)

                 }
             }
         }

     }

 }

 /**
  * Stores the map and enables the my-location layer only when fine or coarse location permission
  * is granted. Without either permission, the return inside the try ends the method before the
  * camera idle listener below is registered.
  */
 override fun onMapReady(googleMap: GoogleMap) {
     try {
         MapsInitializer.initialize(this)
         mMap= googleMap
         mMap!!.mapType=GoogleMap.MAP_TYPE_NORMAL

         if (mMap!=null){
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
             mMap!!.isMyLocationEnabled=true
             mMap!!.uiSettings.isMyLocationButtonEnabled=false
             getLatLong()
         }
     }catch (e: java.lang.Exception){
         e.printStackTrace()
     }

     // Each time the camera settles, latitude and longitude take the current map center.
     mMap!!.setOnCameraIdleListener(object : GoogleMap.OnCameraIdleListener {

         override fun onCameraIdle() {
             val cameraPosition = mMap!!.cameraPosition
             latitude = cameraPosition.target.latitude
             longitude = cameraPosition.target.longitude
         }
     })


 }

 /**
  * Centers the map at zoom 15 over 2.5 seconds. It prefers the coordinates stored in the session
  * when they are not null, "" or "0.0"; otherwise it asks the fused client for the last known
  * location and stores that in the session first.
  */
 fun getLatLong(){
     try {
         if (appSession!!.latitude != null && appSession!!.latitude != "" && appSession!!.latitude != "0.0") {
             val cameraPosition =
                     CameraPosition.Builder().target(
                             LatLng(
                                     appSession!!.latitude!!.toDouble(),
                                     appSession!!.longitude!!.toDouble()
                             )
                     )
                             .zoom(15f).build()
             mMap!!.animateCamera(
                     CameraUpdateFactory.newCameraPosition(cameraPosition), 2500, null
             )
         }else{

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
             fusedLocationClient!!.getLastLocation().addOnSuccessListener(this, object : OnSuccessListener<Location> {
                 override fun onSuccess(location: Location?) {
                     // getLastLocation can deliver null, for example when the device has no recent
                     // fix, so nothing moves in that case.
                     if (location != null) {
                         appSession!!.latitude="" + location!!.latitude.toString()
                         appSession!!.longitude="" + location!!.longitude.toString()
                         if (appSession!!.latitude != null && appSession!!.latitude != "0.0" && appSession!!.latitude != "0" && appSession!!.latitude != "") {
                             val cameraPosition =
                                     CameraPosition.Builder().target(
                                             LatLng(
                                                     appSession!!.latitude!!.toDouble(),
                                                     appSession!!.longitude!!.toDouble()
                                             )
                                     )
                                             .zoom(15f).build()
                             mMap!!.animateCamera(
                                     CameraUpdateFactory.newCameraPosition(cameraPosition),
                                     2500, null
                             )
                         }
                     }
                 }
             })
         }
     } catch (e: java.lang.Exception) {
         e.printStackTrace()
     }
 }

 /**
  * Returns true for null or a zero-length string. A string of spaces counts as not empty.
  */
 fun isNullOrEmpty(string: String?): Boolean {
     return string == null || string.isEmpty()
 }

 /**
  * Stores the callback so that onRequestPermissionsResult can run the same one when the
  * asynchronous permission answer arrives.
  */
 fun checkForPermission(onTaskCompleted: OnTaskCompleted, PERMISSIONS: Array<String>) {
     this.onTaskCompleted = onTaskCompleted

     if (hasPermissions(this, PERMISSIONS)) {
         this.onTaskCompleted.onTaskCompleted("")
     } else {
         ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSIONS_REQUEST_CAMERA_AND_STORAGE)
     }
 }

 /**
  * Returns true below API 23, where permissions are granted at install time, and also when context
  * is null. Otherwise it returns false as soon as any one permission is missing.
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
     // Ignores answers to other request codes. When PermissionUtil.verifyPermissions accepts the
     // grant results, the stored callback runs; otherwise only a toast appears and the camera
     // stays closed.
     if (requestCode == PERMISSIONS_REQUEST_CAMERA_AND_STORAGE) {
         if (PermissionUtil.verifyPermissions(grantResults)) {
             onTaskCompleted.onTaskCompleted("")
         } else {
             Toast.makeText(
                     this,
                     this.getString(R.string.permission_required),
                     Toast.LENGTH_SHORT
             ).show()
         }
     }
 }

 /**
  * Checks the fields in a fixed order and stops at the first failure. It shows that one message,
  * focuses the matching input and returns false, so only one problem is reported per click. It
  * reads the class fields, so the Next handler must copy the inputs before calling it.
  */
 fun isValid(): Boolean {
     // The trim predicate strips leading and trailing characters up to and including the space
     // character, so a name made only of spaces or tabs counts as empty.
     if (firstname.trim { it <= ' ' }.length == 0)
     {
         utilities!!.dialogOK(
                 this,
                 this.getString(R.string.validation_title),
                 this.getString(R.string.please_enter_first_name),
                 this.getString(R.string.ok),
                 false
         )
         freelancerBinding!!.edtFirstname.requestFocus()
         return false
     }else if (lastname.trim { it <= ' ' }.length == 0){
         utilities!!.dialogOK(
                 this,
                 this.getString(R.string.validation_title),
                 this.getString(R.string.please_enter_last_name),
                 this.getString(R.string.ok),
                 false
         )
         freelancerBinding!!.edtLastname.requestFocus()
         return false
     }else if (dob.trim { it <= ' ' }.length == 0){
         utilities!!.dialogOK(
                 this,
                 this.getString(R.string.validation_title),
                 this.getString(R.string.please_enter_dob),
                 this.getString(R.string.ok),
                 false
         )
         freelancerBinding!!.edtDob.requestFocus()
         return false
     }else if (mobile.trim { it <= ' ' }.length == 0)
     {
         utilities!!.dialogOK(
                 this,
                 this.getString(R.string.validation_title),
                 this.getString(R.string.please_enter_mobile_number),
                 this.getString(R.string.ok),
                 false
         )
         freelancerBinding!!.edtNumber.requestFocus()
         return false
     } else if (mobile.trim { it <= ' ' }.length < 10) {
         utilities!!.dialogOK(
                 this,
                 this.getString(R.string.validation_title),
                 this.getString(R.string.please_enter_min_mobile_number),
                 this.getString(R.string.ok),
                 false
         )
         freelancerBinding!!.edtNumber.requestFocus()
         return false
     }else if (mobile.trim { it <= ' ' }.length > 14) {
         utilities!!.dialogOK(
                 this,
                 this.getString(R.string.validation_title),
                 this.getString(R.string.please_enter_min_mobile_number), getString(R.string.ok),
                 false
         )
         freelancerBinding!!.edtNumber.requestFocus()
         return false
     } else if (!utilities!!.checkMobile(mobile)) {
         utilities!!.dialogOK(
                 this,
                 this.getString(R.string.validation_title),
                 this.getString(R.string.please_enter_valid_mobile_number),
                 this.getString(R.string.ok),
                 false
         )
         freelancerBinding!!.edtNumber.requestFocus()
         return false
     } else if (email.trim { it <= ' ' }.length == 0) {
         utilities!!.dialogOK(
                 this,
                 this.getString(R.string.validation_title),
                 this.getString(R.string.please_enter_email),
                 this.getString(R.string.ok),
                 false
         )
         freelancerBinding!!.edtEmail.requestFocus()
         return false
     } else if (!utilities!!.checkEmail(email)) {
         utilities!!.dialogOK(
                 this,
                 this.getString(R.string.validation_title),
                 this.getString(R.string.please_enter_valid_email),
                 this.getString(R.string.ok),
                 false
         )
         freelancerBinding!!.edtEmail.requestFocus()
         return false
     }else if (about.trim { it <= ' ' }.length == 0) {
         utilities!!.dialogOK(
                 this,
                 this.getString(R.string.validation_title),
                 this.getString(R.string.please_enter_address),
                 this.getString(R.string.ok),
                 false
         )
         freelancerBinding!!.edtAbout.requestFocus()
         return false
     }else if (password.trim { it <= ' ' }.length == 0) {
         utilities!!.dialogOK(
                 this,
                 this.getString(R.string.validation_title),
                 this.getString(R.string.please_enter_password),
                 this.getString(R.string.ok),
                 false
         )
         freelancerBinding!!.edtPassword.requestFocus()
         return false
     }else if (password.length < 6 || password.length > 20) {
         utilities!!.dialogOK(
                 this,
                 this.getString(R.string.validation_title),
                 this.getString(R.string.please_enter_valid_password),
                 this.getString(R.string.ok),
                 false
         )
         freelancerBinding!!.edtPassword.requestFocus()
         return false
     }else if (confPassword.trim { it <= ' ' }.length == 0) {
         utilities!!.dialogOK(
                 this,
                 this.getString(R.string.validation_title),
                 this.getString(R.string.please_enter_confirm_password),
                 this.getString(R.string.ok),
                 false
         )
         freelancerBinding!!.edtConPassword.requestFocus()
         return false
     }else if (confPassword.length < 6 || confPassword.length > 20) {
         utilities!!.dialogOK(
                 this,
                 this.getString(R.string.validation_title),
                 this.getString(R.string.please_enter_valid_confirm_password),
                 this.getString(R.string.ok),
                 false
         )
         freelancerBinding!!.edtConPassword.requestFocus()
         return false
     }else if (!password.equals(confPassword)) {
         utilities!!.dialogOK(
                 this,
                 this.getString(R.string.validation_title),
                 this.getString(R.string.your_confirm_pass_doesnot),
                 this.getString(R.string.ok),
                 false)
         freelancerBinding!!.edtConPassword.requestFocus()
         return false
     }else if (!freelancerBinding!!.providerAddressCheck.isChecked && !freelancerBinding!!.customerAddressCheck.isChecked){
         utilities!!.dialogOK(
                 this,
                 this.getString(R.string.validation_title),
                 this.getString(R.string.service_address),
                 this.getString(R.string.ok),
                 false)
         freelancerBinding!!.providerAddressCheck.requestFocus()
         return false
     }else if ((freelancerBinding!!.providerAddressCheck.isChecked && provider_address.length==0) || (freelancerBinding!!.customerAddressCheck.isChecked && customer_address.length==0)){
         utilities!!.dialogOK(
                 this,
                 this.getString(R.string.validation_title),
                 this.getString(R.string.above_address),
                 this.getString(R.string.ok),
                 false)
         freelancerBinding!!.providerAddressCheck.requestFocus()
         return false
     }else {
         return true
     }
 }
}
