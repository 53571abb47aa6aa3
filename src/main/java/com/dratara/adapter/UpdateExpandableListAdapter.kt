/*
 * Backs an ExpandableListView whose groups are category titles and whose children are service
 * labels shown as checkboxes. A child box starts checked when its label matches the subCategory of
 * an entry in Utilities.service. Later user checks add the label to selectserviceList and pass
 * that list to Utilities.setList, and unchecks remove it again. Checking the label "Annat(ange)"
 * opens the addservice dialog instead and stores the group's title in category. Group and child
 * ids are plain positions, and the adapter reports them as unstable.
 */
package com.dratara.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import com.dratara.R
import com.dratara.util.Constants
import com.dratara.util.Utilities

/**
 * Every title in expandableListTitle needs an entry in expandableListDetail, since the child
 * lookups force the map result non-null.
 */
class UpdateExpandableListAdapter(
    private val context: Context,
    private val expandableListTitle: List<String>,
    private val expandableListDetail: HashMap<String, List<String>>,
) : BaseExpandableListAdapter() {
    /**
     * Set only when the "Annat(ange)" box is checked, to the title of that box's group.
     */
    var category=""
    var sub_category=""
    private var utilities: Utilities?=null
    private var constants: Constants? = null
    /**
     * Boxes pre-checked from Utilities.service at bind time are not in this list, because the
     * listener that adds labels is attached only after the initial state is set.
     */
    val selectserviceList = ArrayList<String>()

    /**
     * Child (g, c) is the c-th label in the list stored under the g-th title.
     */
    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        return expandableListDetail[expandableListTitle[listPosition]]!![expandedListPosition]
    }
    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }

    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        var convertview = convertView
        Log.e("adapter_check_1", "bvghy " + listPosition)
        constants = Constants()
        utilities=Utilities.getInstance(context)
        val expandedListText = getChild(listPosition, expandedListPosition) as String
        Log.e("adapter_check_2", "bnhju " + (getChild(listPosition, expandedListPosition) as String))

        // A recycled row is reused as it is, and only a missing one is inflated from list_item.
        if (convertview == null) {
            val layoutInflater =
                this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertview = layoutInflater.inflate(R.layout.list_item, null)
        }
        val itemCheckBox = convertview!!.findViewById<CheckBox>(R.id.itemCheckBox)
        itemCheckBox.text = expandedListText
        Log.e("list_check_0", "tgyhu " + expandedListText)
        Log.e("service_json_0", "vfgty " +Utilities.service.size)
        // A box starts checked when its label equals the subCategory of any entry in
        // Utilities.service, and unchecked otherwise; the old listener of a recycled view is
        // dropped first so that this records nothing.
        itemCheckBox.setOnCheckedChangeListener(null)
        itemCheckBox.isChecked = false
        var i = 0
        while (i < Utilities.service.size) {
            if (itemCheckBox.text.equals(Utilities.service[i].subCategory)) {
                Log.e("service_json_1", "gbhnj " +Utilities.service[i].subCategory)
                itemCheckBox.isChecked = true
            }
            i++
        }
        // Attached after the initial check state, so only changes made by the user reach the list.
        itemCheckBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton?, b: Boolean) {
                Log.e("list_check_1", "rftgy " + expandedListText)
                // This label never enters selectserviceList, whether it is checked or unchecked.
                if (itemCheckBox.isChecked && itemCheckBox.text.equals("Annat(ange)")) {
                    val dialog = Dialog(context)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.addservice)
                    dialog.show()
                    category= expandableListTitle[listPosition]
                    Log.e("check_new_0", "vbgyt "+category)
                } else {
                    if (itemCheckBox.isChecked) {
                        // The whole list is handed to Utilities.setList after each add, and its
                        // return value replaces utilities.
                        selectserviceList.add(expandedListText)
                        Log.e("check_arrayList_1","vbghy " +selectserviceList.size)
                        utilities= Utilities.setList(selectserviceList)
                        selectserviceList.size
                    } else {
                        // Only the first matching label is removed, using indexOf, and nothing
                        // happens if the label isn't in the list.
                        if (selectserviceList.contains(expandedListText)) {
                            selectserviceList.removeAt(selectserviceList.indexOf(expandedListText))
                        }
                    }
                }
            }
        })
        return convertview
    }

    /**
     * Same map lookup as getChild, so a title missing from the map throws here.
     */
    override fun getChildrenCount(listPosition: Int): Int {
        return expandableListDetail[expandableListTitle[listPosition]]!!.size
    }

    override fun getGroup(listPosition: Int): Any {
        return expandableListTitle[listPosition]
    }

    override fun getGroupCount(): Int {
        return expandableListTitle.size
    }

    /**
     * Group rows reuse convertView when given, otherwise inflate expandlist, and show the title in
     * bold.
     */
    override fun getGroupView(
        listPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        var convertview = convertView
        val listTitle = getGroup(listPosition) as String
        Log.e("list_title_0", "vbghy " + listTitle)
        if (convertview == null) {
            val layoutInflater =
                this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertview = layoutInflater.inflate(R.layout.expandlist, null)
        }
        val listTitleTextView = convertview!!.findViewById<TextView>(R.id.lblListHeader)
        listTitleTextView.setTypeface(null, Typeface.BOLD)
        listTitleTextView.text = listTitle
        return convertview
    }
    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    /**
     * Ids are list positions, so the list view can't rely on them to keep items across data
     * changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }
}
