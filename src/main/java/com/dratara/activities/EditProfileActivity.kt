/*
 * Lets the signed-in user edit their profile, send it to the server and replace the stored session
 * user with the server's reply. onCreate fills the form from AppSession through setValues and
 * wires the buttons. Submit copies the widget values into the string fields, checks them with
 * isValid and then calls callEditProfileApi, which builds a multipart request from those same fields.
 * Tapping the photo goes through checkForPermission and onRequestPermissionsResult to start
 * CameraActivity. onActivityResult receives the new photo path and sets image_check, so the next
 * submit attaches the file. Because the string fields are shared between the click handlers,
 * validation and the request, they must be refreshed from the widgets before isValid runs.
 */
package com.dratara.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dratara.R
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityEditProfileBinding
import com.dratara.dto.LoginDTO
import com.dratara.util.AppConstants
import com.dratara.util.AppSession
import com.dratara.util.OnDialogConfirmListener
import com.dratara.util.OnTaskCompleted
import com.dratara.util.PermissionUtil
import com.dratara.util.Utilities
import java.io.File
import java.util.Calendar
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditProfileActivity : AppCompatActivity() {
    /**
     * Set in onCreate and used with !! everywhere after, so no other method may run before
     * onCreate.
     */
    var bindingEditProfile: ActivityEditProfileBinding? = null
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    /**
     * Defaults sent to the server when the country change listener never fires; countryCode holds
     * the dialing code and phoneCode the country name code.
     */
    var countryCode = "91"
    var phoneCode = "IN"
    /**
     * Request code shared by checkForPermission and onRequestPermissionsResult; only results
     * carrying this code run the stored callback.
     */
    private var PERMISSIONS_REQUEST_CAMERA_AND_STORAGE = 1234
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
     * Starts as the session's image URL from setValues and becomes a local file path after
     * onActivityResult; only the second kind is ever uploaded.
     */
    var imagePath = ""
    /**
     * Stays null unless a captured photo was turned into a form part; when it is null,
     * callEditProfileApi receives no image part.
     */
    var profileImage: MultipartBody.Part? = null
    var gender = ""
    /**
     * Set only by onActivityResult and never reset here, so every later submit in this activity
     * re-attaches the captured file.
     */
    var image_check = false
    var device_token = ""
    /**
     * Camera and storage permissions that must all be granted before CameraActivity is launched.
     */
    internal var PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Continuation run once permissions are held; it opens CameraActivity with request code 123,
     * which onActivityResult checks. checkForPermission may overwrite it with another callback.
     */
    var onTaskCompleted: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            val intent = Intent(this@EditProfileActivity, CameraActivity::class.java)
            startActivityForResult(intent, 123)
        }
    }
    @SuppressLint("LogNotTimber")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must exist before setValues and the listeners below touch the views.
        bindingEditProfile = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)
        bindingEditProfile!!.btnDob.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                popupDate()
            }
        })
        bindingEditProfile!!.profileImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkForPermission(onTaskCompleted, PERMISSIONS)
            }

        })

        // Every change of country updates the two fields, the one set programmatically in
        // setValues too, so it runs once the listener is registered.
        bindingEditProfile!!.ccp.setOnCountryChangeListener {
            countryCode = bindingEditProfile!!.ccp.selectedCountryCode
            phoneCode = bindingEditProfile!!.ccp.selectedCountryNameCode
            Log.e("country_code_0",""+countryCode)
            Log.e("country_code_1",""+phoneCode)
        }
        setValues()

        bindingEditProfile!!.btnSubmit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                // The fields are reloaded from the widgets on every tap, so isValid and
                // callEditProfileApi always see the values currently shown.
                firstname = bindingEditProfile!!.edtFirstname.text!!.toString()
                lastname = bindingEditProfile!!.edtLastname.text!!.toString()
                dob = bindingEditProfile!!.edtDob.text!!.toString()
                Log.e("dob_ss_0",""+dob)
                // The displayed date text is converted back for the request, which replaces any
                // dob value the date picker stored earlier.
                dob = Utilities.formateDateShowNew1(dob)
                Log.e("dob_ss_1",""+dob)
                // The server gets "Male", "Female" or an empty string when neither radio button is
                // checked.
                if (bindingEditProfile!!.radioMale.isChecked){
                    gender = "Male"
                }else if(bindingEditProfile!!.radioFemale.isChecked){
                    gender = "Female"
                }else{
                    gender = ""
                }
                mobile = bindingEditProfile!!.edtNumber.text!!.toString()
                email = bindingEditProfile!!.edtEmail.text!!.toString()
                about = bindingEditProfile!!.edtAbout.text!!.toString()


                if (isValid()) {
                    callEditProfileApi()
                }
            }

        })
        bindingEditProfile!!.backLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }
/**
 * Copies the stored user into the form. The user, its data and the dob, mobile number, country
 * code, image and gender values must all be non-null, or the !! operators throw during onCreate.
 */
private fun setValues(){
    Log.e("check_user_0","bghy "+appSession!!.user!!.data!!.firstname.toString())
    Log.e("check_user_1","bnhj "+appSession!!.user!!.data!!.lastname.toString())
    Log.e("check_user_2","bnhj "+appSession!!.user!!.data!!.dob!!)

    bindingEditProfile!!.edtFirstname.setText(appSession!!.user!!.data!!.firstname.toString())
    bindingEditProfile!!.edtLastname.setText(appSession!!.user!!.data!!.lastname.toString())
    bindingEditProfile!!.edtDob.setText(appSession!!.user!!.data!!.dob!!)
    bindingEditProfile!!.edtEmail.setText(appSession!!.user!!.data!!.email)
    Log.e("check_abt_data_2","sdcvf "+appSession!!.user!!.data!!.about.toString())
    bindingEditProfile!!.edtAbout.setText(appSession!!.user!!.data!!.about.toString())
    Log.e("check_edt_no_0","bnhju "+appSession!!.user!!.data!!.mobileNumber!!)
    bindingEditProfile!!.edtNumber.setText(appSession!!.user!!.data!!.mobileNumber!!)
    Log.e("country_name_0","edfvc "+appSession!!.user!!.data!!.countryCode!!)
    Log.e("country_name_1","poikl "+appSession!!.user!!.data!!.phoneCode!!)
    bindingEditProfile!!.ccp.setCountryForNameCode(appSession!!.user!!.data!!.countryCode!!)
    // Email cannot be edited, so the value submitted is always the one loaded from the session.
    bindingEditProfile!!.edtEmail.isEnabled = false

    // Same Glide options as in onActivityResult: a 150 by 150 center crop with the default avatar
    // while loading and on error.
    val options = RequestOptions()
    options.centerCrop()
    options.override(150, 150)
    options.placeholder(R.drawable.user_default)
    options.error(R.drawable.user_default)
    imagePath = appSession!!.user!!.data!!.userImage!!
    Log.e("check_image_1", "bghnu $imagePath")
    Glide.with(applicationContext).setDefaultRequestOptions(options).load(imagePath)
        .into(bindingEditProfile!!.profileImage)

    gender = appSession!!.user!!.data!!.gender!!

    // Any other stored gender leaves both radio buttons unchecked, so the next submit sends an
    // empty gender.
    if (gender == "Male"){
        bindingEditProfile!!.radioMale.isChecked = true
    }else if(gender == "Female"){
        bindingEditProfile!!.radioFemale.isChecked = true
    }

}


    /**
     * Shows a date picker that opens on today's date and writes the chosen date back into the DOB
     * field.
     */
    private fun popupDate() {
        // Get Current Date
        val c      = Calendar.getInstance()
        var mYear: Int    = c.get(Calendar.YEAR)
        val mMonth: Int   = c.get(Calendar.MONTH)
        val mDay: Int     = c.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog: DatePickerDialog = DatePickerDialog(this, object: DatePickerDialog.OnDateSetListener {
            override fun onDateSet(
                view: DatePicker,
                year: Int,
                month: Int,
                dayOfMonth: Int) {
                // DatePicker months are zero-based, so 5 March 2001 arrives as month 2 and becomes
                // "2001-03-05".
                var  currentDate=  String.format("%04d-%02d-%02d",year,month+1,dayOfMonth)
                Log.e("curr_date_0","hnjkm "+currentDate)
                Log.e("curr_date_1","hnjkm "+Utilities.formateDateShowNew(currentDate))
                dob = Utilities.formateDateShowNew(currentDate)
                // The visible text is built from a "day-month-year" string without padding, for
                // example "5-3-2001", before formatDateShow converts it.
                bindingEditProfile!!.edtDob.setText(Utilities.formatDateShow("$dayOfMonth-${month+1}-$year"))

            }
        }, mYear, mMonth, mDay)
        // Today is the latest selectable date, so no future birth date can be picked.
        datePickerDialog.datePicker.maxDate = c.timeInMillis
        datePickerDialog.show()
    }

    @SuppressLint("LogNotTimber")
    private fun callEditProfileApi() {
        try {
            if (!utilities!!.isNetworkAvailable()) {
                utilities!!.dialogOK(
                    this,
                    "",
                    resources.getString(R.string.network_error),
                    getString(R.string.ok),
                    false
                )
            } else {
                val dialog: ProgressDialog? =
                    ProgressDialog.show(this, null, null)
                dialog!!.setContentView(R.layout.progress_loader)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Not cancellable, so the user cannot interact until onResponse or onFailure
                // dismisses it.
                dialog.setCancelable(false)


                val params = HashMap<String, RequestBody>()
                Log.i("check_image_path_0","bhnju "+imagePath)
                Log.i("check_image_path_1","qwsed "+image_check)
                // A file is attached only after a photo comes back from CameraActivity; the
                // session's image URL from setValues is never sent as a file.
                if (image_check && !imagePath.equals("")) {
                    try {
                        val file = File(imagePath)
                        val requestFile: RequestBody =
                            RequestBody.create(MediaType.parse("image/*"), file)
                        profileImage = MultipartBody.Part.createFormData("image", file.name, requestFile)
                        Log.i("check_image_path_2","bnhju "+file.name)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Each text field is wrapped in its own RequestBody keyed by an AppConstants name,
                // and the key string is also passed to MediaType.parse as its content type.
                params[AppConstants.PN_PHONE_CODE] =
                    RequestBody.create(
                        MediaType.parse(AppConstants.PN_PHONE_CODE),
                        phoneCode
                    )
                params[AppConstants.PN_COUNTRY_CODE] =
                    RequestBody.create(
                        MediaType.parse(AppConstants.PN_COUNTRY_CODE),
                        countryCode
                    )

                // The user id comes from the session, not from the form, and must be non-null
                // here.
                params[AppConstants.PN_USER_ID] =
                    RequestBody.create(
                        MediaType.parse(AppConstants.PN_USER_ID),
                        appSession!!.user!!.data!!.userId!!
                    )

                params[AppConstants.PN_FIRSTNAME] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_FIRSTNAME), firstname)
                params[AppConstants.PN_LASTNAME] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_LASTNAME), lastname)
                params[AppConstants.PN_DOB] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_DOB), dob)
                params[AppConstants.PN_MOBILE] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_MOBILE), mobile)
                params[AppConstants.PN_EMAIL] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_EMAIL), email)
                params[AppConstants.PN_ABOUT] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_ABOUT), about)
                params[AppConstants.PN_GENDER] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_GENDER), gender)


                Log.e("signup_data_1","firstname $firstname lastname $lastname dob $dob mobile $mobile email $email about $about gender $gender user_id ${appSession!!.user!!.data!!.userId!!}")
                Log.i("signup_data_2","werty $profileImage")

                val call: Call<LoginDTO> =
                    APIClient.getClient().callEditProfileApi(params, profileImage)
                call.enqueue(object : Callback<LoginDTO> {
                    override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                        // The loader is closed first on every response path, including non-2xx
                        // replies, which are otherwise left unhandled.
                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }
                        Log.e("update_body_1", "bghyu ${response.body()?.success}")
                        if (response.isSuccessful){
                        try {
                            // Only success equal to 1 counts as success; a null success or any
                            // other value shows the server's message instead.
                            if (response.body()!!.success != null && response.body()!!.success == 1) {
                                // The whole reply replaces the session user, so later screens and
                                // setValues read the updated profile.
                                appSession!!.user = response.body()
                                appSession!!.login = true
                                Log.e("update_check_1", "bghny ${response.body()!!.success}")
                                utilities!!.dialogOKre(
                                    this@EditProfileActivity,
                                    "",
                                    getString(R.string.profile_updated_successfully),
                                    getString(R.string.ok),
                                    object : OnDialogConfirmListener {
                                        override fun onYes() {

                                            val intent = Intent(this@EditProfileActivity,DrawerActivity::class.java)
                                            // Clears activities above an existing DrawerActivity
                                            // in the task, so back does not return to this form.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            startActivity(intent)
                                        }

                                        override fun onNo() {
                                        }
                                    })

                            } else {
                                utilities!!.dialogOK(
                                    this@EditProfileActivity, "",
                                    response.body()!!.message.toString(),
                                    getString(R.string.ok), false
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    }

                    @SuppressLint("LogNotTimber")
                    override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                        Log.e("update_res", "bghuj $t")
                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }
                        utilities!!.dialogOK(
                            this@EditProfileActivity,
                            "",
                            resources
                                .getString(R.string.server_error),
                            resources
                                .getString(R.string.ok),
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
     * Adds the fragment on top of the container and records the transaction on the back stack, so
     * back removes it again.
     */
    fun addFragmentWithoutRemove(containerViewId: Int, fragment: Fragment, fragmentName: String) {
        supportFragmentManager.beginTransaction().add(containerViewId, fragment, fragmentName)
            .addToBackStack(fragment.tag).commit()
    }

    /**
     * Replaces the container's contents with no back stack entry, and commitAllowingStateLoss lets
     * it run even after the activity state is saved.
     */
    fun replaceFragmentWithoutBack(containerViewId: Int, fragment: Fragment, fragmentTag: String) {
        supportFragmentManager.beginTransaction().replace(containerViewId, fragment, fragmentTag)
            .commitAllowingStateLoss()
    }
    /**
     * Checks the fields in form order and stops at the first failure, showing its message and
     * focusing that widget. The string fields must be refreshed from the widgets beforehand.
     */
    fun isValid(): Boolean {
        // Trimming with it <= ' ' strips leading and trailing spaces and control characters, so a
        // name made only of spaces counts as empty.
        if (firstname.trim { it <= ' ' }.isEmpty()){
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_first_name),
                getString(R.string.ok),
                false
            )
            bindingEditProfile!!.edtFirstname.requestFocus()
            return false
        }
        if (lastname.trim { it <= ' ' }.isEmpty()){
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_last_name),
                getString(R.string.ok),
                false
            )
            bindingEditProfile!!.edtLastname.requestFocus()
            return false
        }

        if (mobile.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_mobile_number),
                getString(R.string.ok),
                false
            )
            bindingEditProfile!!.edtNumber.requestFocus()
            return false
        } else if (mobile.trim { it <= ' ' }.length < 10 || mobile.trim { it <= ' ' }.length > 14) {
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_min_mobile_number),
                getString(R.string.ok),
                false
            )
            bindingEditProfile!!.edtNumber.requestFocus()
            return false
        } else if (!utilities!!.checkMobile(mobile)) {
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_mobile_number),
                getString(R.string.ok),
                false
            )
            bindingEditProfile!!.edtNumber.requestFocus()
            return false
        }
        if (email.trim { it <= ' ' }.isEmpty()){
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_email),
                getString(R.string.ok),
                false
            )
            bindingEditProfile!!.edtEmail.requestFocus()
            return false
        }else if (!utilities!!.checkEmail(email)){
            utilities!!.dialogOK(
                this,
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_email),
                getString(R.string.ok),
                false
            )
            bindingEditProfile!!.edtEmail.requestFocus()
            return false
        }


        return true
    }
    /**
     * Stores the callback before asking, so onRequestPermissionsResult runs the same continuation
     * once the permissions are granted. When all the permissions are already held, it runs the
     * callback at once.
     */
    fun checkForPermission(onTaskCompleted1: OnTaskCompleted, permissions: Array<String>) {
        onTaskCompleted = onTaskCompleted1
        if (hasPermissions(
                this,
                permissions
            )
        ) {
            onTaskCompleted.onTaskCompleted("")
        } else {
            ActivityCompat.requestPermissions(
                this,
                permissions,
                PERMISSIONS_REQUEST_CAMERA_AND_STORAGE
            )
        }
    }
    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
        // Below API 23 the loop is skipped and every permission counts as granted, and a null
        // context also returns true.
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
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        if (requestCode == PERMISSIONS_REQUEST_CAMERA_AND_STORAGE) {
            // Grant and denial arrive together in grantResults; on denial the camera is not opened
            // and a toast explains why.
            if (PermissionUtil.verifyPermissions(grantResults)) {
                onTaskCompleted.onTaskCompleted("")
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.permission_required),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    @SuppressLint("LogNotTimber")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to request code 123 from onTaskCompleted when CameraActivity returns result
        // code 2; data is then assumed non-null.
        if (resultCode == 2 && requestCode == 123) {
            if (data!!.hasExtra("image") && data.getStringExtra("image") != "") {
                // The session path is cleared before being set, so it never keeps an older capture
                // when the new path is stored.
                appSession!!.imagePath = ""
                imagePath = data.getStringExtra("image")!!
                appSession!!.imagePath = imagePath
                val options = RequestOptions()
                options.centerCrop()
                options.override(150, 150)
                options.placeholder(R.drawable.user_default)
                options.error(R.drawable.user_default)
                Log.e("check_image_path_1", "bghnu $imagePath")
                // Marks the path as a local file so callEditProfileApi builds the image part on the
                // next submit.
                image_check = true

                Glide.with(applicationContext).setDefaultRequestOptions(options).load(imagePath)
                    .into(bindingEditProfile!!.profileImage)
            }
        }
    }
}
