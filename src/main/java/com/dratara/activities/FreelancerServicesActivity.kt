/*
 * Collects the salon services a freelancer can offer during sign-up. It keeps the profile fields
 * passed in by the previous screen and passes them on unchanged. It fetches the service catalogue
 * from the API and groups sub-categories under their categories. It hands the raw lists to
 * HairServicesAdapter. The Next button moves on only when the shared
 * Utilities.offered_service_list is non-empty. That list lives outside this activity; here it is
 * only read.
 */
package com.dratara.activities

import android.content.Intent
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dratara.R
import com.dratara.adapter.HairServicesAdapter
import com.dratara.adapter.ServicesAdapter
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityFreelancerServicesBinding
import com.dratara.dto.SelectServiceDTO
import com.dratara.dto.ServiceDTO
import com.dratara.util.AppSession
import com.dratara.util.Constants
import com.dratara.util.Utilities

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The screen starts in onCreate, which reads the extras, wires the buttons and starts the fetch.
 * callFreelancerServicesApi then fills data, categorydata, serviceList and the expandable-list
 * fields from a single network response.
 */
@Suppress("UNCHECKED_CAST", "RemoveReturn", "VARIABLE_WITH_REDUNDANT_INITIALIZER")
class FreelancerServicesActivity : AppCompatActivity() {

    var freelancerBinding: ActivityFreelancerServicesBinding? = null
    /**
     * Holds the flat list of offered services from the response. Each entry carries an id, a
     * categoryName and a subCategory, and is used both for grouping and by the adapter.
     */
    var data: ArrayList<ServiceDTO.Data>? = null
    var categorydata: ArrayList<ServiceDTO.Service>? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Declared as List, but the API callback adds to it by casting to ArrayList. It must therefore
     * stay an ArrayList instance, or that cast throws and the catch block swallows it.
     */
    var expandableListTitle: List<String>? = ArrayList<String>()
    var catService: List<String>? = null
    /**
     * Maps each category name to its sub-category names. A repeated category name overwrites the
     * earlier entry.
     */
    var expandableListDetail: HashMap<String, List<String>>? = HashMap<String, List<String>>()
    var adapter: HairServicesAdapter? = null
     var utilities: Utilities? = null
    private lateinit var appSession: AppSession
    var selectServiceDTO: SelectServiceDTO? = null
    /**
     * Gets one SelectServiceDTO per service on every successful fetch. It is never cleared, so a
     * second fetch would append duplicates.
     */
    var serviceList = ArrayList<SelectServiceDTO>()
    var constants: Constants? = null
    /**
     * These defaults only last until onCreate, which replaces both with intent extras whenever an
     * intent is present.
     */
    var countryCode= "91"
    var phoneCode= "IN"
    var imagePath = ""
     var firstname = ""
     var lastname = ""
     var dob_date = ""
     var mobile = ""
     var email = ""
     var gender = ""
     var about  = ""
     var password = ""
    /**
     * This is never read from the intent and never forwarded, so it stays empty and shows up only
     * in the onCreate log line.
     */
    var availability = ""
    var cancel_policy = ""
    var acceptance = ""
    var customer_address = ""
    var customer_latitude = ""
    var customer_longitude = ""
    var provider_address = ""
    var provider_latitude = ""
    var provider_longitude = ""

    /**
     * Handed to Utilities.setList in onCreate, which stores it outside the activity's own state.
     */
    val selectserviceList = ArrayList<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        freelancerBinding = DataBindingUtil.setContentView(this, R.layout.activity_freelancer_services)


        utilities = Utilities.getInstance(this@FreelancerServicesActivity)
        appSession = AppSession(this)
        // This assignment replaces the instance fetched two lines above with whatever setList
        // returns, and later dialogOK calls go through that value.
        utilities = Utilities.setList(selectserviceList)
        // The catalogue's ticks start empty each time the screen opens.
        ServicesAdapter.selectserviceList.clear()
        constants = Constants()

        if (intent != null) {
           // Every extra is force-unwrapped. The launching screen must supply all of these keys,
           // or onCreate throws a NullPointerException before the layout is wired.
           imagePath = intent.getStringExtra(constants!!.IMAGEPATH)!!
           firstname = intent.getStringExtra(constants!!.FIRSTNANME)!!
           lastname = intent.getStringExtra(constants!!.LASTNAME)!!
           dob_date = intent.getStringExtra(constants!!.BIRTHDAY)!!
           mobile = intent.getStringExtra(constants!!.MOBILE)!!
           email = intent.getStringExtra(constants!!.EMAIL)!!
           gender = intent.getStringExtra(constants!!.GENDER)!!
           about = intent.getStringExtra(constants!!.ABOUT)!!
           password = intent.getStringExtra(constants!!.PASSWORD)!!
           customer_address = intent.getStringExtra(constants!!.CUSTOMER_ADDRESS)!!
           customer_latitude = intent.getStringExtra(constants!!.CUSTOMER_LATITUDE)!!
           customer_longitude = intent.getStringExtra(constants!!.CUSTOMER_LONGITUDE)!!
           provider_address = intent.getStringExtra(constants!!.PROVIDER_ADDRESS)!!
           provider_latitude = intent.getStringExtra(constants!!.PROVIDER_LATITUDE)!!
           provider_longitude = intent.getStringExtra(constants!!.PROVIDER_LONGITUDE)!!
           countryCode = intent.getStringExtra(constants!!.COUNTRY_CODE)!!
           phoneCode = intent.getStringExtra(constants!!.PHONE_CODE)!!
           cancel_policy =intent.getStringExtra(constants!!.CANCEL_POLICY)!!
           acceptance = intent.getStringExtra(constants!!.ACCEPTANCE)!!
            Log.e("check_intent_0", "acce $acceptance can $cancel_policy avail $availability")
        }

        // A vertical layout manager is attached to expandListView before any data arrives, so the
        // list is ready when the adapter is set in the callback.
        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager?.orientation = RecyclerView.VERTICAL
        freelancerBinding?.expandListView?.layoutManager = linearLayoutManager

          freelancerBinding!!.backLayout.setOnClickListener { finish() }

        freelancerBinding!!.btnNext.setOnClickListener {
            Log.e("check_text_1", "mkjio ${Utilities.check_service}")
            Log.e("check_array_size_1", "bgfvt ${Utilities.offered_service_list.size}")

            // This gate reads the size of the shared offered-service list. If the list is empty,
            // the user gets an OK dialog instead and stays on this screen.
            if (Utilities.offered_service_list.size > 0) {
                // Forwards every profile field under the same keys it arrived with, so the next
                // screen can read them back the same way.
                val intent = Intent(
                    this@FreelancerServicesActivity,
                    FreelancerServicesOfferedActivity::class.java
                )
                intent.putExtra(constants!!.IMAGEPATH, imagePath)
                intent.putExtra(constants!!.FIRSTNANME, firstname)
                intent.putExtra(constants!!.LASTNAME, lastname)
                intent.putExtra(constants!!.BIRTHDAY, dob_date)
                intent.putExtra(constants!!.MOBILE, mobile)
                intent.putExtra(constants!!.EMAIL, email)
                intent.putExtra(constants!!.GENDER, gender)
                intent.putExtra(constants!!.ABOUT, about)
                intent.putExtra(constants!!.PASSWORD, password)
                intent.putExtra(constants!!.CUSTOMER_ADDRESS, customer_address)
                intent.putExtra(constants!!.CUSTOMER_LATITUDE, customer_latitude)
                intent.putExtra(constants!!.CUSTOMER_LONGITUDE, customer_longitude)
                intent.putExtra(constants!!.PROVIDER_ADDRESS, provider_address)
                intent.putExtra(constants!!.PROVIDER_LATITUDE, provider_latitude)
                intent.putExtra(constants!!.PROVIDER_LONGITUDE, provider_longitude)
                intent.putExtra(constants!!.COUNTRY_CODE, countryCode)
                intent.putExtra(constants!!.PHONE_CODE, phoneCode)
                intent.putExtra(constants!!.CANCEL_POLICY, cancel_policy)
                intent.putExtra(constants!!.ACCEPTANCE, acceptance)

                startActivity(intent)
            } else {
                val msg = resources.getString(R.string.select_one_servide)
                val actionText = getString(R.string.ok)
                utilities!!.dialogOK(this@FreelancerServicesActivity, "",
                    msg, actionText, false)
            }

            freelancerBinding!!.backLayout.setOnClickListener { finish() }
        }

        // Starts the fetch only when the binding exposes the list view.
        if (freelancerBinding!!.expandListView != null) {
            callFreelancerServicesApi()
        }
    }

    private fun callFreelancerServicesApi() {
        try {
            // With no network, only an OK dialog is shown. No progress dialog is opened and no
            // request is made.
            if (!utilities!!.isNetworkAvailable) {

                utilities!!.dialogOK(
                    this@FreelancerServicesActivity, "",
                    resources.getString(R.string.network_error), getString(R.string.ok), false
                )
            } else {
                // This non-cancelable loader blocks input until the request ends. Both onResponse
                // and onFailure dismiss it, so each path must keep that dismiss call.
                val dialog = ProgressDialog.show(this, null, null)
                dialog!!.setContentView(R.layout.progress_loader)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(false)

                val map = HashMap<String, String>()
                map[""] = ""

                val api = APIClient.getClient()
                val call = api.callGetOfferApi(map)

                call.enqueue(object : Callback<ServiceDTO?> {
                    override fun onResponse(call: Call<ServiceDTO?>, response: Response<ServiceDTO?>) {

                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }

                        Log.e("service_body_1", "bghyu ${response.body()?.success}")

                        if (response.isSuccessful) {
                            try {
                               val success = response.body()!!.success
                                // Only success == 1 counts as success. A null or any other value
                                // shows the server's message in an OK dialog instead.
                                if (success != null && success == 1) {

                                    categorydata = response.body()!!.categoryData
                                    data = response.body()!!.data as ArrayList<ServiceDTO.Data>?
                                    Log.e("service_check_0", "bghnu $data")
                                    Log.e("service_check_1", "vbghy $categorydata")

                                    // Builds a selection record for each service. The growing
                                    // serviceList is pushed to Utilities.setServiceList on every
                                    // pass, so after the loop Utilities holds the full list.
                                    for (i in 0 until data!!.size) {
                                        selectServiceDTO = SelectServiceDTO()
                                        selectServiceDTO!!.id = data!![i].id
                                        selectServiceDTO!!.category = data!![i].categoryName
                                        selectServiceDTO!!.subCategory = data!![i].subCategory
                                        serviceList.add(selectServiceDTO!!)
                                        utilities = Utilities.setServiceList(serviceList)
                                        Log.e("serviceList_00", "bnhju $serviceList")
                                    }


                                    // Group the sub categories under each category for the list
                                    for (i in categorydata!!.indices) {
                                        Log.e("check_size_0", "sedrf ${categorydata!!.size}")
                                        Log.e("service_check_6","erdfv ${categorydata!![i].category}")

                                        catService = ArrayList()

                                        for (j in data!!.indices) {


                                            Log.e("service_check_7", "nbhju ${categorydata!![i].category}")
                                            Log.e("service_check_8", "bnder ${data!![j].categoryName}")

                                            if (categorydata!![i].category == data!![j].categoryName) {
                                                Log.e("service_check_2", "nbghy ${data!![j].subCategory!!}")

                                                (catService as ArrayList<String>).add(data!![j].subCategory!!)
                                            }

                                        }

                                        Log.e("service_check_3", "bnhgf ${catService}")

                                        (expandableListTitle as ArrayList<String>).add(categorydata!![i].category!!)

                                        Log.e("service_check_4", "bnhgf $expandableListTitle")

                                           // The key is the category name. Two categories with the
                                           // same name add two titles but leave one map entry,
                                           // holding the later group.
                                           expandableListDetail!![categorydata!![i].category!!] = catService!!

                                        Log.e("service_check_5", "bvbgh $expandableListDetail")

                                        Log.e("service_check_11", "bnhgf $expandableListTitle")
                                        Log.e("service_check_12", "bvbgh $expandableListDetail")

                                        // A new adapter is built and set on each pass of the
                                        // category loop, always over the full categorydata and
                                        // data lists. The one from the last pass stays in use. If
                                        // categoryData is empty, no adapter is set and
                                        // check_service keeps its earlier value.
                                        adapter = HairServicesAdapter(
                                            this@FreelancerServicesActivity,
                                            categorydata!!,
                                            data!!
                                        )
                                        freelancerBinding?.expandListView?.setAdapter(adapter)

                                        // Marks the shared check_service flag as "not" once at
                                        // least one category has been shown. The Next button logs
                                        // this flag.
                                        Utilities.check_service = "not"

                                    }
                                }  else {
                                    utilities!!.dialogOK(
                                        this@FreelancerServicesActivity,
                                        "",
                                        response.body()!!.message.toString(),
                                        getString(R.string.ok),
                                        false)

                                }
                            } catch (e: Exception) {
                                // Any exception while parsing, such as a missing body or list, is
                                // printed and dropped. The loader is already dismissed at this
                                // point, and no dialog is shown.
                                e.printStackTrace()
                            }
                        }
                    }

                    // On a transport failure, the loader is closed and a generic server-error
                    // dialog is shown.
                    override fun onFailure(call: Call<ServiceDTO?>, t: Throwable) {
                        Log.e("response_111", "$t")
                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }
                        Log.i("check_res", "bghuj $t")
                        utilities!!.dialogOK(
                            this@FreelancerServicesActivity, "",
                            resources.getString(R.string.server_error), resources.getString(R.string.ok), false
                        )
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sizes an ExpandableListView to fit all of its rows, so it can sit inside a scrolling parent.
     * Group is the index being toggled, and its children are counted as if the toggle had already
     * happened.
     */
    private fun setListViewHeight(listView: ExpandableListView, group:Int) {
        val listAdapter: ExpandableListAdapter = listView.expandableListAdapter
        var totalHeight = 0
        // Rows are measured at the list's current width. The list must already be laid out, or the
        // width is zero and the rows measure at zero width.
        val desiredWidth = MeasureSpec.makeMeasureSpec(listView.width, MeasureSpec.EXACTLY)
        var i = 0
        val len: Int = listAdapter.groupCount
        while (i < len) {
            val groupItem: View? = listAdapter.getGroupView(i, false, null, listView)
            groupItem?.measure(desiredWidth, MeasureSpec.UNSPECIFIED)
            totalHeight += groupItem?.measuredHeight!!
            // Children count when the group is (or is about to become) expanded
            if (listView.isGroupExpanded(i) && i != group
                || !listView.isGroupExpanded(i) && i == group
            ) {
                var j = 0
                val listItemCount: Int = listAdapter.getChildrenCount(i)
                while (j < listItemCount) {
                    val listItem: View? = listAdapter.getChildView(i, j, false, null, listView)
                    listItem?.measure(desiredWidth, MeasureSpec.UNSPECIFIED)
                    totalHeight += listItem?.measuredHeight!!
                    j++
                }
            }
            i++
        }
        val params: ViewGroup.LayoutParams = listView.layoutParams
        var height =
            totalHeight + listView.dividerHeight * (listAdapter.groupCount - 1)
        // Any result under 10 pixels falls back to 200. This covers an empty adapter, where 0
        // groups make the divider term negative.
        if (height < 10) height = 200
        params.height = height
        listView.layoutParams = params
        listView.requestLayout()
    }


    /**
     * Writes the current titles and detail map to the error log without changing any state.
     */
    fun setServiceData() {
        Log.e("null_pointer_1", "bvbgh $expandableListTitle")
        Log.e("null_pointer_2", "nmjhu $expandableListDetail")
    }

}
