/*
 * Shows a provider's details and their selected services, and places a booking for them. onCreate
 * reads the provider id from the launching Intent and at once requests the provider details. The
 * detail callback fills the fields and the screen, and sums the service prices into total. It also
 * copies each service into SelectServiceDTO entries and stores that list in Utilities.service. The
 * booking button posts an order built from Utilities.service, the date, time and address held in
 * Utilities, and total, so the values it sends are those present when the button is pressed.
 */
package com.dratara.activities

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dratara.R
import com.dratara.adapter.ProfileServiceAdapter
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityCustomerBookingBinding
import com.dratara.dto.UpdateProfileDTO
import com.dratara.dto.ProviderDTO
import com.dratara.dto.SelectServiceDTO
import com.dratara.util.AppSession
import com.dratara.util.OnDialogConfirmListener
import com.dratara.util.Utilities

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CustomerBookingActivity : AppCompatActivity() {
    /**
     * Assigned by DataBindingUtil in onCreate; later code dereferences it with !!, so it must not
     * be used before setContentView has run.
     */
    var bindingCustomerBooking : ActivityCustomerBookingBinding? = null
    var utilities: Utilities? = null
    private var appSession: AppSession? = null
    var providerId: String? = null
    var userId: String? = null
    var userType: String? = null
    var experience: String? = null
    var fullName: String? = null
    var age: String? = null
    var gender: String? = null
    var providerEmail: String? = null
    var currWorkplace: String? = null
    var prevWorkplace: String? = null
    var canPolicy: String? = null
    var acceptance: String? = null
    var rating: Float? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var serviceAdapter: ProfileServiceAdapter? = null
    /**
     * Services from the detail response; the same list feeds the RecyclerView adapter and the loop
     * that builds the SelectServiceDTO entries.
     */
    var data_service: List<UpdateProfileDTO.Data.Service>? = null
    var provider_address: String? = null
    var provider_lat: String? = null
    var provider_long: String? = null
    /**
     * Scratch reference reassigned to a new object on each loop pass, so every entry added to
     * service is a separate object.
     */
    var selectServiceDTO: SelectServiceDTO? = null
    /**
     * Set with booking_type from the acceptance value: "Instant" gives order_acceptance "1" and
     * booking_type "0"; any other value, null included, gives "0" and "1".
     */
    var order_acceptance: String = ""
    var booking_type: String = ""
    /**
     * Starts at 0.0 and is only added to, once per service price, then sent as bill_amount. For
     * example, prices "100" and "49.5" give 149.5, shown as 149.50.
     */
    var total : Double = 0.0
    /**
     * Only appended to, and the same list object is published as Utilities.service, so
     * customerBookingApi reads exactly these entries.
     */
    var service: ArrayList<SelectServiceDTO> = ArrayList()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the RecyclerView layout manager and the click listeners
        // below are attached to its views.
        bindingCustomerBooking = DataBindingUtil.setContentView(this, R.layout.activity_customer_booking)

        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)
        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager!!.orientation = RecyclerView.VERTICAL
        bindingCustomerBooking?.serviceRecyclerview?.layoutManager = linearLayoutManager

        if(intent !=  null){
            // Read before callProviderDetailApi because that request sends providerId as user_id;
            // a missing extra leaves it null.
            providerId = intent.getStringExtra("provider_id")
            Log.e("provider_id_1","bvghy " + providerId)
        }

        callProviderDetailApi()

        // Each click sends a new order request with the current total and Utilities.service,
        // whether or not the detail call has finished.
        bindingCustomerBooking!!.bookingBtn.setOnClickListener {
            customerBookingApi()
        }

        bindingCustomerBooking!!.backLayout.setOnClickListener {
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun callProviderDetailApi() {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(Utilities.context!!,
                "",
                Utilities.context!!.resources.getString(R.string.network_error),
                Utilities.context!!.getString(R.string.ok),
                false)
        } else {
            // The loader is not cancelable, so it stays until one of the two callbacks below
            // dismisses it.
            val progressDialog = ProgressDialog.show(Utilities.context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            progressDialog.setCancelable(false)
            val jsonObject = JSONObject()
            val chooseSubCategory : JSONArray = Utilities.serviceId
            val array = JSONArray()
            jsonObject.accumulate("user_id", providerId)
            jsonObject.accumulate("service_id", chooseSubCategory)
            jsonObject.accumulate("another_servicesId", array)
            Log.e("check_user_id_1","bnhju " + jsonObject)
            val body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()
            )
            val call = APIClient.getClient().callGetProviderDetailApi(body)
            // Retrofit delivers these callbacks on the Android main thread, which is why they
            // update views directly.
            call.enqueue(object : Callback<UpdateProfileDTO?> {
                override fun onResponse(call: Call<UpdateProfileDTO?>, response: Response<UpdateProfileDTO?>) {
                    Log.e("provider_check_0", response.body().toString())
                    if (progressDialog != null && progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    // A non-2xx response only closes the loader; no dialog is shown.
                    if (response.isSuccessful) {
                        // Any exception below, such as a null body, data or rating hit by !!,
                        // lands in the catch and shows the server error dialog. Fields assigned
                        // before the failing line keep their new values.
                        try {
                            if (response.body()!!.success == 1) {

                                Log.e("provider_check_1","vbghy " +response.body()!!.success)
                                userId =  response.body()!!.data!!.userId
                                userType =  response.body()!!.data!!.userType
                                experience =  response.body()!!.data!!.experience
                                fullName =  response.body()!!.data!!.fullName
                                age =  response.body()!!.data!!.age
                                gender =  response.body()!!.data!!.gender
                                providerEmail =  response.body()!!.data!!.providerEmail
                                currWorkplace =  response.body()!!.data!!.currWorkplace
                                prevWorkplace =  response.body()!!.data!!.prevWorkplace
                                canPolicy =  response.body()!!.data!!.canPolicy
                                acceptance =  response.body()!!.data!!.acceptance
                                rating =  response.body()!!.data!!.rating
                                provider_address =  response.body()!!.data!!.providerAddress
                                provider_lat =  response.body()!!.data!!.providerLat
                                provider_long =  response.body()!!.data!!.providerLong
                                data_service =  response.body()!!.data!!.service


                                bindingCustomerBooking!!.freelancerTxt.text = userType
                                bindingCustomerBooking!!.expTxt.text = experience + " " + getString(R.string.year_exp)
                                bindingCustomerBooking!!.fullName.text = fullName
                                // Uses !! on rating, so a null rating throws after the text fields
                                // above are already set.
                                bindingCustomerBooking!!.ratingBar.rating = response.body()!!.data!!.rating!!
                                bindingCustomerBooking!!.aboutAge.text = age
                                // Date and time come from Utilities, not from the response.
                                bindingCustomerBooking!!.dateTimeTxt.text = Utilities.show_date + " " + Utilities.time
                                bindingCustomerBooking!!.locationTxt.text = provider_address


                                // Glide crops and resizes the image to 150 by 150 and shows
                                // user_default both while loading and when the load fails.
                                val requestOptions = RequestOptions()
                                requestOptions.centerCrop()
                                requestOptions.override(150, 150)
                                requestOptions.placeholder(R.drawable.user_default)
                                requestOptions.error(R.drawable.user_default)

                                Log.e("user_img_1","edrft " + response.body()!!.data!!.userImage)
                                Glide.with(this@CustomerBookingActivity)
                                    .setDefaultRequestOptions(requestOptions)
                                    .load(response.body()!!.data!!.image)
                                    .into(bindingCustomerBooking!!.profileImage)


                                // Kotlin's equals on a nullable String returns false for null, so
                                // a missing acceptance takes the else branch.
                                if(acceptance.equals("Instant")){
                                    order_acceptance = "1"
                                    booking_type = "0"
                                }else{
                                    order_acceptance = "0"
                                    booking_type = "1"
                                }

                                // With an empty service list the total text and adapter are left
                                // unset, and total stays at whatever it already held.
                                if(data_service!!.size > (0)){
                                    for(i in data_service!!.indices){
                                        Log.e("data_service_03","bnhju " + data_service!![i].price)
                                        // A null price throws a null pointer exception and a
                                        // non-numeric one throws NumberFormatException; both reach
                                        // the catch, and entries added on earlier passes stay in
                                        // service.
                                        total += data_service!![i].price!!.toDouble()
                                        Log.e("data_service_04","tgyhj " + total)

                                        selectServiceDTO = SelectServiceDTO()
                                        selectServiceDTO!!.id =  data_service!![i].id
                                        selectServiceDTO!!.category =  data_service!![i].category
                                        selectServiceDTO!!.subCategory =  data_service!![i].subCategory
                                        selectServiceDTO!!.servicePrice =  data_service!![i].price
                                        selectServiceDTO!!.priceType =  data_service!![i].priceType
                                        service.add(selectServiceDTO!!)
                                        // Reassigns the same list object on every pass; the result
                                        // equals a single assignment after the loop.
                                        Utilities.service = service
                                    }

                                    // Formats total with two decimals after the total_kr label.
                                    bindingCustomerBooking!!.totalPrice.text = getString(R.string.total_kr) + " " + "%.2f".format(total)
                                    serviceAdapter = ProfileServiceAdapter(this@CustomerBookingActivity, data_service!!)
                                    bindingCustomerBooking?.serviceRecyclerview?.adapter = serviceAdapter
                                }

                                Log.e("provider_check_2","bnhju " + Utilities.date +  Utilities.time)


                                Log.e("provider_check_3","vbghy " + response.body()!!.data!!.service)
                                Log.e("provider_check_4","wedfr " + response.body()!!.data!!.certificate)

                            } else {
                                // success other than 1 shows the server's message text in an OK
                                // dialog.
                                utilities!!.dialogOK(this@CustomerBookingActivity,
                                    "",
                                    response.body()!!.message.toString(),
                                    Utilities.context!!.getString(R.string.ok),
                                    false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            utilities!!.dialogOK(Utilities.context!!, "", Utilities.context!!.resources.getString(R.string.server_error), Utilities.context!!.getString(R.string.ok), false)
                        }
                    }
                }

                // Called on a network failure or when the body cannot be converted; closes the
                // loader and shows the server error dialog.
                override fun onFailure(call: Call<UpdateProfileDTO?>, t: Throwable) {
                    Log.e("provider_check_5", t.toString())
                    if (progressDialog != null && progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    utilities!!.dialogOK(this@CustomerBookingActivity, "", resources.getString(R.string.server_error), resources.getString(R.string.ok), false)
                }
            })
        }
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    private fun customerBookingApi() {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(Utilities.context!!,
                "",
                Utilities.context!!.resources.getString(R.string.network_error),
                Utilities.context!!.getString(R.string.ok),
                false)
        } else {
            val progressDialog = ProgressDialog.show(Utilities.context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            progressDialog.setCancelable(false)
            val jsonObject = JSONObject()
            // Receives one object per selected service and is sent as order_service.
            val array = JSONArray()

            // Nothing is added to this array, so another_service is always sent empty.
            val array1 = JSONArray()
            Log.e("service_json_0","vfgty " + Utilities.service.size)
            // Each entry carries the service id, price and price type from Utilities.service;
            // service_type is always "0". An empty list sends an empty order_service.
            for (i in Utilities.service.indices) {
                val serviceObj = JSONObject()
                serviceObj.accumulate("service_id",Utilities.service[i].id )
                serviceObj.accumulate("price",Utilities.service[i].servicePrice )
                serviceObj.accumulate("price_type", Utilities.service[i].priceType)
                serviceObj.accumulate("service_type",  "0")

                array.put(serviceObj)
            }


            Log.e("add_ch_0","rtghy " + Utilities.address)
            Log.e("add_ch_1","bnhju " + Utilities.latitude)
            Log.e("add_ch_2","olpks " + Utilities.longitude)
            Log.e("check_book_id_0","mnjki " + provider_long)
            Log.e("cust_book_id_0","mnjki " + providerId)
            Log.e("cust_book_id_1","wsdcf " + userId)
            Log.e("cust_book_id_2","edrft " + Utilities.date)
            jsonObject.accumulate("provider_id", providerId)
            // Requires a stored user in AppSession; a missing user or data throws here, before any
            // request is made, and the loader already shown stays open.
            jsonObject.accumulate("customer_id", appSession!!.getUser()!!.data!!.userId)
            jsonObject.accumulate("date", Utilities.date)
            jsonObject.accumulate("time", Utilities.time)
            jsonObject.accumulate("address_type", Utilities.add_acceptance)
            jsonObject.accumulate("address", Utilities.address)
            jsonObject.accumulate("lat", Utilities.latitude)
            jsonObject.accumulate("lng", Utilities.longitude)
            // put is used for the arrays so each is stored as the value itself.
            jsonObject.put("order_service", array)
            jsonObject.put("another_service", array1)
            jsonObject.accumulate("transaction_id", "34235135")
            jsonObject.accumulate("transaction_status", "Approved")
            // Sends the sum built by the detail callback; if that callback has not added anything,
            // this is 0.0.
            jsonObject.accumulate("bill_amount", total)
            Log.e("check_book_id_1","bnhju " + jsonObject)
            val body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()
            )
            val call = APIClient.getClient().callPlaceOrderApi(body)
            call.enqueue(object : Callback<ProviderDTO?> {
                override fun onResponse(call: Call<ProviderDTO?>, response: Response<ProviderDTO?>) {
                    Log.e("book_check_0", response.body().toString())
                    if (progressDialog != null && progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    if (response.isSuccessful) {
                        try {
                            // On success, confirming the dialog opens DrawerActivity and finishes
                            // this screen; onNo does nothing, so the user stays here.
                            if (response.body()!!.success == 1) {
                                Log.e("book_check_1","vbghy " + response.body()!!.success)
                                Log.e("book_check_2","vbghy " + response.body()!!.message)

                                utilities!!.dialogOKre(this@CustomerBookingActivity,
                                    Utilities.context!!.getString(R.string.booking_successful),
                                    Utilities.context!!.getString(R.string.service_booked),
                                    getString(R.string.ok),
                                    object : OnDialogConfirmListener {
                                        override fun onYes() {
                                            startActivity(Intent(this@CustomerBookingActivity, DrawerActivity::class.java))
                                            finish()
                                        }

                                        override fun onNo() {
                                        }
                                    })


                            } else {
                                // success other than 1 shows the server's message text in an OK
                                // dialog.
                                utilities!!.dialogOK(this@CustomerBookingActivity,
                                    "",
                                    response.body()!!.message.toString(),
                                    Utilities.context!!.getString(R.string.ok),
                                    false)
                            }
                        } catch (e: Exception) {
                            // Unlike the detail call, an exception here is only logged and no
                            // dialog is shown.
                            e.printStackTrace()
                        }
                    }
                }

                // Called on a network failure or when the body cannot be converted; closes the
                // loader and shows the server error dialog.
                override fun onFailure(call: Call<ProviderDTO?>, t: Throwable) {
                    Log.e("book_check_3", t.toString())
                    if (progressDialog != null && progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    utilities!!.dialogOK(this@CustomerBookingActivity, "", resources.getString(R.string.server_error), resources.getString(R.string.ok), false)
                }
            })
        }
    }

}
