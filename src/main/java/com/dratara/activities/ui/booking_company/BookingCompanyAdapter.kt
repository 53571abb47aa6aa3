/*
 * Binds a list of HistoryDTO.Data bookings to RecyclerView rows inflated from request_list. Each
 * bind fills the name, date and time, address, gender label, avatar and rating from the item at
 * that position, shows the first service's subCategory, and hides the accept/reject area. The
 * row's detail button hands the whole list to Utilities.setFreelancerList and opens
 * ServiceDetailActivity with the row index, so that screen gets both the list and an index into
 * it.
 */
package com.dratara.activities.ui.booking_company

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

class BookingCompanyAdapter(
    private val context: Context,
    dataBooking: List<HistoryDTO.Data>
) : RecyclerView.Adapter<BookingCompanyAdapter.ViewHolder>() {
    private var appSession: AppSession? = null
    private var dataBookingService: List<HistoryDTO.Data.ServiceDetail>? = null
    /**
     * Kept as given. getItemCount and every bind read it by position, so an item's index is also
     * what the detail button sends.
     */
    private val dataBooking: List<HistoryDTO.Data>
    private var utilities: Utilities? = null
    private var constants: Constants? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private val freelancerServiceAdapater: ServicesAdapter? = null

    init {
        this.dataBooking = dataBooking
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.request_list, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        utilities = Utilities.getInstance(context)
        appSession = AppSession(context)
        constants = Constants()
        holder.acc_rej_layout.visibility = View.GONE
        // A new LayoutManager is made on every bind because one LayoutManager instance can be
        // attached to only one RecyclerView, and the inner lists of different rows can't share it.
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager?.orientation = RecyclerView.HORIZONTAL
        holder.serviceRecyclerview.layoutManager = linearLayoutManager
        // Holds only the row being bound. The next bind overwrites it.
        dataBookingService = dataBooking[position].serviceDetails
        // serviceDetails must not be null. Only the first service's subCategory is shown, and an
        // empty list clears the text.
        if (dataBookingService!!.size > 0) {
            holder.serviceText.text = dataBookingService!![0].subCategory
        } else {
            holder.serviceText.text = ""
        }
        Log.e("check_get_data_0", "ggnh $dataBooking")
        holder.memberName.text = dataBooking[position].fullName
        // The date goes through formateDateShow5 and is joined to the time with one space. A null
        // date makes the !! throw, while a null time is printed as the text "null".
        holder.dateTime.text =
            Utilities.formateDateShow5(dataBooking[position].date!!) + " " + dataBooking[position].time
        holder.address.text = dataBooking[position].address
        // The match is exact and case-sensitive, so "male", null or any other value gets the
        // female label.
        if (dataBooking[position].gender.equals("Male")) {
            holder.userGender.text = context.getString(R.string.male)
        } else {
            holder.userGender.text = context.getString(R.string.female)
        }
        // The avatar is center-cropped to 150 by 150 pixels, and user_default shows while it loads
        // and if loading fails.
        val options = RequestOptions()
        options.centerCrop()
        options.override(150, 150)
        options.placeholder(R.drawable.user_default)
        options.error(R.drawable.user_default)
        Glide.with(context)
            .setDefaultRequestOptions(options)
            .load(dataBooking[position].userImage)
            .into(holder.imageView)
        // A null rating makes the !! throw and stops the bind.
        holder.ratingBar.rating = dataBooking[position].rating!!
        // The click listener keeps the position from this bind and sends it as decimal text, so
        // row 3 sends "3", along with screen_type "booking". The whole list is handed to
        // setFreelancerList first, so the index is read against that list.
        holder.detail_btn.setOnClickListener {
            utilities = Utilities.setFreelancerList(dataBooking)
            val intent = Intent(context, ServiceDetailActivity::class.java)
            intent.putExtra("position", "" + position)
            intent.putExtra("screen_type", "booking")
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return dataBooking.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView
        var memberName: TextView
        var ratingBar: RatingBar
        var serviceRecyclerview: RecyclerView
        var dateTime: TextView
        var userGender: TextView
        var serviceText: TextView
        var address: TextView
        var accept_btn: LinearLayout
        var reject_btn: LinearLayout
        var detail_btn: CardView
        var acc_rej_layout: RelativeLayout

        /**
         * The views are looked up once for each holder and then reused on every later bind of that
         * holder.
         */
        init {
            imageView = itemView.findViewById(R.id.profileImage)
            memberName = itemView.findViewById(R.id.nameTxtView)
            ratingBar = itemView.findViewById(R.id.rating_bar)
            serviceRecyclerview = itemView.findViewById(R.id.recyclerview_service)
            dateTime = itemView.findViewById(R.id.dateTimeTxt)
            userGender = itemView.findViewById(R.id.user_age)
            serviceText = itemView.findViewById(R.id.service_txt)
            address = itemView.findViewById(R.id.locationTxtView)
            accept_btn = itemView.findViewById(R.id.acceptLayout)
            reject_btn = itemView.findViewById(R.id.acceptLayout)
            detail_btn = itemView.findViewById(R.id.detail_btn)
            acc_rej_layout = itemView.findViewById(R.id.acc_rej_layout)
        }
    }
}
