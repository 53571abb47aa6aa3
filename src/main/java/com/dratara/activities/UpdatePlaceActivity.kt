/*
 * Shows a screen where a provider edits their current workplace, previous workplace and
 * experience, then sends those values to the server. onCreate reads the starting values from the
 * launching Intent into three properties, and initView copies them into the edit fields. On
 * submit, the edited text is read back into the same properties before updateWorkApi builds its
 * request. A successful reply moves on to FreelancerSignupActivity. Any other outcome leaves the
 * user here with a dialog.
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
import com.dratara.databinding.ActivityUpdatePlaceBinding
import com.dratara.dto.LoginDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdatePlaceActivity : AppCompatActivity() {
    var bindingUpdatePlace: ActivityUpdatePlaceBinding? = null
    /**
     * These three properties are shared state: they start as the Intent extras, are overwritten on
     * submit, and are read by updateWorkApi.
     */
    var curr_work = ""
    var pre_work = ""
    var experience = ""
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingUpdatePlace = DataBindingUtil.setContentView(
            this@UpdatePlaceActivity, R.layout.activity_update_place
        )
        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)
        if (intent != null) {
            // The Intent must carry all three extras as non-null strings, because `!!` throws a
            // NullPointerException when an extra is absent.
            curr_work = intent.getStringExtra("curr_work")!!
            pre_work = intent.getStringExtra("pre_work")!!
            experience = intent.getStringExtra("experience")!!
            Log.e("upasdate_work_1", "bghyu $curr_work")
            Log.e("upasdate_work_2", "wsder $pre_work")
            Log.e("upasdate_work_3", "bnhjk $experience")
        }
        initView()
    }

    private fun initView() {
        bindingUpdatePlace!!.edtCurrWork.setText(curr_work)
        bindingUpdatePlace!!.edtPreWork.setText(pre_work)
        bindingUpdatePlace!!.edtExp.setText(experience)
        // The fields are read back here so that the request carries the edited text rather than
        // the values passed in the Intent.
        bindingUpdatePlace!!.btnSubmit.setOnClickListener {
            curr_work = bindingUpdatePlace!!.edtCurrWork.text.toString()
            pre_work = bindingUpdatePlace!!.edtPreWork.text.toString()
            experience = bindingUpdatePlace!!.edtExp.text.toString()
            updateWorkApi()
        }
    }

    private fun updateWorkApi() {
        // When no network is available, no request is made and only the network_error message is
        // shown.
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                this@UpdatePlaceActivity,
                "", resources.getString(R.string.network_error),
                getString(R.string.ok),
                false
            )
        } else {
            var progressDialog: ProgressDialog? = null
            progressDialog = ProgressDialog.show(this@UpdatePlaceActivity, null, null)
            // The stock dialog content is replaced with the progress_loader layout on a
            // transparent window. Because it cannot be cancelled, it stays up until one of the
            // callbacks dismisses it.
            progressDialog!!.setContentView(R.layout.progress_loader)
            progressDialog.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            val userId = appSession!!.user!!.data!!.userId!!
            Log.e("check_user_id_2", "bghyu $userId")
            val param = HashMap<String, String>()
            Log.e("update_work_1", "bghyu $curr_work")
            Log.e("update_work_2", "wsder $pre_work")
            Log.e("update_work_3", "bnhjk $experience")
            // provider_id is the same session user id that is logged just above. If the user
            // enters "Salon A", "Salon B" and "5", the map holds provider_id plus
            // current_workplace=Salon A, previous_workplace=Salon B and experience=5.
            param["provider_id"] = appSession!!.user!!.data!!.userId!!
            param["current_workplace"] = curr_work
            param["previous_workplace"] = pre_work
            param["experience"] = experience
            APIClient.getClient().callUpdateWorkPlaceApi(param).enqueue(object :
                Callback<LoginDTO> {
                override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                    Log.e("req_list_e", "bnhu " + response.body().toString() + "")
                    // The loader is dismissed first, so it goes away whatever the response
                    // contains. A non-2xx response shows the generic server error.
                    if (progressDialog != null && progressDialog.isShowing) progressDialog.dismiss()
                    if (response.isSuccessful) {
                        val body = response.body()
                        Log.e("success_1", "bnhu " + body!!.success)
                        try {
                            // The server accepts the update only when success equals 1. A null or
                            // any other value shows the server's message instead.
                            if (body.success != null && body.success == 1) {
                                Log.e("success_2", "vbfde " + body.success)
                                val i = Intent(this@UpdatePlaceActivity, FreelancerSignupActivity::class.java)
                                startActivity(i)
                                // Finishing removes this screen from the back stack, so Back from
                                // FreelancerSignupActivity does not come back here.
                                this@UpdatePlaceActivity.finish()
                            } else {
                                utilities!!.dialogOK(
                                    this@UpdatePlaceActivity,
                                    "", body.message.toString(),
                                    getString(R.string.ok),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        utilities!!.dialogOK(this@UpdatePlaceActivity, "", resources.getString(R.string.server_error), getString(R.string.ok), false)
                    }
                }

                override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                    Log.e("req_list_e", "bnhu " + t.toString() + "")
                    if (progressDialog != null && progressDialog.isShowing) progressDialog.dismiss()
                    // Transport failures show the generic server_error string rather than the
                    // Throwable's text, which goes only to the log.
                    utilities!!.dialogOK(
                        this@UpdatePlaceActivity,
                        "", resources.getString(R.string.server_error),
                        resources.getString(R.string.ok),
                        false
                    )
                }
            })
        }
    }
}
