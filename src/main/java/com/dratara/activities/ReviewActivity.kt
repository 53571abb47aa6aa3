/*
 * Lets the logged-in user rate and comment on the other party of an order, then posts the review
 * to the server. onCreate reads the person's image, name, age, current rating, order id and
 * provider id from the launching intent and picks the review type from the session user's type.
 * initView fills the header from those fields and wires the buttons. callAddReviewApi builds a
 * JSON body from the session user id, the provider id and the user's input. It sends the body
 * asynchronously and reports the outcome in a dialog, showing a blocking loader while the call
 * runs.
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
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dratara.R
import com.dratara.api.APIClient
import com.dratara.api.APIInterface
import com.dratara.databinding.ActivityReviewBinding
import com.dratara.dto.LoginDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReviewActivity : AppCompatActivity() {
    var bindingReview: ActivityReviewBinding? = null
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    var userImage: String = ""
    var fullName: String = ""
    var age: String = ""
    var rating: String = ""
    var review_type: String = ""
    var orderId: String = ""
    var providerId: String = ""
    /**
     * Parsed copy of rating, set in onCreate before initView reads it with !!.
     */
    var rating_float:Float?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingReview = DataBindingUtil.setContentView(this, R.layout.activity_review)
        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)

        if (intent != null) {
            // Every extra must be present: a missing key makes getStringExtra return null and the
            // !! throws, so the screen fails on launch.
            userImage = intent.getStringExtra("image_path")!!
            fullName = intent.getStringExtra("full_name")!!
            age = intent.getStringExtra("age")!!
            rating = intent.getStringExtra("rating")!!
            orderId = intent.getStringExtra("order_id")!!
            providerId = intent.getStringExtra("provider_id")!!

            Log.e("rat_intent_0", "img " + userImage + " nme " + fullName + " rat " + rating)
            Log.e("rat_intent_1", "erfgt " + orderId)
            Log.e("rat_intent_2", "erfgt " + providerId)

        }

        // rating must be numeric text, for example "4.5" becomes 4.5f; any other text throws
        // NumberFormatException here.
        rating_float=rating.toFloat()
        Log.e("rating_float", "edfvg " + rating_float)


        // The review type depends on the type of the logged-in user
        if (appSession!!.user!!.data!!.userType == "1") {
            // A userType of "1" sends type "0"; every other user type, including an unexpected
            // value, sends type "1".
            review_type = "0"
        } else {
            review_type = "1"
        }


        initView()
    }

    private fun initView() {
        bindingReview!!.usernameTxt.text = fullName
        bindingReview!!.aboutuserTxt.text = age

        // ratingBar shows the person's existing rating, which is separate from the bar the user
        // fills in for the review.
        bindingReview!!.ratingBar.rating = rating_float!!

        // Images are cropped to fill and loaded at 150 by 150, and the default avatar is shown
        // both while loading and when the load fails, including for an empty path.
        val options = RequestOptions()
        options.centerCrop()
        options.override(150, 150)
        options.placeholder(R.drawable.user_default)
        options.error(R.drawable.user_default)

        Glide.with(applicationContext)
            .setDefaultRequestOptions(options)
            .load(userImage)
            .into(bindingReview!!.profileImage)

        bindingReview!!.ratingBar.rating = rating.toFloat()

        bindingReview!!.submitBtn.setOnClickListener {
            callAddReviewApi()
        }

        bindingReview!!.backLayout.setOnClickListener {
            finish()
        }


    }

    private fun callAddReviewApi() {
        // With no network, only a dialog is shown and no request is made.
        if (!utilities!!.isNetworkAvailable()) {
            utilities!!.dialogOK(
                this, "", resources.getString(
                    R.string.network_error
                ),
                Utilities.context?.getString(R.string.ok)!!,
                false
            )
        } else {
            // A loader without title or message, made non-cancelable, so the user cannot leave it
            // until a callback dismisses it.
            val progressDialog: ProgressDialog =
                ProgressDialog.show(this, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)



            Log.e("check_review_post_0","wsder "+appSession!!.user!!.data!!.userId!!)
            Log.e("check_review_post_1","wsdcv "+providerId)
            Log.e("check_review_post_2","mjkiu "+bindingReview!!.freelancerRatingBar.rating.toString())
            Log.e("check_review_post_3","rftgb "+bindingReview!!.writeComment.text.toString())
            Log.e("check_review_post_4","dcfvg "+orderId)
            Log.e("check_review_post_5","poikl "+review_type)

            // Every value is sent as a string, including the rating, for example "3.5".
            val postData = JSONObject()
            postData.accumulate("customer_id", appSession!!.user!!.data!!.userId!!)
            postData.accumulate("provider_id", providerId)
            // The submitted score comes from freelancerRatingBar, the user's input, not from
            // ratingBar, which shows the existing rating.
            postData.accumulate("rating", bindingReview!!.freelancerRatingBar.rating.toString())
            postData.accumulate("comment", bindingReview!!.writeComment.text.toString())
            postData.accumulate("order_id", orderId)
            postData.accumulate("type", review_type)


            val jsonObjectString = postData.toString()


            // The JSON text is sent as the raw body with a UTF-8 JSON media type rather than as
            // form fields.
            val server_request_body =
                RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), jsonObjectString
                )

            val apiService: APIInterface = APIClient.getClient()

            val result: Call<LoginDTO> = apiService.callAddReviewApi(server_request_body)
            // The Retrofit callbacks run after the request finishes, and both dismiss the loader
            // first, so it closes on every outcome.
            result.enqueue(object : Callback<LoginDTO> {
                override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                    Log.e("review_check_0", "vgfhb " + response.body().toString())
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                    // For a non-2xx response no dialog is shown; only the loader is closed.
                    if (response.isSuccessful) {
                        try {
                            // success == 1 is the server's acceptance signal; any other value is
                            // treated as a rejection and its message is shown.
                            if (response.body()!!.success == 1) {

                                utilities!!.dialogOK(
                                    this@ReviewActivity, "",
                                    resources.getString(
                                        R.string.review_txt
                                    ),
                                    resources.getString(
                                        R.string.ok
                                    ),
                                    false
                                )

                                Log.e("review_check_0", "vbghy " + response.body()!!.success.toString())

                                // The drawer screen is started on top of this one without
                                // finishing it, so back can return to the review form.
                                val i = Intent(
                                    this@ReviewActivity,
                                    DrawerActivity::class.java
                                )
                                this@ReviewActivity.startActivity(i)

                            } else {
                                Log.e("review_check_1", "vbghy " + response.body()!!.message.toString())

                                utilities!!.dialogOK(
                                    this@ReviewActivity, "",
                                    response.body()!!.message.toString(),
                                    resources.getString(
                                        R.string.ok
                                    ),
                                    false
                                )
                            }

                        } catch (e: Exception) {
                            // Parsing errors, such as a null body hitting !!, are caught and only
                            // logged, and the user sees no dialog.
                            e.printStackTrace()
                        }
                    }
                }

                // Called on transport failures such as timeouts or unreachable hosts; the user
                // gets a generic server error dialog.
                override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                    Log.e("review_failure_0",t.toString())
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                    utilities!!.dialogOK(
                        this@ReviewActivity, "",
                        resources.getString(
                            R.string.server_error
                        ),
                        resources.getString(
                            R.string.ok
                        ),
                        false
                    )
                }
            })
        }
    }


}
