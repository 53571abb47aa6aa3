/*
 * Shows staff members in a RecyclerView and lets the user open a member's profile or remove them
 * from the list. Each row shows the member's name, mobile, email and address, and a photo loaded
 * with Glide. Tapping a row starts FreelancerProfileActivity for that member. Tapping remove
 * records the member and row in the adapter fields memberId and position_order, then asks for
 * confirmation. On Yes, callDeleteMember sends member_id to the delete API, and the response
 * callback reads those same fields to drop the row locally.
 */
package com.dratara.adapter

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dratara.R
import com.dratara.activities.FreelancerProfileActivity
import com.dratara.api.APIClient
import com.dratara.dto.LoginDTO
import com.dratara.dto.StaffDTO
import com.dratara.util.Utilities

import java.util.HashMap
import java.util.Objects

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * dataMember is the caller's own ArrayList object, so a successful removal also shrinks the list
 * held by whoever built this adapter.
 */
class StaffmemberAdapter(private val context: Context, private val dataMember: ArrayList<StaffDTO.Data>) :
    RecyclerView.Adapter<StaffmemberAdapter.ViewHolder>() {

    /**
     * Assigned on every bind and read with !! in callDeleteMember; a remove tap can only come from
     * a bound row, so it is set by then.
     */
    private var utilities: Utilities? = null
    /**
     * Index into dataMember of the row chosen by the latest remove tap; the success callback uses
     * it to delete that row.
     */
    var position_order:Int=0
    /**
     * User id of the row chosen by the latest remove tap; callDeleteMember sends it as member_id.
     */
    var memberId:String=""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.member_list, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every !! on a row's userDetail throws if the server sent that member without details.
        utilities = Utilities.getInstance(context)
        Log.e("check_get_data_0","ggnh "+dataMember[position]!!.userDetail!!.firstName)
        Log.e("check_get_data_1","ggnh "+dataMember[position]!!.userDetail!!.lastName)
        Log.e("check_get_data_2","ggnh "+dataMember[position]!!.userDetail!!.mobile)
        Log.e("check_get_data_3","ggnh "+dataMember[position]!!.userDetail!!.email)
        Log.e("check_get_data_4","ggnh "+dataMember[position]!!.userDetail!!.address)
        holder.memberName.text = dataMember[position]!!.userDetail!!.firstName + " " + dataMember[position]!!.userDetail!!.lastName
        holder.mobile.text = dataMember[position]!!.userDetail!!.mobile
        holder.email.text = dataMember[position]!!.userDetail!!.email
        holder.address.text = dataMember[position]!!.userDetail!!.address


        // Thumbnails are center-cropped to 150x150, and user_default is shown while loading and if
        // the load fails.
        val options = RequestOptions()
        options.centerCrop()
        options.override(150, 150)
        options.placeholder(R.drawable.user_default)
        options.error(R.drawable.user_default)
        Log.e("image_load_1","rtfgv "+dataMember[position].userDetail!!.userImage)
        Glide.with(context).setDefaultRequestOptions(options).load(dataMember[position].userDetail!!.userImage)
            .into(holder.imageView)

        // The listener captures the position from this bind; the full refresh after a removal
        // rebinds every row so captured indexes match the shortened list.
        holder.removeBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // memberId and position_order are adapter-wide fields, so a second remove tap
                // before the first request returns overwrites both, and the earlier response then
                // acts on the later row.
                memberId = "${dataMember[position]!!.userDetail!!.userId}"
                Log.e("order_id_0","vbghy "+memberId)
                position_order=position

                // Only the Yes button starts the delete request; No just closes the dialog.
                AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.app_name))
                    .setMessage(context.getString(R.string.do_remove_staff))
                    .setIcon(R.mipmap.ic_launcher)
                    .setPositiveButton(context.resources.getString(R.string.yes),
                        DialogInterface.OnClickListener { dialog, which ->
                            callDeleteMember()
                        })
                    .setNegativeButton(context.resources.getString(R.string.no),
                        DialogInterface.OnClickListener { dialog, which -> }).show()
            }
        })

        // The profile screen gets the member's user id, and screen_type "staff" as a second extra.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Log.e("check_id_0","cvfgt "+dataMember[position]!!.userDetail!!.userId)
                val intent = Intent(context, FreelancerProfileActivity::class.java)
                intent.putExtra("user_id", dataMember[position]!!.userDetail!!.userId)
                intent.putExtra("screen_type","staff")
                context.startActivity(intent)
            }
        })
    }

    override fun getItemCount(): Int {
        return dataMember.size
    }

    /**
     * The views are looked up once per holder and reused on every rebind of that holder.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.image_view)
        var memberName: TextView = itemView.findViewById(R.id.member_name)
        var ratingBar: RatingBar = itemView.findViewById(R.id.rating_bar)
        var mobile: TextView = itemView.findViewById(R.id.mobile)
        var email: TextView = itemView.findViewById(R.id.email)
        var address: TextView = itemView.findViewById(R.id.address)
        var removeBtn: LinearLayout = itemView.findViewById(R.id.remove_btn)
    }

    /**
     * Sends the delete request for memberId; the callbacks dismiss the loader and report the
     * outcome in a dialog.
     */
    private fun callDeleteMember() {
        Log.e("order_id_1","bhnjk "+memberId)
        // When offline, a network_error dialog is shown and no request or loader is created.
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(context, "", context.resources.getString(R.string.network_error), context.getString(R.string.ok), false)
        } else {
            // Shows a loader using a custom layout on a transparent window. It is non-cancelable,
            // so only a callback closes it.
            val mProgressDialog = ProgressDialog.show(context, null, null)
            mProgressDialog!!.setContentView(R.layout.progress_loader)
            Objects.requireNonNull(mProgressDialog.window)!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            mProgressDialog.setCancelable(false)
            val map = HashMap<String, String>()
            // The request body has a single field, member_id, taken from the id stored at tap
            // time.
            map["member_id"]=memberId
            val service = APIClient.getClient()
            service.callDeleteMemberApi(map).enqueue(object : Callback<LoginDTO?> {
                override fun onResponse(call: Call<LoginDTO?>, response: Response<LoginDTO?>) {
                    Log.e("delete_check_0","${response.body()}")
                    if (mProgressDialog != null && mProgressDialog.isShowing) {
                        mProgressDialog.dismiss()
                    }

                    // A non-2xx response closes the loader and shows nothing more.
                    if (response.isSuccessful) {
                        try {
                            // Only success equal to 1 counts as removed; a null or any other value
                            // shows the server's message instead.
                            if (response.body()!!.success != null && response.body()!!.success==1) {
                                Log.e("delete_ser_0","edrft "+response.body()!!.success)
                                utilities!!.dialogOK(
                                    context,
                                    "",
                                    context.resources.getString(R.string.member_removed_successfully),
                                    context.resources.getString(R.string.ok),
                                    false
                                )
                                // For example, with three rows and position_order 1, the middle
                                // row is dropped and the full refresh rebinds rows 0 and 1.
                                dataMember.removeAt(position_order)
                                notifyDataSetChanged()
                            } else {
                                Log.e("delete_ser_1","bnhju "+response.body()!!.message)
                                utilities!!.dialogOK(
                                    context,
                                    "",
                                    "${response.body()!!.message}",
                                    context.resources.getString(R.string.ok),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            // A null body makes body()!! throw here, so the exception is only
                            // printed and no dialog is shown.
                            e.printStackTrace()
                        }
                    }
                }

                // Called on network errors or an unreadable response; after closing the loader it
                // shows the generic server_error message.
                override fun onFailure(call: Call<LoginDTO?>, t: Throwable) {
                    Log.e("delete_failure_0","$t")
                    if (mProgressDialog != null && mProgressDialog.isShowing) {
                        mProgressDialog.dismiss()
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
}
