/*
 * Checks where SplashActivity goes after its delay: LoginActivity with an empty user_email when
 * nothing is stored, or DrawerActivity when a logged-in session exists, finishing itself in both
 * cases.
 */
package com.dratara

import android.os.Looper
import com.dratara.activities.DrawerActivity
import com.dratara.activities.LoginActivity
import com.dratara.activities.SplashActivity
import com.dratara.dto.LoginDTO
import com.dratara.util.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private fun afterSplash(): Pair<SplashActivity, android.content.Intent?> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Nothing may start within 2900 ms, yet the callers expect a screen after 100 ms more, so
        // the splash hands over between 2.9 and 3 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return splash to shadowOf(splash).nextStartedActivity
    }

    @Test
    fun freshInstallOpensLoginWithEmptyEmail() {
        val (splash, next) = afterSplash()
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertEquals("", next.getStringExtra("user_email"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun storedSessionOpensDrawer() {
        // Storing a session with an empty LoginDTO and the login flag set before launch is enough
        // to send the splash to the drawer.
        AppSession(RuntimeEnvironment.getApplication()).apply { user = LoginDTO(); login = true }
        val (splash, next) = afterSplash()
        assertEquals(DrawerActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
