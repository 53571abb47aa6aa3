package com.dratara.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dratara.R

/**
 * The images picked on this device so far (work photos, and certificates as AddCertificateAdapter),
 * each shown from its local file path (or from its server address, for images already on a profile).
 */
class AddPictureAdapter(
    private val context: Context,
    private val dataImages: ArrayList<String>
) : RecyclerView.Adapter<AddPictureAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.certificate_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.certificate_image_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val options = RequestOptions()
        options.centerCrop()
        options.override(150, 150)
        options.placeholder(R.drawable.user_default)
        options.error(R.drawable.user_default)
        Glide.with(context).setDefaultRequestOptions(options)
            .load(dataImages[position])
            .into(holder.image)
    }

    override fun getItemCount(): Int = dataImages.size
}
