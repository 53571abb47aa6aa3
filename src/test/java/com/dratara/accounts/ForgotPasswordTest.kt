/*
 * Drives the forgot-password screen against the replacement server. A known e-mail gets a
 * link-sent dialog whose button closes the screen, and an e-mail with several accounts first asks
 * which account. Blank, malformed or unknown e-mails are answered with a dialog while the screen
 * stays open.
 */
package com.dratara.accounts

import android.content.Intent
import android.view.View
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.accounts.Accounts.click
import com.dratara.accounts.Accounts.opens
import com.dratara.accounts.Accounts.submitMessage
import com.dratara.accounts.Accounts.type
import com.dratara.activities.ForgotActivity
import com.dratara.activities.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    @Before
    fun setUp() = TestSupport.server()

    /** The forgot screen as Login's forgot button opens it. */
    private fun forgot(): ForgotActivity {
        val login = TestSupport.launch(LoginActivity::class.java, Intent().putExtra("user_email", "")).get()
        click(login, R.id.btn_forgot)
        // Robolectric only records the intent Login starts, so the forgot screen is launched by
        // hand from that intent.
        return TestSupport.launch(ForgotActivity::class.java, opens(login, ForgotActivity::class.java)).get()
    }

    @Test
    fun linkSentDialogClosesTheScreen() {
        val email = TestSupport.email("ann")
        Accounts.customer(email)
        val forgot = forgot()
        type(forgot, R.id.edt_email, email)
        assertEquals(forgot.getString(R.string.forgot_link), submitMessage(forgot))
        assertTrue(forgot.isFinishing)
    }

    @Test
    fun severalAccountsAskWhichOneThenSendTheLink() {
        val email = TestSupport.email("multi")
        Accounts.customer(email)
        // One e-mail is registered as both customer and freelancer, so the chooser should show
        // exactly those two rows and hide the company one.
        Accounts.freelancer(email)
        val forgot = forgot()
        type(forgot, R.id.edt_email, email)
        click(forgot, R.id.btn_submit)
        // The server answers on another thread, so the loop idles until the latest dialog is the
        // chooser, recognised by its customer row.
        TestSupport.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.customerLayout) != null }
        val chooser = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, chooser.findViewById<View>(R.id.freelancerLayout).visibility)
        assertEquals(View.VISIBLE, chooser.findViewById<View>(R.id.customerLayout).visibility)
        assertEquals(View.GONE, chooser.findViewById<View>(R.id.companyLayout).visibility)
        assertFalse(forgot.isFinishing)
        click(chooser.findViewById(R.id.freelancerLayout))
        assertEquals(forgot.getString(R.string.forgot_link), TestSupport.dialogMessage(chooser))
        TestSupport.clickDialogButton()
        assertTrue(forgot.isFinishing)
    }

    @Test
    fun emailChecksAndUnknownEmail() {
        val forgot = forgot()
        // A single space is treated as no e-mail, and text without an at sign as a malformed one.
        type(forgot, R.id.edt_email, " ")
        assertEquals(forgot.getString(R.string.please_enter_email), submitMessage(forgot))
        type(forgot, R.id.edt_email, "ann.mail.test")
        assertEquals(forgot.getString(R.string.please_enter_valid_email), submitMessage(forgot))
        type(forgot, R.id.edt_email, TestSupport.email("nobody"))
        // This text comes from the server, not from a string resource.
        assertEquals("This email is not registered", submitMessage(forgot))
        assertFalse(forgot.isFinishing)
    }
}
