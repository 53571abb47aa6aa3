/*
 * Shows a profile's certificates as 150 by 150 centre-cropped thumbnails and opens any one full
 * size in a dialog when tapped. onBindViewHolder builds each address once and passes that same
 * string to Glide and to openImagePopup, so a thumbnail and its popup always load the same file.
 * Only dataCertificate, read by position, holds state.
 */
package com.dratara.adapter

import android.app.Dialog
import android.content.Context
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

/**
 * Certificate images of a profile, each loaded from image_base followed by the item's image name.
 * Tapping an image opens it full size in a dialog.
 */
class CertificateAdapter(
    private val context: Context,
    private val dataCertificate: List<UpdateProfileDTO.Data.Certificate>
) : RecyclerView.Adapter<CertificateAdapter.ViewHolder>() {

    /**
     * Built once per adapter from AppConstants.BASE_URL. An item whose image is c1.png loads from
     * that base followed by certificateimage/c1.png.
     */
    val image_base: String = AppConstants.BASE_URL + "certificateimage/"

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val certificateImage: ImageView = itemView.findViewById(R.id.certificate_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.certificate_image_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image_url = image_base + dataCertificate[position].image
        // The placeholder also serves as the error picture, so a failed or missing image shows the
        // default picture rather than an empty cell.
        val options = RequestOptions()
        options.centerCrop()
        options.override(150, 150)
        options.placeholder(R.drawable.user_default)
        options.error(R.drawable.user_default)
        Glide.with(context).setDefaultRequestOptions(options)
            .load(image_url)
            .into(holder.certificateImage)

        // The listener is set again on every bind, so a recycled holder opens the address of its
        // current item, not the one it showed before.
        holder.certificateImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                openImagePopup(image_url)
            }
        })
    }

    /**
     * Shows one image full size; only iv_close dismisses the dialog.
     */
    fun openImagePopup(image_url: String) {
        val dialog = Dialog(context)
        // Android requires window features to be requested before setContentView adds content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.view_image_layout)
        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close)
        val fullImage = dialog.findViewById<ImageView>(R.id.full_image)
        ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        // Unlike the thumbnails, there is no crop or fixed size here, and the launcher icon stands
        // in while loading and on failure.
        val options = RequestOptions()
        options.placeholder(R.mipmap.ic_launcher)
        options.error(R.mipmap.ic_launcher)
        Glide.with(context).setDefaultRequestOptions(options).load(image_url).into(fullImage!!)
        dialog.show()
    }

    override fun getItemCount(): Int = dataCertificate.size
}
