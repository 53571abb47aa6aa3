/*
 * Shows one row per certificate image in a RecyclerView and lets the user delete an entry or view
 * it enlarged. Each row loads its thumbnail with Glide from the server's certificateimage folder.
 * Tapping the cross sends a delete request with the session's user id and the entry's image_id.
 * Only when the server answers success 1 does the adapter remove the entry at the stored
 * position_order and rebind the whole list. Tapping the thumbnail opens a popup dialog that loads
 * the same URL, and the backing list is the caller's own ArrayList, so removals here change it
 * too.
 */
package com.dratara.adapter

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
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

/**
 * Both the rows and the delete step read from and write to dataCertificate, so its size and order
 * decide which entry a position refers to.
 */
class UpdateCertificateAdapter(
    private val context: Context, private val dataCertificate: ArrayList<UpdateProfileDTO.Data.Certificate>
) : RecyclerView.Adapter<UpdateCertificateAdapter.ViewHolder>() {
    /**
     * Supplies the logged-in user's id for the delete request and is replaced with a new instance
     * on every bind.
     */
    private var appSession: AppSession = AppSession(context)
    private var utilities: Utilities? = null
    /**
     * A full image URL is this prefix plus the entry's file name, for example BASE_URL +
     * "certificateimage/" + "a.jpg".
     */
    val image_base=AppConstants.BASE_URL + "certificateimage/"
    /**
     * Holds the index of the row whose delete was last tapped, and the success callback reads it
     * to choose which entry to remove.
     */
    var position_order=0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.update_image_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // utilities is only assigned here, so callDeleteImageApi can run only after some row has
        // been bound, which a tap on a row ensures.
        utilities = Utilities.getInstance(context)
        appSession = AppSession(context)
        // Thumbnails are center-cropped to 150 by 150, with user_default shown while loading and
        // when the load fails.
        val options = RequestOptions()
        options.centerCrop()
        options.override(150, 150)
        options.placeholder(R.drawable.user_default)
        options.error(R.drawable.user_default)
        Log.e("images_0",image_base+dataCertificate.get(position).image)
        Glide.with(context).setDefaultRequestOptions(options)
            .load(image_base + dataCertificate.get(position).image).into(holder.certificateImage)
        // The listener captures the position at bind time, and after a removal
        // notifyDataSetChanged rebinds every row, so each listener then gets its new index.
        holder.crossImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                callDeleteImageApi(dataCertificate.get(position).image_id!!)
                // The request is only enqueued above and its callback runs later, so this index is
                // already stored when the success branch reads it.
                position_order=position
            }

        })
        holder.certificateImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                openImagePopup(image_base+(dataCertificate.get(position).image))
            }

        })
    }
    /**
     * A non-cancelable loader with a transparent background blocks the screen until the response
     * or the failure dismisses it. With no network, nothing is sent and only the network_error
     * dialog appears.
     */
    private fun callDeleteImageApi(imageid: String) {
        if (utilities!!.isNetworkAvailable) {
            val pd = ProgressDialog.show(context, null, null)
            pd.setContentView(R.layout.progress_loader)
            pd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            pd.setCancelable(false)
            // A logged-in session is required, because user, data and userId are each forced
            // non-null here and again below.
            Log.e("check_user_id_2", "bghyu "+appSession.user!!.data!!.userId!!)
            val hashMap: MutableMap<String, String> = HashMap()
            Log.e("status_check_0","hnjmk "+imageid)
            hashMap["user_id"] = appSession.user!!.data!!.userId!!
            hashMap["image_id"] = imageid
            APIClient.getClient().certificateDeleteApi(hashMap)
                .enqueue(object : Callback<LoginDTO> {
                    override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                        Log.e("req_list_e", "bnhu " + response.body())
                        if (pd != null && pd.isShowing) {
                            pd.dismiss()
                        }
                        // A non-2xx response only closes the loader and shows no message.
                        if (response.isSuccessful) {
                            Log.e("success_re_1", "bnhu " + response.body().toString())
                            try {
                                if (response.body()!!.success == 1) {
                                    Log.e("success_re_2", "bnhu " + response.body()!!.message)
                                    utilities!!.dialogOK(
                                        context,
                                        "",
                                        response.body()!!.message ?: "",
                                        context.getString(R.string.ok),
                                        false
                                    )
                                    // For example, if the list holds three entries and the middle
                                    // one is deleted, index 1 is removed and the two remaining
                                    // rows are rebound as positions 0 and 1.
                                    dataCertificate.removeAt(position_order)
                                    notifyDataSetChanged()


                                } else {
                                    utilities!!.dialogOK(
                                        context,
                                        "",
                                        response.body()!!.message.toString(),
                                        context.getString(R.string.ok),
                                        false
                                    )
                                }
                            } catch (e: Exception) {
                                // Any exception while reading the body, such as a null body, is
                                // only logged.
                                e.printStackTrace()
                            }
                        }
                    }

                    // Reached when no HTTP response arrives at all; the user sees the generic
                    // server_error text.
                    override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                        Log.e("req_list_e", "bnhu " + t.toString())
                        if (pd != null && pd.isShowing) {
                            pd.dismiss()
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
        } else {
            utilities!!.dialogOK(
                context,
                "",
                context.resources.getString(R.string.network_error),
                context.getString(R.string.ok),
                false
            )
        }
    }
    /**
     * The dialog can't be dismissed with back or an outside tap, only with iv_close, and the image
     * loads with no size override, using the launcher icon as placeholder and error image.
     */
    fun openImagePopup(image_url: String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.view_image_layout)
        val ivcross = dialog.findViewById<ImageView>(R.id.iv_close)
        val fullimage = dialog.findViewById<ImageView>(R.id.full_image)
        ivcross.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dialog.dismiss()
            }

        })
        val options = RequestOptions()
        options.placeholder(R.mipmap.ic_launcher)
        options.error(R.mipmap.ic_launcher)
        Glide.with(context).setDefaultRequestOptions(options).load(image_url).into(fullimage!!)
        dialog.show()
    }


    override fun getItemCount(): Int {
        return dataCertificate.size
    }

    /**
     * Holds the thumbnail and the delete cross from update_image_list.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val certificateImage: ImageView = itemView.findViewById(R.id.certificate_image)
        val crossImage: ImageView = itemView.findViewById(R.id.cross_image)
    }
}
