/*
 * Lets a signed-in user send a help request, or reach support through the phone dialer or an email
 * client. On submit, the three input fields are copied into the activity's string properties.
 * isValid checks them in a fixed order and stops at the first rule that fails. Only after that
 * does callHelpApi post the values together with the session user's id and name. The request runs
 * asynchronously through Retrofit behind a progress dialog that cannot be cancelled. Both the
 * response callback and the failure callback dismiss that dialog and report the outcome in a
 * dialog.
 */
package com.dratara.activities

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.dratara.R
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityHelpBinding
import com.dratara.dto.LoginDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("DEPRECATION")
class HelpActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate and force-unwrapped everywhere else, so no listener or validation may
     * run before setContentView has returned.
     */
    var binding: ActivityHelpBinding? = null
    var countryCode = "91"
    var phoneCode = "IN"
    /**
     * fullName, message and mobile are snapshots of the input fields taken on each submit click.
     * isValid and callHelpApi read these snapshots, not the live views, so they must be refreshed
     * before either one runs.
     */
    var fullName = ""
    var message = ""
    var mobile = ""
    /**
     * Both helpers are created in onCreate and force-unwrapped later, so they must be set before
     * any click or callback uses them.
     */
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help)

        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)

        binding!!.btnSubmit.setOnClickListener {
            // The fields are copied before isValid is read, because the validator reads only these
            // properties.
            fullName = binding!!.edtFullname.text!!.toString()
            message = binding!!.edtMessage.text!!.toString()
            mobile = binding!!.edtNumber.text!!.toString()

            if (isValid) {
                callHelpApi()
            }
        }
        binding!!.btnCall.setOnClickListener {
            val phone = "5550100123"
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call, so no call permission is involved.
            val intent =
                Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phone")
            startActivity(intent)
        }

        binding!!.btnMail.setOnClickListener {
            sendEmail()
        }
        binding!!.backLayout.setOnClickListener {
                finish()
        }


        binding!!.backLayout.setOnClickListener { finish() }
    }

    fun callHelpApi() {

        // When there is no network, no request is made and no progress dialog appears; only an OK
        // dialog is shown.
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(this@HelpActivity,
                "",
                resources.getString(R.string.network_error),
                Utilities.context!!.getString(R.string.ok),
                false)
        } else {

            // The dialog is shown with no title or message and then given the loader layout on a
            // transparent background. Making it non-cancelable blocks a second submit while the
            // request is in flight.
            val progressDialog: ProgressDialog = ProgressDialog.show(this@HelpActivity, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)

            Log.e("check_field_0", "yhuji ${appSession!!.user!!.data!!.firstname!!} ${appSession!!.user!!.data!!.lastname!!}")
            Log.e("check_field_1", "kmjnh ${appSession!!.user!!.data!!.userId!!}")
            Log.e("check_field_2", "wsedr $mobile")
            Log.e("check_field_3", "lkiop $message")

            val map: MutableMap<String, String> = HashMap()
            // The user id comes from the stored login session; if any part of that chain is null,
            // the !! throws before the request is sent. The name is the one typed in the form.
            map["user_id"] = appSession!!.user!!.data!!.userId!!
            map["user_name"] = fullName
            map["contact"] = mobile
            map["message"] = message



            // enqueue performs the call off the main thread; Retrofit on Android delivers
            // onResponse and onFailure on the main thread, so they can touch views and dialogs
            // directly.
            APIClient.getClient().callHelpApi(map).enqueue(object : Callback<LoginDTO> {
                override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {

                    Log.e("result_check_0", "${response.body()?.success}")

                    // The loader is dismissed before the result is examined, so it closes on every
                    // response path.
                    if (progressDialog != null && progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    // For a non-2xx status nothing is shown beyond closing the loader.
                    if (response.isSuccessful) {
                        try {
                            // Only success == 1 counts as accepted. A null success or any other
                            // value shows the server's message text instead.
                            if (response.body()!!.success != null && response.body()!!.success!! == 1) {
                                Log.e("res_check_0", "vbghy ${response.body()!!.success}")
                                utilities!!.dialogOK(this@HelpActivity,
                                    "",
                                    resources.getString(R.string.help_txt),
                                    resources.getString(R.string.ok),
                                    true)

                            } else {
                                Log.e("res_check_1", "vbghy ${response.body()!!.message}")
                                utilities!!.dialogOK(this@HelpActivity,
                                    "",
                                    response.body()!!.message.toString(),
                                    resources.getString(R.string.ok),
                                    false)

                            }
                        } catch (e: Exception) {
                            // A null body makes the !! throw; catching it here keeps that
                            // exception from escaping the callback.
                            e.printStackTrace()
                        }

                    }
                }

                // Runs for transport errors such as a lost connection or a timeout, and when the
                // response cannot be converted into LoginDTO.
                override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                    Log.e("failure_0", "$t")
                    if (progressDialog != null && progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    utilities!!.dialogOK(this@HelpActivity,
                        "",
                        resources.getString(R.string.server_error),
                        resources.getString(R.string.ok),
                        false)
                }
            })
        }
    }

    /**
     * Builds a plain-text send intent with one fixed recipient and lets the user pick the app. If
     * no app can take it, the exception message is shown as a toast.
     */
    private fun sendEmail() {
        val i = Intent(Intent.ACTION_SEND)
        i.data = Uri.parse("mailto:")
        i.type = "text/plain"
        i.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@help.example"))
        try {
            startActivity(Intent.createChooser(i, "Choose Email Client..."))
        } catch (e: Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A getter, so every read runs all checks again. It stops at the first failure, shows a titled
     * OK dialog, moves focus to the field at fault and returns false.
     */
    val isValid: Boolean
        get() = if (fullName.trim { it <= ' ' }.isEmpty()) {
            utilities!!
                .dialogOK(this@HelpActivity,
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_full_name),
                    getString(R.string.ok),
                    false)

            binding!!.edtFullname.requestFocus()
            false
        } else if (mobile.trim { it <= ' ' }.isEmpty()) {
            utilities!!
                .dialogOK(this@HelpActivity,
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_mobile_number),
                    getString(R.string.ok),
                    false)

            binding!!.edtNumber.requestFocus()
            false
        } else if (mobile.trim { it <= ' ' }
                .length < 10 || mobile.trim { it <= ' ' }.length > 14) {
            utilities!!
                .dialogOK(this@HelpActivity,
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_min_mobile_number),
                    getString(R.string.ok),
                    false)

            binding!!.edtNumber.requestFocus()
            false
        } else if (!utilities!!.checkMobile(mobile)) {

            utilities!!
                .dialogOK(this@HelpActivity,
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_valid_mobile_number),
                    getString(R.string.ok),
                    false)

            binding!!.edtNumber.requestFocus()
            false
        } else if (message.trim { it <= ' ' }.isEmpty()) {
            utilities!!
                .dialogOK(this@HelpActivity,
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_message),
                    getString(R.string.ok),
                    false)

            binding!!.edtMessage.requestFocus()
            false
        } else {
            true
        }
}
