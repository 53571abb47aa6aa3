/*
 * Drives the account screens reached from the drawer's profile tab: logout, password change,
 * switching between customer and freelancer accounts, editing the profile, help and invite. Each
 * test first creates the accounts it needs through Accounts and signs in with signIn. It then
 * reads the result back from session() or asks the server directly through TestSupport.post. The
 * helpers customerProfile, open and switch chain the usual steps. A button on the profile tab is
 * clicked, any confirmation dialog is accepted, and the intent the drawer started is launched as
 * the next activity.
 */
package com.dratara.accounts

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.accounts.Accounts.click
import com.dratara.accounts.Accounts.confirm
import com.dratara.accounts.Accounts.opens
import com.dratara.accounts.Accounts.session
import com.dratara.accounts.Accounts.signIn
import com.dratara.accounts.Accounts.submitMessage
import com.dratara.accounts.Accounts.type
import com.dratara.activities.ChangePasswordActivity
import com.dratara.activities.CompanyProfileActivity
import com.dratara.activities.CustomerSignupActivity
import com.dratara.activities.DrawerActivity
import com.dratara.activities.EditProfileActivity
import com.dratara.activities.FreelancerSignupActivity
import com.dratara.activities.HelpActivity
import com.dratara.activities.InviteActivity
import com.dratara.activities.LoginActivity
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * Robolectric runs the activities on the JVM with shadows, so the tests can read shown dialogs and
 * started intents directly.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Before
    fun setUp() = TestSupport.server()

    /** Signs a new customer in and returns the drawer's profile tab. */
    private fun customerProfile(email: String = TestSupport.email("ann")): Pair<DrawerActivity, Fragment> {
        // Across these tests the second argument to signIn matches the account just created: "2"
        // after Accounts.customer, "1" after Accounts.freelancer and "3" after Accounts.company.
        Accounts.customer(email)
        signIn(email, "2")
        return Accounts.profile()
    }

    /** Presses a profile button and launches the screen it opens. */
    private fun <T : android.app.Activity> open(profile: Pair<DrawerActivity, Fragment>, button: Int, type: Class<T>): T {
        // requireView throws if the fragment has no view, so this only works while the profile tab
        // is showing. opens returns the intent the drawer started for the given type, and launch
        // starts that activity from it.
        click(profile.second.requireView().findViewById<View>(button))
        return TestSupport.launch(type, opens(profile.first, type)).get()
    }

    @Test
    fun logoutClearsSessionAndOpensLogin() {
        val email = TestSupport.email("ann")
        Accounts.customer(email)
        signIn(email, "2")
        val drawer = Accounts.drawer(R.id.nav_logout)
        // Logout happens only after the confirmation is accepted.
        confirm(R.string.logout_text)
        // After logout the user_email extra is present but empty, unlike the switch path below,
        // where it carries the address.
        assertEquals("", opens(drawer, LoginActivity::class.java).getStringExtra("user_email"))
        assertTrue(drawer.isFinishing)
        assertFalse(session().isLogin())
        assertNull(session().user)
    }

    @Test
    fun userWithoutAStoredImageGetsThePlaceholderInTheDrawerAndProfile() {
        val email = TestSupport.email("ann")
        Accounts.customer(email)
        // a login answer without user_image
        session().user = signIn(email, "2").apply { data!!.userImage = null }
        // With userImage nulled in the stored session, the drawer header and the profile tab must
        // still build and show the full name taken from the session user.
        val (drawer, profile) = Accounts.profile()
        assertEquals("Ann Lee", drawer.userName!!.text.toString())
        assertEquals("Ann Lee", profile.requireView().findViewById<TextView>(R.id.user_name).text.toString())
    }

    @Test
    fun changePasswordThenLoginWithTheNewOne() {
        val email = TestSupport.email("ann")
        val screen = open(customerProfile(email), R.id.btn_settings, ChangePasswordActivity::class.java)
        // The current password is the one Accounts created the customer with; the new one is typed
        // twice so that the match check passes.
        type(screen, R.id.edt_curr_pass, Accounts.PASSWORD)
        type(screen, R.id.edt_new_pass, "newpass1")
        type(screen, R.id.edt_con_password, "newpass1")
        // submitMessage presses submit and returns the message shown; on success the screen also
        // finishes.
        assertEquals(screen.getString(R.string.password_changed), submitMessage(screen))
        assertTrue(screen.isFinishing)
        // Logging in through the server with the new password shows the change was stored, not
        // just accepted by the screen.
        val login = TestSupport.post("Registration/login", mapOf("email" to email, "password" to "newpass1"))
        assertEquals("success", login.getString("message"))
    }

    @Test
    fun changePasswordChecksInOrderThenWrongCurrentPassword() {
        signIn(TestSupport.email("ann").also { Accounts.customer(it) }, "2")
        val screen = TestSupport.launch(ChangePasswordActivity::class.java).get()
        // Each call types one more field and expects the message of the next failing check. Fields
        // keep their earlier values, so the sequence proves the order in which the screen
        // validates.
        fun check(field: Int, value: String, message: Int) {
            type(screen, field, value)
            assertEquals(screen.getString(message), submitMessage(screen))
        }
        // A single space counts as no current password.
        check(R.id.edt_curr_pass, " ", R.string.please_enter_current_password)
        // Any non-blank current password passes locally; it is compared only on the server, at the
        // last submit.
        check(R.id.edt_curr_pass, "wrong12", R.string.please_enter_new_password)
        // A 5-character new password is too short, while the 8-character one typed next passes.
        check(R.id.edt_new_pass, "12345", R.string.please_enter_valid_password)
        check(R.id.edt_new_pass, "newpass1", R.string.please_enter_confirm_password)
        // The confirmation has its own length check: 21 characters is rejected before it is
        // compared with the new password.
        check(R.id.edt_con_password, "x".repeat(21), R.string.please_enter_valid_confirm_password)
        check(R.id.edt_con_password, "newpass2", R.string.your_confirm_pass_doesnot)
        type(screen, R.id.edt_con_password, "newpass1")
        // Once every local check passes the request goes out, and the server's own text is shown
        // as it is; the screen stays open.
        assertEquals("Old password is incorrect", submitMessage(screen))
        assertFalse(screen.isFinishing)
    }

    /** Presses a switch button on the profile tab of the signed-in user, confirms, and returns the screen that opens. */
    private fun switch(button: Int, question: Int): Intent {
        // Reads the profile of whoever is signed in at call time, so callers sign in first.
        val (drawer, profile) = Accounts.profile()
        click(profile.requireView().findViewById<View>(button))
        confirm(question)
        // Which activity this intent names depends on the server's answer to the switch.
        return TestSupport.nextStarted(drawer)
    }

    @Test
    fun switchToAnExistingAccount() {
        // same password: the server answers with the other account, which becomes the session
        val email = TestSupport.email("both")
        Accounts.customer(email)
        Accounts.freelancer(email)
        signIn(email, "2")
        // Both accounts share one password, so switching from the "2" session to provider lands
        // back in the drawer and the session now holds the "1" account.
        assertEquals(DrawerActivity::class.java.name, switch(R.id.btn_switch_provider, R.string.switch_provider).component!!.className)
        assertEquals("1", session().user!!.data!!.userType)
        assertTrue(session().isLogin())

        // another password: the login screen, with the e-mail filled in
        val other = TestSupport.email("both")
        Accounts.customer(other)
        Accounts.freelancer(other, "other12")
        // Signs in as the freelancer with its own, different password.
        signIn(other, "1", "other12")
        val login = switch(R.id.btn_switch_consumer, R.string.switch_consumer)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The address travels to login in user_email, and the session still holds the freelancer
        // that was signed in.
        assertEquals(other, login.getStringExtra("user_email"))
        assertEquals("1", session().user!!.data!!.userType)
    }

    @Test
    fun switchToAMissingAccountOpensItsSignup() {
        val email = TestSupport.email("free")
        Accounts.freelancer(email)
        signIn(email, "1")
        // Only a freelancer account exists for this address, so switching to consumer opens
        // customer signup with switch_consumer set to the string "true".
        val next = switch(R.id.btn_switch_consumer, R.string.switch_consumer)
        assertEquals(CustomerSignupActivity::class.java.name, next.component!!.className)
        assertEquals("true", next.getStringExtra("switch_consumer"))
        val signup = TestSupport.launch(CustomerSignupActivity::class.java, next).get()
        // The signup form is prefilled from the signed-in freelancer, and the e-mail field is
        // locked to the current address.
        assertEquals("Ann", signup.findViewById<EditText>(R.id.edt_firstname).text.toString())
        assertEquals(email, signup.findViewById<EditText>(R.id.edt_email).text.toString())
        assertFalse(signup.findViewById<EditText>(R.id.edt_email).isEnabled)

        // The reverse case: a customer without a freelancer account is sent to the freelancer
        // signup.
        val customer = TestSupport.email("cust")
        Accounts.customer(customer)
        signIn(customer, "2")
        assertEquals(FreelancerSignupActivity::class.java.name,
            switch(R.id.btn_switch_provider, R.string.switch_provider).component!!.className)
    }

    @Test
    fun leavingTheProfileWhileASwitchIsPendingThenTheSwitchFails() {
        val email = TestSupport.email("free")
        Accounts.freelancer(email)
        signIn(email, "1")
        val (drawer, profile) = Accounts.profile()
        click(profile.requireView().findViewById<View>(R.id.btn_switch_consumer))
        // This must be queued before the confirmation is accepted, because accepting it sends
        // SwitchTo. The answer has status 200 but a body that is not JSON, so the switch fails.
        TestSupport.answerNext("Freelancer/SwitchTo", 200, "not json")
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // queued behind the press, which sends the request: the user opens home from the drawer
        // before the answer is handled
        var loader: Dialog? = null
        // Posted to the main looper, this runs after the tasks the press already queued. That lets
        // it capture the loading dialog and leave the profile tab before the answer is handled.
        Handler(Looper.getMainLooper()).post {
            loader = ShadowDialog.getLatestDialog()
            drawer.navigationView!!.menu.performIdentifierAction(R.id.nav_home, 0)
            drawer.supportFragmentManager.executePendingTransactions()
        }
        TestSupport.idle()
        // The profile fragment is detached by now, so the failed answer arrives for a fragment
        // that is no longer added.
        assertFalse(profile.isAdded)
        assertTrue(loader is ProgressDialog)
        // waitUntil polls until the failure dismisses the loader; the drawer must still not be
        // finishing afterwards.
        TestSupport.waitUntil { !loader!!.isShowing }
        assertFalse(drawer.isFinishing)
    }

    @Test
    fun switchToConsumerPrefillsTheStoredBirthDateAndGenderAndSavesThem() {
        val email = TestSupport.email("free")
        Accounts.freelancer(email)
        signIn(email, "1")
        val signup = TestSupport.launch(CustomerSignupActivity::class.java, switch(R.id.btn_switch_consumer, R.string.switch_consumer)).get()
        // The freelancer's stored birth date and gender are prefilled, so only the passwords need
        // typing.
        assertEquals("05 Mar 1990", signup.findViewById<EditText>(R.id.edt_dob).text.toString())
        assertTrue(signup.findViewById<RadioButton>(R.id.male).isChecked)
        assertFalse(signup.findViewById<RadioButton>(R.id.female).isChecked)
        type(signup, R.id.edt_password, Accounts.PASSWORD)
        type(signup, R.id.edt_con_password, Accounts.PASSWORD)
        click(signup, R.id.btn_submit)
        // Submit makes the new customer account the session and opens the drawer; the saved data
        // keeps the prefilled date and gender.
        opens(signup, DrawerActivity::class.java)
        val customer = session().user!!.data!!
        assertEquals("2", customer.userType)
        assertEquals("05 Mar 1990", customer.dob)
        assertEquals("Male", customer.gender)
    }

    @Test
    fun editProfileKeepsTheStoredCountryOrSavesTheChosenOne() {
        val sweden = mapOf("country_code" to "46", "phone_code" to "SE")
        // Runs the same steps for a customer through EditProfileActivity with "2" and a company
        // through CompanyProfileActivity with "3".
        for ((type, screen) in listOf("2" to EditProfileActivity::class.java, "3" to CompanyProfileActivity::class.java)) {
            val email = TestSupport.email("sven")
            if (type == "2") Accounts.customer(email, more = sweden) else Accounts.company(email, more = sweden)
            signIn(email, type)
            fun save(country: String?) {
                val edit = TestSupport.launch(screen).get()
                val picker = edit.findViewById<CountryCodePicker>(R.id.ccp)
                // With a country given, the picker is switched to it; with null it is left alone
                // and must already show the stored SE.
                country?.let { picker.setCountryForNameCode(it) } ?: assertEquals("SE", picker.selectedCountryNameCode)
                assertEquals(edit.getString(R.string.profile_updated_successfully), submitMessage(edit))
            }
            save(null)
            // Saving with the picker untouched keeps SE with 46. Picking NO then stores NO with
            // 47, so the screen saves whatever the picker shows.
            assertEquals("SE" to "46", session().user!!.data!!.let { it.countryCode to it.phoneCode })
            save("NO")
            assertEquals("NO" to "47", session().user!!.data!!.let { it.countryCode to it.phoneCode })
        }
    }

    @Test
    fun editCustomerProfileUpdatesSessionAndReturnsToDrawer() {
        val email = TestSupport.email("ann")
        val edit = open(customerProfile(email), R.id.btn_edt_profile, EditProfileActivity::class.java)
        // The edit form is filled from the session user, and the e-mail cannot be edited.
        assertEquals("Ann", edit.findViewById<EditText>(R.id.edt_firstname).text.toString())
        assertEquals("Lee", edit.findViewById<EditText>(R.id.edt_lastname).text.toString())
        assertEquals("05 Mar 1990", edit.findViewById<EditText>(R.id.edt_dob).text.toString())
        assertEquals("5550100200", edit.findViewById<EditText>(R.id.edt_number).text.toString())
        assertEquals(email, edit.findViewById<EditText>(R.id.edt_email).text.toString())
        assertFalse(edit.findViewById<EditText>(R.id.edt_email).isEnabled)
        assertTrue(edit.findViewById<RadioButton>(R.id.radio_male).isChecked)

        // A 5-digit number fails the minimum-length check; the 10-digit number typed next passes.
        type(edit, R.id.edt_number, "55501")
        assertEquals(edit.getString(R.string.please_enter_min_mobile_number), submitMessage(edit))
        type(edit, R.id.edt_number, "5550100999")
        type(edit, R.id.edt_lastname, "Smith")
        // Checking female must replace the stored male gender.
        edit.findViewById<RadioButton>(R.id.radio_female).isChecked = true
        assertEquals(edit.getString(R.string.profile_updated_successfully), submitMessage(edit))
        val back = opens(edit, DrawerActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP is set, so an existing drawer below is brought forward instead
        // of a new one being stacked on top of the edit screen.
        assertTrue(back.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        val user = session().user!!.data!!
        assertEquals("Smith", user.lastname)
        assertEquals("5550100999", user.mobileNumber)
        assertEquals("Female", user.gender)
        // Fields that were not edited, such as the birth date, survive the update unchanged.
        assertEquals("05 Mar 1990", user.dob)
    }

    @Test
    fun helpOffersCallAndMailAndAsksForAMessage() {
        val help = open(customerProfile(), R.id.btn_help_support, HelpActivity::class.java)
        click(help, R.id.btn_call)
        val call = TestSupport.nextStarted(help)
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in rather than
        // placing the call.
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals(Uri.parse("tel:5550100123"), call.data)
        click(help, R.id.btn_mail)
        // The mail button starts a chooser; the actual send intent is wrapped under EXTRA_INTENT
        // and carries exactly one support address.
        val mail = TestSupport.nextStarted(help).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("support@help.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        type(help, R.id.edt_fullname, "Ann Lee")
        type(help, R.id.edt_number, "5550100200")
        // With name and number but no message, submit stops at please_enter_message.
        assertEquals(help.getString(R.string.please_enter_message), submitMessage(help))
    }

    @Test
    fun helpSendsTheMessageAndClosesWhenItsConfirmationIsDismissed() {
        val help = open(customerProfile(), R.id.btn_help_support, HelpActivity::class.java)
        type(help, R.id.edt_fullname, "Ann Lee")
        type(help, R.id.edt_number, "5550100200")
        // nanoTime makes the text unique, so single below finds exactly this message among all
        // stored help messages; single throws on zero or several matches.
        val text = "My booking ${System.nanoTime()} is missing"
        type(help, R.id.edt_message, text)
        click(help, R.id.btn_submit)
        // The confirmation dialog shows help_txt, and the screen stays open until it is dismissed.
        assertEquals(help.getString(R.string.help_txt), TestSupport.dialogMessage())
        assertFalse(help.isFinishing)
        TestSupport.clickDialogButton()
        assertTrue(help.isFinishing)
        val stored = Accounts.helpMessages().single { it["message"] == text }
        assertEquals("Ann Lee", stored["user_name"])
        assertEquals("5550100200", stored["contact"])
        // The message is stored under the signed-in user's id.
        assertEquals(session().user!!.data!!.userId, stored["user_id"])
    }

    @Test
    fun inviteOpensAndBackCloses() {
        val invite = open(customerProfile(), R.id.btn_invite, InviteActivity::class.java)
        assertFalse(invite.isFinishing)
        // The back layout finishes the invite screen.
        click(invite, R.id.back_layout)
        assertTrue(invite.isFinishing)
    }
}
