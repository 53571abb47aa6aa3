/*
 * Lets a signed-in user change their password. The submit button copies the three text fields into
 * properties, and isValid checks them in a fixed order, stopping at the first failure with a
 * dialog and focus on that field. Only after all checks pass does changePassword send the request.
 * It checks connectivity, shows a non-cancelable loader, posts the session user id with the three
 * passwords, and dismisses the loader first in both callbacks. A success value of 1 shows a
 * confirmation whose OK closes the screen; any other value shows the server's message.
 */
package com.dratara.activities

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.dratara.R
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityChangePasswordBinding
import com.dratara.dto.LoginDTO
import com.dratara.util.AppSession
import com.dratara.util.OnDialogConfirmListener
import com.dratara.util.Utilities
import retrofit2.Call
import retrofit2.Callback

class ChangePasswordActivity : AppCompatActivity() {
    private var appSession: AppSession? = null
    var bindingPassword: ActivityChangePasswordBinding? = null
    /**
     * Filled from the edit texts on each submit click, just before isValid runs; isValid
     * dereferences them with !!, so it must only run after a click has set them.
     */
    var old_password: String? = null
    var new_password: String? = null
    var conf_password: String? = null
    private var utilities: Utilities? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and sets it as content in one step; the returned binding is the only
        // route to the views used throughout the class.
        bindingPassword = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        utilities=Utilities.getInstance(this)
        appSession = AppSession(this@ChangePasswordActivity)

        bindingPassword!!.btnSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                old_password = bindingPassword!!.edtCurrPass.getText().toString()
                new_password = bindingPassword!!.edtNewPass.getText().toString()
                conf_password = bindingPassword!!.edtConPassword.getText().toString()

                if (isValid()) {

                    changePassword()

                }
            }
        })

        bindingPassword!!.backLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                finish()
            }
        })
    }

    fun changePassword() {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(this@ChangePasswordActivity, "",
                resources.getString(R.string.network_error),
                getString(R.string.ok), false)
        } else {

            // The custom layout replaces the empty default content, and the transparent window
            // background leaves only the loader visible.
            val dialog = ProgressDialog.show(this@ChangePasswordActivity, null, null)
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Non-cancelable, so the loader stays up until one of the two callbacks dismisses it.
            dialog.setCancelable(false)

            val param = HashMap<String, String>()
            // The id comes from the stored session, and the !! chain throws if no user data is
            // stored.
            param["id"] = appSession!!.user!!.data!!.userId!!
            // Values are read again from the edit texts at send time, untrimmed, matching what
            // isValid checked.
            param["old_password"] = bindingPassword?.edtCurrPass!!.text.toString()
            param["new_password"] =  bindingPassword?.edtNewPass!!.text.toString()
            param["confirm_password"] =  bindingPassword?.edtConPassword!!.text.toString()



            val loginDTOCall = APIClient.getClient().callChangePasswordApi(param)
            loginDTOCall.enqueue(object : Callback<LoginDTO> {
                override fun onResponse(call: Call<LoginDTO>, response: retrofit2.Response<LoginDTO>) {


                    Log.e("pass_check_0", response.body()?.success.toString())
                    // Dismissed before any result dialog is shown, so the loader never sits over
                    // it.
                    if (dialog != null && dialog.isShowing)
                        dialog.dismiss()
                    // For a non-2xx status only the loader is dismissed and nothing else is shown.
                    if (response.isSuccessful) {

                        // A null body makes body()!! throw here; the catch then shows the generic
                        // server_error text.
                        try {


                            // For example, a body with success 1 shows the password_changed
                            // dialog, and its OK finishes the activity.
                            if (response.body()!!.success == 1) {
                                Log.e("pass_check_0", "vbghy "+ response.body()!!.success)
                                utilities!!.dialogOKre(this@ChangePasswordActivity, "",
                                    resources.getString(R.string.password_changed),
                                    getString(R.string.ok), object : OnDialogConfirmListener {
                                        override fun onYes() {
                                            finish()
                                        }

                                        // Leaves the user on this screen.
                                        override fun onNo() {

                                        }
                                    })
                            } else {
                                utilities!!.dialogOK(this@ChangePasswordActivity, "",
                                    response.body()!!.message.toString(),
                                    getString(R.string.ok), false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            utilities!!.dialogOK(this@ChangePasswordActivity, "",
                                resources.getString(R.string.server_error),
                                resources.getString(R.string.ok), false)
                        }


                    }
                }

                // Reached when no usable response arrives, for example a network error, and
                // reports it with the generic server_error text.
                override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                    Log.e("pass_failure_0", t.toString())
                    if (dialog != null && dialog.isShowing)
                        dialog.dismiss()
                    utilities!!.dialogOK(this@ChangePasswordActivity, "",
                        resources.getString(R.string.server_error),
                        resources.getString(R.string.ok), false)
                }
            })
        }
    }

    fun isValid(): Boolean {

        // The trim predicate strips spaces and control characters, but only for the emptiness
        // test; the later length checks use the raw text, so "  abcd  " is non-empty and has
        // length 8.
        if (TextUtils.isEmpty(old_password!!.trim { it <= ' ' })) {
            utilities!!.dialogOK(
                this, getString(R.string.validation_title),
                getString(R.string.please_enter_current_password), getString(R.string.ok), false
            )
            bindingPassword?.edtCurrPass!!.requestFocus()
            return false
        } else if (TextUtils.isEmpty(new_password!!.trim { it <= ' ' })) {
            utilities!!.dialogOK(
                this, getString(R.string.validation_title),
                getString(R.string.please_enter_new_password), getString(R.string.ok), false
            )
            bindingPassword?.edtNewPass!!.requestFocus()
            return false
        } else if (new_password!!.length < 6 || new_password!!.length > 20) {
            utilities!!.dialogOK(
                this, getString(R.string.validation_title),
                getString(R.string.please_enter_valid_password), getString(R.string.ok), false
            )
            bindingPassword?.edtNewPass!!.requestFocus()
            return false
        } else if (TextUtils.isEmpty(conf_password!!.trim { it <= ' ' })) {
            utilities!!.dialogOK(
                this, getString(R.string.validation_title),
                getString(R.string.please_enter_confirm_password), getString(R.string.ok), false
            )
            bindingPassword?.edtConPassword!!.requestFocus()
            return false
        } else if (conf_password!!.length < 6 || conf_password!!.length > 20) {
            utilities!!.dialogOK(
                this, getString(R.string.validation_title),
                getString(R.string.please_enter_valid_confirm_password), getString(R.string.ok), false
            )
            bindingPassword?.edtConPassword!!.requestFocus()
            return false
        } else if (new_password != conf_password) {
            utilities!!.dialogOK(
                this, getString(R.string.validation_title),
                getString(R.string.your_confirm_pass_doesnot), getString(R.string.ok), false
            )
            bindingPassword?.edtConPassword!!.requestFocus()
            return false
        }

        // Reached only after all six checks pass, which lets the click handler call
        // changePassword.
        return true
    }


}
