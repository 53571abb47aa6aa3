/*
 * Lets a freelancer choose services while editing a profile: profile fields arrive as string
 * extras, the service catalogue is loaded from the server, and Next forwards the same fields to
 * FreelancerUpdateServicesActivity. onCreate reads the extras, wires the list and buttons, then
 * calls callFreelancerServicesApi. Its Retrofit callback fills categorydata and data, groups
 * subcategories by category, pushes serviceList into Utilities and attaches
 * UpdateHairServicesAdapter. Next proceeds only while the static Utilities.service list is
 * non-empty. setListViewHeight sizes an ExpandableListView to its content for a toggled group.
 */
package com.dratara.activities

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dratara.R
import com.dratara.adapter.UpdateHairServicesAdapter
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityFreelancerServicesBinding
import com.dratara.dto.SelectServiceDTO
import com.dratara.dto.ServiceDTO
import com.dratara.util.AppSession
import com.dratara.util.Constants
import com.dratara.util.Utilities

import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FreelancerEditServicesActivity : AppCompatActivity() {

    /**
     * Created in onCreate, then replaced inside the API callback by the value
     * Utilities.setServiceList returns, so later dialogOK calls use that instance.
     */
    private var utilities: Utilities? = null
    private lateinit var appSession: AppSession
    /**
     * Null until onCreate inflates the layout; the non-null assertions elsewhere assume onCreate
     * has already run.
     */
    var freelancerBinding: ActivityFreelancerServicesBinding? = null
    var adapter: UpdateHairServicesAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Kept as an ArrayList so the casts in the callback can append to it; titles are added in the
     * server's category order.
     */
    var expandableListTitle: List<String>? = ArrayList()
    /**
     * Maps each category name to its subcategory names; a repeated category name overwrites the
     * earlier entry while the title list keeps both.
     */
    var expandableListDetail: HashMap<String, List<String>>? = HashMap()
    /**
     * Rebuilt as a fresh list for every category so one category's subcategories never leak into
     * the next.
     */
    var catService: List<String>? = null

    var categorydata: ArrayList<ServiceDTO.Service>?= null
    var data: ArrayList<ServiceDTO.Data>?= null
    var selectServiceDTO: SelectServiceDTO? = null
    /**
     * Gains one entry per data row on each successful response and is handed to
     * Utilities.setServiceList after every addition.
     */
    var serviceList = ArrayList<SelectServiceDTO>()
    var constants: Constants? = null
    /**
     * These defaults hold only until onCreate overwrites them with the extras.
     */
    var countryCode = "91"
    var phoneCode = "IN"
    var imagePath = ""
    var firstname = ""
    var lastname = ""
    var dob_date = ""
    var mobile = ""
    var email = ""
    var gender = ""
    var about = ""
    var password = ""
    /**
     * Never read from the extras, so it stays empty and only appears in the log line in onCreate.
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
    var currWorkplace = ""
    var prevWorkplace = ""
    var experience = ""
    var certificate_about = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        freelancerBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_freelancer_services)

        utilities=Utilities.getInstance(this)

        appSession=AppSession(this)
        constants=Constants()

        if (intent != null) {
            // Every extra is asserted non-null, so a launch missing any of these 23 keys throws in
            // onCreate.
            imagePath=intent.getStringExtra(constants!!.IMAGEPATH)!!
            firstname=intent.getStringExtra(constants!!.FIRSTNANME)!!
            lastname=intent.getStringExtra(constants!!.LASTNAME)!!
            dob_date=intent.getStringExtra(constants!!.BIRTHDAY)!!
            mobile=intent.getStringExtra(constants!!.MOBILE)!!
            email=intent.getStringExtra(constants!!.EMAIL)!!
            gender=intent.getStringExtra(constants!!.GENDER)!!
            about=intent.getStringExtra(constants!!.ABOUT)!!
            password=intent.getStringExtra(constants!!.PASSWORD)!!
            customer_address= intent.getStringExtra(constants!!.CUSTOMER_ADDRESS)!!
            customer_latitude=intent.getStringExtra(constants!!.CUSTOMER_LATITUDE)!!
            customer_longitude= intent.getStringExtra(constants!!.CUSTOMER_LONGITUDE)!!
            provider_address= intent.getStringExtra(constants!!.PROVIDER_ADDRESS)!!
            provider_latitude=intent.getStringExtra(constants!!.PROVIDER_LATITUDE)!!
            provider_longitude= intent.getStringExtra(constants!!.PROVIDER_LONGITUDE)!!
            countryCode=intent.getStringExtra(constants!!.COUNTRY_CODE)!!
            phoneCode=intent.getStringExtra(constants!!.PHONE_CODE)!!
            cancel_policy=intent.getStringExtra(constants!!.CANCEL_POLICY)!!
            acceptance=intent.getStringExtra(constants!!.ACCEPTANCE)!!
            currWorkplace=intent.getStringExtra(constants!!.CURR_WORK)!!
            prevWorkplace=intent.getStringExtra(constants!!.PRE_WORK)!!
            experience=intent.getStringExtra(constants!!.EXPERIENCE)!!
            certificate_about=intent.getStringExtra(constants!!.CER_ABOUT)!!

            Log.e("check_intent_0","acce "+acceptance+" can "+cancel_policy+" avail "+availability)
        }

        // Lays the service list out vertically, one row under another.
        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager?.orientation = LinearLayoutManager.VERTICAL
        freelancerBinding?.expandListView?.layoutManager = linearLayoutManager

        // Back just closes the screen; nothing chosen here is saved by this activity.
        freelancerBinding!!.backLayout.setOnClickListener { finish() }
        freelancerBinding!!.btnNext.setOnClickListener {

            // Utilities.service is static, so this check sees whatever list it holds when the
            // button is pressed, not a field of this screen.
            if (Utilities.service.size>0) {
                // Forwards exactly the 23 fields that were read, so the next screen gets the same
                // profile data; availability is not passed on.
                val intent =Intent(this@FreelancerEditServicesActivity, FreelancerUpdateServicesActivity::class.java)
                intent.putExtra(constants!!.IMAGEPATH, imagePath);
                intent.putExtra(constants!!.FIRSTNANME, firstname);
                intent.putExtra(constants!!.LASTNAME, lastname);
                intent.putExtra(constants!!.BIRTHDAY, dob_date);
                intent.putExtra(constants!!.MOBILE, mobile);
                intent.putExtra(constants!!.EMAIL, email);
                intent.putExtra(constants!!.GENDER, gender);
                intent.putExtra(constants!!.ABOUT, about);
                intent.putExtra(constants!!.PASSWORD, password);
                intent.putExtra(constants!!.CUSTOMER_ADDRESS, customer_address);
                intent.putExtra(constants!!.CUSTOMER_LATITUDE, customer_latitude);
                intent.putExtra(constants!!.CUSTOMER_LONGITUDE, customer_longitude);
                intent.putExtra(constants!!.PROVIDER_ADDRESS, provider_address);
                intent.putExtra(constants!!.PROVIDER_LATITUDE, provider_latitude);
                intent.putExtra(constants!!.PROVIDER_LONGITUDE, provider_longitude);
                intent.putExtra(constants!!.COUNTRY_CODE, countryCode);
                intent.putExtra(constants!!.PHONE_CODE, phoneCode);
                intent.putExtra(constants!!.CANCEL_POLICY, cancel_policy);
                intent.putExtra(constants!!.ACCEPTANCE, acceptance);
                intent.putExtra(constants!!.CURR_WORK, currWorkplace);
                intent.putExtra(constants!!.PRE_WORK, prevWorkplace);
                intent.putExtra(constants!!.EXPERIENCE, experience);
                intent.putExtra(constants!!.CER_ABOUT, certificate_about);


                startActivity(intent)
            }else{
                // Shown instead of navigating when Utilities.service is empty.
                utilities!!.dialogOK(this, "", resources.getString(R.string.select_one_servide), getString(R.string.ok), false)
            }
        }

        if (freelancerBinding!!.expandListView != null) {
            callFreelancerServicesApi()
        }



    }



    private fun callFreelancerServicesApi() {
        try {
            if (!utilities!!.isNetworkAvailable) {
                utilities!!.dialogOK(
                    this, "", resources.getString(R.string.network_error),
                    getString(R.string.ok), false
                )
            } else {
                // The loader uses a custom layout on a transparent window, so only the
                // progress_loader view is visible.
                val dialog = ProgressDialog.show(this, null, null)
                dialog.setContentView(R.layout.progress_loader)
                Objects.requireNonNull(dialog.window)!!
                    .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Not cancellable, so it stays until onResponse or onFailure dismisses it.
                dialog.setCancelable(false)
                val map_data = HashMap<String, String>()
                map_data.put("", "")

                // enqueue runs the request off the main thread, and Retrofit on Android delivers
                // both callbacks on the main thread, so the UI can be touched there.
                APIClient.getClient().callGetOfferApi(map_data)
                    .enqueue(object : Callback<ServiceDTO?> {
                        override fun onResponse(call: Call<ServiceDTO?>, response: Response<ServiceDTO?>) {
                            // Dismissing first closes the loader on every path, including a
                            // non-2xx response, which otherwise does nothing.
                            if (dialog != null && dialog.isShowing) {
                                dialog.dismiss()
                            }
                            Log.e("service_body_1","bghyu "+response.body()?.success)
                            if (response.isSuccessful) {
                                try {
                                    // A null body fails this assertion and lands in the catch
                                    // below, which only prints the stack trace.
                                    if (response.body()!!.success == 1) {
                                        categorydata = response.body()!!.categoryData
                                        // The cast assumes the parsed list is an ArrayList; if it
                                        // is not, the exception is caught below.
                                        data = response.body()!!.data  as ArrayList<ServiceDTO.Data>?
                                        Log.e("service_check_0","bghnu "+data)
                                        Log.e("service_check_1","vbghy "+categorydata)

                                        // Copies id, category and subcategory of each row into a
                                        // new SelectServiceDTO, so the list length always matches
                                        // data.
                                        for (i in 0 until data!!.size) {
                                            selectServiceDTO = SelectServiceDTO()
                                            selectServiceDTO!!.id = data!!.get(i).id
                                            selectServiceDTO!!.category = data!!.get(i).categoryName
                                            selectServiceDTO!!.subCategory = data!!.get(i).subCategory
                                            serviceList.add(selectServiceDTO!!)
                                            utilities = Utilities.setServiceList(serviceList)
                                            Log.e("serviceList_00","bnhju "+serviceList)
                                        }

                                        // Groups subcategories by matching categoryName, e.g.
                                        // categories [Hair, Nails] and rows (Hair, Cut), (Nails,
                                        // Polish), (Hair, Color) give Hair → [Cut, Color] and
                                        // Nails → [Polish].
                                        for (i in 0 until categorydata!!.size){
                                            Log.e("check_size_0","sedrf "+categorydata!!.size)
                                            Log.e("service_check_6","erdfv "+categorydata!![i].category)
                                            catService = ArrayList<String>()
                                            // A full scan of data for every category, so the work
                                            // grows with categories times rows.
                                            for (s in 0 until data!!.size){
                                                Log.e("service_check_7","nbhju "+categorydata!!.get(i).category)
                                                Log.e("service_check_8","bnder "+data!!.get(s).categoryName)
                                                // Matching is exact and case-sensitive, so "hair"
                                                // rows never join a "Hair" group.
                                                if (categorydata!!.get(i).category.equals(data!!.get(s).categoryName)){
                                                    Log.e("service_check_2","nbghy "+data!!.get(s).subCategory!!)
                                                    (catService as ArrayList<String>).add(data!!.get(s).subCategory!!)
                                                }



                                            }
                                            Log.e("service_check_3","bnhgf "+catService)
                                            (expandableListTitle as ArrayList<String>).add(categorydata!!.get(i).category!!)
                                            Log.e("service_check_4","bnhgf "+expandableListTitle)
                                            expandableListDetail!!.put(categorydata!!.get(i).category!!, catService!!)

                                            Log.e("service_check_5","bvbgh "+expandableListDetail)


                                            Log.e("service_check_11","bnhgf "+expandableListTitle)

                                            Log.e("service_check_12","bvbgh "+expandableListDetail)
                                            // The adapter takes the full categorydata and data
                                            // lists rather than the grouped map, so each iteration
                                            // builds one with the same content and the last one
                                            // stays attached.
                                            adapter = UpdateHairServicesAdapter(
                                                this@FreelancerEditServicesActivity,
                                                categorydata!!,
                                                data!!
                                            )
                                            if (freelancerBinding?.expandListView != null) {
                                                freelancerBinding?.expandListView?.setAdapter(
                                                    adapter
                                                )
                                            }

                                            // Set on every category pass; with an empty
                                            // categorydata it is never set here.
                                            Utilities.check_service="not"
                                        }
                                    } else {
                                        // Any success value other than 1 shows the server's own
                                        // message.
                                        utilities!!.dialogOK(
                                            this@FreelancerEditServicesActivity, "",
                                            response.body()!!.message.toString(),
                                            getString(R.string.ok), false
                                        )
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        }

                        // Called for network or parsing failures; the loader is closed and a
                        // generic server error is shown.
                        override fun onFailure(call: Call<ServiceDTO?>, t: Throwable) {
                            Log.e("response_111", t.toString())
                            if (dialog != null && dialog.isShowing) {


                                    dialog.dismiss()


                            }
                            Log.i("check_res", "bghuj $t")
                            utilities!!.dialogOK(
                                this@FreelancerEditServicesActivity, "",
                                resources.getString(R.string.server_error),
                                resources.getString(R.string.ok), false
                            )
                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Sizes the list to fit all groups plus the children of expanded groups, with the given group's state toggled
    private fun setListViewHeight(listView: ExpandableListView, group: Int) {
        // Reads the adapter already attached to the list; it must be set before this is called.
        val listAdapter = listView.expandableListAdapter
        // Measuring at the list's exact width makes wrapped rows report their real height.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            listView.width, View.MeasureSpec.EXACTLY
        )
        var totalHeight = 0
        for (i in 0 until listAdapter.groupCount) {
            val groupItem = listAdapter.getGroupView(i, false, null, listView)
            groupItem.measure(widthMeasureSpec, View.MeasureSpec.UNSPECIFIED)
            totalHeight += groupItem.measuredHeight
            // Counts children of groups whose expanded state will differ after the toggle:
            // expanded groups other than the given one, plus the given group if it is collapsed
            // now.
            if (listView.isGroupExpanded(i) && i != group || !listView.isGroupExpanded(i) && i == group
            ) {
                for (j in 0 until listAdapter.getChildrenCount(i)) {
                    val listItem = listAdapter.getChildView(
                        i, j, false, null,
                        listView
                    )
                    listItem.measure(widthMeasureSpec, View.MeasureSpec.UNSPECIFIED)
                    totalHeight += listItem.measuredHeight
                }
            }
        }
        val params = listView.layoutParams
        // Dividers sit between groups, e.g. three 50 px groups with 2 px dividers give 150 + 2 × 2
        // = 154.
        var height = (totalHeight
                + listView.dividerHeight * (listAdapter.groupCount - 1))
        // With no groups the divider term turns negative, e.g. 0 + 2 × (0 − 1) = −2, so any result
        // under 10 becomes 200.
        if (height < 10) height = 200
        params.height = height
        listView.layoutParams = params
        // Reapplying layoutParams and requesting layout makes the new height take effect on the
        // next pass.
        listView.requestLayout()
    }


    /**
     * Only logs the grouped titles and map; it changes no state.
     */
    fun setServiceData() {
        Log.e("null_pointer_1","bvbgh "+expandableListTitle)
        Log.e("null_pointer_2","nmjhu "+expandableListDetail)

    }
}
