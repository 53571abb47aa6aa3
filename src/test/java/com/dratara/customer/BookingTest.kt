/*
 * Tests the customer's booking flow against the test server: searching for a provider, booking
 * services, listing and cancelling orders, viewing an order's detail and summing totals. setUp
 * starts the server and signs a customer in, keeping its id so tests can create orders for it and
 * read its bookings back through CustomerKit. Screens fill in after their requests return, so
 * tests wait with TestSupport.waitUntil for a field to fill and call frames before reading list
 * rows. TestSupport.answerNext replaces the server's next answer for one endpoint, which drives
 * the failure paths.
 */
package com.dratara.customer

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.activities.CustomerBookingActivity
import com.dratara.activities.DrawerActivity
import com.dratara.activities.FreelancerProfileActivity
import com.dratara.activities.ProvideDetailActivity
import com.dratara.activities.ServiceProviderListActivity
import com.dratara.customer.CustomerKit.row
import com.dratara.customer.CustomerKit.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class BookingTest {
    /**
     * Set in setUp before every test; each test creates and reads orders for this customer.
     */
    private lateinit var customerId: String

    @Before
    fun setUp() {
        TestSupport.server()
        // The !! calls make setup fail at once if the signed-in user has no data or no id.
        customerId = CustomerKit.signedInCustomer().data!!.userId!!
    }

    /**
     * Counts a list's items, giving 0 while the RecyclerView has no adapter.
     */
    private fun count(root: View, list: Int) = root.findViewById<RecyclerView>(list).adapter?.itemCount ?: 0

    @Test
    fun bookAProviderFromTheSearch() {
        val name = CustomerKit.name("Bea")
        // Service ids map to prices: 1 costs 25, 2 costs 15.50 and 3 costs 30.
        val providerId = CustomerKit.provider(name, mapOf("1" to "25", "2" to "15.50", "3" to "30"))
        val day = CustomerKit.tomorrow
        val select = CustomerKit.catalogue(CustomerKit.startSearch())
        val list = TestSupport.launch(ServiceProviderListActivity::class.java,
            CustomerKit.search(select, "Haircut", "Hair colouring")).get()
        // Finds the result row by the provider's shown name, the given name plus " Pro", and
        // presses its book button; !! fails the test if no row matches.
        row(list.findViewById(R.id.recyclerview_service), "$name Pro")!!.findViewById<View>(R.id.btn_book).performClick()

        val booking = TestSupport.launch(CustomerBookingActivity::class.java, TestSupport.nextStarted(list)).get()
        val screen = booking.window.decorView
        // The booking screen fills in after its request returns. waitUntil holds until the name
        // appears, and frames lets the service list lay out before it is counted.
        TestSupport.waitUntil { text(screen, R.id.full_name).isNotEmpty() }
        TestSupport.frames()
        assertEquals("$name Pro", text(screen, R.id.full_name))
        assertEquals("Freelancer", text(screen, R.id.freelancer_txt))
        assertEquals(CustomerKit.shownDate(day) + " 14:30", text(screen, R.id.date_time_txt))
        assertEquals("12 Main Street", text(screen, R.id.location_txt))
        assertEquals(2, count(screen, R.id.service_recyclerview))
        // Only the two searched services are booked: 25 + 15.50 = 40.50, while service 3 at 30 is
        // left out.
        assertEquals("Total kr 40.50", text(screen, R.id.total_price))

        booking.findViewById<View>(R.id.booking_btn).performClick()
        assertEquals(booking.getString(R.string.service_booked), TestSupport.dialogMessage())
        TestSupport.clickDialogButton()
        // Dismissing the booked dialog starts the drawer and finishes the booking screen.
        assertEquals(DrawerActivity::class.java.name, TestSupport.nextStarted(booking).component!!.className)
        assertTrue(booking.isFinishing)

        val order = CustomerKit.bookings(customerId).getJSONObject(0)
        // The server stores the day as yyyy-MM-dd, while the screen showed it through shownDate.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(day.time), order.getString("date"))
        assertEquals("14:30", order.getString("time"))
        assertEquals("5 Oak Road", order.getString("address"))
        val lines = order.getJSONArray("service")
        // The order's lines carry ids 1 and 2, the services matching the two searched names.
        assertEquals(listOf("1", "2"), (0 until lines.length()).map { lines.getJSONObject(it).getString("service_id") })
        val requests = TestSupport.post("Order/service_request_list", mapOf("provider_id" to providerId)).getJSONArray("data")
        // The same order also appears first among the provider's incoming requests.
        assertEquals(order.getString("order_id"), requests.getJSONObject(0).getString("order_id"))
    }

    @Test
    fun myBookingsListsOrdersAndCancelRemovesTheRow() {
        val name = CustomerKit.name("Cleo")
        val providerId = CustomerKit.provider(name, mapOf("1" to "25", "2" to "15.50"))
        // Two orders on different dates; the list shows the January one first.
        CustomerKit.order(customerId, providerId, mapOf("1" to "25"), date = "2030-01-15")
        val second = CustomerKit.order(customerId, providerId, mapOf("2" to "15.50"), date = "2030-02-20")

        val drawer = CustomerKit.drawerList(R.id.nav_booking_calender, R.id.booking_recyclerview)
        val list = drawer.findViewById<RecyclerView>(R.id.booking_recyclerview)
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("$name Pro", text(row, R.id.member_name))
        // The row shows the stored date as dd MMM yyyy with a 10:00 time, although only the date
        // was passed to order.
        assertEquals("15 Jan 2030 10:00", text(row, R.id.date_time))
        assertEquals("5 Oak Road", text(row, R.id.address))
        assertEquals("Haircut", text(row, R.id.service_txt))

        row.findViewById<View>(R.id.cancel_btn).performClick()
        // The row disappears only after the server answers the cancel, hence the wait for the
        // count to drop to 1.
        CustomerKit.confirm(drawer.getString(R.string.cancel_order))
        TestSupport.waitUntil { list.adapter!!.itemCount == 1 }
        TestSupport.frames()
        // The remaining row is the second order, whose only service is id 2.
        assertEquals("Hair colouring", text(list.findViewHolderForAdapterPosition(0)!!.itemView, R.id.service_txt))
        val left = CustomerKit.bookings(customerId)
        assertEquals(1, left.length())
        assertEquals(second, left.getJSONObject(0).getString("order_id"))
    }

    @Test
    fun leavingMyBookingsBeforeItsListFailsKeepsTheAppRunning() {
        val drawer = TestSupport.launch(DrawerActivity::class.java).get()
        // The booking list request gets status 200 with a non-JSON body, so loading fails.
        TestSupport.answerNext("Order/order_list_booking", 200, "x")
        drawer.navigationView!!.menu.performIdentifierAction(R.id.nav_booking_calender, 0)
        drawer.supportFragmentManager.executePendingTransactions()
        // The loader is captured right after the list fragment opens and sends its request.
        val loader = ShadowDialog.getLatestDialog()
        // the customer goes home before the failed answer arrives
        drawer.navigationView!!.menu.performIdentifierAction(R.id.nav_home, 0)
        drawer.supportFragmentManager.executePendingTransactions()
        TestSupport.waitUntil { !loader.isShowing }
        // The latest dialog is still the loader, so the failure opened no further dialog after the
        // customer left.
        assertEquals(loader, ShadowDialog.getLatestDialog())
    }

    @Test
    fun orderDetailShowsProviderServicesAndReviewAndCancels() {
        val name = CustomerKit.name("Dora")
        val providerId = CustomerKit.provider(name, mapOf("1" to "25", "2" to "15.50", "3" to "30"))
        // Gives the provider a review, which the detail screen is expected to show.
        CustomerKit.reviewedOrder(providerId, "Rita", 5f, "Superb")
        val orderId = CustomerKit.order(customerId, providerId, mapOf("1" to "25", "2" to "15.50"))

        val drawer = CustomerKit.drawerList(R.id.nav_booking_calender, R.id.booking_recyclerview)
        drawer.findViewById<RecyclerView>(R.id.booking_recyclerview).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.booking_btn).performClick()
        val next = TestSupport.nextStarted(drawer)
        assertEquals(ProvideDetailActivity::class.java.name, next.component!!.className)
        // The booking row passes the provider id, the order id, screen_type "booking" and an empty
        // review_status.
        assertEquals(listOf(providerId, orderId, "booking", ""),
            listOf("user_id", "order_id", "screen_type", "review_status").map { next.getStringExtra(it) })

        val detail = TestSupport.launch(ProvideDetailActivity::class.java, next).get()
        val screen = detail.window.decorView
        TestSupport.waitUntil { text(screen, R.id.full_name).isNotEmpty() }
        TestSupport.frames()
        assertEquals("$name Pro", text(screen, R.id.full_name))
        assertEquals(2, count(screen, R.id.service_recyclerview))
        assertEquals("Total kr 40.50", text(screen, R.id.total_price))
        assertEquals(1, count(screen, R.id.certificate_recyclerview))
        assertEquals(1, count(screen, R.id.photos_recyclerview))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.review_layout).visibility)
        assertEquals("Rita Buyer", text(screen, R.id.review_name))
        assertEquals("Superb", text(screen, R.id.review_commnets))
        // With screen_type "booking", the book button is hidden and cancel is offered instead.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.booklayout).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.Cancel_orderlayout).visibility)

        screen.findViewById<View>(R.id.Cancel_orderlayout).performClick()
        CustomerKit.confirm(detail.getString(R.string.cancel_order))
        // Cancelling finishes the detail screen once the server answers, leaving the customer with
        // no bookings.
        TestSupport.waitUntil { detail.isFinishing }
        assertEquals(0, CustomerKit.bookings(customerId).length())
    }

    @Test
    fun cancelTheServerFailsKeepsTheOrderAndItsDetail() {
        val providerId = CustomerKit.provider(CustomerKit.name("Nell"), mapOf("1" to "25"))
        val orderId = CustomerKit.order(customerId, providerId, mapOf("1" to "25"))
        val detail = TestSupport.launch(ProvideDetailActivity::class.java, Intent().putExtra("user_id", providerId)
            .putExtra("order_id", orderId).putExtra("screen_type", "booking").putExtra("review_status", "")).get()
        val screen = detail.window.decorView
        TestSupport.waitUntil { text(screen, R.id.full_name).isNotEmpty() }

        // The cancel endpoint answers this one call with status 500.
        TestSupport.answerNext("Order/cancel_booking_order", 500)
        screen.findViewById<View>(R.id.Cancel_orderlayout).performClick()
        CustomerKit.confirm(detail.getString(R.string.cancel_order))
        val loader = ShadowDialog.getLatestDialog()
        TestSupport.waitUntil { !loader.isShowing }
        // After the failure the loader closes, but the detail stays open and the order still
        // exists on the server.
        assertFalse(detail.isFinishing)
        assertEquals(orderId, CustomerKit.bookings(customerId).getJSONObject(0).getString("order_id"))
    }

    @Test
    fun totalAddsEveryPriceAndNoServicesHidesTheList() {
        // Launches the provider's profile with screen_type "service" and waits until its data is
        // shown.
        fun profile(providerId: String): View {
            val screen = TestSupport.launch(FreelancerProfileActivity::class.java, Intent()
                .putExtra("user_id", providerId).putExtra("screen_type", "service")).get().window.decorView
            TestSupport.waitUntil { text(screen, R.id.full_name).isNotEmpty() }
            return screen
        }
        val priced = profile(CustomerKit.provider(CustomerKit.name("Eve"), mapOf("1" to "19.99", "2" to "5.01", "4" to "0.5")))
        // 19.99 + 5.01 + 0.5 = 25.50, so every listed price is added and shown with two decimals.
        assertEquals("Total kr 25.50", text(priced, R.id.total_price))
        val none = profile(CustomerKit.provider(CustomerKit.name("Fay"), mapOf()))
        // A provider with no services hides the list and leaves the total empty rather than
        // showing a zero.
        assertEquals(View.GONE, none.findViewById<View>(R.id.service_recyclerview).visibility)
        assertEquals("", text(none, R.id.total_price))
    }
}
