package com.dratara.unreached

import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.activities.ChangePasswordActivity
import com.dratara.activities.SettingActivity
import com.dratara.activities.SwitchProviderActivity
import com.dratara.activities.UpdateServicesActivity
import com.dratara.activities.ui.chat.ChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Screens that no code of the app opens, started as the Android host would start them. */
@RunWith(RobolectricTestRunner::class)
class UnreachedScreensTest {
    @Before
    fun setUp() = TestSupport.server()

    @Test
    fun notificationSettingsLoadSaveAndReload() {
        val user = Accounts.signIn(Accounts.freelancer())
        TestSupport.post("Setting/user_setting", mapOf("id" to user.data!!.userId!!, "isSms" to "0", "isEmail" to "1"))

        val screen = TestSupport.launch(SettingActivity::class.java).get()
        val sms = screen.findViewById<Switch>(R.id.sms_switch)
        val mail = screen.findViewById<Switch>(R.id.email_switch)
        TestSupport.waitUntil { mail.isChecked }
        assertFalse(sms.isChecked)

        screen.findViewById<android.view.View>(R.id.btn_change_pass).performClick()
        assertEquals(ChangePasswordActivity::class.java.name, TestSupport.nextStarted(screen).component!!.className)

        sms.isChecked = true
        mail.isChecked = false
        screen.findViewById<android.view.View>(R.id.btn_save).performClick()
        TestSupport.waitUntil { screen.isFinishing }

        val again = TestSupport.launch(SettingActivity::class.java).get()
        TestSupport.waitUntil { again.findViewById<Switch>(R.id.sms_switch).isChecked }
        assertFalse(again.findViewById<Switch>(R.id.email_switch).isChecked)
    }

    @Test
    fun switchProviderAndUpdateServicesShowTheirLayouts() {
        for ((type, label) in listOf(SwitchProviderActivity::class.java to "Switch to service provider",
                UpdateServicesActivity::class.java to "Update services")) {
            val root = TestSupport.launch(type).get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            assertEquals(label, (root.getChildAt(0) as TextView).text.toString())
            assertTrue(root.isShown)
        }
    }

    @Test
    fun chatFragmentShowsItsViewModelText() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ChatFragment()).commitNow()
        TestSupport.idle()
        assertEquals("This is chat fragment", host.findViewById<TextView>(R.id.text_tools).text.toString())
    }
}
