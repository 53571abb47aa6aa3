/*
 * Shows one row per entry of categorydata, each holding a nested vertical list of that category's
 * sub-categories. For each bound row it scans every entry of data and keeps the subCategory of the
 * entries whose categoryName equals the row's category. It then hands that list, together with
 * both source lists, to a ServicesAdapter set on the row's inner RecyclerView. The helpers and the
 * layout manager are rebuilt on each bind and kept in fields, so those fields hold whatever the
 * most recently bound row created.
 */
package com.dratara.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratara.R
import com.dratara.dto.ServiceDTO
import com.dratara.util.AppSession
import com.dratara.util.Constants
import com.dratara.util.Utilities

class HairServicesAdapter(private val context: Context, private val categorydata: ArrayList<ServiceDTO.Service>, private val data: ArrayList<ServiceDTO.Data>) :
    RecyclerView.Adapter<HairServicesAdapter.ViewHolder>() {
    var catService : List<String>? = null
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var constants: Constants? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var serviceCategory: TextView = itemView.findViewById(R.id.service_category)
        var recyclerviewSubcategory: RecyclerView = itemView.findViewById(R.id.recyclerview_subcategory)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.hair_service_list, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        utilities = Utilities.getInstance(context!!)
        appSession = AppSession(context!!)
        constants = Constants()

        // Each inner RecyclerView needs its own LayoutManager, because one LayoutManager can be
        // attached to only one RecyclerView; that is why a new one is made on every bind.
        linearLayoutManager = LinearLayoutManager(context!!)
        linearLayoutManager!!.orientation = RecyclerView.VERTICAL
        holder.recyclerviewSubcategory.layoutManager = linearLayoutManager
        if (categorydata!!.size > 0)
        {
            // A fresh list on each bind keeps one category's sub-categories from piling up into
            // the next row's list.
            catService = ArrayList<String>()
            for (i in 0 until data!!.size)
            {
                // Matching uses equals on the category text, so it is case-sensitive. For example,
                // if data holds (Hair, Cut), (Hair, Colour) and (Nails, Polish), the Hair row gets
                // [Cut, Colour] in data order. A matching entry whose subCategory is null throws
                // at the !! below.
                if (categorydata!![position].category.equals(data!![i].categoryName))
                {
                    (catService as ArrayList<String>).add(data!![i].subCategory!!)
                }

            }
            Log.e("final_service_2","gbhnm " + catService)
            val adapter = ServicesAdapter(
                context!!, categorydata!!, data!!, catService as ArrayList<String>
            )
            holder.recyclerviewSubcategory.adapter = adapter
            holder.serviceCategory.text = categorydata!![position].category
        }


    }

    override fun getItemCount(): Int {
        // The outer row count follows categorydata only; data just feeds the nested lists.
        return categorydata.size
    }
}
