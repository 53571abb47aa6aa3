/*
 * Shows the logged-in company's requested services in a vertical RecyclerView. onCreateView
 * inflates the binding, and onViewCreated creates the helper objects and layout manager. It then
 * checks the network and either shows an error dialog or posts the company id to the service-list
 * API. The Retrofit callback dismisses a blocking loader. A success flag of 1 with a non-empty
 * list binds a CompanyRequestListAdapter, any other flag shows the server's message, and a
 * transport failure shows a generic server error. The request code dereferences the fields with
 * !!, so it must run only after both lifecycle methods have set them.
 */
package com.dratara.activities.ui.home

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.dratara.R
import com.dratara.adapter.CompanyRequestListAdapter
import com.dratara.api.APIClient
import com.dratara.databinding.FragmentCompanyHomeBinding
import com.dratara.dto.HistoryDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompanyHomeFragment : Fragment() {
    var companyHomeBinding: FragmentCompanyHomeBinding? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    var adapterCompanyRequest: CompanyRequestListAdapter? = null
    private var dataCompany: ArrayList<HistoryDTO.Data>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself;
        // the binding is kept so the callback can reach the RecyclerView later.
        companyHomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_home,container,false)
        return companyHomeBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both helpers must exist before initView runs, since callServiceRequestedList
        // dereferences them with !! and would throw otherwise.
        utilities = Utilities.getInstance(context!!)
        appSession = AppSession(context!!)

        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager?.orientation = LinearLayoutManager.VERTICAL
        companyHomeBinding?.serviceRecyclerview?.layoutManager = linearLayoutManager

        initView()
    }

    private fun initView() {
        callServiceRequestedList()
    }

    private fun callServiceRequestedList() {
        // When offline no request is made and only an OK dialog appears, so the list stays empty
        // until this method runs again.
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                context!!,
                "",
                resources.getString(R.string.network_error),
                getString(R.string.ok),
                false
            )
        } else {
            // The loader is shown before the call is enqueued and cannot be cancelled, so the
            // screen stays blocked until onResponse or onFailure dismisses it.
            val progressDialog = ProgressDialog.show(context!!, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)

            Log.e("company_user_id_0", "uhytg " + appSession!!.user!!.data!!.userId!!)
            val requestServiceListData: MutableMap<String, String> = HashMap()
            // The request map has a single entry, company_id, set to the session user's id; a null
            // anywhere in that chain throws here, before the loader can be dismissed.
            requestServiceListData["company_id"] = appSession!!.user!!.data!!.userId!!
            val serviceListCall =
                APIClient.getClient().callCompanyServicelistApi(requestServiceListData)
            serviceListCall.enqueue(object : Callback<HistoryDTO?> {
                override fun onResponse(call: Call<HistoryDTO?>, response: Response<HistoryDTO?>) {
                    Log.e("req_list_e", "bnhu " + response.body())
                    // Both callbacks dismiss the loader first, whatever the outcome, so no path
                    // leaves it on screen.
                    if (progressDialog != null && progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    // A non-2xx response only dismisses the loader; nothing tells the user the
                    // request failed.
                    if (response.isSuccessful) {
                        // The try block catches exceptions from the !! on the body or its data and
                        // from showing the dialog, and only prints them.
                        try {
                            if (response.body()!!
                                    .success == 1
                            ) {
                                dataCompany = response.body()!!.data!!

                                Log.e("list_size", "vbghy " + dataCompany!!.size)
                                // An empty list skips creating the adapter, so the RecyclerView
                                // keeps whatever adapter it had, or none, and no empty-state
                                // message appears.
                                if (dataCompany!!.size > 0) {
                                    adapterCompanyRequest = CompanyRequestListAdapter(
                                        requireContext(),
                                        dataCompany!!
                                    )
                                    Log.e("list_size", "vbghy " + dataCompany.toString())
                                    companyHomeBinding?.serviceRecyclerview?.adapter =
                                        adapterCompanyRequest
                                }
                            } else {
                                // A response whose success flag is anything but 1 shows the
                                // server's own message text in an OK dialog.
                                utilities!!.dialogOK(
                                    context!!,
                                    "",
                                    response.body()!!.message.toString(),
                                    context!!.getString(R.string.ok),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // This callback runs when the call cannot complete, such as a network error or a
                // body that cannot be parsed.
                override fun onFailure(call: Call<HistoryDTO?>, t: Throwable) {
                    Log.e("req_list_e", "bnhu " + t.toString())
                    if (progressDialog != null && progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    // A fragment detached while the request ran has no context to show the dialog in.
                    if (context == null) return
                    utilities!!.dialogOK(
                        context!!,
                        "",
                        context!!.resources.getString(R.string.server_error),
                        context!!.resources.getString(R.string.ok),
                        false
                    )
                }
            })
        }
    }
}
