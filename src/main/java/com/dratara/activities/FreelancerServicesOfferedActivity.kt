/*
 * Collects the services a freelancer offers during signup and hands them on to the certificate
 * step. onCreate fills the shared selection list from Utilities.offered_service_list, shows it
 * through OfferedServicesAdapter, and copies the profile and address fields out of the incoming
 * Intent. When Next is tapped, every entry in Utilities.selectService must have a price. If all
 * do, callFilterList pairs each selected name with a catalog id from Utilities.serviceList and
 * stores the result as JSON text in Utilities.service_created. It then starts
 * FreelancerAddCertificateActivity with the same extras it received. The state is shared through
 * static members of Utilities, so this screen depends on earlier screens having filled those
 * lists.
 */
package com.dratara.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratara.R
import com.dratara.adapter.OfferedServicesAdapter
import com.dratara.databinding.ActivityFreelancerServicesOfferedBinding
import com.dratara.dto.SelectServiceDTO
import com.dratara.util.Constants
import com.dratara.util.Utilities
import org.json.JSONArray
import org.json.JSONObject

class FreelancerServicesOfferedActivity : AppCompatActivity() {

    var serviceOfferedBinding : ActivityFreelancerServicesOfferedBinding?=null
    private var linearLayoutManager: LinearLayoutManager? = null
    var offeredserviesAdapter : OfferedServicesAdapter?=null
    var selecteServiceDto: SelectServiceDTO? = null
    /**
     * One DTO per offered service name, holding only its text, passed to Utilities.setSelectList
     * after each addition.
     */
    var selectserviceList = ArrayList<SelectServiceDTO>()
    /**
     * Filled anew with one {service_id, price, pricetype} object per match on each callFilterList;
     * its string form becomes Utilities.service_created.
     */
    var createdArray: JSONArray? = null
    /**
     * Nothing is added to this array here, so Utilities.other_service_created receives the text of
     * an empty JSON array.
     */
    var otherjsonArray: JSONArray? = null
    var jsonObject: JSONObject? = null
    var serviceCreated : JSONObject? = null
    private var utilities: Utilities? = null
    private var constants: Constants? = null
    /**
     * These defaults hold only until onCreate overwrites them from the Intent.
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

    var availability = ""
    var cancel_policy = ""
    var acceptance = ""

    var customer_address = ""
    var customer_latitude = ""
    var customer_longitude = ""
    var provider_address = ""
    var provider_latitude = ""
    var provider_longitude = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before any view is reached through serviceOfferedBinding below.
        serviceOfferedBinding = DataBindingUtil.setContentView(this,R.layout.activity_freelancer_services_offered)
        utilities = Utilities.getInstance(this@FreelancerServicesOfferedActivity)
        constants = Constants()

        createdArray= JSONArray()
       otherjsonArray= JSONArray()
        for (i in Utilities.offered_service_list.indices) {
            selecteServiceDto = SelectServiceDTO()
            selecteServiceDto!!.service_text = Utilities.offered_service_list[i]
            selectserviceList!!.add(selecteServiceDto!!)
            utilities  = Utilities.setSelectList(selectserviceList!!)
        }

        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager?.orientation = RecyclerView.VERTICAL
        // The layout manager is attached before the adapter so the RecyclerView can lay out rows
        // as soon as data arrives.
        serviceOfferedBinding?.serviceRecyclerview?.layoutManager = linearLayoutManager
        offeredserviesAdapter = OfferedServicesAdapter(this@FreelancerServicesOfferedActivity,this@FreelancerServicesOfferedActivity)
        serviceOfferedBinding!!.serviceRecyclerview?.adapter = offeredserviesAdapter

        if (intent != null) {
            // Every extra is force-unwrapped, so a missing key throws NullPointerException; the
            // calling screen must supply all of these keys.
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
            cancel_policy = intent.getStringExtra(constants!!.CANCEL_POLICY)!!
            acceptance = intent.getStringExtra(constants!!.ACCEPTANCE)!!
            // availability is never read from the Intent, so this log always shows its empty
            // default.
            Log.e("check_intent_1", "acce $acceptance can $cancel_policy avail $availability")
        }
        serviceOfferedBinding!!.btnNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Stays true only if every selected service passes the price check; any failure
                // blocks navigation.
                var flag = true
                // every selected service needs a non-zero price before continuing
                for (i in Utilities.selectService.indices) {
                    val service_price = Utilities.selectService[i].servicePrice
                    Log.e("service_price_0","nmjki $service_price")
                    // The check compares strings, so null, "" and "0" are rejected, while "0.0" or
                    // "00" pass; for example, a price of "150" passes.
                    if (service_price.equals(null) || service_price.equals("") || service_price.equals("0")) {
                        // The dialog appears once for each service that fails, and the loop does
                        // not stop at the first failure.
                        utilities!!.dialogOK(this@FreelancerServicesOfferedActivity, "", resources.getString(R.string.enter_price), getString(R.string.ok), false)
                        flag = false
                    }
                }

                if (flag){
                    // Runs before startActivity so the Utilities JSON strings are already set when
                    // the next screen opens.
                    callFilterList()

                    // Passes on the same extras under the same keys, so the next screen gets the
                    // full profile unchanged.
                    val newintent = Intent(this@FreelancerServicesOfferedActivity, FreelancerAddCertificateActivity::class.java)
                    newintent.putExtra(constants!!.IMAGEPATH, imagePath)
                    newintent.putExtra(constants!!.FIRSTNANME, firstname)
                    newintent.putExtra(constants!!.LASTNAME, lastname)
                    newintent.putExtra(constants!!.BIRTHDAY, dob_date)
                    newintent.putExtra(constants!!.MOBILE, mobile)
                    newintent.putExtra(constants!!.EMAIL, email)
                    newintent.putExtra(constants!!.GENDER, gender)
                    newintent.putExtra(constants!!.ABOUT, about)
                    newintent.putExtra(constants!!.PASSWORD, password)
                    newintent.putExtra(constants!!.CUSTOMER_ADDRESS, customer_address)
                    newintent.putExtra(constants!!.CUSTOMER_LATITUDE, customer_latitude)
                    newintent.putExtra(constants!!.CUSTOMER_LONGITUDE, customer_longitude)
                    newintent.putExtra(constants!!.PROVIDER_ADDRESS, provider_address)
                    newintent.putExtra(constants!!.PROVIDER_LATITUDE, provider_latitude)
                    newintent.putExtra(constants!!.PROVIDER_LONGITUDE, provider_longitude)
                    newintent.putExtra(constants!!.COUNTRY_CODE, countryCode)
                    newintent.putExtra(constants!!.PHONE_CODE, phoneCode)
                    newintent.putExtra(constants!!.CANCEL_POLICY, cancel_policy)
                    newintent.putExtra(constants!!.ACCEPTANCE, acceptance)
                    startActivity(newintent)
                }
            }
        })

        // Back only closes this screen and keeps the shared Utilities lists as they are.
        serviceOfferedBinding!!.backLayout.setOnClickListener({
            finish()
        })
    }

    /**
     * Matches each selected service to the catalog by comparing service_text with subCategory,
     * which checks every pair (selected × catalog). If two catalog entries share a subCategory,
     * both ids are added with the same price. For example, selecting "Haircut" at "200" against
     * one catalog match gives one object with that entry's id and price "200".
     */
    private fun callFilterList() {
       Log.e("check_array_0","bnhju ${Utilities.selectService.size}")
        Log.e("check_array_1","bgfvt ${Utilities.serviceList.size}")
        createdArray = JSONArray()

            for (i in Utilities.selectService.indices) {
                for (j in Utilities.serviceList.indices) {
                    val selectServiceValue = Utilities.selectService[i].service_text
                    val subCategory = Utilities.serviceList[j].subCategory
                    // A selected entry whose service_text is null throws here because of the
                    // force-unwrap; the match is exact and case-sensitive.
                    if (selectServiceValue!!.equals(subCategory)) {
                          try {
                              // A new object for each match, so earlier entries of this pass
                              // are not changed.
                              serviceCreated = JSONObject()
                              Log.e("check_array_2","vbghy ${Utilities.serviceList[j].id}")
                               Log.e("check_array_3","nmjki ${Utilities.selectService[i].servicePrice}")
                              serviceCreated!!.put("service_id",Utilities.serviceList[j].id)
                              serviceCreated!!.put("price",Utilities.selectService[i].servicePrice)
                              // The price type is always the string "0" for every service built
                              // here.
                              serviceCreated!!.put("pricetype","0")

                              // JSONArray.put appends to the end, so entries follow the
                              // selected-service order, and within that the catalog order.
                              createdArray!!.put(serviceCreated)
                          }catch (e:Exception){
                              e.printStackTrace()
                          }
                    }
                }
            }

        Log.e("check_array_4","asder $createdArray bvghy $otherjsonArray")

        // toString produces compact JSON text, for example
        // [{"service_id":…,"price":"200","pricetype":"0"}], stored in static fields for later
        // screens.
        Utilities.service_created  = createdArray.toString()
        Utilities.other_service_created = otherjsonArray.toString()

    }

}
