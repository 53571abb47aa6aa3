package com.dratara.accounts

import android.content.Intent
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.activities.DrawerActivity
import com.dratara.activities.LoginActivity
import com.dratara.util.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun setUp() = TestSupport.server()

    private fun customer(email: String, password: String) = TestSupport.post("Registration", mapOf(
        "firstname" to "Ann", "lastname" to "Lee", "email" to email, "password" to password,
        "confirm_password" to password, "mobile" to "5550100200", "country_code" to "91", "phone_code" to "IN"))

    @Test
    fun goodLoginStoresSessionAndOpensDrawer() {
        val email = TestSupport.email("ann")
        customer(email, "secret1")
        val login = TestSupport.launch(LoginActivity::class.java, Intent().putExtra("user_email", "")).get()
        login.findViewById<android.widget.EditText>(R.id.edt_email).setText(email)
        login.findViewById<android.widget.EditText>(R.id.edt_password).setText("secret1")
        login.findViewById<android.view.View>(R.id.btn_signin).performClick()
        val next = TestSupport.nextStarted(login)
        assertEquals(DrawerActivity::class.java.name, next.component!!.className)
        val session = AppSession(login)
        assertTrue(session.isLogin())
        assertEquals(email, session.user!!.data!!.email)
    }
}
