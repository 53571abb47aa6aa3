/*
 * Drives LoginActivity against the replacement server. A right password stores a logged-in session
 * and opens the drawer, while a wrong one shows the server's message and stores nothing. Local
 * checks on e-mail and password each show their own dialog, and an e-mail with two accounts offers
 * just those and logs in as the chosen one.
 */
package com.dratara.accounts

import android.content.Intent
import android.view.View
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.accounts.Accounts.click
import com.dratara.accounts.Accounts.customer
import com.dratara.accounts.Accounts.nextScreen
import com.dratara.accounts.Accounts.opens
import com.dratara.accounts.Accounts.submitMessage
import com.dratara.accounts.Accounts.type
import com.dratara.activities.DrawerActivity
import com.dratara.activities.LoginActivity
import com.dratara.util.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun setUp() = TestSupport.server()

    private fun login() = TestSupport.launch(LoginActivity::class.java, Intent().putExtra("user_email", "")).get()

    @Test
    fun goodLoginStoresSessionAndOpensDrawer() {
        val email = TestSupport.email("ann")
        customer(email, "secret1")
        // Fills in and presses the views directly; the shared type and click helpers do the same,
        // with click also idling the looper.
        val login = TestSupport.launch(LoginActivity::class.java, Intent().putExtra("user_email", "")).get()
        login.findViewById<android.widget.EditText>(R.id.edt_email).setText(email)
        login.findViewById<android.widget.EditText>(R.id.edt_password).setText("secret1")
        login.findViewById<android.view.View>(R.id.btn_signin).performClick()
        // opens waits for the drawer intent, since the login reply arrives on another thread, and
        // only then is the session read.
        opens(login, DrawerActivity::class.java)
        val session = AppSession(login)
        assertTrue(session.isLogin())
        assertEquals(email, session.user!!.data!!.email)
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        val email = TestSupport.email("ann")
        customer(email, "secret1")
        val login = login()
        type(login, R.id.edt_email, email)
        type(login, R.id.edt_password, "secret2")
        assertEquals("Incorrect password", submitMessage(login, R.id.btn_signin))
        // A rejected password must start no screen and leave the session logged out.
        assertNull(nextScreen(login))
        assertFalse(AppSession(login).isLogin())
    }

    @Test
    fun loginChecksShowTheirDialogsInOrder() {
        val login = login()
        fun check(email: String, password: String, message: Int) {
            type(login, R.id.edt_email, email)
            type(login, R.id.edt_password, password)
            assertEquals(login.getString(message), submitMessage(login, R.id.btn_signin))
        }
        // Each case fixes the earlier fields so only one check fails: blank e-mail, an e-mail
        // ending in an at sign, blank password, then passwords of 5 and 21 characters, both
        // rejected as invalid, while the 7-character secret1 passes in the other tests.
        check("  ", "secret1", R.string.please_enter_email)
        check("ann@", "secret1", R.string.please_enter_valid_email)
        check("ann@mail.test", "   ", R.string.please_enter_password)
        check("ann@mail.test", "12345", R.string.please_enter_valid_password)
        check("ann@mail.test", "x".repeat(21), R.string.please_enter_valid_password)
        // None of the failed checks may start a screen.
        assertNull(nextScreen(login))
    }

    @Test
    fun emailWithTwoAccountsOffersOnlyThoseAndLogsInAsTheChosenOne() {
        val email = TestSupport.email("multi")
        customer(email, "secret1")
        // Customer and company accounts share the e-mail, so the freelancer row must be hidden.
        Accounts.company(email, "secret1")
        val login = login()
        type(login, R.id.edt_email, email)
        type(login, R.id.edt_password, "secret1")
        click(login, R.id.btn_signin)
        TestSupport.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.companyLayout) != null }
        val chooser = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, chooser.findViewById<View>(R.id.freelancerLayout).visibility)
        assertEquals(View.VISIBLE, chooser.findViewById<View>(R.id.customerLayout).visibility)
        assertEquals(View.VISIBLE, chooser.findViewById<View>(R.id.companyLayout).visibility)
        click(chooser.findViewById(R.id.companyLayout))
        opens(login, DrawerActivity::class.java)
        val session = AppSession(login)
        assertTrue(session.isLogin())
        // Picking the company row logs in that account, whose user type the session stores as 3.
        assertEquals("3", session.user!!.data!!.userType)
        assertEquals(email, session.user!!.data!!.email)
    }
}
