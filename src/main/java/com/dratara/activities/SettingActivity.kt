/*
 * Shows and saves the user's SMS and email notification settings as two switches, loaded from and
 * sent back to a remote API. On create, the click listeners are wired first, then `getSettingApi`
 * fetches the saved record and `setting_data` copies its "1"/"0" flags onto the switches. Pressing
 * save turns the switch states back into "1"/"0" strings, and `setSettingApi` posts them with the
 * record id from the earlier fetch. On success the screen closes. Network, server and API errors
 * are shown in an OK dialog.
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
import com.dratara.databinding.ActivitySettingBinding
import com.dratara.dto.LoginDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingActivity : AppCompatActivity() {
    private var settingBinding: ActivitySettingBinding? = null
    private var appSession: AppSession? = null
    private var utilities: Utilities? = null
    /**
     * Both flags travel as strings: "1" means enabled, and any other value is treated as disabled.
     */
    var isEmail: String? = null
    var isSms: String? = null
    /**
     * This is the settings record id, filled only by a successful `getSettingApi`. While it is
     * null, `setSettingApi` shows the server error instead of saving.
     */
    var id: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingBinding = DataBindingUtil.setContentView(this@SettingActivity, R.layout.activity_setting)
        utilities = Utilities.getInstance(this)
        appSession = AppSession(this@SettingActivity)
        // Listeners are attached before the fetch starts. The switches then show their layout
        // defaults until the asynchronous response arrives and `setting_data` overwrites them.
        initView()
        getSettingApi()
    }

    fun initView() {
        settingBinding!!.btnChangePass.setOnClickListener {
            val intent = Intent(this@SettingActivity, ChangePasswordActivity::class.java)
            startActivity(intent)
        }
        settingBinding!!.backLayout.setOnClickListener { finish() }
        settingBinding!!.btnSave.setOnClickListener {
            // The flags are read from the switches at save time, not kept in sync while toggling.
            // For example, SMS on and email off sends isSms "1" and isEmail "0".
            if (settingBinding!!.smsSwitch.isChecked) {
                isSms = "1"
            } else {
                isSms = "0"
            }
            if (settingBinding!!.emailSwitch.isChecked) {
                isEmail = "1"
            } else {
                isEmail = "0"
            }
            setSettingApi()
        }
    }

    /**
     * This stops with a dialog when offline. Otherwise it sends the session's user id and type,
     * and on success=1 it stores the id and flags and refreshes the switches.
     */
    fun getSettingApi() {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(this@SettingActivity, "", resources.getString(R.string.network_error), getString(R.string.ok), false)
            return
        }
        // The loader is not cancelable, so the user cannot interact until one of the callbacks
        // dismisses it.
        val pd = ProgressDialog.show(this@SettingActivity, null, null)
        pd.setContentView(R.layout.progress_loader)
        pd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        pd.setCancelable(false)
        val map = HashMap<String, String>()
        map["user_id"] = appSession!!.user!!.data!!.userId!!
        map["user_type"] = appSession!!.user!!.data!!.userType!!
        Log.e("user_check_0", "id " + appSession!!.user!!.data!!.userId + " type " + appSession!!.user!!.data!!.userType)
        val gettingApi = APIClient.client.callGetsettingApi(map)
        gettingApi.enqueue(object : Callback<LoginDTO?> {
            override fun onResponse(call: Call<LoginDTO?>, response: Response<LoginDTO?>) {
                Log.e("set_check_0", response.body()?.success.toString())
                // The dialog is dismissed before the HTTP status is checked, so the loader closes
                // even when the response is unsuccessful and nothing else happens.
                if (pd != null && pd.isShowing) pd.dismiss()
                if (response.isSuccessful) {
                    try {
                        // Only a success value of exactly 1 counts as success. Any other value,
                        // including null, shows the server's message instead.
                        if (response.body()!!.success != null && response.body()!!.success == 1) {
                            Log.e("set_check_0", "vbghy " + response.body()!!.success)
                            // The `!!` calls here throw if data or a field is missing. The
                            // surrounding catch only prints the trace, leaving the previous values
                            // in place.
                            id = response.body()!!.data!!.id!!
                            isSms = response.body()!!.data!!.is_sms!!
                            isEmail = response.body()!!.data!!.is_email!!
                            Log.e("is_sms_1","one "+response.body()!!.data!!.is_sms+" two "+response.body()!!.data!!.is_email)
                            setting_data()
                        } else {
                            utilities!!.dialogOK(this@SettingActivity, "", response.body()!!.message.toString(), getString(R.string.ok), false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<LoginDTO?>, t: Throwable) {
                Log.e("failure_0", t.toString())
                if (pd != null && pd.isShowing) pd.dismiss()
                utilities!!.dialogOK(this@SettingActivity, "", resources.getString(R.string.server_error), resources.getString(R.string.ok), false)
            }
        })
    }

    /**
     * This posts the record id, the user type and both flags under the keys "id", "user_type",
     * "isSms" and "isEmail". It has the same offline check and loader handling as the fetch, and
     * sends nothing while no record id has been fetched.
     */
    fun setSettingApi() {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(this@SettingActivity, "", resources.getString(R.string.network_error), getString(R.string.ok), false)
            return
        }
        if (id == null) {
            utilities!!.dialogOK(this@SettingActivity, "", resources.getString(R.string.server_error), getString(R.string.ok), false)
            return
        }
        val pd = ProgressDialog.show(this@SettingActivity, null, null)
        pd.setContentView(R.layout.progress_loader)
        pd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        pd.setCancelable(false)
        val map = HashMap<String, String>()
        map["id"] = id!!
        map["user_type"] = appSession!!.user!!.data!!.userType!!
        map["isSms"] = isSms!!
        map["isEmail"] = isEmail!!
        Log.e("asdf_0", "xsdc " + isSms + " bnhj " + isEmail)
        val gettingApi = APIClient.client.callSetSettingApi(map)
        gettingApi.enqueue(object : Callback<LoginDTO?> {
            override fun onResponse(call: Call<LoginDTO?>, response: Response<LoginDTO?>) {
                Log.e("save_check_0", response.body()?.success.toString())
                if (pd != null && pd.isShowing) pd.dismiss()
                if (response.isSuccessful) {
                    try {
                        if (response.body()!!.success != null && response.body()!!.success == 1) {
                            Log.e("save_check_0", "vbghy " + response.body()!!.success)
                            // Closing the activity is the only feedback for a successful save.
                            finish()
                        } else {
                            utilities!!.dialogOK(this@SettingActivity, "", response.body()!!.message.toString(), getString(R.string.ok), false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<LoginDTO?>, t: Throwable) {
                Log.e("failure_1", t.toString())
                if (pd != null && pd.isShowing) pd.dismiss()
                utilities!!.dialogOK(this@SettingActivity, "", resources.getString(R.string.server_error), resources.getString(R.string.ok), false)
            }
        })
    }

    /**
     * Kotlin's `String?.equals` returns false for a null receiver, so a null flag also leaves its
     * switch unchecked.
     */
    fun setting_data() {

        Log.e("is_sms_1", "id "+isSms+" type "+isEmail)
        if (isSms.equals("1")) {
            settingBinding!!.smsSwitch.isChecked = true
        } else {
            settingBinding!!.smsSwitch.isChecked = false
        }
        if (isEmail.equals("1")) {
            settingBinding!!.emailSwitch.isChecked = true
        } else {
            settingBinding!!.emailSwitch.isChecked = false
        }
    }
}
