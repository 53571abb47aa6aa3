/*
 * Shows the logged-in user's freelancer history as a vertical list loaded from the server. Once
 * the view exists, onViewCreated builds the Utilities and AppSession helpers, sets up the
 * RecyclerView's layout manager, and then starts the request, which reads those helpers. The call
 * runs asynchronously through Retrofit's enqueue, and a modal loader blocks input until a callback
 * dismisses it. A body with success equal to 1 and a non-empty list becomes the adapter. Other
 * outcomes end in an OK dialog or leave the screen unchanged.
 */
package com.dratara.activities.ui.history.freelancer_history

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

class HistoryFreelancerFragment : Fragment() {

    /**
     * Stays null until onCreateView runs, so later uses go through safe calls.
     */
    private var historyBinding: FragmentHistoryBinding? = null
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Holds the list from the most recent response whose success is 1.
     */
    private var dataHistory : List<HistoryDTO.Data>? = null
    private var historyAdapter: HistoryFreelancerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        historyBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_history,
            container,
            false
        )
        return historyBinding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These helpers must exist before freelancerHistoryListApi, which dereferences them with
        // !!.
        utilities = Utilities.getInstance(context!!)
        appSession = AppSession(context!!)
        Utilities.hideKeyboard(view)
        initView()
        freelancerHistoryListApi()
    }

    fun initView(){
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager?.orientation = RecyclerView.VERTICAL
        historyBinding?.recyclerviewHistory?.layoutManager = linearLayoutManager
    }


    fun freelancerHistoryListApi() {
        // When offline, no request is sent and only a network error dialog appears.
        if(!utilities!!.isNetworkAvailable){
            utilities!!.dialogOK(context!!,"",context!!.resources.getString(R.string.network_error),context!!.getString(R.string.ok),false)
        }else{
            // The loader gets a null title and message, then a custom layout on a transparent
            // window, so only that layout shows. Because it is not cancelable, Back cannot close
            // it before a callback does.
            val progress = ProgressDialog.show(context, null, null)
            progress.setContentView(R.layout.progress_loader)
            progress.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            progress.setCancelable(false)

            // The provider id is the session user's id. The !! chain throws before any request if
            // the session has no user data.
            var userId = "${appSession!!.user!!.data!!.userId!!}"
            Log.e("check_freelancer_id_0","bnhju $userId")

            val param: MutableMap<String, String> = HashMap()
            param["provider_id"] = userId

            APIClient.getClient()
                .callGetFreelancerHistoryApi(param)
                .enqueue(object : Callback<HistoryDTO>{
                    override fun onResponse(
                        call: Call<HistoryDTO>,
                        response: Response<HistoryDTO>
                    ) {
                        Log.e("free_resp_check_0",response.body().toString())
                        // The loader closes first, so it goes away whatever the body holds.
                        if (progress != null && progress.isShowing) progress.dismiss()
                        try {
                            // A non-2xx response shows no dialog and leaves the list as it was.
                            if (response.isSuccessful){
                                // Any success value other than 1, including null, shows the
                                // server's message instead.
                                if(response.body()!!.success != null && response.body()!!.success == 1 ){
                                    dataHistory = response.body()!!.data!!
                                    Log.e("free_list_size","vbghy ${dataHistory!!.size}")
                                    // An empty list keeps any earlier adapter, so nothing new is
                                    // drawn.
                                    if(dataHistory!!.size > 0){
                                        historyAdapter = HistoryFreelancerAdapter(requireContext(),dataHistory!!)
                                        Log.e("free_data_history_1","vbghy $dataHistory")
                                        historyBinding?.recyclerviewHistory?.adapter = historyAdapter
                                    }
                                }else{
                                    utilities!!.dialogOK(context!!,"",response.body()!!.message.toString(),context!!.getString(R.string.ok),false)
                                }
                            }
                        }catch (e : Exception){
                            // A null body or null data reached through !! lands here and is only
                            // printed.
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<HistoryDTO>, t: Throwable) {
                        Log.e("free_resp_check_1",t.toString())
                        if (progress != null && progress.isShowing) progress.dismiss()
                        // Called on network or parse failure; a fragment no longer attached shows no
                        // dialog, since it has no context.
                        if (context == null) return
                        utilities!!.dialogOK(context!!,"",context!!.resources.getString(R.string.server_error),context!!.resources.getString(R.string.ok),false)
                    }

                })
        }
    }


}
