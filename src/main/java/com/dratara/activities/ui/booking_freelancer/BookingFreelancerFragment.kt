/*
 * Fetches the logged-in provider's bookings from the server and shows them as a vertical list.
 * onCreateView inflates the data-bound layout, then onViewCreated builds the Utilities and
 * AppSession helpers, sets the RecyclerView's layout manager and starts the request, so initView
 * and callBookingListApi depend on those fields being set first. A reply with success equal to 1
 * and a non-empty list installs a new BookingFreelancerAdapter; any other success value shows the
 * server's message in a dialog. A non-cancelable loader dialog covers the screen until one of the
 * Retrofit callbacks dismisses it.
 */
package com.dratara.activities.ui.booking_freelancer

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
import com.dratara.databinding.FragmentBookingBinding
import com.dratara.dto.HistoryDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookingFreelancerFragment : Fragment() {
    /**
     * Set in onCreateView; initView and the response callback reach it only through safe calls, so
     * they skip the list when it is null.
     */
    private var bookingBinding: FragmentBookingBinding? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var bookingAdapter: BookingFreelancerAdapter? = null
    /**
     * Replaced wholesale by each successful response, never merged with earlier results.
     */
    private var dataHistory: ArrayList<HistoryDTO.Data>? = null
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        bookingBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking, container, false)
        return bookingBinding!!.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be created before callBookingListApi runs, since that method dereferences utilities
        // and appSession with !!.
        utilities = Utilities.getInstance(getContext()!!)
        appSession = AppSession(getContext()!!)
        Utilities.hideKeyboard(view)
        initView()
        callBookingListApi()
    }

    fun initView() {

        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager?.orientation = LinearLayoutManager.VERTICAL

        bookingBinding?.bookingRecyclerview?.layoutManager = linearLayoutManager
    }

    /*
        * Api for get booking list.*/
    fun callBookingListApi() {
        //check network connection
        if (!utilities!!.isNetworkAvailable()) {

            // When offline no request is sent, so the list keeps whatever adapter it already had.
            utilities!!.dialogOK(getContext()!!, "", getContext()!!.resources.getString(R.string.network_error), getContext()!!.getString(R.string.ok), false)

        } else {
            //show progress dialog
            val progressDialog = ProgressDialog.show(getContext(), null, null)
            // The custom loader layout with a transparent window background shows only the loader,
            // and with setCancelable(false) the back key cannot close it; only the callbacks
            // dismiss it.
            progressDialog!!.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            //add parameter in request object


            Log.e("check_freelancer_id_0", "bnhju " + appSession!!.getUser()!!.data!!.userId!!)
            val param = HashMap<String, String>()
            // Each !! in this chain throws a NullPointerException if no user or user id is stored,
            // before the request is enqueued.
            param.put("provider_id", appSession!!.getUser()!!.data!!.userId!!)

            //api function

            APIClient.getClient().callGetFreelancerOrderApi(param).enqueue(object : Callback<HistoryDTO> {

                // Callbacks run after the request returns, possibly once the fragment is detached;
                // getContext()!! and requireContext() then throw inside onResponse's try, and
                // onFailure returns after closing the loader.
                override fun onResponse(call: Call<HistoryDTO>, response: Response<HistoryDTO>) {
                    // The body is null for HTTP error codes, so the safe call logs "null" then.
                    Log.e("free_response_check_0", response.body()?.success.toString())

                    // hide progress dialog
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss()
                    }
                    // Non-2xx responses end here with the loader closed and no dialog shown.
                    if (response.isSuccessful()) {
                        try {
                            // Only success == 1 counts; for example 0 or a missing flag falls to
                            // the else branch and shows the server's message.
                            if (response.body()!!.success != null && response.body()!!.success == 1) {
                                dataHistory = response.body()!!.data!!


                                Log.e("free_list_size", "vbghy " +dataHistory!!.size)
                                // An empty list changes nothing, so the recycler keeps its
                                // previous adapter, or none on the first load.
                                if (dataHistory!!.size> 0) {


                                    bookingAdapter = BookingFreelancerAdapter(requireContext(), dataHistory!!)
                                    Log.e("free_data_history_1", "vbghy " + dataHistory)
                                    bookingBinding?.bookingRecyclerview?.adapter = bookingAdapter

                                }



                            } else {
                                utilities!!.dialogOK(getContext()!!, "", response.body()!!.message.toString(), getContext()!!.getString(R.string.ok), false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }


                }

                // Retrofit calls this for transport errors and for responses it could not convert;
                // HTTP error codes go to onResponse instead.
                override fun onFailure(call: Call<HistoryDTO>, t: Throwable) {
                    Log.e("free_response_check_1", t.toString())
                    // hide progress dialog
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss()
                    }
                    if (getContext() == null) return
                    utilities!!.dialogOK(getContext()!!, "", getContext()!!.resources.getString(R.string.server_error), getContext()!!.resources.getString(R.string.ok), false)
                }
            })
        }
    }
}
