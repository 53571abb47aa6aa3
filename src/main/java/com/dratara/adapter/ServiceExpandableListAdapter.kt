/*
 * Binds a two-level list in which each group is a title from expandableListTitle and its children
 * are the labels stored under that title in expandableListDetail, each shown as a checkbox.
 * Ticking a child adds its label to selectserviceList, hands the list to Utilities.setList and
 * sets Utilities.check_service to "selected", while unticking removes it. Ticking the
 * "Annat(ange)" child instead opens a dialog; the group title and the typed name go into category
 * and sub_category, and callNewSerivice posts them with the session user id. A successful reply
 * becomes a SelectServiceDTO appended to addotherList and passed to Utilities.setOtherService.
 */
package com.dratara.adapter

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.dratara.R
import com.dratara.api.APIClient
import com.dratara.dto.OtherServiceDTO
import com.dratara.dto.SelectServiceDTO
import com.dratara.util.AppSession
import com.dratara.util.Constants
import com.dratara.util.Utilities

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every title in expandableListTitle needs a list in expandableListDetail, because getChild and
 * getChildrenCount apply !! to the map lookup and throw on a missing title.
 */
class ServiceExpandableListAdapter(
    private val context: Context, private val expandableListTitle: List<String>,
    private val expandableListDetail: HashMap<String, List<String>>
) : BaseExpandableListAdapter() {
    /**
     * utilities and appSession are created in getChildView, so callNewSerivice only works after at
     * least one child has been bound.
     */
    private var utilities: Utilities? = null
    /**
     * category and sub_category hold the pending new service's group title and typed name until
     * callNewSerivice reads them into its request map.
     */
    var category: String = ""
    var sub_category: String = ""
    /**
     * Labels currently ticked, in the order they were ticked; bind and listener code both read it
     * to restore and update ticks.
     */
    val selectserviceList = ArrayList<String>()
    /**
     * Grows by one entry for each successful add-service reply and is never cleared here.
     */
    var addotherList = ArrayList<SelectServiceDTO>()
    private var appSession: AppSession? = null

    private var constants: Constants? = null
    var selectServiceDTO: SelectServiceDTO? = null

    /**
     * Looks up the title at listPosition, then the label at expandedListPosition; with title "A"
     * mapped to ["x", "y"], getChild(0, 1) returns "y".
     */
    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        return this.expandableListDetail[this.expandableListTitle[listPosition]]!![expandedListPosition]
    }

    /**
     * The id is the position inside its group, so children of different groups share ids.
     */
    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }

    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        Log.e("adapter_check_1", "bvghy " + listPosition)
        // New helper instances are built on every bind, replacing those from the previous one.
        constants = Constants()
        utilities = Utilities.getInstance(context)
        appSession = AppSession(context)

        var convertView = convertView
        val expandedListText = getChild(listPosition, expandedListPosition) as String
        Log.e("adapter_check_2", "bnhju " + getChild(listPosition, expandedListPosition) as String)
        // A view is inflated only when the list passes no recycled view to reuse.
        if (convertView == null) {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflating with a null parent means the layout params of the item's root are not
            // applied.
            convertView = layoutInflater.inflate(R.layout.list_item, null)
        }
        var itemCheckBox: CheckBox = convertView!!.findViewById(R.id.itemCheckBox) as CheckBox
        itemCheckBox.setText(expandedListText)
        // A recycled view shows this child's own tick from the selection list; the old listener
        // is dropped first so that setting it records nothing.
        itemCheckBox.setOnCheckedChangeListener(null)
        itemCheckBox.isChecked = selectserviceList.contains(expandedListText)

        // Setting a new listener replaces the one left from an earlier bind of a recycled view.
        itemCheckBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                //when checked and the item is Annat(ange), ask for a new service name
                if (itemCheckBox.isChecked && itemCheckBox.getText() == "Annat(ange)") {
                    val dialog = Dialog(context)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.addservice)
                    dialog.show()

                    // listPosition is captured by this listener, so the title is that of the group
                    // this child was bound under.
                    category = expandableListTitle[listPosition]
                    Log.e("check_new_0", "vbgyt " + category)

                    val doneLayout =
                        dialog.findViewById(R.id.doneLayout) as LinearLayout
                    val serviceName =
                        dialog.findViewById(R.id.serviceName) as EditText

                    // Each tick of the "Annat(ange)" box opens a fresh dialog with its own click
                    // handler; the box itself is never added to selectserviceList.
                    doneLayout.setOnClickListener {
                        // The dialog closes and the typed name is sent as a new service only when a
                        // name has been typed. An empty field keeps it open and shows a toast.
                        if (serviceName.text.length != 0) {
                            sub_category = serviceName.text.toString()
                            callNewSerivice()
                            dialog.dismiss()
                        } else {
                            Toast.makeText(
                                context,
                                context.getResources().getString(R.string.enter_service),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }

                } else {
                    // Reached for ordinary labels, and for "Annat(ange)" when it is unticked,
                    // where the label is not in the list and nothing changes.
                    if (itemCheckBox.isChecked) {
                        selectserviceList.add(expandedListText)
                        Log.e("check_arrayList_0", "vbghy " + selectserviceList)
                        // utilities is replaced with whatever Utilities.setList returns.
                        utilities = Utilities.setList(selectserviceList)

                        // Always true right after the add, so a tick always sets the flag to
                        // "selected".
                        if (selectserviceList.size > 0) {
                            Utilities.check_service = "selected"
                        }
                    } else {
                        if (selectserviceList.contains(expandedListText)) {
                            Utilities.check_service = "not"
                            // The flag turns "not" only when this label is the last one held.
                            if (selectserviceList.size <= 1) {
                                Utilities.check_service = "not"
                            } else {
                                Utilities.check_service = "selected"
                            }
                            // Removes only the first occurrence of the label.
                            selectserviceList.removeAt(selectserviceList.indexOf(expandedListText))

                        }
                    }
                }
            }

        })
        return convertView
    }

    /**
     * Shows the network error dialog and sends nothing when offline; otherwise posts user_id,
     * category and subCategory.
     */
    private fun callNewSerivice() {
        if (!utilities!!.isNetworkAvailable()) {
            utilities!!.dialogOK(
                context,
                "",
                context.resources.getString(R.string.network_error),
                context.getString(R.string.ok),
                false
            )
        } else {
            // A non-cancelable loader blocks input until onResponse or onFailure dismisses it.
            val dialog = ProgressDialog.show(context, null, null)
            dialog!!.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            dialog.setCancelable(false)

            Log.e("user_id_00", appSession!!.user!!.data!!.userId!!)
            val request_otherService = HashMap<String, String>()
            // Requires a user in the session; the !! chain throws if the user, its data or its id
            // is null.
            request_otherService["user_id"] = appSession!!.user!!.data!!.userId!!
            request_otherService["category"] = category
            request_otherService["subCategory"] = sub_category

            // The call runs asynchronously; Retrofit on Android delivers the callbacks on the main
            // thread, so dialogs can be shown from them.
            APIClient.getClient().callAddOtherServiceApi(request_otherService)
                .enqueue(object : Callback<OtherServiceDTO> {
                    override fun onResponse(
                        call: Call<OtherServiceDTO>,
                        response: Response<OtherServiceDTO>
                    ) {
                        Log.e("other_service_0", response.body().toString())

                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }

                        // A non-2xx reply only dismisses the loader, with no message shown.
                        if (response.isSuccessful) {
                            try {
                                // Only a success value of exactly 1 counts as added; null or any
                                // other number shows the server's message.
                                if (response.body()!!.success != null && response.body()!!.success == 1) {
                                    //after adding new other service it will append in the list
                                    Log.e("other_service_1", "edrft " + response.body()!!.success)
                                    Log.e("other_service_2", "bghy " + response.body()!!.data)

                                    // The reply's price field is copied into servicePrice; other
                                    // fields keep their names.
                                    selectServiceDTO = SelectServiceDTO()

                                    selectServiceDTO!!.id = response.body()!!.data!!.id
                                    selectServiceDTO!!.category = response.body()!!.data!!.category
                                    selectServiceDTO!!.subCategory =
                                        response.body()!!.data!!.subCategory
                                    selectServiceDTO!!.servicePrice =
                                        response.body()!!.data!!.price
                                    selectServiceDTO!!.priceType =
                                        response.body()!!.data!!.priceType

                                    addotherList.add(selectServiceDTO!!)

                                    // utilities is replaced with whatever
                                    // Utilities.setOtherService returns.
                                    utilities = Utilities.setOtherService(addotherList)

                                    Log.e("other_service_3", "vbght " + addotherList)
                                } else {
                                    //otherwise show the message returned by the server
                                    Log.e("other_service_4", "bnhju " + response.body()!!.message)

                                    utilities!!.dialogOK(
                                        context,
                                        "",
                                        response.body()!!.message.toString(),
                                        context.resources.getString(R.string.ok),
                                        false
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // Transport failures such as timeouts or no connection show the generic server
                    // error after closing the loader.
                    override fun onFailure(call: Call<OtherServiceDTO>, t: Throwable) {
                        Log.e("other_service_5", t.toString())

                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }

                        utilities!!.dialogOK(
                            context,
                            "",
                            context.resources.getString(R.string.server_error),
                            context.getResources().getString(R.string.ok),
                            false
                        )
                    }
                })
        }
    }

    /**
     * Counts the labels stored under this group's title.
     */
    override fun getChildrenCount(listPosition: Int): Int {
        return this.expandableListDetail[this.expandableListTitle[listPosition]]!!.size
    }

    override fun getGroup(listPosition: Int): Any {
        return this.expandableListTitle[listPosition]
    }

    override fun getGroupCount(): Int {
        return this.expandableListTitle.size
    }

    /**
     * Group ids are plain positions, matching hasStableIds returning false.
     */
    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    /**
     * Reuses a recycled header view when given and sets the group title in bold.
     */
    override fun getGroupView(
        listPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var convertView = convertView
        val listTitle = getGroup(listPosition) as String
        Log.e("list_title_0", "vbghy $listTitle")
        if (convertView == null) {
            val layoutInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.expandlist, null)
        }
        val listTitleTextView = convertView!!.findViewById<View>(R.id.lblListHeader) as TextView
        listTitleTextView.setTypeface(null, Typeface.BOLD)
        listTitleTextView.text = listTitle
        return convertView
    }

    /**
     * Ids are positions rather than tied to the data, so they are reported as not stable.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Every child row can be selected.
     */
    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }
}
