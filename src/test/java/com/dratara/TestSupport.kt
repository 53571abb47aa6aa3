package com.dratara

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dratara.dto.LoginDTO
import com.dratara.util.AppConstants
import com.dratara.util.AppSession
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** Shared by the tests: the replacement server, waiting for its answers, dialogs and fresh accounts. */
object TestSupport {
    private val counter = AtomicInteger()

    init {
        // Retrofit answers on the main looper, as on a device: it chooses its Android platform (callbacks
        // on the main thread) when java.vm.name is "Dalvik"; the name is set only while its Platform loads.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, TestSupport::class.java.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    /** The port of the server that AppConstants.BASE_URL names (the setting dratara.server). */
    val port = java.net.URI(AppConstants.BASE_URL).port

    fun server() {
        StubServer.start(port)
    }

    /** A new e-mail each call, so that tests sharing the server in one JVM don't meet. */
    fun email(prefix: String) = "$prefix${System.nanoTime()}${counter.incrementAndGet()}@mail.test"

    /** Runs the main looper until the condition holds: the server answers on another thread. */
    fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time")
            Thread.sleep(20)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The message of the latest dialog shown, waiting until a dialog with a message appears. */
    fun dialogMessage(after: Dialog? = null): String {
        waitUntil { ShadowDialog.getLatestDialog().let { it != null && it !== after && it.isShowing && message(it) != null } }
        return message(ShadowDialog.getLatestDialog())!!
    }

    private fun message(d: Dialog): String? = (d as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun clickDialogButton(which: Int = AlertDialog.BUTTON_POSITIVE) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        idle()
    }

    /** Waits for the activity to start another one and returns that intent. */
    fun nextStarted(activity: Activity): Intent {
        var next: Intent? = null
        waitUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup()

    /** Posts a body straight to the replacement server, as set-up for a test, and returns its JSON. */
    fun post(path: String, body: RequestBody): JSONObject {
        val request = Request.Builder().url(AppConstants.BASE_URL + path).post(body).build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body()!!.string()) }
    }

    /** The same with a form. */
    fun post(path: String, fields: Map<String, String>): JSONObject {
        val form = FormBody.Builder()
        fields.forEach { (k, v) -> form.add(k, v) }
        return post(path, form.build())
    }

    /** Makes the server answer the next request to path with this HTTP status and raw body, as a failing server would. */
    fun answerNext(path: String, status: Int, body: String = "") {
        post("stub/answer_next", mapOf("path" to path, "status" to status.toString(), "body" to body))
    }

    /** The same with a raw JSON body. */
    fun postJson(path: String, json: JSONObject) =
        post(path, RequestBody.create(MediaType.parse("application/json"), json.toString()))

    /**
     * Logs in on the server as LoginActivity does (choosing the account of this type when the e-mail
     * has several) and stores the session as it does.
     */
    fun signIn(email: String, password: String, type: String? = null): LoginDTO {
        var json = post("Registration/login", mapOf("email" to email, "password" to password,
            "device_token" to "", "device_type" to AppConstants.DEVICE_TYPE))
        json.optJSONArray("multi_user")?.let { multi ->
            val id = (0 until multi.length()).map { multi.getJSONObject(it) }.first { it.getString("user_type") == type }.getString("id")
            json = post("Registration/multiAccountLogin", mapOf("id" to id))
        }
        val user = Gson().fromJson(json.toString(), LoginDTO::class.java)
        AppSession(RuntimeEnvironment.getApplication()).apply { this.user = user; login = true; this.email = email; email_password = password }
        return user
    }

    /** Lets some frames pass (for lists laid out after a post). */
    fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
