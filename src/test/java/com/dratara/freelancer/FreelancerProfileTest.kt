/*
 * Robolectric tests of the freelancer profile screen and its five-step edit flow, each run against
 * accounts created on the server with FreelancerFlow.freelancerAccount. A test signs the account
 * in as the session user, launches a screen, walks it with the FreelancerFlow helpers and checks
 * the views, the session and the profile the server sends back. editStep3 and editStep4 walk the
 * edit flow without changing anything, so the later tests can start at prices or certificates. The
 * failure tests call TestSupport.answerNext for a path before the step that sends it, then check
 * the dialog the screen shows.
 */
package com.dratara.freelancer

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.activities.DrawerActivity
import com.dratara.activities.FreelancerEditActivity
import com.dratara.activities.FreelancerEditServicesActivity
import com.dratara.activities.FreelancerProfileActivity
import com.dratara.activities.FreelancerUpdateCertificateActivity
import com.dratara.activities.FreelancerUpdatePlaceActivity
import com.dratara.activities.FreelancerUpdateServicesActivity
import com.dratara.activities.ReviewListActivity
import com.dratara.freelancer.FreelancerFlow.click
import com.dratara.freelancer.FreelancerFlow.follow
import com.dratara.freelancer.FreelancerFlow.message
import com.dratara.freelancer.FreelancerFlow.rows
import com.dratara.freelancer.FreelancerFlow.str
import com.dratara.freelancer.FreelancerFlow.text
import com.dratara.freelancer.FreelancerFlow.type
import com.dratara.util.AppSession
import com.dratara.util.Utilities
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FreelancerProfileTest {
    /**
     * Runs before each test, so every test starts with TestSupport.server() already called.
     */
    @Before
    fun setUp() = TestSupport.server()

    private fun list(a: android.app.Activity, id: Int) = a.findViewById<RecyclerView>(id)
    /**
     * Gives 0 while the list has no adapter yet, so waits can poll it before the screen has loaded
     * its data.
     */
    private fun count(a: android.app.Activity, id: Int) = list(a, id).adapter?.itemCount ?: 0

    /** A finished, reviewed booking of Haircut by a new customer. */
    private fun review(providerId: String, comment: String) {
        // Registers a new customer, books Haircut (service 1 at 250) with the provider, reads back
        // the order id, calls book_service_prise on it, then posts a rating of 4 with the comment.
        // The steps must run in this order because each later call needs the order id that only
        // exists after the booking.
        val customer = TestSupport.post("Registration", mapOf("firstname" to "Ann", "lastname" to "Lee",
            "email" to TestSupport.email("ann"), "password" to "secret1", "mobile" to "5550100200")).getJSONObject("data")
        val customerId = customer.getString("user_id")
        TestSupport.postJson("Order/book", JSONObject().put("provider_id", providerId).put("customer_id", customerId)
            .put("date", "2030-01-10").put("time", "10:00").put("address_type", "0").put("bill_amount", 250)
            .put("order_service", JSONArray().put(JSONObject().put("service_id", "1").put("price", "250").put("price_type", "0"))))
        // Index 0 is the booking just made, because the customer was created a few lines above and
        // has no other orders.
        val orderId = TestSupport.post("Order/order_list_booking", mapOf("user_id" to customerId))
            .getJSONArray("data").getJSONObject(0).getString("order_id")
        TestSupport.post("Order/book_service_prise", mapOf("order_id" to orderId))
        TestSupport.postJson("Order/review", JSONObject().put("customer_id", customerId).put("provider_id", providerId)
            .put("order_id", orderId).put("rating", "4").put("comment", comment).put("type", "1"))
    }

    @Test
    fun ownProfileShowsEverythingAndOpensTheReviews() {
        val me = FreelancerFlow.freelancerAccount(TestSupport.email("maya"))
        // The review is posted before the profile opens, so the profile loads it on its first
        // fetch.
        review(me.getString("user_id"), "Lovely cut")
        FreelancerFlow.signIn(me)
        val drawer = FreelancerFlow.profileTab()
        click(drawer, R.id.btn_edt_profile)
        // The drawer's edit button opens the profile screen for the session user's id with
        // screen_type "profile".
        val p = follow<FreelancerProfileActivity>(drawer)
        assertEquals(me.getString("user_id"), p.intent.getStringExtra("user_id"))
        assertEquals("profile", p.intent.getStringExtra("screen_type"))
        // The profile fills in after an asynchronous load, so checks made before the name appears
        // would read empty views.
        TestSupport.waitUntil { text(p, R.id.full_name).isNotEmpty() }

        assertEquals("Maya Lind", text(p, R.id.full_name))
        // The account was created with experience "5", which the screen shows followed by the
        // year_exp string.
        assertEquals("5 " + str(R.string.year_exp), text(p, R.id.exp_txt))
        assertEquals("Hair stylist", text(p, R.id.freelancer_summary))
        assertEquals("Salon Nord", text(p, R.id.curr_workplace))
        assertEquals("Studio Sol", text(p, R.id.prev_workplace))
        // The account sent cancel_policy 2 and acceptance 0, which this screen shows as Strict and
        // Instant.
        assertEquals("Strict", text(p, R.id.cancelation_radio))
        assertEquals("Instant", text(p, R.id.acceptance_radio))
        val services = rows(list(p, R.id.service_recyclerview))
        assertEquals(listOf("Haircut", "Manicure"), services.map { it.findViewById<TextView>(R.id.service_name).text.toString() })
        assertEquals("120", services[1].findViewById<TextView>(R.id.service_price).text.toString())
        // Haircut 250 plus Manicure 120 gives 370, shown with two decimals after the total_kr
        // label.
        assertEquals(str(R.string.total_kr) + " 370.00", text(p, R.id.total_price))
        assertEquals(1, count(p, R.id.certificate_recyclerview))
        assertEquals("Certified colourist", text(p, R.id.certificateNotesTxt))
        assertEquals(1, count(p, R.id.photos_recyclerview))
        assertEquals("Ann Lee", text(p, R.id.reviewNameTxt))
        assertEquals("Lovely cut", text(p, R.id.reviewCommnets))
        // The app hides the review block (and its "see more") on a provider's own profile; the same
        // button is what a company sees on its staff member's profile.
        assertEquals(View.GONE, p.findViewById<View>(R.id.reviewTxtView).visibility)

        // The click goes straight to the view, so it still opens the review list although
        // reviewTxtView is hidden.
        click(p, R.id.seemorelayout)
        val reviews = follow<ReviewListActivity>(p)
        val rv = list(reviews, R.id.recyclerview_service)
        TestSupport.waitUntil { rv.adapter != null }
        // single() also checks that the list holds exactly one review.
        assertEquals("Lovely cut", rows(rv).single().findViewById<TextView>(R.id.comments).text.toString())
    }

    @Test
    fun freelancerEditsOwnProfileInFiveSteps() {
        val me = FreelancerFlow.freelancerAccount(TestSupport.email("maya"))
        val id = me.getString("user_id")
        FreelancerFlow.signIn(me)
        // Called once before the edit and once after, so the second profile is a fresh load of
        // what the server saved.
        val openProfile = {
            val p = TestSupport.launch(FreelancerProfileActivity::class.java,
                Intent().putExtra("user_id", id).putExtra("screen_type", "profile")).get()
            TestSupport.waitUntil { count(p, R.id.service_recyclerview) > 0 }
            p
        }
        val before = openProfile()
        click(before, R.id.editProfileLayout)

        val step1 = follow<FreelancerEditActivity>(before)
        // Step 1 fills its form from a server fetch, so the checks wait until the first name has
        // arrived.
        TestSupport.waitUntil { text(step1, R.id.edt_firstname) == "Maya" }
        assertEquals("05 Mar 1990", text(step1, R.id.edt_dob))
        assertFalse(step1.findViewById<EditText>(R.id.edt_email).isEnabled)
        assertTrue(step1.findViewById<RadioButton>(R.id.strict_rb).isChecked)
        // An about text that is only a space stops next with the please_enter_address message. The
        // text is then filled in properly so the flow can go on.
        type(step1, R.id.edt_about, " ")
        assertEquals(str(R.string.please_enter_address), message(step1, R.id.btn_next))
        type(step1, R.id.edt_about, "Stylist and make-up artist")
        // Switches the cancel policy. The reloaded profile later shows it as Flexible.
        click(step1, R.id.flexible_rb)
        click(step1, R.id.btn_next)

        val step2 = follow<FreelancerEditServicesActivity>(step1)
        val catalogue = list(step2, R.id.expand_list_view)
        TestSupport.waitUntil { catalogue.adapter != null }
        // The account's two services arrive ticked. Clicking Manicure unticks it and clicking
        // Bridal makeup ticks it, so step 3 lists Haircut and Bridal makeup.
        assertTrue(FreelancerFlow.box(catalogue, "Haircut").isChecked)
        assertTrue(FreelancerFlow.box(catalogue, "Manicure").isChecked)
        assertFalse(FreelancerFlow.box(catalogue, "Bridal makeup").isChecked)
        FreelancerFlow.tick(catalogue, "Manicure")
        FreelancerFlow.tick(catalogue, "Bridal makeup")
        click(step2, R.id.btn_next)

        val step3 = follow<FreelancerUpdateServicesActivity>(step2)
        val prices = rows(list(step3, R.id.service_recyclerview))
        assertEquals(listOf("Haircut", "Bridal makeup"), prices.map { it.findViewById<TextView>(R.id.service_name_txt).text.toString() })
        // Haircut keeps the 250 it was created with; only the new service needs a price.
        assertEquals("250", prices[0].findViewById<EditText>(R.id.edt_price).text.toString())
        // 250 for Haircut plus 900 here gives the 1150 total checked on the reloaded profile.
        FreelancerFlow.price(step3, "Bridal makeup", "900")
        click(step3, R.id.btn_next)

        val step4 = follow<FreelancerUpdateCertificateActivity>(step3)
        // Waits for the account's one existing work photo before adding another.
        TestSupport.waitUntil { count(step4, R.id.photos_recyclerview) == 1 }
        assertEquals(1, count(step4, R.id.certificate_recyclerview))
        assertEquals("Certified colourist", text(step4, R.id.edt_about))
        val newPhoto = FreelancerFlow.photo(step4, R.id.performed_btn, "salon")
        TestSupport.waitUntil { count(step4, R.id.photos_recyclerview) == 2 }
        // Row 0 is the older photo. Deleting it leaves only the new upload, which the server check
        // at the end expects as the first work image.
        rows(list(step4, R.id.photos_recyclerview))[0].findViewById<View>(R.id.cross_image).performClick()
        assertEquals("Image deleted successfully", TestSupport.dialogMessage())
        TestSupport.clickDialogButton()
        assertEquals(1, count(step4, R.id.photos_recyclerview))
        type(step4, R.id.edt_about, "Certified colourist and barber")
        click(step4, R.id.btn_next)

        val step5 = follow<FreelancerUpdatePlaceActivity>(step4)
        assertEquals("Salon Nord", text(step5, R.id.edt_curr_work))
        type(step5, R.id.edt_exp, "6")
        click(step5, R.id.btn_submit)
        assertEquals(str(R.string.profile_updated_successfully), TestSupport.dialogMessage())
        // The session user already holds the new about text while the success dialog is still
        // open.
        assertEquals("Stylist and make-up artist", AppSession(step5).user!!.data!!.about)
        TestSupport.clickDialogButton()
        // Dismissing the dialog starts DrawerActivity. The bit test checks that
        // FLAG_ACTIVITY_CLEAR_TOP is set among its flags.
        assertTrue(FreelancerFlow.started(step5, DrawerActivity::class.java).flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)

        val after = openProfile()
        assertEquals("Stylist and make-up artist", text(after, R.id.freelancer_summary))
        assertEquals("6 " + str(R.string.year_exp), text(after, R.id.exp_txt))
        assertEquals("Flexible", text(after, R.id.cancelation_radio))
        assertEquals(listOf("Haircut", "Bridal makeup"),
            rows(list(after, R.id.service_recyclerview)).map { it.findViewById<TextView>(R.id.service_name).text.toString() })
        assertEquals(str(R.string.total_kr) + " 1150.00", text(after, R.id.total_price))
        assertEquals(1, count(after, R.id.photos_recyclerview))
        assertEquals("Certified colourist and barber", text(after, R.id.certificateNotesTxt))
        val works = FreelancerFlow.profile(id).getJSONArray("user_Performed")
        assertTrue(works.getJSONObject(0).getString("image").endsWith(newPhoto.name))
    }

    /** The account signed in, its edit flow opened from its profile and taken to step 3 (prices), with nothing changed. */
    private fun editStep3(me: JSONObject): FreelancerUpdateServicesActivity {
        // Signs in, opens the own profile, waits for its services, then passes steps 1 and 2
        // unchanged. Each step waits for its own data to load before next is pressed.
        FreelancerFlow.signIn(me)
        val profile = TestSupport.launch(FreelancerProfileActivity::class.java,
            Intent().putExtra("user_id", me.getString("user_id")).putExtra("screen_type", "profile")).get()
        TestSupport.waitUntil { count(profile, R.id.service_recyclerview) > 0 }
        click(profile, R.id.editProfileLayout)
        val step1 = follow<FreelancerEditActivity>(profile)
        TestSupport.waitUntil { text(step1, R.id.edt_firstname) == "Maya" }
        click(step1, R.id.btn_next)
        val step2 = follow<FreelancerEditServicesActivity>(step1)
        TestSupport.waitUntil { list(step2, R.id.expand_list_view).adapter != null }
        click(step2, R.id.btn_next)
        // follow takes its screen type from this function's return type.
        return follow(step2)
    }

    /** Step 4 (certificates and work photos) of a new freelancer's edit flow, once it has loaded the profile. */
    private fun editStep4(me: JSONObject): FreelancerUpdateCertificateActivity {
        val step3 = editStep3(me)
        click(step3, R.id.btn_next)
        val step4 = follow<FreelancerUpdateCertificateActivity>(step3)
        // Ready once work photos are listed or the list is hidden, so a profile without any work
        // photos does not hang the wait.
        TestSupport.waitUntil { count(step4, R.id.photos_recyclerview) > 0 || list(step4, R.id.photos_recyclerview).visibility == View.GONE }
        return step4
    }

    @Test
    fun step3PressedAgainAfterBackListsEachServiceOnce() {
        val step3 = editStep3(FreelancerFlow.freelancerAccount(TestSupport.email("maya")))
        // Next is pressed twice on the same step 3. started consumes each launch, so the second
        // call waits for a new one.
        click(step3, R.id.btn_next)
        FreelancerFlow.started(step3, FreelancerUpdateCertificateActivity::class.java)
        click(step3, R.id.btn_next)
        FreelancerFlow.started(step3, FreelancerUpdateCertificateActivity::class.java)
        // After two presses, the shared service list still holds services 1 and 4 once each, not
        // four entries.
        assertEquals(listOf("1", "4"), JSONArray(Utilities.service_created).let { rates -> (0 until rates.length()).map { rates.getJSONObject(it).getString("service_id") } })
    }

    @Test
    fun aWorkPhotoDeletedAfterItsUploadIsNotSentAgain() {
        val me = FreelancerFlow.freelancerAccount(TestSupport.email("maya"))
        val step4 = editStep4(me)
        val first = FreelancerFlow.photo(step4, R.id.performed_btn, "salon")
        TestSupport.waitUntil { count(step4, R.id.photos_recyclerview) == 2 }
        // Row 1 is the photo just uploaded; the original work photo stays at row 0.
        rows(list(step4, R.id.photos_recyclerview))[1].findViewById<View>(R.id.cross_image).performClick()
        assertEquals("Image deleted successfully", TestSupport.dialogMessage())
        TestSupport.clickDialogButton()
        val second = FreelancerFlow.photo(step4, R.id.performed_btn, "studio")
        TestSupport.waitUntil { count(step4, R.id.photos_recyclerview) > 1 }
        assertEquals(2, count(step4, R.id.photos_recyclerview))
        val works = FreelancerFlow.profile(me.getString("user_id")).getJSONArray("user_Performed")
        // The server keeps the original photo and the second upload. The deleted first upload is
        // not at index 0 and the second upload sits at index 1.
        assertEquals(2, works.length())
        assertTrue(works.getJSONObject(1).getString("image").endsWith(second.name))
        assertFalse(works.getJSONObject(0).getString("image").endsWith(first.name))
    }

    @Test
    fun theFirstCertificateOfAProfileWithoutAnyIsShown() {
        val me = FreelancerFlow.freelancerAccount(TestSupport.email("maya"))
        val certificate = FreelancerFlow.profile(me.getString("user_id")).getJSONArray("user_certificate").getJSONObject(0)
        // Deletes the account's only certificate on the server before step 4 opens, so the screen
        // starts with an empty, hidden certificate list.
        TestSupport.post("Freelancer/CertificateImageDelete", mapOf("user_id" to me.getString("user_id"), "image_id" to certificate.getString("id")))
        val step4 = editStep4(me)
        TestSupport.waitUntil { list(step4, R.id.certificate_recyclerview).visibility == View.GONE }
        FreelancerFlow.photo(step4, R.id.certificate_btn, "diploma")
        TestSupport.waitUntil { count(step4, R.id.certificate_recyclerview) == 1 }
        assertEquals(View.VISIBLE, list(step4, R.id.certificate_recyclerview).visibility)
        // Once a certificate exists, the list shows it and the placeholder image is hidden.
        assertEquals(View.GONE, step4.bindingAddCertificate!!.certificateImage.visibility)
    }

    @Test
    fun aRefusedPhotoUploadSaysSo() {
        val step4 = editStep4(FreelancerFlow.freelancerAccount(TestSupport.email("maya")))
        // The 500 is set for Registration/certificate, the path this test expects the work-photo
        // upload to use. The screen then shows the server_error message.
        TestSupport.answerNext("Registration/certificate", 500)
        FreelancerFlow.photo(step4, R.id.performed_btn, "salon")
        assertEquals(str(R.string.server_error), TestSupport.dialogMessage())
    }

    @Test
    fun aRefusedLastStepSaysSoAndItsRetrySendsEachAreaOnce() {
        val step3 = editStep3(FreelancerFlow.freelancerAccount(TestSupport.email("maya")))
        click(step3, R.id.btn_next)
        val step4 = follow<FreelancerUpdateCertificateActivity>(step3)
        click(step4, R.id.btn_next)
        val step5 = follow<FreelancerUpdatePlaceActivity>(step4)
        TestSupport.answerNext("Freelancer/freelancer_profile_update", 500)
        assertEquals(str(R.string.server_error), message(step5, R.id.btn_submit))
        // Stores the area array as it was after the refused submit, to compare it after the retry.
        val areas = step5.addressArray.toString()
        assertEquals(1, step5.addressArray!!.length())
        click(step5, R.id.btn_submit)
        assertEquals(str(R.string.profile_updated_successfully), TestSupport.dialogMessage())
        // The retried submit leaves the array unchanged, so the one area is not added again.
        assertEquals(areas, step5.addressArray.toString())
    }

    @Test
    fun editClosesItsLoaderWhenTheServerRefusesTheProfile() {
        FreelancerFlow.signIn(FreelancerFlow.freelancerAccount(TestSupport.email("maya")))
        TestSupport.answerNext("Freelancer/profile_get", 500)
        // Launched without extras, so the screen loads the session user's profile, and that
        // request gets the 500 set above.
        val step1 = TestSupport.launch(FreelancerEditActivity::class.java).get()
        // The loader dialog must close even though the fetch failed, and the form stays empty.
        TestSupport.waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals("", text(step1, R.id.edt_firstname))
    }

    @Test
    fun editFillsTheWholeFormWhenTheProfileHasNoPreviousWorkplace() {
        val me = FreelancerFlow.freelancerAccount(TestSupport.email("maya"))
        FreelancerFlow.signIn(me)
        // Takes the server's real profile answer, drops previous_workplace and queues it with
        // status 200 as the next profile_get answer.
        val answer = TestSupport.post("Freelancer/profile_get", mapOf("user_id" to me.getString("user_id")))
        answer.getJSONObject("data").remove("previous_workplace")
        TestSupport.answerNext("Freelancer/profile_get", 200, answer.toString())
        val step1 = TestSupport.launch(FreelancerEditActivity::class.java).get()
        TestSupport.waitUntil { text(step1, R.id.edt_firstname) == "Maya" }
        click(step1, R.id.btn_next)
        val next = FreelancerFlow.started(step1, FreelancerEditServicesActivity::class.java)
        assertEquals("Salon Nord", next.getStringExtra("curr_work"))
        // The form still fills without that field. Step 2 receives the current workplace and an
        // empty PRE_WORK extra.
        assertEquals("", next.getStringExtra("PRE_WORK"))
    }

    @Test
    fun editShowsAndSavesThePlaceAndTheAreaEachInItsOwnBox() {
        val me = FreelancerFlow.freelancerAccount(TestSupport.email("maya"))
        FreelancerFlow.signIn(me)
        val step1 = TestSupport.launch(FreelancerEditActivity::class.java).get()
        TestSupport.waitUntil { text(step1, R.id.edt_firstname) == "Maya" }
        // The area and the provider's own place load into separate boxes, each from its own field
        // of the account.
        assertEquals("Oslo centre", text(step1, R.id.customer_address))
        assertEquals("12 Harbour St", text(step1, R.id.provider_address))
        // Picks a new provider place first. The failed next that follows must not lose it, and the
        // area is picked after that.
        FreelancerFlow.pickAddress(step1, R.id.provider_address, "7 New Road", 59.95, 10.8)
        type(step1, R.id.edt_about, " ")
        assertEquals(str(R.string.please_enter_address), message(step1, R.id.btn_next))
        type(step1, R.id.edt_about, "Hair stylist")
        FreelancerFlow.pickAddress(step1, R.id.customer_address, "Grunerlokka", 59.92, 10.76)

        // Steps 2 to 5 are passed unchanged, so only step 1's two address picks differ from the
        // account.
        click(step1, R.id.btn_next)
        val step2 = follow<FreelancerEditServicesActivity>(step1)
        TestSupport.waitUntil { list(step2, R.id.expand_list_view).adapter != null }
        click(step2, R.id.btn_next)
        val step3 = follow<FreelancerUpdateServicesActivity>(step2)
        click(step3, R.id.btn_next)
        val step4 = follow<FreelancerUpdateCertificateActivity>(step3)
        click(step4, R.id.btn_next)
        val step5 = follow<FreelancerUpdatePlaceActivity>(step4)
        click(step5, R.id.btn_submit)
        assertEquals(str(R.string.profile_updated_successfully), TestSupport.dialogMessage())

        val profile = FreelancerFlow.profile(me.getString("user_id"))
        // The server returns the picked coordinates as strings, so 59.95 and 10.8 come back as
        // "59.95" and "10.8".
        assertEquals(listOf("7 New Road", "59.95", "10.8"),
            listOf("provider_address", "provider_lat", "provider_long").map { profile.getString(it) })
        // The area comes back as an object with its own address, lat and long fields, separate
        // from the provider fields.
        assertEquals(listOf("Grunerlokka", "59.92", "10.76"), profile.getJSONObject("area_address")
            .let { area -> listOf("area_address", "area_lat", "area_long").map { area.getString(it) } })
    }
}
