/*
 * Shows booking history entries as rows of the request_list layout in a RecyclerView. Each bind
 * fills in the name, date and time, address, gender and rating, and loads the profile image
 * through Glide. It also hides the accept/reject area and gives the row's nested service list a
 * horizontal layout manager. Tapping the detail card hands the whole booking list to
 * Utilities.setFreelancerList and opens ServiceDetailActivity with the row position and the screen
 * type "booking". The shared fields are reassigned on every bind, so they hold the values of the
 * row bound most recently.
 */
package com.dratara.activities.ui.booking_freelancer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dratara.R
import com.dratara.activities.ServiceDetailActivity
import com.dratara.adapter.ServicesAdapter
import com.dratara.dto.HistoryDTO
import com.dratara.util.AppSession
import com.dratara.util.Constants
import com.dratara.util.Utilities

/**
 * The item count and every bind read dataBooking by adapter position.
 */
class BookingFreelancerAdapter(private val context: Context, private val dataBooking: ArrayList<HistoryDTO.Data>) : RecyclerView.Adapter<BookingFreelancerAdapter.ViewHolder>() {


    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Holds the service details of the last bound row and is overwritten in each onBindViewHolder
     * call.
     */
    private var dataBookingService: List<HistoryDTO.Data.ServiceDetail>? = null
    private lateinit var utilities: Utilities
    private lateinit var freelancerServiceAdapater: ServicesAdapter
    private var appSession: AppSession? = null
    private var constants: Constants? = null


    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingFreelancerAdapter.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.request_list, parent, false)
        return ViewHolder(v)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // These helpers are created again on every bind, not once per adapter.
        utilities = Utilities.getInstance(context)
        appSession = AppSession(context)
        constants = Constants()

        // This area is set to GONE on every bind, so the accept and reject controls stay hidden in
        // rows from this adapter.
        holder.acc_rej_layout.visibility = View.GONE
        // Each row gets a new layout manager because one LayoutManager cannot be attached to two
        // RecyclerViews at once.
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        holder.serviceRecyclerview.layoutManager = linearLayoutManager
        dataBookingService = dataBooking.get(position).serviceDetails

        // Only the first service's subCategory is shown. With no services the text is cleared.
        if (dataBookingService!!.size > 0) {
            holder.serviceText
                    .text = dataBookingService!!.get(0).subCategory
        } else {
            holder.serviceText.text = ""
        }

        Log.e("check_get_data_0", "ggnh " + dataBooking)
        holder.memberName.text = dataBooking.get(position).fullName
        // The date goes through formateDateShow5 and is joined to the time with a space; a null
        // date makes the !! throw.
        holder.dateTime.text = Utilities.formateDateShow5(dataBooking.get(position).date!!) + " " + dataBooking.get(position).time
        holder.address.text = dataBooking.get(position).address
        holder.userGender.text = dataBooking.get(position).gender

        val options = RequestOptions()
        options.centerCrop()
        // The image is decoded at 150 by 150 pixels and center-cropped, with user_default shown
        // while it loads and on error.
        options.override(150, 150)
        options.placeholder(R.drawable.user_default)
        options.error(R.drawable.user_default)
        Glide.with(context).setDefaultRequestOptions(options).load(dataBooking.get(position).userImage).into(holder.imageView)

        // A null rating makes the !! throw during binding.
        holder.ratingBar.rating = dataBooking.get(position).rating!!

        holder.detail_btn.setOnClickListener {
             // The full booking list, not just this row, is passed along before the activity
             // starts.
             utilities = Utilities.setFreelancerList(dataBooking)
            val i = Intent(context, ServiceDetailActivity::class.java)
            // The bound position is sent as a String, so row 3 arrives as "3".
            i.putExtra("position", position.toString() + "")
            i.putExtra("screen_type", "booking")
            context.startActivity(i)

        }
    }

    override fun getItemCount(): Int {
        return dataBooking.size
    }

    /**
     * The views are looked up once per holder and then reused each time the holder is rebound.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var imageView: ImageView = itemView.findViewById(R.id.profileImage)
        var memberName: TextView = itemView.findViewById(R.id.nameTxtView)
        var ratingBar: RatingBar = itemView.findViewById(R.id.rating_bar)
        var serviceRecyclerview: RecyclerView = itemView.findViewById(R.id.recyclerview_service)
        var dateTime: TextView = itemView.findViewById(R.id.dateTimeTxt)
        var address: TextView = itemView.findViewById(R.id.locationTxtView)
        var userGender: TextView = itemView.findViewById(R.id.user_age)
        var serviceText: TextView = itemView.findViewById(R.id.service_txt)
        var accept_btn: LinearLayout = itemView.findViewById(R.id.acceptLayout)
        var reject_btn: LinearLayout = itemView.findViewById(R.id.acceptLayout)
        var detail_btn: CardView = itemView.findViewById(R.id.detail_btn)
        var acc_rej_layout: RelativeLayout = itemView.findViewById(R.id.acc_rej_layout)

    }
}
