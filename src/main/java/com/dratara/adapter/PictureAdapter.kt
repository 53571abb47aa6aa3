/*
 * Shows work photos as thumbnails loaded with Glide and opens a larger view in a dialog when a
 * thumbnail is tapped. Both the thumbnail and the popup use the same URL: AppConstants.BASE_URL,
 * then "workimage/", then the item's image name. Thumbnails are center-cropped and requested at
 * 150 by 150 pixels, with user_default shown while loading or when the load fails. The popup shows
 * the launcher icon in those cases instead.
 */
package com.dratara.adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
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
import com.dratara.dto.UpdateProfileDTO
import com.dratara.util.AppConstants
import com.dratara.util.AppSession
import com.dratara.util.Utilities

class PictureAdapter(
    private val context: Context,
    private val dataPhotos: List<UpdateProfileDTO.Data.Performed>
) : RecyclerView.Adapter<PictureAdapter.ViewHolder>() {

    private var utilities: Utilities? = null
    private val appSession: AppSession? = AppSession(context)
    /**
     * For an image named "a.jpg", the URL is the base URL followed by "workimage/a.jpg".
     */
    val image_base: String = AppConstants.BASE_URL + "workimage/"

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoImage: ImageView = itemView.findViewById(R.id.certificate_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.certificate_image_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        Log.e("check_finally_11",position.toString())
        val options = RequestOptions()
        options.centerCrop()
        options.override(150, 150)
        options.placeholder(R.drawable.user_default)
        options.error(R.drawable.user_default)
        Log.e("check_finally_12","vbghy"+ image_base + dataPhotos!![position].image)
        // setDefaultRequestOptions replaces the default options of the RequestManager returned for
        // this context, not just the options of this one request.
        Glide.with(context).setDefaultRequestOptions(options)
            .load(image_base +dataPhotos[position].image)
            .into(holder.photoImage)

        //handle image click event
        holder.photoImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // position is captured when the row is bound. toString turns a null image name
                // into the text "null" inside the URL.
                openImagePopup(image_base + dataPhotos[position].image.toString())
            }
        })
    }



    /**
     * Builds a dialog with no title that cannot be cancelled with the back key or an outside
     * touch, so the iv_close button is the only way to dismiss it. It then loads image_url into
     * full_image and shows the dialog.
     */
    fun openImagePopup(image_url: String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setCancelable(false)
        dialog.setContentView(R.layout.view_image_layout)
        val profile_close=dialog.findViewById<ImageView>(R.id.iv_close)
        val imageView=dialog.findViewById<ImageView>(R.id.full_image)

        profile_close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        val options = RequestOptions()
        options.placeholder(R.mipmap.ic_launcher)
        options.error(R.mipmap.ic_launcher)
        Glide.with(context).setDefaultRequestOptions(options)
            .load(image_url)
            .into(imageView!!)
        dialog.show()

    }

    /**
     * The number of thumbnails equals the number of entries in dataPhotos.
     */
    override fun getItemCount(): Int = dataPhotos!!.size
}
