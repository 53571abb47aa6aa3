/*
 * Binds a list of booking history entries to rows of bookings_list, showing photo, name, date and
 * time, user type, address, rating and the first service's subCategory. Tapping a row's booking
 * card gathers all its service ids into a JSONArray for Utilities.setServiceIdList and opens
 * ProvideDetailActivity for that freelancer and order. Tapping cancel stores the row's order id
 * and position in adapter-wide fields, then asks for confirmation; YES calls callCancelOrder,
 * which posts the cancellation and removes the row on success. Because those fields are shared,
 * the request always uses the row tapped last.
 */
package com.dratara.activities.ui.booking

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
import com.dratara.activities.ProvideDetailActivity
import com.dratara.adapter.BookingServicesAdapter
import com.dratara.api.APIClient
import com.dratara.dto.HistoryDTO
import com.dratara.dto.LoginDTO
import com.dratara.util.AppSession
import com.dratara.util.Constants
import com.dratara.util.Utilities

import org.json.JSONArray

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * dataHistory is the caller's list itself, so a successful cancel removes the entry from the
 * caller's list as well.
 */
class BookingAdapter (private val context: Context,private val dataHistory: ArrayList<HistoryDTO.Data>) : RecyclerView.Adapter<BookingAdapter.ViewHolder>() {
    private var utilities:Utilities?=null
    private var constants:Constants?=null
    private var appSession:AppSession?=null
    /**
     * Index of the row whose cancel button was tapped last; the success callback removes the entry
     * at this index.
     */
    var position_order:Int=0

    private var linearLayoutManager:LinearLayoutManager?=null
    private var freelancerServiceAdapater: BookingServicesAdapter? =null

    /**
     * Holds the services of the row being bound and is overwritten on every bind, so it is only
     * meaningful inside onBindViewHolder.
     */
    private var dataBookingService:List<HistoryDTO.Data.Service>?=null
    /**
     * Filled from the tapped row when the booking card is clicked, not during binding.
     */
    private var dataHistoryService:List<HistoryDTO.Data.Service>?=null


    /**
     * Sent as order_id in the cancel request; set by the cancel click before the dialog appears.
     */
    var orderId: String = ""

    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent is passed only so
     * the row gets matching layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bookings_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataHistory.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The helpers are rebuilt on every bind; callCancelOrder reads utilities, so it relies on
        // at least one bind having run.
        utilities= Utilities.getInstance(context)
        appSession= AppSession(context)
        constants= Constants()

        // A new manager is made per bind because a LayoutManager can be attached to only one
        // RecyclerView at a time.
        linearLayoutManager= LinearLayoutManager(context)
        linearLayoutManager?.orientation=LinearLayoutManager.HORIZONTAL
        holder.serviceRecyclerview.layoutManager=linearLayoutManager
        dataBookingService=dataHistory[position].service
        Log.e("data_service_0","vbghy $dataBookingService")



        // Image Loader
        val options=RequestOptions()
        // Photos are cropped to fill a 150 by 150 target, and user_default shows both while
        // loading and when the load fails.
        options.centerCrop()
        options.override(150,150)
        options.placeholder(R.drawable.user_default)
        options.error(R.drawable.user_default)

        Log.e("image_load_1","rtfgv ${dataHistory[position].userImage}")


        Glide.with(context)
            .setDefaultRequestOptions(options)
            .load(dataHistory[position].userImage)
            .into(holder.imageView)

        Log.e("rating_0","bghyu ${dataHistory[position].rating}")



        // Only the first service's subCategory is shown; an empty list clears serviceText, so a
        // recycled holder keeps no text of the previous row.
        if(dataBookingService!!.isNotEmpty())
        {
            holder.serviceText.text=dataBookingService!![0].subCategory

        } else {
            holder.serviceText.text=""
        }

        // Forced visible on every bind so a recycled row never keeps an earlier visibility.
        holder.statusTxt.visibility=View.VISIBLE
        Log.e("check_user_data_0","ggnh ${dataHistory[position].userType}")
        holder.memberName.text=dataHistory[position].fullName
        // date must be non-null here; a null date throws before the row is filled.
        holder.dateTime.text="${Utilities.formateDateShow5(dataHistory[position].date!!)} ${dataHistory[position].time}"
        holder.userType.text=dataHistory[position].userType
        holder.address.text=dataHistory[position].orderAddress

        Log.e("rating_0","bghyu ${dataHistory[position].rating}")
        // rating must be non-null as well, since the RatingBar takes a plain Float.
        holder.ratingBar.rating=dataHistory[position].rating!!


        // The handler captures this bind's position; after a cancel, notifyDataSetChanged rebinds
        // the visible rows, so their handlers get positions that match the shortened list.
        holder.bookingBtn.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {

                // Add all services list
                dataHistoryService=dataHistory[position].service
                // For services with ids 4 and 9 the array is [4,9]; a row without services gives
                // [].
                val jsonArray=JSONArray()
                for (i in dataHistoryService!!.indices)
                {
                    jsonArray.put(dataHistoryService!![i].serviceId)

                    Log.e("arr_services_0","bnhud $jsonArray")
                }
                utilities= Utilities.setServiceIdList(jsonArray)

                val freelancerDetail=Intent(context, ProvideDetailActivity::class.java)
                freelancerDetail.putExtra("user_id",dataHistory[position].freelancerId.toString())
                freelancerDetail.putExtra("order_id",dataHistory[position].orderId.toString())
                freelancerDetail.putExtra("screen_type","booking")
                freelancerDetail.putExtra("review_status","")
                context.startActivity(freelancerDetail)

            }
        })

        holder.cancelBtn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Kept in fields rather than passed to the dialog, because YES reads them only
                // after the user answers.
                orderId = dataHistory[position].orderId.toString()

                Log.e("order_id_0","vbghy $orderId")
                position_order = position

                val builder = AlertDialog.Builder(context)
                builder.setTitle(context.getString(R.string.app_name))
                builder.setMessage(context.getString(R.string.cancel_order))
                builder.setIcon(R.mipmap.ic_launcher)
                builder.setPositiveButton(context.resources.getString(R.string.yes), YES())
                builder.setNegativeButton(context.resources.getString(R.string.no), NO())
                builder.show()




            }
        })

    }




    /**
     * Positive button: cancels the order stored in orderId.
     */
    inner class YES : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            callCancelOrder()
        }
    }

    /**
     * Negative button: does nothing itself, since AlertDialog closes on any button click.
     */
    inner class NO : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
        }
    }

    fun callCancelOrder() {
        // If utilities is still null, the safe call yields null and the !! throws, so a prior bind
        // is required.
        if (!utilities?.isNetworkAvailable()!!) {
            utilities?.dialogOK(
                context,
                "",
                context.resources.getString(R.string.network_error),
                context.getString(R.string.ok),
                false
            )
        } else {
            // The loader shows progress_loader on a transparent background and cannot be
            // cancelled, so the user waits until a callback dismisses it.
            val progressDialog = ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            val params: HashMap<String, String> = HashMap()
            params["order_id"] = orderId
            // The body carries the tapped row's order id plus a fixed text naming the customer as
            // the canceller.
            params["cancelby"] = "Cancel By Customer"

            // enqueue runs the request in the background; Retrofit on Android delivers both
            // callbacks on the main thread, which lets them touch dialogs and the list.
            APIClient.getClient().callCancelOrderApi(params)
                .enqueue(object : Callback<LoginDTO> {
                    override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                        Log.e("cancel_check_0","${response.body()}")
                        // Dismissed before any check, so the loader closes for every response,
                        // successful or not.
                        if(progressDialog != null && progressDialog.isShowing){
                            progressDialog.dismiss()
                        }
                        // A non-successful HTTP status only closes the loader and shows no
                        // message.
                        if (response.isSuccessful) {
                            try{
                                val status: Int? = response.body()!!.success
                                // Only success 1 counts as cancelled; any other value, null
                                // included, shows the server's message in an OK dialog.
                                if (status == 1) {
                                    Log.e("cancel_ser_0","edrft ${response.body()!!.success}")
                                    // Example: cancelling row 2 of 5 leaves 4 rows, and the full
                                    // refresh rebinds the old row 3 at index 2.
                                    dataHistory.removeAt(position_order)
                                    notifyDataSetChanged()

                                } else {
                                    Log.e("cancel_ser_1","bnhju ${response.body()!!.message.toString()}")
                                    utilities?.dialogOK(
                                        context,
                                        "",
                                        response.body()!!.message.toString(),
                                        context.resources.getString(R.string.ok),
                                        false
                                    )
                                }

                            }catch (e:Exception){
                                // Reached when the body is null and a !! throws; the loader is
                                // already closed and nothing is shown.
                                e.printStackTrace()
                            }


                        }
                    }

                    // Network errors and failed body conversions land here and show the generic
                    // server error.
                    override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                        Log.e("cancel_failure_0","$t")
                        if(progressDialog != null && progressDialog.isShowing){
                            progressDialog.dismiss()
                        }
                        utilities?.dialogOK(context,"",context.resources.getString(R.string.server_error),context.resources.getString(R.string.ok),false)
                    }


                })
        }
    }

    /**
     * Looks up each view once per inflated row, so binding only sets values and never searches the
     * layout again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById<ImageView>(R.id.image_view)
        var memberName: TextView = itemView.findViewById<TextView>(R.id.member_name)
        var ratingBar: RatingBar = itemView.findViewById<RatingBar>(R.id.rating_bar)
        var serviceRecyclerview: RecyclerView =itemView.findViewById<RecyclerView>(R.id.recyclerview_service)
        var serviceText: TextView =itemView.findViewById<TextView>(R.id.service_txt)
        var address: TextView =itemView.findViewById<TextView>(R.id.address)
        var dateTime: TextView =itemView.findViewById<TextView>(R.id.date_time)
        var userType: TextView =itemView.findViewById<TextView>(R.id.user_type)
        var statusTxt: TextView =itemView.findViewById<TextView>(R.id.status_txt)
        var bookingBtn: CardView =itemView.findViewById<CardView>(R.id.booking_btn)
        var cancelBtn: LinearLayout =itemView.findViewById<LinearLayout>(R.id.cancel_btn)


    }

}
