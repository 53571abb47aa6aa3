/*
 * Binds a list of history entries to RecyclerView rows, showing each entry's name, photo, date and
 * time, user type, rating and first service subcategory. A write-review link appears only when the
 * review status is "0". Tapping it passes the entry's service ids to Utilities as a JSONArray and
 * opens ProvideDetailActivity with the entry's ids as extras. The fields below are reassigned on
 * every bind or click, so they hold only the latest row's values.
 */
package com.dratara.activities.ui.history

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dratara.R
import com.dratara.activities.ProvideDetailActivity
import com.dratara.adapter.ServicesAdapter
import com.dratara.dto.HistoryDTO
import com.dratara.util.Utilities
import org.json.JSONArray

class HistoryAdapter(
    private val context: Context,
    private val dataHistory: List<HistoryDTO.Data>
) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    private var linearLayoutManager: LinearLayoutManager? = null
    private var ServiceAdapater: ServicesAdapter? = null
    private var utilities: Utilities? = null
    /**
     * Set inside the review click listener. All rows share this field, so it holds the services of
     * whichever row was tapped last.
     */
    private var dataHistoryService: List<HistoryDTO.Data.ServiceDetail>? = null
    /**
     * Set on each bind to the bound entry's services and read right away for the subtitle text.
     */
    private var dataHistoryService2: List<HistoryDTO.Data.ServiceDetail>? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.history_list, parent, false)
        return ViewHolder(v)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        utilities = Utilities.getInstance(context)

        // Each bind builds a new horizontal manager, because a layout manager can be attached to
        // only one RecyclerView at a time.
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        holder.serviceRecyclerview.layoutManager = linearLayoutManager

        Log.e("check_get_data_0", "ggnh " + dataHistory[position].userType)

        holder.memberName.text = dataHistory[position].fullName
        // date!! throws if the entry has no date. The formatted date and the raw time are joined
        // with a single space.
        holder.dateTime.text = Utilities.formateDateShow5(dataHistory[position].date!!) + " " + dataHistory[position].time
        holder.userType.text = dataHistory[position].userType

        // Images are center-cropped and resized to 150x150, and the default user picture is shown
        // while loading and on error.
        val options = RequestOptions()
        options.centerCrop()
        options.override(150,150)
        options.placeholder(R.drawable.user_default)
        options.error(R.drawable.user_default)
        Log.e("image_load_1", "rtfgv " +dataHistory[position].userImage)

        Glide.with(context).setDefaultRequestOptions(options)
            .load(dataHistory[position].userImage) // image url
            .into(holder.imageView)

        Log.e("rating_0", "bghyu " + dataHistory[position].rating)
        dataHistoryService2 = dataHistory[position].serviceDetails

        Log.e("data_service_0", "vbghy " + dataHistoryService2)

        // The nullable-safe equals is false for null or for any value other than "0", so in those
        // cases the link is hidden.
        if (dataHistory[position].reviewStatus.equals("0"))
        {
            holder.writeReview.visibility = View.VISIBLE
        }else{
            holder.writeReview.visibility = View.GONE
        }

        // Throws if serviceDetails is null; when the list is empty the text is cleared, so a
        // recycled holder keeps no text of the row it showed before.
        if (dataHistoryService2!!.size > 0) {
            holder.serviceText.text = dataHistoryService2!![0].subCategory
        } else {
            holder.serviceText.text = ""
        }

        // The listener captures this bind's position and is replaced on each rebind, so a recycled
        // holder opens the entry it currently shows.
        holder.writeReview.setOnClickListener{

            dataHistoryService = dataHistory[position].serviceDetails

            // Ids are added in list order, so an entry with two services gives a two-element array
            // and an empty list gives an empty array.
            val arr  = JSONArray()
            for (i in 0 until dataHistoryService!!.size){

                arr.put(dataHistoryService!![i].serviceId)

                Log.e("arr_services_0", "bnhud $arr")
            }
            utilities = Utilities.setServiceIdList(arr)

            val intent  = Intent(context, ProvideDetailActivity::class.java)
            // toString() turns a null id or status into the text "null" instead of dropping the
            // extra.
            intent.putExtra("user_id", dataHistory[position].freelancerId.toString())
            intent.putExtra("order_id", dataHistory[position].orderId.toString())
            intent.putExtra("screen_type", "history")
            intent.putExtra("review_status", dataHistory[position].reviewStatus.toString())
            context.startActivity(intent)
        }
        // rating!! throws if the entry has no rating.
        holder.ratingBar.rating = dataHistory[position].rating!!
    }

    /**
     * One row for each entry in the list given to the constructor.
     */
    override fun getItemCount(): Int {
        return dataHistory.size
    }

    /**
     * Looks up each row view once, when the holder is created. A cast fails if the layout's view
     * at that id has a different type.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.image_view) as ImageView
        var memberName: TextView = itemView.findViewById(R.id.member_name) as TextView
        var ratingBar: RatingBar = itemView.findViewById(R.id.rating_bar) as RatingBar
        var serviceText: TextView = itemView.findViewById(R.id.service_txt) as TextView
        var userType: TextView = itemView.findViewById(R.id.user_type) as TextView
        var serviceRecyclerview: RecyclerView = itemView.findViewById(R.id.recyclerview_service) as RecyclerView
        var dateTime: TextView = itemView.findViewById(R.id.date_time) as TextView
        var writeReview: TextView = itemView.findViewById(R.id.write_review) as TextView
    }
}
