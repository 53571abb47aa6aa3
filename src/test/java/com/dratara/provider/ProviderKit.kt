package com.dratara.provider

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.activities.DrawerActivity
import com.dratara.activities.ServiceDetailActivity
import com.dratara.dto.LoginDTO
import com.dratara.util.AppSession
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.Base64

/** The provider tests' set-up on the server (accounts, orders placed by a customer) and steps through the app. */
object ProviderKit {
    const val PASSWORD = "secret1"
    private val png = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")

    val session get() = AppSession(RuntimeEnvironment.getApplication())

    // ---- set-up on the server ----

    private fun id(answer: JSONObject) = answer.getJSONObject("data").getString("user_id")

    fun customer(first: String, email: String = TestSupport.email("cust")): String = id(TestSupport.post("Registration",
        mapOf("firstname" to first, "lastname" to "Buyer", "email" to email, "password" to PASSWORD,
            "confirm_password" to PASSWORD, "mobile" to "5550100200", "country_code" to "91", "phone_code" to "IN")))

    /** A pre-approve freelancer (or a company's staff member) with a photo, offering Haircut 100 and Manicure 50. */
    fun freelancer(first: String, email: String = TestSupport.email("pro"), companyId: String = ""): String {
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
        mapOf("user_type" to (if (companyId.isEmpty()) "1" else "4"), "company_id" to companyId, "firstname" to first,
            "lastname" to "Pro", "email" to email, "password" to PASSWORD, "mobile" to "5550100300",
            "dob" to "05 Mar 1990", "gender" to "Female", "country_code" to "91", "phone_code" to "IN",
            "acceptance" to "1", "cancel_policy" to "1", "provider_address" to "12 Main Street",
            "service_rate" to """[{"service_id":"1","price":"100","pricetype":"0"},{"service_id":"4","price":"50","pricetype":"0"}]""")
            .forEach { (k, v) -> form.addFormDataPart(k, v) }
        form.addFormDataPart("image", "me.png", RequestBody.create(MediaType.parse("image/png"), png))
        return id(TestSupport.post("Registration/individual_registration", form.build()))
    }

    fun company(name: String, email: String = TestSupport.email("co")): String = id(TestSupport.post("Registration/company",
        mapOf("company_name" to name, "reg_number" to "RN1", "address" to "1 Company Road", "email" to email,
            "password" to PASSWORD, "confirm_password" to PASSWORD, "mobile" to "5550100400", "about" to "Salons",
            "country_code" to "91", "phone_code" to "IN")))

    /** The customer books Haircut and Manicure of the provider on date (yyyy-MM-dd) at 10:00; returns the order id. */
    fun order(customerId: String, providerId: String, date: String): String {
        val lines = JSONArray()
            .put(JSONObject().put("service_id", "1").put("price", "100").put("price_type", "0"))
            .put(JSONObject().put("service_id", "4").put("price", "50").put("price_type", "0"))
        val body = JSONObject().put("provider_id", providerId).put("customer_id", customerId).put("date", date)
            .put("time", "10:00").put("address_type", "1").put("address", "5 Oak Road").put("lat", "59.3")
            .put("lng", "18.1").put("order_service", lines).put("bill_amount", "150")
        assertEquals(1, TestSupport.postJson("Order/book", body).getInt("success"))
        val rows = TestSupport.post("Order/order_list_booking", mapOf("user_id" to customerId)).getJSONArray("data")
        return rows.getJSONObject(rows.length() - 1).getString("order_id")
    }

    fun accept(orderId: String, providerId: String) = assertEquals(1, TestSupport.post("Order/OrderRequestResponse",
        mapOf("freelancer_id" to providerId, "order_id" to orderId, "status" to "1")).getInt("success"))

    fun complete(orderId: String) =
        assertEquals(1, TestSupport.post("Order/book_service_prise", mapOf("order_id" to orderId)).getInt("success"))

    /** The order ids a list endpoint answers for key=id (e.g. Freelancer/bookingCalander, provider_id). */
    fun ids(path: String, key: String, id: String): List<String> {
        val rows = TestSupport.post(path, mapOf(key to id)).getJSONArray("data")
        return (0 until rows.length()).map { rows.getJSONObject(it).getString("order_id") }
    }

    /** Logs in on the server and stores the session as LoginActivity does (user, login, e-mail and password). */
    fun signIn(email: String): LoginDTO = TestSupport.signIn(email, PASSWORD)

    // ---- steps through the app ----


    fun drawer(): DrawerActivity = TestSupport.launch(DrawerActivity::class.java).get()

    /** The fragment the drawer shows: the last one swapped into nav_host_fragment, else the graph's start. */
    fun shown(drawer: DrawerActivity): Fragment {
        TestSupport.idle()
        val f = drawer.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        return if (f is NavHostFragment) f.childFragmentManager.fragments.last() else f
    }

    /** Taps a drawer menu item and returns the fragment it swaps in. */
    fun menu(drawer: DrawerActivity, item: Int): Fragment {
        drawer.navigationView!!.menu.performIdentifierAction(item, 0)
        return shown(drawer)
    }

    /** The fragment's list once its answer has arrived with count rows. */
    fun list(fragment: Fragment, id: Int, count: Int): RecyclerView {
        val list = fragment.view!!.findViewById<RecyclerView>(id)
        TestSupport.waitUntil { (list.adapter?.itemCount ?: 0) == count }
        TestSupport.frames()
        return list
    }

    /** Waits until every dialog shown so far is closed (the loaders of the requests under way). */
    fun settled() = TestSupport.waitUntil { ShadowDialog.getShownDialogs().none { it.isShowing } }

    /**
     * Shows a list fragment in the drawer and takes it away while its request is under way, then lets that request
     * fail (an unparsable answer): its loader closes, and the detached fragment shows nothing.
     */
    fun failsAfterLeaving(drawer: DrawerActivity, fragment: Fragment, path: String) {
        settled()
        TestSupport.answerNext(path, 200, "x")
        drawer.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val loader = ShadowDialog.getLatestDialog()
        drawer.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertNull(fragment.context)
        TestSupport.waitUntil { !loader.isShowing }
    }

    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        TestSupport.frames()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    fun shows(root: View, id: Int) = root.findViewById<View>(id).visibility == View.VISIBLE

    /** Checks the latest confirm dialog (a platform AlertDialog) shows message and answers it with Yes. */
    fun confirm(message: Int) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(RuntimeEnvironment.getApplication().getString(message), shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
    }

    /** Taps a row's Details and launches the ServiceDetailActivity it starts; checks its position and screen_type. */
    fun detail(from: android.app.Activity, list: RecyclerView, position: Int, screen: String): ServiceDetailActivity {
        row(list, position).findViewById<View>(R.id.detail_btn).performClick()
        val next = TestSupport.nextStarted(from)
        assertEquals(ServiceDetailActivity::class.java.name, next.component!!.className)
        assertEquals("$position", next.getStringExtra("position"))
        assertEquals(screen, next.getStringExtra("screen_type"))
        return TestSupport.launch(ServiceDetailActivity::class.java, next).get()
    }
}
