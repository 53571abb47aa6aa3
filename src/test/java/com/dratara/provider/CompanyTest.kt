/*
 * Tests the company side of the provider drawer: answering staff members' order requests, the
 * booking and history tabs, editing the company profile and its field checks, and removing staff
 * from both the list and a member's profile. setUp creates and signs in a company, and the tests
 * use its id to create staff. staff() and ProviderKit.ids query the server directly, so what the
 * screens did can be compared with what the server holds. TestSupport.answerNext overrides single
 * replies to cover empty bodies, server errors and lists that fail after the screen is left.
 */
package com.dratara.provider

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.activities.CompanyProfileActivity
import com.dratara.activities.DrawerActivity
import com.dratara.activities.FreelancerProfileActivity
import com.dratara.activities.StaffMemberActivity
import com.dratara.activities.map.SelectAddress
import com.dratara.activities.ui.booking_company.BookingCompanyFragment
import com.dratara.activities.ui.history.company_history.HistoryCompanyFragment
import com.dratara.activities.ui.home.CompanyHomeFragment
import com.dratara.provider.ProviderKit.confirm
import com.dratara.provider.ProviderKit.detail
import com.dratara.provider.ProviderKit.failsAfterLeaving
import com.dratara.provider.ProviderKit.ids
import com.dratara.provider.ProviderKit.list
import com.dratara.provider.ProviderKit.menu
import com.dratara.provider.ProviderKit.row
import com.dratara.provider.ProviderKit.settled
import com.dratara.provider.ProviderKit.shown
import com.dratara.provider.ProviderKit.shows
import com.dratara.provider.ProviderKit.text
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CompanyTest {
    /**
     * companyId is set in setUp for each test and used both to attach staff and to query the
     * company's lists.
     */
    private lateinit var companyId: String

    /** A company ("Glow Co"), signed in. */
    @Before
    fun setUp() {
        TestSupport.server()
        val email = TestSupport.email("co")
        companyId = ProviderKit.company("Glow Co", email)
        ProviderKit.signIn(email)
    }

    /**
     * Returns the user_id of each member in server order, or an empty list when the company has no
     * staff.
     */
    private fun staff() = TestSupport.post("Company/company_member_list", mapOf("company_id" to companyId))
        .getJSONArray("data").let { rows -> (0 until rows.length()).map { rows.getJSONObject(it).getJSONObject("user_detail").getString("user_id") } }

    /** The drawer's profile tab, and the screen its button starts. */
    private fun fromProfile(button: Int): Intent {
        val drawer = ProviderKit.drawer()
        // menu returns the fragment for the nav item, and the button lives in that fragment's
        // view.
        menu(drawer, R.id.nav_profile).view!!.findViewById<View>(button).performClick()
        return TestSupport.nextStarted(drawer)
    }

    /**
     * Four orders for one staff member fall on Sep 1 to 4, 2030. The fourth is accepted and
     * completed first, so it appears only in history, leaving three requests. Accepting row 0 (Sep
     * 1) moves it to bookings and rejecting the new row 0 (Sep 2) drops it, so only Sep 3 is still
     * waiting.
     */
    @Test
    fun companyAnswersItsStaffsRequestsAndSeesBookingsAndHistory() {
        val staff = ProviderKit.freelancer("Sam", companyId = companyId)
        val customer = ProviderKit.customer("Nora")
        val accepted = ProviderKit.order(customer, staff, "2030-09-01")
        ProviderKit.order(customer, staff, "2030-09-02")
        val waiting = ProviderKit.order(customer, staff, "2030-09-03")
        ProviderKit.order(customer, staff, "2030-09-04").also { ProviderKit.accept(it, staff); ProviderKit.complete(it) }
        val drawer = ProviderKit.drawer()

        val requests = list(shown(drawer), R.id.service_recyclerview, 3)
        assertEquals("Nora Buyer", text(row(requests, 0), R.id.nameTxtView))
        row(requests, 0).findViewById<View>(R.id.acceptLayout).performClick()
        confirm(R.string.accept_order)
        TestSupport.waitUntil { requests.adapter!!.itemCount == 2 }
        row(requests, 0).findViewById<View>(R.id.rejectLayout).performClick()
        confirm(R.string.reject_order)
        TestSupport.waitUntil { requests.adapter!!.itemCount == 1 }
        assertEquals(listOf(waiting), ids("Company/service_request_list", "company_id", companyId))
        assertEquals(listOf(accepted), ids("Company/CompanyBookingCalander", "company_id", companyId))
        val request = detail(drawer, requests, 0, "home").window.decorView
        assertEquals("Nora Buyer", text(request, R.id.user_name_txt))
        // Dates are shown as dd MMM yyyy HH:mm, and these orders all carry 10:00.
        assertEquals("03 Sep 2030 10:00", text(request, R.id.date_txt))

        val bookings = list(menu(drawer, R.id.nav_booking_calender), R.id.booking_recyclerview, 1)
        assertEquals("01 Sep 2030 10:00", text(row(bookings, 0), R.id.dateTimeTxt))
        assertEquals("01 Sep 2030 10:00", text(detail(drawer, bookings, 0, "booking").window.decorView, R.id.date_txt))

        val history = list(menu(drawer, R.id.nav_history), R.id.recyclerview_history, 1)
        assertEquals("04 Sep 2030 10:00", text(row(history, 0), R.id.dateTimeTxt))
        assertEquals("04 Sep 2030 10:00", text(detail(drawer, history, 0, "history").window.decorView, R.id.date_txt))
    }

    /**
     * Ten requests fall on Oct 10 to 19. The server's answer is fetched, the tenth request's
     * service_details is emptied, and the result is fed back as the next reply, so only that row
     * has no services.
     */
    @Test
    fun requestWithoutServicesShowsNoServiceInARecycledRow() {
        val staff = ProviderKit.freelancer("Sam", companyId = companyId)
        val customer = ProviderKit.customer("Nora")
        (10..19).forEach { ProviderKit.order(customer, staff, "2030-10-$it") }
        val answer = TestSupport.post("Company/service_request_list", mapOf("company_id" to companyId))
        answer.getJSONArray("data").getJSONObject(9).put("service_details", JSONArray())
        TestSupport.answerNext("Company/service_request_list", 200, answer.toString())
        // scrolling row by row, the last row gets a holder that an earlier row gave up
        val requests = list(shown(ProviderKit.drawer()), R.id.service_recyclerview, 10)
        // Nine rows show Haircut and the tenth shows empty text, so a holder reused from an
        // earlier row must not keep its old service name.
        assertEquals(List(9) { "Haircut" } + "", (0..9).map { text(row(requests, it), R.id.service_txt) })
    }

    /**
     * A 204 with no body for the accept call must leave the row in the list and the request
     * waiting on the server.
     */
    @Test
    fun requestAnsweredWithoutABodyStaysListed() {
        val waiting = ProviderKit.order(ProviderKit.customer("Nora"), ProviderKit.freelancer("Sam", companyId = companyId), "2030-10-10")
        val requests = list(shown(ProviderKit.drawer()), R.id.service_recyclerview, 1)
        TestSupport.answerNext("Order/OrderRequestResponse", 204)
        row(requests, 0).findViewById<View>(R.id.acceptLayout).performClick()
        confirm(R.string.accept_order)
        settled()
        assertEquals(1, requests.adapter!!.itemCount)
        assertEquals(listOf(waiting), ids("Company/service_request_list", "company_id", companyId))
    }

    /**
     * Each fragment is paired with the list path it calls.
     */
    @Test
    fun requestListFailingAfterItIsLeftOnlyClosesItsLoader() =
        failsAfterLeaving(ProviderKit.drawer(), CompanyHomeFragment(), "Company/service_request_list")

    @Test
    fun bookingListFailingAfterItIsLeftOnlyClosesItsLoader() =
        failsAfterLeaving(ProviderKit.drawer(), BookingCompanyFragment(), "Company/CompanyBookingCalander")

    @Test
    fun historyListFailingAfterItIsLeftOnlyClosesItsLoader() =
        failsAfterLeaving(ProviderKit.drawer(), HistoryCompanyFragment(), "Company/CompanyBookingHistory")

    @Test
    fun companyEditsItsProfile() {
        val next = fromProfile(R.id.btn_edt_profile)
        assertEquals(CompanyProfileActivity::class.java.name, next.component!!.className)
        val edit = TestSupport.launch(CompanyProfileActivity::class.java, next).get()
        fun field(id: Int) = edit.findViewById<EditText>(id)
        // The fields are prefilled from the company that ProviderKit.company created, and the
        // email cannot be edited.
        assertEquals(listOf("Glow Co", "RN1", "1 Company Road", "5550100400", "Salons"),
            listOf(R.id.edt_company_name, R.id.edt_reg_number, R.id.edt_address, R.id.edt_number, R.id.edt_about).map { field(it).text.toString() })
        assertFalse(field(R.id.edt_email).isEnabled)

        edit.findViewById<View>(R.id.current_location).performClick()
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(SelectAddress::class.java.name, pick.intent.component!!.className)
        // The result below is returned against request code 223, with result code 2 and address,
        // latitude and longitude extras, in the same shape SelectAddress returns.
        assertEquals(223, pick.requestCode)
        shadowOf(edit).receiveResult(pick.intent, 2,
            Intent().putExtra("address", "9 New Street").putExtra("latitude", 59.4).putExtra("longitude", 18.2))
        assertEquals("9 New Street", field(R.id.edt_address).text.toString())
        field(R.id.edt_company_name).setText("Glow Studio")
        edit.findViewById<View>(R.id.btn_submit).performClick()

        // By the time the success dialog shows, the session already holds the new name and
        // address.
        assertEquals(edit.getString(R.string.profile_updated_successfully), TestSupport.dialogMessage())
        assertEquals("Glow Studio", ProviderKit.session.user!!.data!!.companyName)
        assertEquals("9 New Street", ProviderKit.session.user!!.data!!.address)
        TestSupport.clickDialogButton()
        val drawer = TestSupport.nextStarted(edit)
        assertEquals(DrawerActivity::class.java.name, drawer.component!!.className)
        // The drawer is started with FLAG_ACTIVITY_CLEAR_TOP, and a drawer built from that intent
        // shows the new name in its header.
        assertTrue(drawer.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        val header = TestSupport.launch(DrawerActivity::class.java, drawer).get().navigationView!!.getHeaderView(0)
        assertEquals("Glow Studio", text(header, R.id.user_txt))
    }

    @Test
    fun companyProfileChecksItsFieldsInOrder() {
        val edit = TestSupport.launch(CompanyProfileActivity::class.java).get()
        var last: android.app.Dialog? = null
        // submit sets one field, presses submit and expects that field's message. It then closes
        // the dialog, checks that the field has focus and restores its old value, so the next call
        // reaches the next check.
        fun submit(id: Int, value: String, message: Int) {
            val field = edit.findViewById<EditText>(id)
            val before = field.text.toString()
            field.setText(value)
            edit.findViewById<View>(R.id.btn_submit).performClick()
            assertEquals(edit.getString(message), TestSupport.dialogMessage(last))
            last = ShadowDialog.getLatestDialog()
            TestSupport.clickDialogButton()
            assertTrue(field.hasFocus())
            field.setText(before)
        }
        // A single space counts as an empty company name.
        submit(R.id.edt_company_name, " ", R.string.please_enter_company_name)
        submit(R.id.edt_reg_number, "", R.string.please_enter_registered_number)
        submit(R.id.edt_address, "", R.string.please_enter_address_1)
        submit(R.id.edt_number, "", R.string.please_enter_mobile_number)
        // "12ab" passes the empty check but fails the mobile format check.
        submit(R.id.edt_number, "12ab", R.string.please_enter_valid_mobile_number)
        // nothing was sent
        assertEquals("Glow Co", TestSupport.post("Registration/login", mapOf("email" to ProviderKit.session.email!!,
            "password" to ProviderKit.PASSWORD)).getJSONObject("data").getString("company_name"))
    }

    /**
     * Removal works from two places: Sam from the staff list, then Tia from her own profile opened
     * in staff mode. After each removal the server's member list shrinks to match.
     */
    @Test
    fun companyRemovesStaffFromTheListAndFromAMembersProfile() {
        ProviderKit.freelancer("Sam", companyId = companyId)
        val tia = ProviderKit.freelancer("Tia", companyId = companyId)
        val next = fromProfile(R.id.btn_manage_staff)
        assertEquals(StaffMemberActivity::class.java.name, next.component!!.className)
        val members = TestSupport.launch(StaffMemberActivity::class.java, next).get()
        val rows = members.findViewById<RecyclerView>(R.id.recyclerview_member)
        TestSupport.waitUntil { rows.adapter?.itemCount == 2 }
        // frames lets the rows lay out before row 0 is read.
        TestSupport.frames()
        assertEquals("Sam Pro", text(row(rows, 0), R.id.member_name))

        row(rows, 0).findViewById<View>(R.id.remove_btn).performClick()
        confirm(R.string.do_remove_staff)
        assertEquals(members.getString(R.string.member_removed_successfully), TestSupport.dialogMessage())
        TestSupport.clickDialogButton()
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals(listOf(tia), staff())

        // Clicking the remaining row opens Tia's profile with screen_type "staff". That profile
        // shows remove_staff and hides editProfileLayout.
        row(rows, 0).performClick()
        val open = TestSupport.nextStarted(members)
        assertEquals(FreelancerProfileActivity::class.java.name, open.component!!.className)
        assertEquals(tia, open.getStringExtra("user_id"))
        assertEquals("staff", open.getStringExtra("screen_type"))
        val profile = TestSupport.launch(FreelancerProfileActivity::class.java, open).get()
        val root = profile.window.decorView
        assertTrue(shows(root, R.id.remove_staff))
        assertFalse(shows(root, R.id.editProfileLayout))
        root.findViewById<View>(R.id.remove_staff).performClick()
        confirm(R.string.do_remove_staff)
        // The profile screen closes itself after the removal.
        TestSupport.waitUntil { profile.isFinishing }
        assertEquals(profile.getString(R.string.member_removed_successfully), TestSupport.dialogMessage())
        assertEquals(emptyList<String>(), staff())
    }

    /**
     * After a 500 reply for the member list, no adapter is ever set.
     */
    @Test
    fun staffListAnsweredWithAServerErrorClosesItsLoader() {
        ProviderKit.freelancer("Sam", companyId = companyId)
        TestSupport.answerNext("Company/company_member_list", 500)
        val members = TestSupport.launch(StaffMemberActivity::class.java).get()
        settled()
        assertNull(members.findViewById<RecyclerView>(R.id.recyclerview_member).adapter)
    }
}
