/*
 * Checks the availability switch in the provider drawer's header. A freelancer signs in with the
 * switch on. One click must store availability "0" both on the server and, after the silent
 * re-login, in the session. The switch, looked up again, must then show off.
 */
package com.dratara.provider

import android.widget.Switch
import com.dratara.R
import com.dratara.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AvailabilityTest {
    @Before
    fun setUp() = TestSupport.server()

    /**
     * The switch is looked up inside header view 0 of the drawer's navigation view.
     */
    private fun switch() = ProviderKit.drawer().navigationView!!.getHeaderView(0).findViewById<Switch>(R.id.availability_switch)

    @Test
    fun headerSwitchStoresAvailabilityAndRefreshesTheSession() {
        val email = TestSupport.email("fl")
        ProviderKit.freelancer("Finn", email)
        ProviderKit.signIn(email)
        val switch = switch()
        // A new freelancer starts out available, so the switch begins checked.
        assertTrue(switch.isChecked)

        switch.performClick()
        // availability_setting, then the silent re-login stores the server's fresh user
        TestSupport.waitUntil { ProviderKit.session.user!!.data!!.availability == "0" }
        val login = TestSupport.post("Registration/login", mapOf("email" to email, "password" to ProviderKit.PASSWORD))
        assertEquals("0", login.getJSONObject("data").getString("availability"))
        assertFalse(switch().isChecked)
    }
}
