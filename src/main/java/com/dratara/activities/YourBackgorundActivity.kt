/*
 * Collects a freelancer's work background on the last signup screen and sends the whole
 * registration as one multipart request. onCreate reads the earlier screens' answers from Intent
 * extras into fields, and the submit button reads three text boxes and runs isValid before
 * callFreelancerSignupApi. That call also reads shared static state on Utilities: the chosen
 * service areas, service rates, user type, address acceptance and two lists of picked image paths.
 * The result decides the next screen: the login screen after an approval notice, or the drawer
 * screen.
 */
package com.dratara.activities

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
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
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds the signup answers in fields, so onCreate must fill them before the submit button can send
 * them.
 */
class YourBackgorundActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; the listeners, isValid and the request code dereference it with !!, so
     * they rely on setContentView having run first.
     */
    var bindingYourBackground: ActivityYourBackgorundBinding? = null
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    private var constants: Constants? = null

    /**
     * Rebuilt on each submit from Utilities.location_list; the values set in onCreate are replaced
     * before they are sent.
     */
    var addressObject: JSONObject? = null
    var addressArray: JSONArray? = null

    /**
     * These defaults never reach the request when the activity is opened with an Intent, because
     * onCreate overwrites both from extras.
     */
    var countryCode: String = "91"
    var phoneCode: String = "IN"

    /**
     * An empty string means no profile photo was chosen, and then no profile image part is built.
     */
    var imagePath: String = ""
    var firstname: String = ""
    var lastname: String = ""
    var dob_date: String = ""
    var mobile: String = ""
    var email: String = ""
    var gender: String = ""
    var about: String = ""
    var password: String = ""

    var cancel_policy: String = ""
    var acceptance: String = ""

    var customer_address: String = ""
    var customer_latitude: String = ""
    var customer_longitude: String = ""
    var provider_address: String = ""
    var provider_latitude: String = ""
    var provider_longitude: String = ""
    var device_token: String = "hvgghv545643"

    var curr_work: String = ""
    var pre_work: String = ""
    var experience: String = ""
    /**
     * Not filled here; the certificate and work images come from Utilities.certificateImageList and
     * Utilities.workPhotoImageList instead.
     */
    val certimFiles: ArrayList<File> = ArrayList()
    val photosmFiles: ArrayList<File> = ArrayList()
    var about_crtificate:String = ""

    /**
     * Stays null when imagePath is empty or the file part cannot be built, and is passed to the
     * API call as it is.
     */
    var profileImage: MultipartBody.Part? = null
    /**
     * Sent as the company id field, so it stays "" unless the staff flag is set.
     */
    var user_id:String = ""
    var file_photo: File? = null
    var file_certi: File? = null

    /**
     * Sets up the binding and helpers, copies the extras into fields and attaches the back and
     * submit listeners; nothing is sent until submit is tapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindingYourBackground = DataBindingUtil.setContentView(this, R.layout.activity_your_backgorund)
        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)
        constants = Constants()

        addressObject = JSONObject()
        addressArray = JSONArray()

        // The flag is compared as the string "true"; only then is the logged-in user's id read
        // from the session, and the !! chain throws if that session has no user data.
        if (Utilities.staff_flage == "true"){
            user_id = appSession!!.user!!.data!!.userId!!
        }
        Log.e("user_id_com_0", "wsder "+user_id)

        // Every extra is read with !!, so each key must be present in the Intent; a missing one
        // throws here and the screen never finishes creating.
        if (intent != null) {
            //signup data passed from the previous screen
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

            Log.e("check_intents_1", "image "+imagePath)
            Log.e("check_intents_2", "image "+firstname)
            Log.e("check_intents_3", "image "+lastname)
            Log.e("check_intents_4", "image "+dob_date)
            Log.e("check_intents_5", "image "+mobile)
            Log.e("check_intents_6", "image "+email)
            Log.e("check_intents_7", "image "+gender)
            Log.e("check_intents_8", "image "+about)
            Log.e("check_intents_10", "image "+customer_address)
            Log.e("check_intents_11", "image "+customer_latitude)
            Log.e("check_intents_12", "image "+customer_longitude)
            Log.e("check_intents_13", "image "+provider_address)
            Log.e("check_intents_14", "image "+provider_latitude)
            Log.e("check_intents_15", "image "+provider_longitude)
            Log.e("check_intents_17", "image "+cancel_policy)
            Log.e("check_intents_18", "image "+acceptance)
            Log.e("check_intents_19", "image "+about_crtificate)

            Log.e("check_intents_18", "image "+countryCode)
            Log.e("check_intents_19", "image "+phoneCode)
        }


        //for back
        bindingYourBackground!!.backLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })


        //for submitting data in api
        bindingYourBackground!!.btnSubmit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The three boxes are copied into fields first because isValid and the request
                // both read the fields, not the views.
                curr_work = bindingYourBackground!!.edtCurrWork.text.toString()
                pre_work = bindingYourBackground!!.edtPreWork.text.toString()
                experience = bindingYourBackground!!.edtExp.text.toString()

                // The request is only sent when all three fields pass, and each tap rebuilds the
                // request from scratch.
                if (isValid()) {
                    callFreelancerSignupApi()
                }
            }
        })


    }


    //Function for calling freelancer signup api
    private fun callFreelancerSignupApi() {
        // Stays null when there is no network, so no loader is shown and no call is made.
        var dialog: ProgressDialog? = null
        val map = HashMap<String, RequestBody>()
        try {
            // When offline, an OK dialog is shown and the method returns with nothing sent.
            if (!utilities!!.isNetworkAvailable) {
                utilities!!.dialogOK(this, "", resources.getString(R.string.network_error), getString(R.string.ok), false)
            } else {
                // The progress dialog is made non-cancelable, so the loader stays on screen until
                // one of the callbacks dismisses it.
                dialog = ProgressDialog.show(this, null, null)
                dialog!!.setContentView(R.layout.progress_loader)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(false)

                //get location
                Log.e("array_data_1", "cvfgt " + about_crtificate)

                // Built fresh on every submit so a second tap does not append duplicate areas.
                // Each location becomes an object with area_address, area_lat and area_lng; for
                // example, two saved locations give a two-element array, and an empty list gives
                // "[]".
                addressArray = JSONArray()
                for (i in 0 until Utilities.location_list.size){
                    addressObject = JSONObject()
                    addressObject!!.put("area_address", Utilities.location_list[i].name)
                    addressObject!!.put("area_lat", Utilities.location_list[i].latitude)
                    addressObject!!.put("area_lng", Utilities.location_list[i].longitude)
                    addressArray!!.put(addressObject)
                }
                Log.e("array_data_2", "cvfgt " + addressArray)

                //get service data
                Log.e("array_data_3", "hnbju " + Utilities.service_created)
                Log.e("array_data_6", "mklhb " + Utilities.user_type)
                Log.e("array_data_7", "mklhb " + Utilities.add_acceptance)
                Log.e("arr_image_file_0", "dfsds " + Utilities.certificateImageList.size)
                Log.e("arr_image_file_1", "dfsds " + Utilities.certificateImageList)

                Log.e("profile_image_file_2", "dfsds " + Utilities.workPhotoImageList.size)
                Log.e("arr_image_file_3", "dfsds " + Utilities.workPhotoImageList)

                //for profile image
                Log.e("check_image_path_0", "bhnju " + imagePath)
                // The profile image part goes under the form name "image" with the file's own
                // name; a failure here is only printed and the request still goes out.
                if (imagePath != "") {
                    try {
                        val file = File(imagePath)
                        val requestBody: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
                        profileImage = MultipartBody.Part.createFormData("image", file.name, requestBody)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                //get file arrayList for image
                 try {
                    var m_file: File
                    var m_file_two: File
                    var m_image_part_one: MultipartBody.Part? = null
                    var m_image_part_two: MultipartBody.Part? = null
                    // Each array is sized to its list, so its slots line up with list positions. A
                    // slot whose file throws while its part is built stays null, and the loop goes
                    // on to the next entry.
                    val m_image_file_array = arrayOfNulls<MultipartBody.Part>(Utilities.certificateImageList.size)
                      val m_image_file_array_two = arrayOfNulls<MultipartBody.Part>(Utilities.workPhotoImageList.size)

                    if (Utilities.certificateImageList.size > 0) {
                        for (i in 0 until Utilities.certificateImageList.size) {
                            try {

                                //certificate image
                                m_file = File(Utilities.certificateImageList[i][AppConstants.PN_VALUE] as String)
                                Log.e("profile_image_file_0", "vbghy "+m_file)
                                val m_requestFile = RequestBody.create(MediaType.parse("image/*"), m_file)
                                // The part name is PN_CERTIFICATE_IMAGE with a 1-based suffix: i =
                                // 0 gives suffix 1, so three certificates are sent under suffixes
                                // 1, 2 and 3.
                                m_image_part_one = MultipartBody.Part.createFormData(AppConstants.PN_CERTIFICATE_IMAGE + (i + 1), m_file.name, m_requestFile)
                                m_image_file_array[i] = m_image_part_one
                                Log.e("profile_image_file_1", "vbghy "+m_file)

                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }





                    //work image path
                    if (Utilities.workPhotoImageList.size > 0) {
                        for (i in 0 until Utilities.workPhotoImageList.size) {
                            try {

                                m_file_two = File(Utilities.workPhotoImageList[i][AppConstants.PN_VALUE] as String)
                                Log.e("profile_image_file_2", "vbghy "+m_file_two)
                                val m_requestFile = RequestBody.create(MediaType.parse("image/*"), m_file_two)
                                // Work images follow the same numbering with PN_WORK_IMAGE,
                                // counting from 1 separately from the certificates.
                                m_image_part_two = MultipartBody.Part.createFormData(AppConstants.PN_WORK_IMAGE + (i + 1), m_file_two.name, m_requestFile)
                                m_image_file_array_two[i] = m_image_part_two
                                Log.e("profile_image_file_3", "vbghy "+m_file_two)

                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    Log.e("fcmtoken_c_3", "wsdcf "+appSession!!.fcmToken.toString())
                    //request body
                    map["imagecount"] = RequestBody.create(MediaType.parse("imagecount"), Utilities.certificateImageList.size.toString())
                    map["imagecount1"] = RequestBody.create(MediaType.parse("imagecount1"), Utilities.workPhotoImageList.size.toString())

                    map[AppConstants.PN_FIRSTNAME] = RequestBody.create(MediaType.parse(AppConstants.PN_FIRSTNAME), firstname)
                    map[AppConstants.PN_LASTNAME] = RequestBody.create(MediaType.parse(AppConstants.PN_LASTNAME), lastname)
                    map[AppConstants.PN_DOB] = RequestBody.create(MediaType.parse(AppConstants.PN_DOB), dob_date)
                    map[AppConstants.PN_MOBILE] = RequestBody.create(MediaType.parse(AppConstants.PN_MOBILE), mobile)
                    map[AppConstants.PN_EMAIL] = RequestBody.create(MediaType.parse(AppConstants.PN_EMAIL), email)
                    map[AppConstants.PN_GENDER] = RequestBody.create(MediaType.parse(AppConstants.PN_GENDER), gender)
                    map[AppConstants.PN_ABOUT] = RequestBody.create(MediaType.parse(AppConstants.PN_ABOUT), about)
                    // The company id comes from user_id, which is "" unless the staff flag matched
                    // in onCreate.
                    map[AppConstants.PN_COMPANY_ID] = RequestBody.create(MediaType.parse(AppConstants.PN_COMPANY_ID), user_id)
                    map[AppConstants.PN_PASSWORD] = RequestBody.create(MediaType.parse(AppConstants.PN_PASSWORD), password)
                    // Values read from Utilities are static state set elsewhere in the signup
                    // flow, so they must have been filled before this screen submits.
                    map[AppConstants.PN_ADDRESS_ACCEPTANCE] = RequestBody.create(MediaType.parse(AppConstants.PN_ADDRESS_ACCEPTANCE), Utilities.add_acceptance)


                    map[AppConstants.PN_PROVIDER_ADDRESS] = RequestBody.create(MediaType.parse(AppConstants.PN_PROVIDER_ADDRESS), provider_address)
                    map[AppConstants.PN_PROVIDER_LATITUDE] = RequestBody.create(MediaType.parse(AppConstants.PN_PROVIDER_LATITUDE), provider_latitude)
                    map[AppConstants.PN_PROVIDER_LONGITUDE] = RequestBody.create(MediaType.parse(AppConstants.PN_PROVIDER_LONGITUDE), provider_longitude)

                    map[AppConstants.PN_COUNTRY_CODE] = RequestBody.create(MediaType.parse(AppConstants.PN_COUNTRY_CODE), countryCode)
                    map[AppConstants.PN_PHONE_CODE] = RequestBody.create(MediaType.parse(AppConstants.PN_PHONE_CODE), phoneCode)

                    map[AppConstants.PN_CANCEL_POLICY] = RequestBody.create(MediaType.parse(AppConstants.PN_CANCEL_POLICY), cancel_policy)
                    map[AppConstants.PN_ACCEPTANCE] = RequestBody.create(MediaType.parse(AppConstants.PN_ACCEPTANCE), acceptance)
                    map[AppConstants.PN_SHOW_POSITION] = RequestBody.create(MediaType.parse(AppConstants.PN_SHOW_POSITION), "0")

                    // The area list goes out as one JSON text field built by the loop above.
                    map[AppConstants.PN_AREA] = RequestBody.create(MediaType.parse(AppConstants.PN_AREA), addressArray.toString())
                    map[AppConstants.PN_SERVICE_RATE] = RequestBody.create(MediaType.parse(AppConstants.PN_SERVICE_RATE), Utilities.service_created)
                    map[AppConstants.PN_OTHER_SERVICE_RATE] = RequestBody.create(MediaType.parse(AppConstants.PN_OTHER_SERVICE_RATE), Utilities.other_service_created)

                    map[AppConstants.PN_ABOUT_CERTIFICATE] = RequestBody.create(MediaType.parse(AppConstants.PN_ABOUT_CERTIFICATE), about_crtificate)
                    map[AppConstants.PN_CURR_WORKPLACE] = RequestBody.create(MediaType.parse(AppConstants.PN_CURR_WORKPLACE), curr_work)
                    map[AppConstants.PN_PRE_WORKPLACE] = RequestBody.create(MediaType.parse(AppConstants.PN_PRE_WORKPLACE), pre_work)
                    map[AppConstants.PN_EXPERIENCE] = RequestBody.create(MediaType.parse(AppConstants.PN_EXPERIENCE), experience)
                    map[AppConstants.PN_USER_TYPE] = RequestBody.create(MediaType.parse(AppConstants.PN_USER_TYPE), Utilities.user_type)

                    // The device token field is read from the session's stored FCM token.
                    map[AppConstants.PN_DEVICE_TOKEN] = RequestBody.create(MediaType.parse(AppConstants.PN_DEVICE_TOKEN), appSession!!.fcmToken.toString())
                    map[AppConstants.PN_DEVICE_TYPE] = RequestBody.create(MediaType.parse(AppConstants.PN_DEVICE_TYPE), AppConstants.DEVICE_TYPE)

                    Log.e("array_data_8", "nmhgt " + m_image_file_array)
                    Log.e("array_data_9", "edfrt " + m_image_file_array_two)
                    Log.e("array_data_10", "wsedr " + Utilities.certificateImageList.size.toString())
                    Log.e("array_data_11", "ploki " + Utilities.workPhotoImageList.size.toString())

                    //pass list of files as params
                    val call = APIClient.client.callFreelancerSignUpAPI(map, profileImage, m_image_file_array, m_image_file_array_two)
                    // Copied into a val so both callbacks can reach the dialog they must dismiss.
                    val finalDialog = dialog
                    call.enqueue(object : Callback<LoginDTO> {
                        override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                            Log.e("free_respo_0", "bghyu " + response.body())

                            // The loader is dismissed before the body is checked, so it closes
                            // whatever the outcome.
                            if (finalDialog != null && finalDialog.isShowing()) {
                                finalDialog.dismiss()
                            }
                            // Only HTTP success is handled further; any other status just
                            // dismisses the loader with no message.
                            if (response.isSuccessful) {
                                try {
                                    // A body with success equal to 1 counts as a completed signup;
                                    // any other value shows the server's message in an OK dialog.
                                    if (response.body()!!.success != null && response.body()!!.success==1) {

                                        // User type "1" gets a not-approved notice and goes to
                                        // login; any other type goes straight to the drawer
                                        // screen.
                                        if (Utilities.user_type == "1") {
                                            Log.e("free_respo_1", "asder " + response.body()!!.success)

                                            // The user moves on only after tapping OK; onYes opens
                                            // the login screen with an empty user_email and closes
                                            // this screen.
                                            utilities!!.dialogOKre(this@YourBackgorundActivity,"", Utilities.context.resources.getString(R.string.not_approved),this@YourBackgorundActivity.getString(R.string.ok),  object : OnDialogConfirmListener{
                                                override fun onYes() {
                                                    //go to login page
                                                    val intent = Intent(this@YourBackgorundActivity, LoginActivity::class.java)
                                                    intent.putExtra("user_email", "")
                                                    startActivity(intent)
                                                    finish()
                                                }
                                                override fun onNo() {
                                                }
                                            })

                                        } else {
                                            // Finishing here keeps the signup screen off the back
                                            // stack once the drawer opens.
                                            val intent = Intent(this@YourBackgorundActivity, DrawerActivity::class.java)
                                            startActivity(intent)
                                            finish()
                                        }
                                    } else {
                                        // The server's message is shown as it is, with toString
                                        // turning a null message into "null".
                                        utilities!!.dialogOK(this@YourBackgorundActivity, "", response.body()!!.message.toString(), this@YourBackgorundActivity.getString(R.string.ok), false)
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        // Network or parsing failures land here; the loader is dismissed and a
                        // generic server error dialog is shown.
                        override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                            Log.e("free_respo_2", "vbghy " + t.toString())

                            if (finalDialog != null && finalDialog.isShowing()) {
                                finalDialog.dismiss()
                            }
                            utilities!!.dialogOK(this@YourBackgorundActivity, "", resources.getString(R.string.server_error), resources.getString(R.string.ok), false)
                        }
                    })

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //for validation
    fun isValid(): Boolean {

        // The fields are checked in order: current workplace, then previous workplace, then
        // experience. Only the first empty one gets a dialog and focus. Trimming removes every
        // character at or below a space, so "   " counts as empty while " a " passes.
        if (curr_work.trim { it <= ' ' }.length == 0) {
            utilities!!.dialogOK(this, getString(R.string.validation_title), getString(R.string.please_enter_current), getString(R.string.ok), false)
            bindingYourBackground!!.edtCurrWork.requestFocus()
            return false
        } else if (pre_work.trim { it <= ' ' }.length == 0) {
            utilities!!.dialogOK(this, getString(R.string.validation_title), getString(R.string.please_enter_previous), getString(R.string.ok), false)
            bindingYourBackground!!.edtPreWork.requestFocus()
            return false
        } else if (experience.trim { it <= ' ' }.length == 0) {
            utilities!!.dialogOK(this, getString(R.string.validation_title), getString(R.string.please_enter_exp), getString(R.string.ok), false)
            bindingYourBackground!!.edtExp.requestFocus()
            return false
        }
        // Reached only when all three fields have something other than whitespace.
        return true
    }

}
