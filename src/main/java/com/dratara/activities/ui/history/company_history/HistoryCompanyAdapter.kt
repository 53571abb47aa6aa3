/*
 * Binds each history record into a request_list row: the name, the formatted date and time, the
 * address, a gender label, the first service's subCategory and a profile image loaded with Glide.
 * The adapter reads from the list it is given when constructed and never changes it, so the row
 * count is that list's size. Tapping a row's detail card first passes the whole list to
 * Utilities.setFreelancerList. It then opens ServiceDetailActivity with the row position as a
 * string and screen_type set to "history".
 */
package com.dratara.activities.ui.history.company_history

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

class HistoryCompanyAdapter(
    private val context: Context,
    private val dataHistory: List<HistoryDTO.Data>
) :
    RecyclerView.Adapter<HistoryCompanyAdapter.ViewHolder>() {
    /**
     * onBindViewHolder assigns utilities, appSession and constants again on every bind, so they
     * are always set before any click listener can run.
     */
    private lateinit var utilities: Utilities
    /**
     * Holds the serviceDetails of the row bound most recently; all rows share this field, so it
     * reflects only the last onBindViewHolder call.
     */
    private var dataHistoryService: List<HistoryDTO.Data.ServiceDetail>? = null
    private lateinit var appSession: AppSession
    private lateinit var constants: Constants

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.request_list, parent, false)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        utilities = Utilities.getInstance(context)
        appSession = AppSession(context)
        constants = Constants()

        // Both panels are hidden on every bind, so a recycled row never shows the accept/reject
        // controls or the nested service list.
        holder.acc_rej_layout.visibility = View.GONE
        holder.serviceRecyclerview.visibility = View.GONE
        Log.e("check_get_data_0", "ggnh $dataHistory")
        holder.memberName.text = dataHistory[position].fullName

        // date is force-unwrapped, so a record with a null date throws here; time goes through
        // toString, so a null time shows the text "null".
        holder.dateTime.text =
            Utilities.formateDateShow5(dataHistory[position].date!!) + " " + dataHistory[position].time.toString()
        holder.address.text = dataHistory[position].address

        // The match is case-sensitive because ignoreCase is false; any value other than exactly
        // "Male", such as "male", gets the female label.
        if (dataHistory[position].gender.equals("Male", false)) {
            holder.userGender.text = context.getString(R.string.male)
        } else {
            holder.userGender.text = context.getString(R.string.female)
        }
        // serviceDetails must be non-null; only the first entry's subCategory is shown, and an
        // empty list clears serviceText.
        dataHistoryService = dataHistory[position].serviceDetails
        if (dataHistoryService!!.size > 0) {
            holder.serviceText.text = dataHistoryService!![0].subCategory
        } else {
            holder.serviceText.text = ""
        }


        // Images are center-cropped and sized to 150x150, and user_default is shown while the
        // image loads and when loading fails.
        val options = RequestOptions()
        options.centerCrop()
        options.override(150, 150)
        options.placeholder(R.drawable.user_default)
        options.error(R.drawable.user_default)
        Glide.with(context)
            .setDefaultRequestOptions(options)
            .load(dataHistory[position].userImage)
            .into(holder.imageView)

        // The listener keeps the position the row had when it was bound, and sends it as a string;
        // for example, row 3 becomes "3".
        holder.detail_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                utilities = Utilities.setFreelancerList(dataHistory)

                val intent = Intent(context, ServiceDetailActivity::class.java)
                intent.putExtra("position", "" + position)
                intent.putExtra("screen_type","history")
                context.startActivity(intent)
            }
        })
    }

    /**
     * There is one row per record, and an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return dataHistory.size
    }


    /**
     * Looks up every view of a request_list row once, so each later bind only sets values.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.profileImage)
        var memberName: TextView = itemView.findViewById(R.id.nameTxtView)
        var ratingBar: RatingBar = itemView.findViewById(R.id.rating_bar)
        var serviceRecyclerview: RecyclerView = itemView.findViewById(R.id.recyclerview_service)
        var dateTime: TextView = itemView.findViewById(R.id.dateTimeTxt)
        var userGender: TextView = itemView.findViewById(R.id.user_age)
        var serviceText: TextView = itemView.findViewById(R.id.service_txt)
        var address: TextView = itemView.findViewById(R.id.locationTxtView)
        var accept_btn: LinearLayout = itemView.findViewById(R.id.acceptLayout)
        var reject_btn: LinearLayout = itemView.findViewById(R.id.acceptLayout)
        var detail_btn: CardView = itemView.findViewById(R.id.detail_btn)
        var acc_rej_layout: RelativeLayout = itemView.findViewById(R.id.acc_rej_layout)
    }
}
