/*
 * Collects a freelancer's current workplace, previous workplace and experience, and sends them to
 * the server as a profile update together with the other profile fields handed over in the
 * launching Intent. onCreate copies every extra into the activity's string properties and
 * pre-fills the three edit fields. The submit button copies the edit fields back into those
 * properties, runs isValid, and then calls callFreelancerUpdateApi. That method assembles a
 * multipart request from the properties, from the shared static values on Utilities and from the
 * session user, and sends it asynchronously. On success it stores the returned user in AppSession
 * and opens DrawerActivity.
 */
package com.dratara.activities

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.dratara.R
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityYourBackgorundBinding
import com.dratara.dto.LoginDTO
import com.dratara.util.AppConstants
import com.dratara.util.AppSession
import com.dratara.util.Constants
import com.dratara.util.OnDialogConfirmListener
import com.dratara.util.Utilities
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds every profile field as a mutable String property, so the values read in onCreate are the
 * ones later sent by callFreelancerUpdateApi unless the submit handler overwrites them.
 */
class FreelancerUpdatePlaceActivity : AppCompatActivity() {
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    /**
     * An empty string means no image part is built; callFreelancerUpdateApi attaches a file only
     * when this is non-empty.
     */
    var imagePath = ""
    var firstname = ""
    var lastname = ""
    var dob_date = ""
    var mobile = ""
    var email = ""
    var gender = ""
    var about = ""
    var password = ""
    var cancel_policy = ""
    var acceptance = ""
    var customer_address = ""
    var customer_latitude = ""
    var customer_longitude = ""
    var provider_address = ""
    var provider_latitude = ""
    var provider_longitude = ""
    var device_token = "hvgghv545643"
    var about_crtificate = ""
    var user_id = ""
    var currWorkplace = ""
    var prevWorkplace = ""
    var experience = ""
    /**
     * Both are created in onCreate. callFreelancerUpdateApi starts addressArray anew, gives
     * addressObject a new JSONObject for each location and appends it to addressArray.
     */
    var addressObject: JSONObject? = null
    var addressArray: JSONArray? = null
    /**
     * Stays null unless imagePath names a file that builds without an exception. It is passed to
     * the API call as-is, so a null value means the request carries no image part.
     */
    var profileImage: MultipartBody.Part? = null
    var bindingYourBackground: ActivityYourBackgorundBinding? = null
    val certimFiles = ArrayList<File>()
    val photosmFiles = ArrayList<File>()
    private var constants: Constants? = null
    /**
     * These defaults only last until onCreate, which replaces both with the COUNTRY_CODE and
     * PHONE_CODE extras.
     */
    var countryCode = "91"
    var phoneCode = "IN"
    var file_photo: File? = null
    var file_certi: File? = null

    /**
     * Sets up the binding and helpers before reading extras, because the extras block writes into
     * the binding's edit fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingYourBackground =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_your_backgorund
            )
        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)
        constants = Constants()
        addressObject = JSONObject()
        addressArray = JSONArray()
        // Every extra read below ends in !!. The launching Intent must carry all of these keys,
        // because getStringExtra returns null for an absent key and the assertion would then throw
        // here.
        if (intent != null) {
            imagePath = intent.getStringExtra(constants!!.IMAGEPATH)!!
            firstname = intent.getStringExtra(constants!!.FIRSTNANME)!!
            lastname = intent.getStringExtra(constants!!.LASTNAME)!!
            dob_date = intent.getStringExtra(constants!!.BIRTHDAY)!!
            mobile = intent.getStringExtra(constants!!.MOBILE)!!
            email = intent.getStringExtra(constants!!.EMAIL)!!
            gender = intent.getStringExtra(constants!!.GENDER)!!
            about = intent.getStringExtra(constants!!.ABOUT)!!
            password = intent.getStringExtra(constants!!.PASSWORD)!!
            customer_address = intent.getStringExtra(constants!!.CUSTOMER_ADDRESS)!!
            customer_latitude = intent.getStringExtra(constants!!.CUSTOMER_LATITUDE)!!
            customer_longitude = intent.getStringExtra(constants!!.CUSTOMER_LONGITUDE)!!
            provider_address = intent.getStringExtra(constants!!.PROVIDER_ADDRESS)!!
            provider_latitude = intent.getStringExtra(constants!!.PROVIDER_LATITUDE)!!
            provider_longitude = intent.getStringExtra(constants!!.PROVIDER_LONGITUDE)!!
            countryCode = intent.getStringExtra(constants!!.COUNTRY_CODE)!!
            phoneCode = intent.getStringExtra(constants!!.PHONE_CODE)!!
            cancel_policy = intent.getStringExtra(constants!!.CANCEL_POLICY)!!
            acceptance = intent.getStringExtra(constants!!.ACCEPTANCE)!!
            about_crtificate = intent.getStringExtra(constants!!.ABOUT_CERTIFICATE)!!
            currWorkplace = intent.getStringExtra(constants!!.CURR_WORK)!!
            prevWorkplace = intent.getStringExtra(constants!!.PRE_WORK)!!
            experience = intent.getStringExtra(constants!!.EXPERIENCE)!!
            Log.e("check_intents_1", "image $imagePath")
            Log.e("check_intents_2", "image $firstname")
            Log.e("check_intents_3", "image $lastname")
            Log.e("check_intents_4", "image $dob_date")
            Log.e("check_intents_5", "image $mobile")
            Log.e("check_intents_6", "image $email")
            Log.e("check_intents_7", "image $gender")
            Log.e("check_intents_8", "image $about")
            Log.e("check_intents_10", "image $customer_address")
            Log.e("check_intents_11", "image $customer_latitude")
            Log.e("check_intents_12", "image $customer_longitude")
            Log.e("check_intents_13", "image $provider_address")
            Log.e("check_intents_14", "image $provider_latitude")
            Log.e("check_intents_15", "image $provider_longitude")
            Log.e("check_intents_17", "image $cancel_policy")
            Log.e("check_intents_18", "image $acceptance")
            Log.e("check_intents_19", "image $about_crtificate")
            Log.e("check_intents_18", "image $countryCode")
            Log.e("check_intents_19", "image $phoneCode")
            // Pre-fills the three editable fields with the values passed in, so the user edits the
            // existing background instead of retyping it.
            bindingYourBackground!!.edtCurrWork.setText(currWorkplace)
            bindingYourBackground!!.edtPreWork.setText(prevWorkplace)
            bindingYourBackground!!.edtExp.setText(experience)
        }
        bindingYourBackground!!.backLayout.setOnClickListener { finish() }
        // The edit fields are copied into the properties first because isValid and
        // callFreelancerUpdateApi read the properties, not the views. Without this step, edits
        // would be neither validated nor sent.
        bindingYourBackground!!.btnSubmit.setOnClickListener {
            currWorkplace = bindingYourBackground!!.edtCurrWork.text.toString()
            prevWorkplace = bindingYourBackground!!.edtPreWork.text.toString()
            experience = bindingYourBackground!!.edtExp.text.toString()
            if (isValid()) {
                callFreelancerUpdateApi()
            }
        }
    }

    /**
     * Builds and sends the update request. When there is no network it only shows an error dialog
     * and sends nothing. Otherwise it shows a blocking loader, serialises the location list, wraps
     * each field as a RequestBody keyed by its AppConstants name, and enqueues the Retrofit call.
     * The loader is dismissed in both callbacks.
     */
    private fun callFreelancerUpdateApi() {
        try {
            if (!utilities!!.isNetworkAvailable) {
                utilities!!.dialogOK(
                    this, "",
                    resources.getString(
                        R.string.network_error
                    ), getString(R.string.ok), false
                )
            } else {
                // The loader is made non-cancelable so the user cannot interact with the screen
                // while the request runs. Only onResponse or onFailure closes it.
                val progressDialog = ProgressDialog.show(this, null, null)
                progressDialog.setContentView(R.layout.progress_loader)
                progressDialog.window!!
                    .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                progressDialog.setCancelable(false)
                // appSession.user.data.userId is asserted non-null here and again when the user id
                // part is built, so this path requires a logged-in session user.
                Log.e("address_list_0", "oklip " + appSession!!.user!!.data!!.userId!!)
                Log.e("address_list_1", "edrft " + Utilities.location_list)
                Log.e("address_list_2", "hbnjk " + Utilities.location_list.size)
                // Each element of the shared Utilities.location_list becomes one object. For
                // example, two locations produce
                // [{"area_address":name1,"area_lat":lat1,"area_lng":lng1},{"area_address":name2,…}].
                // An empty list leaves the array empty.
                addressArray = JSONArray()
                for (i in 0 until Utilities.location_list.size) {
                    // each location gets its own entry in the array
                    addressObject = JSONObject()
                    addressObject!!.put(
                        "area_address",
                        Utilities.location_list[i].name
                    )
                    addressObject!!.put(
                        "area_lat",
                        Utilities.location_list[i].latitude
                    )
                    addressObject!!.put(
                        "area_lng",
                        Utilities.location_list[i].longitude
                    )
                    addressArray!!.put(addressObject)
                }
                Log.e("array_data_2", "cvfgt $addressArray")
                Log.e("array_data_3", "hnbju " + Utilities.service_created)
                // The whole array is sent as one text part under PN_CUST_ADDRESS, not as separate
                // fields. The server therefore receives the locations as a JSON string.
                val finalJSONStr = addressArray.toString()
                // Maps each multipart part name to its RequestBody. Retrofit sends each entry
                // as its own form part alongside profileImage.
                val requestBodyMap = HashMap<String, RequestBody>()
                Log.e("check_image_path_0", "bhnju $imagePath")
                // Only a non-empty path is turned into a file part named "image". If building the
                // part throws, the exception is printed and profileImage keeps whatever it held
                // before.
                if (imagePath != "") {
                    try {
                        val file = File(imagePath)
                        val photoPart =
                            RequestBody.create(
                                MediaType.parse("image/*"),
                                file
                            )
                        profileImage = MultipartBody.Part.createFormData(
                            "image", file.name,
                            photoPart
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Each text field follows the same two steps: create a RequestBody from the
                // property's current value, then store it in the map under its AppConstants key.
                // The same constant is passed as the MediaType argument and used as the map key.
                val mFirstName =
                    RequestBody.create(
                        MediaType.parse(AppConstants.PN_FIRSTNAME),
                        firstname
                    )
                requestBodyMap[AppConstants.PN_FIRSTNAME] = mFirstName
                val mLastName = RequestBody.create(
                    MediaType.parse(AppConstants.PN_LASTNAME),
                    lastname
                )
                requestBodyMap[AppConstants.PN_LASTNAME] = mLastName
                val mDob = RequestBody.create(
                    MediaType.parse(AppConstants.PN_DOB),
                    dob_date
                )
                requestBodyMap[AppConstants.PN_DOB] = mDob
                val mCountryCode = RequestBody.create(
                    MediaType.parse(AppConstants.PN_COUNTRY_CODE),
                    countryCode
                )
                requestBodyMap[AppConstants.PN_COUNTRY_CODE] = mCountryCode
                val mPhoneCode = RequestBody.create(
                    MediaType.parse(AppConstants.PN_PHONE_CODE),
                    phoneCode
                )
                requestBodyMap[AppConstants.PN_PHONE_CODE] = mPhoneCode
                val mPhone = RequestBody.create(
                    MediaType.parse(AppConstants.PN_PHONE),
                    mobile
                )
                requestBodyMap[AppConstants.PN_PHONE] = mPhone
                val mGender = RequestBody.create(
                    MediaType.parse(AppConstants.PN_GENDER),
                    gender
                )
                requestBodyMap[AppConstants.PN_GENDER] = mGender
                val mAbout = RequestBody.create(
                    MediaType.parse(AppConstants.PN_ABOUT),
                    about
                )
                requestBodyMap[AppConstants.PN_ABOUT] = mAbout
                val mCancelPolicy = RequestBody.create(
                    MediaType.parse(AppConstants.PN_CANCEL_POLICY),
                    cancel_policy
                )
                requestBodyMap[AppConstants.PN_CANCEL_POLICY] = mCancelPolicy
                val mAcceptance = RequestBody.create(
                    MediaType.parse(AppConstants.PN_ACCEPTANCE),
                    acceptance
                )
                requestBodyMap[AppConstants.PN_ACCEPTANCE] = mAcceptance
                val mProviderAddress = RequestBody.create(
                    MediaType.parse(AppConstants.PN_PROVIDER_ADDRESS),
                    provider_address
                )
                requestBodyMap[AppConstants.PN_PROVIDER_ADDRESS] = mProviderAddress
                val mProviderLat = RequestBody.create(
                    MediaType.parse(AppConstants.PN_PROVIDER_LATITUDE),
                    provider_latitude
                )
                requestBodyMap[AppConstants.PN_PROVIDER_LATITUDE] = mProviderLat
                val mProviderLon = RequestBody.create(
                    MediaType.parse(AppConstants.PN_PROVIDER_LONGITUDE),
                    provider_longitude
                )
                requestBodyMap[AppConstants.PN_PROVIDER_LONGITUDE] = mProviderLon
                // This part carries finalJSONStr, the serialised location array, not the
                // customer_address string read from the Intent.
                val mCustAddress = RequestBody.create(
                    MediaType.parse(AppConstants.PN_CUST_ADDRESS),
                    finalJSONStr
                )
                requestBodyMap[AppConstants.PN_CUST_ADDRESS] = mCustAddress
                //add address acceptance
                val mAccept = RequestBody.create(
                    MediaType.parse(AppConstants.PN_ADDRESS_ACCEPTANCE_UP),
                    Utilities.add_acceptance
                )
                requestBodyMap[AppConstants.PN_ADDRESS_ACCEPTANCE_UP] = mAccept
                //add service rate
                val mService_Rate = RequestBody.create(
                    MediaType.parse(AppConstants.PN_SERVICE_RATE),
                    Utilities.service_created
                )
                requestBodyMap[AppConstants.PN_SERVICE_RATE] = mService_Rate

                //Add current workplace
                val mCurrWorkplace = RequestBody.create(
                    MediaType.parse(AppConstants.PN_CURR_WORKPLACE),
                    currWorkplace
                )
                requestBodyMap[AppConstants.PN_CURR_WORKPLACE] = mCurrWorkplace
                //Add previous workplace
                val mPreWorkplace = RequestBody.create(
                    MediaType.parse(AppConstants.PN_PRE_WORKPLACE),
                    prevWorkplace
                )
                requestBodyMap[AppConstants.PN_PRE_WORKPLACE] = mPreWorkplace
                //Add experience
                val mExp = RequestBody.create(
                    MediaType.parse(AppConstants.PN_EXPERIENCE),
                    experience
                )
                requestBodyMap[AppConstants.PN_EXPERIENCE] = mExp
                //Add the certificate note from the certificate screen
                requestBodyMap[AppConstants.PN_ABOUT_CERTIFICATE] = RequestBody.create(MediaType.parse(AppConstants.PN_ABOUT_CERTIFICATE), about_crtificate)

                //Add User Id
                val mCUserId = RequestBody.create(
                    MediaType.parse(AppConstants.PN_USER_ID),
                    appSession!!.user!!.data!!.userId!!
                )
                requestBodyMap[AppConstants.PN_USER_ID] = mCUserId
                // The request combines the part map with the optional image part;
                // callFreelancerUpdateAPI is declared on APIClient.client.
                val call =
                    APIClient.client.callFreelancerUpdateAPI(
                        requestBodyMap,
                        profileImage
                    )
                // enqueue returns immediately and runs the request in the background. Retrofit on
                // Android delivers these callbacks on the main thread, which is why they can
                // dismiss dialogs and start activities directly.
                call.enqueue(object : Callback<LoginDTO?> {
                    override fun onResponse(
                        call: Call<LoginDTO?>,
                        response: Response<LoginDTO?>
                    ) {
                        Log.e("free_respo_0", "bghyu " + response.body())
                        // Dismissing the loader first means it closes for every HTTP result,
                        // including non-2xx codes, which show the generic server error below.
                        if (progressDialog != null && progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                        if (response.isSuccessful) {
                            try {
                                // Within a 2xx response, the body's success flag decides the
                                // outcome: 1 means updated, and any other value shows the server's
                                // message. A null body makes the !! throw, and the catch below
                                // prints the exception without showing a dialog.
                                if (response.body()!!
                                        .success == 1
                                ) {
                                    // Replaces the stored session user with the response, so later
                                    // screens read the updated profile rather than the one from
                                    // before this call.
                                    appSession!!.user = response.body()
                                    utilities!!.dialogOKre(
                                        this@FreelancerUpdatePlaceActivity, "",
                                        getString(R.string.profile_updated_successfully),
                                        getString(R.string.ok),
                                        object : OnDialogConfirmListener {
                                            override fun onYes() {
                                                // Navigation waits until the user confirms the
                                                // success dialog. FLAG_ACTIVITY_CLEAR_TOP removes
                                                // activities stacked above an existing
                                                // DrawerActivity, and finish closes this screen as
                                                // well.
                                                val intent = Intent(
                                                    this@FreelancerUpdatePlaceActivity,
                                                    DrawerActivity::class.java
                                                )
                                                intent.addFlags(
                                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                )
                                                startActivity(intent)
                                                finish()
                                            }

                                            override fun onNo() {}
                                        })
                                } else {
                                    // The message shown is whatever the server returned for a
                                    // non-success result, converted with toString.
                                    utilities!!.dialogOK(
                                        this@FreelancerUpdatePlaceActivity, "",
                                        response.body()!!
                                            .message.toString(
                                        ), getString(R.string.ok), false
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            utilities!!.dialogOK(this@FreelancerUpdatePlaceActivity, "", resources.getString(R.string.server_error), resources.getString(R.string.ok), false)
                        }
                    }

                    // Called when no HTTP response is available, for example on a connection error
                    // or a body that could not be converted. The user then sees a generic server
                    // error instead of a server message.
                    override fun onFailure(call: Call<LoginDTO?>, t: Throwable) {
                        Log.e("free_respo_2", "vbghy $t")
                        if (progressDialog != null && progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                        utilities!!.dialogOK(
                            this@FreelancerUpdatePlaceActivity, "",
                            resources.getString(
                                R.string.server_error
                            ), resources.getString(R.string.ok), false
                        )
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks the three fields in screen order and stops at the first empty one, showing its
     * message and focusing its field. trim { it <= ' ' } strips spaces and control characters, so
     * "   " counts as empty while " a " passes. It returns true only when all three fields hold
     * some visible text.
     */
    fun isValid(): Boolean {
        if (currWorkplace.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                this, getString(R.string.validation_title),
                getString(R.string.please_enter_current), getString(R.string.ok), false
            )
            bindingYourBackground!!.edtCurrWork.requestFocus()
            return false
        } else if (prevWorkplace.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                this, getString(R.string.validation_title),
                getString(R.string.please_enter_previous), getString(R.string.ok), false
            )
            bindingYourBackground!!.edtPreWork.requestFocus()
            return false
        } else if (experience.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                this, getString(R.string.validation_title),
                getString(R.string.please_enter_exp), getString(R.string.ok), false
            )
            bindingYourBackground!!.edtExp.requestFocus()
            return false
        }
        return true
    }
}
