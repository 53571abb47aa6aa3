/*
 * Loads the salon's services from the server, groups each category's sub-category names, and shows
 * them in a vertical list backed by HairServicesAdapter. Booking details such as date, time,
 * address and coordinates, plus the chosen sub-category names, are read from static Utilities
 * fields. The search button matches the chosen names against Utilities.serviceList to collect
 * service ids, then posts them with those booking details as JSON. A success reply stores the
 * provider list through Utilities.setProviderList before ServiceProviderListActivity starts. Both
 * requests show a non-cancellable loader that each callback dismisses.
 */
package com.dratara.activities

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratara.R
import com.dratara.adapter.HairServicesAdapter
import com.dratara.adapter.ServicesAdapter
import com.dratara.api.APIClient
import com.dratara.databinding.ActivitySelectServiceBinding
import com.dratara.dto.SelectServiceDTO
import com.dratara.dto.ServiceDTO
import com.dratara.dto.ServiceProviderDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectServiceActivity : AppCompatActivity() {

    var selectServiceBindng: ActivitySelectServiceBinding? = null
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    /**
     * Category names in the order the server returns them, appended once per categoryData entry in
     * callServicesApi.
     */
    var expandableListTitle: List<String>? = ArrayList()
    /**
     * Maps each category name to its sub-category names; a repeated category name replaces the
     * earlier entry, while the title list gets a second copy.
     */
    var expandableListDetail: HashMap<String, List<String>>? = HashMap()
    /**
     * Replaced with a fresh list for each category, so every map entry keeps its own list rather
     * than sharing one.
     */
    var catService: List<String>? = null
    /**
     * One entry per service row from the offer response, only ever appended to; it is filled by
     * callServicesApi, which is called only from onCreate.
     */
    var serviceList: ArrayList<SelectServiceDTO> = ArrayList()
    var selectServiceDTO: SelectServiceDTO? = null
    var data: ArrayList<ServiceDTO.Data>? = null
    var adapter: HairServicesAdapter? = null
    var categorydata: ArrayList<ServiceDTO.Service>? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    var data_provider: List<ServiceProviderDTO.ServiceData>? = null
    var serviceProviderDTO: ServiceProviderDTO.ServiceData? = null
    var providerList: ArrayList<ServiceProviderDTO.ServiceData> = ArrayList()
    var services_provider: List<ServiceProviderDTO.ServiceData>? = null
    /**
     * Empty list handed to Utilities.setList when the screen is created.
     */
    val selectserviceList: ArrayList<String> = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before every later selectServiceBindng!! access in onCreate and
        // initView, or those calls throw.
        selectServiceBindng = DataBindingUtil.setContentView(this, R.layout.activity_select_service)
        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)
        utilities = Utilities.setList(selectserviceList)
        // The catalogue's ticks start empty each time the screen opens.
        ServicesAdapter.selectserviceList.clear()
        // Header text is the book_date string followed by Utilities.show_date and Utilities.time,
        // separated by single spaces.
        selectServiceBindng!!.serviceDate.text = getString(R.string.book_date) + " " + Utilities.show_date + " " + Utilities.time
        initView()
        if (selectServiceBindng!!.expandListView != null) {

            callServicesApi()
        }
        // A search needs at least one entry in Utilities.offered_service_list; an empty list only
        // shows the select_one_servide dialog and sends nothing.
        selectServiceBindng!!.btnSearch.setOnClickListener { view ->
            Log.e("check_service_1", "mkjio ${Utilities.check_service}")

            if (Utilities.offered_service_list.size>0){
                serviceListApi()
            }else{
                utilities!!.dialogOK(this,"",resources.getString(R.string.select_one_servide),getString(R.string.ok),false)
            }

        }
    }

    /**
     * Sets a vertical layout manager before any adapter exists, because callServicesApi attaches
     * the adapter only once the response arrives; tapping back closes the screen.
     */
    fun initView(){
        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager?.orientation = LinearLayoutManager.VERTICAL
        selectServiceBindng?.expandListView?.layoutManager = linearLayoutManager
        selectServiceBindng!!.backLayout.setOnClickListener {
            finish()
        }
    }

    /**
     * Posts the booking details and the selected service ids, then opens the provider list when
     * the server reports success.
     */
    fun serviceListApi(){

        // Without a network only an error dialog appears, and no loader or request is created.
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(this,"",resources.getString(R.string.network_error),getString(R.string.ok),false)
        }else {


            // The loader cannot be cancelled by the user, so it stays until onResponse or
            // onFailure dismisses it.
            val progressDialog = ProgressDialog.show(this, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)

            Log.e("check_array_service_1", "bgfvt ${Utilities.serviceList.size}")

            val servicesId = JSONArray()

            // Collect the ids of the services whose sub-category was selected
            for (i in 0 until Utilities.offered_service_list.size) {

                // For each selected sub-category name, every service row whose subCategory equals
                // it adds its id. For example, selection [Cut] with rows (id "4", Cut), (id "9",
                // Color) and (id "7", Cut) gives [4,7]. A name selected twice adds its ids twice,
                // and ids must be numeric strings because toInt throws otherwise.
                for (j in 0 until Utilities.serviceList.size) {
                    if (Utilities.offered_service_list.get(i) == Utilities.serviceList.get(j).subCategory) {
                        servicesId.put(Utilities.serviceList[j].id!!.toInt())

                    }

                }
            }
            // The collected id array is passed to Utilities.setServiceIdList before the request is
            // sent.
            utilities = Utilities.setServiceIdList(servicesId)
            val another_servicesId = JSONArray()
            Log.e("check_utilities_0", "asdef ${appSession!!.user!!.data!!.userId!!}")
            Log.e("check_utilities_1", "bnhgy ${Utilities.date}")
            Log.e("check_utilities_2", "mjkiu ${Utilities.time}")
            Log.e("check_utilities_3", "fvgty ${Utilities.address}")
            Log.e("check_utilities_4", "nmjhu ${Utilities.latitude}")
            Log.e("check_utilities_5", "edrft ${Utilities.longitude}")
            Log.e("check_utilities_6", "ikjuy $servicesId")
            Log.e("check_utilities_7", "bnhyu $another_servicesId")
            Log.e("check_utilities_8", "bghnj ${Utilities.add_acceptance}")
            // Every key is new on this fresh object, so accumulate stores each value exactly as
            // put would; the two id arrays are added as JSON arrays, not strings.
            val jsonObject = JSONObject()
            jsonObject.accumulate("customer_id", appSession!!.user!!.data!!.userId!!)
            jsonObject.accumulate("date", Utilities.date)
            jsonObject.accumulate("time", Utilities.time)
            jsonObject.accumulate("address", Utilities.address)
            jsonObject.accumulate("addLat", Utilities.latitude)
            jsonObject.accumulate("addLng", Utilities.longitude)
            jsonObject.accumulate("addresstype", Utilities.add_acceptance)
            jsonObject.accumulate("region_id", "1")
            jsonObject.put("services_id", servicesId)
            jsonObject.put("another_servicesId", another_servicesId)

            Log.e("check_utilities_9", "bhnju $jsonObject")

            // The whole JSON object is sent as the raw request body with a UTF-8 JSON media type.
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())
            val client = APIClient.getClient()
            val call = client.callServiceListApi(body)
            call.enqueue(object : Callback<ServiceProviderDTO> {
                override fun onResponse(call: Call<ServiceProviderDTO>, response: Response<ServiceProviderDTO>) {
                    Log.e("select_check_0", "sadsa" + response.body())

                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    // A non-2xx reply only dismisses the loader and shows nothing. Inside the 2xx
                    // branch, a success flag of 1 navigates onward and any other value shows the
                    // server's message.
                    if (response.isSuccessful) {
                        try {
                            if (response.body()!!.success == 1) {
                                Log.e("select_check_1", "vbghy "+response.body()!!.success)
                                data_provider = response.body()!!.data
                                Log.e("select_check_2", "bnhju "+data_provider)
                                // The provider list is stored before startActivity so the next
                                // screen can read it from Utilities.
                                utilities = Utilities.setProviderList(data_provider!!)
                                val intent = Intent(this@SelectServiceActivity, ServiceProviderListActivity::class.java)
                                startActivity(intent)

                            } else {
                                Log.e("select_check_3", "vbghy "+response.body()!!.message.toString())

                                utilities!!.dialogOK(this@SelectServiceActivity, "", response.body()!!.message.toString(), resources.getString(R.string.ok), false)
                            }
                        } catch (e: Exception) {
                            // Catches failures inside the handler, such as a null body hitting the
                            // !! operators, so they are only printed.
                            e.printStackTrace()
                        }

                    }
                }

                // Transport failures such as timeouts or no connection end here; the loader is
                // closed and a generic server_error dialog is shown.
                override fun onFailure(call: Call<ServiceProviderDTO>, t: Throwable) {
                    Log.e("service_failure_0", "$t")
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    utilities!!.dialogOK(this@SelectServiceActivity, "", resources.getString(R.string.server_error), resources.getString(R.string.ok), false)
                }
            })
        }
    }

    /**
     * Fetches the services and their categories, fills serviceList and the category maps, and
     * attaches the adapter.
     */
    private fun callServicesApi() {

        // This try covers only the synchronous setup. Retrofit runs the callbacks later on the
        // main thread, outside it, so they rely on their own inner try.
        try {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(this,"",resources.getString(R.string.network_error),getString(R.string.ok),false)
        }else{

            val progressDialog = ProgressDialog.show(this, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)

            val hashMap: HashMap<String, String> = HashMap<String, String>()
            hashMap[""] = ""

            val client = APIClient.getClient()
            val call = client.callGetOfferApi(hashMap)

            call.enqueue(object : Callback<ServiceDTO> {
                override fun onResponse(call: Call<ServiceDTO>, response: Response<ServiceDTO>) {

                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }

                    Log.e("service_body_1", "bghyu " + response.body()?.success)

                    if (response.isSuccessful) {
                        try {

                            if (response!!.body()!!.success == 1) {

                                categorydata = response.body()!!.categoryData
                                data = response.body()!!.data as ArrayList<ServiceDTO.Data>
                                Log.e("service_check_0", "bghnu $data")
                                Log.e("service_check_1", "vbghy $categorydata")

                                // Copies id, category and subCategory from every data row into a
                                // new SelectServiceDTO. Utilities.setServiceList is called after
                                // each add, each time with the whole list so far.
                                for (i in 0 until data!!.size) {

                                    selectServiceDTO = SelectServiceDTO()
                                    selectServiceDTO!!.id = data!![i].id
                                    selectServiceDTO!!.category = data!![i].categoryName
                                    selectServiceDTO!!.subCategory = data!![i].subCategory

                                    serviceList.add(selectServiceDTO!!)
                                    utilities = Utilities.setServiceList(serviceList)
                                    Log.e("serviceList_00", "bnhju $serviceList")

                                }

                                // Groups rows under their category by exact name match. For
                                // example, categories [Hair, Nails] with rows (Hair, Cut), (Nails,
                                // Polish), (Hair, Color) yield Hair→[Cut, Color] and
                                // Nails→[Polish]. A row whose category has no entry in
                                // categoryData is left out of the maps.
                                for (i in 0 until categorydata!!.size) {

                                    Log.e("check_size_0", "sedrf ${categorydata!!.size}")

                                    Log.e("service_check_6", "erdfv ${categorydata!![i].category}")

                                    catService = ArrayList()
                                    for (j in 0 until data!!.size) {
                                        Log.e("service_check_7", "nbhju ${categorydata!![i].category}")
                                        Log.e("service_check_8", "bnder ${data!![j].categoryName}")
                                        if (categorydata!![i].category == data!![j].categoryName) {

                                            Log.e("service_check_2", "nbghy ${data!![j].subCategory!!}")
                                            (catService as ArrayList<String>).add(data!![j].subCategory!!)
                                        }
                                    }
                                    Log.e("service_check_3", "bnhgf $catService")
                                    (expandableListTitle as ArrayList<String>).add(categorydata!![i].category!!)
                                    Log.e("service_check_4", "bnhgf $expandableListTitle")
                                    expandableListDetail!![categorydata!![i].category!!] = catService!!
                                    Log.e("service_check_5", "bvbgh $expandableListDetail")
                                    Log.e("service_check_11", "bnhgf $expandableListTitle")
                                    Log.e("service_check_12", "bvbgh $expandableListDetail")

                                    // The adapter receives the full category and data lists, not
                                    // the grouped catService lists, and is rebuilt and reattached
                                    // on each pass of the loop.
                                    adapter = HairServicesAdapter(this@SelectServiceActivity, categorydata!!, data!!)
                                    selectServiceBindng?.expandListView?.adapter = adapter
                                    Utilities.check_service  = "not"

                                }


                            } else {
                                // Shown when the request succeeds at HTTP level but the success
                                // flag is not 1; the text comes from the response's message field.
                                utilities!!.dialogOK(this@SelectServiceActivity, "", response.body()!!.message.toString(), getString(R.string.ok), false)

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<ServiceDTO>, t: Throwable) {
                    Log.e("response_111", "$t")
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    Log.i("check_res", "bghuj $t")
                    // Any transport failure shows the same generic server_error dialog, and the
                    // error itself is only logged.
                    utilities!!.dialogOK(this@SelectServiceActivity, "", resources.getString(R.string.server_error), resources.getString(R.string.ok), false)
                }

            })

        }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
