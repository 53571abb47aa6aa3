/*
 * Shows a user's work photos as thumbnails that can be viewed full size or deleted on the server.
 * Binding a row loads its image with Glide from image_base plus the photo's file name and sets two
 * click listeners: the photo opens a dialog with the full image, and the cross icon sends a delete
 * request and records the tapped row in position_order. When the request reports success, the
 * callback removes the entry at position_order from dataPhotos and redraws the list. The utilities
 * field is set only during binding, and the delete path is reachable only from a bound row.
 */
package com.dratara.adapter

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.dratara.R
import com.dratara.api.APIClient
import com.dratara.dto.LoginDTO
import com.dratara.dto.UpdateProfileDTO
import com.dratara.util.AppConstants
import com.dratara.util.AppSession
import com.dratara.util.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdatePictureAdapter(private val context: Context, private val dataPhotos: ArrayList<UpdateProfileDTO.Data.Performed>) : RecyclerView.Adapter<UpdatePictureAdapter.ViewHolder?>() {
    private var utilities: Utilities? = null
    private var appSession: AppSession
    /**
     * Each photo URL is this prefix plus the item's image name, so image a.jpg gives BASE_URL
     * followed by workimage/a.jpg.
     */
    val image_base = AppConstants.BASE_URL + "workimage/"
    /**
     * Holds the position of the most recent cross tap, and the delete callback reads it when the
     * response arrives, not when the request was sent.
     */
    var position_order: Int = 0

    init {
        appSession = AppSession(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.update_image_list, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        utilities = Utilities.getInstance(context)
        appSession = AppSession(context)

        val requestOptions = RequestOptions()
        requestOptions.centerCrop()
        // Glide decodes a 150 by 150 pixel thumbnail, cropped to fill, showing the default user
        // image while loading or on error.
        requestOptions.override(150, 150)
        requestOptions.placeholder(R.drawable.user_default)
        requestOptions.error(R.drawable.user_default)
        Log.e("images_0", image_base + dataPhotos.get(position).image)
        Glide.with(context).setDefaultRequestOptions(requestOptions).load(image_base + dataPhotos.get(position).image).into(holder.photoImage)




        // Both listeners capture position at bind time; after a deletion, notifyDataSetChanged
        // rebinds the rows so the captured positions match the shortened list.
        holder.crossImage.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                callDeleteImageApi(dataPhotos.get(position).image_id!!)
                // Set after the request is enqueued, which still comes before the callback because
                // Retrofit delivers responses asynchronously.
                position_order = position
            }

        })
        holder.photoImage.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                openImagePopup(image_base + dataPhotos.get(position).image)

            }

        })
    }

    override fun getItemCount(): Int {
        return dataPhotos.size
    }

    private fun callDeleteImageApi(image_id: String) {
        // Without a network, only an OK dialog is shown and no request is made.
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                context,
                "",
                context.resources.getString(R.string.network_error),
                context.getString(R.string.ok),
                false
            )
        } else {
            //show progress dialog
            val progressDialog = ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The progress dialog cannot be cancelled, so it stays until one of the two callbacks
            // dismisses it.
            progressDialog.setCancelable(false)

            val user_id = appSession.user!!.data!!.userId!!
            Log.e("check_user_id_2", "bghyu " + user_id)
            val map = HashMap<String, String>()
            Log.e("status_check_0", "hnjmk $image_id")

            map["user_id"] = appSession.user!!.data!!.userId!!
            map["image_id"] = image_id
            // Sends user_id and image_id in one map to certificateDeleteApi, whose answer is read
            // as a LoginDTO.
            val call = APIClient.client.certificateDeleteApi(map)
            call.enqueue(object : Callback<LoginDTO?> {
                override fun onResponse(call: Call<LoginDTO?>, response: Response<LoginDTO?>) {
                    Log.e("req_list_e", "bnhu " + response.body())
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss()
                    }
                    // A non-successful HTTP status only dismisses the progress dialog, with no
                    // message and no change to the list.
                    if(response.isSuccessful){
                        Log.e("success_re_1",  "bnhu " + response.body().toString())
                        try {
                            // The photo is removed only when success equals 1; a missing message
                            // shows an empty dialog.
                            if (response.body()!!.success != null && response.body()!!.success==1) {

                                Log.e("success_re_2",  "bnhu " + response.body()!!.message)
                                utilities!!.dialogOK(context,
                                    "",
                                    response.body()!!.message ?: "",
                                    context.getString(R.string.ok),
                                    false
                                )
                                // Removal uses position_order rather than a captured position, and
                                // happens only after the server confirmed.
                                dataPhotos.removeAt(position_order)
                                notifyDataSetChanged()
                            }
                            else{
                                utilities!!.dialogOK(
                                    context,
                                    "",
                                    response.body()!!.message + "",
                                    context.getString(R.string.ok),
                                    false
                                )
                            }
                            } catch (e: Exception) {
                                // Exceptions here, such as a null body hit by the non-null
                                // assertions, are printed and the list stays unchanged.
                                e.printStackTrace()
                            }
                    }

                }
                // Called when the request could not be sent or its response could not be read, and
                // shows the generic server error.
                override fun onFailure(call: Call<LoginDTO?>, t: Throwable) {
                    Log.e("req_list_e", "bnhu " + t.toString())
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss()
                    }
                    utilities!!.dialogOK(
                        context,
                        "",
                        context.resources.getString(R.string.server_error),
                        context.resources.getString(R.string.ok),
                        false
                    )
                }
            })

        }
    }
    /**
     * Shows the image at image_url full size in a dialog that ignores back presses and outside
     * taps, so only the close icon dismisses it; Glide loads it without a size override, with the
     * launcher icon as placeholder and error image.
     */
    fun openImagePopup(image_url: String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.view_image_layout)


        val cancel = dialog.findViewById<ImageView>(R.id.iv_close)
        val image: ImageView? = dialog.findViewById(R.id.full_image)
        cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        val requestOptions = RequestOptions()
        requestOptions.placeholder(R.mipmap.ic_launcher)
        requestOptions.error(R.mipmap.ic_launcher)

        val requestBuilder: RequestBuilder<Drawable> = Glide.with(context).setDefaultRequestOptions(requestOptions).load(image_url)
        requestBuilder.into(image!!)



        dialog.show()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoImage: ImageView
        val crossImage: ImageView

        init {
            photoImage = itemView.findViewById<ImageView>(R.id.certificate_image)
            crossImage = itemView.findViewById(R.id.cross_image)
        }
    }
}
