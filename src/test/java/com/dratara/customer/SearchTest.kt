/*
 * Walks the customer's search flow under Robolectric: the drawer home where a date, time and
 * address are picked, the service catalogue, and the provider list with its cards. CustomerKit's
 * steps drive the picker dialogs and the address result. Each next screen is launched by hand with
 * the intent the previous one recorded. Providers are created with unique names and found by
 * scrolling for those names, since other tests' providers show up in the same search results.
 * setUp starts the server and signs in a customer before each test.
 */
package com.dratara.customer

import android.app.Activity
import android.view.View
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.activities.CustomerBookingActivity
import com.dratara.activities.DrawerActivity
import com.dratara.activities.FreelancerProfileActivity
import com.dratara.activities.SelectServiceActivity
import com.dratara.activities.ServiceProviderListActivity
import com.dratara.activities.ShowProviderOnMapActivity
import com.dratara.customer.CustomerKit.row
import com.dratara.customer.CustomerKit.shown
import com.dratara.customer.CustomerKit.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Before
    fun setUp() {
        TestSupport.server()
        CustomerKit.signedInCustomer()
    }

    @Test
    fun startSearchOpensServicesWithDateTimeAndAddress() {
        // This is the day startSearch picks; shownDate formats it as dd MMM yyyy, which is the
        // form the catalogue's header shows.
        val day = CustomerKit.tomorrow
        val next = CustomerKit.startSearch()
        assertEquals(SelectServiceActivity::class.java.name, next.component!!.className)
        val select = TestSupport.launch(SelectServiceActivity::class.java, next).get()
        // 14:30 is the time startSearch always picks.
        assertEquals("Booking for " + CustomerKit.shownDate(day) + " 14:30", text(select.window.decorView, R.id.service_date))
    }

    @Test
    fun homeChecksInOrder() {
        val drawer = TestSupport.launch(DrawerActivity::class.java).get()
        val next = drawer.findViewById<View>(R.id.next_btn)
        // nextShows taps Next, expects one validation message, dismisses it and checks that no
        // screen started. The dialog from before the tap is passed along, so an older dialog's
        // message is not mistaken for the new one.
        fun nextShows(message: Int) {
            val before = ShadowDialog.getLatestDialog()
            next.performClick()
            assertEquals(drawer.getString(message), TestSupport.dialogMessage(before))
            TestSupport.clickDialogButton()
            assertNull(shadowOf(drawer).nextStartedActivity)
        }
        // The checks run in a fixed order: date, then time, then an address choice, then a filled
        // address; each pick below moves the failure on to the next check.
        nextShows(R.string.select_date)
        CustomerKit.pickDate(drawer, CustomerKit.tomorrow)
        nextShows(R.string.select_time)
        CustomerKit.pickTime(drawer, 9, 5)
        nextShows(R.string.select_one_address)
        // Tapping the other-address field but cancelling SelectAddress with no address moves the
        // failure from select_one_address on to fill_address.
        CustomerKit.pickAddress(drawer, R.id.edt_other_address, null, resultCode = Activity.RESULT_CANCELED)
        nextShows(R.string.fill_address)
    }

    @Test
    fun catalogueByCategoryAndSearchFindsOfferingProviders() {
        val colour = CustomerKit.name("Cora")
        val styling = CustomerKit.name("Stella")
        // Service 2 is the one a search for "Hair colouring" must match, and service 3 one it must
        // not, so exactly one of these two providers should be listed.
        CustomerKit.provider(colour, mapOf("2" to "40"))
        CustomerKit.provider(styling, mapOf("3" to "30"))
        val select = CustomerKit.catalogue(CustomerKit.startSearch())
        val categories = select.findViewById<RecyclerView>(R.id.expand_list_view)
        // row() scrolls the category list to the Nails group; its nested subcategory list holds
        // two entries, Pedicure among them.
        val nails = row(categories, "Nails")!!
        assertEquals(2, nails.findViewById<RecyclerView>(R.id.recyclerview_subcategory).adapter!!.itemCount)
        assertNotNull(shown(nails, "Pedicure"))
        val hair = row(categories, "Hair")!!
        assertEquals(listOf("Haircut", "Hair colouring", "Blow-dry and styling").map { shown(hair, it)!!.text.toString() },
            listOf("Haircut", "Hair colouring", "Blow-dry and styling"))

        val next = CustomerKit.search(select, "Hair colouring")
        assertEquals(ServiceProviderListActivity::class.java.name, next.component!!.className)
        val list = TestSupport.launch(ServiceProviderListActivity::class.java, next).get()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerview_service)
        assertNotNull(row(rows, "$colour Pro"))
        // row() returns null only after scrolling through every position, so this checks the whole
        // list.
        assertNull(row(rows, "$styling Pro"))
    }

    @Test
    fun catalogueTheServerFailsToSendLeavesTheListEmpty() {
        val next = CustomerKit.startSearch()
        // The next answer from the Service endpoint is a 500; it is queued before the launch,
        // because the catalogue is requested as the screen opens.
        TestSupport.answerNext("Service", 500)
        val select = TestSupport.launch(SelectServiceActivity::class.java, next).get()
        // The latest dialog right after the launch is the loading dialog; once it closes, the list
        // is expected to still have no adapter.
        val loader = ShadowDialog.getLatestDialog()
        TestSupport.waitUntil { !loader.isShowing }
        assertNull(select.findViewById<RecyclerView>(R.id.expand_list_view).adapter)
    }

    @Test
    fun nothingTickedShowsItsMessage() {
        val select = CustomerKit.catalogue(CustomerKit.startSearch())
        // Search is tapped with nothing ticked, so select_one_servide is shown and no screen
        // starts.
        select.findViewById<View>(R.id.btn_search).performClick()
        assertEquals(select.getString(R.string.select_one_servide), TestSupport.dialogMessage())
        assertNull(shadowOf(select).nextStartedActivity)
    }

    @Test
    fun providerCardsShowProviderAndOpenMapBookingAndProfile() {
        val solo = CustomerKit.name("Ines")
        // acceptance "0" makes this freelancer instant, unlike the default "1". Its single 4-star
        // reviewed order gives the card a rating of 4.
        val soloId = CustomerKit.provider(solo, mapOf("1" to "25", "2" to "40"), acceptance = "0")
        CustomerKit.reviewedOrder(soloId, "Rita", 4f, "Lovely")
        val companyName = CustomerKit.name("Shears Co ")
        val staff = CustomerKit.name("Sam")
        // Passing a companyId registers the staff member with user_type "4". Their card shows the
        // company's name where freelancers show "Freelancer", and has no Instant badge.
        CustomerKit.provider(staff, mapOf("1" to "20"), companyId = CustomerKit.company(companyName))

        // otherAddress = true picks the address through the other-address field instead of the
        // customer's own.
        val select = CustomerKit.catalogue(CustomerKit.startSearch(otherAddress = true))
        val list = TestSupport.launch(ServiceProviderListActivity::class.java, CustomerKit.search(select, "Haircut")).get()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerview_service)

        val staffCard = row(rows, "$staff Pro")!!
        assertEquals(companyName, text(staffCard, R.id.user_type))
        assertEquals(View.GONE, staffCard.findViewById<View>(R.id.instant_booking).visibility)

        val card = row(rows, "$solo Pro")!!
        assertEquals("Freelancer", text(card, R.id.user_type))
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.instant_booking).visibility)
        assertEquals("Instant", text(card, R.id.instant_booking))
        assertEquals("Haircut", text(card, R.id.service_txt))
        assertEquals(4f, card.findViewById<RatingBar>(R.id.rating_bar).rating, 0.01f)

        card.findViewById<View>(R.id.btn_map).performClick()
        val map = TestSupport.nextStarted(list)
        assertEquals(ShowProviderOnMapActivity::class.java.name, map.component!!.className)
        // The map gets provider()'s latitude, longitude and address strings unchanged.
        assertEquals("59.33", map.getStringExtra("lat"))
        assertEquals("18.06", map.getStringExtra("lng"))
        assertEquals("12 Main Street", map.getStringExtra("address"))
        assertEquals("$solo Pro", map.getStringExtra("name"))

        card.findViewById<View>(R.id.btn_book).performClick()
        val book = TestSupport.nextStarted(list)
        assertEquals(CustomerBookingActivity::class.java.name, book.component!!.className)
        assertEquals(soloId, book.getStringExtra("provider_id"))

        card.findViewById<View>(R.id.btn_detail).performClick()
        val profile = TestSupport.nextStarted(list)
        assertEquals(FreelancerProfileActivity::class.java.name, profile.component!!.className)
        assertEquals(soloId, profile.getStringExtra("user_id"))
        // The profile opens with screen_type "service", the same extras ReviewTest uses to launch
        // it.
        assertEquals("service", profile.getStringExtra("screen_type"))
    }

    @Test
    fun theInstantBadgeShowsOnlyOnCardsOfInstantProviders() {
        // instant providers first, then pre-approving ones, so that scrolling down reuses cards that showed the badge
        val instant = (1..4).map { CustomerKit.name("Iva").also { name -> CustomerKit.provider(name, mapOf("5" to "30"), acceptance = "0") } }
        val preApproving = (1..4).map { CustomerKit.name("Pia").also { name -> CustomerKit.provider(name, mapOf("5" to "30")) } }
        val select = CustomerKit.catalogue(CustomerKit.startSearch())
        // Scrolling to Nails brings Pedicure on screen, since search() finds services through
        // shown(), which needs a visible view.
        row(select.findViewById(R.id.expand_list_view), "Nails")
        val list = TestSupport.launch(ServiceProviderListActivity::class.java, CustomerKit.search(select, "Pedicure")).get()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerview_service)
        TestSupport.frames()
        // Each card is scrolled to and laid out before it is read, so
        // findViewHolderForAdapterPosition has a bound holder.
        for (i in 0 until rows.adapter!!.itemCount) {
            rows.scrollToPosition(i)
            TestSupport.frames()
            val card = rows.findViewHolderForAdapterPosition(i)!!.itemView
            // Strips the " Pro" lastname so the card's name can be matched against the names
            // created above.
            val name = text(card, R.id.member_name).removeSuffix(" Pro")
            if (name in instant || name in preApproving)
                // Cards of other tests' providers are skipped; the name is the assertion message,
                // so a failure names the card.
                assertEquals(name, if (name in instant) View.VISIBLE else View.GONE, card.findViewById<View>(R.id.instant_booking).visibility)
        }
    }
}
