/*
 * Lists the services held in the shared Utilities.selectService list, showing each name with an
 * editable price. Every price edit is written straight back into that list. Item count and
 * contents are read from the shared list on every call, so the list must not shrink while rows are
 * bound or being edited. Each bind first removes the watcher left on a recycled EditText, then
 * writes the stored price, and only then attaches a new watcher, which it keeps in the view's tag.
 */
package com.dratara.adapter

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratara.R
import com.dratara.dto.SelectServiceDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities

class OfferedServicesAdapter(private val context: Context, private val activity: Activity) :
    RecyclerView.Adapter<OfferedServicesAdapter.ViewHolder>() {

    private var utilities: Utilities = Utilities.getInstance(context)
    private var appSession: AppSession = AppSession(context)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val service_name : TextView = itemView.findViewById(R.id.service_name_txt)
        val price : EditText = itemView.findViewById(R.id.edt_price)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.offered_services_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        Log.e("check_finally_0",position.toString())
        holder.service_name.text = Utilities.selectService[position].service_text
        // a recycled row still carries the watcher of the item it showed before
        (holder.price.tag as? TextWatcher)?.let { holder.price.removeTextChangedListener(it) }
        // The text is set before the new watcher is added, so this programmatic update is not
        // written back as if the user had edited it.
        holder.price.setText(Utilities.selectService[position].servicePrice)

        val priceWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {

                // position is captured at bind time. If the list changes without a rebind, the
                // edit goes to whatever item now sits at that index.
                Utilities.selectService[position].servicePrice = s.toString()
                Log.e("check_finally_1","vbgfd "+ Utilities.selectService[position].servicePrice)
            }
        }
        holder.price.addTextChangedListener(priceWatcher)
        // The tag is how the next bind finds this watcher to remove it. Without that, a recycled
        // row would write one edit into several items.
        holder.price.tag = priceWatcher

    }

    override fun getItemCount(): Int = Utilities.selectService.size
}
