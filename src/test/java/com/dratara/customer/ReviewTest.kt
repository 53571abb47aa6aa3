/*
 * Runs the customer's review screens under Robolectric after TestSupport.server() is set up. Each
 * test first builds its data on the server through CustomerKit: providers, orders, completions and
 * reviews. It then launches the screens by hand with the intents the previous screen started, and
 * checks both what they show and what the server holds afterwards. One test swaps a single server
 * reply to reach the error path. setUp must run first, because the history tests read the
 * signed-in customer's orders from the drawer.
 */
package com.dratara.customer

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.activities.DrawerActivity
import com.dratara.activities.FreelancerProfileActivity
import com.dratara.activities.ProvideDetailActivity
import com.dratara.activities.ReviewActivity
import com.dratara.activities.ReviewListActivity
import com.dratara.customer.CustomerKit.row
import com.dratara.customer.CustomerKit.text
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewTest {
    /**
     * The signed-in customer's user id, set in setUp; orders booked for this id are the ones the
     * drawer's history list shows.
     */
    private lateinit var customerId: String

    @Before
    fun setUp() {
        TestSupport.server()
        // signedInCustomer registers and logs in; the two !! expect the login reply to carry data
        // with a userId, otherwise setUp throws and every test in the class fails.
        customerId = CustomerKit.signedInCustomer().data!!.userId!!
    }

    /**
     * RatingBar values are floats, so callers compare them with a 0.01 tolerance.
     */
    private fun rating(root: View, id: Int) = root.findViewById<RatingBar>(id).rating

    @Test
    fun providerProfileShowsItsDetailsAndSeeMoreListsTheReviews() {
        // name appends time digits and a counter, so this provider can be told apart from other
        // tests' providers on the shared server.
        val name = CustomerKit.name("Gia")
        // Prices of 25 and 15.50 for services 1 and 2 give the "Total kr 40.50" checked further
        // down.
        val providerId = CustomerKit.provider(name, mapOf("1" to "25", "2" to "15.50"))
        // Two reviewed orders, 5 stars and then 3: the profile's rating is expected to be their
        // mean, (5 + 3) / 2 = 4, and the later 3-star review with comment "Fine" is expected as
        // the latest review.
        CustomerKit.reviewedOrder(providerId, "Rita", 5f, "Superb")
        CustomerKit.reviewedOrder(providerId, "Mona", 3f, "Fine")

        val profile = TestSupport.launch(FreelancerProfileActivity::class.java,
            Intent().putExtra("user_id", providerId).putExtra("screen_type", "service")).get()
        val screen = profile.window.decorView
        // The profile fills in after its server reply arrives; wait for the name, then run frames
        // so the lists are laid out before their adapters and rows are read.
        TestSupport.waitUntil { text(screen, R.id.full_name).isNotEmpty() }
        TestSupport.frames()
        // provider() always sends lastname "Pro", so every provider's full name is its first name
        // plus " Pro".
        assertEquals("$name Pro", text(screen, R.id.full_name))
        assertEquals("Freelancer", text(screen, R.id.freelancer_txt))
        assertEquals("4 years of experience", text(screen, R.id.exp_txt))
        assertEquals("Stylist since 2015", text(screen, R.id.freelancer_summary))
        // These come from provider()'s form: the two workplaces, cancel_policy "1" shown as
        // "Flexible", and the default acceptance "1" shown as "Pre-approve".
        assertEquals(listOf("Salon North", "Salon South", "Flexible", "Pre-approve"),
            listOf(R.id.curr_workplace, R.id.prev_workplace, R.id.cancelation_radio, R.id.acceptance_radio).map { text(screen, it) })
        assertEquals(4f, rating(screen, R.id.rating_bar), 0.01f)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.editProfileLayout).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.reviewLayout).visibility)
        assertEquals("Mona Buyer", text(screen, R.id.reviewNameTxt))
        assertEquals("Fine", text(screen, R.id.reviewCommnets))
        assertEquals(3f, rating(screen, R.id.reviewRating), 0.01f)
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.service_recyclerview).adapter!!.itemCount)
        assertEquals("Total kr 40.50", text(screen, R.id.total_price))
        // provider() uploads exactly one certificate image and one work image, so each of these
        // lists holds one row.
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.certificate_recyclerview).adapter!!.itemCount)
        assertEquals("Certified colourist", text(screen, R.id.certificateNotesTxt))
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.photos_recyclerview).adapter!!.itemCount)

        // Robolectric only records the started intent, so the review list is launched by hand with
        // that intent.
        screen.findViewById<View>(R.id.seemorelayout).performClick()
        val next = TestSupport.nextStarted(profile)
        assertEquals(ReviewListActivity::class.java.name, next.component!!.className)
        val reviews = TestSupport.launch(ReviewListActivity::class.java, next).get()
        TestSupport.waitUntil { reviews.findViewById<RecyclerView>(R.id.recyclerview_service).adapter != null }
        TestSupport.frames()
        val list = reviews.findViewById<RecyclerView>(R.id.recyclerview_service)
        assertEquals(2, list.adapter!!.itemCount)
        // Position 0 holds the 3-star review that was written later, so the list runs newest
        // first.
        val newest = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("Mona Buyer", "Fine"), listOf(text(newest, R.id.user_name), text(newest, R.id.comments)))
        assertEquals(3f, rating(newest, R.id.reviewRating), 0.01f)
        val older = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(listOf("Rita Buyer", "Superb"), listOf(text(older, R.id.user_name), text(older, R.id.comments)))
    }

    @Test
    fun profileReplyWithoutALatestReviewSaysSomethingWentWrong() {
        val providerId = CustomerKit.provider(CustomerKit.name("Kim"), mapOf("1" to "25"))
        // A real profile reply with latestReview removed is queued as the next answer for
        // Freelancer/profile_get; the screen is expected to show the server_error message rather
        // than the profile.
        val reply = TestSupport.post("Freelancer/profile_get", mapOf("user_id" to providerId))
        reply.getJSONObject("data").remove("latestReview")
        TestSupport.answerNext("Freelancer/profile_get", 200, reply.toString())
        val profile = TestSupport.launch(FreelancerProfileActivity::class.java,
            Intent().putExtra("user_id", providerId).putExtra("screen_type", "service")).get()
        assertEquals(profile.getString(R.string.server_error), TestSupport.dialogMessage())
    }

    @Test
    fun historyOrderGetsAReviewThatCountsForTheProvider() {
        val name = CustomerKit.name("Hana")
        val providerId = CustomerKit.provider(name, mapOf("1" to "25"))
        // order() books for the default date 2030-01-15 at 10:00, which the history row shows as
        // "15 Jan 2030 10:00".
        val orderId = CustomerKit.order(customerId, providerId, mapOf("1" to "25"))
        CustomerKit.complete(orderId, providerId)

        // This fresh customer has a single order, so it sits at position 0 of the history list.
        val drawer = CustomerKit.drawerList(R.id.nav_history, R.id.recyclerview_history)
        val row = drawer.findViewById<RecyclerView>(R.id.recyclerview_history).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("$name Pro", text(row, R.id.member_name))
        assertEquals("15 Jan 2030 10:00", text(row, R.id.date_time))
        row.findViewById<View>(R.id.write_review).performClick()
        val next = TestSupport.nextStarted(drawer)
        // The review button passes the provider and order ids on, with review_status "0" for an
        // order not yet reviewed.
        assertEquals(listOf(providerId, orderId, "history", "0"),
            listOf("user_id", "order_id", "screen_type", "review_status").map { next.getStringExtra(it) })

        val detail = TestSupport.launch(ProvideDetailActivity::class.java, next).get()
        TestSupport.waitUntil { text(detail.window.decorView, R.id.full_name).isNotEmpty() }
        detail.findViewById<View>(R.id.Write_reviewlayout).performClick()
        val write = TestSupport.nextStarted(detail)
        assertEquals(ReviewActivity::class.java.name, write.component!!.className)

        val review = TestSupport.launch(ReviewActivity::class.java, write).get()
        assertEquals("$name Pro", text(review.window.decorView, R.id.username_txt))
        // The rating and comment are set directly on the views rather than by touch; only the
        // submit tap goes through a click.
        review.findViewById<RatingBar>(R.id.freelancerRatingBar).rating = 4f
        review.findViewById<EditText>(R.id.write_comment).setText("Great cut")
        review.findViewById<View>(R.id.submit_btn).performClick()
        // After a submit, the thanks message is shown and the drawer is started.
        assertEquals(review.getString(R.string.review_txt), TestSupport.dialogMessage())
        assertEquals(DrawerActivity::class.java.name, TestSupport.nextStarted(review).component!!.className)

        // The provider has only this one review, so index 0 holds it; the server returns the
        // rating as the string "4.0".
        val listed = TestSupport.post("Review/reviews", mapOf("provider_id" to providerId)).getJSONArray("reviews").getJSONObject(0)
        assertEquals(listOf("Great cut", "4.0"), listOf(listed.getString("comment"), listed.getString("rating")))
        // With one 4-star review, the provider's rating on the profile endpoint is 4.
        assertEquals(4.0, TestSupport.post("Freelancer/profile_get", mapOf("user_id" to providerId))
            .getJSONObject("data").getDouble("rating"), 0.01)
    }

    @Test
    fun historyOffersTheReviewOnlyForOrdersNotYetReviewed() {
        val reviewedName = CustomerKit.name("Ida")
        val openName = CustomerKit.name("Jo")
        val reviewedProvider = CustomerKit.provider(reviewedName, mapOf("1" to "25"))
        val openProvider = CustomerKit.provider(openName, mapOf("1" to "25"))
        val reviewed = CustomerKit.order(customerId, reviewedProvider, mapOf("1" to "25"))
        val open = CustomerKit.order(customerId, openProvider, mapOf("1" to "25"))
        CustomerKit.complete(reviewed, reviewedProvider)
        CustomerKit.complete(open, openProvider)
        // Only the first order is reviewed, through the server rather than the app; the second
        // stays open.
        CustomerKit.review(reviewed, customerId, reviewedProvider, 5f, "Top")

        val drawer = CustomerKit.drawerList(R.id.nav_history, R.id.recyclerview_history)
        val list = drawer.findViewById<RecyclerView>(R.id.recyclerview_history)
        // row() scans the list by name, because the order of the two rows is not assumed.
        assertEquals(View.GONE, row(list, "$reviewedName Pro")!!.findViewById<View>(R.id.write_review).visibility)
        assertEquals(View.VISIBLE, row(list, "$openName Pro")!!.findViewById<View>(R.id.write_review).visibility)
    }
}
