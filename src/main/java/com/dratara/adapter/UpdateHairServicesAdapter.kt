/*
 * Lists service categories, one row each, and fills each row with a nested vertical list of that
 * category's subcategory names. Binding a row matches its category against the categoryName of
 * every entry in data, collects their subCategory values into catService and hands them, with both
 * full lists, to UpdateServicesAdapter.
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

class UpdateHairServicesAdapter(private val context: Context, private val categorydata: ArrayList<ServiceDTO.Service>, private val data: ArrayList<ServiceDTO.Data>) : RecyclerView.Adapter<UpdateHairServicesAdapter.ViewHolder?>() {
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    private var constants: Constants? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Replaced with a new list on every bind, so it holds the subcategories of the row bound last,
     * while each nested adapter keeps its own list instance.
     */
    var catService: List<String>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.hair_service_list, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        utilities = Utilities.getInstance(context)
        appSession = AppSession(context)
        constants = Constants()
        // A fresh layout manager is made per bind because a LinearLayoutManager can be attached to
        // only one RecyclerView at a time.
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager?.orientation = LinearLayoutManager.VERTICAL
        holder.recyclerviewSubcategory.layoutManager = linearLayoutManager
        if (categorydata.size > 0) {
            catService = ArrayList()
            // Example: category Hair with data entries Hair/Cut, Nails/Paint and Hair/Color gives
            // Cut, Color in data order, and a category with no match gives an empty nested list.
            for (ik in data.indices) {
                if (categorydata[position].category == data[ik].categoryName) {
                    (catService as ArrayList<String>).add(data[ik].subCategory!!)
                }
            }
            Log.e("final_service_2", "gbhnm $catService")

            val serviceListAdapter = UpdateServicesAdapter(context, categorydata, data, catService as ArrayList<String>)
            holder.recyclerviewSubcategory.adapter = serviceListAdapter
        }
        holder.serviceCategory.setText(categorydata.get(position).category)
    }

    override fun getItemCount(): Int {
        return categorydata.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var serviceCategory: TextView
        var recyclerviewSubcategory: RecyclerView

        init {
            serviceCategory = itemView.findViewById<TextView>(R.id.service_category)
            recyclerviewSubcategory = itemView.findViewById<RecyclerView>(R.id.recyclerview_subcategory)

        }
    }
}
