/*
 * Checks the update buttons of the sign-up screen in edit mode. Each test registers and signs in a
 * new freelancer through Accounts, opens FreelancerSignupActivity, clicks one button and launches
 * the intent that click started. It then drives the screen that opens and submits. On success the
 * test checks that the screen started the sign-up screen again and is finishing, and that
 * Freelancer/profile_get now holds the change. On failure it uses TestSupport.answerNext to make
 * the server answer 500, then checks that the server-error dialog shows and the screen stays open.
 */
package com.dratara.unreached

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.activities.CameraActivity
import com.dratara.activities.EditServiceActivity
import com.dratara.activities.FreelancerSignupActivity
import com.dratara.activities.UpdateCertificateActivity
import com.dratara.activities.UpdatePlaceActivity
import com.dratara.activities.UpdateServiceListActivity
import com.dratara.freelancer.FreelancerFlow
import com.dratara.util.Utilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The update buttons of the sign-up screen in its edit mode, for a signed-in freelancer, and the
 * screens they open; each success opens the sign-up screen again and the server's profile holds the change.
 */
@RunWith(RobolectricTestRunner::class)
class FreelancerUpdatesTest {
    /**
     * setUp fills this from the login answer before each test, so the empty start value is never
     * sent.
     */
    private var userId = ""

    @Before
    fun setUp() {
        // The server has to be running before Accounts.freelancer posts the registration on the
        // next line.
        TestSupport.server()
        // The two non-null assertions make setUp fail at once if the login answer has no data or
        // no userId.
        userId = Accounts.signIn(Accounts.freelancer()).data!!.userId!!
        // These are static string flags on Utilities, so they are set before any screen is
        // launched and stay set across tests in the same process.
        Utilities.freelancer_flage = "true"
        Utilities.staff_flage = "false"
    }

    @After
    fun tearDown() {
        // freelancer_flage is put back to "false" so later test classes don't start with it set to
        // "true".
        Utilities.freelancer_flage = "false"
    }

    /** The sign-up screen in edit mode, once it has loaded the profile; then the screen its button opens. */
    private fun openFrom(button: Int): Intent {
        val signup = TestSupport.launch(FreelancerSignupActivity::class.java).get()
        // Waits until the form shows "Fay", the first name from Accounts.freelancer, so the click
        // happens only after the profile has loaded into the form.
        TestSupport.waitUntil { signup.findViewById<EditText>(R.id.edt_firstname).text.toString() == "Fay" }
        signup.findViewById<View>(button).performClick()
        return TestSupport.nextStarted(signup)
    }

    /**
     * This is the success outcome that every submitting test expects: the screen started
     * FreelancerSignupActivity and has called finish.
     */
    private fun assertOpensSignup(screen: android.app.Activity) {
        assertEquals(FreelancerSignupActivity::class.java.name, TestSupport.nextStarted(screen).component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun certificateAndWorkPhotosWithText() {
        val next = openFrom(R.id.update_photos_btn)
        assertEquals(UpdateCertificateActivity::class.java.name, next.component!!.className)
        // The camera and storage permissions are granted before the screen is launched, because
        // each photo button click below is expected to start CameraActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = TestSupport.launch(UpdateCertificateActivity::class.java, next).get()
        for ((button, name) in listOf(R.id.certificate_btn to "certificate", R.id.performed_btn to "work")) {
            screen.findViewById<View>(button).performClick()
            val camera = TestSupport.nextStarted(screen)
            assertEquals(CameraActivity::class.java.name, camera.component!!.className)
            // A small file named after the photo kind, such as cache/certificate.jpg, is written
            // and handed back as CameraActivity's result under its "image" extra.
            val photo = File(screen.cacheDir, "$name.jpg").apply { writeText(name) }
            shadowOf(screen).receiveResult(camera, 2, Intent().putExtra("image", photo.path))
        }
        screen.findViewById<EditText>(R.id.edt_about).setText("Licensed stylist")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        assertOpensSignup(screen)

        // The profile should now hold one certificate carrying the about text and one
        // performed-work photo.
        val profile = Accounts.profile(userId)
        val certificates = profile.getJSONArray("user_certificate")
        assertEquals(1, certificates.length())
        assertEquals("Licensed stylist", certificates.getJSONObject(0).getString("about"))
        assertEquals(1, profile.getJSONArray("user_Performed").length())
    }

    /** The photos screen as the sign-up screen's button opens it, with the camera permissions granted. */
    private fun photosScreen(): UpdateCertificateActivity {
        val next = openFrom(R.id.update_photos_btn)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return TestSupport.launch(UpdateCertificateActivity::class.java, next).get()
    }

    /**
     * Counts the adapter's items, or 0 when the list has no adapter yet.
     */
    private fun count(screen: android.app.Activity, list: Int) = screen.findViewById<RecyclerView>(list).adapter?.itemCount ?: 0

    @Test
    fun certificatesOnTheProfileAndPhotosTakenAreShown() {
        // A certificate is uploaded straight to the server before the screen opens, so the
        // certificate list starts at 1 and the work list at 0. After one photo of each kind they
        // should read 2 and 1.
        FreelancerFlow.multipart("Registration/certificate", mapOf("user_id" to userId), mapOf("certificate_image" to FreelancerFlow.file("cert")))
        val screen = photosScreen()
        assertEquals(1, count(screen, R.id.certificate_recyclerview))
        assertEquals(0, count(screen, R.id.photos_recyclerview))
        FreelancerFlow.photo(screen, R.id.certificate_btn, "certificate")
        FreelancerFlow.photo(screen, R.id.performed_btn, "work")
        assertEquals(2, count(screen, R.id.certificate_recyclerview))
        assertEquals(1, count(screen, R.id.photos_recyclerview))
    }

    @Test
    fun aRefusedPhotoUploadSaysSoAndStays() {
        val screen = photosScreen()
        FreelancerFlow.photo(screen, R.id.performed_btn, "work")
        // Only the next Registration/certificate call answers 500, so this submit fails while the
        // earlier calls succeed.
        TestSupport.answerNext("Registration/certificate", 500)
        screen.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.server_error), TestSupport.dialogMessage())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun servicesWithTheirPricesAreSentAgain() {
        val next = openFrom(R.id.update_service_btn)
        assertEquals(UpdateServiceListActivity::class.java.name, next.component!!.className)
        val list = TestSupport.launch(UpdateServiceListActivity::class.java, next).get()
        // The rows repeat the prices registered in Accounts.freelancer, Haircut 25 and Manicure
        // 40, in that order.
        assertEquals(listOf("Haircut 25", "Manicure 40"), rows(list.findViewById(R.id.recyclerview_update_service)))
        list.findViewById<View>(R.id.btn_edit).performClick()
        val edit = TestSupport.nextStarted(list)
        assertEquals(EditServiceActivity::class.java.name, edit.component!!.className)

        val screen = TestSupport.launch(EditServiceActivity::class.java, edit).get()
        assertEquals(listOf("Haircut 25", "Manicure 40"), rows(screen.findViewById(R.id.recyclerview_update_service)))
        // Nothing is edited, so the update resends the loaded prices. The profile should then
        // still list Haircut at 25 and then id 4 at 40.
        screen.findViewById<View>(R.id.btn_update).performClick()
        assertOpensSignup(screen)

        val services = Accounts.profile(userId).getJSONArray("user_services")
        assertEquals(2, services.length())
        assertEquals("25", services.getJSONObject(0).getString("price"))
        assertEquals("4", services.getJSONObject(1).getString("id"))
        assertEquals("40", services.getJSONObject(1).getString("price"))
    }

    @Test
    fun aRefusedServiceUpdateSaysSoAndStays() {
        val list = TestSupport.launch(UpdateServiceListActivity::class.java, openFrom(R.id.update_service_btn)).get()
        list.findViewById<View>(R.id.btn_edit).performClick()
        val screen = TestSupport.launch(EditServiceActivity::class.java, TestSupport.nextStarted(list)).get()
        // Only the next Service/update_services call answers 500, so the list and edit screens
        // load normally and only the update fails.
        TestSupport.answerNext("Service/update_services", 500)
        screen.findViewById<View>(R.id.btn_update).performClick()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.server_error), TestSupport.dialogMessage())
        assertFalse(screen.isFinishing)
    }

    private fun rows(list: RecyclerView): List<String> {
        // Runs pending work first so the RecyclerView has laid out its rows. Only the attached
        // child views are read, so each laid-out row becomes "name price", for example "Haircut
        // 25".
        TestSupport.idle()
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            row.findViewById<TextView>(R.id.service_name).text.toString() + " " + row.findViewById<TextView>(R.id.service_price).text
        }
    }

    @Test
    fun workplacesAndExperience() {
        val next = openFrom(R.id.update_work_btn)
        assertEquals(UpdatePlaceActivity::class.java.name, next.component!!.className)
        val screen = TestSupport.launch(UpdatePlaceActivity::class.java, next).get()
        val current = screen.findViewById<EditText>(R.id.edt_curr_work)
        // The three fields start with the registered values: Salon A, Salon B and 4.
        assertEquals("Salon A", current.text.toString())
        assertEquals("Salon B", screen.findViewById<EditText>(R.id.edt_pre_work).text.toString())
        assertEquals("4", screen.findViewById<EditText>(R.id.edt_exp).text.toString())
        // Only the current workplace and the experience change. The profile is then expected to
        // read Salon C and 5, with Salon B left as it was.
        current.setText("Salon C")
        screen.findViewById<EditText>(R.id.edt_exp).setText("5")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        assertOpensSignup(screen)

        val profile = Accounts.profile(userId)
        assertEquals("Salon C", profile.getString("current_workplace"))
        assertEquals("Salon B", profile.getString("previous_workplace"))
        assertEquals("5", profile.getString("experience"))
    }
}
