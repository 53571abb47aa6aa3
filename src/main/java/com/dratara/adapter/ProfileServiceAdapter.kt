/*
 * Shows a profile's services in a RecyclerView, one row per entry, with each entry's sub-category
 * and price. It uses the same profile_service_list row layout as the history service adapter.
 * Unlike that adapter, it sets the status label to the fixed_price string on every row, whatever
 * the item's data says. The list is only read here.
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
import com.dratara.dto.UpdateProfileDTO

class ProfileServiceAdapter( private val context: Context, private val dataService: List<UpdateProfileDTO.Data.Service>) :
        RecyclerView.Adapter<ProfileServiceAdapter.ViewHolder>() {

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
            // The label is written on every bind, so a recycled row never keeps stale status text.
            holder.serviceStatus.text = context.getString(R.string.fixed_price)
        }

        override fun getItemCount(): Int {
            // An empty list shows no rows.
            return dataService!!.size
        }

}
