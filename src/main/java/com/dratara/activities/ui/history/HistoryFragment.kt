/*
 * Shows a vertical list of history records fetched from the server for the signed-in user.
 * onCreateView inflates the binding, then onViewCreated builds the helpers, sets the layout
 * manager and requests the data, so initView runs before any adapter is attached. The request
 * sends the session user id as a "user_id" field and shows a non-cancelable loader that both
 * callbacks dismiss. A success flag of 1 with a non-empty list installs a new HistoryAdapter,
 * while other flags show the server message in a dialog.
 */
package com.dratara.activities.ui.history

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
import com.dratara.api.APIClient
import com.dratara.databinding.FragmentHistoryBinding
import com.dratara.dto.HistoryDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryFragment : Fragment() {

    private var historyBinding: FragmentHistoryBinding? = null
    private var linearLayoutManager: LinearLayoutManager ? = null
    /**
     * Holds the list from the last successful response; it is replaced on each call and handed to
     * the adapter.
     */
    private var dataHistory: List<HistoryDTO.Data>? = null
    private var serviceHistory: List<HistoryDTO.Data>? = null
    private var historyAdapter: HistoryAdapter ? = null
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        historyBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false)

        return historyBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers need a context, so they are created here, after the fragment is attached
        // and before customerHistoryListApi uses them.
        utilities = Utilities.getInstance(context!!)
        appSession = AppSession(context!!)

        Utilities.hideKeyboard(view)

        initView()
        customerHistoryListApi()




    }

    fun initView() {

        linearLayoutManager = LinearLayoutManager(requireContext())

        linearLayoutManager?.orientation = LinearLayoutManager.VERTICAL
        historyBinding?.recyclerviewHistory?.layoutManager=linearLayoutManager



    }


    fun customerHistoryListApi(){

        // Without a network, no request is made and only an OK dialog with the network error text
        // appears.
        if(!utilities!!.isNetworkAvailable){
            utilities!!.dialogOK(context!!, "", context!!.resources.getString(R.string.network_error), context!!.getString(R.string.ok), false)

        }
        else{
            val progressDialog = ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Non-cancelable, so the user cannot close the loader before a callback dismisses it.
            progressDialog.setCancelable(false)

            Log.e("check_user_id_0","bnhju "+appSession!!.user!!.data!!.userId!!)
            val user1 : MutableMap<String,String>? = HashMap()
            // The map carries a single entry, the user id from the stored session; a missing user,
            // data or id throws here before any request is sent.
            user1!!["user_id"]= appSession!!.user!!.data!!.userId!!


            APIClient.getClient().callHistoryListApi(user1).enqueue(object : Callback<HistoryDTO> {
                override fun onResponse(call: Call<HistoryDTO>, response: Response<HistoryDTO>) {
                    Log.e("response_check_0", "ggfgf " + response.body())

                    // Dismissed first, so the loader closes whatever the outcome.
                    if (progressDialog != null && progressDialog.isShowing)
                        progressDialog.dismiss()

                    // A non-2xx response closes the loader and shows nothing else.
                    if (response.isSuccessful) {
                        try {
                            if (response.body()!!.success == 1) {
                                dataHistory =  response.body()!!.data!!

                                Log.e("list_size", "vbghy "+dataHistory!!.size)

                                // An empty list leaves any previous adapter in place, so the
                                // screen keeps its earlier rows, or stays blank on first load.
                                if (dataHistory!!.size > 0) {


                                    historyAdapter = HistoryAdapter(requireContext(), dataHistory!!)

                                    Log.e("data_history_1", "vbghy "+dataHistory.toString())

                                    historyBinding?.recyclerviewHistory?.adapter=historyAdapter

                                    }


                            } else {
                                // Any success value other than 1 shows the message text from the
                                // body.
                                utilities!!.dialogOK(context!!, "", response.body()!!.message.toString(), context!!.getString(R.string.ok), false)
                            }
                        } catch (e: java.lang.Exception) {
                            // An exception here, such as from a null body or null data, is only
                            // printed, so the user sees no dialog.
                            e.printStackTrace()
                        }
                    }

                }

                override fun onFailure(call: Call<HistoryDTO>, t: Throwable) {
                    Log.e("response_check_1", "" + t)

                    if (progressDialog != null && progressDialog.isShowing)
                        progressDialog.dismiss()

                    // Network or conversion failures show the generic server error instead of the
                    // body's message.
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
