/*
 * Shows the services from a profile update as RecyclerView rows, each with a name, a price and a
 * status label. onCreateViewHolder inflates edit_service_list without attaching it to the parent,
 * and each ViewHolder finds its three TextViews once. onBindViewHolder then fills them from the
 * Service at that position.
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

class EditServiceAdapter(
    private val context: Context,
    private val dataService: List<UpdateProfileDTO.Data.Service>
) : RecyclerView.Adapter<EditServiceAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.edit_service_list, parent, false)
        return ViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.e("check_get_data_0", "ggnh " + dataService.size)
        holder.serviceName.setText(dataService.get(position).subCategory)
        holder.servicePrice.setText(dataService.get(position).price)
        // The status is always the fixed_price string; nothing in the Service item changes it.
        holder.serviceStatus.setText(context.getString(R.string.fixed_price))

    }

    override fun getItemCount(): Int {
        return dataService.size
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * These lookups run once per holder, and each as cast throws if its id is missing from
         * edit_service_list.
         */
        var serviceName: TextView = itemView.findViewById<View>(R.id.service_name) as TextView
        var servicePrice: TextView = itemView.findViewById<View>(R.id.service_price) as TextView
        var serviceStatus: TextView = itemView.findViewById<View>(R.id.service_status) as TextView

    }
}
