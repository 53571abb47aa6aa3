/*
 * Shows the splash layout for SPLASH_DISPLAY_LENGTH milliseconds and then sends the user on. A
 * logged-in session goes to DrawerActivity and any other session goes to LoginActivity. Either way
 * the splash finishes, so Back never returns to it.
 */
package com.dratara.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.dratara.R
import com.dratara.util.AppSession
import com.dratara.util.OnTaskCompleted

class SplashActivity : AppCompatActivity() {

    var SPLASH_DISPLAY_LENGTH = 3000
    private var appSession: AppSession? = null
    var onTaskCompleted: OnTaskCompleted? = null

    private val PERMISSIONS_REQUEST_CAMERA_AND_STORAGE = 1234
    val RequestPermissionCode = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        appSession = AppSession(this)


        // The no-argument Handler binds to the looper of the creating thread, here the main
        // thread, so the delayed navigation runs on the UI thread.
        Handler().postDelayed({

            // The login state is read when the delay ends, not when onCreate runs.
            if (appSession!!.isLogin()) {
                val i = Intent(this, DrawerActivity::class.java)
                startActivity(i)
                finish()
            } else {
                var intent = Intent(this, LoginActivity::class.java)
                intent.putExtra("user_email", "")
                startActivity(intent)
                finish()
            }
        }, SPLASH_DISPLAY_LENGTH.toLong())
    }
}
