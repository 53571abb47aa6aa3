/*
 * Shows a freelancer's pending order requests as a list and lets the freelancer accept, reject or
 * open the details of each one. When a row is bound, it shows the customer's photo, name, rating,
 * date and time, address, gender and first service sub-category. An accept or reject click copies
 * that row's order id, customer id, position and a status code into adapter fields, then opens a
 * confirmation dialog. Its YES button sends those fields to the server, and a success reply
 * removes the row from the shared list. The fields hold only the last clicked row, so the request
 * always acts on the most recent click.
 */
package com.dratara.adapter

import android.annotation.SuppressLint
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
import com.dratara.util.OnItemClickListener
import com.dratara.util.Utilities

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FreelancerHomeAdapter(
    context: Context,
    dataHome: ArrayList<HistoryDTO.Data>,
    onItemClickCallbackAccept: OnItemClickListener.OnItemClickCallback,
) : RecyclerView.Adapter<FreelancerHomeAdapter.ViewHolder>() {

    private var constants: Constants? = null
    private val context: Context
    private val dataHome: ArrayList<HistoryDTO.Data>
    private val onItemClickCallbackAccept: OnItemClickListener.OnItemClickCallback
    /**
     * Written by the accept and reject listeners and read later by callRequestApi and its
     * callback; position_order is the index removed from dataHome on success.
     */
    var position_order = 0
    private var freelancerServiceAdapater: ServicesAdapter? = null
    private var utilities: Utilities? = null
    var orderId: String = ""
    var customerId: String = ""
    private var appSession: AppSession? = null
    private var dataHomeService: List<HistoryDTO.Data.ServiceDetail>? = null
    /**
     * "1" means accept and "2" means reject; callRequestApi picks the cancelby text from this
     * value.
     */
    var status: String = ""
    private var linearLayoutManager: LinearLayoutManager? = null

    init {
        this.context = context
        this.dataHome = dataHome
        this.onItemClickCallbackAccept = onItemClickCallbackAccept

    }

    /**
     * Looks up every view of the request_list layout once, so binding a reused row needs no
     * further lookups.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var imageView: ImageView
        var memberName: TextView
        var ratingBar: RatingBar
        var serviceRecyclerview: RecyclerView
        var dateTime: TextView
        var address: TextView
        var userGender: TextView
        var serviceText: TextView
        var accept_btn: LinearLayout
        var reject_btn: LinearLayout
        var detail_btn: CardView

        init {
            imageView = itemView.findViewById(R.id.profileImage)
            memberName = itemView.findViewById(R.id.nameTxtView)
            ratingBar = itemView.findViewById(R.id.rating_bar)
            serviceRecyclerview = itemView.findViewById(R.id.recyclerview_service)
            dateTime = itemView.findViewById(R.id.dateTimeTxt)
            address = itemView.findViewById(R.id.locationTxtView)
            userGender = itemView.findViewById(R.id.user_age)
            serviceText = itemView.findViewById(R.id.service_txt)
            accept_btn = itemView.findViewById(R.id.acceptLayout)
            reject_btn = itemView.findViewById(R.id.rejectLayout)
            detail_btn = itemView.findViewById(R.id.detail_btn)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val listItem: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.request_list, parent, false)

        return ViewHolder(listItem)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // These helpers are recreated on every bind, and callRequestApi uses utilities and
        // appSession with !!, so it depends on at least one row having been bound first.
        utilities = Utilities.getInstance(context)
        appSession = AppSession(context)
        constants = Constants()
        // Each row gets a new horizontal manager because one LayoutManager cannot be attached to
        // two RecyclerViews at once.
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        holder.serviceRecyclerview.layoutManager = linearLayoutManager


        dataHomeService = dataHome[position].serviceDetails
        Log.e("data_home_0","vbghy ${dataHome}")

        // A row with no services clears the service text, so a recycled view does not show the
        // previous row's first sub-category. A null serviceDetails throws here.
        if (dataHomeService!!.size > 0){
            holder.serviceText.text = dataHomeService!![0].subCategory

        } else {
            holder.serviceText.text = ""
        }
        Log.e("check_get_data_0","ggnh ${dataHome}")
        holder.memberName.text = dataHome[position].fullName
        // The formatted date and the raw time are joined with one space; a null date throws here.
        holder.dateTime.text = Utilities.formateDateShow5(dataHome[position].date!!)+" "+ dataHome[position].time
        holder.address.text = dataHome[position].address
        holder.userGender.text = dataHome[position].gender

        val options = RequestOptions()
        options.centerCrop()
        options.override(150, 150)
        options.placeholder(R.drawable.user_default)
        options.error(R.drawable.user_default)

        Glide.with(context).setDefaultRequestOptions(options).load(dataHome[position].userImage)
            .into(holder.imageView)
        // A null rating throws, so every row is expected to carry one.
        holder.ratingBar.rating = dataHome[position].rating!!

        // The listener captures the position at bind time; after a removal, notifyDataSetChanged
        // rebinds the rows so their captured positions shift down to match the shorter list.
        holder.accept_btn.setOnClickListener(View.OnClickListener {

            orderId = dataHome[position].orderId!!
            customerId = dataHome[position].customerId!!
            position_order = position
            status = "1"

            acceptPopup()

        })

        holder.reject_btn.setOnClickListener(View.OnClickListener {

            orderId = dataHome[position].orderId!!
            customerId = dataHome[position].customerId!!
            position_order = position
            status = "2"

            rejectPopup()

        })

        holder.detail_btn.setOnClickListener(View.OnClickListener {

            // Hands the whole list to Utilities.setFreelancerList so the detail screen can find
            // the row from the position extra.
            utilities = Utilities.setFreelancerList(dataHome)
            val intent = Intent(context, ServiceDetailActivity::class.java)
            // The position is sent as a String, for example "3", so the receiving screen must read
            // it with getStringExtra.
            intent.putExtra("position", "" + position)
            intent.putExtra("screen_type", "home")
            context.startActivity(intent)
        })
    }

    /**
     * Both dialogs use the same YES and NO listeners; only the message differs, and the server
     * action depends on the status field set just before.
     */
    private fun acceptPopup() {

        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.app_name))
            .setMessage(context.getString(R.string.accept_order))
            .setIcon(R.mipmap.ic_launcher)

            .setPositiveButton(context.resources.getString(R.string.yes), YES())
            .setNegativeButton(context.resources.getString(R.string.no), NO())
            .show()
    }

    private fun rejectPopup() {

        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.app_name))
            .setMessage(context.getString(R.string.reject_order))
            .setIcon(R.mipmap.ic_launcher)

            .setPositiveButton(context.resources.getString(R.string.yes), YES())
            .setNegativeButton(context.resources.getString(R.string.no), NO())
            .show()

    }

    /**
     * Sends the pending accept or reject request to the server once the user confirms.
     */
    inner class YES : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {

            callRequestApi()
        }

    }

    /**
     * Does nothing itself; the dialog closes by default when either button is pressed.
     */
    inner class NO : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {

        }

    }

    private fun callRequestApi() {

        // When offline, only an error dialog is shown and no request is sent, so the row stays in
        // the list.
        if (!utilities!!.isNetworkAvailable()) {
            utilities!!.dialogOK(
                context,
                "",
                context.resources.getString(R.string.network_error),
                context.getString(R.string.ok),
                false
            )
        } else {
            // The loader cannot be cancelled by the user and is dismissed in both onResponse and
            // onFailure, so input stays blocked until the call ends.
            val progressDialog = ProgressDialog.show(context, null, null)
            progressDialog!!.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)

            Log.e("check_user_id_2", "bghyu " + appSession!!.user!!.data!!.userId!!)

            val params = HashMap<String, String>()

            Log.e("status_check_0","bghj $status")

            // The freelancer id comes from the stored session, and a missing user or id throws
            // before the request is built.
            params["freelancer_id"] = appSession!!.user!!.data!!.userId!!
            params["order_id"] = orderId
            params["customer_id"] = customerId
            params["status"] = status
            // An accept sends an empty cancelby, while a reject records that the provider
            // cancelled.
            if (status.equals("1")) {
                params["cancelby"] = ""
            } else {
                params["cancelby"] = "Cancel By Provider"
            }

            val call = APIClient.getClient().callAcceptServiceApi(params)
            // The request runs in the background, and Retrofit delivers these callbacks on the
            // Android main thread, so the UI can be changed inside them.
            call.enqueue(object : Callback<HistoryDTO?> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onResponse(
                    call: Call<HistoryDTO?>,
                    response: Response<HistoryDTO?>
                ) {

                    Log.e("req_list_e", "bnhu " + response.body())
                    if (progressDialog!= null && progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }

                    // An HTTP error status only closes the loader and shows the user nothing.
                    if (response.isSuccessful) {

                        Log.e("success_1", "bnhu " + response.body()?.success)
                        try {
                            // With rows [A, B, C] and B accepted, position_order is 1, so B is
                            // removed and the list redraws as [A, C]; any other success value
                            // shows the server's message instead.
                            if (response.body()!!.success != null && response.body()!!.success == 1) {

                                dataHome.removeAt(position_order)
                                notifyDataSetChanged()

                            } else {
                                utilities!!.dialogOK(
                                    context,
                                    "",
                                    "" + response.body()!!.message,
                                    context.getString(R.string.ok),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            // A missing body throws on !! and is only logged here, so the user
                            // sees no message.
                            e.printStackTrace()
                        }
                    }
                }

                // Runs on network or parsing failure; it closes the loader and shows a generic
                // server error.
                override fun onFailure(call: Call<HistoryDTO?>, t: Throwable) {

                    Log.e("req_list_e", "bnhu " + t.toString())

                    if (progressDialog != null && progressDialog.isShowing) {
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
     * The count follows dataHome directly, so a removal is shown as soon as the adapter is
     * notified.
     */
    override fun getItemCount(): Int {
        return dataHome.size
    }
}
