/*
 * Shows incoming service requests as cards and lets the provider accept or reject each one through
 * a confirmation dialog followed by a network call. Binding a row fills its card and wires three
 * buttons. Accept and reject store the row's order id, customer id, status code and index in
 * adapter fields, then open a dialog. Its YES handler calls callRequestApi, which reads those
 * fields, so they must be set before the dialog appears. A successful reply removes that index
 * from the shared list and redraws the list.
 */
package com.dratara.adapter

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dratara.R
import com.dratara.activities.ServiceDetailActivity
import com.dratara.api.APIClient
import com.dratara.dto.HistoryDTO
import com.dratara.util.AppSession
import com.dratara.util.Constants
import com.dratara.util.Utilities

import org.jetbrains.annotations.NotNull

/**
 * The list passed in is held directly and shrunk in place when a request succeeds, so the caller's
 * list changes too.
 */
class CompanyRequestListAdapter(
    private val context: Context,
    private val dataHome: ArrayList<HistoryDTO.Data>
) : RecyclerView.Adapter<CompanyRequestListAdapter.ViewHolder>() {

    private var linearLayoutManager: LinearLayoutManager? = null
    private var constants: Constants? = null
    private var appSession: AppSession? = AppSession(context)
    private var utilities: Utilities? = null
    private var freelancerServiceAdapater: ServicesAdapter? = null
    /**
     * Set on every bind and again on each button tap, then read by callRequestApi when the dialog
     * is confirmed.
     */
    @NotNull
    var orderId: String = ""
    @NotNull
    var customerId: String = ""
    @NotNull
    var status: String = ""
    /**
     * Index of the row whose request is pending; on a successful reply the item at this index is
     * removed.
     */
    var position_order: Int = 0
    private var dataHomeService: List<HistoryDTO.Data.ServiceDetail>? = null

    /**
     * Looks up each child view once per inflated row so binds reuse the references.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @NotNull
        var imageView: ImageView = itemView.findViewById(R.id.profileImage)

        @NotNull
        var memberName: TextView = itemView.findViewById(R.id.nameTxtView)

        @NotNull
        var ratingBar: RatingBar = itemView.findViewById(R.id.rating_bar)

        @NotNull
        var serviceRecyclerview: RecyclerView = itemView.findViewById(R.id.recyclerview_service)

        @NotNull
        var dateTime: TextView = itemView.findViewById(R.id.dateTimeTxt)

        @NotNull
        var userGender: TextView = itemView.findViewById(R.id.user_age)

        @NotNull
        var serviceText: TextView = itemView.findViewById(R.id.service_txt)

        @NotNull
        var address: TextView = itemView.findViewById(R.id.locationTxtView)

        @NotNull
        var accept_btn: LinearLayout = itemView.findViewById(R.id.acceptLayout)

        @NotNull
        var reject_btn: LinearLayout = itemView.findViewById(R.id.rejectLayout)

        @NotNull
        var detail_btn: CardView = itemView.findViewById(R.id.detail_btn)
    }

    @NotNull
    override fun onCreateViewHolder(@NotNull parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.request_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * Recreates the helper objects on every bind; the utilities instance used later by
     * callRequestApi and its callbacks comes from here.
     */
    override fun onBindViewHolder(@NotNull holder: ViewHolder, position: Int) {
        utilities = Utilities.getInstance(context)
        appSession = AppSession(context)
        constants = Constants()
        // A LayoutManager can be attached to only one RecyclerView, so each row's nested service
        // list needs its own.
        linearLayoutManager = LinearLayoutManager(context)
        if (linearLayoutManager != null) {
            linearLayoutManager!!.setOrientation(LinearLayoutManager.HORIZONTAL)
        }
        holder.serviceRecyclerview.layoutManager = linearLayoutManager
        dataHomeService = dataHome.get(position).serviceDetails
        Log.e("data_home_0", "vbghy $dataHome")
        // A request with no service details clears the service text, since the holder may be
        // recycled from another row.
        if (dataHomeService!!.size > 0) {
            holder.serviceText.text = dataHomeService!!.get(0).subCategory
        } else {
            holder.serviceText.text = ""
        }
        Log.e("check_get_data_0", "ggnh $dataHome")
        Log.e("check_get_data_1", "gffghg " + dataHome.get(position).customerName)
        holder.memberName.text = dataHome.get(position).customerName
        // Joins the formatted date and the raw time with a space; the date must be non-null or the
        // bind throws.
        holder.dateTime.text = Utilities.formateDateShow5(dataHome.get(position).date!!) + " " +
                dataHome.get(position).time
        holder.address.text = dataHome.get(position).address
        holder.userGender.text = dataHome.get(position).gender
        Log.e("rating_0", "bghyu " + dataHome.get(position).rating)
        // Loads the avatar cropped to 150 by 150 pixels, with the default user image shown while
        // loading and when loading fails.
        val options: RequestOptions = RequestOptions()
        options.centerCrop()
        options.override(150, 150)
        options.placeholder(R.drawable.user_default)
        options.error(R.drawable.user_default)
        Glide.with(context).setDefaultRequestOptions(options)
            .load(dataHome.get(position).userImage)
            .into(holder.imageView)

        // Overwritten on every bind, so after scrolling these fields hold the last bound row, not
        // any chosen row.
        orderId = dataHome.get(position).orderId!!
        customerId = dataHome.get(position).customerId!!
        holder.ratingBar.rating = dataHome.get(position).rating!!
        // Status "1" marks acceptance; callRequestApi sends an empty cancel reason for it.
        holder.accept_btn.setOnClickListener(View.OnClickListener {
            // the request ids must belong to the clicked row, not the last bound one
            orderId = dataHome.get(position).orderId!!
            customerId = dataHome.get(position).customerId!!
            status = "1"
            position_order = position
            acceptPopup()
        })
        // Status "2" marks rejection; any status other than "1" gets the provider cancel reason.
        holder.reject_btn.setOnClickListener(View.OnClickListener {
            orderId = dataHome.get(position).orderId!!
            customerId = dataHome.get(position).customerId!!
            status = "2"
            position_order = position
            rejectPopup()
        })

        // Passes the whole list to Utilities and the row index as a string extra, along with the
        // screen type "home", to the detail screen.
        holder.detail_btn.setOnClickListener(View.OnClickListener {
            utilities = Utilities.setFreelancerList(dataHome)
            val intent = Intent(context, ServiceDetailActivity::class.java)
            intent.putExtra("position", "" + position)
            intent.putExtra("screen_type", "home")
            context.startActivity(intent)
        })
    }

    /**
     * YES sends the request using the fields set by the tapped row, while NO only closes the
     * dialog.
     */
    private fun acceptPopup() {
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.app_name))
            .setMessage(context.getString(R.string.accept_order))
            .setIcon(R.mipmap.ic_launcher)
            .setPositiveButton(context.getResources().getString(R.string.yes), YES())
            .setNegativeButton(context.getResources().getString(R.string.no), NO()).show()
    }

    /**
     * Built the same way as the accept dialog; only the message differs, and both send the status
     * already stored.
     */
    private fun rejectPopup() {
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.app_name))
            .setMessage(context.getString(R.string.reject_order))
            .setIcon(R.mipmap.ic_launcher)
            .setPositiveButton(context.getResources().getString(R.string.yes), YES())
            .setNegativeButton(context.getResources().getString(R.string.no), NO()).show()
    }

    inner class YES : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            callRequestApi()
        }
    }

    /**
     * Empty handler; dismissing the dialog leaves the stored fields unchanged.
     */
    inner class NO : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {}
    }

    /**
     * Without a connection it shows the network error and sends nothing; otherwise it blocks the
     * screen with a loader until the reply or failure arrives.
     */
    private fun callRequestApi() {
        if (!utilities!!.isNetworkAvailable()) {
            utilities!!.dialogOK(
                context, "",
                context.resources.getString(R.string.network_error), context.getString(R.string.ok), false
            )
        } else {
            // The loader cannot be cancelled and uses a transparent window with a custom layout,
            // so only a callback can dismiss it.
            val progressDialog: ProgressDialog = ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.getWindow()!!.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            progressDialog.setCancelable(false)
            Log.e("check_user_id_2", "bghyu " + appSession!!.getUser()!!.data!!.userId!!)
            Log.e("status_check_0", "bghj " + status)
            // Form fields for the call; the user id comes from the stored session and the bind
            // throws if any part of that chain is null.
            val hashMap: HashMap<String, String> = HashMap<String, String>()
            hashMap.put("freelancer_id", appSession!!.getUser()!!.data!!.userId!!)
            hashMap.put("order_id", orderId)
            hashMap.put("customer_id", customerId)
            hashMap.put("status", status)
            if (status.equals("1")) {
                hashMap.put("cancelby", "")
            } else {
                hashMap.put("cancelby", "Cancel By Provider")
            }
            val call: retrofit2.Call<HistoryDTO> =
                APIClient.getClient().callAcceptServiceApi(hashMap)
            // Runs asynchronously; Retrofit on Android delivers these callbacks on the main
            // thread, so the list and dialogs can be changed directly.
            call.enqueue(object : retrofit2.Callback<HistoryDTO> {
                override fun onResponse(
                    call: retrofit2.Call<HistoryDTO>,
                    response: retrofit2.Response<HistoryDTO>
                ) {
                    Log.e("req_list_e", "bnhu " + response.body())
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss()
                    }
                    // A non-2xx reply only dismisses the loader and shows no message.
                    if (response.isSuccessful) {
                        Log.e("success_1", "bnhu " + response.body()?.success)
                        try {
                            // Only success equal to 1 removes the row. For example, with four rows
                            // and row 2 confirmed, removeAt(2) shifts rows 3 up and getItemCount
                            // returns 3. Any other value shows the server's message instead.
                            if (response.body()!!.success != null && response.body()!!.success == 1) {
                                dataHome.removeAt(position_order)
                                notifyDataSetChanged()
                            } else {
                                utilities!!.dialogOK(
                                    context,
                                    "",
                                    response.body()!!.message.toString(),
                                    context.getString(R.string.ok),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            // Exceptions here, such as a null body in a 2xx reply, are printed and
                            // nothing is shown to the user.
                            e.printStackTrace()
                        }
                    }
                }

                // Covers network or parsing errors; dismisses the loader and shows a generic
                // server error.
                override fun onFailure(call: retrofit2.Call<HistoryDTO>, t: Throwable) {
                    Log.e("req_list_e", "bnhu $t")
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss()
                    }
                    utilities!!.dialogOK(
                        context,
                        "",
                        context.resources.getString(R.string.server_error),
                        context.resources.getString(R.string.ok),
                        false
                    )
                }
            })
        }
    }

    /**
     * Reads the live list size, so removals made after a successful reply are reflected.
     */
    override fun getItemCount(): Int {
        return dataHome.size
    }
}
