/*
 * Shows an incoming push notification as a full-screen popup with a transparent background.
 * onCreate reads the launching intent's extras into string fields, plays a notification sound
 * once, and fills the title, message and optional banner image. The two buttons are handled in
 * onClick: tv_yes stops the sound, may show a toast, and closes the screen, while tv_no only stops
 * the sound. mp is shared by onCreate, onClick and onDestroy, so onCreate must create it before
 * either of the others runs.
 */
package com.dratara.firebase

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dratara.R
import com.dratara.util.AppSession
import com.dratara.util.Utilities

/**
 * The activity is its own click listener for both buttons, so onClick tells them apart by view id.
 */
class NotificationDialog_T : AppCompatActivity(), View.OnClickListener {

    private var appSession: AppSession? = null
    var bundle: Bundle?=null

    /**
     * Starts as this when the object is built and is set to this again in onCreate; AppSession,
     * Utilities and the toasts use it.
     */
    private var context: Context=this
    var type = ""
    var message = ""
    // Setter keeps the JVM name setTitle; the property name avoids clashing with Activity.getTitle()
    @set:JvmName("setTitle")
    var title_2 = ""
    var id = ""
    var image = ""

    var order_id = ""
    var name = ""
    var driverimage = ""
    var status = ""
    var storeStatus = ""
    var notification_id = ""
    var inviteUnique = ""
    var driver_id = ""
    var fullName = ""
    var profileImage = ""
    var rating = ""
    private var ServiceRating = ""
    private var TimeRating = ""
    private var BehaviourRating = ""
    var yes_no = ""
    private var progressDialog: ProgressDialog? = null
    private var utilities: Utilities? = null
    var orderStatus = ""
    /**
     * Created and started in onCreate, then stopped by either button and by onDestroy.
     */
    private var mp: MediaPlayer? = null
    private var llPopup: LinearLayout? = null
    private var frameLayout: FrameLayout? = null

    private var tvTitleDailogBox: TextView? = null
    private var tvMessage: TextView? = null
    private var tv_yes: TextView? = null
    private var tv_no: TextView? = null
    var iv_banner:ImageView?=null
    private var requestOptions: RequestOptions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All setup shares one try block. If any step throws, for example a key that is present
        // but whose value getString returns as null hits the !!, the remaining steps are skipped
        // and only the stack trace is printed.
        try {
            // Android requires this window feature to be requested before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_notification)

            context = this

            // A full-size window with a transparent background leaves only the layout's own views
            // drawn over what lies behind.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val yourDialog = Dialog(context)
            yourDialog.setCanceledOnTouchOutside(false)
            yourDialog.setCancelable(false)
            val window = yourDialog.window
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            appSession = AppSession(context)
            utilities = Utilities.getInstance(context)
            tvMessage = findViewById<View>(R.id.tv_message) as TextView
            iv_banner = findViewById<View>(R.id.iv_banner) as ImageView
            tvTitleDailogBox = findViewById<View>(R.id.title_dailog_box) as TextView
            // Lets a long message scroll inside its TextView.
            tvMessage!!.movementMethod = ScrollingMovementMethod()
            tv_yes = findViewById<View>(R.id.tv_yes) as TextView
            tv_no = findViewById<View>(R.id.tv_no) as TextView
            tv_yes!!.setOnClickListener(this)
            tv_no!!.setOnClickListener(this)

            llPopup = findViewById<View>(R.id.ll_main) as LinearLayout
            frameLayout = findViewById<View>(R.id.container_notification) as FrameLayout

            // Each field below keeps "" when its key is absent, and the later checks read "" as
            // not supplied.
            bundle = intent.extras
            // The sound plays once when the screen opens because looping is turned off.
            mp = MediaPlayer.create(this, R.raw.notification)
            mp!!.isLooping = false
            mp!!.start()

            // These options are applied to the banner, which is center-cropped at 150 by 150
            // pixels.
            requestOptions = RequestOptions()
            requestOptions!!.centerCrop()
            requestOptions!!.override(150, 150)

            if (bundle != null) {
                // Keys do not always match field names: "user_type" fills id, "filename" fills
                // image (the banner), and "image" fills driverimage.
                if (bundle!!.containsKey("type")) {
                    type = bundle!!.getString("type")!!
                }
                if (bundle!!.containsKey("message")) {
                    message = bundle!!.getString("message")!!
                }
                Log.i("check_msg","vbghy "+message)
                if (bundle!!.containsKey("title")) {
                    title_2 = bundle!!.getString("title")!!
                }
                if (bundle!!.containsKey("user_type")) {
                    id = bundle!!.getString("user_type")!!
                }
                if (bundle!!.containsKey("filename")) {
                    image = bundle!!.getString("filename")!!
                }

                if (bundle!!.containsKey("driver_id")) {
                    driver_id = bundle!!.getString("driver_id")!!
                }
                if (bundle!!.containsKey("inviteunique")) {
                    inviteUnique = bundle!!.getString("inviteunique")!!
                }

                if (bundle!!.containsKey("full_name")) {
                    fullName = bundle!!.getString("full_name")!!
                }
                if (bundle!!.containsKey("profile_image")) {
                    profileImage = bundle!!.getString("profile_image")!!
                }
                if (bundle!!.containsKey("rating")) {
                    rating = bundle!!.getString("rating")!!
                }
                if (bundle!!.containsKey("order_id")) {
                    order_id = bundle!!.getString("order_id")!!
                }

                if (bundle!!.containsKey("name")) {
                    name = bundle!!.getString("name")!!
                }
                if (bundle!!.containsKey("image")) {
                    driverimage = bundle!!.getString("image")!!
                }
            }

            // Either extra is enough to show tv_no as a "Rate" button. For example, rating "4"
            // with no profile_image still shows it.
            if (profileImage != "" || rating != "") {
                tv_no!!.visibility = View.VISIBLE
                tv_no!!.text = "Rate"
            }

            // Html.fromHtml renders markup in the extras, so a message of "<b>Hi</b>" appears in
            // bold.
            tvMessage!!.text=Html.fromHtml(message)

            // Only this exact text shows tv_yes. Any other wording, letter case or spacing leaves
            // the button at its layout default.
            if (message == "Order has been delivered.")
                tv_yes!!.visibility=View.VISIBLE
            tvTitleDailogBox!!.text=Html.fromHtml(title_2)

            // The banner is revealed and loaded through Glide only when a non-empty filename extra
            // arrived.
            if (image != "") {
                iv_banner!!.visibility=View.VISIBLE
                Glide.with(this).setDefaultRequestOptions(requestOptions!!).load(image).into(iv_banner!!)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

     /**
      * The fragment is added on top of the container's current content instead of replacing it.
      * Its back-stack entry is named by fragment.tag as read before the add.
      */
     fun addFragmentWithoutRemove(containerViewId: Int, fragment: Fragment, fragmentName: String) {
        supportFragmentManager
            .beginTransaction()
            .add(containerViewId, fragment, fragmentName)
            .addToBackStack(fragment.tag)
            .commit()
    }

    private fun showDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_yes -> {
                if (mp!!.isPlaying) {
                    mp!!.stop()
                }
                // The toasts depend on exact message strings. Other messages close the screen with
                // no toast.
                if(message == "Pickup Delivery successfully") {
                    Toast.makeText(context, "your parcel pickuped", Toast.LENGTH_SHORT).show()
                }
                if(message == "Order delivered successfully") {
                    Toast.makeText(context, "your parcel delivered", Toast.LENGTH_SHORT).show()
                }
                finish()

            }
            // Here the sound stops but the screen stays open.
            R.id.tv_no -> if (mp!!.isPlaying) {
                mp!!.stop()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the sound if the screen is destroyed while it is still playing, and frees the
        // player.
        mp!!.stop()
        mp!!.release()
    }

    // Back navigation is ignored so the dialog can only be closed through its buttons
    override fun onBackPressed() {

    }
}
