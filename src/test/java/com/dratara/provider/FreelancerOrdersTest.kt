/*
 * Drives a freelancer's order handling under Robolectric: the home list of requests, the booking
 * calendar, the history and the ServiceDetailActivity opened from their rows, with its accept,
 * reject, complete and cancel actions. setUp registers a freelancer and a customer and signs the
 * freelancer in; each test has the customer place orders on the server, launches the drawer and
 * works through ProviderKit's list, row, detail and confirm steps. Outcomes are checked on the
 * server through requests, bookings and history. Some tests skip the lists: they load a server
 * list into Utilities.setFreelancerList and launch the detail with position and screen_type
 * extras, while TestSupport.answerNext makes the next answer to a path empty (204) or unparsable.
 */
package com.dratara.provider

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.activities.DrawerActivity
import com.dratara.activities.ServiceDetailActivity
import com.dratara.activities.ui.booking_freelancer.BookingFreelancerFragment
import com.dratara.activities.ui.history.freelancer_history.HistoryFreelancerFragment
import com.dratara.activities.ui.home.FreelancerHomeFragment
import com.dratara.dto.HistoryDTO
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
import com.dratara.util.Utilities
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FreelancerOrdersTest {
    /**
     * User id of the freelancer that setUp registers and signs in; the provider of every order.
     */
    private lateinit var pro: String
    private lateinit var customer: String

    /** A customer ("Nora Buyer") and a pre-approve freelancer, signed in. */
    @Before
    fun setUp() {
        TestSupport.server()
        val email = TestSupport.email("fl")
        pro = ProviderKit.freelancer("Finn", email)
        // Registered with lastname Buyer, which is why rows and details show Nora Buyer.
        customer = ProviderKit.customer("Nora")
        ProviderKit.signIn(email)
    }

    /**
     * Places a Haircut (100) and Manicure (50) order at 10:00 at 5 Oak Road for the given
     * yyyy-MM-dd date and returns its order id.
     */
    private fun order(date: String) = ProviderKit.order(customer, pro, date)
    /**
     * Order ids the server lists for the freelancer: as these tests use them, pending requests,
     * accepted bookings and completed history.
     */
    private fun requests() = ids("Order/service_request_list", "provider_id", pro)
    private fun bookings() = ids("Freelancer/bookingCalander", "provider_id", pro)
    private fun history() = ids("Freelancer/bookingHistory", "provider_id", pro)

    /**
     * Waits until the start screen's home list holds count rows, filled from the freelancer's
     * requests.
     */
    private fun homeList(drawer: DrawerActivity, count: Int) = list(shown(drawer), R.id.recyclerview_home_history, count)

    @Test
    fun requestsAreAcceptedOrRejectedAndOpenTheirDetail() {
        // Three requests; the first placed is the top row of the home list.
        val first = order("2030-05-17")
        order("2030-05-18")
        val third = order("2030-05-19")
        val drawer = ProviderKit.drawer()
        val list = homeList(drawer, 3)
        val top = row(list, 0)
        assertEquals("Nora Buyer", text(top, R.id.nameTxtView))
        // The order's 2030-05-17 and 10:00 are shown as 17 May 2030 10:00.
        assertEquals("17 May 2030 10:00", text(top, R.id.dateTimeTxt))
        assertEquals("5 Oak Road", text(top, R.id.locationTxtView))
        assertEquals("Haircut", text(top, R.id.service_txt))

        // Accepting and confirming drops the row (3 to 2) and moves the first order into the
        // bookings.
        top.findViewById<View>(R.id.acceptLayout).performClick()
        confirm(R.string.accept_order)
        TestSupport.waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf(first), bookings())

        // Row 0 is now the 18 May order; rejecting it leaves only the third as a request and adds
        // nothing to the bookings.
        row(list, 0).findViewById<View>(R.id.rejectLayout).performClick()
        confirm(R.string.reject_order)
        TestSupport.waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf(third), requests())
        assertEquals(listOf(first), bookings())

        // The one row left is the 19 May order, so its detail must show that date.
        val shownDetail = detail(drawer, list, 0, "home")
        assertEquals("19 May 2030 10:00", text(shownDetail.window.decorView, R.id.date_txt))
    }

    @Test
    fun homeListAndItsAnswerMayComeWithoutABody() {
        val only = order("2030-05-20")
        // The drawer's first request for the home list gets an empty 204 answer.
        TestSupport.answerNext("Order/service_request_list", 204)
        val drawer = ProviderKit.drawer()
        settled()
        // With no body the list never gets an adapter.
        assertNull(shown(drawer).view!!.findViewById<RecyclerView>(R.id.recyclerview_home_history).adapter)

        // Tapping Home again asks the server anew, and this time the order arrives.
        val list = list(menu(drawer, R.id.nav_home), R.id.recyclerview_home_history, 1)
        // The accept is answered without a body: the row stays and the server still lists the
        // order as a request.
        TestSupport.answerNext("Order/OrderRequestResponse", 204)
        row(list, 0).findViewById<View>(R.id.acceptLayout).performClick()
        confirm(R.string.accept_order)
        settled()
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(listOf(only), requests())
    }

    @Test
    fun bookingCalendarAndHistoryListTheirOrdersAndOpenTheirDetail() {
        order("2030-06-09") // still a request: in neither list
        // Accepted: it should appear only in the booking calendar.
        val booked = order("2030-06-01").also { ProviderKit.accept(it, pro) }
        // Accepted then completed: it should appear only in the history.
        order("2030-06-02").also { ProviderKit.accept(it, pro); ProviderKit.complete(it) }
        val drawer = ProviderKit.drawer()

        // One row each, because the pending 9 June order is in neither list.
        val bookingList = list(menu(drawer, R.id.nav_booking_calender), R.id.booking_recyclerview, 1)
        assertEquals("01 Jun 2030 10:00", text(row(bookingList, 0), R.id.dateTimeTxt))
        // Rows in these lists hide the accept/reject layout, unlike home rows.
        assertFalse(shows(row(bookingList, 0), R.id.acc_rej_layout))
        assertEquals("01 Jun 2030 10:00", text(detail(drawer, bookingList, 0, "booking").window.decorView, R.id.date_txt))

        val historyList = list(menu(drawer, R.id.nav_history), R.id.recyclerview_history, 1)
        assertEquals("02 Jun 2030 10:00", text(row(historyList, 0), R.id.dateTimeTxt))
        assertEquals("Nora Buyer", text(row(historyList, 0), R.id.nameTxtView))
        assertFalse(shows(row(historyList, 0), R.id.acc_rej_layout))
        assertEquals("02 Jun 2030 10:00", text(detail(drawer, historyList, 0, "history").window.decorView, R.id.date_txt))
        // The completed order has left the bookings, leaving only the accepted one.
        assertEquals(listOf(booked), bookings())
    }

    /**
     * These three run one check per list fragment and the path it requests: added over the drawer
     * and removed before its answer, which is set to the unparsable x, the fragment's loader must
     * still close.
     */
    @Test
    fun homeListFailingAfterItIsLeftOnlyClosesItsLoader() =
        failsAfterLeaving(ProviderKit.drawer(), FreelancerHomeFragment(), "Order/service_request_list")

    @Test
    fun bookingListFailingAfterItIsLeftOnlyClosesItsLoader() =
        failsAfterLeaving(ProviderKit.drawer(), BookingFreelancerFragment(), "Freelancer/bookingCalander")

    @Test
    fun historyListFailingAfterItIsLeftOnlyClosesItsLoader() =
        failsAfterLeaving(ProviderKit.drawer(), HistoryFreelancerFragment(), "Freelancer/bookingHistory")

    /** Opens the detail of the first row of a drawer list and answers an action's confirm dialog. */
    private fun act(item: Int, listId: Int, screen: String, count: Int, button: Int, question: Int): ServiceDetailActivity {
        // A fresh drawer each call, so its list is loaded from the server as it stands after the
        // previous action.
        val drawer = ProviderKit.drawer()
        val detail = detail(drawer, list(menu(drawer, item), listId, count), 0, screen)
        detail.findViewById<View>(button).performClick()
        confirm(question)
        return detail
    }

    /**
     * A finished action starts DrawerActivity from the detail and finishes the detail.
     */
    private fun backToDrawer(detail: ServiceDetailActivity) {
        assertEquals(DrawerActivity::class.java.name, TestSupport.nextStarted(detail).component!!.className)
        assertTrue(detail.isFinishing)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp") // a phone tall enough to show the detail's service rows
    fun orderDetailShowsTheOrderAndAcceptsRejectsCompletesAndCancels() {
        // Two requests plus one order accepted at set-up, so the home list shows two rows.
        val accepted = order("2030-07-01")
        val rejected = order("2030-07-02")
        val cancelled = order("2030-07-03").also { ProviderKit.accept(it, pro) }

        val drawer = ProviderKit.drawer()
        val first = detail(drawer, homeList(drawer, 2), 0, "home")
        val root = first.window.decorView
        assertEquals("Nora Buyer", text(root, R.id.user_name_txt))
        assertEquals("01 Jul 2030 10:00", text(root, R.id.date_txt))
        assertEquals("5 Oak Road", text(root, R.id.location_txt))
        val services = root.findViewById<RecyclerView>(R.id.service_recyclerview)
        // Lets the service list lay out its rows before they are read.
        TestSupport.frames()
        assertEquals(2, services.adapter!!.itemCount)
        assertEquals("Haircut", text(row(services, 0), R.id.service_name))
        assertEquals("Manicure", text(row(services, 1), R.id.service_name))
        // Haircut 100 plus Manicure 50 gives the total of 150.
        assertEquals("Total kr 150.00", text(root, R.id.total_price))
        first.findViewById<View>(R.id.accept_layout).performClick()
        confirm(R.string.accept_order)
        backToDrawer(first)
        // The newly accepted order is listed before the one accepted at set-up, and the rejected
        // one is still a request.
        assertEquals(listOf(accepted, cancelled), bookings())
        assertEquals(listOf(rejected), requests())

        // Only the rejected order remains a request, so the home list waits for one row.
        backToDrawer(act(R.id.nav_home, R.id.recyclerview_home_history, "home", 1, R.id.reject_layout, R.string.reject_order))
        assertEquals(emptyList<String>(), requests())
        assertFalse(rejected in bookings())

        // the booking list holds the accepted order first, then the one accepted at set-up
        val complete = act(R.id.nav_booking_calender, R.id.booking_recyclerview, "booking", 2, R.id.complete_image_view,
            R.string.complete_order)
        // Completing shows a second dialog with service_completed; it is dismissed before checking
        // that the detail returns to the drawer.
        assertEquals(first.getString(R.string.service_completed), TestSupport.dialogMessage())
        TestSupport.clickDialogButton()
        backToDrawer(complete)
        assertEquals(listOf(accepted), history())

        // The booking list now holds only the set-up order; cancelling it leaves no bookings and
        // adds nothing to history.
        backToDrawer(act(R.id.nav_booking_calender, R.id.booking_recyclerview, "booking", 1, R.id.cancel_image_view,
            R.string.cancel_order))
        assertEquals(emptyList<String>(), bookings())
        assertEquals(listOf(accepted), history())
    }

    /** The detail of the first order that path lists, opened as screen, with the answer to answerPath left without a body. */
    private fun detailAnsweredWithoutABody(path: String, screen: String, answerPath: String): ServiceDetailActivity {
        // Fetches path's list straight from the server, gives its data to
        // Utilities.setFreelancerList, arms the empty answer, then launches the detail for
        // position 0 without a drawer.
        val json = TestSupport.post(path, mapOf("provider_id" to pro)).toString()
        // data!! fails the test if the server answers without a data list.
        Utilities.setFreelancerList(Gson().fromJson(json, HistoryDTO::class.java).data!!)
        TestSupport.answerNext(answerPath, 204)
        return TestSupport.launch(ServiceDetailActivity::class.java,
            Intent().putExtra("position", "0").putExtra("screen_type", screen)).get()
    }

    @Test
    fun detailStaysOpenWhenAnAcceptIsAnsweredWithoutABody() {
        // The accept is answered with 204, so the detail must stay open and the order stays a
        // request.
        val pending = order("2030-07-10")
        val detail = detailAnsweredWithoutABody("Order/service_request_list", "home", "Order/OrderRequestResponse")
        detail.findViewById<View>(R.id.accept_layout).performClick()
        confirm(R.string.accept_order)
        settled()
        assertFalse(detail.isFinishing)
        assertEquals(listOf(pending), requests())
    }

    @Test
    fun detailStaysOpenWhenACompletionIsAnsweredWithoutABody() {
        // The completion is answered with 204, so the detail stays open and the order stays
        // booked.
        val booked = order("2030-07-11").also { ProviderKit.accept(it, pro) }
        val detail = detailAnsweredWithoutABody("Freelancer/bookingCalander", "booking", "Order/book_service_prise")
        detail.findViewById<View>(R.id.complete_image_view).performClick()
        confirm(R.string.complete_order)
        settled()
        assertFalse(detail.isFinishing)
        assertEquals(listOf(booked), bookings())
    }

    @Test
    fun detailButtonsFollowTheScreenType() {
        // One request, loaded once and then shown with each screen_type in turn.
        ProviderKit.order(customer, pro, "2030-08-01")
        val json = TestSupport.post("Order/service_request_list", mapOf("provider_id" to pro)).toString()
        Utilities.setFreelancerList(Gson().fromJson(json, HistoryDTO::class.java).data!!)
        // accept/reject, the complete/cancel tab, the rating bar
        val expected = mapOf("home" to listOf(true, false, false), "booking" to listOf(false, true, false),
            "history" to listOf(false, false, false))
        // home shows only accept/reject, booking only the complete/cancel tab, history none of the
        // three.
        for ((screen, shown) in expected) {
            val intent = Intent().putExtra("position", "0").putExtra("screen_type", screen)
            val root = TestSupport.launch(ServiceDetailActivity::class.java, intent).get().window.decorView
            assertEquals(screen, shown, listOf(R.id.acceptbuttonlayout, R.id.tab_layout, R.id.rating_bar).map { shows(root, it) })
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp") // a phone tall enough to show the detail's service rows
    fun detailLabelsOnlyFixedPricesAsFixed() {
        order("2030-08-02")
        val json = TestSupport.post("Order/service_request_list", mapOf("provider_id" to pro))
        // Sets the second service's price_type to 1 in the answer before it is parsed; the first
        // keeps 0.
        json.getJSONArray("data").getJSONObject(0).getJSONArray("service_details").getJSONObject(1).put("price_type", "1")
        Utilities.setFreelancerList(Gson().fromJson(json.toString(), HistoryDTO::class.java).data!!)
        val intent = Intent().putExtra("position", "0").putExtra("screen_type", "home")
        val detail = TestSupport.launch(ServiceDetailActivity::class.java, intent).get()
        val services = detail.findViewById<RecyclerView>(R.id.service_recyclerview)
        TestSupport.frames()
        // Row 0 (price_type 0) shows the fixed_price text; row 1 (price_type 1) shows an empty
        // status.
        assertEquals(listOf(detail.getString(R.string.fixed_price), ""), (0..1).map { text(row(services, it), R.id.service_status) })
    }
}
