package com.dratara.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.dratara.R
import com.dratara.dto.ServiceDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities

/**
 * Each checkbox label comes from data; categorydata and catedata are held but not read here.
 */
class ServicesAdapter
    (
    private val context: Context, private val categorydata: ArrayList<ServiceDTO.Service>,
    private val catedata: ArrayList<ServiceDTO.Data>,
    private val data: ArrayList<String>?
) :
    RecyclerView.Adapter<ServicesAdapter.ViewHolder>() {
    private var appSession: AppSession = AppSession(context)
    private var utilities: Utilities = Utilities.getInstance(context)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemCheckBox: CheckBox = itemView.findViewById(R.id.itemCheckBox)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.subcategory, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.itemCheckBox.text = data!![position]
        Log.e("data_french", "fgbhs "+ (data!![position]))
        // A recycled row shows this row's own tick from the shared selection list; the old
        // listener is dropped first so that setting it records nothing.
        holder.itemCheckBox.setOnCheckedChangeListener(null)
        holder.itemCheckBox.isChecked = selectserviceList.contains(data!![position])
        // Reads isChecked instead of the listener arguments.
        holder.itemCheckBox
            .setOnCheckedChangeListener { _, _ ->
                // Check category checkbox
                if (holder.itemCheckBox.isChecked) {
                    selectserviceList.add(holder.itemCheckBox.text.toString())

                    Log.e("check_array_List_1", "vbghy "+selectserviceList)
                    utilities = Utilities.setList(selectserviceList)
                    if (selectserviceList.size > 0) {
                        Utilities.check_service = "selected"
                        Log.e("check_array_List_2", "vbghy "+ Utilities.check_service)
                    }
                } else if (selectserviceList.contains(data!![position])) {
                    if (selectserviceList.size == 1) Utilities.check_service = "not"
                    selectserviceList.removeAt(selectserviceList.indexOf(data!![position]))
                    Log.e("check_array_List_3", "vbghy "+ Utilities.check_service)
                }
                Log.e("check_array_List_4", "mkjio "+Utilities.check_service)
            }


    }

    override fun getItemCount(): Int {
        return data!!.size
    }

    companion object {
        /**
         * One list shared by every instance of this adapter (one per category row), so ticks
         * survive rows being rebound; a screen that shows the adapter empties it when it opens.
         */
        val selectserviceList = ArrayList<String>()
    }

}
