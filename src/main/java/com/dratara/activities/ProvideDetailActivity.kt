/*
 * Shows a service provider's profile and, depending on how the screen was opened, lets the
 * customer book, cancel an order or write a review. onCreate reads the launching intent in
 * initView, which decides which action layouts are visible and wires their click listeners. It
 * then calls callProviderDetailApi, which posts the provider id and service ids and fills the
 * views, lists and running total from the UpdateProfileDTO reply. The rating and image path saved from
 * that reply are read later by the review button, so it carries real values only once the reply
 * has arrived. Cancelling goes through a confirmation dialog whose YES listener calls
 * callCancelOrder, which closes the screen on success.
 */
package com.dratara.activities

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dratara.R
import com.dratara.adapter.CertificateAdapter
import com.dratara.adapter.PictureAdapter
import com.dratara.adapter.ProfileServiceAdapter
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityProvideDetailBinding
import com.dratara.dto.LoginDTO
import com.dratara.dto.UpdateProfileDTO
import com.dratara.dto.SelectServiceDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fields below keep intent values and parts of the server reply, so that listeners created in
 * initView can read them when tapped.
 */
class ProvideDetailActivity : AppCompatActivity() {

    // Layout
    private lateinit var provideBinding: ActivityProvideDetailBinding

    // Adapter
    private lateinit var serviceAdapter: ProfileServiceAdapter
    /**
     * These lateinit adapters are assigned only when their list in the reply is non-empty, so
     * reading one before that would throw.
     */
    private lateinit var certificateAdapter: CertificateAdapter
    private lateinit var photosAdapter: PictureAdapter

    // Utility
    private var utilities: Utilities? = null

    // Session
    private lateinit var appSession: AppSession

    // Intent value
    var provider_id: String = ""
    /**
     * The order_id extra is sent both to ReviewActivity and to the cancel request.
     */
    var order_id: String = ""
    /**
     * screen_type selects the layout branch in initView and decides whether the latest review is
     * shown once the reply arrives.
     */
    var screen: String = ""
    /**
     * The value "0" means the order has no review yet; any other value keeps the review button
     * dimmed.
     */
    var reviewStatus: String = ""
    /**
     * Empty until a successful reply sets it from the profile image, so a review opened earlier
     * passes an empty path.
     */
    var image_path: String = ""

    /**
     * These three hold the reply's lists and back the service, certificate and photo adapters.
     */
    var data_service: List<UpdateProfileDTO.Data.Service>? = null
    var certificate: List<UpdateProfileDTO.Data.Certificate>? = null
    var photos_list: List<UpdateProfileDTO.Data.Performed>? = null
    /**
     * Null until the reply arrives; rating.toString() then yields the text "null", which is what
     * ReviewActivity would receive.
     */
    var rating: Float? = null
    /**
     * Sum of every service price, starting at 0.0 and added to in the reply loop. For example,
     * prices "100" and "49.5" give 149.5.
     */
    var total = 0.0

    /**
     * A scratch holder that is replaced for every service copied into the service list.
     */
    var selectServiceDTO: SelectServiceDTO? = null
    /**
     * Grows by one SelectServiceDTO per service in the reply and is handed to
     * Utilities.setService.
     */
    var service: ArrayList<SelectServiceDTO> = ArrayList();

    // Recyclerview
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * The certificate and photo lists use horizontal managers, while the service list scrolls
     * vertically.
     */
    private lateinit var linearLayoutManager_two: LinearLayoutManager
    private lateinit var linearLayoutManager_three: LinearLayoutManager

    /**
     * The binding must exist before initView touches views, and utilities must be set before
     * callProviderDetailApi, which dereferences it with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        provideBinding = DataBindingUtil.setContentView(this, R.layout.activity_provide_detail)

        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)

        initView()
        callProviderDetailApi()

    }

    /**
     * All four extras are read with !!, so the launching intent must supply user_id, order_id,
     * screen_type and review_status, or this throws NullPointerException.
     */
    fun initView() {
        if (intent != null) {
            provider_id = intent.getStringExtra("user_id")!!
            order_id = intent.getStringExtra("order_id")!!
            screen = intent.getStringExtra("screen_type")!!
            reviewStatus = intent.getStringExtra("review_status")!!

            Log.e("order_id_0", "bnhju ${order_id}")
            Log.e("order_id_1", "edrft ${screen}")
        }

        // "booking" shows the cancel button and hides booking and, until a review arrives, reviews. "history" shows the
        // review button. "service" hides only the review parts. Any other value leaves the
        // layout's XML visibility as it is.
        if (screen.equals("booking")) {
            provideBinding.CancelOrderlayout.visibility = View.VISIBLE
            provideBinding.booklayout.visibility = View.GONE
            provideBinding.reviewLayout.visibility = View.GONE
            provideBinding.reviewTxt.visibility = View.GONE
        } else if (screen.equals("history")) {
            provideBinding.WriteReviewlayout.visibility = View.VISIBLE
            provideBinding.booklayout.visibility = View.GONE
            provideBinding.reviewLayout.visibility = View.GONE
            provideBinding.reviewTxt.visibility = View.GONE

            if (reviewStatus.equals("0")) {
                provideBinding.WriteReviewlayout.visibility = View.VISIBLE
                provideBinding.WriteReviewlayout.setOnClickListener(View.OnClickListener {
                    val rating_str = rating.toString()
                    Log.e("order_id_1", "bnhju ${rating_str}")
                    val intent = Intent(this,ReviewActivity::class.java)
                    intent.putExtra("image_path",image_path)
                    intent.putExtra("full_name",provideBinding.fullName.getText().toString())
                    intent.putExtra("age",provideBinding.aboutAge.getText().toString())
                    intent.putExtra("rating",rating_str)
                    intent.putExtra("order_id",order_id)
                    intent.putExtra("provider_id",provider_id)
                    startActivity(intent)
                })
            } else {
                provideBinding.WriteReviewlayout.visibility = View.VISIBLE
                // An alpha of 0.4 dims the button, and setClickable(false) marks the reviewed
                // order as closed.
                provideBinding.WriteReviewlayout.setAlpha(".4".toFloat())
                provideBinding.WriteReviewlayout.setClickable(false)
            }

        } else if (screen.equals("service")) {
            provideBinding.WriteReviewlayout.visibility = View.GONE
            provideBinding.reviewLayout.visibility = View.GONE
            provideBinding.reviewTxt.visibility = View.GONE
        }


        // Each RecyclerView needs its own LayoutManager instance, so three are created.
        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        provideBinding.serviceRecyclerview.layoutManager = linearLayoutManager


        linearLayoutManager_two = LinearLayoutManager(this)
        linearLayoutManager_two.orientation = LinearLayoutManager.HORIZONTAL
        provideBinding.certificateRecyclerview.layoutManager = linearLayoutManager_two

        linearLayoutManager_three = LinearLayoutManager(this)
        linearLayoutManager_three.orientation = LinearLayoutManager.HORIZONTAL
        provideBinding.photosRecyclerview.layoutManager = linearLayoutManager_three

        provideBinding.backLayout.setOnClickListener {
            finish()
        }

        // Only the positive button goes on to cancel. Both dialog texts and the builder use
        // Utilities.context rather than this activity.
        provideBinding.CancelOrderlayout.setOnClickListener {
            AlertDialog.Builder(Utilities.context)
                .setTitle(Utilities.context.getString(R.string.app_name))
                .setMessage(Utilities.context.getString(R.string.cancel_order))
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton(Utilities.context.getResources().getString(R.string.yes), YES())
                .setNegativeButton(Utilities.context.getResources().getString(R.string.no), NO())
                .show()
        }

        // Booking forwards only provider_id; the selected services travel separately through
        // Utilities.setService.
        provideBinding.booklayout.setOnClickListener {

            val c_intent = Intent(this, CustomerBookingActivity::class.java)
            c_intent.putExtra("provider_id", provider_id)
            startActivity(c_intent)

        }
        // An already reviewed order keeps its disabled review button
        if (!screen.equals("history") || reviewStatus.equals("0")) {
            // The extras are read at tap time, so the name and rating reflect whatever the profile
            // reply has filled in by then.
            provideBinding.WriteReviewlayout.setOnClickListener(View.OnClickListener {
                val rating_str = rating.toString()
                Log.e("order_id_1", "bnhju ${rating_str}")
                val intent = Intent(this,ReviewActivity::class.java)
                intent.putExtra("image_path",image_path)
                intent.putExtra("full_name",provideBinding.fullName.getText().toString())
                intent.putExtra("age",provideBinding.aboutAge.getText().toString())
                intent.putExtra("rating",rating_str)
                intent.putExtra("order_id",order_id)
                intent.putExtra("provider_id",provider_id)
                startActivity(intent)
            })
        }
    }


    /*
    *
    * Provider Detail Api
    * */
    private fun callProviderDetailApi() {
        // Without a network it shows a dialog and returns before the loader is created, so no
        // spinner is left on screen.
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(Utilities.context, "", Utilities.context.getResources().getString(R.string.network_error), Utilities.context.getString(R.string.ok), false)
            return
        }
        // The loader uses a custom layout on a transparent window and cannot be cancelled, so both
        // callbacks must dismiss it.
        val progressDialog = ProgressDialog.show(Utilities.context, null, null)
        progressDialog.setContentView(R.layout.progress_loader)
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.setCancelable(false)

        Log.e("check_provider_id_0", "bnhju $provider_id")
        val json_two = JSONObject()

        // The body has the form {"user_id": provider_id, "service_id": value from
        // Utilities.serviceId, "another_servicesId": []}. Each key is new, so accumulate
        // stores the value once.
        val json = Utilities.serviceId
        val obj_service_id = JSONArray()

        Log.e("check_json_0", "vbgfd " + json)
        json_two.accumulate("user_id", provider_id)
        json_two.accumulate("service_id", json)
        json_two.accumulate("another_servicesId", obj_service_id)

        Log.e("check_user_id_1", "bnhju " + json_two)
        // The JSON text is sent as a raw body with an explicit UTF-8 JSON media type.
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json_two.toString())
        val call = APIClient.getClient().callGetProviderDetailApi(body)
        call.enqueue(object : Callback<UpdateProfileDTO> {
            override fun onResponse(call: Call<UpdateProfileDTO>, response: Response<UpdateProfileDTO>) {
                // The loader is dismissed before any result dialog so the two never overlap. A
                // non-2xx response does nothing beyond this.
                if (progressDialog != null && progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                if (response.isSuccessful) {
                    // Any exception while reading or binding the reply, such as a !! on a missing
                    // field or an unparsable price, is caught and shown as the server error,
                    // leaving the screen partly filled.
                    try {
                        val profileDTO = response.body()
                        // A success value other than 1 shows the server's message and binds
                        // nothing.
                        if (profileDTO!!.success != 1) {
                            utilities!!.dialogOK(this@ProvideDetailActivity, "", profileDTO!!.message.toString(), Utilities.context.getString(R.string.ok), false)


                        } else {
                            Log.e("provider_check_1", "vbghy " + profileDTO.success.toString())
                            val profileData = profileDTO!!.data
                            // The image must be non-null; otherwise the exception skips all
                            // remaining binding.
                            image_path = profileData!!.image!!
                            val userId = profileData.userId
                            val userType = profileData.userType
                            val experience = profileData.experience
                            val fullName = profileData.fullName
                            val age = profileData.age
                            val gender = profileData.gender
                            val providerEmail = profileData.providerEmail
                            val currWorkplace = profileData.currWorkplace
                            val prevWorkplace = profileData.prevWorkplace
                            val canPolicy = profileData.canPolicy
                            val acceptance = profileData.acceptance
                            rating = profileData.rating
                            val about = profileData.about


                            Log.e("rating_check_2", "bnhju " + rating)

                            // profile Image
                            val options = RequestOptions()
                            options.centerCrop()
                            options.override(150, 150)
                            options.placeholder(R.drawable.user_default)
                            options.error(R.drawable.user_default)
                            Glide.with(applicationContext).setDefaultRequestOptions(options).load(image_path).into(
                                provideBinding.profileImage
                            )

                            Log.e("rating_check_3", "bnhju " + rating)



                            Log.e("rating_check_4", "sxdcf " + rating)
                            // The bar reads the reply's rating with !!, so a missing rating stops
                            // binding at this point.
                            provideBinding.ratingBar.rating = profileData.rating!!
                            provideBinding.freelancerTxt.text = userType
                            provideBinding.expTxt.text = experience + " " + getString(R.string.year_exp)
                            provideBinding.fullName.text = fullName
                            provideBinding.freelancerSummary.text = about
                            provideBinding.currWorkplace.text = currWorkplace
                            provideBinding.prevWorkplace.text = prevWorkplace
                            provideBinding.cancelationRadio.text = canPolicy
                            provideBinding.acceptanceRadio.text = acceptance
                            // aboutAge is given the age text, and the review button forwards
                            // that text under the "age" key.
                            provideBinding.aboutAge.text = age

                            Log.e("provider_check_3", "bnhju " + userType)

                            // Only an empty string hides a workplace section; a null value still
                            // differs from "" and leaves the section visible.
                            if (currWorkplace == "") {
                                provideBinding.currentLayout.visibility = View.GONE
                            }
                            if (prevWorkplace == "") {
                                provideBinding.previousLayout.visibility = View.GONE
                            }

                            // The latest review appears only on the booking screen, where
                            // review_data must be non-null. An empty review_id means there is no
                            // review to show.
                            if (screen.equals("booking")) {

                                val review_data = profileData.review_data
                                if (review_data!!.review_id == "") {
                                    provideBinding.reviewTxt.visibility = View.GONE
                                    provideBinding.reviewLayout.visibility = View.GONE
                                } else {
                                    val firstName = review_data.firstName
                                    val lastName = review_data.lastName
                                    val userImage = review_data.userImage
                                    val rating_data = review_data.rating_data
                                    val comment = review_data.comment

                                    provideBinding.reviewTxt.visibility = View.VISIBLE
                                    provideBinding.reviewLayout.visibility = View.VISIBLE
                                    provideBinding.reviewName.text = "${firstName} ${lastName}"
                                    provideBinding.reviewCommnets.text = comment
                                    provideBinding.reviewRating.rating = rating_data!!
                                    Glide.with(applicationContext).setDefaultRequestOptions(options).load(userImage).into(
                                        provideBinding.reviewImage
                                    )
                                }
                            }

                            data_service = profileData.service
                            certificate = profileData.certificate
                            photos_list = profileData.userPerformed

                            Log.e("data_service_00", "bnhju " + data_service)
                            Log.e("data_service_01", "bnhju " + certificate)
                            Log.e("data_service_02", "bnhju " + photos_list)


                            if (data_service!!.size > 0) {

                                for (i in 0..data_service!!.size-1) {
                                    Log.e("data_service_03", "bnhju " + data_service!!.get(i).price)
                                    total += data_service!!.get(i).price!!.toDouble()
                                    Log.e("data_service_04", "tgyhj " + total)
                                    provideBinding.totalPrice.text =
                                        "${getString(R.string.total_kr)} ${java.lang.String.format("%.2f", total)}"


                                    // Each service is copied into a new SelectServiceDTO with its
                                    // id, category, subCategory, price and priceType, then
                                    // appended to the service list.
                                    selectServiceDTO = SelectServiceDTO()
                                    selectServiceDTO!!.id = data_service!!.get(i).id
                                    selectServiceDTO!!.category = data_service!!.get(i).category
                                    selectServiceDTO!!.subCategory = data_service!!.get(i).subCategory
                                    selectServiceDTO!!.servicePrice = data_service!!.get(i).price
                                    selectServiceDTO!!.priceType = data_service!!.get(i).priceType

                                    service.add(selectServiceDTO!!)

                                    // setService receives the growing list on every pass, and its
                                    // return value replaces the utilities field.
                                    utilities = Utilities.setService(service)
                                    Log.e("service_add_0", "vbght " + service)

                                }

                                // The adapter shows the raw reply list, not the SelectServiceDTO
                                // copies.
                                serviceAdapter = ProfileServiceAdapter(this@ProvideDetailActivity, data_service!!)
                                provideBinding.serviceRecyclerview.adapter = serviceAdapter
                            }else{
                                // With no services, both the list container and its heading are
                                // hidden.
                                provideBinding.recyclerviewLayout.visibility = View.GONE
                                provideBinding.serviceTxt.visibility = View.GONE
                            }

                            // Certificates get an adapter only when present; otherwise the list,
                            // its heading and the heading's layout are hidden.
                            if (certificate!!.size > 0) {
                                certificateAdapter = CertificateAdapter(this@ProvideDetailActivity, certificate!!)
                                provideBinding.certificateRecyclerview.adapter = certificateAdapter

                            } else {
                                provideBinding.certificateRecyclerview.visibility = View.GONE
                                provideBinding.certificateTxt.visibility = View.GONE
                                provideBinding.certificateTxtLayout.visibility = View.GONE
                            }

                            // Photos of performed work follow the same rule, hiding the list and
                            // its heading when the list is empty.
                            if (photos_list!!.size > 0) {
                                photosAdapter = PictureAdapter(this@ProvideDetailActivity, photos_list!!)
                                provideBinding.photosRecyclerview.adapter = photosAdapter

                            } else {
                                provideBinding.photosRecyclerview.visibility = View.GONE
                                provideBinding.workperformedTxt.visibility = View.GONE
                            }


                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        utilities!!.dialogOK(this@ProvideDetailActivity, "", resources.getString(R.string.server_error), resources.getString(R.string.ok), false)
                    }

                }
            }

            // Called for transport errors or unreadable bodies. It dismisses the loader and shows
            // the generic server error.
            override fun onFailure(call: Call<UpdateProfileDTO>, t: Throwable) {
                Log.e("provider_check_12", t.toString())
                if (progressDialog != null && progressDialog.isShowing) {
                    progressDialog.dismiss()

                }
                utilities!!.dialogOK(this@ProvideDetailActivity, "", resources.getString(R.string.server_error), resources.getString(R.string.ok), false)
            }
        })
    }

    /*
    * Cancel Order
    * */

    inner class YES : DialogInterface.OnClickListener {
        /**
         * Runs only after the user confirms the cancel dialog.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            callCancelOrder();
        }
    }

    inner class NO : DialogInterface.OnClickListener {
        /**
         * Empty on purpose in effect: pressing an AlertDialog button still closes the dialog, so
         * nothing else is needed.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {

        }
    }

    /**
     * Uses the same network check and loader as the detail call, then sends order_id as a map to
     * the cancel endpoint.
     */
    private fun callCancelOrder() {
        Log.e("order_id_1", "bhnjk ${order_id}")
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(Utilities.context, "", Utilities.context.getResources().getString(R.string.network_error), Utilities.context.getString(R.string.ok), false)
            return
        }
        val progressDialog = ProgressDialog.show(Utilities.context, null, null)
        progressDialog.setContentView(R.layout.progress_loader)
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.setCancelable(false)

        // A single entry, order_id, taken from the launching intent.
        val map = HashMap<String, String>()

        map.put("order_id",order_id )

        val call = APIClient.getClient().callCancelOrderApi(map)
        call.enqueue(object : Callback<LoginDTO> {
            override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                Log.e("cancel_check_0", "${response.body().toString()}")
                if (progressDialog != null && progressDialog.isShowing) {
                    progressDialog.dismiss()

                }
                // Only a 2xx response is examined. A success of 1 finishes the activity and
                // returns to the previous screen; otherwise the server message is shown.
                if (response.isSuccessful) {
                    try {
                        val loginDTO = response.body()
                        if (loginDTO!!.success != 1) {
                            Log.e("cancel_ser_1", "bnhju " + loginDTO!!.message.toString())

                            utilities!!.dialogOK(Utilities.context, "", loginDTO!!.message.toString(), Utilities.context.getResources().getString(R.string.ok), false)
                        } else {
                            Log.e("cancel_ser_0", "edrft " + loginDTO!!.success)

                            finish()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            // On transport failure the loader is dismissed and a server error dialog is shown,
            // while the activity stays open.
            override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                Log.e("cancel_failure_0", "${t.toString()}")
                if (progressDialog != null && progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                utilities!!.dialogOK(Utilities.context, "", Utilities.context.getResources().getString(R.string.server_error), Utilities.context.getResources().getString(R.string.ok), false)            }
        })
    }
}
