/*
 * Shows the signed-in user's profile screen. It reads the stored user from AppSession, loads the
 * avatar with Glide, shows a name, hides the buttons that do not fit the user type, and wires each
 * button to the screen it opens. onCreateView must run before onViewCreated, because initView and
 * every handler use the binding and session that onCreateView sets up. Switching between provider
 * and consumer takes three steps: a button stores the target type in the static
 * Utilities.switch_user_type, a confirmation dialog calls switchUserApi, and the server's reply
 * picks the next screen from its success flag and its exact message text.
 */
package com.dratara.activities.ui.profile

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dratara.R
import com.dratara.activities.ChangePasswordActivity
import com.dratara.activities.CompanyProfileActivity
import com.dratara.activities.CustomerSignupActivity
import com.dratara.activities.DrawerActivity
import com.dratara.activities.EditProfileActivity
import com.dratara.activities.FreelancerProfileActivity
import com.dratara.activities.FreelancerSignupActivity
import com.dratara.activities.HelpActivity
import com.dratara.activities.InviteActivity
import com.dratara.activities.LoginActivity
import com.dratara.activities.StaffMemberActivity
import com.dratara.api.APIClient
import com.dratara.databinding.FragmentProfileBinding
import com.dratara.dto.LoginDTO
import com.dratara.util.AppSession
import com.dratara.util.Utilities
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileFragment : Fragment() {

    /**
     * Set in onCreateView. Every later method reaches views through it, so none of them may run
     * before the view is created.
     */
    private lateinit var profileBinding: FragmentProfileBinding
    private lateinit var utilities: Utilities
    /**
     * Holds the stored user whose userType, email and names drive all display and routing.
     * switchUserApi also replaces that user after a completed switch.
     */
    private lateinit var appSession: AppSession
    private var profileViewModel: ProfileViewModel? = null

    /**
     * Holds the avatar path read in onCreateView. setProfile loads straight from the session and
     * leaves this value unchanged.
     */
    var imagePath = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        profileViewModel =
            ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        profileBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        // context!! throws when the fragment is not attached, so this setup works only while it
        // is.
        utilities = Utilities.getInstance(context!!)
        appSession = AppSession(context!!);

        // Crops to the center at 150 by 150 pixels and shows the default user drawable both while
        // loading and when loading fails.
        val requestOptions = RequestOptions()
        requestOptions.centerCrop()
        requestOptions.override(150, 150)
        requestOptions.placeholder(R.drawable.user_default)
        requestOptions.error(R.drawable.user_default)

        // A stored user with no image path loads an empty path, so the placeholder options apply.
        imagePath=appSession.user?.data?.userImage ?: ""
        Log.e("check_image_1", "bghnu " + imagePath)

        // Glide.with(context) ties this load to the host's lifecycle. setProfile passes the
        // fragment instead.
        Glide.with(context!!).setDefaultRequestOptions(requestOptions).load(imagePath).into(profileBinding.imageView)

     // Show the name and only the actions that fit the current user type
     when(appSession.user?.data?.userType!!){
         "1" -> {
             // Type "1" keeps the consumer switch but loses the staff actions, the provider switch
             // and addView, manageView and switchView. A type outside "1" to "4" matches no
             // branch, so the name stays unset and every button stays visible. A missing user or
             // type makes the !! on the type throw before any branch runs.
             profileBinding.userName.text = appSession.user?.data?.firstname + " " + appSession.user?.data?.lastname
             profileBinding.btnAddStagff.visibility = View.GONE
             profileBinding.btnManageStaff.visibility = View.GONE
             profileBinding.btnSwitchProvider.visibility = View.GONE
             profileBinding.addView.visibility = View.GONE
             profileBinding.manageView.visibility = View.GONE
             profileBinding.switchView.visibility = View.GONE
         }
         "2" -> {
             // Type "2" mirrors type "1". It keeps the provider switch and drops the consumer
             // switch, consumerView and the staff actions.
             profileBinding.userName.text = appSession.user?.data?.firstname + " " + appSession.user?.data?.lastname
             profileBinding.btnAddStagff.visibility = View.GONE
             profileBinding.btnManageStaff.visibility = View.GONE
             profileBinding.btnSwitchConsumer.visibility = View.GONE
             profileBinding.addView.visibility = View.GONE
             profileBinding.manageView.visibility = View.GONE
             profileBinding.consumerView.visibility = View.GONE
         }
         "3" -> {
             // Type "3" shows the company name instead of first and last name. It keeps both staff
             // buttons and loses both switch buttons with their views.
             profileBinding.userName.text = appSession.user?.data?.companyName
             profileBinding.btnSwitchProvider.visibility = View.GONE
             profileBinding.btnSwitchConsumer.visibility = View.GONE
             profileBinding.switchView.visibility = View.GONE
             profileBinding.consumerView.visibility = View.GONE
         }
         "4" -> {
             // Type "4" hides exactly the same views as type "1".
             profileBinding.userName.text = appSession.user?.data?.firstname + " " + appSession.user?.data?.lastname
             profileBinding.btnAddStagff.visibility = View.GONE
             profileBinding.btnManageStaff.visibility = View.GONE
             profileBinding.btnSwitchProvider.visibility = View.GONE
             profileBinding.addView.visibility = View.GONE
             profileBinding.manageView.visibility = View.GONE
             profileBinding.switchView.visibility = View.GONE
         }
     }

        return profileBinding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here, after onCreateView has filled profileBinding.
        initView()
    }

    private fun initView() {

        profileBinding.btnEdtProfile.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val type = appSession.user?.data?.userType
                // The !! in this log throws when the stored user has no type, before any routing
                // happens.
                Log.e("user_type_0","bghnj " +type!!)
                // Types "1" and "4" share the freelancer profile screen, which receives the user
                // id and the screen_type "profile". Any type outside "1" to "4" opens nothing.
                when(type){
                    "1","4" -> {
                        val intent = Intent(context, FreelancerProfileActivity::class.java)
                        intent.putExtra("user_id", appSession.user?.data?.userId)
                        intent.putExtra("screen_type", "profile")
                        startActivity(intent)
                    }
                    "2" -> {
                        val intent = Intent(context, EditProfileActivity::class.java)
                        startActivity(intent)
                    }
                    "3" -> {
                        val intent = Intent(context, CompanyProfileActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        })

        profileBinding.btnSettings.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(context, ChangePasswordActivity::class.java)
                startActivity(intent)
            }
        })

        profileBinding.btnSwitchProvider.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The target is stored before the dialog appears because switchUserApi reads this
                // static only after the user confirms. Cancelling leaves the value set.
                Utilities.switch_user_type = "1"
                switchProvider()
            }
        })

        profileBinding.btnSwitchConsumer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Follows the same path as the provider switch, with target "2". For example, a
                // type "1" user who confirms sends switch_user_type "2" with currenty_user_type
                // "1".
                Utilities.switch_user_type = "2"
                switchConsumer()
            }
        })

        profileBinding.btnInvite.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(context, InviteActivity::class.java)
                startActivity(intent)
            }
        })

        profileBinding.btnHelpSupport.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(context, HelpActivity::class.java)
                startActivity(intent)
            }
        })

        profileBinding.btnAddStagff.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Adding staff sets staff_flage to "true". The freelancer sign-up reached from a
                // failed switch sets both flags to "false". Both are statics, and each is set
                // before the activity starts.
                Utilities.freelancer_flage = "false"
                Utilities.staff_flage = "true"
                val intent = Intent(context, FreelancerSignupActivity::class.java)
                startActivity(intent)
            }
        })

        profileBinding.btnManageStaff.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(context, StaffMemberActivity::class.java)
                startActivity(intent)
            }
        })

    }

    /**
     * Reloads the avatar and name from the current session, with the load bound to the fragment
     * through Glide.with(this). It always writes first and last name and skips the per-type choice
     * made in onCreateView.
     */
    fun setProfile() {
        val requestOptions = RequestOptions()
        requestOptions.centerCrop()
        requestOptions.override(150, 150)
        requestOptions.placeholder(R.drawable.user_default)
        requestOptions.error(R.drawable.user_default)

        Glide.with(this).setDefaultRequestOptions(requestOptions)
            .load(appSession.user?.data?.userImage).into(profileBinding.imageView)
        profileBinding.userName.text =
            appSession.user?.data?.firstname + " " + appSession.user?.data?.lastname
    }

    /**
     * Both switch dialogs differ only in their message. Their shared confirm listener calls
     * switchUserApi, which takes the target from Utilities.switch_user_type, not from the dialog
     * that was shown.
     */
    private fun switchConsumer() {

        AlertDialog.Builder(context)
            .setTitle(getString(R.string.app_name))
            .setMessage(getString(R.string.switch_consumer))
            .setIcon(R.mipmap.ic_launcher)

            .setPositiveButton(
                resources.getString(R.string.yes),
                SwitchConfirmListener()
            )
            .setNegativeButton(
                resources.getString(R.string.no),
                SwitchCancelListener()
            )
            .show()
    }

    private fun switchProvider() {

        AlertDialog.Builder(context)
            .setTitle(getString(R.string.app_name))
            .setMessage(getString(R.string.switch_provider))
            .setIcon(R.mipmap.ic_launcher)

            .setPositiveButton(
                resources.getString(R.string.yes),
                SwitchConfirmListener()
            )
            .setNegativeButton(
                resources.getString(R.string.no),
                SwitchCancelListener()
            )
            .show()
    }

    /**
     * Both dialogs use this listener, so it carries no target type of its own.
     */
    inner class SwitchConfirmListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            switchUserApi()
        }
    }

    inner class SwitchCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Nothing to do; the dialog closes on its own
        }
    }

    private fun switchUserApi() {
        // Without a network, no request is sent and no loader is created, so the early return
        // leaves nothing to dismiss.
        if (!utilities!!.isNetworkAvailable()) {
            utilities!!.dialogOK(
                context!!,
                "",
                context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok),
                false
            )
            return
        }

        // Shows a loader that cannot be cancelled, drawn from progress_loader on a transparent
        // window. Each callback dismisses it first, so the screen stays blocked until the server
        // answers or the call fails.
        val progressDialog = ProgressDialog.show(context, null, null)
        progressDialog!!.setContentView(R.layout.progress_loader);
        progressDialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        progressDialog!!.setCancelable(false);

        // The body carries the email, the requested type and the current type. The !! calls
        // require the stored user to have an email and a user type.
        val requestBodyParams = HashMap<String, String>()
        requestBodyParams["email"] = appSession?.user?.data?.email!!
        requestBodyParams["switch_user_type"] = Utilities.switch_user_type
        requestBodyParams["currenty_user_type"] = appSession?.user?.data?.userType!!
        Log.e("check_cons_1", "vbghy " + appSession?.user?.data?.email!!)
        Log.e("check_cons_2", "bnhju " + appSession?.user?.data?.userType!!)
        Log.e("check_cons_3", "werty " + Utilities.switch_user_type)

        APIClient.getClient().callSwitchUserApi(requestBodyParams)
            .enqueue(object : Callback<LoginDTO> {
                override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                    // Logs only the success value. The routing below reads the same body again.
                    Log.e("switch_check_0", response.body()?.success.toString())
                    // An unsuccessful HTTP status only dismisses the loader and shows nothing
                    // else.
                    if (progressDialog!!.isShowing()) progressDialog!!.dismiss()
                    if (response.isSuccessful) {
                        try {
                            if (response!!.body() != null) {
                                val success = response!!.body()!!.success
                                // With success 1, two exact messages ask for a password and send
                                // the email to LoginActivity. Any other message counts as a
                                // completed switch. A null success, or any value other than 1,
                                // goes to the sign-up branch.
                                if (success != null && success.toInt() == 1) {
                                    Log.e(
                                        "result_mm_0",
                                        "plkoi " + response!!.body()!!.message.toString()
                                    )
                                    // Matching is by exact, case-sensitive text, so any other
                                    // wording from the server falls through to the
                                    // completed-switch branch.
                                    if (response!!.body()!!.message.equals("Please Enter password! User is found as a consumer")) {
                                        val intent = Intent(context, LoginActivity::class.java)
                                        intent.putExtra("user_email", appSession.user?.data?.email!!)
                                        startActivity(intent)
                                        Log.e(
                                            "result_mm_1",
                                            "plkoi " + response!!.body()!!.message.toString()
                                        )
                                    } else if (response!!.body()!!.message.equals("Please Enter password! User is found as a freelancer")) {
                                        val intent = Intent(context, LoginActivity::class.java)
                                        intent.putExtra("user_email", appSession.user?.data?.email!!)
                                        startActivity(intent)
                                        Log.e(
                                            "result_mm_1",
                                            "plkoi " + response!!.body()!!.message.toString()
                                        )
                                    } else {
                                        Log.e(
                                            "result_mm_2",
                                            "plkoi " + response!!.body()!!.message.toString()
                                        )
                                        // The reply replaces the stored user and marks the session
                                        // logged in before DrawerActivity starts, so that screen
                                        // reads the returned user.
                                        appSession!!.user = response!!.body()!!
                                        appSession!!.login = true
                                        val intent = Intent(context, DrawerActivity::class.java)
                                        startActivity(intent)
                                    }
                                } else {
                                    Log.e(
                                        "result_check_1",
                                        "plkoi " + response!!.body()!!.message.toString()
                                    )
                                    // Here only the two exact sign-up messages lead anywhere. For
                                    // example, a type "1" user requesting "2" who gets "not found
                                    // as a consumer" lands on CustomerSignupActivity with
                                    // switch_consumer "true". Any other message does nothing
                                    // visible.
                                    if (response!!.body()!!.message.equals("Please Sign Up! User is not found as a consumer")) {
                                        val intent =
                                            Intent(context, CustomerSignupActivity::class.java)
                                        intent.putExtra("switch_consumer", "true")
                                        startActivity(intent)
                                    } else if (response!!.body()!!.message.equals("Please Sign Up! User is not found as a freelancer")) {
                                        // Both flags are "false" here, unlike the add-staff
                                        // button, which sets staff_flage to "true" before opening
                                        // the same activity.
                                        Utilities.freelancer_flage = "false"
                                        Utilities.staff_flage = "false"
                                        val intent =
                                            Intent(context, FreelancerSignupActivity::class.java)
                                        startActivity(intent)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception while reading the reply is printed and swallowed, so
                            // the user sees only the loader close.
                            e.printStackTrace()
                        }
                    }
                }

                // Retrofit calls this instead of onResponse when the request cannot complete. It
                // closes the loader and, if the fragment still has a context, shows the server
                // error.
                override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                    Log.e("failure_check_0", t.toString())
                    // The loader is dismissed before the context check, so it closes even when no
                    // error dialog can be shown.
                    if (progressDialog!!.isShowing()) progressDialog!!.dismiss()
                    // A fragment that left its activity while the request was pending has no
                    // context to show the error in.
                    if (context == null) return
                    utilities!!.dialogOK(
                        context!!,
                        "",
                        context!!.resources.getString(R.string.server_error),
                        context!!.resources.getString(R.string.ok),
                        false
                    )
                }
            })
    }

}
