/*
 * Shows the reviews for one provider. onCreate inflates the data-binding layout and creates the
 * helpers. It then has initView read the provider id from the launching intent and set up a
 * vertical list, and finally calls customerReviewListApi. That method checks connectivity, shows a
 * non-cancelable loader and sends the provider id to the review-list endpoint asynchronously. Both
 * callbacks dismiss the loader first: a success flag of 1 fills the list through ReviewsAdapter,
 * any other flag shows the server's message, and a transport failure shows a generic server-error
 * dialog.
 */
package com.dratara.activities

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratara.R
import com.dratara.adapter.ReviewsAdapter
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityReviewListBinding
import com.dratara.dto.ReviewDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReviewListActivity : AppCompatActivity() {

    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    /**
     * Filled from the "user_id" intent extra in initView and sent as the provider_id field of the
     * request; the empty default is replaced before the call is built.
     */
    var provider_id=""

    var recyclerviewService: RecyclerView? = null

    private var linearLayoutManager: LinearLayoutManager? = null
    private var reviewsAdapter: ReviewsAdapter? = null

    /**
     * Holds the last list returned by the server; replaced on each response whose success flag is
     * 1.
     */
    private var dataReview: List<ReviewDTO.Review>? = null

    var bindingReviewList: ActivityReviewListBinding?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingReviewList=DataBindingUtil.setContentView(this@ReviewListActivity,R.layout.activity_review_list)

        utilities = Utilities.getInstance(this@ReviewListActivity)
        appSession = AppSession(this@ReviewListActivity)

        // initView has to run before customerReviewListApi, because the request payload reads the
        // provider_id that initView sets.
        initView()

        customerReviewListApi()
    }

    fun initView() {

        if (intent != null) {
            // The launching screen passes the provider's id under the key "user_id"; if that extra
            // is absent, the non-null assertion throws during onCreate.
            provider_id= intent.getStringExtra("user_id")!!

            Log.e("provider_id_0", "bnhju " + provider_id)
        }
        recyclerviewService = findViewById(R.id.recyclerview_service) as RecyclerView
        linearLayoutManager = LinearLayoutManager(this@ReviewListActivity)
        linearLayoutManager!!.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerviewService!!.setLayoutManager(linearLayoutManager)

        bindingReviewList!!.backLayout.setOnClickListener {
            finish()
        }
    }

    fun customerReviewListApi() {

        // With no network the request is never sent and only an OK dialog appears, so the list
        // stays empty.
        if (!utilities!!.isNetworkAvailable()) {
            utilities!!.dialogOK(
                this@ReviewListActivity,
                "",
                resources.getString(R.string.network_error),
                getString(R.string.ok),
                false
            )
        } else {

            val progressDialog =
                ProgressDialog.show(this@ReviewListActivity, null, null)
            // The dialog is shown with no title or message, and its content is replaced by a
            // custom loader on a transparent window; being non-cancelable, it stays until one of
            // the callbacks dismisses it.
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            // This log dereferences the stored session user, so the screen expects a logged-in
            // user; without one it throws here, before any request is sent.
            Log.e("check_user_id_0", "bnhju " + appSession!!.getUser()!!.data!!.userId!!)
            val payload: MutableMap<String, String> = HashMap()
            // Only provider_id is sent; the session user id is logged but not included in the
            // payload.
            payload["provider_id"] = provider_id

            val call = APIClient.getClient().callReviewListApi(payload)
            // On Android, Retrofit delivers these callbacks on the main thread, so they can touch
            // the dialog and the RecyclerView directly.
            call.enqueue(object : Callback<ReviewDTO> {
                override fun onResponse(
                    call: Call<ReviewDTO>,
                    response: Response<ReviewDTO>
                ) {

                    Log.e("response_check_0", "ggfgf " + response.body())

                    if (progressDialog != null && progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }

                    // A non-2xx status falls through with the loader dismissed and no dialog or
                    // list shown.
                    if (response.isSuccessful) {
                        // Any exception while reading the body, such as a null body or null data,
                        // is printed and shown as the server error, leaving the list as it was.
                        try {
                            Log.e("success_c_0", "vbghy " + (response.body()!!.success))

                            // A flag of 1 means a usable result; any other value, such as 0, shows
                            // the message text from the response instead.
                            if (response.body()!!.success!=1) {
                                utilities!!.dialogOK(
                                    this@ReviewListActivity,
                                    "",
                                    response.body()!!.message.toString(),
                                    getString(R.string.ok),
                                    false
                                )
                            } else {
                                dataReview = response.body()!!.data!!
                                Log.e("list_size", "vbghy " + dataReview!!.size)

                                // An empty list attaches no adapter, so nothing is drawn and no
                                // empty-state message appears.
                                if (dataReview!!.size > 0) {
                                    reviewsAdapter = ReviewsAdapter(this@ReviewListActivity,
                                        dataReview!!
                                    )
                                    recyclerviewService?.setAdapter(reviewsAdapter)
                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            utilities!!.dialogOK(
                                this@ReviewListActivity,
                                "",
                                resources.getString(R.string.server_error),
                                resources.getString(R.string.ok),
                                false
                            )
                        }
                    }
                }

                // Reached for network or parsing errors rather than HTTP error statuses; it always
                // ends with the server-error dialog.
                override fun onFailure(call: Call<ReviewDTO>, t: Throwable) {
                    Log.e("response_check_1", "" + t.toString())
                    if (progressDialog != null && progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    utilities!!.dialogOK(
                        this@ReviewListActivity,
                        "",
                        resources.getString(R.string.server_error),
                        resources.getString(R.string.ok),
                        false
                    )
                }
            })

        }
    }
}
