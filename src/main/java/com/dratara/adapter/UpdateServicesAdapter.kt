/*
 * Shows each label in data as a checkbox row and keeps two shared selection stores in step with
 * the ticks: the companion selectserviceList of labels and the static Utilities.service list of
 * SelectServiceDTO entries. On bind, a box is pre-ticked from Utilities.service. Ticking adds the
 * label to both stores and sets Utilities.check_service to "selected", and unticking removes the
 * first matching Utilities.service entry. Both stores outlive the adapter, so selections carry
 * over to later instances.
 */
package com.dratara.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.dratara.R
import com.dratara.dto.SelectServiceDTO
import com.dratara.dto.ServiceDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities

/**
 * data must be non-null before the adapter is attached, since getItemCount and onBindViewHolder
 * both dereference it with !!.
 */
class UpdateServicesAdapter(context: Context, private val categorydata: ArrayList<ServiceDTO.Service>, private val catedata: ArrayList<ServiceDTO.Data>, private val data: ArrayList<String>?) : RecyclerView.Adapter<UpdateServicesAdapter.ViewHolder>() {
    private val context: Context = context
    private var appSession: AppSession = AppSession(context)

    private var utilities:Utilities=Utilities.getInstance(context)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The subcategory layout must hold a CheckBox with id itemCheckBox, or this cast throws
        // when the holder is created.
        val itemCheckBox = itemView.findViewById<View>(R.id.itemCheckBox) as CheckBox
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.subcategory, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.itemCheckBox.text = data!![position]

        Log.e("service_json_0", "vfgty ${Utilities.service.size}")
        // Pre-checks the box when a subCategory already in Utilities.service equals this label, so
        // earlier choices show as ticked; a recycled box is cleared first, with its old listener
        // dropped so that this records nothing.
        holder.itemCheckBox.setOnCheckedChangeListener(null)
        holder.itemCheckBox.isChecked = false
        for (i in 0 until Utilities.service.size){
           if(holder.itemCheckBox.text == Utilities.service[i].subCategory){
               Log.e("service_json_1", "gbhnj ${Utilities.service[i].subCategory}")
               holder.itemCheckBox.isChecked = true

           }
       }

        // The listener is attached only after the pre-check above, so setting isChecked during
        // binding does not store an already stored label a second time.
        holder.itemCheckBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // For example, ticking a box labelled "A" appends "A" to selectserviceList and a
                // SelectServiceDTO with subCategory "A" and an empty servicePrice to
                // Utilities.service.
                if (holder.itemCheckBox.isChecked ) {
                    selectserviceList.add(holder.itemCheckBox.text.toString())
                    Log.e("check_arrayList_1", "vbghy ${selectserviceList.size}")
                    utilities=Utilities.setList(selectserviceList)
                    val servicedto = SelectServiceDTO()
                    servicedto.subCategory = holder.itemCheckBox.text.toString()
                    servicedto.servicePrice = ""
                    Utilities.service.add(servicedto)
                    if(selectserviceList.size>0){
                        Utilities.check_service="selected"
                    }
                }
                else {
                    // Both branches remove the same Utilities.service entry; the first also drops
                    // the label from selectserviceList and may change check_service.
                    if (selectserviceList.contains(data[position])){
                        selectserviceList.remove(data[position])
                        if (selectserviceList.isEmpty()) Utilities.check_service="not"
                        for(i in 0 until Utilities.service.size){
                            if(holder.itemCheckBox.text.toString() == Utilities.service[i].subCategory){
                                Log.e("check_cat_0", "fghyu ${(holder.itemCheckBox.text.toString())}")
                                Log.e("check_cat_1", "mjkiu ${Utilities.service[i].subCategory}")
                                // The return leaves onCheckedChanged at once, so the loop never
                                // indexes past the shortened list and only the first match goes:
                                // unticking A in [A, B, A] leaves [B, A].
                                Utilities.service.removeAt(i)
                                return
                            }
                        }
                    }
                    else{
                        // Reached when the label is in Utilities.service but not in
                        // selectserviceList, for example a box pre-ticked at bind; check_service
                        // is left unchanged.
                        for(i in 0 until Utilities.service.size){
                            Log.e("check_cat_0", "mjkiu ${Utilities.service.toString()}")
                            if(holder.itemCheckBox.text.toString() == Utilities.service[i].subCategory){
                                Log.e("check_cat_1", "fghyu ${(holder.itemCheckBox.text.toString())}")
                                Log.e("check_cat_2", "mjkiu ${Utilities.service[i].subCategory}")
                                Log.e("check_cat_3", "mkloi ${(i)}")
                                Utilities.service.removeAt(i)
                                return
                            }
                        }

                    }

                }

                Log.e("check_array_List_4", "mkjio ${Utilities.check_service}")
            }
        })

    }

    override fun getItemCount(): Int {
        return data!!.size
    }

    companion object {
        /**
         * Lives in the companion, so every adapter instance shares this one list and it outlives
         * each of them.
         */
        val selectserviceList = ArrayList<String>()
    }
}
