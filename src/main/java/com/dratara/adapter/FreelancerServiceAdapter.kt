/*
 * Shows a list of service details in a RecyclerView, one row per entry of the given list, with its
 * sub-category, price and a price-type label. Rows are inflated from profile_service_list and
 * filled by position in onBindViewHolder. The list is only read here, so the row count always
 * follows its size.
 */
package com.dratara.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratara.R
import com.dratara.dto.HistoryDTO

class FreelancerServiceAdapter( private val context: Context, private val dataService: List<HistoryDTO.Data.ServiceDetail>) :
    RecyclerView.Adapter<FreelancerServiceAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var serviceName: TextView = itemView.findViewById(R.id.service_name)
        var servicePrice: TextView = itemView.findViewById(R.id.service_price)
        var serviceStatus: TextView = itemView.findViewById(R.id.service_status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.profile_service_list, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.e("check_get_data_0","ggnh "+ dataService!!.size)

        holder.serviceName.text = dataService!![position].subCategory
        holder.servicePrice.text = dataService!![position].price

        // priceType is compared as text. A null priceType becomes "null" here and takes the else
        // branch, which shows no price-type label.
        if (dataService!![position].priceType.toString() == "0")
        {
            holder.serviceStatus.text = context.getString(R.string.fixed_price)
        }
        else
        {
            // Clearing the text matters because a recycled row may still show the fixed-price
            // label from the item it showed before.
            holder.serviceStatus.text = ""
        }
    }

    override fun getItemCount(): Int {
        // An empty list gives zero rows, so onBindViewHolder is never called for it.
        return dataService!!.size
    }
}
