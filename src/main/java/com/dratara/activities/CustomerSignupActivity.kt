/*
 * Runs the customer sign-up screen. It collects profile fields, an optional photo, a country dial
 * code and a date of birth, validates them, and posts them as a multipart request through
 * APIClient. On a success flag of 1 it stores the returned LoginDTO in AppSession, marks the
 * session logged in and opens DrawerActivity. When the "switch_consumer" extra is "true", the form
 * is prefilled from the stored session user and the email field is locked. The photo comes from
 * CameraActivity, which is launched only once camera and storage permissions are held; its result
 * sets imagePath and image_check, and callSignupApi reads both.
 */
package com.dratara.activities

import android.Manifest
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dratara.R
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityCustomerSignupBinding
import com.dratara.dto.LoginDTO
import com.dratara.util.AppConstants
import com.dratara.util.AppSession
import com.dratara.util.OnTaskCompleted
import com.dratara.util.PermissionUtil
import com.dratara.util.Utilities
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.Calendar
import java.util.HashMap

/**
 * The activity's fields carry state between the listeners, the date picker, the camera result and
 * the network call, so the order in which those callbacks run decides what gets sent.
 */
class CustomerSignupActivity : AppCompatActivity() {
    /**
     * Set in onCreate before any listener is attached, so every later `!!` on it relies on
     * onCreate having run first.
     */
    var signUpBinding: ActivityCustomerSignupBinding? = null
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    var firstname = ""
    var lastname = ""
    var dob = ""
    var address = ""
    var mobile = ""
    var email = ""
    var password = ""
    var confPassword = ""
    var about = ""
    /**
     * Holds either the session's image URL after setValues or a path returned by CameraActivity.
     * Only the second case is uploaded, because image_check gates the upload.
     */
    var imagePath = ""
    var gender = ""
    /**
     * These defaults are sent unchanged unless the country picker's change listener fires and
     * overwrites both values.
     */
    var countryCode = "91"
    var phoneCode = "IN"
    var device_token = ""
    var splashActivity: SplashActivity? = null
    /**
     * Becomes true only in onActivityResult. It therefore separates a freshly picked photo from
     * the prefilled session image.
     */
    var image_check = false
    /**
     * Stays null when no new photo was picked, and callSignUpAPI receives that null part as it is.
     * Once set, it is never cleared, so a later submit resends the same part.
     */
    var profileImage: MultipartBody.Part? = null
    /**
     * Read from the launching intent; only the exact string "true" triggers prefilling.
     */
    var constumer: String? = null


    /**
     * Wires the listeners in a fixed order: binding first, then the session helpers, then the
     * optional prefill, and finally the click handlers that read the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        signUpBinding = DataBindingUtil.setContentView(this, R.layout.activity_customer_signup)

        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)
        splashActivity = SplashActivity()

        // The check runs before any listener exists. A prefill therefore sees an untouched form,
        // and the user's edits replace it afterwards.
        if (intent != null) {
            constumer = intent.getStringExtra("switch_consumer")
            Log.e("cust_id_1", "bvghy $constumer")
            // equals on a nullable String returns false when the extra is absent, so a missing
            // extra simply skips prefilling.
            if (constumer.equals("true")) {
                setValues()
            }
        }

        signUpBinding!!.btnDob.setOnClickListener {
            popupDate()
        }

        signUpBinding!!.profileImage.setOnClickListener {
            checkForPermission(onTaskCompleted, PERMISSIONS)
        }

        // Both codes are copied together so the dial code and the two-letter country code sent
        // with the request always come from the same picker selection.
        signUpBinding!!.ccp.setOnCountryChangeListener {

            countryCode = signUpBinding!!.ccp.selectedCountryCode
            phoneCode = signUpBinding!!.ccp.selectedCountryNameCode

            Log.e("country_code_0", "" + countryCode)
            Log.e("country_code_1", "" + phoneCode)
        }

        // Submit re-reads every field from the views instead of trusting earlier state. Gender is
        // recomputed from the radio buttons, and the request is sent only if isValid passes.
        signUpBinding!!.btnSubmit.setOnClickListener {

            firstname = signUpBinding!!.edtFirstname.text!!.toString()
            lastname = signUpBinding!!.edtLastname.text!!.toString()
            mobile = signUpBinding!!.edtNumber.text!!.toString()
            email = signUpBinding!!.edtEmail.text!!.toString()
            about = signUpBinding!!.edtAbout.text!!.toString()
            password = signUpBinding!!.edtPassword.text!!.toString()
            confPassword = signUpBinding!!.edtConPassword.text!!.toString()
            dob = signUpBinding!!.edtDob.text!!.toString()
            Log.e("dob_ss_0", "$dob")
            // dob is rebuilt here from the edit text via Utilities.formateDateShowNew1. This
            // replaces the yyyy-MM-dd value popupDate stored, so the text in edtDob is what
            // decides the date that gets sent.
            dob = Utilities.formateDateShowNew1(dob)
            Log.e("dob_ss_1", "$dob")
            Log.e("check_dob_0", "bhnjm " + dob)

            // With neither button checked, gender is sent as an empty string; isValid does not
            // check it.
            if (signUpBinding!!.male.isChecked) {
                gender = "Male"
            } else if (signUpBinding!!.female.isChecked) {
                gender = "Female"
            } else {
                gender = ""
            }

            if (isValid()) {
                callSignupApi()
            }

        }
    }

    /**
     * Fills the form from appSession.user.data, which must be non-null along with dob,
     * mobileNumber, userImage and gender, or a `!!` throws. Email is disabled so it cannot be
     * changed in this mode.
     */
    private fun setValues() {

        signUpBinding!!.edtEmail.isEnabled = false
        signUpBinding!!.edtFirstname.setText(appSession!!.user!!.data!!.firstname.toString())
        signUpBinding!!.edtLastname.setText(appSession!!.user!!.data!!.lastname.toString())
        signUpBinding!!.edtDob.setText(appSession!!.user!!.data!!.dob!!)
        signUpBinding!!.edtNumber.setText(appSession!!.user!!.data!!.mobileNumber)
        signUpBinding!!.edtEmail.setText(appSession!!.user!!.data!!.email)
        signUpBinding!!.edtAbout.setText(appSession!!.user!!.data!!.about.toString())
        signUpBinding!!.edtAbout.setText(appSession!!.user!!.data!!.about.toString())
        signUpBinding!!.edtNumber.setText(appSession!!.user!!.data!!.mobileNumber!!)

        val options = RequestOptions()
        options.centerCrop()
        options.override(150, 150)
        options.placeholder(R.drawable.user_default)
        options.error(R.drawable.user_default)
        // This is the stored image URL, loaded only for display. image_check stays false, so
        // callSignupApi will not try to read it as a file.
        imagePath = appSession!!.user!!.data!!.userImage!!

        Log.e("check_image_1", "bghnu " + imagePath)

        val drawableTypeRequest = Glide.with(applicationContext)
            .setDefaultRequestOptions(options)
            .load(imagePath)
        drawableTypeRequest.into(signUpBinding!!.profileImage)

        // This local shadows the gender field. The stored value "Male" checks Male and any other
        // value checks Female, so the field itself is set only on submit.
        var gender = appSession!!.user!!.data!!.gender!!
        Log.e("check_gender_0", "vbghy " + gender)
        if (gender == "Male") {
            signUpBinding!!.male.isChecked = true
        } else {
            signUpBinding!!.female.isChecked = true
        }

    }

    /**
     * Opens a date picker that starts on today. maxDate is set to now, so future birth dates
     * cannot be picked.
     */
    private fun popupDate() {

        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        // The listener receives a zero-based month, hence the +1. For example, 5 March 1990
        // arrives as monthOfYear 2 and is stored as "1990-03-05".
        val datePickerDialog = DatePickerDialog(
            this,
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                dob = String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth)
                Log.e("curr_date_0", "hnjkm $dob")
                // The edit text receives a day-month-year string formatted by
                // Utilities.formatDateShow. Submit later converts that displayed text back, so the
                // two helpers must stay inverse to each other.
                signUpBinding!!.edtDob.setText(
                    Utilities.formatDateShow(
                        dayOfMonth.toString() + "-" + (monthOfYear + 1) + "-" + year
                    )
                )

            }, year, month, day
        )

        val datePicker = datePickerDialog.datePicker
        datePicker.maxDate = calendar.timeInMillis
        datePickerDialog.show()
    }


    /**
     * Builds the multipart form and enqueues the sign-up call. Any exception thrown while the
     * request is being built is only printed, which would leave the loader showing if it happens
     * after the dialog appears.
     */
    private fun callSignupApi() {
        try {
            // When no network is available, only a dialog is shown and nothing is sent.
            if (!utilities!!.isNetworkAvailable) {
                utilities!!.dialogOK(
                    this@CustomerSignupActivity,
                    "",
                    resources.getString(R.string.network_error),
                    getString(R.string.ok),
                    false
                )
            } else {

                // The loader is made non-cancelable so the user cannot submit again while the call
                // is in flight. Both callbacks dismiss it.
                val progressDialog = ProgressDialog.show(this, null, null)
                progressDialog.setContentView(R.layout.progress_loader)
                progressDialog.window!!.setBackgroundDrawable(
                    ColorDrawable(android.graphics.Color.TRANSPARENT)
                )
                progressDialog.setCancelable(false)

                val map = HashMap<String, RequestBody>()

                Log.e("check_image_path_0", "bhnju " + imagePath)
                // Attaches the photo only when one was picked from CameraActivity and its path is
                // non-empty. If building the file part fails, the exception is printed and the
                // request goes out without a new image.
                if (image_check && !imagePath.equals("")) {

                    try {
                        val sourceFile = File(imagePath)
                        val reqFile = RequestBody.create(
                            MediaType.parse("image/*"), sourceFile
                        )
                        profileImage = MultipartBody.Part.createFormData(
                            "image", sourceFile.name, reqFile
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                Log.e("fcmtoken_c_1", "wsdcf " + appSession!!.fcmToken.toString())
                Log.e("gender_1", "nmjki " + gender)
                // Each text field is wrapped in a RequestBody and keyed by its AppConstants name.
                // The map is the form-data half of the call, and profileImage is the file half.
                val pnPhoneCode = RequestBody.create(MediaType.parse(AppConstants.PN_PHONE_CODE), phoneCode)
                map[AppConstants.PN_PHONE_CODE] = pnPhoneCode
                val pnCountryCode = RequestBody.create(MediaType.parse(AppConstants.PN_COUNTRY_CODE), countryCode)
                map[AppConstants.PN_COUNTRY_CODE] = pnCountryCode
                val pnFirstName = RequestBody.create(MediaType.parse(AppConstants.PN_FIRSTNAME), firstname)
                map[AppConstants.PN_FIRSTNAME] = pnFirstName
                val pnLastName = RequestBody.create(MediaType.parse(AppConstants.PN_LASTNAME), lastname)
                map[AppConstants.PN_LASTNAME] = pnLastName
                val pnDob = RequestBody.create(MediaType.parse(AppConstants.PN_DOB), dob)
                map[AppConstants.PN_DOB] = pnDob
                val pnMobileNo = RequestBody.create(MediaType.parse(AppConstants.PN_MOBILE), mobile)
                map[AppConstants.PN_MOBILE] = pnMobileNo
                // The device token is taken from AppSession's fcmToken at send time, not from the
                // unused device_token field.
                val pnDeviceToken = RequestBody.create(MediaType.parse(AppConstants.PN_DEVICE_TOKEN), appSession!!.fcmToken.toString())
                map[AppConstants.PN_DEVICE_TOKEN] = pnDeviceToken
                val pnDeviceType = RequestBody.create(MediaType.parse(AppConstants.PN_DEVICE_TYPE), AppConstants.DEVICE_TYPE)
                map[AppConstants.PN_DEVICE_TYPE] = pnDeviceType
                val pnEmail = RequestBody.create(MediaType.parse(AppConstants.PN_EMAIL), email)
                map[AppConstants.PN_EMAIL] = pnEmail
                val pnAbout = RequestBody.create(MediaType.parse(AppConstants.PN_ABOUT), about)
                map[AppConstants.PN_ABOUT] = pnAbout
                val pnGender = RequestBody.create(MediaType.parse(AppConstants.PN_GENDER), gender)
                map[AppConstants.PN_GENDER] = pnGender
                val pnPassword = RequestBody.create(MediaType.parse(AppConstants.PN_PASSWORD), password)
                map[AppConstants.PN_PASSWORD] = pnPassword
                val pnConfPassword = RequestBody.create(MediaType.parse(AppConstants.PN_CONFPASSWORD), confPassword)
                map[AppConstants.PN_CONFPASSWORD] = pnConfPassword

                // The call is enqueued, so the response callbacks run later. By then the activity
                // may be finishing.
                val call = APIClient.client.callSignUpAPI(map, profileImage)
                call.enqueue(object : Callback<LoginDTO?> {
                    override fun onResponse(call: Call<LoginDTO?>, response: Response<LoginDTO?>) {
                        // The progress dialog is dismissed before the response is inspected. An
                        // unsuccessful HTTP status only dismisses it, with no dialog shown.
                        if (progressDialog != null && progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }

                        Log.e("res_body_1", "bghyu " + response.body()?.success)

                        if (response.isSuccessful) {

                            try {
                                val res_1 = response.body()!!.success


                                // Success requires a non-null success value equal to 1 after
                                // toInt. For example, success 0 falls through to show the server's
                                // message.
                                if (res_1 != null && res_1.toInt() == 1) {
                                    Log.e("res_check_1", "bghny " + response.body()!!.success)
                                    // The whole response body becomes the session user, and login
                                    // is set to true. Other screens then see a logged-in user.
                                    appSession!!.user = response.body()
                                    appSession!!.login = true

                                    val intent = Intent(this@CustomerSignupActivity, DrawerActivity::class.java)
                                    startActivity(intent)
                                    // finish removes the sign-up screen, so pressing back from
                                    // DrawerActivity does not return here.
                                    finish()
                                } else {
                                    utilities!!.dialogOK(
                                        this@CustomerSignupActivity,
                                        "",
                                        response.body()!!.message.toString(),
                                        getString(R.string.ok),
                                        false
                                    )
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }

                        }
                    }

                    // A transport failure dismisses the loader and shows a generic server-error
                    // dialog.
                    override fun onFailure(call: Call<LoginDTO?>, t: Throwable) {
                        Log.e("response_111", "" + t.toString())
                        if (progressDialog != null && progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                        Log.i("check_res", "bghuj " + t)
                        utilities!!.dialogOK(
                            this@CustomerSignupActivity,
                            "",
                            this@CustomerSignupActivity.resources.getString(R.string.server_error),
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
     * Checks the fields in a fixed order and stops at the first failure. That failure shows a
     * validation dialog, focuses the offending field and returns false. Only when every check
     * passes does submit call the API.
     */
    fun isValid(): Boolean {
        if (firstname!!.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_first_name),
                getString(R.string.ok),
                false
            )
            signUpBinding!!.edtFirstname.requestFocus()
            return false
        } else if (lastname!!.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_last_name),
                getString(R.string.ok),
                false
            )
            signUpBinding!!.edtLastname.requestFocus()
            return false
        } else if (mobile.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_mobile_number),
                getString(R.string.ok),
                false
            )
            signUpBinding!!.edtNumber.requestFocus()
            return false
        } else if (mobile.trim { it <= ' ' }.length < 10 || mobile.trim { it <= ' ' }.length > 14) {
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_min_mobile_number),
                getString(R.string.ok),
                false
            )
            signUpBinding!!.edtNumber.requestFocus()
            return false
        } else if (!utilities!!.checkMobile(mobile)) {
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_mobile_number),
                getString(R.string.ok),
                false
            )
            signUpBinding!!.edtNumber.requestFocus()
            return false
        } else if (email.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_email),
                getString(R.string.ok),
                false
            )
            signUpBinding!!.edtEmail.requestFocus()
            return false
        } else if (!utilities!!.checkEmail(email)) {
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_email),
                getString(R.string.ok),
                false
            )
            signUpBinding!!.edtEmail.requestFocus()
            return false
        } else if (password.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_password),
                getString(R.string.ok),
                false
            )
            signUpBinding!!.edtPassword.requestFocus()
            return false
        } else if (password.length < 6 || password.length > 20) {
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_password),
                getString(R.string.ok),
                false
            )
            signUpBinding!!.edtPassword.requestFocus()
            return false
        } else if (confPassword.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_confirm_password),
                getString(R.string.ok),
                false
            )
            signUpBinding!!.edtConPassword.requestFocus()
            return false
        } else if (confPassword.length != 0 && (confPassword.length < 6 || confPassword.length > 20)) {
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_confirm_password),
                getString(R.string.ok),
                false
            )
            signUpBinding!!.edtConPassword.requestFocus()
            return false
        } else if (password != confPassword) {
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.your_confirm_pass_doesnot), getString(R.string.ok), false
            )
            signUpBinding!!.edtConPassword.requestFocus()
            return false
        }
        return true
    }


    /**
     * Launches CameraActivity with request code 123, which onActivityResult matches. It runs
     * either right away or after permissions are granted.
     */
    var onTaskCompleted: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            val intent = Intent(this@CustomerSignupActivity, CameraActivity::class.java)
            startActivityForResult(intent, 123)
        }

    }

    /**
     * Every permission in this array must be granted before the camera is opened.
     */
    internal var PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * This request code ties requestPermissions to the matching branch in
     * onRequestPermissionsResult.
     */
    private var PERMISSIONS_REQUEST_CAMERA_AND_STORAGE = 1234

    /**
     * Stores the callback first so onRequestPermissionsResult can invoke it later. It then either
     * runs the callback at once or asks the system for the missing permissions.
     */
    fun checkForPermission(
        callback: OnTaskCompleted,
        permissions: Array<String>
    ) {

        onTaskCompleted = callback
        val result = hasPermissions(this, permissions)
        if (result) onTaskCompleted.onTaskCompleted("") else {
            ActivityCompat.requestPermissions(
                this, permissions,
                PERMISSIONS_REQUEST_CAMERA_AND_STORAGE
            )
        }
    }

    /**
     * Returns false as soon as one permission is missing. Below API 23, or with a null context, it
     * returns true because runtime grants do not apply.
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


    /**
     * Opens the camera only when PermissionUtil.verifyPermissions accepts the grant results.
     * Otherwise a short toast is shown and nothing else happens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSIONS_REQUEST_CAMERA_AND_STORAGE) {
            if (PermissionUtil.verifyPermissions(grantResults)) {
                onTaskCompleted.onTaskCompleted("")
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.permission_required),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only result code 2 for request 123. Any other result, including a cancelled one,
        // leaves the current image and image_check unchanged.
        if (resultCode == 2 && requestCode == 123) {

            // An empty "image" extra is ignored, so a blank path never replaces the current photo.
            if (data!!.hasExtra("image") && data.getStringExtra("image") != "") {
                appSession!!.imagePath = ""
                imagePath = data.getStringExtra("image")!!
                // The path is cleared and then written to AppSession as well as to the field. The
                // session therefore holds the latest picked photo.
                appSession!!.imagePath = imagePath

                val options = RequestOptions()
                options.centerCrop()
                options.override(150, 150)
                options.placeholder(R.drawable.user_default)
                options.error(R.drawable.user_default)
                // Setting this flag is what makes callSignupApi upload imagePath as a file part on
                // the next submit.
                image_check = true

                Log.e("check_image_path_1", "bghnu " + imagePath)
                val drawableTypeRequest = Glide.with(applicationContext)
                    .setDefaultRequestOptions(options)
                    .load(imagePath)
                drawableTypeRequest.into(signUpBinding!!.profileImage)
            }
        }
    }


}
