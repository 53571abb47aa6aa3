/*
 * Second step of a freelancer profile-update flow. It lists the services held in the shared static
 * fields of Utilities and checks that every selected service has a nonzero price. It then turns
 * the selection into JSON and forwards the received profile extras to
 * FreelancerUpdateCertificateActivity. onCreate copies Utilities.service into selectserviceList
 * and hands that list to Utilities.setSelectList. The Next handler reads Utilities.selectService,
 * not the local list. callFilterList matches those entries against Utilities.serviceList by name
 * and writes the result back into Utilities as JSON strings.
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
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject

class FreelancerUpdateServicesActivity : AppCompatActivity() {

    var serviceOfferedBinding: ActivityFreelancerServicesOfferedBinding? = null
    private var utilities: Utilities? = null
    var offeredserviesAdapter: OfferedServicesAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Holds one entry per Utilities.service item, carrying only its subCategory as service_text
     * and its servicePrice.
     */
    var selectserviceList: ArrayList<SelectServiceDTO> = ArrayList()
    var selecteServiceDto: SelectServiceDTO? = null
    var serviceCreated: JSONObject? = null
    /**
     * Filled anew by each callFilterList with one JSON object per matched service, then serialized
     * into Utilities.service_created.
     */
    var createdArray:JSONArray?=null
    var otherjsonArray:JSONArray?=null
    private lateinit var constants: Constants
    var jsonObject: JSONObject? = null


    // user data from previous screen
    var countryCode = "91"
    var phoneCode = "IN"
    var imagePath:String = ""
    var firstname:String = ""
    var lastname:String = ""
    var dob_date:String = ""
    var mobile:String = ""
    var email:String = ""
    var gender:String = ""
    var about:String = ""
    var password:String = ""
    var availability:String = ""
    var cancel_policy:String = ""
    var acceptance:String = ""

    var customer_address:String = ""
    var customer_latitude:String = ""
    var customer_longitude:String = ""
    var provider_address:String = ""
    var provider_latitude:String = ""
    var provider_longitude:String = ""
    var currWorkplace:String = ""
    var prevWorkplace:String = ""
    var experience:String = ""

    var certificate_about :String = ""


     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serviceOfferedBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_freelancer_services_offered)
        utilities=Utilities.getInstance(this)
        constants= Constants()

        createdArray= JSONArray()
        otherjsonArray=JSONArray()

         // Builds a new DTO for each shared service, so the edited list never shares objects with
         // Utilities.service.
         for(i in 0 until Utilities.service.size){
             selecteServiceDto= SelectServiceDTO()
             selecteServiceDto!!.service_text=Utilities.service[i].subCategory
             selecteServiceDto!!.servicePrice=Utilities.service[i].servicePrice
             selectserviceList.add(selecteServiceDto!!)
             // Each pass hands the same growing list to Utilities.setSelectList and stores the
             // return value in utilities, which the Next handler later uses for dialogOK. If
             // Utilities.service is empty, the loop body never runs and utilities keeps the
             // getInstance result.
             utilities = Utilities.setSelectList(selectserviceList)
         }

        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager?.orientation = RecyclerView.VERTICAL
        serviceOfferedBinding?.serviceRecyclerview?.layoutManager = linearLayoutManager
        // The adapter gets the context and the activity but no list here.
        offeredserviesAdapter = OfferedServicesAdapter(this, this@FreelancerUpdateServicesActivity)
        serviceOfferedBinding!!.serviceRecyclerview.adapter = offeredserviesAdapter


        if(intent != null){
            // Every extra is force-unwrapped, so one missing key throws a NullPointerException and
            // the screen crashes; the caller must supply all of these keys.
            imagePath = intent.getStringExtra(constants.IMAGEPATH)!!
            firstname = intent.getStringExtra(constants.FIRSTNANME)!!
            lastname = intent.getStringExtra(constants.LASTNAME)!!
            dob_date = intent.getStringExtra(constants.BIRTHDAY)!!
            mobile = intent.getStringExtra(constants.MOBILE)!!
            email = intent.getStringExtra(constants.EMAIL)!!
            gender = intent.getStringExtra(constants.GENDER)!!
            about = intent.getStringExtra(constants.ABOUT)!!
            password = intent.getStringExtra(constants.PASSWORD)!!
            customer_address = intent.getStringExtra(constants.CUSTOMER_ADDRESS)!!
            customer_latitude = intent.getStringExtra(constants.CUSTOMER_LATITUDE)!!
            customer_longitude = intent.getStringExtra(constants.CUSTOMER_LONGITUDE)!!
            provider_address = intent.getStringExtra(constants.PROVIDER_ADDRESS)!!
            provider_latitude = intent.getStringExtra(constants.PROVIDER_LATITUDE)!!
            provider_longitude = intent.getStringExtra(constants.PROVIDER_LONGITUDE)!!
            countryCode = intent.getStringExtra(constants.COUNTRY_CODE)!!
            phoneCode = intent.getStringExtra(constants.PHONE_CODE)!!
            cancel_policy = intent.getStringExtra(constants.CANCEL_POLICY)!!
            acceptance = intent.getStringExtra(constants.ACCEPTANCE)!!
            currWorkplace = intent.getStringExtra(constants.CURR_WORK)!!
            prevWorkplace = intent.getStringExtra(constants.PRE_WORK)!!
            experience = intent.getStringExtra(constants.EXPERIENCE)!!
            certificate_about = intent.getStringExtra(constants.CER_ABOUT)!!

            Log.e("check_intent_1", "acce $acceptance"+" can "+cancel_policy+" avail "+availability)
        }

        serviceOfferedBinding!!.btnNext.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                 // Becomes false if any entry fails, so Next only proceeds when every price is
                 // set.
                 var isvalid=true
                  for (i in 0 until Utilities.selectService.size){

                      Log.e("service_price_0", "nmjki " + Utilities.selectService[i].servicePrice)
                      // A price is rejected only when it is null, empty or exactly "0". For
                      // example, "0.0" or " " pass. A dialog opens for each failing entry, so
                      // three unpriced services open three dialogs.
                      if(Utilities.selectService[i].servicePrice.equals(null) || Utilities.selectService[i].servicePrice.equals("") || Utilities.selectService[i].servicePrice.equals("0")){
                          utilities!!.dialogOK(this@FreelancerUpdateServicesActivity,"",resources.getString(R.string.enter_price),getString(R.string.ok),false)
                          isvalid=false
                      }


                  }
                 if(isvalid){
                     // Runs before startActivity, so Utilities.service_created and
                     // other_service_created are already set when the next activity starts.
                     callFilterList()

                     val intent = Intent(this@FreelancerUpdateServicesActivity,
                         FreelancerUpdateCertificateActivity::class.java)
                     // Passes on the same extras read in onCreate. availability is not among them,
                     // because it is never read from the intent.
                     intent.putExtra(constants.IMAGEPATH, imagePath)
                     intent.putExtra(constants.FIRSTNANME, firstname)
                     intent.putExtra(constants.LASTNAME, lastname)
                     intent.putExtra(constants.BIRTHDAY, dob_date)
                     intent.putExtra(constants.MOBILE, mobile)
                     intent.putExtra(constants.EMAIL, email)
                     intent.putExtra(constants.GENDER, gender)
                     intent.putExtra(constants.ABOUT, about)
                     intent.putExtra(constants.PASSWORD, password)
                     intent.putExtra(constants.CUSTOMER_ADDRESS, customer_address)
                     intent.putExtra(constants.CUSTOMER_LATITUDE, customer_latitude)
                     intent.putExtra(constants.CUSTOMER_LONGITUDE, customer_longitude)
                     intent.putExtra(constants.PROVIDER_ADDRESS, provider_address)
                     intent.putExtra(constants.PROVIDER_LATITUDE, provider_latitude)
                     intent.putExtra(constants.PROVIDER_LONGITUDE, provider_longitude)
                     intent.putExtra(constants.COUNTRY_CODE, countryCode)
                     intent.putExtra(constants.PHONE_CODE, phoneCode)
                     intent.putExtra(constants.CANCEL_POLICY, cancel_policy)
                     intent.putExtra(constants.ACCEPTANCE, acceptance)
                     intent.putExtra(constants.CURR_WORK, currWorkplace)
                     intent.putExtra(constants.PRE_WORK, prevWorkplace)
                     intent.putExtra(constants.EXPERIENCE, experience)

                     intent.putExtra(constants.CER_ABOUT, certificate_about)
                     startActivity(intent)
                 }
            }

        })
        // Back closes the screen without writing anything into Utilities.
        serviceOfferedBinding!!.backLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })

    }

    /**
     * Checks every selected entry against every item of Utilities.serviceList, taking n times m
     * comparisons. Each item whose subCategory equals the entry's service_text adds an object with
     * that item's id as service_id, the entered price and pricetype "0". For example, a selected
     * "Haircut" at "300" matching an item with id 5 yields service_id 5, price "300", pricetype
     * "0". Selected entries with no match are silently dropped. Two catalogue items with the same
     * subCategory both produce objects.
     */
    private fun callFilterList(){
        Log.e("check_array_0", "bnhju " + Utilities.selectService.size)
        Log.e("check_array_1", "bgfvt " + Utilities.serviceList.size)
        createdArray = JSONArray()
        for(i in 0 until  Utilities.selectService.size){
            for(j in 0 until Utilities.serviceList.size){
                // Sits outside the try block, so a null service_text throws a NullPointerException
                // that the catch below does not handle.
                val service_text= Utilities.selectService[i].service_text!!
                if(service_text.equals(Utilities.serviceList[j].subCategory)){
                    // If building one object fails, the stack trace is printed and only that entry
                    // is left out of the array.
                    try{
                        serviceCreated= JSONObject()

                        Log.e("check_array_2", "vbghy " + Utilities.serviceList[j].id)
                        Log.e("check_array_3", "nmjki " + Utilities.selectService[i].servicePrice)

                        serviceCreated!!.put("service_id",Utilities.serviceList[j].id)
                        serviceCreated!!.put("price", Utilities.selectService[i].servicePrice)
                        serviceCreated!!.put("pricetype","0")
                        createdArray!!.put(serviceCreated)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

        }
        }
        Log.e("check_array_4", "asder $createdArray bvghy $otherjsonArray")
        // Published as compact JSON array text, for example
        // [{"service_id":5,"price":"300","pricetype":"0"}].
        Utilities.service_created=createdArray.toString()
        Utilities.other_service_created=otherjsonArray.toString()
    }

}
