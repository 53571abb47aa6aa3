/*
 * Shows one provider's profile, identified by the "user_id" intent extra, and can let the current
 * user remove that provider as staff. onCreate sets up the views in initView and then calls
 * callFreelancerProfileApi. That call's Retrofit callback fills the text fields, the rating, the
 * latest review and three RecyclerViews from a UpdateProfileDTO, totals the service prices and builds a
 * SelectServiceDTO list for Utilities.setService. The remove button leads through a confirmation
 * dialog to callDeleteMember, which posts the same id as "member_id" and closes the screen on
 * success. Both requests show a loader the user cannot cancel, and every callback branch dismisses
 * it.
 */
package com.dratara.activities

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dratara.R
import com.dratara.adapter.CertificateAdapter
import com.dratara.adapter.PictureAdapter
import com.dratara.adapter.ProfileServiceAdapter
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityFreelancerProfileBinding
import com.dratara.dto.LoginDTO
import com.dratara.dto.UpdateProfileDTO
import com.dratara.dto.SelectServiceDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every creation re-reads the extras and requests the profile again, so the fields below are
 * filled anew for each instance.
 */
class FreelancerProfileActivity : AppCompatActivity() {

    lateinit var freelancerProfileBinding: ActivityFreelancerProfileBinding
    private lateinit var utilities: Utilities
    private lateinit var appSession: AppSession
    /**
     * Each list needs its own manager because a LinearLayoutManager can be attached to only one
     * RecyclerView. The first is vertical for services, and the other two are horizontal for
     * certificates and photos.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    private var linearLayoutManager_two: LinearLayoutManager? = null
    private var linearLayoutManager_three: LinearLayoutManager? = null
    private lateinit var serviceAdapter: ProfileServiceAdapter
    private lateinit var certificateAdapter: CertificateAdapter
    private lateinit var photosAdapter: PictureAdapter
    /**
     * These hold the lists from the last successful profile response. They stay null until
     * onResponse assigns them, so nothing should read them before that.
     */
    var data_service: List<UpdateProfileDTO.Data.Service>? = null
    var certificate: List<UpdateProfileDTO.Data.Certificate>? = null
    var photos_list: List<UpdateProfileDTO.Data.Performed>? = null
    /**
     * Holds the running sum of service prices and is added to in onResponse. For one response with
     * prices of 100 and 49.5 it ends at 149.5.
     */
    var total = 0.0
    var selectServiceDTO : SelectServiceDTO? = null
    /**
     * Holds SelectServiceDTO copies of the profile's services. It grows by one element per
     * service, and the whole list goes to Utilities.setService after each addition.
     */
    var service : ArrayList<SelectServiceDTO> = arrayListOf()
    /**
     * Set from the "user_id" extra in initView. It is sent as "user_id" for the profile request
     * and the review list, and as "member_id" for removal.
     */
    var provider_id = ""
    /**
     * Chooses which action buttons show. "service" hides edit, "staff" hides edit and shows
     * remove, and any other value leaves the layout defaults.
     */
    var screen = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        freelancerProfileBinding = DataBindingUtil.setContentView(this, R.layout.activity_freelancer_profile)
        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)
        // initView must run first because it sets provider_id, which the request sends. It also
        // attaches the layout managers before the callback attaches adapters.
        initView()
        callFreelancerProfileApi()
    }

    /**
     * Reads the extras, applies the screen_type visibility rules, sets up the three lists and
     * registers click handlers. It starts no network work.
     */
    @SuppressLint("SetTextI18n")
    fun initView() {
        if (intent != null) {
            // Both extras are required. If either is missing, !! throws and the activity fails
            // during onCreate.
            provider_id = intent.getStringExtra("user_id")!!
            screen = intent.getStringExtra("screen_type")!!
            Log.e("order_id_0", "bnhju $provider_id")
        }

        if (screen == "service") {
            freelancerProfileBinding.editProfileLayout.visibility = View.GONE
        } else if (screen == "staff") {
            freelancerProfileBinding.editProfileLayout.visibility = View.GONE
            freelancerProfileBinding.removeStaff.visibility = View.VISIBLE
        }

        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager?.orientation = RecyclerView.VERTICAL
        freelancerProfileBinding.serviceRecyclerview?.layoutManager = linearLayoutManager

        linearLayoutManager_two = LinearLayoutManager(this)
        linearLayoutManager_two?.orientation = RecyclerView.HORIZONTAL
        freelancerProfileBinding.certificateRecyclerview?.layoutManager = linearLayoutManager_two

        linearLayoutManager_three = LinearLayoutManager(this)
        linearLayoutManager_three?.orientation = RecyclerView.HORIZONTAL
        freelancerProfileBinding.photosRecyclerview?.layoutManager = linearLayoutManager_three

        // Editing opens FreelancerEditActivity with no extras, so provider_id is not passed on.
        freelancerProfileBinding.editProfileLayout.setOnClickListener {
            startActivity(Intent(this@FreelancerProfileActivity, FreelancerEditActivity::class.java))
        }

        freelancerProfileBinding.backLayout.setOnClickListener {
            finish()
        }

        // Only the positive answer calls callDeleteMember. The negative handler is empty and just
        // lets the dialog close.
        freelancerProfileBinding.removeStaff.setOnClickListener {
            AlertDialog.Builder(this@FreelancerProfileActivity)
                    .setTitle(getString(R.string.app_name))
                    .setMessage(getString(R.string.do_remove_staff))
                    .setIcon(R.mipmap.ic_launcher)
                    .setPositiveButton(resources.getString(R.string.yes)
                    ) { dialog, which -> callDeleteMember() }
                    .setNegativeButton(resources.getString(R.string.no)) { dialog, which -> }
                    .show()
        }

        // The review list opens for the same provider id, under the same "user_id" key that the
        // profile request uses.
        freelancerProfileBinding.seemorelayout.setOnClickListener {
            var intent = Intent(this@FreelancerProfileActivity, ReviewListActivity::class.java)
            intent.putExtra("user_id",provider_id)
            startActivity(intent)
        }
    }

    /**
     * Posts {"user_id": provider_id}. When success == 1, onResponse fills the whole screen in one
     * pass; any other success value shows the server's message instead.
     */
    @SuppressLint("SetTextI18n")
    fun callFreelancerProfileApi() {
        // When offline, only a dialog is shown; no loader appears and no request starts.
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(
                this@FreelancerProfileActivity, "", resources.getString(R.string.network_error),
                getString(R.string.ok), false
            )
        } else {
            // The loader swaps ProgressDialog's content for progress_loader on a transparent
            // window and cannot be cancelled by the user. Each callback dismisses it first.
            val progressDialog = ProgressDialog.show(this@FreelancerProfileActivity, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            val jsonObject = HashMap<String, String>()
            Log.e("multi_user_id_s_1", "wsder $provider_id")
            jsonObject["user_id"] = provider_id
            APIClient.getClient().callGetFreelancerProfileApi(jsonObject)
                .enqueue(object : Callback<UpdateProfileDTO> {
                    override fun onResponse(call: Call<UpdateProfileDTO>, response: Response<UpdateProfileDTO>) {
                        Log.e("pro_result_check_0", response.body().toString())
                        // Dismissing before any parsing means the loader is gone on every path,
                        // including when the body handling below throws.
                        if (progressDialog != null && progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                        if (response.isSuccessful) {
                            // Every body field is reached through !!, so a null anywhere throws.
                            // The catch shows the server error, and views not yet set at that point
                            // keep their layout defaults.
                            try {
                                if (response.body()!!.success == 1) {
                                    Log.e("pro_res_check_0", "vbghy ${response.body()!!.success}")
                                    response.body()!!.data!!.userId
                                    response.body()!!.data!!.userType
                                    val image =  response.body()!!.data!!.image
                                    val experience =  response.body()!!.data!!.experience
                                    val fullName =  response.body()!!.data!!.fullName
                                    response.body()!!.data!!.age
                                    val gender =  response.body()!!.data!!.gender
                                    response.body()!!.data!!.providerEmail
                                    val currWorkplace =  response.body()!!.data!!.currWorkplace
                                    val prevWorkplace =  response.body()!!.data!!.prevWorkplace
                                    val canPolicy =  response.body()!!.data!!.canPolicy
                                    val acceptance =  response.body()!!.data!!.acceptance
                                    val rating =  response.body()!!.data!!.rating
                                    val about =  response.body()!!.data!!.about
                                    Log.e("provider_check_2", "bnhju $rating")
                                    freelancerProfileBinding.freelancerTxt.setText(response.body()!!.data!!.userType)
                                    freelancerProfileBinding.expTxt.setText("${response.body()!!.data!!.experience} ${getString(R.string.year_exp)}")
                                    freelancerProfileBinding.fullName.setText(response.body()!!.data!!.fullName)
                                    freelancerProfileBinding.freelancerSummary.setText(response.body()!!.data!!.about)
                                    freelancerProfileBinding.currWorkplace.setText(response.body()!!.data!!.currWorkplace)
                                    freelancerProfileBinding.prevWorkplace.setText(response.body()!!.data!!.prevWorkplace)
                                    freelancerProfileBinding.cancelationRadio.setText(response.body()!!.data!!.canPolicy)
                                    freelancerProfileBinding.acceptanceRadio.setText(response.body()!!.data!!.acceptance)
                                    freelancerProfileBinding.freelancerAbout.setText(response.body()!!.data!!.gender)
                                    freelancerProfileBinding.ratingBar.rating = response.body()!!.data!!.rating!!
                                    freelancerProfileBinding.freelancerTxt.setText(response.body()!!.data!!.userType)
                                    freelancerProfileBinding.ratingBar.rating = response.body()!!.data!!.rating!!

                                    // review_data holds a single review. Its rating_data drives
                                    // both the visibility of the review block and the small rating
                                    // bar. The name joins first and last name with a space, and a
                                    // null part prints as "null".
                                    val rating_data = response.body()!!.data!!.review_data!!.rating_data
                                    val name = "${response.body()!!.data!!.review_data!!.firstName} ${response.body()!!.data!!.review_data!!.lastName}"
                                    val comment = response.body()!!.data!!.review_data!!.comment
                                    val userImage = response.body()!!.data!!.review_data!!.userImage
                                    // A positive rating_data shows the review heading and block;
                                    // zero or a negative value hides them.
                                    if (rating_data!! > 0) {
                                        freelancerProfileBinding.reviewTxtView.visibility = View.VISIBLE
                                        freelancerProfileBinding.reviewLayout.visibility = View.VISIBLE
                                    } else {
                                        freelancerProfileBinding.reviewTxtView.visibility = View.GONE
                                        freelancerProfileBinding.reviewLayout.visibility = View.GONE
                                    }

                                    // This check runs after the rating check, so it overrides it.
                                    // When the signed-in session user's type is "1" or "4", the
                                    // review block is hidden whatever the rating.
                                    if (appSession.user!!.data!!.userType!!.equals("1") || appSession.user!!.data!!.userType!!.equals("4")) {
                                        freelancerProfileBinding.reviewTxtView.visibility = View.GONE
                                        freelancerProfileBinding.reviewLayout.visibility = View.GONE
                                    }

                                    // The review name, comment and rating are set whether or not
                                    // the block is visible.
                                    freelancerProfileBinding.reviewNameTxt.setText(name)
                                    freelancerProfileBinding.reviewCommnets.setText(comment)
                                    freelancerProfileBinding.reviewRating.setRating(rating_data!!)

                                    // load profile and reviewer images
                                    val options = RequestOptions()
                                    // One options object serves both images. They are
                                    // center-cropped to 150×150, and user_default is shown while
                                    // loading and on error.
                                    options.centerCrop()
                                    options.override(150, 150)
                                    options.placeholder(R.drawable.user_default)
                                    options.error(R.drawable.user_default)
                                    Log.e("image_load_1", "rtfgv $image")
                                    // Passing applicationContext ties these image loads to the
                                    // application lifecycle rather than to this activity.
                                    Glide.with(applicationContext).setDefaultRequestOptions(options).load(image)
                                            .into(freelancerProfileBinding.profileImage)

                                    Glide.with(applicationContext).setDefaultRequestOptions(options).load(userImage)
                                            .into(freelancerProfileBinding.reviewImage)

                                    Log.e("provider_check_3", "mnjhf ${response.body()!!.data!!.service}")
                                    // These three lists must be non-null here because the size
                                    // checks below use !!.
                                    data_service = response.body()!!.data!!.service
                                    certificate = response.body()!!.data!!.certificate
                                    photos_list = response.body()!!.data!!.userPerformed
                                    for (i in certificate!!.indices) {
                                        freelancerProfileBinding.certificateNotesTxt.setText(certificate!![0].about.toString())
                                    }

                                    Log.e("provider_service_0", "tgyhu ${data_service}")
                                    // An empty service list hides the services RecyclerView, and
                                    // totalPrice is then never written.
                                    if (data_service!!.size > 0) {
                                        for (i in data_service!!.indices) {
                                            Log.e("data_service_03", "bnhju ${data_service!![i].price}")
                                            total += data_service!![i].price!!.toDouble()
                                            Log.e("data_service_04", "tgyhj $total")
                                            // The text is rewritten on every pass, so after the
                                            // loop it shows the full sum.
                                            freelancerProfileBinding.totalPrice.setText("${getString(R.string.total_kr)} ${String.format("%.2f",total)}")
                                        }

                                        // The adapters receive the same list instances that are
                                        // stored in the fields.
                                        serviceAdapter = ProfileServiceAdapter(this@FreelancerProfileActivity, data_service!!)
                                        freelancerProfileBinding.serviceRecyclerview?.adapter = serviceAdapter
                                    } else {
                                        freelancerProfileBinding.serviceRecyclerview.visibility = View.GONE
                                    }

                                    // Certificates and photos follow the same pattern: a non-empty
                                    // list gets an adapter, and an empty one hides its
                                    // RecyclerView.
                                    if (certificate!!.size > 0) {
                                        certificateAdapter = CertificateAdapter(this@FreelancerProfileActivity, certificate!!)
                                        freelancerProfileBinding.certificateRecyclerview?.adapter = certificateAdapter
                                    } else {
                                        freelancerProfileBinding.certificateRecyclerview.visibility = View.GONE
                                    }

                                    if (photos_list!!.size > 0) {
                                        photosAdapter = PictureAdapter(this@FreelancerProfileActivity, photos_list!!)
                                        freelancerProfileBinding.photosRecyclerview?.adapter = photosAdapter
                                    } else {
                                        freelancerProfileBinding.photosRecyclerview.visibility = View.GONE
                                    }
                                    // Copies the id, category, subCategory, price and priceType of
                                    // every service into a new SelectServiceDTO. The shared
                                    // service list grows with each item.
                                    for (i in data_service!!.indices) {
                                        selectServiceDTO = SelectServiceDTO()
                                        selectServiceDTO!!.id = data_service!![i].id
                                        selectServiceDTO!!.category = data_service!![i].category
                                        selectServiceDTO!!.subCategory = data_service!![i].subCategory
                                        selectServiceDTO!!.servicePrice = data_service!![i].price
                                        selectServiceDTO!!.priceType = data_service!![i].priceType
                                        service.add(selectServiceDTO!!)
                                        // Utilities.setService receives the full list built so far
                                        // after each addition. Its return value replaces the
                                        // utilities field, which later dialogs and network checks
                                        // use.
                                        utilities = Utilities.setService(service)
                                        Log.e("service_pro_0","vbght $service")
                                    }
                                } else {
                                    // A success value other than 1 shows the server's message text
                                    // in an OK dialog.
                                    Log.e("pro_res_check_1", "vbghy ${response.body()!!.message}")
                                    utilities.dialogOK(
                                        this@FreelancerProfileActivity, "", response.body()!!.message.toString(),
                                        resources.getString(R.string.ok), false
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                utilities.dialogOK(
                                    this@FreelancerProfileActivity, "", resources.getString(R.string.server_error),
                                    resources.getString(R.string.ok), false
                                )
                            }
                        }
                    }

                    // Transport failures, where no HTTP response arrives, dismiss the loader and
                    // show the generic server_error dialog.
                    override fun onFailure(call: Call<UpdateProfileDTO>, t: Throwable) {
                        Log.e("pro_failure_0", t.toString())
                        if (progressDialog != null && progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                        utilities.dialogOK(
                            this@FreelancerProfileActivity, "", resources.getString(R.string.server_error),
                            resources.getString(R.string.ok), false
                        )
                    }
                })
        }
    }

    /**
     * Asks the server to remove the provider as a member by posting {"member_id": provider_id}. It
     * is reached only from the confirmation dialog's positive button.
     */
    private fun callDeleteMember() {
        Log.e("order_id_1", "bhnjk $provider_id")
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(
                this@FreelancerProfileActivity, "", resources.getString(R.string.network_error),
                getString(R.string.ok), false
            )
        } else {
            val progressDialog = ProgressDialog.show(this@FreelancerProfileActivity, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            val jsonObject = HashMap<String, String>()
            // The key differs from the profile request, but the value is the same provider_id read
            // from the intent.
            jsonObject["member_id"] = provider_id
            APIClient.getClient().callDeleteMemberApi(jsonObject)
                .enqueue(object : Callback<LoginDTO> {
                    override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                        Log.e("delete_check_0", response.body().toString())
                        if (progressDialog != null && progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                        if (response.isSuccessful) {
                            try {
                                if (response.body()!!.success == 1) {
                                    Log.e("delete_ser_0", "edrft ${response.body()!!.success}")
                                    // On success == 1, a confirmation dialog is requested and
                                    // finish() is called right after it, returning to the previous
                                    // screen.
                                    utilities.dialogOK(
                                        this@FreelancerProfileActivity, "",
                                        resources.getString(R.string.member_removed_successfully),
                                        resources.getString(R.string.ok), false
                                    )
                                    finish()
                                } else {
                                    // A success value other than 1 keeps the screen open and shows
                                    // the server's message.
                                    Log.e("delete_ser_1", "bnhju ${response.body()!!.message}")
                                    utilities.dialogOK(
                                        this@FreelancerProfileActivity, "", response.body()!!.message.toString(),
                                        resources.getString(R.string.ok), false
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // Works like the profile failure path: the loader is dismissed, a server_error
                    // dialog appears and the screen stays open.
                    override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                        Log.e("delete_failure_0", t.toString())
                        if (progressDialog != null && progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                        utilities.dialogOK(
                            this@FreelancerProfileActivity, "", resources.getString(R.string.server_error),
                            resources.getString(R.string.ok), false
                        )
                    }
                })
        }
    }
}
