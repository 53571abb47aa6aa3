/*
 * Signs a user in by reading email and password from the bound form, checking them in isValid, and
 * posting them with the device token to the login endpoint through APIClient. A reply with success
 * 1 and message "success" stores the returned user in AppSession, marks the session logged in and
 * opens DrawerActivity. A reply with success 1 and any other message carries a list of accounts,
 * which userPopup offers by type before multiUserCallApi signs in with the chosen id. Fields carry
 * state between these steps, so binding, utilities and appSession must be set in onCreate before
 * any handler runs.
 */
package com.dratara.activities

import android.Manifest
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dratara.R
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityLoginBinding
import com.dratara.dto.LoginDTO
import com.dratara.util.AppConstants
import com.dratara.util.AppSession
import com.dratara.util.OnTaskCompleted
import com.dratara.util.Utilities
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

/**
 * Silences deprecation warnings, such as those for ProgressDialog, which both API calls use.
 */
@Suppress("DEPRECATION")
class LoginActivity : AppCompatActivity() {
    /**
     * Set by setContentView in onCreate; every later binding!! access relies on onCreate having
     * already run.
     */
    var binding: ActivityLoginBinding? = null

    var context: Context? = null
    /**
     * utilities and appSession are created in onCreate, and the click handlers, validation and API
     * callbacks all dereference them with !!, so none of those may run earlier.
     */
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    /**
     * Account list from a login reply with success 1 and a message other than "success"; it is set
     * just before userPopup, which reads it in its loops and click handlers.
     */
    private var dataLogin: List<LoginDTO.Multi>? = null

    /*******************    user input    *******************/
    var email: String = ""
    /**
     * email and password keep the last values read from the form; the sign-in button and
     * onTaskCompleted1 overwrite both before isValid reads them.
     */
    var password: String = ""
    /**
     * The multi_user fields are filled by a row click in userPopup; multiUserCallApi sends only
     * multi_user_id.
     */
    var multi_user_id: String = ""
    var multi_user_type: String = ""
    var multi_user_email: String = ""
    /**
     * Filled from the launching intent in onCreate and copied into the email field.
     */
    var user_email: String = ""

    /*******************    Permission    *******************/
    val RequestPermissionCode: Int = 3
    internal var PERMISSIONS1 = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /*******************    Re-read input and log in when valid    *******************/
    var onTaskCompleted1: OnTaskCompleted = object : OnTaskCompleted {
        // The response string is not read; both fields are re-read and the same
        // validate-then-login path as the sign-in button runs.
        override fun onTaskCompleted(response: String) {
            /*******************    get values from binding   *******************/
            email = binding!!.edtEmail.text!!.toString()
            password = binding!!.edtPassword.text!!.toString()

            if (isValid()){
                /************************    call api    ************************/
                callLoginApi()
            }
        }
    }

    /*******************    Email Password Validations    *******************/
    fun isValid(): Boolean {

        /*******************    Validation for Email   *******************/
        val s = email
        var first = 0
        var last = s.length - 1
        var started = false
        for (i in 0..last) {
            val c = s[if (!started) first else last]
            val match = c <= ' '
            if (!started) {
                if (!match) started = !started
                else first++
            } else {
                if (!match) break
                last--
            }
        }
        // An empty or all-blank entry leaves nothing here: for "" the loop never runs and
        // subSequence(0, 0) is empty, and for "   " first reaches 3.
        if (s.subSequence(first, last + 1).toString().isEmpty()){
            utilities!!.dialogOK(this,getString(R.string.validation_title),getString(R.string.please_enter_email),getString(R.string.ok),false)
            binding!!.edtEmail.requestFocus()
            return false
        }
        else if (!utilities!!.checkEmail(email)){
            // checkEmail receives email itself, not the trimmed copy, so surrounding spaces still
            // reach that check.
            utilities!!.dialogOK(this,getString(R.string.validation_title),getString(R.string.please_enter_valid_email),getString(R.string.ok),false)
            binding!!.edtEmail.requestFocus()
            return false
        }

        /*******************    Validation for Password   *******************/
        val v = password
        // Same trim as above for the password; for "   " v_first ends at 3 and v_last stays 2, so
        // the trimmed text is empty.
        var v_first = 0
        var v_last = v.length - 1
        var v_started = false
        for (i in 0..v_last) {
            val c = v[if (!v_started) v_first else v_last]
            val match = c <= ' '
            if (!v_started) {
                if (!match) v_started = !v_started
                else v_first++
            } else {
                if (!match) break
                v_last--
            }
        }
        if (v.subSequence(v_first, v_last + 1).toString()
                .isEmpty()) {
            utilities!!.dialogOK(this,getString(R.string.validation_title),getString(R.string.please_enter_password),getString(R.string.ok),false)
            binding!!.edtPassword.requestFocus()
            return false
        }
        else if (password.length < 6  ||  password.length > 20) {
            // The bounds use the untrimmed length: "abc" (3) is rejected, " abcde" (6 with the
            // space) passes, and anything of 21 or more characters is rejected.
            utilities!!.dialogOK(this, getString(R.string.validation_title), getString(R.string.please_enter_valid_password), getString(R.string.ok), false)
            binding!!.edtPassword.requestFocus()
            return false
        }
        // True only when both fields pass; the first failing check shows a single dialog, focuses
        // its field and stops.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_login)

        if (intent != null) {
            // Requires the launching intent to carry a "user_email" extra; the !! throws if it is
            // missing.
            user_email = intent.getStringExtra("user_email")!!
            Log.e("user_email","tgyhu $user_email")
            binding!!.edtEmail.setText(user_email)
        }

        /*******************    Initialize utilities   *******************/
        utilities = Utilities.getInstance(this)
        // Both helpers must exist before any click, since isValid and the API calls use them at
        // once.
        appSession = AppSession(this)

        /*******************    Permission check   *******************/
        if (checkPermission()) {
            Log.e("permission", "Permission already granted.")
        } else {
            // checkPermission needs all five grants; otherwise the prompt is shown asynchronously
            // and onCreate goes on without waiting for the answer.
            requestPermission()
        }

        /*******************    Signup click event    *******************/
        binding!!.btnSignup.setOnClickListener {
            /*******************    Redirect towards signup_type activity   *******************/
            val intent = Intent(this@LoginActivity, SignupTypeActivity::class.java)
            // The activity is not finished here, so Back returns to this login screen.
            startActivity(intent)
        }

        /*******************    Signin click event    *******************/
        binding!!.btnSignin.setOnClickListener {
            /*******************    get values from binding   *******************/
            email = binding!!.edtEmail.text!!.toString()
            password = binding!!.edtPassword.text!!.toString()

            // Login is only attempted after isValid returns true, so no request goes out with
            // blank or badly sized input.
            if (isValid()){
                /************************    call api    ************************/
                callLoginApi()
            }
        }

        /*******************    Forgot click event    *******************/
        binding!!.btnForgot.setOnClickListener {
            /*******************    Redirect towards forgot activity   *******************/
            val intent = Intent(this@LoginActivity, ForgotActivity::class.java)
            // As with sign-up, this screen stays on the back stack.
            startActivity(intent)
        }
    }

    /************************    call api    ************************/
    fun callLoginApi() {
        // Without network only a dialog is shown; no progress dialog is created and no request is
        // made.
        if (!utilities!!.isNetworkAvailable()) {
            utilities!!.dialogOK(this,"",resources.getString(R.string.network_error),getString(R.string.ok),false)
        } else {
            /*******************    progress dialog    *******************/
            val progressDialog = ProgressDialog.show(this,null,null)
            // The loader uses a custom layout on a transparent window and cannot be cancelled, so
            // it stays until onResponse or onFailure dismisses it.
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)

            Log.e("fcmtoken_c_0", "wsdcf ${appSession!!.fcmToken.toString()}")
            Log.e("fcmtoken_c_1", "edrft ${AppConstants.DEVICE_TYPE}")

            /*******************    hashmap    *******************/
            val paramObject = HashMap<String, String>()
            // The request map holds the token and device type plus the trimmed-or-not email and
            // password exactly as read from the form.
            paramObject["device_token"] = appSession!!.fcmToken.toString()
            paramObject["device_type"] = AppConstants.DEVICE_TYPE
            paramObject["email"] = email
            paramObject["password"] = password

            // Credentials are saved to the session before the request, so they remain stored even
            // when the login fails.
            appSession!!.email = email
            appSession!!.email_password = password

            // enqueue returns at once; Retrofit delivers onResponse or onFailure on the Android
            // main thread, where the dialogs and activity start are done.
            APIClient.getClient().callLoginApi(paramObject).enqueue(object : Callback<LoginDTO> {
                override fun onResponse(call: retrofit2.Call<LoginDTO>,response: Response<LoginDTO>) {
                    Log.e("result_check_0",response.body()?.success.toString())
                    if (progressDialog != null && progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    // For a non-2xx reply the loader is dismissed and nothing else is shown.
                    if (response.isSuccessful) {
                        try {
                            // Three outcomes: success 1 with "success" signs in, success 1 with
                            // another message opens the account picker, and any other success
                            // value shows the server's message.
                            if (response.body()!!.success == 1) {
                                Log.e("res_check_0","vbghy ${response.body()!!.success}")
                                if (response.body()!!.message.equals("success")) {
                                    Log.e("msg_check_0","wsder ${response.body()!!.message}")
                                    /*******************    Login session data   *******************/
                                    appSession!!.user = response.body()
                                    appSession!!.login = true
                                    /*******************    redirect towards Drawer Activity    *******************/
                                    val intent = Intent(this@LoginActivity, DrawerActivity::class.java)
                                    startActivity(intent)
                                    // finish removes this screen, so Back from DrawerActivity does
                                    // not return to login.
                                    finish()

                                } else{
                                    Log.e("msg_check_1","qasxcv ${response.body()!!.message}")
                                    /*******************    Get / set user type list    *******************/
                                    dataLogin = response.body()!!.multiUser!!
                                    userPopup()
                                }

                            } else {
                                Log.e("res_check_1","vbghy ${response.body()!!.message.toString()}")
                                // The server's own message text is shown as is.
                                utilities!!.dialogOK(this@LoginActivity,"",response.body()!!.message.toString(),resources.getString(R.string.ok),false)
                            }
                        } catch (e: Exception) {
                            // Any exception in these branches, including !! on a null body, is
                            // only printed; the loader is already dismissed.
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: retrofit2.Call<LoginDTO>, t: Throwable) {
                    Log.e("failure_0",t.toString())
                    if (progressDialog != null && progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    // onFailure covers requests that never got a usable reply, such as I/O or
                    // conversion errors, and always ends with the server error dialog.
                    utilities!!.dialogOK(this@LoginActivity,"",resources.getString(R.string.server_error),resources.getString(R.string.ok),false)
                }
            })
        }
    }

    fun userPopup() {
        /*******************   Initialize popup dialog    *******************/
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog is shown before its rows are looked up, and the lookups read from
        // login_dialog.
        dialog.setContentView(R.layout.login_dialog)

        /*******************   show login type popup dialog    *******************/
        dialog.show()
        val freelancer_layout = dialog.findViewById<LinearLayout>(R.id.freelancerLayout)
        val customer_layout = dialog.findViewById<LinearLayout>(R.id.customerLayout)
        val company_layout = dialog.findViewById<LinearLayout>(R.id.companyLayout)

        /*******************    Login user type lists    *******************/
        for (i in 0 until dataLogin!!.size){
            // Type codes "1", "2" and "3" make the freelancer, customer and company rows visible;
            // other codes change nothing, and a repeated code sets the same row visible again.
            // userType!! throws on a null type.
            val user_type = dataLogin!![i].userType!!
            Log.e("user_type_00","cdfer $user_type")
            if (user_type == "1"){
                freelancer_layout.visibility = View.VISIBLE
            }
            if (user_type == "2"){
                customer_layout.visibility = View.VISIBLE
            }
            if (user_type == "3"){
                company_layout.visibility = View.VISIBLE
            }
        }

        /*******************    Freelancer click event    *******************/
        freelancer_layout!!.setOnClickListener {
            // Every entry of type "1" is visited, so when several match the last one wins; if none
            // matches, the multi_user fields keep their earlier values.
            for (i in 0 until dataLogin!!.size){
                val user_type = dataLogin!![i].userType!!
                Log.e("user_type_00","cdfer $user_type")
                if (user_type == "1"){
                    Log.e("user_em_0","cdfvg "+dataLogin!![i].email!!)
                    multi_user_id = dataLogin!![i].id!!
                    multi_user_type = dataLogin!![i].userType!!
                    multi_user_email = dataLogin!![i].email!!
                }
            }
            // The picker closes before the second request starts, whatever that request returns.
            dialog.dismiss()
            multiUserCallApi()
        }
        /*******************    Customer click event    *******************/
        customer_layout!!.setOnClickListener {
            // Same selection as the freelancer row, for type "2".
            for (i in 0 until dataLogin!!.size){
                val user_type = dataLogin!![i].userType!!
                Log.e("user_type_01","cdfer $user_type")
                if (user_type == "2"){
                    Log.e("user_em_1","cdfvg "+dataLogin!![i].email!!)
                    multi_user_id = dataLogin!![i].id!!
                    multi_user_type = dataLogin!![i].userType!!
                    multi_user_email = dataLogin!![i].email!!
                }
            }
            dialog.dismiss()
            multiUserCallApi()
        }

        /*******************    Company click event    *******************/
        company_layout!!.setOnClickListener {
            // Same selection for type "3".
            for (i in 0 until dataLogin!!.size){
                val user_type = dataLogin!![i].userType!!
                Log.e("user_type_02","cdfer $user_type")
                if (user_type == "3"){
                    Log.e("user_em_2","cdfvg "+dataLogin!![i].email!!)
                    multi_user_id = dataLogin!![i].id!!
                    multi_user_type = dataLogin!![i].userType!!
                    multi_user_email = dataLogin!![i].email!!
                }
            }
            dialog.dismiss()
            multiUserCallApi()
        }
    }

    /**
     * Mirrors callLoginApi, but it signs in with the chosen account's id instead of email and
     * password.
     */
    fun multiUserCallApi() {
        if (!utilities!!.isNetworkAvailable()) {
            utilities!!.dialogOK(this,"",resources.getString(R.string.network_error),getString(R.string.ok),false)
        } else {
            /*******************    progress dialog    *******************/
            val progressDialog = ProgressDialog.show(this,null,null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)

            Log.e("multi_id_0", multi_user_id!!)

            /*******************    hashmap    *******************/
            val paramObject = HashMap<String, String>()
            paramObject["device_token"] = appSession!!.fcmToken.toString()
            paramObject["device_type"] = AppConstants.DEVICE_TYPE
            // multi_user_id is an empty string unless a row click has set it.
            paramObject["id"] = multi_user_id!!

            APIClient.getClient().callMultiUserLoginApi(paramObject).enqueue(object : Callback<LoginDTO> {
                override fun onResponse(call: retrofit2.Call<LoginDTO>,response: Response<LoginDTO>) {
                    Log.e("multi_check_0", response.body().toString())
                    if (progressDialog != null && progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    if (response.isSuccessful) {
                        try {
                            // Unlike callLoginApi, success 1 alone is enough here, so the message
                            // is not compared.
                            if (response.body()!!.success == 1) {
                                Log.e("multi_check_1", "wsder ${response.body()!!.message}")
                                /*******************    Login session data   *******************/
                                appSession!!.user = response.body()
                                appSession!!.login = true
                                /*******************    redirect towards Drawer Activity    *******************/
                                val intent = Intent(this@LoginActivity, DrawerActivity::class.java)
                                startActivity(intent)
                                finish()

                            } else {
                                Log.e("multi_check_2", "vbghy ${response.body()!!.message.toString()}")
                                // A refusal shows the server's message, and the user stays on this
                                // screen.
                                utilities!!.dialogOK(this@LoginActivity,"",response.body()!!.message.toString(),resources.getString(R.string.ok),false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: retrofit2.Call<LoginDTO>, t: Throwable) {
                    Log.e("multi_check_3",t.toString())
                    if (progressDialog != null && progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    utilities!!.dialogOK(this@LoginActivity,"",resources.getString(R.string.server_error),resources.getString(R.string.ok),false)
                }
            })
        }
    }

    private fun checkPermission(): Boolean {
        // Each permission is checked separately, and the result is true only when all five return
        // PERMISSION_GRANTED.
        val result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val result3 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val result4 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        val result5 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)

        return (result == PackageManager.PERMISSION_GRANTED
                && result2 == PackageManager.PERMISSION_GRANTED
                && result3 == PackageManager.PERMISSION_GRANTED
                && result4 == PackageManager.PERMISSION_GRANTED
                && result5 == PackageManager.PERMISSION_GRANTED)
    }

    private fun requestPermission() {
        // requestPermissions is asynchronous; Android delivers the answer to
        // onRequestPermissionsResult tagged with RequestPermissionCode (3).
        ActivityCompat.requestPermissions(this, arrayOf<String>(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE
        ), RequestPermissionCode)
    }
}
