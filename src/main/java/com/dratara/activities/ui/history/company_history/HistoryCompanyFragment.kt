/*
 * Shows a company's history as a vertical list fetched from the server. Once the view exists,
 * onViewCreated builds the session helpers, sets the RecyclerView's layout manager and then starts
 * the history request, so the list layout is in place before any adapter arrives. The request
 * sends the session user id as company_id and shows a non-cancelable loader. Its Retrofit callback
 * either builds a HistoryCompanyAdapter from the returned rows or shows a dialog with the server's
 * message or a server error text. When no network is available, a dialog reports it and no request
 * is sent.
 */
package com.dratara.activities.ui.history.company_history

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
import androidx.recyclerview.widget.RecyclerView
import com.dratara.R
import com.dratara.api.APIClient
import com.dratara.databinding.FragmentHistoryBinding
import com.dratara.dto.HistoryDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryCompanyFragment : Fragment() {

    /**
     * Set in onViewCreated; companyHistoryListApi dereferences it with !!, so calling that method
     * before onViewCreated throws.
     */
    private var utilities: Utilities? = null
    /**
     * Holds the rows of the latest response whose success is 1 and is replaced on each such
     * response.
     */
    private var dataHistory: List<HistoryDTO.Data>? = null
    private var appSession: AppSession? = null
    private var historyBinding: FragmentHistoryBinding? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var historyAdapter: HistoryCompanyAdapter? = null
    private var serviceHistory: List<HistoryDTO.Data>? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        historyBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false)
        // The binding stays in historyBinding; initView and onResponse reach the RecyclerView
        // through safe calls, so a null binding silently skips those steps.
        return historyBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        utilities = Utilities.getInstance(context!!)
        appSession = AppSession(context!!)

        Utilities.hideKeyboard(view)
        // Runs before the request so the layout manager is attached before onResponse assigns an
        // adapter.
        initView()

        companyHistoryListApi()

    }

    /**
     * initView(): This method used for initialize the views
     */
    fun initView() {

        // requireContext throws IllegalStateException when the fragment is not attached; here it
        // is reached only from onViewCreated.
        linearLayoutManager= LinearLayoutManager(requireContext())
        linearLayoutManager?.orientation = RecyclerView.VERTICAL

        historyBinding?.recyclerviewHistory?.layoutManager = linearLayoutManager



    }


    fun companyHistoryListApi() {
        if (!utilities!!.isNetworkAvailable()) {
            utilities!!.dialogOK(
                context!!,
                "",
                context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok),
                false
            )
        } else {
            //show  progress dialog
            val progressDialog = ProgressDialog.show(getContext(), null, null)
            // The default dialog content is replaced by the progress_loader layout on a
            // transparent window. Because it is not cancelable, only the two callbacks below close
            // it.
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)

            Log.e("check_user_id_0","bnhju "+appSession!!.user!!.data!!.userId!!)

            // pass the request parameters in hashmap
            val apiParams = HashMap<String, String>()
            // The stored session's user id is sent as company_id; a null anywhere along that chain
            // throws NullPointerException before the request starts.
            apiParams["company_id"] = appSession!!.user!!.data!!.userId!!

            //Api call using Retrofit client
            val call: Call<HistoryDTO> =
                APIClient.getClient().callCompanyHistoryApi(apiParams)
            // Callbacks run on the main thread after the request finishes, possibly after the
            // fragment has been detached; the context!! and requireContext() calls in onResponse
            // then throw inside its try, and onFailure returns once the loader is closed.
            call.enqueue(object : Callback<HistoryDTO?> {
                override fun onResponse(
                    Call: Call<HistoryDTO?>,
                    response: Response<HistoryDTO?>
                ) {
                    // The loader is dismissed before the status check, so it closes for every HTTP
                    // response; non-2xx responses otherwise show nothing.
                    if (progressDialog != null && progressDialog.isShowing) progressDialog.dismiss()
                    if (response.isSuccessful()) {
                        try {
                            // Only a success value of 1 counts as data. Any other value, e.g. 0,
                            // shows the body's message in a dialog. A null body throws inside the
                            // try.
                            if (response.body()!!.success == 1) {
                                dataHistory = response.body()!!.data
                                Log.e("list_size", "vbghy " + dataHistory!!.size)
                                // With 3 rows an adapter showing 3 items is attached. With 0 rows
                                // no adapter is set, and the RecyclerView keeps whatever adapter
                                // it already had.
                                if (dataHistory!!.size > 0) {

                                    historyAdapter = HistoryCompanyAdapter(requireContext(),dataHistory!!)
                                    Log.e("data_history_1", "vbghy "+dataHistory)
                                    historyBinding?.recyclerviewHistory?.adapter = historyAdapter
                                }

                            } else {
                                utilities!!.dialogOK(
                                    context!!,
                                    "",
                                    response.body()!!.message.toString(),
                                    context!!.getString(R.string.ok),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            // Catches null body or data and exceptions from a detached fragment;
                            // these are only logged, and no dialog is shown.
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(
                    Call: Call<HistoryDTO?>,
                    t: Throwable
                ) {
                    Log.e("response_check_1", t.toString())
                    if (progressDialog != null && progressDialog.isShowing) progressDialog.dismiss()
                    // A fragment detached while the request ran has no context to show the dialog in.
                    if (context == null) return
                    // Reached when no HTTP response arrives, such as on a network failure or a
                    // body that cannot be converted; the user sees the generic server_error text.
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
