/*
 * Loads the signed-in provider's orders from the server and shows them as a vertical list once the
 * view exists. onCreateView inflates the binding, and onViewCreated builds the Utilities and
 * AppSession helpers before initView runs, because homeListApi dereferences both with !!.
 * homeListApi sends the session user's id as provider_id. A success flag of 1 with a non-empty
 * list builds and attaches a new adapter; any other flag shows the server's message, and a failed
 * call shows a server error dialog.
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
import com.dratara.adapter.FreelancerHomeAdapter
import com.dratara.api.APIClient
import com.dratara.databinding.FragmentFreelancerHomeBinding
import com.dratara.dto.HistoryDTO
import com.dratara.util.AppSession
import com.dratara.util.OnItemClickListener
import com.dratara.util.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FreelancerHomeFragment : Fragment() {

  /**
   * Holds the list from the latest successful response; it stays null until one arrives.
   */
  private var dataHome: ArrayList<HistoryDTO.Data>? = null
  /**
   * Built only when a response carries at least one item, so it remains null after empty or failed
   * loads.
   */
  private var freelancerHomeAdapater: FreelancerHomeAdapter? = null
  private var linearLayoutManager: LinearLayoutManager? = null
  private var freelancerHomeBinding: FragmentFreelancerHomeBinding? = null
  private var utilities: Utilities? = null
  private var appSession: AppSession? = null

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    freelancerHomeBinding = DataBindingUtil.inflate(
        inflater, R.layout.fragment_freelancer_home, container, false
    )
    // The binding was assigned just above, so the !! cannot fail here.
    return freelancerHomeBinding!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    utilities = Utilities.getInstance(context!!)
    appSession = AppSession(context!!)
    initView()
  }

  private fun initView() {
    linearLayoutManager = LinearLayoutManager(requireContext())
    linearLayoutManager?.orientation = LinearLayoutManager.VERTICAL
    freelancerHomeBinding?.recyclerviewHomeHistory?.layoutManager = linearLayoutManager
    homeListApi()
  }

  /**
   * Handed to every adapter built in homeListApi; a click changes no data and only asks the
   * adapter to redraw all rows.
   */
  var onItemClickCallbackAccept: OnItemClickListener.OnItemClickCallback = object : OnItemClickListener.OnItemClickCallback {
    override fun onItemClicked(
        view: View,
        position: Int
    ) {
      freelancerHomeAdapater!!.notifyDataSetChanged()
    }
  }

  private fun homeListApi() {
    // With no network, only a dialog is shown and no request is made.
    if (!utilities!!.isNetworkAvailable) {
      utilities!!.dialogOK(
          context!!, "", resources.getString(R.string.network_error), getString(R.string.ok), false
      )
    } else {
      // The dialog gets no title or message because its content is replaced by the loader layout
      // on a transparent window; being non-cancelable, it blocks the screen until a callback
      // dismisses it.
      val progressDialog: ProgressDialog = ProgressDialog.show(context!!, null, null)!!
      progressDialog.setContentView(R.layout.progress_loader)
      progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      progressDialog.setCancelable(false)
      Log.e("check_user_id_2", "bghyu " + appSession!!.user!!.data!!.userId!!.toString())
      val hashMap: MutableMap<String, String> = HashMap()
      // The request carries a single key, the stored user's id, which every !! in this chain
      // requires to be present.
      hashMap["provider_id"] = appSession!!.user!!.data!!.userId!!
      APIClient.client!!.callGetOrderApi(hashMap).enqueue(object : Callback<HistoryDTO?> {
        override fun onResponse(
            call: Call<HistoryDTO?>,
            response: Response<HistoryDTO?>
        ) {
          Log.e("req_list_e", "bnhu " + response.body()
              .toString())
          // Dismissed before the status is checked, so every response path closes the loader.
          if (progressDialog.isShowing) progressDialog.dismiss()
          // A non-2xx response shows nothing beyond the log.
          if (response.isSuccessful) {
            Log.e("success_1", "bnhu " + response.body()?.success)
            try {
              // Only a flag of 1 is read as a list; any other value is shown to the user as the
              // server's message.
              when (response.body()!!.success) {
                1  -> {
                  dataHome = response.body()!!.data!!
                  Log.e("list_size", "vbghy " + dataHome!!.size)
                  // An empty list leaves the current adapter, if any, in place, so previously
                  // shown rows stay visible.
                  if (dataHome!!.size>0) {
                    freelancerHomeAdapater =
                        FreelancerHomeAdapter(
                            requireContext(),
                            dataHome!!,
                            onItemClickCallbackAccept
                        )
                    Log.e("data_home_1", "vbghy " + dataHome.toString())
                    freelancerHomeBinding?.recyclerviewHomeHistory?.adapter =
                        freelancerHomeAdapater
                  }
                }
                else -> {
                  utilities!!.dialogOK(
                      context!!, "", "" + response.body()!!.message.toString(),
                      context!!.getString(R.string.ok)
                      ,false
                  )
                }
              }
            } catch (e: Exception) {
              // A null body or data makes a !! throw here; the exception is only printed and no
              // dialog appears.
              e.printStackTrace()
            }
          }
        }

        override fun onFailure(
            call: Call<HistoryDTO?>,
            t: Throwable
        ) { // Log error here since request failed
          // Reached on transport or parsing errors, not on HTTP error codes.
          Log.e("req_list_e", "bnhu " + t.toString())
          if (progressDialog.isShowing)
            progressDialog.dismiss()
          // A fragment detached while the request ran has no context to show the dialog in.
          if (context == null) return
          utilities!!.dialogOK(
              context!!, "", context!!.resources.getString(R.string.server_error),
              context!!.resources.getString(R.string.ok),
              false
          )
        }
      })
    }
  }
}
