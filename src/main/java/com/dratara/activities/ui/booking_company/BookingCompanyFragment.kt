/*
 * Fetches the booking history for the logged-in company account and shows it in a vertical list.
 * Once the view exists, the fragment creates its helper and session objects, attaches a layout
 * manager to the list and then sends the request, which needs those helpers to be set first. The
 * request sends the stored user id as the company id. A reply whose success flag is 1 and that
 * holds at least one entry becomes a new adapter on the list. A lost connection, a failed call or
 * another flag value each ends in an OK dialog.
 */
package com.dratara.activities.ui.booking_company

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

class BookingCompanyFragment : Fragment() {

    /**
     * Set in onCreateView; later steps reach the RecyclerView through it with safe calls.
     */
    private var bookingBinding: FragmentBookingBinding? = null
    private var appSession: AppSession? = null
    private var utilities: Utilities? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var bookingAdapter: BookingCompanyAdapter? = null
    private var dataHistory: MutableList<HistoryDTO.Data>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        bookingBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_booking, container, false)
        return bookingBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These must be assigned before callBookingListApi, which dereferences them with !!.
        utilities = Utilities.getInstance(context!!)
        appSession = AppSession(context!!)
        Utilities.hideKeyboard(view)

        initView()
        callBookingListApi()

    }

    fun initView() {
        // Only the layout manager is set here; the adapter is attached later, once data arrives.
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager?.orientation = RecyclerView.VERTICAL

        bookingBinding?.bookingRecyclerview?.layoutManager = linearLayoutManager
    }

    fun callBookingListApi() {

        // Without a connection, no request is sent and no loader appears; only the network error
        // dialog is shown.
        if (!utilities!!.isNetworkAvailable()) {
            utilities!!.dialogOK(
                context!!,
                "",
                context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok),
                false
            )

        } else {

            // The loader uses a custom layout on a transparent window and cannot be cancelled, so
            // it stays up until a callback dismisses it.
            val progressDialog = ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)

            Log.e("check_company_id_0", "bnhju ${appSession!!.getUser()!!.data!!.userId!!}")

            val params: MutableMap<String, String> = HashMap()
            // The session must hold a user with data and an id, or the !! chain throws before the
            // request is built.
            params["company_id"] = appSession!!.getUser()!!.data!!.userId!!

            val call = APIClient.getClient().callGetCompanyOrderApi(params)
            // On Android, Retrofit delivers these callbacks on the main thread, so views and
            // dialogs can be touched directly.
            call.enqueue(object : Callback<HistoryDTO> {
                override fun onResponse(
                    call: Call<HistoryDTO>,
                    response: Response<HistoryDTO>
                ) {

                    Log.e("com_response_check_0", "${response.body()?.success}")
                    // The loader is dismissed before any check, so no later branch leaves it on
                    // screen.
                    if (progressDialog.isShowing)
                        progressDialog.dismiss()

                    if (response.isSuccessful) {
                        try {
                            // Because success goes through toInt, a value of 1 passes whatever its
                            // numeric type; null or any other value shows the server's message
                            // instead.
                            if (response.body()!!.success != null && response.body()!!.success!!.toInt() == 1) {

                                dataHistory = response.body()!!.data!!

                                Log.e("com_list_size", "vbghy ${dataHistory!!.size}")
                                // An empty list attaches no new adapter, so whatever the list
                                // already showed stays in place.
                                if (dataHistory!!.size > 0) {
                                    bookingAdapter =
                                        BookingCompanyAdapter(requireContext(), dataHistory!!)
                                    Log.e("com_data_history_1", "vbghy $dataHistory")

                                    bookingBinding?.bookingRecyclerview?.adapter = bookingAdapter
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

                            // Exceptions from the !! dereferences, such as a missing body or data
                            // field, land here and are only printed.
                            e.printStackTrace()
                        }
                    }
                }

                // Retrofit calls this for network or conversion failures; HTTP error codes arrive
                // in onResponse instead.
                override fun onFailure(call: Call<HistoryDTO>, t: Throwable) {

                    Log.e("com_response_check_1", "$t")
                    if (progressDialog.isShowing)
                        progressDialog.dismiss()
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
