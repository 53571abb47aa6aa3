/*
 * Launches screens and a fragment directly, as the Android host would, and round-trips a parsed
 * DetailDTO through a Parcel. The settings tests need the test server started in setUp and a
 * signed-in freelancer. One of them makes the settings load answer 500 to check what save does
 * afterwards.
 */
package com.dratara.unreached

import android.os.Bundle
import android.os.Parcel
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
import com.google.gson.Gson
import com.valtavex.dto.DetailDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Screens that no code of the app opens, started as the Android host would start them. */
@RunWith(RobolectricTestRunner::class)
class UnreachedScreensTest {
    @Before
    fun setUp() = TestSupport.server()

    @Test
    fun notificationSettingsLoadSaveAndReload() {
        val user = Accounts.signIn(Accounts.freelancer())
        // SMS is set off and e-mail on at the server before the screen opens, so the loaded
        // switches should show off and on.
        TestSupport.post("Setting/user_setting", mapOf("id" to user.data!!.userId!!, "isSms" to "0", "isEmail" to "1"))

        val screen = TestSupport.launch(SettingActivity::class.java).get()
        val sms = screen.findViewById<Switch>(R.id.sms_switch)
        val mail = screen.findViewById<Switch>(R.id.email_switch)
        // Loading happens asynchronously, so the test waits for the e-mail switch to turn on
        // before reading the SMS switch.
        TestSupport.waitUntil { mail.isChecked }
        assertFalse(sms.isChecked)

        // The change-password button is expected only to start ChangePasswordActivity, so it is
        // checked before the switches are flipped.
        screen.findViewById<android.view.View>(R.id.btn_change_pass).performClick()
        assertEquals(ChangePasswordActivity::class.java.name, TestSupport.nextStarted(screen).component!!.className)

        sms.isChecked = true
        mail.isChecked = false
        screen.findViewById<android.view.View>(R.id.btn_save).performClick()
        // The screen finishes once the save is answered. Reopening it shows SMS on and e-mail off,
        // which proves the flipped values reached the server.
        TestSupport.waitUntil { screen.isFinishing }

        val again = TestSupport.launch(SettingActivity::class.java).get()
        TestSupport.waitUntil { again.findViewById<Switch>(R.id.sms_switch).isChecked }
        assertFalse(again.findViewById<Switch>(R.id.email_switch).isChecked)
    }

    @Test
    fun notificationSettingsThatFailedToLoadAreNotSaved() {
        Accounts.signIn(Accounts.freelancer())
        // Only the settings load fails. The loader dialog is captured right after launch, and the
        // test waits for it to hide before pressing save.
        TestSupport.answerNext("Setting/get_user_stting", 500)
        val screen = TestSupport.launch(SettingActivity::class.java).get()
        val loader = ShadowDialog.getLatestDialog()
        TestSupport.waitUntil { !loader.isShowing }
        screen.findViewById<android.view.View>(R.id.btn_save).performClick()
        assertEquals(screen.getString(R.string.server_error), TestSupport.dialogMessage(loader))
        assertFalse(screen.isFinishing)
    }

    @Test
    fun bookingRecordAndADocumentComeBackFromABundle() {
        // Gson parses one booking that has a single document. Both the booking and that document
        // are written into one Bundle.
        val json = """{"success":1,"data":[{"order_id":"7","car_name":"Polo","with_delivery":"1",
            "service":[{"id":"3","car_document":"licence.png"}],"start_date":"2026-05-01","trip_cost":"40"}]}"""
        val booking = Gson().fromJson(json, DetailDTO::class.java).data!![0]
        val parcel = Parcel.obtain()
        parcel.writeBundle(Bundle().apply { putParcelable("booking", booking); putParcelable("document", booking.service!![0]) })
        // The parcel is rewound to position 0 before reading. DetailDTO's class loader is passed
        // so the Bundle can find the Parcelable classes when it unparcels them.
        parcel.setDataPosition(0)
        val back = parcel.readBundle(DetailDTO::class.java.classLoader)!!
        parcel.recycle()
        val read = back.getParcelable<DetailDTO.Datum>("booking")!!
        assertEquals(listOf("7", "Polo", "1", "2026-05-01", "40"),
            listOf(read.orderId, read.carName, read.withDelivery, read.startDate, read.tripCost))
        assertEquals("licence.png", read.service!!.single().carDocument)
        assertEquals("3", back.getParcelable<DetailDTO.Datum.CarDocument>("document")!!.id)
    }

    @Test
    fun switchProviderAndUpdateServicesShowTheirLayouts() {
        for ((type, label) in listOf(SwitchProviderActivity::class.java to "Switch to service provider",
                UpdateServicesActivity::class.java to "Update services")) {
            // Each screen's root is the first child of the content view, and that root's first
            // child is the TextView carrying the label.
            val root = TestSupport.launch(type).get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            assertEquals(label, (root.getChildAt(0) as TextView).text.toString())
            assertTrue(root.isShown)
        }
    }

    @Test
    fun chatFragmentShowsItsViewModelText() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment at once. idle then runs the pending main-looper work before
        // the text is read.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ChatFragment()).commitNow()
        TestSupport.idle()
        assertEquals("This is chat fragment", host.findViewById<TextView>(R.id.text_tools).text.toString())
    }
}
