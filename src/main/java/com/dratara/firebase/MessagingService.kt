package com.dratara.firebase

import android.content.Intent
import com.dratara.util.AppSession
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Receives the pushes: a new device token goes into AppSession (the sign-up and login screens send it as
 * device_token), and each message opens NotificationDialog_T with the message's data as its extras.
 */
class MessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        AppSession(this).fcmToken = token
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val intent = Intent(this, NotificationDialog_T::class.java)
        for ((key, value) in remoteMessage.data) {
            intent.putExtra(key, value)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
