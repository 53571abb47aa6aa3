/*
 * Backs an ExpandableListView whose groups are the strings in expandableListTitle and whose
 * children are the label lists stored under each title in expandableListDetail. Each child is
 * drawn as a checkbox. Ticking a box adds its label to selectserviceList and unticking removes one
 * copy, and each change may also update the shared Utilities.check_text flag. A box labelled
 * "Annat(ange)" takes another path: ticking it opens a dialog, and Done stores the group title and
 * the typed name in category and sub_category before callNewSerivice posts both to the server.
 * callNewSerivice needs utilities set, and it is getChildView that sets it, so a child must have
 * been bound first.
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
import com.dratara.util.Constants
import com.dratara.util.Utilities

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CustomExpandableListAdapter(
    val context: Context,
    val expandableListTitle: List<String>,
    private val expandableListDetail: HashMap<String, List<String>>
) :
    BaseExpandableListAdapter() {
    private var constants: Constants? = null
    /**
     * Reassigned on every child bind; callNewSerivice dereferences it with !!, so it relies on a
     * bind having run.
     */
    var utilities: Utilities? = null
    /**
     * category and sub_category are written by the custom-service dialog and read by
     * callNewSerivice when it builds the request map; they keep their last values between dialogs.
     */
    var category = ""
    var sub_category = ""
    /**
     * Ticked child labels, in tick order. A label shown in two groups is added once per ticked
     * box.
     */
    val selectserviceList = ArrayList<String>()

    /**
     * Every title in expandableListTitle must be a key of expandableListDetail; this lookup and
     * getChildrenCount use !! and throw otherwise.
     */
    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        return this.expandableListDetail[this.expandableListTitle[listPosition]]!!.get(
            expandedListPosition
        )
    }

    /**
     * IDs are positions within a group, so children of different groups share IDs, and
     * hasStableIds returns false.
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
        constants = Constants()
        utilities = Utilities.getInstance(context)
        val expandedListText = getChild(listPosition, expandedListPosition) as String
        Log.e("adapter_check_2", "bnhju " + getChild(listPosition, expandedListPosition) as String)
        var convertView = convertView
        // Only a null convertView is inflated; a recycled row is reused as it is, so its text,
        // tick and listener must all be set again below. Inflating with a null parent drops the
        // layout_ attributes on the root of list_item.
        if (convertView == null) {
            val layoutInflater =
                this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.list_item, null)
        }

        val checkBox = convertView!!.findViewById<CheckBox>(R.id.itemCheckBox)
        checkBox.setText(expandedListText)
        // A recycled view shows this child's own tick from the selection list; the old listener
        // is dropped first so that setting it records nothing. The listener is replaced on every
        // bind.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = selectserviceList.contains(expandedListText)
        // The listener captures listPosition and expandedListText from this bind, so it acts on
        // the row currently shown.
        checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // This branch records nothing in selectserviceList, so that list holds only the
                // labels ticked through the else branch.
                if (checkBox.isChecked && checkBox.text == "Annat(ange)") {
                    val dialog = Dialog(context)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.addservice)
                    dialog.show()
                    // category is the title of the group this box sits in, kept on the adapter so
                    // that callNewSerivice can read it after Done.
                    category = expandableListTitle.get(listPosition)
                    Log.e("check_new_0", "vbgyt " + category)
                    val done = dialog.findViewById<LinearLayout>(R.id.doneLayout)
                    val serviceName = dialog.findViewById<EditText>(R.id.serviceName)
                    done.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // Only an empty field is rejected, so whitespace-only input closes the
                            // dialog and is sent as the new service name.
                            if (serviceName.text.length != 0) {
                                // sub_category must be set before callNewSerivice runs, because
                                // the request map is built from both fields at that moment.
                                sub_category = serviceName.text.toString()
                                callNewSerivice()
                                dialog.dismiss()
                            } else {
                                Toast.makeText(
                                    context,
                                    context.resources.getString(R.string.enter_service),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    })
                } else {
                    // Each tick adds one copy, even if the same label is already in the list from
                    // another group.
                    if (checkBox.isChecked) {
                        selectserviceList.add(expandedListText)
                        Log.e("check_arrayList_1", "vbghy " + selectserviceList.size)
                        utilities = Utilities.setList(selectserviceList)
                        if(selectserviceList.size>0){
                            Utilities.check_text="selected"
                        }

                    } else if (selectserviceList.contains(expandedListText)) {
                        // check_text becomes "not" when the last held item is unticked.
                        if (selectserviceList.size == 1) Utilities.check_text = "not"
                        // indexOf finds the first copy, and the contains guard above keeps it from
                        // being -1; only that one copy is removed, so [A, B, A] becomes [B, A]
                        // when A is unticked.
                        selectserviceList!!.removeAt(selectserviceList.indexOf(expandedListText))

                    }

                }
            }
        })
        return convertView
    }

    /**
     * With no network it only shows the network_error dialog and sends nothing. Otherwise it shows
     * a loader that stays up until onResponse or onFailure dismisses it.
     */
    private fun callNewSerivice() {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                context,
                "",
                context.resources.getString(R.string.network_error),
                context.getString(R.string.ok),
                false
            )
        } else {
            // The loader is created with no title or message, and its content is then replaced by
            // progress_loader on a transparent background. Because setCancelable(false) is set,
            // the back button cannot close it while the call runs.
            val loader = ProgressDialog.show(context, null, null)
            loader.setContentView(R.layout.progress_loader)
            loader.getWindow().setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            loader.setCancelable(false)
            val map: MutableMap<String, String> = HashMap()
            map["category"] = category
            map["subCategory"] = sub_category

            // The keys "category" and "subCategory" are the request fields. enqueue runs the call
            // off the main thread, and on Android Retrofit delivers the callbacks on the main
            // thread, so the dialogs below can be shown from them.
            val call: Call<OtherServiceDTO> = APIClient.getClient().callAddOtherServiceApi(map)
            call.enqueue(object : Callback<OtherServiceDTO?> {
                override fun onResponse(
                    call: Call<OtherServiceDTO?>,
                    response: Response<OtherServiceDTO?>
                ) {
                    // Error responses carry no body
                    Log.e("service_check_0", response.body().toString())
                    if (loader != null && loader.isShowing) {
                        loader.dismiss()
                    }
                    // A non-2xx response only dismisses the loader; no message is shown.
                    if (response.isSuccessful) {
                        // The catch also covers the exception that !! throws when a successful
                        // response has no body.
                        try {
                            // A success value of 1 is only logged; any other value shows the
                            // server's message in an OK dialog.
                            if (response.body()!!.success == 1) {
                                Log.e(
                                    "res_ser_0",
                                    "edrft " + response.body()!!.success
                                )
                            } else {
                                Log.e(
                                    "res_ser_1",
                                    "bnhju " + response.body()!!.message.toString()
                                )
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

                // Network and conversion failures end here and show the generic server_error
                // dialog.
                override fun onFailure(call: Call<OtherServiceDTO?>, t: Throwable) {
                    Log.e("service_failure_0", t.toString() + "")
                    if (loader != null && loader.isShowing) {
                        loader.dismiss()
                    }
                    utilities!!.dialogOK(
                        context,
                        "",
                        context.resources.getString(R.string.server_error),
                        context.resources.getString(R.string.ok),
                        false
                    )
                }
            })
        }
    }

    override fun getChildrenCount(listPosition: Int): Int {
        return this.expandableListDetail[this.expandableListTitle[listPosition]]!!.size
    }

    override fun getGroup(listPosition: Int): Any {
        return this.expandableListTitle[listPosition]
    }

    override fun getGroupCount(): Int {
        return this.expandableListTitle.size
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(
        listPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val listTitle = getGroup(listPosition) as String
        Log.e("list_title_0", "vbghy " + listTitle)
        var convertView = convertView
        // Group rows reuse convertView the same way as child rows, so the title and bold style are
        // set again on every bind.
        if (convertView == null) {
            val layoutInflater =
                this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.expandlist, null)
        }
        val listTitleTextView =
            convertView!!.findViewById<View>(R.id.lblListHeader) as TextView
        listTitleTextView.setTypeface(null, Typeface.BOLD)
        listTitleTextView.text = listTitle
        return convertView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }
}
