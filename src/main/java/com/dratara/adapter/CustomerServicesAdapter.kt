/*
 * Shows a read-only list of a provider's services in a RecyclerView, one row per ServiceDetail.
 * onCreateViewHolder inflates service_text without attaching it to the parent. Each ViewHolder
 * finds its TextView once, and onBindViewHolder writes that item's subCategory into it.
 */
package com.dratara.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dratara.R
import com.dratara.dto.ServiceProviderDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities

class CustomerServicesAdapter(
    private val context: Context,
    private val dataServices: List<ServiceProviderDTO.ServiceData.ServiceDetail>
) : RecyclerView.Adapter<CustomerServicesAdapter.ViewHolder>() {
    private var utilities: Utilities? = null
    private val appSession: AppSession = AppSession(context)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.service_text, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * Rows are bound by position from the list given at construction; for later changes to that
     * list to appear, the adapter must be notified.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.e("check_service_1", dataServices.get(position).subCategory.toString())
        holder.serviceText.setText(dataServices.get(position).subCategory.toString())
    }

    override fun getItemCount(): Int {
        return dataServices.size
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The as cast throws if service_text is missing from the row layout.
         */
        val serviceText: TextView = itemView.findViewById<View>(R.id.service_text) as TextView

    }
}
