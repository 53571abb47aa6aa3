/*
 * Shows a vertical list of staff members fetched from the server. onCreate binds the layout,
 * creates Utilities and AppSession, then calls initView to set up the RecyclerView and back button
 * before callMemberListApi starts the request. Retrofit's enqueue runs the request asynchronously.
 * A non-cancelable progress dialog stays up until onResponse or onFailure dismisses it. Each
 * successful call with a non-empty list stores that list in memberHistory and attaches a new
 * StaffmemberAdapter built from it.
 */
package com.dratara.activities

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratara.R
import com.dratara.adapter.StaffmemberAdapter
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityStaffMemberBinding
import com.dratara.dto.StaffDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StaffMemberActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate and null before then, so the safe calls below do nothing if they run
     * earlier.
     */
    var bindingStaffMember: ActivityStaffMemberBinding? = null
    private var appSession: AppSession? = null
    private var utilities: Utilities? = null
    /**
     * Holds the data list from the last response whose success flag was 1, and the same list
     * object is handed to the adapter.
     */
    private var memberHistory: ArrayList<StaffDTO.Data>? = null
    private var staffAdapter: StaffmemberAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindingStaffMember = DataBindingUtil.setContentView(this, R.layout.activity_staff_member)
        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)
        initView()
        // Runs after initView so the layout manager and back button exist before any response
        // attaches an adapter.
        callMemberListApi()
    }

    fun initView() {
        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager?.orientation = RecyclerView.VERTICAL
        bindingStaffMember?.recyclerviewMember?.layoutManager = linearLayoutManager
        // The back area closes this screen without returning a result.
        bindingStaffMember!!.backLayout.setOnClickListener {
            finish()
        }

    }

    fun callMemberListApi() {
        // When offline, only an OK dialog with the network error is shown, no request is sent and
        // the list stays empty.
        if (!utilities!!.isNetworkAvailable()) {
            utilities!!.dialogOK(this, "", resources.getString(R.string.network_error), getString(R.string.ok), false)
        } else {
            // The dialog has no title or message, and uses the custom loader layout on a
            // transparent window background.
            val pDialog = ProgressDialog.show(this@StaffMemberActivity, null, null)
            pDialog.setContentView(R.layout.progress_loader)
            pDialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            // Not cancelable, so the loader stays until one of the callbacks below dismisses it.
            pDialog.setCancelable(false)
            Log.e("check_user_id_11", "bnhju " + appSession!!.user!!.data!!.userId!!)
            val params: MutableMap<String, String> = HashMap()
            // The request's "company_id" entry carries the session user's userId, and the !! chain
            // throws if the session holds no user data.
            params["company_id"] = appSession!!.user!!.data!!.userId!!
            APIClient.getClient().callStaffMemberListApi(params)

                .enqueue(object : Callback<StaffDTO?> {
                    override fun onResponse(
                        call: Call<StaffDTO?>,
                        response: Response<StaffDTO?>
                    ) {
                        Log.e("member_check_0", response.body()?.success.toString())
                        if (pDialog != null && pDialog.isShowing) {
                            pDialog.dismiss()
                        }
                        // On a non-2xx HTTP status nothing is shown beyond dismissing the loader,
                        // and the list stays unset.
                        if (response.isSuccessful()) {
                            try {
                                val status = response.body()!!.success
                                // A success value of 1 means the data list is valid, and any other
                                // value shows the server's message in an OK dialog.
                                if (status == 1) {
                                    memberHistory = response.body()!!.data!!
                                    Log.e("member_list_0", "vbghy " + response.body()!!.data)
                                    // An empty list attaches no adapter, so the RecyclerView stays
                                    // blank with no message to the user.
                                    if (memberHistory!!.size > 0) {
                                        staffAdapter =
                                            StaffmemberAdapter(this@StaffMemberActivity, memberHistory!!)
                                        Log.e("member_list_1", "vbghy " + memberHistory.toString())
                                        bindingStaffMember?.recyclerviewMember?.adapter =
                                            staffAdapter
                                    }
                                } else {
                                    utilities!!.dialogOK(
                                        this@StaffMemberActivity,
                                        "",
                                        response.body()!!.message.toString(),
                                        getString(R.string.ok),
                                        false
                                    )
                                }
                            } catch (e: Exception) {
                                // Exceptions thrown while reading the body, such as a null data
                                // list hitting !!, are only printed, and no dialog appears.
                                e.printStackTrace()
                            }
                        }
                    }

                    // Called on a network error or when the response cannot be converted, and
                    // shows the generic server error after closing the loader.
                    override fun onFailure(call: Call<StaffDTO?>, t: Throwable) {
                        Log.e("member_check_1", t.toString())
                        if (pDialog != null && pDialog.isShowing()) {
                            pDialog.dismiss()
                        }
                        utilities!!.dialogOK(
                            this@StaffMemberActivity,
                            "",
                            getString(R.string.server_error),
                            resources.getString(R.string.ok),
                            false
                        )
                    }
                })
        }
    }
}
