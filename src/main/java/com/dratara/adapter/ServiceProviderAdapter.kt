/*
 * Binds each service provider into a card showing the name, the type or company name, a photo
 * loaded through Glide, the rating, an instant-booking badge and the first service's subcategory.
 * Each card has three click handlers (map, book and detail), and each one starts an activity with
 * extras read from that row's provider. Whether the map button shows depends on the shared static
 * Utilities.add_acceptance, which is read again on every bind. The fields linearLayoutManager,
 * acceptance_check and dataHomeService are overwritten on every bind, so they only hold values
 * from the row bound most recently.
 */
package com.dratara.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dratara.R
import com.dratara.activities.CustomerBookingActivity
import com.dratara.activities.FreelancerProfileActivity
import com.dratara.activities.ShowProviderOnMapActivity
import com.dratara.dto.ServiceProviderDTO
import com.dratara.util.Utilities

class ServiceProviderAdapter(
    private val context: Context,
    private val providerServiceList: List<ServiceProviderDTO.ServiceData>
) :

    RecyclerView.Adapter<ServiceProviderAdapter.ViewHolder>() {

    private var linearLayoutManager: LinearLayoutManager? = null
    private var freelancerServiceAdapater: CustomerServicesAdapter? = null
    /**
     * Public, and holds the acceptance value of whichever row was bound last, not of any
     * particular card.
     */
    var acceptance_check: String = ""
    private var dataHomeService: List<ServiceProviderDTO.ServiceData.ServiceDetail>? = null


    /**
     * Looks up the card's views once when a card is inflated, so rebinding reuses them without
     * searching the layout again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.image_view)
        var memberName: TextView = itemView.findViewById(R.id.member_name)
        var ratingBar: RatingBar = itemView.findViewById(R.id.rating_bar)
        var userType: TextView = itemView.findViewById(R.id.user_type)
        var serviceText: TextView = itemView.findViewById(R.id.service_txt)
        var serviceRecyclerview: RecyclerView =
            itemView.findViewById(R.id.recyclerview_service)
        var instantBooking: TextView = itemView.findViewById(R.id.instant_booking)
        var btnMap: ImageView = itemView.findViewById(R.id.btn_map)
        var btnBook: Button = itemView.findViewById(R.id.btn_book)
        var btn_detail: CardView = itemView.findViewById(R.id.btn_detail)

    }

    /**
     * Passing false for attachToRoot leaves adding the card to the RecyclerView, which must do the
     * attaching itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.service_provider_list, parent, false)
        return ViewHolder(view)

    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new manager is made on every bind because a LayoutManager can be attached to only one
        // RecyclerView at a time, and each card has its own inner list.
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        holder.serviceRecyclerview.layoutManager = linearLayoutManager

        holder.memberName.text = providerServiceList[position].name

        // The match is exact and case-sensitive, so a value such as "freelancer" takes the else
        // branch and shows companyName instead.
        if (providerServiceList[position].userType.equals("Freelancer", ignoreCase = false)) {
            holder.userType.text = context.getString(R.string.freelancer_text)
        } else {
            holder.userType.text = providerServiceList[position].companyName
        }

        // The placeholder shows while the image loads and also replaces a failed load, and the
        // image is decoded at 150 by 150 and center-cropped.
        val options = RequestOptions()
        options.centerCrop()
        options.override(150, 150)
        options.placeholder(R.drawable.user_default)
        options.error(R.drawable.user_default)
        Log.e("image_load_1", "rtfgv "+providerServiceList[position].userImage)
        Glide.with(context).setDefaultRequestOptions(options)
            .load(providerServiceList[position].userImage).into(holder.imageView)

        // Throws if acceptance is null. The badge is hidden again for a non-instant provider, so
        // a recycled card that showed "Instant" does not keep it.
        acceptance_check = providerServiceList[position].acceptance!!
        if (acceptance_check == "Instant") {
            holder.instantBooking.visibility = View.VISIBLE
            holder.instantBooking.text = providerServiceList[position].acceptance
        } else {
            holder.instantBooking.visibility = View.GONE
        }

        dataHomeService = providerServiceList[position].serviceDetails
        Log.e("data_home_0", "vbghy "+dataHomeService)
        // Throws if serviceDetails is null, and only the first entry's subcategory is shown.
        if (dataHomeService!!.size > 0) {
            holder.serviceText.text = dataHomeService!![0].subCategory
        }
        // Throws if rating is null.
        holder.ratingBar.rating = providerServiceList[position].rating!!.toFloat()
        // Only the exact string "0" shows the map button; any other value hides it.
        if (Utilities.add_acceptance == "0") {
            holder.btnMap.visibility = View.VISIBLE
        } else {
            holder.btnMap.visibility = View.GONE
        }
        holder.btnMap.setOnClickListener(View.OnClickListener {
            val intent = Intent(context, ShowProviderOnMapActivity::class.java)
            // Each extra is concatenated onto an empty string, so a liveLat of 12.5 is passed as
            // the text "12.5" and a null is passed as "null".
            intent.putExtra("lat", "" + providerServiceList[position].liveLat)
            intent.putExtra("lng", "" + providerServiceList[position].liveLng)
            intent.putExtra("address", "" + providerServiceList[position].liveAddress)
            intent.putExtra("name", "" + providerServiceList[position].name)
            context.startActivity(intent)
        })

        // The listener captures position at bind time, and it stays correct because every rebind
        // replaces the listener.
        holder.btnBook.setOnClickListener(View.OnClickListener {
            Log.e("customer_id_0", "bhnjk "+providerServiceList[position].userId)
            val intent = Intent(context, CustomerBookingActivity::class.java)
            intent.putExtra("provider_id", providerServiceList[position].userId)
            context.startActivity(intent)

            Log.e("check_id_0", "cvfgt "+providerServiceList[position].userId)
        })

        holder.btn_detail.setOnClickListener(View.OnClickListener {
            Log.e("check_id_0", "cvfgt "+providerServiceList[position].userId)
            val intent = Intent(context, FreelancerProfileActivity::class.java)
            intent.putExtra("user_id", providerServiceList[position].userId)
            // "service" tells the profile screen which screen opened it.
            intent.putExtra("screen_type", "service")
            context.startActivity(intent)
        })


    }

    override fun getItemCount(): Int {
        return providerServiceList.size
    }
}
