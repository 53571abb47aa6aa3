/*
 * Runs the forgot-password screen: the user types an email, isValid checks it locally, and
 * callForgotApi posts it with tag "Email" through the shared Retrofit client. A success whose
 * message equals one fixed sentence means a reset link was sent, and a confirm dialog then closes
 * the activity. Any other success is treated as the address belonging to several accounts, and
 * their list is stored in dataLogin. userPopup shows one row per account type found, and a tap
 * stores that account's id before multiUserCallApi resends the email with tag "MultiEmail" and
 * that user_id. Both calls show a non-cancelable loader while in flight and report network, server
 * and API errors through Utilities dialogs.
 */
package com.dratara.activities

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.dratara.R
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityForgotBinding
import com.dratara.dto.LoginDTO
import com.dratara.util.AppSession
import com.dratara.util.OnDialogConfirmListener
import com.dratara.util.Utilities

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotActivity : AppCompatActivity() {
    var binding: ActivityForgotBinding? = null
    var utilities: Utilities? = null
    private lateinit var appSession: AppSession
    /**
     * Captured once per submit tap and read by both requests, so the account-specific request
     * reuses the address from the first request.
     */
    var email: String = ""
    var context: Context? = null
    /**
     * Filled only by a successful first response that is not the single-account message, and read
     * by userPopup and its row click handlers.
     */
    var dataLogin: List<LoginDTO.Multi>? = null
    /**
     * Set by a userPopup row tap and sent as "user_id" by multiUserCallApi; the type and email
     * fields beside it are set at the same time.
     */
    var multi_user_id=""
    var multi_user_type=""
    var multi_user_email=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the click listener below dereferences it with !!.
        binding = DataBindingUtil.setContentView(this@ForgotActivity, R.layout.activity_forgot)
        utilities = Utilities.getInstance(this@ForgotActivity)
        appSession= AppSession(this@ForgotActivity)

        binding!!.btnSubmit.setOnClickListener {
            // A null text throws here, because of !!, before validation runs.
            email = binding!!.edtEmail.text!!.toString()
            if (isValid()) {
                callForgotApi()
            }
        }
    }
    fun callForgotApi() {
        // Offline, only a notice is shown and no request or loader is created.
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(this, "", resources.getString(R.string.network_error), getString(R.string.ok), false)
        } else {
            // The loader uses a custom transparent layout and cannot be cancelled, so it stays
            // until onResponse or onFailure dismisses it.
            val dialog = ProgressDialog.show(this@ForgotActivity, null, null)
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val map: MutableMap<String, String> = HashMap()
            map["email"] = email
            // The "Email" tag marks the first lookup by address alone; multiUserCallApi reuses the
            // same endpoint with a different tag.
            map["tag"] = "Email"
            val call: Call<LoginDTO> = APIClient.getClient().callForgotApi(map)
            call.enqueue(object : Callback<LoginDTO> {
                override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                    // The loader is dismissed before any branching, so it also closes when the
                    // HTTP status is unsuccessful, a case that shows nothing else.
                    if (dialog != null && dialog.isShowing) dialog.dismiss()
                    if (response.isSuccessful) {
                        try {
                            // Reading body() with !! means an empty body throws inside the try, and
                            // the catch shows the generic server_error text.
                            if (response.body()!!.success == 1) {
                                Log.e("res_check_0", "vbghy " + response.body()!!.success)
                                Log.e("res_check_1", "vbghy " + response.body())
                                // The single-account case is recognised only by an exact,
                                // case-sensitive match of the server message; any other success
                                // text falls through to the account chooser.
                                if ("Please Check your Email inbox or spam" == response.body()!!.message) {
                                    utilities!!.dialogOKre(
                                        this@ForgotActivity,
                                        "",
                                        getString(R.string.forgot_link),
                                        getString(R.string.ok),
                                        object : OnDialogConfirmListener {
                                            // Confirming the reset-link dialog closes this screen.
                                            override fun onYes() {
                                                finish()
                                            }

                                            override fun onNo() {
                                            }
                                        })
                                } else {
                                    // The email belongs to several accounts: let the user pick one
                                    Log.e("msg_check_1", "qasxcv " + response.body()!!.message)
                                    // A null multiUser list throws here and the catch shows the
                                    // server error instead of the popup.
                                    dataLogin = response.body()!!.multiUser!!
                                    Log.e("msg_check_2", "qasxcv " + dataLogin)
                                    userPopup()
                                }
                            } else {
                                // With success other than 1, the server's message is shown as is;
                                // a null message appears as the text "null" through the string
                                // template.
                                Log.e("res_for_1", "tgyhu ${response.body()!!.message}")
                                utilities!!.dialogOK(
                                    this@ForgotActivity,
                                    "",
                                    "${response.body()!!.message}",
                                    resources.getString(R.string.ok),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            utilities!!.dialogOK(
                                this@ForgotActivity,
                                "",
                                resources.getString(R.string.server_error),
                                resources.getString(R.string.ok),
                                false
                            )
                        }
                    }
                }

                // Transport failures such as timeouts or no connection land here and get a generic
                // server-error dialog.
                override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                    Log.e("failure_0", t.toString())
                    if (dialog != null && dialog.isShowing) dialog.dismiss()
                    utilities!!.dialogOK(
                        this@ForgotActivity,
                        "",
                        resources.getString(R.string.server_error),
                        resources.getString(R.string.ok),
                        false
                    )
                }
            })
        }
    }

    /**
     * The dialog is shown before the rows are configured. All three rows start in whatever
     * visibility the layout gives them and are only ever switched to visible here.
     */
    fun userPopup() {

        // ********      Account type selection popup
        val login = Dialog(this@ForgotActivity)
        login.requestWindowFeature(Window.FEATURE_NO_TITLE)
        login.setContentView(R.layout.login_dialog)
        login.show()
        val freelancerLayout = login.findViewById<View>(R.id.freelancerLayout) as LinearLayout
        val customerLayout = login.findViewById<View>(R.id.customerLayout) as LinearLayout
        val companyLayout = login.findViewById<View>(R.id.companyLayout) as LinearLayout
        val massageTxt = login.findViewById<View>(R.id.massageTxt) as TextView

         // ********      Show the layouts of the account types present

        for (i in 0 until dataLogin!!.size) {
            // Type codes map to rows: "1" is freelancer, "2" customer and "3" company. Other codes
            // reveal nothing, and a null type throws.
            val typeuser = dataLogin!![i].userType!!
            Log.e("user_type_00", "cdfer " + typeuser)
            if (typeuser == "1") {
                freelancerLayout.visibility = View.VISIBLE

            }
            if (typeuser == "2") {
                customerLayout.visibility = View.VISIBLE
            }
            if (typeuser == "3") {
                companyLayout.visibility = View.VISIBLE
            }
        }
        // ********      Freelancer

        freelancerLayout.setOnClickListener(View.OnClickListener {
            // The whole list is scanned and every matching entry overwrites the fields, so with
            // two type "1" accounts the later one in the list is used.
            for (i in 0 until dataLogin!!.size) {
                val typeuser = dataLogin!![i].userType!!
                Log.e("user_type_00", "cdfer " + typeuser)
                if (typeuser == "1") {
                    Log.e("user_em_0", "cdfvg " + dataLogin!![i].email!!)
                    multi_user_id=dataLogin!![i].id!!
                    multi_user_type=dataLogin!![i].userType!!
                    multi_user_email=dataLogin!![i].email!!
                }
            }
            // The chooser closes before the request starts, so the loader from multiUserCallApi is
            // the only dialog on screen.
            login.dismiss()
            multiUserCallApi()
        })
        // ********      Customer

        customerLayout.setOnClickListener(View.OnClickListener {
            // This is the same scan as the freelancer handler, but it matches type "2".
            for (i in 0 until dataLogin!!.size) {
                val typeuser = dataLogin!![i].userType!!
                Log.e("user_type_01", "cdfer " + typeuser)
                if (typeuser == "2") {
                    Log.e("user_em_1", "cdfvg " + dataLogin!![i].email!!)
                    multi_user_id=dataLogin!![i].id!!
                    multi_user_type=dataLogin!![i].userType!!
                    multi_user_email=dataLogin!![i].email!!
                }
            }
            login.dismiss()
            multiUserCallApi()
        })
        // ********      Company

        companyLayout.setOnClickListener(View.OnClickListener {
            // This is the same scan again, matching type "3".
            for (i in 0 until dataLogin!!.size) {
                val typeuser = dataLogin!![i].userType!!
                Log.e("user_type_02", "cdfer " + typeuser)
                if (typeuser == "3") {
                    Log.e("user_em_2", "cdfvg " + dataLogin!![i].email!!)
                    multi_user_id=dataLogin!![i].id!!
                    multi_user_type=dataLogin!![i].userType!!
                    multi_user_email=dataLogin!![i].email!!
                }
            }
            login.dismiss()


            // If no entry matched, which cannot happen for a row that was made visible, the id
            // from an earlier pick or an empty string would be sent.
            multiUserCallApi()
        })


    }
    /**
     * Must run after a row tap has set multi_user_id. It repeats callForgotApi's offline check and
     * loader, but every success ends in the reset-link dialog.
     */
    fun multiUserCallApi() {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(this, "", resources.getString(R.string.network_error), getString(R.string.ok), false)
        } else {
            val dialog = ProgressDialog.show(this@ForgotActivity, null, null)
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val map: MutableMap<String, String> = HashMap()
            map["email"] = email
            // "MultiEmail" together with user_id tells the server which of the accounts sharing
            // this email to reset.
            map["tag"] = "MultiEmail"
            map["user_id"] = multi_user_id
            Log.e("check_uid_0", "bhnjm " + map)
            val call: Call<LoginDTO> = APIClient.getClient().callForgotApi(map)
            call.enqueue(object : Callback<LoginDTO> {
                override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                    if (dialog != null && dialog.isShowing) dialog.dismiss()
                    if (response.isSuccessful) {
                        try {
                            // Any success is treated as the link being sent, without checking the
                            // message text.
                            if (response.body()!!.success == 1) {
                                Log.e("res_check_0", "vbghy " + response.body()!!.success)
                                Log.e("res_check_1", "vbghy " + response.body()!!.message)
                                if (dialog != null && dialog.isShowing) dialog.dismiss()
                                utilities!!.dialogOKre(
                                    this@ForgotActivity,
                                    "",
                                    getString(R.string.forgot_link),
                                    getString(R.string.ok),
                                    object : OnDialogConfirmListener {
                                        override fun onYes() {
                                            finish()
                                        }

                                        override fun onNo() {
                                        }
                                    })
                            } else {
                                // Here the message is dereferenced with !!, so a null message
                                // throws into the catch instead of showing a dialog.
                                Log.e("res_check_2", "vbghy " + response.body()!!.message)
                                utilities!!.dialogOK(
                                    this@ForgotActivity,
                                    "",
                                    response.body()!!.message!!,
                                    resources.getString(R.string.ok),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Failure handling matches callForgotApi: dismiss the loader and show the
                // server-error dialog.
                override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                    Log.e("failure_0", t.toString())
                    if (dialog != null && dialog.isShowing) dialog.dismiss()
                    utilities!!.dialogOK(
                        this@ForgotActivity,
                        "",
                        resources.getString(R.string.server_error),
                        resources.getString(R.string.ok),
                        false
                    )
                }
            })
        }
    }

    /**
     * Returns false after showing a validation dialog and focusing the field; it is only true when
     * the trimmed text is non-empty and passes Utilities.checkEmail.
     */
    fun isValid(): Boolean {
        if (email.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                this@ForgotActivity,
                getString(R.string.validation_title),
                getString(R.string.please_enter_email),
                getString(R.string.ok),
                false
            )
            binding!!.edtEmail.requestFocus()
            return false
        } else if (!utilities!!.checkEmail(email)) {
            utilities!!.dialogOK(
                this@ForgotActivity,
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_email),
                getString(R.string.ok),
                false
            )
            binding!!.edtEmail.requestFocus()
            return false
        }
        // Reaching this point lets the submit handler start callForgotApi.
        return true
    }
}
