/*
 * Checks, under Robolectric, what the drawer screen shows for each kind of account: the navigation
 * header, the screen it starts on, the screens its menu items swap in and which profile buttons
 * are visible. Each test registers accounts through ProviderKit's server calls, signs one in and
 * only then launches DrawerActivity, so the drawer is built for that account. Every fragment read
 * goes through ProviderKit.shown, which calls TestSupport.idle() before looking inside
 * nav_host_fragment.
 */
package com.dratara.provider

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.core.view.GravityCompat
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.activities.DrawerActivity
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
import com.dratara.provider.ProviderKit.menu
import com.dratara.provider.ProviderKit.shown
import com.dratara.provider.ProviderKit.shows
import com.dratara.provider.ProviderKit.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    /**
     * Runs TestSupport.server() before every test, ahead of any account the test registers.
     */
    @Before
    fun setUp() = TestSupport.server()

    /** The profile buttons shown, in the layout's order: edit, settings, add staff, manage staff, switch provider, switch consumer, invite, help. */
    private fun profileButtons(profile: ProfileFragment): List<Boolean> = listOf(R.id.btn_edt_profile, R.id.btn_settings,
        R.id.btn_add_stagff, R.id.btn_manage_staff, R.id.btn_switch_provider, R.id.btn_switch_consumer, R.id.btn_invite,
        R.id.btn_help_support).map { shows(profile.view!!, it) }

    /**
     * Follows one freelancer from sign-in through the header, each menu screen, the back button
     * and a relaunch that asks for the profile.
     */
    @Test
    fun freelancerDrawerShowsHeaderSwapsScreensAndAsksBeforeExit() {
        val email = TestSupport.email("fl")
        // No company id is passed, so ProviderKit registers an independent freelancer (user_type
        // 1) with lastname Pro, a photo and two services.
        ProviderKit.freelancer("Finn", email)
        ProviderKit.signIn(email)
        val drawer = ProviderKit.drawer()
        val header = drawer.navigationView!!.getHeaderView(0)
        assertEquals("Finn Pro", text(header, R.id.user_txt))
        assertTrue(shows(header, R.id.availability_layout))
        // the photo uploaded at sign-up, cropped to 150 px (the placeholder is 96 px)
        val photo = header.findViewById<ImageView>(R.id.user_image)
        // Polls, since the photo arrives after the header is first drawn; a single read would see
        // the placeholder.
        TestSupport.waitUntil { (photo.drawable as? BitmapDrawable)?.bitmap?.width == 150 }
        assertTrue(shown(drawer) is FreelancerHomeFragment)

        // Each menu tap swaps the screen in nav_host_fragment, and nav_home brings back the same
        // start screen the drawer opened on.
        assertTrue(menu(drawer, R.id.nav_booking_calender) is BookingFreelancerFragment)
        assertTrue(menu(drawer, R.id.nav_history) is HistoryFreelancerFragment)
        assertTrue(menu(drawer, R.id.nav_home) is FreelancerHomeFragment)
        val profile = menu(drawer, R.id.nav_profile) as ProfileFragment
        assertEquals("Finn Pro", text(profile.view!!, R.id.user_name))
        // Read against profileButtons' order: edit and settings shown, add and manage staff
        // hidden, switch provider hidden, switch consumer, invite and help shown.
        assertEquals(listOf(true, true, false, false, false, true, true, true), profileButtons(profile))

        // Back: an open drawer closes first; on the empty stack the app asks before it exits
        drawer.drawer!!.openDrawer(GravityCompat.START, false)
        drawer.onBackPressed()
        // frames of the closing slide (the window is not drawn under Robolectric, so computeScroll stands in for it)
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); drawer.drawer!!.computeScroll() }
        assertFalse(drawer.drawer!!.isDrawerOpen(GravityCompat.START))
        assertFalse(drawer.isFinishing)
        // With the drawer already closed, this press shows the exit_text confirm; confirm taps Yes
        // and only then does the activity finish.
        drawer.onBackPressed()
        ProviderKit.confirm(R.string.exit_text)
        assertTrue(drawer.isFinishing)

        // the "profile" redirect opens the profile screen directly
        val redirected = TestSupport.launch(DrawerActivity::class.java, Intent().putExtra("update_user", "profile")).get()
        assertTrue(shown(redirected) is ProfileFragment)
    }

    @Test
    fun otherUserTypesGetTheirOwnHeaderScreensAndProfileButtons() {
        // One case: header name, start screen class (also what nav_home returns), booking and
        // history classes, availability layout and the eight buttons in profileButtons' order.
        class Expect(val name: String, val start: KClass<*>, val booking: KClass<*>, val history: KClass<*>,
                     val availability: Boolean, val buttons: List<Boolean>)
        val customer = TestSupport.email("cu")
        ProviderKit.customer("Cara", customer)
        val company = TestSupport.email("co")
        val companyId = ProviderKit.company("Glow Co", company)
        val staff = TestSupport.email("st")
        // Passing the company's id registers Sam as staff (user_type 4); staff are expected to get
        // the same screens and buttons as an independent freelancer.
        ProviderKit.freelancer("Sam", staff, companyId)
        // Customer: switch provider shown, switch consumer hidden, no staff buttons. Company: add
        // and manage staff shown, both switch buttons hidden. Neither shows availability.
        val cases = mapOf(
            customer to Expect("Cara Buyer", HomeFragment::class, BookingFragment::class, HistoryFragment::class, false,
                listOf(true, true, false, false, true, false, true, true)),
            company to Expect("Glow Co", CompanyHomeFragment::class, BookingCompanyFragment::class, HistoryCompanyFragment::class,
                false, listOf(true, true, true, true, false, false, true, true)),
            staff to Expect("Sam Pro", FreelancerHomeFragment::class, BookingFreelancerFragment::class,
                HistoryFreelancerFragment::class, true, listOf(true, true, false, false, false, true, true, true)))
        // Each account is signed in before a new drawer is launched, so every pass checks a drawer
        // built for that account alone.
        for ((email, expect) in cases) {
            ProviderKit.signIn(email)
            val drawer = ProviderKit.drawer()
            val header = drawer.navigationView!!.getHeaderView(0)
            /**
             * The e-mail is the assertion message, so a failure names the account whose case
             * broke.
             */
            assertEquals(email, expect.name, text(header, R.id.user_txt))
            assertEquals(email, expect.availability, shows(header, R.id.availability_layout))
            assertEquals(email, expect.start, shown(drawer)::class)
            assertEquals(email, expect.booking, menu(drawer, R.id.nav_booking_calender)::class)
            assertEquals(email, expect.history, menu(drawer, R.id.nav_history)::class)
            assertEquals(email, expect.start, menu(drawer, R.id.nav_home)::class)
            val profile = menu(drawer, R.id.nav_profile) as ProfileFragment
            assertEquals(email, expect.name, text(profile.view!!, R.id.user_name))
            assertEquals(email, expect.buttons, profileButtons(profile))
        }
    }
}
