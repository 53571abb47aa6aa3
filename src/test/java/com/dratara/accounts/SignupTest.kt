/*
 * Walks the sign-up screens reached from the login screen against the test server started before
 * each test. The helpers signupType, customerSignup and companySignup press the same buttons a
 * user would. They go from login to the type choice, then to customer signup, or through the
 * offer-services screen to company signup. Each step launches the intent that opens returned.
 * Tests fill forms with type and submit through submitMessage or click. They answer the date,
 * photo and address pickers by driving the dialog or feeding a result back with receiveResult.
 * Then they check the session or ask the server's login endpoint what was stored.
 */
package com.dratara.accounts

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.RadioButton
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.accounts.Accounts.click
import com.dratara.accounts.Accounts.opens
import com.dratara.accounts.Accounts.submitMessage
import com.dratara.accounts.Accounts.type
import com.dratara.activities.CameraActivity
import com.dratara.activities.CompanySignupActivity
import com.dratara.activities.CustomerSignupActivity
import com.dratara.activities.DrawerActivity
import com.dratara.activities.FreelancerSignupActivity
import com.dratara.activities.LoginActivity
import com.dratara.activities.OfferServicesActivity
import com.dratara.activities.SignupTypeActivity
import com.dratara.activities.map.SelectAddress
import com.dratara.util.Utilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SignupTest {
    @Before
    fun setUp() = TestSupport.server()

    private fun signupType(): SignupTypeActivity {
        // Login is started with an empty user_email extra, the same shape the screens below use
        // when they send the user back to login.
        val login = TestSupport.launch(LoginActivity::class.java, Intent().putExtra("user_email", "")).get()
        click(login, R.id.btn_signup)
        return TestSupport.launch(SignupTypeActivity::class.java, opens(login, SignupTypeActivity::class.java)).get()
    }

    private fun customerSignup(): CustomerSignupActivity {
        val choice = signupType()
        click(choice, R.id.btn_book)
        return TestSupport.launch(CustomerSignupActivity::class.java, opens(choice, CustomerSignupActivity::class.java)).get()
    }

    private fun companySignup(): CompanySignupActivity {
        val choice = signupType()
        click(choice, R.id.btn_offer)
        // Company signup sits one screen deeper, behind the offer-services choice.
        val offer = TestSupport.launch(OfferServicesActivity::class.java, opens(choice, OfferServicesActivity::class.java)).get()
        click(offer, R.id.btn_company)
        return TestSupport.launch(CompanySignupActivity::class.java, opens(offer, CompanySignupActivity::class.java)).get()
    }

    @Test
    fun signupChoiceButtonsOpenTheirScreens() {
        val choice = signupType()
        click(choice, R.id.btn_book)
        opens(choice, CustomerSignupActivity::class.java)
        click(choice, R.id.btn_offer)
        val offer = TestSupport.launch(OfferServicesActivity::class.java, opens(choice, OfferServicesActivity::class.java)).get()
        click(choice, R.id.btn_signin)
        assertEquals("", opens(choice, LoginActivity::class.java).getStringExtra("user_email"))
        assertTrue(choice.isFinishing)

        // Both flags are set to "true" first, so the asserts below show that choosing the
        // individual option resets each of them to "false".
        Utilities.freelancer_flage = "true"
        Utilities.staff_flage = "true"
        click(offer, R.id.btn_ind_free)
        opens(offer, FreelancerSignupActivity::class.java)
        assertEquals("false", Utilities.freelancer_flage)
        assertEquals("false", Utilities.staff_flage)
        click(offer, R.id.btn_company)
        opens(offer, CompanySignupActivity::class.java)
        // The offer screen has its own sign-in path, with the same empty user_email extra.
        click(offer, R.id.btn_signin)
        assertEquals("", opens(offer, LoginActivity::class.java).getStringExtra("user_email"))
    }

    @Test
    fun customerSignupStoresSessionAndOpensDrawer() {
        val email = TestSupport.email("cust")
        val signup = customerSignup()
        type(signup, R.id.edt_firstname, "Ann")
        type(signup, R.id.edt_lastname, "Lee")
        type(signup, R.id.edt_number, "5550100200")
        type(signup, R.id.edt_email, email)
        type(signup, R.id.edt_about, "Hello")
        type(signup, R.id.edt_password, "secret1")
        type(signup, R.id.edt_con_password, "secret1")
        click(signup, R.id.btn_dob)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at zero, so month 2 is March and the stored date reads 05 Mar
        // 1990.
        picker.updateDate(1990, 2, 5)
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        signup.findViewById<RadioButton>(R.id.female).isChecked = true
        // the photo, as CameraActivity gives it back (its own job is tested in PickImageTest)
        shadowOf(Accounts.app).grantPermissions(*CameraPermissions)
        click(signup, R.id.profile_image)
        val pick = shadowOf(signup).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, pick.intent.component!!.className)
        Accounts.nextScreen(signup) // the same start, as it stands in the list of plain starts
        val photo = Accounts.png(File(signup.filesDir, "face.png"))
        // The signup takes result code 2 with an image path as the chosen photo; the stored
        // userImage later ends with this file name.
        shadowOf(signup).receiveResult(pick.intent, 2, Intent().putExtra("image", photo.path))

        click(signup, R.id.btn_submit)
        opens(signup, DrawerActivity::class.java)
        assertTrue(signup.isFinishing)
        val session = Accounts.session()
        assertTrue(session.isLogin())
        val user = session.user!!.data!!
        assertEquals("2", user.userType)
        assertEquals(email, user.email)
        assertEquals("05 Mar 1990", user.dob)
        assertEquals("Female", user.gender)
        // No country was picked, yet phoneCode is 91, so the form sends that value by default.
        assertEquals("91", user.phoneCode)
        assertTrue(user.userImage!!, user.userImage!!.endsWith("face.png"))
    }

    @Test
    fun customerSignupChecksInOrderThenServerMessage() {
        val taken = TestSupport.email("taken")
        Accounts.customer(taken)
        val signup = customerSignup()
        // Each call fills one more field and expects the next failing message. Earlier values stay
        // in place, so the sequence follows the screen's check order.
        fun check(field: Int, value: String, message: Int) {
            type(signup, field, value)
            assertEquals(signup.getString(message), submitMessage(signup))
        }
        check(R.id.edt_firstname, " ", R.string.please_enter_first_name)
        check(R.id.edt_firstname, "Ann", R.string.please_enter_last_name)
        check(R.id.edt_lastname, "Lee", R.string.please_enter_mobile_number)
        // Six digits fail the minimum length; the next value, with letters and dashes, passes
        // length but fails the format check.
        check(R.id.edt_number, "555010", R.string.please_enter_min_mobile_number)
        check(R.id.edt_number, "555-abc-xyz", R.string.please_enter_valid_mobile_number)
        check(R.id.edt_number, "5550100200", R.string.please_enter_email)
        check(R.id.edt_email, "ann@", R.string.please_enter_valid_email)
        // An already registered address passes the local e-mail checks; only the server refuses
        // it, once every local check is satisfied.
        check(R.id.edt_email, taken, R.string.please_enter_password)
        check(R.id.edt_password, "12345", R.string.please_enter_valid_password)
        check(R.id.edt_password, "secret1", R.string.please_enter_confirm_password)
        // The confirmation is length-checked on its own: 21 characters is rejected before it is
        // compared with the password.
        check(R.id.edt_con_password, "x".repeat(21), R.string.please_enter_valid_confirm_password)
        check(R.id.edt_con_password, "secret2", R.string.your_confirm_pass_doesnot)
        type(signup, R.id.edt_con_password, "secret1")
        assertEquals("This email is already registered", submitMessage(signup))
        assertFalse(signup.isFinishing)
        // The server's refusal keeps signup open and leaves no one signed in.
        assertFalse(Accounts.session().isLogin())
    }

    @Test
    fun companySignupWaitsForApprovalThenOpensLogin() {
        val email = TestSupport.email("co")
        val signup = companySignup()
        type(signup, R.id.edt_company_name, "Acme Cleaning")
        type(signup, R.id.edt_number, "5550100300")
        type(signup, R.id.edt_email, email)
        type(signup, R.id.edt_about, "We clean")
        type(signup, R.id.edt_password, "secret1")
        type(signup, R.id.edt_con_password, "secret1")
        // The registration number is checked before the address, which is also still missing at
        // this point.
        assertEquals(signup.getString(R.string.please_enter_registered_number), submitMessage(signup))
        type(signup, R.id.edt_reg_number, "REG-42")
        click(signup, R.id.current_location)
        // The location button starts SelectAddress for a result; the reply carries address text
        // and coordinates under result code 2.
        val pick = shadowOf(signup).nextStartedActivityForResult
        assertEquals(SelectAddress::class.java.name, pick.intent.component!!.className)
        shadowOf(signup).receiveResult(pick.intent, 2, Intent().putExtra("address", "1 Harbour Rd")
            .putExtra("latitude", 12.5).putExtra("longitude", 77.5))

        // The company account is created but not approved. The screen shows not_approved and
        // returns to login with an empty e-mail instead of opening the drawer.
        assertEquals(signup.getString(R.string.not_approved), submitMessage(signup))
        assertEquals("", opens(signup, LoginActivity::class.java).getStringExtra("user_email"))
        assertTrue(signup.isFinishing)
        // Logging in through the server still returns the company's data, showing that the fields
        // sent by the form were stored.
        val company = TestSupport.post("Registration/login", mapOf("email" to email, "password" to "secret1")).getJSONObject("data")
        assertEquals("3", company.getString("user_type"))
        assertEquals("Acme Cleaning", company.getString("company_name"))
        assertEquals("REG-42", company.getString("reg_number"))
        assertEquals("1 Harbour Rd", company.getString("address"))
    }

    companion object {
        /**
         * The permission set granted before the profile image is pressed, so the press goes to
         * CameraActivity.
         */
        val CameraPermissions = arrayOf(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
