/*
 * Shows one booked service order taken from a shared list, and lets the user accept, reject,
 * cancel or complete it. onCreate binds the layout and builds the helpers. initView then reads the
 * list position and screen type from the launching Intent and shows or hides controls for that
 * screen. setdetail fills the views from Utilities.freelancerServiceList at that position and
 * keeps orderId and customerId for later requests. Each action button opens a confirmation dialog,
 * and its yes button calls either callRequestApi or completeOrderApi; both show a blocking loader
 * and, on success, open DrawerActivity and finish this screen.
 */
package com.dratara.activities

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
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
import com.dratara.adapter.FreelancerServiceAdapter
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityServiceDetailBinding
import com.dratara.dto.HistoryDTO
import com.dratara.dto.LoginDTO
import com.dratara.util.AppSession
import com.dratara.util.OnDialogConfirmListener
import com.dratara.util.Utilities
import java.util.Calendar
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the selected order's ids, status and price total in mutable fields that the click handlers
 * and API callbacks read later.
 */
class ServiceDetailActivity : AppCompatActivity() {
    private var servicedetailBinding: ActivityServiceDetailBinding? = null
    private var appSession: AppSession? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var serviceAdapter: FreelancerServiceAdapter? = null
    var utilities: Utilities? = null
    var calendar: Calendar? = null
    /**
     * Index into Utilities.freelancerServiceList, parsed from the string extra "position"; every
     * read in setdetail uses it, so it must be in range.
     */
    var position = 0
    /**
     * setdetail only adds to this and never resets it, so it equals the price sum because
     * setdetail runs once per activity instance.
     */
    var total = 0.0
    /**
     * Recognised values are "home", "booking" and "history"; any other value leaves every control
     * as the layout defines it.
     */
    var screen: String = ""
    var orderId = ""
    var customerId = ""
    /**
     * Sent as "status" by callRequestApi: the accept button sets "1", and the reject and cancel
     * buttons set "2"; completion does not use it.
     */
    var status = ""
    var data_service: List<HistoryDTO.Data.ServiceDetail>? = null
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        servicedetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_service_detail)
        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)
        initView()
    }

    private fun initView() {
        if (intent != null) {
            // Both extras are required: a missing extra fails the !! check, and a non-numeric
            // position makes toInt throw NumberFormatException.
            position = intent.getStringExtra("position")!!.toInt()
            screen = intent.getStringExtra("screen_type")!!
            Log.e("position_check_0", "bnhju $position")
            Log.e("position_check_1", "bnhju $screen")
        }
        // For example, "home" hides only the rating bar, so accept/reject stay visible, while
        // "booking" also hides accept/reject and shows the tab layout.
        if (screen.equals("home")) {
            servicedetailBinding!!.ratingBar.visibility = View.GONE
        } else if (screen.equals("booking")) {
            servicedetailBinding!!.ratingBar.visibility = View.GONE
            servicedetailBinding!!.acceptbuttonlayout.visibility = View.GONE
            servicedetailBinding!!.tabLayout.visibility = View.VISIBLE
        } else if (screen.equals("history")) {
            servicedetailBinding!!.ratingBar.visibility = View.GONE
            servicedetailBinding!!.acceptbuttonlayout.visibility = View.GONE
        }
        // A RecyclerView lays out nothing without a layout manager, so one is set before setdetail
        // attaches the adapter.
        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager?.setOrientation(LinearLayoutManager.VERTICAL)
        servicedetailBinding?.serviceRecyclerview?.setLayoutManager(linearLayoutManager)
        setdetail()
        // The status is stored before the dialog opens because accept, reject and cancel all share
        // YES, and callRequestApi reads this field later to tell them apart.
        servicedetailBinding!!.acceptLayout.setOnClickListener(View.OnClickListener {
            status = "1"
            acceptPopup()
        })
        servicedetailBinding!!.rejectLayout.setOnClickListener(View.OnClickListener {
            status = "2"
            rejectPopup()
        })
        // Completion goes through Complete to completeOrderApi, which sends only the order id, so
        // status is left as it was.
        servicedetailBinding!!.completeImageView.setOnClickListener(View.OnClickListener {
            completePopup()
        })
        servicedetailBinding!!.cancelImageView.setOnClickListener(View.OnClickListener {
            status = "2"
            cancelPopup()
        })
        servicedetailBinding!!.backlayout.setOnClickListener(View.OnClickListener {
            finish()
        })
    }

    private fun setdetail() {
        // Every link in the session chain is forced with !!, so this throws when no user is
        // stored. A user type of "3" shows customerName, and any other type shows fullName.
        if (appSession!!.user!!.data!!.userType!!.equals("3")) {
            servicedetailBinding!!.userNameTxt.text = Utilities.freelancerServiceList[position].customerName
        } else {
            servicedetailBinding!!.userNameTxt.text = Utilities.freelancerServiceList[position].fullName
        }
        servicedetailBinding!!.aboutUserTxt.text = Utilities.freelancerServiceList[position].gender
        // The date goes through Utilities.formateDateShow5, and the raw time is appended after a
        // space; a null date throws at the !!.
        servicedetailBinding!!.dateTxt.text = Utilities.formateDateShow5(Utilities.freelancerServiceList[position].date!!) + " " + Utilities.freelancerServiceList[position].time
        servicedetailBinding!!.locationTxt.text = Utilities.freelancerServiceList[position].address
        // Both ids are captured here and later sent by the API calls; either one being null throws
        // at the !!.
        orderId = Utilities.freelancerServiceList[position].orderId!!
        customerId = Utilities.freelancerServiceList[position].customerId!!
        // Loads the avatar into a 150x150 center-cropped view, and shows the default user drawable
        // while loading and when loading fails.
        val options =
            RequestOptions()
        options.centerCrop()
        options.override(150, 150)
        options.placeholder(R.drawable.user_default)
        options.error(R.drawable.user_default)
        Glide.with(applicationContext)
            .setDefaultRequestOptions(options)
            .load(Utilities.freelancerServiceList[position].userImage)
            .into(servicedetailBinding!!.profileImage)
        data_service = Utilities.freelancerServiceList[position].serviceDetails
        // If serviceDetails is null, the !! throws. If it is empty, no adapter is attached and
        // totalPrice keeps whatever text the layout gives it.
        if (data_service!!.size > 0) {
            val count_service = data_service!!.size
            for (i in 0 until count_service) {
                Log.e("data_service_03", "bnhju " + data_service!![i].price)
                // Each price must be non-null and convert to a Double. For example, prices "100"
                // and "49.5" give a total of 149.5, shown as the total_kr string followed by "
                // 149.50".
                total = total + data_service!![i].price!!.toDouble()
                Log.e("data_service_04", "tgyhj $total")
                // The text is rewritten on every pass, so only the last pass, holding the full
                // sum, remains. String.format uses the default locale, so the decimal separator
                // can be a comma.
                servicedetailBinding!!.totalPrice.text =
                    getString(R.string.total_kr) + " " + String.format("%.2f", total)
            }
            serviceAdapter =
                FreelancerServiceAdapter(this@ServiceDetailActivity, data_service!!)
            servicedetailBinding?.serviceRecyclerview?.setAdapter(serviceAdapter)
        }
    }

    /**
     * Positive-button listener for completePopup; it only starts the completion request.
     */
    inner class Complete : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            completeOrderApi()
        }
    }

    private fun completeOrderApi() {
        // With no network, only the network_error dialog is shown and no request is sent.
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                this,
                "",
                resources.getString(R.string.network_error),
                getString(R.string.ok),
                false
            )
        } else {
            // setContentView swaps the dialog's content for the custom loader on a transparent
            // window. Making it non-cancelable keeps the user on this screen until a callback
            // dismisses it.
            val progressDialog = ProgressDialog.show(this@ServiceDetailActivity, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            Log.e("check_user_id_2", "bghyu " + appSession!!.user!!.data!!.userId!!)
            val params: MutableMap<String, String> = HashMap()
            Log.e("order_id_0", "bgcfr $orderId")
            // Only order_id is sent for completion, with no user or customer id.
            params["order_id"] = orderId
            val callApi = APIClient.getClient().callBookServicePriceApi(params)
            // enqueue returns at once; Retrofit on Android delivers these callbacks on the main
            // thread, which is why they can touch dialogs and start activities directly.
            callApi.enqueue(object : Callback<LoginDTO> {
                override fun onResponse(
                    call: Call<LoginDTO>,
                    response: Response<LoginDTO>
                ) {
                    Log.e("order_list_e", "bnhu " + response.body())
                    // The loader is dismissed before any other check, so it closes for every HTTP
                    // response, including non-2xx ones.
                    if (progressDialog != null && progressDialog.isShowing) progressDialog.dismiss()
                    // For a non-2xx response nothing further is shown; only the loader closes.
                    if (response.isSuccessful) {
                        Log.e("order_success_1", "bnhu " + response.body()?.success)
                        try {
                            // Only success == 1 counts; a null or any other value shows the
                            // server's message instead.
                            if (response.body()!!.success != null && response.body()!!.success == 1) {
                                // The user must confirm the success message: onYes opens
                                // DrawerActivity and finishes this screen, and onNo does nothing.
                                utilities!!.dialogOKre(
                                    this@ServiceDetailActivity,
                                    "",
                                    getString(R.string.service_completed),
                                    getString(R.string.ok),
                                    object : OnDialogConfirmListener {
                                        override fun onYes() {
                                            val intent =
                                                Intent(
                                                    this@ServiceDetailActivity,
                                                    DrawerActivity::class.java
                                                )
                                            startActivity(intent)
                                            finish()
                                        }

                                        override fun onNo() {
                                        }
                                    })
                            } else {
                                utilities!!.dialogOK(
                                    this@ServiceDetailActivity,
                                    "",
                                    response.body()!!.message.toString(),
                                    getString(R.string.ok),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            // A null body reached through !! throws inside the try and lands here,
                            // where it is only printed.
                            e.printStackTrace()
                        }
                    }
                }

                // Called for transport errors or when the body cannot be converted; the loader
                // closes and a generic server_error dialog appears.
                override fun onFailure(
                    call: Call<LoginDTO>,
                    t: Throwable
                ) {
                    Log.e("order_list_e", "bnhu $t")
                    if (progressDialog != null && progressDialog.isShowing) progressDialog.dismiss()
                    utilities!!.dialogOK(
                        this@ServiceDetailActivity,
                        "",
                        resources.getString(R.string.server_error),
                        resources.getString(R.string.ok),
                        false
                    )
                }
            })
        }
    }

    /**
     * acceptPopup, rejectPopup and cancelPopup differ only in their message string; all three
     * route yes to YES and no to NO.
     */
    private fun acceptPopup() {
        AlertDialog.Builder(this).setTitle(getString(R.string.app_name))
            .setMessage(getString(R.string.accept_order))
            .setIcon(R.mipmap.ic_launcher)
            .setPositiveButton(
                resources.getString(R.string.yes),
                YES()
            )
            .setNegativeButton(
                resources.getString(R.string.no),
                NO()
            ).show()
    }

    private fun completePopup() {
        AlertDialog.Builder(this).setTitle(getString(R.string.app_name))
            .setMessage(getString(R.string.complete_order))
            .setIcon(R.mipmap.ic_launcher)
            .setPositiveButton(
                resources.getString(R.string.yes),
                Complete()
            )
            .setNegativeButton(
                resources.getString(R.string.no),
                NO()
            ).show()
    }

    private fun rejectPopup() {
        AlertDialog.Builder(this).setTitle(getString(R.string.app_name))
            .setMessage(getString(R.string.reject_order))
            .setIcon(R.mipmap.ic_launcher)
            .setPositiveButton(
                resources.getString(R.string.yes),
                YES()
            )
            .setNegativeButton(
                resources.getString(R.string.no),
                NO()
            ).show()
    }

    private fun cancelPopup() {
        AlertDialog.Builder(this).setTitle(getString(R.string.app_name))
            .setMessage(getString(R.string.cancel_order))
            .setIcon(R.mipmap.ic_launcher)
            .setPositiveButton(
                resources.getString(R.string.yes),
                YES()
            )
            .setNegativeButton(
                resources.getString(R.string.no),
                NO()
            ).show()
    }

    /**
     * Shared positive listener; what it does depends on the status field set by the button that
     * opened the dialog.
     */
    inner class YES : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            callRequestApi()
        }
    }

    inner class NO : DialogInterface.OnClickListener {
        /**
         * Nothing happens here, yet AlertDialog still dismisses itself when a button is pressed.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {}
    }

    /**
     * Sends the accept, reject or cancel request for the stored order, using the same network
     * check and loader as completeOrderApi.
     */
    private fun callRequestApi() {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                this,
                "",
                resources.getString(R.string.network_error),
                getString(R.string.ok),
                false
            )
        } else {
            val progressDialog = ProgressDialog.show(this@ServiceDetailActivity, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            Log.e("check_user_id_2", "bghyu " + appSession!!.user!!.data!!.userId!!)
            val params: MutableMap<String, String> = HashMap()
            // The freelancer id comes from the logged-in session user and throws at the !! when
            // that user is missing.
            params["freelancer_id"] = appSession!!.user!!.data!!.userId!!
            params["order_id"] = orderId
            params["customer_id"] = customerId
            params["status"] = status
            // This fixed text is sent with every request from this method, including accepts.
            params["cancelby"] = "Cancel By Provider"
            val callApi = APIClient.getClient().callAcceptServiceApi(params)
            callApi.enqueue(object :
                Callback<HistoryDTO> {
                override fun onResponse(
                    call: Call<HistoryDTO>,
                    response: Response<HistoryDTO>
                ) {
                    Log.e("req_list_e", "bnhu " + response.body())
                    if (progressDialog != null && progressDialog.isShowing) progressDialog.dismiss()
                    if (response.isSuccessful) {
                        Log.e("success_1", "bnhu " + response.body()?.success)
                        try {
                            // Unlike completion, success here goes straight to DrawerActivity with
                            // no confirmation dialog.
                            if (response.body()!!.success != null && response.body()!!.success == 1) {
                                val intent =
                                    Intent(
                                        this@ServiceDetailActivity,
                                        DrawerActivity::class.java
                                    )
                                startActivity(intent)
                                finish()
                            } else {
                                utilities!!.dialogOK(
                                    this@ServiceDetailActivity,
                                    "",
                                    response.body()!!.message.toString(),
                                    getString(R.string.ok),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            // Only prints the exception; the loader is already closed, so the
                            // screen stays as it was.
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(
                    call: Call<HistoryDTO>,
                    t: Throwable
                ) {
                    Log.e("req_list_e", "bnhu $t")
                    // The loader closes before the error dialog appears, so the two never show
                    // together.
                    if (progressDialog != null && progressDialog.isShowing) progressDialog.dismiss()
                    utilities!!.dialogOK(
                        this@ServiceDetailActivity,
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
