/*
 * Binds a list of history records to rows of the request_list layout, one row per record. Each row
 * shows the name, date and time, address, a gender label, the first service's subcategory and a
 * profile image. Tapping a row's detail card stores the whole list in Utilities and opens
 * ServiceDetailActivity with that row's position and a "history" screen type. The detail screen
 * therefore depends on the list keeping the same order it had here.
 */
package com.dratara.activities.ui.history.freelancer_history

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
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dratara.R
import com.dratara.activities.ServiceDetailActivity
import com.dratara.dto.HistoryDTO
import com.dratara.util.AppSession
import com.dratara.util.Constants
import com.dratara.util.Utilities

/**
 * Every bind reads this list by index, and its size is the item count, so it must not change
 * without notifying the adapter.
 */
class HistoryFreelancerAdapter (private val context: Context, private val dataHistory: List<HistoryDTO.Data>) : RecyclerView.Adapter<HistoryFreelancerAdapter.ViewHolder>(){

/**
 * These three are created again on every onBindViewHolder call, so they hold whatever the most
 * recent bind made.
 */
private var utilities: Utilities? = null
private var appSession: AppSession? = null
private var constants: Constants? = null


/**
 * This is shared across all rows and holds the service list of whichever row was bound last.
 */
private var dataHistoryService:  MutableList<HistoryDTO.Data.ServiceDetail>? = null

/**
 * Each view is looked up once per inflated row, so rebinding a recycled row skips findViewById.
 */
inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var imageView: ImageView = itemView.findViewById(R.id.profileImage)
    var memberName: TextView = itemView.findViewById(R.id.nameTxtView)
    var ratingBar: RatingBar = itemView.findViewById(R.id.rating_bar)
    var serviceRecyclerview: androidx.recyclerview.widget.RecyclerView = itemView.findViewById(R.id.recyclerview_service)
    var dateTime: TextView = itemView.findViewById(R.id.dateTimeTxt)
    var address: TextView = itemView.findViewById(R.id.locationTxtView)
    var userGender: TextView = itemView.findViewById(R.id.user_age)
    var serviceText: TextView = itemView.findViewById(R.id.service_txt)
    var accept_btn: LinearLayout = itemView.findViewById(R.id.acceptLayout)
    var reject_btn: LinearLayout = itemView.findViewById(R.id.acceptLayout)
    var detail_btn: CardView = itemView.findViewById(R.id.detail_btn)
    var acc_rej_layout: RelativeLayout = itemView.findViewById(R.id.acc_rej_layout)
}
override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val v: View = LayoutInflater.from(parent.context).inflate(R.layout.request_list, parent, false)
    return ViewHolder(v)
}

@SuppressLint("SetTextI18n")
override fun onBindViewHolder(holder: ViewHolder, position: Int) {


    utilities = Utilities.getInstance(context)
    appSession = AppSession(context)
    constants = Constants()

    // Both are set to GONE on every bind, so no row in this history list shows the accept/reject
    // area or the nested service list.
    holder.acc_rej_layout.visibility = View.GONE
    holder.serviceRecyclerview.visibility = View.GONE
    Log.e("check_get_data_0","ggnh "+dataHistory)
    holder.memberName.text = dataHistory[position].fullName
    // The date is force-unwrapped, so a null date throws here; the time is appended after a single
    // space.
    holder.dateTime.text = Utilities.formateDateShow5(dataHistory[position].date!!)+" "+dataHistory[position].time
    holder.address.text  = dataHistory[position].address
    // This is an exact, case-sensitive match, so any other value, including null, shows the female
    // label.
    if (dataHistory[position].gender.equals("Male")){
        holder.userGender.text = context.getString(R.string.male)
    }
    else{
        holder.userGender.text = context.getString(R.string.female)
    }

    dataHistoryService = dataHistory[position].serviceDetails
       // Throws if serviceDetails is null. Only the first service's subCategory is shown, and an
       // empty list clears serviceText.
       if (dataHistoryService!!.size>0){
        holder.serviceText.text = dataHistoryService!![0].subCategory
       } else {
        holder.serviceText.text = ""
       }

    // Images are center-cropped to 150 by 150 pixels, and user_default is shown while loading and
    // when loading fails.
    val options = RequestOptions().centerCrop().override(150, 150)
        .placeholder(R.drawable.user_default).error(R.drawable.user_default)

    Log.e("image_load_1","rtfgv "+dataHistory[position].userImage)

    Glide.with(context)
        .setDefaultRequestOptions(options)
        .load(dataHistory[position].userImage)
        .into(holder.imageView)

holder.detail_btn.setOnClickListener {
    // The detail screen reads the list back from Utilities by position
    utilities = Utilities.setFreelancerList(dataHistory)

    val i: Intent = Intent(context, ServiceDetailActivity::class.java)
    // The position is sent as a String, so row 3 travels as "3".
    i.putExtra("position", "" + position)

    i.putExtra("screen_type","history")
    context.startActivity(i)
}

}

override fun getItemCount(): Int {
    return dataHistory.size
}

}
