package com.dratara.accounts

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.activities.DrawerActivity
import com.dratara.dto.LoginDTO
import com.dratara.util.AppSession
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.io.FileOutputStream

/** Set-up and screen driving shared by the accounts tests. */
object Accounts {
    const val PASSWORD = "secret1"

    val app get() = RuntimeEnvironment.getApplication()

    private fun person(email: String, password: String) = mapOf("firstname" to "Ann", "lastname" to "Lee",
        "email" to email, "password" to password, "confirm_password" to password, "mobile" to "5550100200",
        "country_code" to "91", "phone_code" to "IN", "dob" to "05 Mar 1990", "gender" to "Male", "about" to "Hi")

    fun customer(email: String, password: String = PASSWORD, more: Map<String, String> = emptyMap()) =
        TestSupport.post("Registration", person(email, password) + more)

    fun freelancer(email: String, password: String = PASSWORD) =
        TestSupport.post("Registration/individual_registration", person(email, password) + ("user_type" to "1"))

    fun company(email: String, password: String = PASSWORD, more: Map<String, String> = emptyMap()) = TestSupport.post("Registration/company", mapOf(
        "company_name" to "Acme", "reg_number" to "R-1", "address" to "1 Main St", "email" to email,
        "password" to password, "confirm_password" to password, "mobile" to "5550100200") + more)

    /** Logs in on the server as the app does (choosing the account of this type when the e-mail has several) and stores the session. */
    fun signIn(email: String, type: String, password: String = PASSWORD): LoginDTO =
        TestSupport.signIn(email, password, type).also { assertEquals(type, it.data!!.userType) }

    fun session() = AppSession(app)

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    fun click(view: View) {
        view.performClick()
        TestSupport.idle()
    }

    fun click(activity: Activity, id: Int) = click(activity.findViewById<View>(id))

    /** The next screen the activity started, passing over the system's permission requests (LoginActivity asks on create). */
    fun nextScreen(activity: Activity): Intent? {
        var next = shadowOf(activity).nextStartedActivity
        while (next?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) next = shadowOf(activity).nextStartedActivity
        return next
    }

    /** Waits for the activity to start the next screen and checks that it is of this class. */
    fun opens(activity: Activity, type: Class<*>): Intent {
        var next: Intent? = null
        TestSupport.waitUntil { next = nextScreen(activity); next != null }
        assertEquals(type.name, next!!.component?.className)
        return next!!
    }

    /** Presses submit and returns the validation/server message it shows, closing that dialog. */
    fun submitMessage(activity: Activity, submit: Int = R.id.btn_submit): String {
        val before = ShadowDialog.getLatestDialog()
        click(activity, submit)
        return TestSupport.dialogMessage(before).also { TestSupport.clickDialogButton(AlertDialog.BUTTON_POSITIVE) }
    }

    /** The framework AlertDialog (drawer and profile confirmations): checks its message and presses YES. */
    fun confirm(message: Int) {
        TestSupport.idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(message), shadowOf(dialog).message.toString())
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
    }

    /** The drawer as the signed-in user sees it, after picking a menu item. */
    fun drawer(item: Int? = null): DrawerActivity {
        val drawer = TestSupport.launch(DrawerActivity::class.java).get()
        item?.let { drawer.navigationView!!.menu.performIdentifierAction(it, 0); TestSupport.idle() }
        return drawer
    }

    /** The drawer showing ProfileFragment, reached through the drawer's profile item. */
    fun profile(): Pair<DrawerActivity, Fragment> {
        val drawer = drawer(R.id.nav_profile)
        return drawer to drawer.supportFragmentManager.findFragmentByTag("Profile")!!
    }

    /** A small PNG written where a camera, gallery or crop app would leave it. */
    fun png(file: File): File {
        file.parentFile!!.mkdirs()
        FileOutputStream(file).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The help messages the replacement server holds. */
    @Suppress("UNCHECKED_CAST")
    fun helpMessages(): List<Map<String, String>> {
        val server = StubServer.start(TestSupport.port) ?: error("the stub server runs in another class loader")
        val db = StubServer::class.java.getDeclaredField("db").apply { isAccessible = true }.get(server)
        return db.javaClass.getDeclaredField("helpMessages").apply { isAccessible = true }.get(db) as List<Map<String, String>>
    }
}
