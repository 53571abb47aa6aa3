/*
 * Calls MessagingService's callbacks directly, the way the Firebase host would. A new token has to
 * reach AppSession. A data message has to start NotificationDialog_T as a new task, and that popup
 * shows the title and message, an optional banner and rate button, and plays the notification
 * sound once. The media player is a Robolectric shadow, so the test registers the sound's source
 * and collects each player created to check playback.
 */
package com.dratara.firebase

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import com.dratara.R
import com.dratara.util.AppConstants
import com.dratara.util.AppSession
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The push messages as the host hands them to the app's messaging service, and the popup they open. */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own created service.
     */
    private val service = Robolectric.buildService(MessagingService::class.java).create().get()

    @Test
    fun newTokenGoesToTheSession() {
        service.onNewToken("tok-1")
        // A separate AppSession on the same context reads the token back, so the service has to
        // store it where other sessions can see it.
        assertEquals("tok-1", AppSession(service).fcmToken)
    }

    @Test
    fun messageOpensPopupThatShowsItAndPlaysTheSoundOnce() {
        // the host's media player knows only the app's notification sound
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${service.packageName}/${R.raw.notification}"),
            ShadowMediaPlayer.MediaInfo(60000, 0))
        val players = ArrayList<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }

        service.onMessageReceived(RemoteMessage.Builder("id@fcm.googleapis.com").addData("title", "Booking update")
            .addData("message", "Order has been delivered.").addData("rating", "4")
            .addData("filename", AppConstants.BASE_URL + "userimage/banner.png").build())
        val next = shadowOf(service.application).nextStartedActivity
        assertEquals(NotificationDialog_T::class.java.name, next.component!!.className)
        // The service is not an activity, so starting the popup needs FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        val popup = Robolectric.buildActivity(NotificationDialog_T::class.java, next).setup().get()
        assertEquals("Booking update", popup.findViewById<TextView>(R.id.title_dailog_box).text.toString())
        assertEquals("Order has been delivered.", popup.findViewById<TextView>(R.id.tv_message).text.toString())
        // With rating and filename in the data, both the banner and the tv_no button are shown.
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.iv_banner).visibility)
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.tv_no).visibility)
        assertEquals(1, players.size)
        assertTrue(players[0].isPlaying)
        assertFalse(players[0].isLooping)
        // tv_no stops the sound but leaves the popup open.
        popup.findViewById<View>(R.id.tv_no).performClick()
        assertFalse(players[0].isPlaying)
        assertFalse(popup.isFinishing)

        // a message without a banner or rating: no banner, no "Rate" button; yes stops the sound and closes
        service.onMessageReceived(RemoteMessage.Builder("id@fcm.googleapis.com").addData("title", "Booking update")
            .addData("message", "Order has been delivered.").build())
        val again = Robolectric.buildActivity(NotificationDialog_T::class.java, shadowOf(service.application).nextStartedActivity).setup().get()
        assertEquals(View.GONE, again.findViewById<View>(R.id.iv_banner).visibility)
        assertEquals(View.GONE, again.findViewById<View>(R.id.tv_no).visibility)
        // The second message creates a second player, at index 1.
        assertTrue(players[1].isPlaying)
        again.findViewById<View>(R.id.tv_yes).performClick()
        assertFalse(players[1].isPlaying)
        assertTrue(again.isFinishing)
    }
}
