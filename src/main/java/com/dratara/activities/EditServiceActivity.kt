/*
 * Lets the user edit the shared profile service list and send it to the freelancer service update
 * endpoint. The adapter and the request body both read the same Utilities.profile_service_list
 * object. The update button stamps the local time into update_time and then calls
 * updateServiceApi, which posts every list entry. A success flag of 1 opens
 * FreelancerSignupActivity and closes this screen; any other server reply shows a dialog.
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
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.dratara.R
import com.dratara.adapter.EditServiceAdapter
import com.dratara.api.APIClient
import com.dratara.api.APIInterface
import com.dratara.databinding.ActivityEditServiceBinding
import com.dratara.dto.LoginDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities

import java.util.Calendar

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditServiceActivity : AppCompatActivity() {

    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    var bindingEditService: ActivityEditServiceBinding? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var serviceAdapter: EditServiceAdapter? = null
    /**
     * Set on each update click just before the request is built, so every service entry in one
     * request carries the same timestamp.
     */
    var update_time: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingEditService = DataBindingUtil.setContentView(this, R.layout.activity_edit_service)
        // utilities and appSession must be set before initView, because the click handlers
        // dereference them with !!.
        utilities = Utilities.getInstance(this@EditServiceActivity)
        appSession = AppSession(this)
        initView()
    }

    private fun initView() {
        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager?.orientation = LinearLayoutManager.VERTICAL
        bindingEditService?.recyclerviewUpdateService?.layoutManager = linearLayoutManager
        // With an empty list no adapter is attached and the list stays blank, but the update
        // button still works and sends an empty ActualService array.
        if (Utilities.profile_service_list.size > 0) {
            serviceAdapter = EditServiceAdapter(
                this@EditServiceActivity,
                Utilities.profile_service_list)
            bindingEditService?.recyclerviewUpdateService?.adapter = serviceAdapter
        }

        bindingEditService!!.btnUpdate.setOnClickListener {
            val c: Calendar = Calendar.getInstance()
            val year: Int = c.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based
            val month: Int = c.get(Calendar.MONTH) + 1
            val day: Int = c.get(Calendar.DAY_OF_MONTH)
            val hour: Int = c.get(Calendar.HOUR_OF_DAY)
            val minute: Int = c.get(Calendar.MINUTE)
            // Parts are not zero-padded, so 9:05 on day 7 of month 3 gives "...-3-7 9:5". The year
            // is four digits.
            update_time = "$year-$month-$day $hour:$minute"
            Log.e("update_time_0", "vfgty $update_time")
            updateServiceApi()
        }

        bindingEditService!!.backLayout.setOnClickListener {
            finish()
        }
    }

    private fun updateServiceApi(){
        // The network check returns before the progress dialog is created, so that path has no
        // dialog to dismiss.
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(this@EditServiceActivity, "", resources.getString(R.string.network_error), getString(R.string.ok), false)
            return
        }

        // The dialog cannot be cancelled, so it stays up until onResponse or onFailure dismisses
        // it.
        val progressDialog: ProgressDialog = ProgressDialog.show(this@EditServiceActivity, null, null)
        progressDialog.setContentView(R.layout.progress_loader)
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.setCancelable(false)
        val jsonObject = JSONObject()
        val serviceArray = JSONArray()
        // Nothing is ever added to this array, so AnotherService is always sent as an empty array.
        val anotherServiceArray = JSONArray()
        // Builds one object per list entry, in list order, from the entry's id, price and
        // priceType values.
        for (i in Utilities.profile_service_list.indices) {
            val servicesObject = JSONObject()
            servicesObject.accumulate("service_id", Utilities.profile_service_list[i].id)
            servicesObject.accumulate("price", Utilities.profile_service_list[i].price)
            servicesObject.accumulate("pricetype", Utilities.profile_service_list[i].priceType)
            servicesObject.accumulate("update_at", update_time)
            serviceArray.put(servicesObject)
        }
        Log.e("update_json_1", "bnhju $serviceArray")
        Log.e("update_json_2", "sderf ${appSession!!.user!!.data!!.userId}")
        // The session must hold a user with data here, or the !! chain throws before the call is
        // enqueued.
        jsonObject.accumulate("user_id", appSession!!.user!!.data!!.userId)
        jsonObject.accumulate("ActualService", serviceArray)
        jsonObject.accumulate("AnotherService", anotherServiceArray)
        Log.e("update_json_3", "sderf $jsonObject")
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())
        val apiService: APIInterface = APIClient.getClient()
        val call: Call<LoginDTO> = apiService.callUpdateFreelancerServiceApi(body)
        call.enqueue(object : Callback<LoginDTO> {
            override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                Log.e("edit_check_0", "vfgbh$response")
                Log.w("json_reposne_0", Gson().toJson(response.body()))
                // The dialog is dismissed before the body is examined, so it closes whatever the
                // outcome.
                if (progressDialog.isShowing) progressDialog.dismiss()
                try {
                    // Only a successful HTTP status is examined; any other status shows the
                    // generic server error.
                    if (response.isSuccessful) {
                        // A null body throws at !!, and the catch below handles it by printing the
                        // stack trace.
                        val dto: LoginDTO = response.body()!!
                        // Only a success value of exactly 1 counts as saved; null or any other
                        // value shows the server's message instead.
                        if (dto.success != null && dto.success == 1) {
                            Log.e("edit_check_1", "vbghy ${dto.success}")
                            val i = Intent(this@EditServiceActivity, FreelancerSignupActivity::class.java)
                            startActivity(i)
                            finish()
                        } else {
                            Log.e("edit_check_2", "rfgty ${dto.message.toString()}")
                            utilities!!.dialogOK(this@EditServiceActivity, "", dto.message.toString(), resources.getString(R.string.ok), false)
                        }
                    } else {
                        utilities!!.dialogOK(this@EditServiceActivity, "", resources.getString(R.string.server_error), resources.getString(R.string.ok), false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Called when no HTTP response arrives, for example on a connection error or an
            // unreadable body, and shows the generic server error.
            override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                Log.e("edit_check_3", t.toString())
                if (progressDialog.isShowing) progressDialog.dismiss()
                utilities!!.dialogOK(this@EditServiceActivity, "", resources.getString(R.string.server_error), resources.getString(R.string.ok), false)
            }
        })
    }
}
