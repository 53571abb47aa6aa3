/*
 * Drives the freelancer sign-up screens end to end under Robolectric and then checks what the
 * server stored by posting to it directly. The screens run in order: step 1 (personal details and
 * the two address boxes), step 2 (ticking services in a catalogue), step 3 (a price for each
 * service), the certificate screen, and step 5 (workplaces and experience). Most tests start from
 * FreelancerFlow.openSignup and fillStep1, and follow returns the activity that the previous
 * screen started. Several values pass between screens through static fields on Utilities:
 * freelancer_flage, staff_flage, add_acceptance, offered_service_list and service_created. Because
 * of that, tearDown resets freelancer_flage and editMode sets both flags before it launches
 * anything. TestSupport.answerNext sets the reply to the next call of a server path, which lets
 * the tests cover refusals and server errors.
 */
package com.dratara.freelancer

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.activities.DrawerActivity
import com.dratara.activities.FreelancerAddCertificateActivity
import com.dratara.activities.FreelancerServicesActivity
import com.dratara.activities.FreelancerServicesOfferedActivity
import com.dratara.activities.FreelancerSignupActivity
import com.dratara.activities.LoginActivity
import com.dratara.activities.YourBackgorundActivity
import com.dratara.freelancer.FreelancerFlow.click
import com.dratara.freelancer.FreelancerFlow.follow
import com.dratara.freelancer.FreelancerFlow.message
import com.dratara.freelancer.FreelancerFlow.str
import com.dratara.freelancer.FreelancerFlow.type
import com.dratara.util.AppSession
import com.dratara.util.Utilities
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FreelancerSignupTest {
    @Before
    fun setUp() = TestSupport.server()

    @After
    fun tearDown() {
        // Utilities.freelancer_flage is static and outlives the activity, and editMode sets it to
        // "true". Resetting it here keeps edit mode from carrying over into the next test's
        // sign-up screen.
        Utilities.freelancer_flage = "false"
    }

    /**
     * Covers the whole path. Step 5 ends on the not-approved dialog, yet login still succeeds with
     * user type "1". The stored profile is then read back field by field, and a search for service
     * 4 must list the new user.
     */
    @Test
    fun freelancerSignsUpInFiveStepsLogsInAndIsFound() {
        val email = TestSupport.email("maya")
        val step1 = FreelancerFlow.openSignup()
        // fillStep1 returns the portrait file it attached; its bytes are compared with the stored
        // image at the end.
        val portrait = FreelancerFlow.fillStep1(step1, email)
        // Only the provider box is ticked here, yet area_address is still expected to carry the
        // same text as provider_address.
        FreelancerFlow.pickAddress(step1, R.id.provider_address_check, "12 Harbour St")
        val step5 = FreelancerFlow.stepsTwoToFive(step1)

        // The dialog's button leads to the login screen, which is given an empty user_email extra,
        // so the test types the email itself.
        assertEquals(str(R.string.not_approved), TestSupport.dialogMessage())
        TestSupport.clickDialogButton()
        val login = follow<LoginActivity>(step5)
        assertEquals("", login.intent.getStringExtra("user_email"))
        type(login, R.id.edt_email, email)
        type(login, R.id.edt_password, "secret1")
        click(login, R.id.btn_signin)
        follow<DrawerActivity>(login)
        val user = AppSession(login).user!!.data!!
        assertEquals("1", user.userType)

        // The profile reflects step 1 (name, and dob formatted as dd MMM yyyy) plus the policies,
        // services, certificate and experience that stepsTwoToFive enters.
        val profile = FreelancerFlow.profile(user.userId!!)
        assertEquals("Maya Lind", profile.getString("full_name"))
        assertEquals("05 Mar 1990", profile.getString("dob"))
        assertEquals("Strict", profile.getString("canceling_policy"))
        assertEquals("Instant", profile.getString("acceptance"))
        assertEquals("12 Harbour St", profile.getString("provider_address"))
        assertEquals("12 Harbour St", profile.getJSONObject("area_address").getString("area_address"))
        assertEquals("5", profile.getString("experience"))
        // Services 1 and 4 come back in that order, and 120 is the price of the second one.
        assertEquals(listOf("1", "4"), FreelancerFlow.ids(profile.getJSONArray("user_services")))
        assertEquals("120", profile.getJSONArray("user_services").getJSONObject(1).getString("price"))
        assertEquals("Certified colourist", profile.getJSONArray("user_certificate").getJSONObject(0).getString("about"))
        assertEquals(1, profile.getJSONArray("user_Performed").length())
        assertArrayEquals(portrait.readBytes(), FreelancerFlow.bytes(profile.getString("image")))

        // services_id is sent as a JSON array of numbers. The user only has to appear somewhere in
        // the returned rows, not at a given position.
        val found = TestSupport.postJson("Order/search", JSONObject().put("services_id", JSONArray().put(4)))
        val rows = found.getJSONArray("data")
        assertTrue((0 until rows.length()).any { rows.getJSONObject(it).getString("user_id") == user.userId })
    }

    /**
     * With both boxes ticked, the customer pick is stored in the nested area_address object (with
     * area_lat and area_long). The provider pick goes into the top-level provider_* fields.
     */
    @Test
    fun areaAndPlacePickedAtSignupAreStoredApart() {
        val email = TestSupport.email("maya")
        val step1 = FreelancerFlow.openSignup()
        FreelancerFlow.fillStep1(step1, email)
        FreelancerFlow.pickAddress(step1, R.id.customer_address_check, "Odengatan 10", 59.34, 18.05)
        FreelancerFlow.pickAddress(step1, R.id.provider_address_check, "Drottninggatan 53", 59.33, 18.06)
        FreelancerFlow.stepsTwoToFive(step1)
        assertEquals(str(R.string.not_approved), TestSupport.dialogMessage())
        // The user id comes from a direct login post, because this test never opens the login
        // screen.
        val id = TestSupport.post("Registration/login", mapOf("email" to email, "password" to "secret1")).getJSONObject("data").getString("user_id")
        val profile = FreelancerFlow.profile(id)
        // Coordinates come back as strings, so 59.34 is compared as "59.34".
        assertEquals(listOf("Odengatan 10", "59.34", "18.05"), profile.getJSONObject("area_address")
            .let { area -> listOf("area_address", "area_lat", "area_long").map { area.getString(it) } })
        assertEquals(listOf("Drottninggatan 53", "59.33", "18.06"),
            listOf("provider_address", "provider_lat", "provider_long").map { profile.getString(it) })
    }

    /** A signed-in freelancer with a place and an area opens the sign-up screen in its edit mode; [first] runs just before. */
    private fun editMode(first: () -> Unit = {}): FreelancerSignupActivity {
        // The account made by freelancerAccount has both a place and an area; the tests below
        // expect its area to read "Oslo centre" and its first name "Maya".
        FreelancerFlow.signIn(FreelancerFlow.freelancerAccount(TestSupport.email("maya")))
        // freelancer_flage "true" together with staff_flage "false" opens the sign-up screen in
        // edit mode. Both are set before TestSupport.launch so the screen sees them when it is
        // created.
        Utilities.freelancer_flage = "true"
        Utilities.staff_flage = "false"
        // first runs after the flags are set but before launch. This lets an answerNext reply meet
        // the profile request that the screen makes as it opens.
        first()
        return TestSupport.launch(FreelancerSignupActivity::class.java).get()
    }

    /**
     * The loaded area ticks the customer box and fills its text without starting the address
     * picker. Unticking the box and picking again replaces the text.
     */
    @Test
    fun editModeTicksTheAddressBoxesWithoutOpeningThePicker() {
        val a = editMode()
        TestSupport.waitUntil { FreelancerFlow.text(a, R.id.edt_firstname) == "Maya" }
        assertTrue(a.findViewById<CheckBox>(R.id.customer_address_check).isChecked)
        assertEquals("Oslo centre", FreelancerFlow.text(a, R.id.customer_address))
        // A null result here means that ticking the box from loaded data did not start any
        // activity for a result.
        assertNull(shadowOf(a).nextStartedActivityForResult)
        // This click unticks the loaded box, so the pick that follows starts from an unticked box.
        click(a, R.id.customer_address_check)
        FreelancerFlow.pickAddress(a, R.id.customer_address_check, "Grunerlokka")
        assertEquals("Grunerlokka", FreelancerFlow.text(a, R.id.customer_address))
    }

    /**
     * The first submit is refused with the server's own message. The second press must still leave
     * exactly one area entry in addressArray, not one entry per press.
     */
    @Test
    fun editModeSubmittedAgainAfterARefusalSendsTheAreaOnce() {
        val a = editMode()
        TestSupport.waitUntil { FreelancerFlow.text(a, R.id.edt_firstname) == "Maya" }
        // Only the next basic_update call gets this refusal; the second press reaches the normal
        // answer and goes on to the drawer.
        TestSupport.answerNext("Freelancer/basic_update", 200, """{"success":0,"message":"Try again"}""")
        assertEquals("Try again", message(a, R.id.btn_next))
        click(a, R.id.btn_next)
        FreelancerFlow.started(a, DrawerActivity::class.java)
        assertEquals(1, a.addressArray!!.length())
        assertEquals("Oslo centre", a.addressArray!!.getJSONObject(0).getString("area_address"))
    }

    /**
     * A 500 reply to profile_get must still dismiss the loading dialog and leave the form empty.
     */
    @Test
    fun editModeClosesItsLoaderWhenTheServerRefusesTheProfile() {
        val a = editMode { TestSupport.answerNext("Freelancer/profile_get", 500) }
        TestSupport.waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals("", FreelancerFlow.text(a, R.id.edt_firstname))
    }

    /**
     * A 500 reply to basic_update shows the server_error string, and the screen stays open so the
     * user can retry.
     */
    @Test
    fun editModeSaysSoWhenTheServerRefusesTheUpdate() {
        val a = editMode()
        TestSupport.waitUntil { FreelancerFlow.text(a, R.id.edt_firstname) == "Maya" }
        TestSupport.answerNext("Freelancer/basic_update", 500)
        click(a, R.id.btn_next)
        assertEquals(str(R.string.server_error), TestSupport.dialogMessage())
        assertFalse(a.isFinishing)
    }

    /**
     * A company reaches the same five steps from the drawer's btn_add_stagff button. The result is
     * a staff member linked to the company, while the company stays signed in.
     */
    @Test
    fun companyAddsStaffMemberThroughTheSameSteps() {
        val company = TestSupport.post("Registration/company", mapOf("company_name" to "Nord Salons", "reg_number" to "R-77",
            "address" to "1 Main St", "mobile" to "5550100300", "email" to TestSupport.email("nord"),
            "password" to "secret1", "confirm_password" to "secret1")).getJSONObject("data")
        FreelancerFlow.signIn(company)
        val drawer = FreelancerFlow.profileTab()
        click(drawer, R.id.btn_add_stagff)
        val step1 = follow<FreelancerSignupActivity>(drawer)
        // When a company opens the screen, its title reads add_member.
        assertEquals(str(R.string.add_member), FreelancerFlow.text(step1, R.id.txt_register))
        val email = TestSupport.email("staff")
        FreelancerFlow.fillStep1(step1, email, first = "Tor")
        FreelancerFlow.pickAddress(step1, R.id.customer_address_check, "Clients' homes")
        val step5 = FreelancerFlow.stepsTwoToFive(step1)

        follow<DrawerActivity>(step5)
        // After step 5 the session still holds the company, not the new member.
        assertEquals(company.getString("user_id"), AppSession(step5).user!!.data!!.userId)
        val staff = TestSupport.post("Company/company_member_list", mapOf("company_id" to company.getString("user_id")))
            .getJSONArray("data").getJSONObject(0).getJSONObject("user_detail")
        assertEquals("Tor", staff.getString("first_name"))
        assertEquals(email, staff.getString("email"))
        // The member's profile reports user_type "Staff", unlike the "1" given to a
        // self-registered freelancer.
        assertEquals("Staff", FreelancerFlow.profile(staff.getString("user_id")).getString("user_type"))
    }

    /**
     * Step 1's checks fire one at a time in field order. Each check presses next and reads the
     * message shown; the test then fills that field and expects the next field's message.
     */
    @Test
    fun step1ChecksRunInOrder() {
        val a = FreelancerFlow.openSignup()
        fun check(expected: Int) = assertEquals(str(expected), message(a, R.id.btn_next))
        check(R.string.please_enter_first_name)
        type(a, R.id.edt_firstname, "Maya")
        check(R.string.please_enter_last_name)
        type(a, R.id.edt_lastname, "Lind")
        check(R.string.please_enter_dob)
        FreelancerFlow.pickDob(a, 1990, 2, 5)
        assertEquals("05 Mar 1990", FreelancerFlow.text(a, R.id.edt_dob))
        check(R.string.please_enter_mobile_number)
        // On the mobile number, "55501" (5 digits) and a 15-digit number both fail the length
        // check. "555-01----" has 10 characters, so it passes length but fails validity, which
        // shows that length is checked before format.
        type(a, R.id.edt_number, "55501")
        check(R.string.please_enter_min_mobile_number)
        type(a, R.id.edt_number, "555010020030040")
        check(R.string.please_enter_min_mobile_number)
        type(a, R.id.edt_number, "555-01----")
        check(R.string.please_enter_valid_mobile_number)
        type(a, R.id.edt_number, "5550100200")
        check(R.string.please_enter_email)
        // "maya@" passes the empty check but fails the email format check.
        type(a, R.id.edt_email, "maya@")
        check(R.string.please_enter_valid_email)
        type(a, R.id.edt_email, TestSupport.email("maya"))
        // An empty edt_about is reported with the please_enter_address message.
        check(R.string.please_enter_address)
        type(a, R.id.edt_about, "Stylist")
        check(R.string.please_enter_password)
        // "abc" is too short for a password; the confirm field then has its own empty and short
        // checks, and after those a mismatch check.
        type(a, R.id.edt_password, "abc")
        check(R.string.please_enter_valid_password)
        type(a, R.id.edt_password, "secret1")
        check(R.string.please_enter_confirm_password)
        type(a, R.id.edt_con_password, "abc")
        check(R.string.please_enter_valid_confirm_password)
        type(a, R.id.edt_con_password, "secret2")
        check(R.string.your_confirm_pass_doesnot)
        type(a, R.id.edt_con_password, "secret1")
        // With no box ticked, the message is service_address. A ticked customer box whose pick
        // returns no address (null) gives above_address instead.
        check(R.string.service_address)
        FreelancerFlow.pickAddress(a, R.id.customer_address_check, null)
        check(R.string.above_address)
        // Unticking the empty customer box and picking a provider place lets next open step 2.
        click(a, R.id.customer_address_check)
        FreelancerFlow.pickAddress(a, R.id.provider_address_check, "12 Harbour St")
        click(a, R.id.btn_next)
        follow<FreelancerServicesActivity>(a)
    }

    /**
     * The ticked boxes decide Utilities.add_acceptance: provider only gives "0", customer only
     * gives "1", and both give "2". Each press of next starts step 2 with the picked addresses and
     * coordinates as string extras.
     */
    @Test
    fun addressBoxesGiveTheAddressAcceptanceCode() {
        val a = FreelancerFlow.openSignup()
        FreelancerFlow.fillStep1(a, TestSupport.email("maya"))
        // next returns the intent that each press starts. Step 1 stays open, so the boxes can be
        // changed between presses.
        fun next(): android.content.Intent {
            click(a, R.id.btn_next)
            return FreelancerFlow.started(a, FreelancerServicesActivity::class.java)
        }
        FreelancerFlow.pickAddress(a, R.id.provider_address_check, "12 Harbour St", 59.5, 10.5)
        val providerOnly = next()
        assertEquals("0", Utilities.add_acceptance)
        assertEquals("12 Harbour St", providerOnly.getStringExtra("provider_address"))
        // Latitude 59.5 is passed as the string "59.5".
        assertEquals("59.5", providerOnly.getStringExtra("provider_latitude"))
        FreelancerFlow.pickAddress(a, R.id.customer_address_check, "Clients' homes", 60.0, 11.0)
        val both = next()
        assertEquals("2", Utilities.add_acceptance)
        assertEquals("Clients' homes", both.getStringExtra("customer_address"))
        assertEquals("60.0", both.getStringExtra("customer_latitude"))
        // Unticking the provider box leaves the customer box only, and provider_address is then
        // sent as an empty string.
        click(a, R.id.provider_address_check)
        val customerOnly = next()
        assertEquals("1", Utilities.add_acceptance)
        assertEquals("", customerOnly.getStringExtra("provider_address"))
    }

    /** Step 2 as a valid step 1 with a place picked opens it; [first] runs just before it opens. */
    private fun openStep2(first: () -> Unit = {}): FreelancerServicesActivity {
        val a = FreelancerFlow.openSignup()
        FreelancerFlow.fillStep1(a, TestSupport.email("maya"))
        FreelancerFlow.pickAddress(a, R.id.provider_address_check, "12 Harbour St")
        click(a, R.id.btn_next)
        // first runs after the press but before step 2 is launched. This lets an answerNext for
        // Service meet the catalogue request that step 2 makes when it is created.
        first()
        return follow(a)
    }

    /** Step 2, with its catalogue loaded. */
    private fun step2(): Pair<FreelancerServicesActivity, RecyclerView> {
        val step2 = openStep2()
        val catalogue = step2.findViewById<RecyclerView>(R.id.expand_list_view)
        // The catalogue loads asynchronously, and the adapter is set only once it has arrived.
        TestSupport.waitUntil { catalogue.adapter != null }
        return step2 to catalogue
    }

    /**
     * A second tick on the same service unticks it. After two ticks the check still fails, and the
     * third tick lets next open step 3.
     */
    @Test
    fun step2NeedsATickedService() {
        val (step2, catalogue) = step2()
        assertEquals(str(R.string.select_one_servide), message(step2, R.id.btn_next))
        FreelancerFlow.tick(catalogue, "Facial")
        FreelancerFlow.tick(catalogue, "Facial")
        assertEquals(str(R.string.select_one_servide), message(step2, R.id.btn_next))
        FreelancerFlow.tick(catalogue, "Facial")
        click(step2, R.id.btn_next)
        follow<FreelancerServicesOfferedActivity>(step2)
    }

    /**
     * After a 500 reply for Service no adapter is ever set, and next still reports that no service
     * is ticked.
     */
    @Test
    fun step2ClosesItsLoaderWhenTheServerRefusesTheCatalogue() {
        val step2 = openStep2 { TestSupport.answerNext("Service", 500) }
        TestSupport.waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertNull(step2.findViewById<RecyclerView>(R.id.expand_list_view).adapter)
        assertEquals(str(R.string.select_one_servide), message(step2, R.id.btn_next))
    }

    /**
     * A tick must outlive its row being rebound after a scroll. A new step-2 screen launched from
     * the same intent must start with nothing ticked.
     */
    @Test
    fun serviceTicksSurviveScrollingAndStartEmptyOnAFreshScreen() {
        val (step2, catalogue) = step2()
        FreelancerFlow.tick(catalogue, "Haircut")
        // to the last group and back in a list one group high, so that the first group's rows are bound anew
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        for (position in listOf(catalogue.adapter!!.itemCount - 1, 0)) {
            catalogue.scrollToPosition(position)
            // scrollToPosition on its own only requests a layout. The explicit measure and layout
            // run that layout at once, so rows for the new position are bound before the check.
            catalogue.measure(exactly(1080), exactly(150))
            catalogue.layout(0, 0, 1080, 150)
        }
        assertEquals(listOf("Haircut"), FreelancerFlow.rows(catalogue).flatMap { FreelancerFlow.boxes(it) }.filter { it.isChecked }.map { it.text.toString() })
        click(step2, R.id.btn_next)
        follow<FreelancerServicesOfferedActivity>(step2)
        // offered_service_list holds the names of the ticked services.
        assertEquals(listOf("Haircut"), Utilities.offered_service_list)

        // The screen is relaunched from step 2's own intent, so any tick it showed could only come
        // from state left over from the earlier screen.
        val fresh = TestSupport.launch(FreelancerServicesActivity::class.java, step2.intent).get()
        val list = fresh.findViewById<RecyclerView>(R.id.expand_list_view)
        TestSupport.waitUntil { list.adapter != null }
        assertFalse(FreelancerFlow.box(list, "Haircut").isChecked)
        assertEquals(str(R.string.select_one_servide), message(fresh, R.id.btn_next))
    }

    /**
     * Every ticked service needs a price above zero, so "0" for Pedicure still fails.
     * service_created then holds one object per service in the order shown (ids 5 and 7), with the
     * price as a string and pricetype "0".
     */
    @Test
    fun step3NeedsAPricePerServiceAndBuildsTheServiceRates() {
        val (step2, catalogue) = step2()
        FreelancerFlow.tick(catalogue, "Pedicure")
        FreelancerFlow.tick(catalogue, "Bridal makeup")
        click(step2, R.id.btn_next)
        val step3 = follow<FreelancerServicesOfferedActivity>(step2)
        assertEquals(str(R.string.enter_price), message(step3, R.id.btn_next))
        FreelancerFlow.price(step3, "Pedicure", "0")
        FreelancerFlow.price(step3, "Bridal makeup", "900")
        assertEquals(str(R.string.enter_price), message(step3, R.id.btn_next))
        FreelancerFlow.price(step3, "Pedicure", "95")
        click(step3, R.id.btn_next)
        FreelancerFlow.started(step3, FreelancerAddCertificateActivity::class.java)
        // service_created is a JSON array held as a string.
        val rates = JSONArray(Utilities.service_created)
        assertEquals(2, rates.length())
        assertEquals("""{"service_id":"5","price":"95","pricetype":"0"}""", rates.getJSONObject(0).toString())
        assertEquals("""{"service_id":"7","price":"900","pricetype":"0"}""", rates.getJSONObject(1).toString())
    }

    /**
     * Going back from the certificate screen and pressing next again must rebuild service_created
     * instead of appending to it, so Pedicure appears only once.
     */
    @Test
    fun step3PressedAgainAfterBackListsEachServiceOnce() {
        val (step2, catalogue) = step2()
        FreelancerFlow.tick(catalogue, "Pedicure")
        click(step2, R.id.btn_next)
        val step3 = follow<FreelancerServicesOfferedActivity>(step2)
        FreelancerFlow.price(step3, "Pedicure", "95")
        click(step3, R.id.btn_next)
        click(follow<FreelancerAddCertificateActivity>(step3), R.id.back_layout)
        click(step3, R.id.btn_next)
        FreelancerFlow.started(step3, FreelancerAddCertificateActivity::class.java)
        assertEquals("""[{"service_id":"5","price":"95","pricetype":"0"}]""", Utilities.service_created)
    }

    @Test
    fun step5ChecksWorkplacesAndExperience() {
        Utilities.staff_flage = "false" // as OfferServicesActivity's individual button leaves it
        // The intent carries each extra that the earlier steps pass on, all set to "", because
        // only step 5's own checks are under test.
        val intent = android.content.Intent(FreelancerFlow.app, YourBackgorundActivity::class.java)
        listOf("image_path", "firstname", "lastname", "dob", "mobile", "email", "gender", "about", "password",
            "customer_address", "customer_latitude", "customer_longitude", "provider_address", "provider_latitude",
            "provider_longitude", "country_code", "phone_code", "cancel_policy", "acceptance", "about_certificate")
            .forEach { intent.putExtra(it, "") }
        val a = TestSupport.launch(YourBackgorundActivity::class.java, intent).get()
        // Step 5's checks run in this order: current workplace, then previous workplace, then
        // experience.
        assertEquals(str(R.string.please_enter_current), message(a, R.id.btn_submit))
        type(a, R.id.edt_curr_work, "Salon Nord")
        // Three spaces still count as no previous workplace, so the check trims whitespace.
        type(a, R.id.edt_pre_work, "   ")
        assertEquals(str(R.string.please_enter_previous), message(a, R.id.btn_submit))
        type(a, R.id.edt_pre_work, "Studio Sol")
        assertEquals(str(R.string.please_enter_exp), message(a, R.id.btn_submit))
    }
}
