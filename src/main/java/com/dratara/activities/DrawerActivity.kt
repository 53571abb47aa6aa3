/*
 * Runs the signed-in user's drawer screen, choosing which home, booking and history screens appear
 * from the stored user type. It also keeps an availability switch and handles logout. onCreate
 * binds the drawer header, sets the navigation graph's start destination, or opens a profile or
 * history fragment directly when the launching intent asks for one. It then wires the drawer menu
 * to swap fragments in nav_host_fragment. Toggling availability posts the setting and, on success,
 * logs in again with the stored credentials so the session's user is refreshed. Logout and exit
 * each go through a yes/no dialog before acting.
 */
package com.dratara.activities

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.navigation.NavigationView
import com.dratara.R
import com.dratara.activities.ui.booking.BookingFragment
import com.dratara.activities.ui.booking_company.BookingCompanyFragment
import com.dratara.activities.ui.booking_freelancer.BookingFreelancerFragment
import com.dratara.activities.ui.history.HistoryFragment
import com.dratara.activities.ui.history.company_history.HistoryCompanyFragment
import com.dratara.activities.ui.history.freelancer_history.HistoryFreelancerFragment
import com.dratara.activities.ui.home.CompanyHomeFragment
import com.dratara.activities.ui.home.FreelancerHomeFragment
import com.dratara.activities.ui.home.HomeFragment
import com.dratara.activities.ui.profile.ProfileFragment
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityDrawerBinding
import com.dratara.dto.LoginDTO
import com.dratara.util.AppConstants
import com.dratara.util.AppSession
import com.dratara.util.Utilities

import java.util.HashMap
import java.util.Objects

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements SharedPreferences.OnSharedPreferenceChangeListener, and LogoutApi unregisters this
 * activity from the default preferences before moving to LoginActivity.
 */
class DrawerActivity : AppCompatActivity(),
    SharedPreferences.OnSharedPreferenceChangeListener {
    var drawer: DrawerLayout? = null
    var navigationView: NavigationView? = null
    /**
     * Holds the data-binding result of activity_drawer, while the views below are still looked up
     * with findViewById.
     */
    var bindingDrawer: ActivityDrawerBinding? = null
    /**
     * Graph inflated in onCreate so its start destination can be chosen before it is handed to the
     * NavController.
     */
    var navGraph: NavGraph? = null
    /**
     * Lists the top-level destinations, which show the drawer icon instead of an up arrow;
     * onSupportNavigateUp reuses it.
     */
    private var mAppBarConfiguration: AppBarConfiguration? = null
    /**
     * Value of the "update_user" extra; "profile" or "history" make onCreate open that fragment
     * instead of a per-type start destination.
     */
    var updateUser: String? = null
    var headerView: View? = null
    var userName: TextView? = null
    var userImage: ImageView? = null
    /**
     * Made visible in onCreate only for userType "1" and "4", and only when no "update_user"
     * redirect applies.
     */
    var availabilityLayout: LinearLayout? = null
    var availabilitySwitch: Switch? = null
    var availability: String = ""
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    /**
     * Read as (context ?: this) when building dialogs, so while it is null the activity itself
     * supplies the strings.
     */
    var context: Context? = null
    /**
     * The order matters: the content view must exist before any findViewById, and the graph's
     * start destination must be set before the graph is assigned at the later graph line.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates activity_drawer and sets it as the content, which makes the toolbar, drawer and
        // nav host findable below.
        bindingDrawer = DataBindingUtil.setContentView(
            this,
            R.layout.activity_drawer
        )
        setSupportActionBar(findViewById(R.id.toolbar))
        drawer = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.nav_view)
        // The user name, image and availability controls live in the NavigationView's first
        // header, not in the main layout.
        headerView = navigationView!!.getHeaderView(0)
        userName = headerView!!.findViewById(R.id.user_txt)
        userImage = headerView!!.findViewById(R.id.user_image)
        availabilityLayout = headerView!!.findViewById(R.id.availability_layout)
        availabilitySwitch = headerView!!.findViewById(R.id.availability_switch)
        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)
        // The builder takes seven ids; among them are the three possible start destinations
        // nav_home, nav_company and nav_freelancer.
        mAppBarConfiguration = AppBarConfiguration.Builder(
            R.id.nav_home, R.id.nav_company, R.id.nav_freelancer,R.id.nav_booking_calender, R.id.nav_profile, R.id.nav_history,R.id.nav_logout
        )
            .setDrawerLayout(drawer)
            .build()
        val navController2 = Navigation.findNavController(this,R.id.nav_host_fragment)
        // A fresh graph is inflated, not the controller's current one, so that setting
        // startDestination takes effect when it is assigned.
        navGraph = navController2.navInflater.inflate(R.navigation.mobile_navigation)
        if(intent!=null){
            // getStringExtra returns null when the extra is absent, and that null reaches the
            // equals checks below.
            updateUser = intent.getStringExtra("update_user")
            Log.e("update_user","bnhju "+updateUser)
        }
            // Kotlin's String?.equals accepts a null receiver and returns false, so with no extra
            // both checks fail and the per-type branch runs. In these two redirect branches the
            // header name and availability layout are not set.
            if(updateUser.equals("profile"))
            {
                // ProfileFragment replaces the nav host content directly, and the graph keeps the
                // start destination declared in mobile_navigation.
                val fragment = ProfileFragment()
                supportActionBar!!.setTitle(R.string.profile)
                replaceFragmentWithoutBack(R.id.nav_host_fragment, fragment, "Profile")
            }
            else if(updateUser.equals("history"))
            {
                // Opens HistoryFragment with tag "history" for every user type, unlike the
                // drawer's history item, which picks a fragment by type.
                val fragment = HistoryFragment()

                supportActionBar!!.setTitle(R.string.history)
                replaceFragmentWithoutBack(R.id.nav_host_fragment, fragment, "history")
            }
            else {
                // Start destination and header name depend on the user type
                if (appSession!!.user!!.data!!.userType!!.equals("1"))  {
                    // userType "1" starts on nav_freelancer, shows first and last name, and
                    // reveals the availability switch.
                    navGraph!!.startDestination = R.id.nav_freelancer
                    userName!!.text =
                        appSession!!.user!!.data!!.firstname + " " + appSession!!.user!!.data!!.lastname
                    availabilityLayout!!.visibility = View.VISIBLE
                } else if (appSession!!.user!!.data!!.userType!!.equals("2")) {
                    // userType "2" starts on nav_home with the full name, and the availability
                    // layout keeps its layout default.
                    navGraph!!.startDestination = R.id.nav_home
                    userName!!.text =
                        appSession!!.user!!.data!!.firstname + " " + appSession!!.user!!.data!!.lastname
                }
                else if (appSession!!.user!!.data!!.userType!!.equals("4")) {
                    // userType "4" is handled like "1": freelancer start, full name, availability
                    // switch shown.
                    navGraph!!.startDestination = R.id.nav_freelancer
                    userName!!.text =
                        appSession!!.user!!.data!!.firstname + " " + appSession!!.user!!.data!!.lastname
                    availabilityLayout!!.visibility = View.VISIBLE
                }
                else {
                    // Any other type, "3" included, lands here. For example, userType "3" gets
                    // nav_company as start and companyName as header text instead of a personal
                    // name.
                    navGraph!!.startDestination = R.id.nav_company
                    userName!!.text = appSession!!.user!!.data!!.companyName
                }
            }




        // Assigning the graph makes the NavController build it and show its start destination.
        navController2.graph = navGraph!!

        // Lets the action bar title and up/drawer icon follow the controller, with the top-level
        // set from mAppBarConfiguration.
        NavigationUI.setupActionBarWithNavController(
            this,
            navController2,
            mAppBarConfiguration!!
        )
        // Binds menu selection to the controller, but the setNavigationItemSelectedListener call
        // further down replaces that listener. Menu clicks therefore go through the manual
        // fragment swaps below.
        NavigationUI.setupWithNavController(navigationView!!, navController2)
        Log.e("user_name_0", "vbghy "+appSession!!.user!!.data!!.firstname)
        Log.e("user_img_0", "sderf "+appSession!!.user!!.data!!.userImage)


       // Types "1" to "4" load the header image with the same 150x150 center-crop options; a
       // null URL shows the placeholder. Any other type loads nothing into the header image.
       if (appSession!!.user!!.data!!.userType!!.equals("1") )
        {
            // Scales to 150x150 and crops to fill, showing user_default both while loading and
            // when the load fails.
            val options = RequestOptions()
                .centerCrop()
                .override(150, 150)
                .placeholder(R.drawable.user_default)
                .error(R.drawable.user_default)
            // Uses the application context, so the request is not tied to this activity's
            // lifecycle.
            Glide.with(applicationContext)
                .setDefaultRequestOptions(options)
                .load(appSession!!.user!!.data!!.userImage)
                .into(userImage!!)


        } else if (appSession!!.user!!.data!!.userType!!.equals("2"))
        {
            val options = RequestOptions()
                .centerCrop()
                .override(150, 150)
                .placeholder(R.drawable.user_default)
                .error(R.drawable.user_default)
            Glide.with(applicationContext)
                .setDefaultRequestOptions(options)
                .load(appSession!!.user!!.data!!.userImage)
                .into(userImage!!)
        }
        else if (appSession!!.user!!.data!!.userType!!.equals("3"))
        {
            val options = RequestOptions()
                .centerCrop()
                .override(150, 150)
                .placeholder(R.drawable.user_default)
                .error(R.drawable.user_default)
            Glide.with(applicationContext)
                .setDefaultRequestOptions(options)
                .load(appSession!!.user!!.data!!.userImage)
                .into(userImage!!)
        }
        else if (appSession!!.user!!.data!!.userType!!.equals("4"))
        {
            val options = RequestOptions()
                .centerCrop()
                .override(150, 150)
                .placeholder(R.drawable.user_default)
                .error(R.drawable.user_default)
            Glide.with(applicationContext)
                .setDefaultRequestOptions(options)
                .load(appSession!!.user!!.data!!.userImage)
                .into(userImage!!)
        }


        Log.e("check_avail_sw","tgyhu "+appSession!!.user!!.data!!.availability!!)
        // Only the exact string "1" checks the switch; "0", any other value or a mismatch in case
        // leaves it unchecked.
        if (appSession!!.user!!.data!!.availability!!.equals("1")) {
            // Set before the listener is attached below, so restoring the saved state does not
            // trigger callSettingApi.
            availabilitySwitch!!.isChecked = true
        } else {
            availabilitySwitch!!.isChecked = false
        }
        // Each user toggle sends "1" for on and "0" for off. The switch keeps its new position
        // whether or not the request succeeds.
        availabilitySwitch!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                callSettingApi("1")
            } else {
                callSettingApi("0")
            }
        }
        // Returns true after every item, so the tapped item is shown as selected. Ids not matched
        // by the when, such as nav_company or nav_freelancer, only close the drawer.
        navigationView!!.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                // Home depends on userType: "1" and "4" share FreelancerHomeFragment under
                // different tags, "2" gets HomeFragment and "3" gets CompanyHomeFragment. Other
                // types change nothing.
                R.id.nav_home ->
                {
                    Log.e("check_user_id","bnhgy "+appSession!!.user!!.data!!.userType)
                    if (appSession!!.user!!.data!!.userType!!.equals("1")) {
                        val fragment = FreelancerHomeFragment()
                        supportActionBar!!.setTitle(R.string.home)
                        // Replacing without a back stack entry means Back from here goes to the
                        // exit dialog, not to the previous screen.
                        replaceFragmentWithoutBack(
                            R.id.nav_host_fragment,
                            fragment,
                            "FreelancerHome"
                        )
                    } else if (appSession!!.user!!.data!!.userType!!.equals("2")) {
                        val fragment = HomeFragment()
                        supportActionBar!!.setTitle(R.string.home)
                        replaceFragmentWithoutBack(
                            R.id.nav_host_fragment,
                            fragment,
                            "Home"
                        )
                    } else if (appSession!!.user!!.data!!.userType!!.equals("3")) {
                        val fragment = CompanyHomeFragment()
                        supportActionBar!!.setTitle(R.string.home)
                        replaceFragmentWithoutBack(
                            R.id.nav_host_fragment,
                            fragment,
                            "CompanyHome"
                        )
                    }
                    else if (appSession!!.user!!.data!!.userType!!.equals("4")) {
                        val fragment = FreelancerHomeFragment()
                        supportActionBar!!.setTitle(R.string.home)
                        replaceFragmentWithoutBack(
                            R.id.nav_host_fragment,
                            fragment,
                            "StaffHome"
                        )
                    }

                }

                // Booking uses the same type split as home: freelancer booking for "1" and "4",
                // BookingFragment for "2", company booking for "3".
                R.id.nav_booking_calender -> {
                    if (appSession!!.user!!.data!!.userType!!.equals("1")) {
                        val fragment = BookingFreelancerFragment()

                        supportActionBar!!.setTitle(R.string.booking)
                        replaceFragmentWithoutBack(
                            R.id.nav_host_fragment,
                            fragment,
                            "BookingFreelancer"
                        )
                    } else if (appSession!!.user!!.data!!.userType!!.equals("2")) {
                        val fragment = BookingFragment()

                        supportActionBar!!.setTitle(R.string.booking)
                        replaceFragmentWithoutBack(
                            R.id.nav_host_fragment,
                            fragment,
                            "Booking"
                        )
                    } else if (appSession!!.user!!.data!!.userType!!.equals("3")) {
                        val fragment = BookingCompanyFragment()

                        supportActionBar!!.setTitle(R.string.booking)
                        replaceFragmentWithoutBack(
                            R.id.nav_host_fragment,
                            fragment,
                            "BookingCompany"
                        )
                    }
                    else if (appSession!!.user!!.data!!.userType!!.equals("4")) {
                        val fragment = BookingFreelancerFragment()

                        supportActionBar!!.setTitle(R.string.booking)
                        replaceFragmentWithoutBack(
                            R.id.nav_host_fragment,
                            fragment,
                            "StaffBooking"
                        )
                    }
                }
                // Profile is the same fragment for every user type.
                R.id.nav_profile -> {
                    val fragment = ProfileFragment()

                    supportActionBar!!.setTitle(R.string.profile)
                    replaceFragmentWithoutBack(
                        R.id.nav_host_fragment,
                        fragment,
                        "Profile"
                    )
                }
                // History follows the same split: freelancer history for "1" and "4",
                // HistoryFragment for "2", company history for "3".
                R.id.nav_history -> {
                    if (appSession!!.user!!.data!!.userType!!.equals("1")) {
                        val fragment = HistoryFreelancerFragment()

                        supportActionBar!!.setTitle(R.string.history)
                        replaceFragmentWithoutBack(
                            R.id.nav_host_fragment,
                            fragment,
                            "FreelancerHistory"
                        )
                    } else if (appSession!!.user!!.data!!.userType!!.equals("2")) {
                        val fragment = HistoryFragment()

                        supportActionBar!!.setTitle(R.string.history)
                        replaceFragmentWithoutBack(
                            R.id.nav_host_fragment,
                            fragment,
                            "History"
                        )
                    } else if (appSession!!.user!!.data!!.userType!!.equals("3")) {
                        val fragment = HistoryCompanyFragment()

                        supportActionBar!!.setTitle(R.string.history)
                        replaceFragmentWithoutBack(
                            R.id.nav_host_fragment,
                            fragment,
                            "CompanyHistory"
                        )
                    }
                    else if (appSession!!.user!!.data!!.userType!!.equals("4")) {
                        val fragment = HistoryFreelancerFragment()

                        supportActionBar!!.setTitle(R.string.history)
                        replaceFragmentWithoutBack(
                            R.id.nav_host_fragment,
                            fragment,
                            "StaffHistory"
                        )
                    }
                }

                R.id.nav_logout -> {
                    // Only opens a confirmation dialog; the logout request runs when the user
                    // answers yes.
                    Logout()
                }
            }
            // Closes the drawer after every selection, including logout and unmatched ids.
            drawer!!.closeDrawer(GravityCompat.START)
            true
        }
    }


    /**
     * Posts the user id and the new availability value. Without a network it only shows a dialog
     * and sends nothing. On success == 1 it calls callLoginApi so the session holds the server's
     * updated user.
     */
    fun callSettingApi(switch_value: String) {
        if (!utilities!!.isNetworkAvailable()) {
            utilities!!.dialogOK(
                this,
                "",
                resources.getString(R.string.network_error),
                (context ?: this).getString(
                    R.string.ok
                ),
                false
            )
        } else {
            // Shows a dialog with no title or message, then swaps its content for progress_loader
            // on a transparent window. Being non-cancelable, it blocks input until a callback
            // dismisses it.
            val mProgressDialog = ProgressDialog.show(this, null, null)
            mProgressDialog.setContentView(R.layout.progress_loader)
            Objects.requireNonNull(mProgressDialog.window)!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mProgressDialog.setCancelable(false)
            Log.e("switch_check_0", "bnhju " + switch_value)
            // Request body keys are "id" (taken from the session user's userId, forced non-null)
            // and "value" ("1" or "0").
            val map: MutableMap<String, String> = HashMap()
            map["id"] = appSession!!.user!!.data!!.userId!!
            map["value"] = switch_value
            val call = APIClient.getClient()!!.callSettingApi(map)
            call.enqueue(object : Callback<LoginDTO?> {
                override fun onResponse(
                    call: Call<LoginDTO?>,
                    response: Response<LoginDTO?>
                ) {
                    Log.e("switch_check_1", "dfghj " + response.body())
                    // Dismissed first in both callbacks, so the loader never outlives the request
                    // whatever the outcome.
                    if (mProgressDialog != null && mProgressDialog.isShowing) {
                        mProgressDialog.dismiss()
                    }
                    // A non-2xx response falls through silently: the loader closes and no message
                    // is shown.
                    if (response.isSuccessful) {
                        try {
                            // A null body makes the !! throw, and the catch below only prints the
                            // stack trace. A body with success null or not 1 shows the server's
                            // message instead.
                            if (response.body()!!
                                    .success != null && response.body()!!.success == 1
                            ) {
                                Log.e("switch_check_2", "vbghy " + response.body()!!.success)
                                Log.e("switch_check_3", "wsder " + response.body()!!.message)
                                // Refresh the stored user after the setting changed
                                callLoginApi()
                            } else {
                                Log.e("switch_check_5", "vbghy " + response.body()!!.message)
                                utilities!!.dialogOK(
                                    this@DrawerActivity,
                                    "",
                                    response.body()!!.message.toString(),
                                    resources.getString(R.string.ok),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Connection errors and unparseable responses show the generic server_error
                // dialog.
                override fun onFailure(call: Call<LoginDTO?>, t: Throwable) {
                    Log.e("switch_check_6", t.toString())
                    if (mProgressDialog != null && mProgressDialog.isShowing) {
                        mProgressDialog.dismiss()
                    }
                    utilities!!.dialogOK(
                        this@DrawerActivity,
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
     * Logs in again with the credentials kept in AppSession. On a reply with success 1 and message
     * "success" it replaces the stored user, so later reads of appSession.user see fresh data.
     */
    fun callLoginApi() {
        if (!utilities!!.isNetworkAvailable()) {
            utilities!!.dialogOK(
                this,
                "",
                resources.getString(R.string.network_error),
                (context ?: this).getString(
                    R.string.ok
                ),
                false
            )
        } else {
            val mProgressDialog = ProgressDialog.show(this, null, null)
            mProgressDialog.setContentView(R.layout.progress_loader)
            Objects.requireNonNull(mProgressDialog.window)!!.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            mProgressDialog.setCancelable(false)
            // These log lines write the FCM token and email to the system log.
            Log.e("q_fcmtoken_c_0", "wsdcf " + appSession!!.fcmToken + "")
            Log.e("q_fcmtoken_c_1", "edrft " + AppConstants.DEVICE_TYPE)
            Log.e("q_fcmtoken_c_0", "wsdcf " + appSession!!.email + "")
            val map: MutableMap<String, String> = HashMap()
            // toString on a null value gives the text "null", so a missing token, email or
            // password is sent as "null", not as an empty field.
            map["device_token"] = appSession!!.fcmToken.toString()
            map["device_type"] = AppConstants.DEVICE_TYPE
            map["email"] = appSession!!.email.toString()
            // The password comes from the session's stored email_password, not from user input on
            // this screen.
            map["password"] = appSession!!.email_password.toString()

            val call = APIClient.getClient()!!.callLoginApi(map)
            call.enqueue(object : Callback<LoginDTO> {
                override fun onResponse(
                    call: Call<LoginDTO>,
                    response: Response<LoginDTO>
                ) {
                    Log.e("result_check_0", "" + response.body()?.success)
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss()
                    }
                    if (response.isSuccessful) {
                        try {
                            if (response.body()!!
                                    .success != null && response.body()!!.success == 1
                            ) {
                                Log.e("res_check_0", "vbghy " + response.body()!!.success)
                                // The user is stored only when message is exactly "success". A
                                // reply with success 1 and any other message leaves the session
                                // unchanged and shows nothing.
                                if (response.body()!!.message.equals("success")) {
                                    Log.e("msg_check_0", "wsder " + response.body()!!.message)
                                    // The whole LoginDTO becomes the session user. The header
                                    // views are not redrawn here; setProfile does that.
                                    appSession!!.user = response.body()
                                    appSession!!.setLogin(true)
                                }
                            } else {
                                Log.e("res_check_1", "vbghy " + response.body()!!.message)
                                // When success is not 1, the server's message is shown, or "null"
                                // if the message field is missing.
                                utilities!!.dialogOK(
                                    this@DrawerActivity,
                                    "",
                                    response.body()!!.message.toString(),
                                    resources.getString(R.string.ok),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                    Log.e("failure_0", t.toString())
                    if (mProgressDialog != null && mProgressDialog.isShowing) {
                        mProgressDialog.dismiss()
                    }
                    utilities!!.dialogOK(
                        this@DrawerActivity,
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
     * Redraws the header image and full name from the current session user, for callers that have
     * just updated appSession.user.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    fun setProfile() {
        val options = RequestOptions()
            .centerCrop()
            .override(150, 150)
                    .placeholder(R.drawable.user_default)
                    .error(R.drawable.user_default)
        // Glide.with(this) ties the request to this activity's lifecycle. The image URL is passed
        // without !!, so a null value does not throw here.
        Glide.with(this)
                .setDefaultRequestOptions(options)
                .load(appSession!!.user!!.data!!.userImage)
                .into(userImage!!)
        // Always shows first and last name, even for users whose header came from companyName in
        // onCreate.
        userName!!.text =
                appSession!!.user!!.data!!.firstname + " " + appSession!!.user!!.data!!.lastname
    }
    /**
     * Runs only from the YES dialog button. Without a network it shows a dialog and keeps the
     * session as it is.
     */
    private fun LogoutApi() {
        if (!utilities!!.isNetworkAvailable()) {
            utilities!!.dialogOK(
                this, "", resources.getString(R.string.network_error), getString(
                    R.string.ok
                ),
                false
            )
        } else {
            val mProgressDialog = ProgressDialog.show(this, null, null)
            mProgressDialog.setContentView(R.layout.progress_loader)
            Objects.requireNonNull(mProgressDialog.window)!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mProgressDialog.setCancelable(false)
            Log.e("check_user_id_1",  "bghyu "+appSession!!.user!!.data!!.userId!!)
            val map: MutableMap<String, String> = HashMap()
            // Sends the session user's id as "user_id"; a null id throws at the !! before any
            // request is made.
            map["user_id"] = appSession!!.user!!.data!!.userId!!
            val call = APIClient.getClient()!!.callLogoutApi(map)
            call.enqueue(object : Callback<LoginDTO?> {
                override fun onResponse(
                        call: Call<LoginDTO?>,
                        response: Response<LoginDTO?>
                ) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss()
                    }
                    if (response.isSuccessful) {
                        try {
                            // Only success == 1 ends the session. Any other value shows the
                            // server's message and the user stays logged in.
                            if (response.body()!!.success == 1) {
                                // The session is cleared before LoginActivity starts, so the next
                                // screen finds no logged-in user.
                                appSession!!.setLogin(false)
                                appSession!!.user = null
                                val prefs: SharedPreferences =
                                    PreferenceManager.getDefaultSharedPreferences(this@DrawerActivity)
                                // Unregisters this activity from the default SharedPreferences
                                // before it finishes.
                                prefs.unregisterOnSharedPreferenceChangeListener(this@DrawerActivity)
                                val intent = Intent(this@DrawerActivity, LoginActivity::class.java)
                                // Passes an empty "user_email" extra to LoginActivity.
                                intent.putExtra("user_email", "")
                                startActivity(intent)
                                // Finishing removes this activity, so Back from the login screen
                                // cannot return to the drawer.
                                finish()
                            } else {
                                utilities!!.dialogOK(
                                    this@DrawerActivity,
                                    "",
                                    response.body()!!.message.toString(),
                                    (context ?: this@DrawerActivity).getString(
                                        R.string.ok
                                    ),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Network or parse failures keep the user logged in and show server_error.
                override fun onFailure(call: Call<LoginDTO?>, t: Throwable) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss()
                    }
                    utilities!!.dialogOK(
                            this@DrawerActivity,
                            "",
                            (context ?: this@DrawerActivity).resources.getString(R.string.server_error),
                            (context ?: this@DrawerActivity).resources.getString(R.string.ok),
                            false
                    )
                }
            })
        }
    }
    /**
     * At a top-level destination NavigationUI.navigateUp opens the drawer, elsewhere it pops the
     * controller's stack. If it handles neither, the default up handling runs.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController =
            Navigation.findNavController(this, R.id.nav_host_fragment)
        return NavigationUI.navigateUp(
            navController, mAppBarConfiguration!!
        ) || super.onSupportNavigateUp()
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        TODO("not implemented")
    }

    /**
     * Three outcomes: an open drawer closes, a fragment back stack pops one entry, and otherwise
     * the exit confirmation appears.
     */
    override fun onBackPressed() {
        if (drawer!!.isDrawerOpen(GravityCompat.START)) {
            drawer!!.closeDrawer(GravityCompat.START)
        } else {
            // Fragments switched through replaceFragmentWithoutBack add no entries, so after
            // drawer navigation this count is usually zero and Back asks to exit.
            if (supportFragmentManager.backStackEntryCount > 0) {
                super.onBackPressed()
            } else {
                Exit()
            }
        }

    }
    /**
     * Replaces the container's fragment with no back stack entry. commitAllowingStateLoss commits
     * even after the state has been saved, in which case the change can be lost if the activity is
     * restored.
     */
    fun replaceFragmentWithoutBack(containerViewId: Int, fragment: Fragment, fragmentTag: String) {
        supportFragmentManager.beginTransaction().replace(containerViewId, fragment, fragmentTag)
                .commitAllowingStateLoss()
    }

    /**
     * Same replacement, but recorded under backStackStateName so Back pops to the previous
     * fragment instead of triggering Exit.
     */
    fun replaceFragmentWithBack(
            containerViewId: Int,
            fragment: Fragment, fragmentTag: String, backStackStateName: String
    ) {
        supportFragmentManager.beginTransaction().replace(containerViewId, fragment, fragmentTag)
                .addToBackStack(backStackStateName)
                .commitAllowingStateLoss()
    }


    /**
     * Shows a short toast through the receiver's application context.
     */
    private fun Context.toast(message: String?) {
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Yes runs YES, which calls LogoutApi. No runs NO, which does nothing, so the dialog simply
     * closes.
     */
    private fun Logout() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.app_name))
            .setMessage(getString(R.string.logout_text))
            .setIcon(R.mipmap.ic_launcher)
            .setPositiveButton(resources.getString(R.string.yes), YES())
            .setNegativeButton(resources.getString(R.string.no), NO())
            .show()
    }

    /**
     * Yes finishes the activity through EXIT. No closes the dialog and leaves everything as it
     * was.
     */
    private fun Exit() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.app_name))
            .setMessage(getString(R.string.exit_text))
            .setIcon(R.mipmap.ic_launcher)
            .setPositiveButton(resources.getString(R.string.yes), EXIT())
            .setNegativeButton(resources.getString(R.string.no), NO())
            .show()
    }

    /**
     * Finishes only this activity; other activities on the task remain.
     */
    inner class EXIT : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            finish()
        }
    }

    /**
     * Empty handler; the AlertDialog dismisses itself when a button is pressed, so nothing else is
     * needed.
     */
    inner class NO : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
        }
    }

    /**
     * Starts the logout request, which checks the network and shows its own loader.
     */
    inner class YES : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            LogoutApi()
        }
    }
}
