/*
 * Shows a list of reviews as RecyclerView rows, each with the reviewer's full name, comment,
 * avatar and star rating. onCreateViewHolder inflates review_list, ViewHolder looks up the row's
 * four views once, and onBindViewHolder fills them from the review at that position. The item
 * count is the size of the list given to the constructor.
 */
package com.dratara.adapter

import android.annotation.SuppressLint
import android.content.Context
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
import com.dratara.dto.HistoryDTO
import com.dratara.dto.ReviewDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities

class ReviewsAdapter(private val context: Context, private val dataHistory: List<ReviewDTO.Review>) :
    RecyclerView.Adapter<ReviewsAdapter.ViewHolder>() {
    private var appSession: AppSession? = null
    private var ServiceAdapater: ServicesAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var dataHistoryService: List<HistoryDTO.Data.ServiceDetail>? = null
    private var dataHistoryService2: List<HistoryDTO.Data.ServiceDetail>? = null
    private var utilities: Utilities? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.review_list, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both helpers are rebuilt on every bind and overwrite the previous ones held in the
        // fields.
        utilities = Utilities.getInstance(context)
        appSession = AppSession(context)

        Log.e("check_get_data_0", "ggnh " + dataHistory[position].firstName)

        holder.userName.text = dataHistory[position].firstName + " " + dataHistory[position].lastName
        holder.comment.text = dataHistory[position].comment

        // Fresh options per bind: center-crop the image, scale it to 150×150 pixels, and show
        // user_default both while loading and when loading fails.
        val options = RequestOptions()
        options.centerCrop()
        options.override(150, 150)
        options.placeholder(R.drawable.user_default)
        options.error(R.drawable.user_default)

        Log.e("image_load_1", "rtfgv " + dataHistory[position].userImage)

        // Loading into a view that already has a pending request replaces that request, so a
        // recycled row does not show the image from its earlier binding.
        Glide.with(context)
            .setDefaultRequestOptions(options)
            .load(dataHistory[position].userImage)
            .into(holder.imageView)

        // A review whose rating_data is null throws NullPointerException here, after the name,
        // comment and image are already set.
        holder.ratingBar.rating = dataHistory[position].rating_data!!.toFloat()

    }

    override fun getItemCount(): Int {
        return dataHistory.size
    }

    /**
     * The views are looked up once per holder and reused on each bind. A casted view that does not
     * match its layout id's type throws ClassCastException.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById<View>(R.id.user_image) as ImageView
        var userName: TextView = itemView.findViewById<View>(R.id.user_name) as TextView
        var ratingBar: RatingBar = itemView.findViewById<View>(R.id.reviewRating) as RatingBar
        var comment: TextView = itemView.findViewById<View>(R.id.comments) as TextView
    }
}
