/*
 * Shows the signed-in user's order history as a vertical list. onCreateView inflates the bound
 * layout. onViewCreated then builds the helpers, gives the list its layout manager and requests
 * the history once. The request sends the session's user id. A success flag of 1 with a non-empty
 * list installs a new BookingAdapter, and any other flag shows the server's message in a dialog. A
 * non-cancelable loader stays up from the call until a response or failure arrives.
 */
package com.dratara.activities.ui.booking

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
import com.dratara.databinding.FragmentBookingBinding
import com.dratara.dto.HistoryDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookingFragment : Fragment() {
    /**
     * Set in onCreateView and read through safe calls everywhere else.
     */
    private var bookingBinding: FragmentBookingBinding? = null
    private lateinit var utilities: Utilities
    private lateinit var appSession: AppSession
    /**
     * Replaced on each successful response and null until the first one.
     */
    private var dataHistory: java.util.ArrayList<HistoryDTO.Data>? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var bookingAdapter:BookingAdapter?=null
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        bookingBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking, container, false)
        return bookingBinding!!.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here rather than in field initializers because requireContext() needs the fragment
        // to be attached.
        utilities = Utilities.getInstance(requireContext())
        appSession = AppSession(requireContext())
        Utilities.hideKeyboard(view)
        // Runs before the request so the RecyclerView already has a layout manager when an adapter
        // is set.
        initView()
        callBookingListApi()
    }


    fun initView(){
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager!!.orientation = RecyclerView.VERTICAL
        bookingBinding?.bookingRecyclerview?.layoutManager = linearLayoutManager

    }

    fun callBookingListApi() {
        // When offline, only a dialog is shown: no loader, no request, and the list stays empty.
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(requireContext(), "", resources.getString(R.string.network_error), requireContext().getString(R.string.ok), false)
        } else {
            // The default title and message are null, then replaced by the custom loader layout on
            // a transparent window.
            val progressDialog = ProgressDialog.show(requireContext(), null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            Log.e("check_user_id_0","bnhju "+appSession.user!!.data!!.userId!!)
            val hashParam = java.util.HashMap<String, String>()
            // This is the only parameter sent, and the non-null asserts throw if the session holds
            // no user or id.
            hashParam["user_id"] = appSession.user!!.data!!.userId!!
            APIClient.getClient().callGetCustomerOrderApi(hashParam)!!.enqueue(object : Callback<HistoryDTO?> {
                override fun onResponse(call: Call<HistoryDTO?>, response: Response<HistoryDTO?>) {
                    Log.e("response_check_0",response.body()?.success.toString())
                    // The loader is dismissed before any status check, so it closes whatever the
                    // response holds.
                    if (progressDialog.isShowing) progressDialog.dismiss()
                    // A non-2xx response falls through without a dialog or any change to the list.
                    if (response.isSuccessful) {
                        try {
                            // For example, success 1 with 3 entries shows 3 rows, while success 1
                            // with 0 entries keeps whatever adapter was already set.
                            if (response.body()!!.success == 1) {
                                dataHistory = response.body()!!.data!!
                                Log.e("list_size","vbghy "+response.body()!!.data!!)
                                if (dataHistory!!.size > 0) {
                                    bookingAdapter = BookingAdapter(requireContext(), dataHistory!!)
                                    Log.e("data_history_1","vbghy "+dataHistory.toString())
                                    bookingBinding?.bookingRecyclerview?.adapter = bookingAdapter
                                }
                            } else {
                                utilities.dialogOK(requireContext(), "", response.body()!!.message.toString(), requireContext().getString(R.string.ok), false)
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Network or parsing failures dismiss the loader and show a generic server error
                // dialog, unless the user has left the screen by then.
                override fun onFailure(call: Call<HistoryDTO?>, t: Throwable) {
                    Log.e("response_check_1", t.toString())
                    if (progressDialog.isShowing) progressDialog.dismiss()
                    if (!isAdded) return
                    utilities.dialogOK(
                            requireContext(),
                            "",
                            requireContext().resources.getString(R.string.server_error),
                            requireContext().resources.getString(R.string.ok),
                            false
                    )
                }
            })
        }
    }
}
