package com.dratara.customer

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.activities.DrawerActivity
import com.dratara.activities.SelectServiceActivity
import com.dratara.activities.map.SelectAddress
import com.dratara.dto.LoginDTO
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Base64

/** The customer's tests: accounts, providers and orders made on the server, and steps through the app's screens. */
object CustomerKit {
    private var count = 0
    private val png = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")

    /** A name no other test uses, so a provider can be told apart in a shared search result. */
    fun name(prefix: String) = prefix + System.nanoTime() % 1000000 + (++count)

    /** Signs a customer up on the server and returns the account's id. */
    fun customerAccount(first: String, email: String = TestSupport.email("cust")): String =
        TestSupport.post("Registration", mapOf("firstname" to first, "lastname" to "Buyer", "email" to email,
            "password" to "secret1", "confirm_password" to "secret1", "mobile" to "5550100200",
            "country_code" to "91", "phone_code" to "IN")).getJSONObject("data").getString("user_id")

    /** A new customer, logged in through the server, whose LoginDTO the app's session then holds. */
    fun signedInCustomer(first: String = "Cara"): LoginDTO {
        val email = TestSupport.email("cust")
        customerAccount(first, email)
        return TestSupport.signIn(email, "secret1")
    }

    /**
     * A freelancer (or a company's staff member when companyId is given) signed up by the multipart
     * Registration/individual_registration, offering prices (service id to price); with a certificate and a work photo.
     */
    fun provider(first: String, prices: Map<String, String>, acceptance: String = "1", companyId: String = ""): String {
        val rates = JSONArray()
        prices.forEach { (id, price) -> rates.put(JSONObject().put("service_id", id).put("price", price).put("pricetype", "0")) }
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
        mapOf("user_type" to (if (companyId.isEmpty()) "1" else "4"), "company_id" to companyId,
            "firstname" to first, "lastname" to "Pro", "email" to TestSupport.email("pro"), "password" to "secret1",
            "mobile" to "5550100300", "dob" to "05 Mar 1990", "gender" to "Female", "about" to "Stylist since 2015",
            "country_code" to "91", "phone_code" to "IN", "cancel_policy" to "1", "acceptance" to acceptance,
            "address_acceptance" to "0", "provider_address" to "12 Main Street", "provider_latitude" to "59.33",
            "provider_longitude" to "18.06", "show_position" to "0", "service_rate" to rates.toString(),
            "other_service_rate" to "[]", "about_certificate" to "Certified colourist", "current_workplace" to "Salon North",
            "previous_workplace" to "Salon South", "experience" to "4", "imagecount" to "1", "imagecount1" to "1")
            .forEach { (k, v) -> form.addFormDataPart(k, v) }
        form.addFormDataPart("certificate_image1", "cert.png", RequestBody.create(MediaType.parse("image/png"), png))
        form.addFormDataPart("work_image1", "work.png", RequestBody.create(MediaType.parse("image/png"), png))
        return TestSupport.post("Registration/individual_registration", form.build()).getJSONObject("data").getString("user_id")
    }

    fun company(name: String): String = TestSupport.post("Registration/company", mapOf("company_name" to name,
        "reg_number" to "RN1", "address" to "1 Company Road", "email" to TestSupport.email("co"), "password" to "secret1",
        "confirm_password" to "secret1", "mobile" to "5550100400")).getJSONObject("data").getString("user_id")

    /** Books services (id to price) of a provider for a customer through Order/book; returns the new order's id. */
    fun order(customerId: String, providerId: String, prices: Map<String, String>, date: String = "2030-01-15"): String {
        val lines = JSONArray()
        prices.forEach { (id, price) -> lines.put(JSONObject().put("service_id", id).put("price", price).put("price_type", "0")) }
        TestSupport.postJson("Order/book", JSONObject().put("provider_id", providerId).put("customer_id", customerId)
            .put("date", date).put("time", "10:00").put("address_type", "1").put("address", "5 Oak Road")
            .put("lat", "59.3").put("lng", "18.1").put("order_service", lines))
        val rows = bookings(customerId)
        return rows.getJSONObject(rows.length() - 1).getString("order_id")
    }

    /** The provider accepts (if still pending) and completes the order. */
    fun complete(orderId: String, providerId: String) {
        TestSupport.post("Order/OrderRequestResponse", mapOf("freelancer_id" to providerId, "order_id" to orderId, "status" to "1"))
        assertEquals(1, TestSupport.post("Order/book_service_prise", mapOf("order_id" to orderId)).getInt("success"))
    }

    fun review(orderId: String, customerId: String, providerId: String, rating: Float, comment: String) =
        assertEquals(1, TestSupport.postJson("Order/review", JSONObject().put("customer_id", customerId).put("provider_id", providerId)
            .put("rating", rating.toString()).put("comment", comment).put("order_id", orderId).put("type", "1")).getInt("success"))

    /** A completed order with a review: gives the provider a rating and a latest review. */
    fun reviewedOrder(providerId: String, reviewer: String, rating: Float, comment: String) {
        val customer = customerAccount(reviewer)
        val order = order(customer, providerId, mapOf("1" to "25"))
        complete(order, providerId)
        review(order, customer, providerId, rating, comment)
    }

    fun bookings(customerId: String): JSONArray =
        TestSupport.post("Order/order_list_booking", mapOf("user_id" to customerId)).getJSONArray("data")

    // ---- steps through the app ----


    fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    /** The shown view whose text is exactly text, or null. */
    fun shown(root: View, text: String): TextView? {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown }
    }

    /** Scrolls the list row by row and returns the first row view holding text (e.g. a provider's name), or null. */
    fun row(list: RecyclerView, text: String): View? {
        TestSupport.frames()
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            TestSupport.frames()
            val view = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (shown(view, text) != null) return view
        }
        return null
    }

    /** Opens the customer's drawer and taps a drawer item; returns the drawer once the item's list has its rows. */
    fun drawerList(item: Int, list: Int): DrawerActivity {
        val drawer = TestSupport.launch(DrawerActivity::class.java).get()
        drawer.navigationView!!.menu.performIdentifierAction(item, 0)
        TestSupport.waitUntil { drawer.findViewById<RecyclerView>(list)?.adapter != null }
        TestSupport.frames()
        return drawer
    }

    /** Answers the latest platform AlertDialog (the confirm dialogs) with its positive button. */
    fun confirm(message: String) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(message, shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
    }

    val tomorrow: Calendar get() = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
    fun shownDate(day: Calendar): String = SimpleDateFormat("dd MMM yyyy").format(day.time)

    fun pickDate(drawer: DrawerActivity, day: Calendar) {
        drawer.findViewById<View>(R.id.btn_date).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertTrue("past days are closed", Math.abs(dialog.datePicker.minDate - System.currentTimeMillis()) < 60000)
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
    }

    fun pickTime(drawer: DrawerActivity, hour: Int, minute: Int) {
        drawer.findViewById<View>(R.id.btn_time).performClick()
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
    }

    /** Taps an address field; SelectAddress opens and returns resultCode with the address (result 2 = picked). */
    fun pickAddress(drawer: DrawerActivity, field: Int, address: String?, resultCode: Int = 2) {
        drawer.findViewById<View>(field).performClick()
        TestSupport.idle()
        val started = shadowOf(drawer).nextStartedActivityForResult
        assertEquals(SelectAddress::class.java.name, started.intent.component!!.className)
        assertEquals(started.intent, shadowOf(drawer).nextStartedActivity)
        val data = Intent().putExtra("address", address).putExtra("latitude", 59.31).putExtra("longitude", 18.07)
        shadowOf(drawer).receiveResult(started.intent, resultCode, data)
        TestSupport.idle()
    }

    /** The customer's drawer home: date tomorrow, 14:30, an address (my or other), Next; returns the started intent. */
    fun startSearch(otherAddress: Boolean = false): Intent {
        val drawer = TestSupport.launch(DrawerActivity::class.java).get()
        pickDate(drawer, tomorrow)
        pickTime(drawer, 14, 30)
        pickAddress(drawer, if (otherAddress) R.id.edt_other_address else R.id.edt_my_address, "5 Oak Road")
        drawer.findViewById<View>(R.id.next_btn).performClick()
        return TestSupport.nextStarted(drawer)
    }

    /** SelectServiceActivity once the catalogue is shown. */
    fun catalogue(intent: Intent): SelectServiceActivity {
        val select = TestSupport.launch(SelectServiceActivity::class.java, intent).get()
        TestSupport.waitUntil { select.findViewById<RecyclerView>(R.id.expand_list_view).adapter != null }
        TestSupport.frames()
        return select
    }

    /** Ticks the named services and searches; returns the intent of the screen started next. */
    fun search(select: SelectServiceActivity, vararg services: String): Intent {
        services.forEach { shown(select.window.decorView, it)!!.performClick() }
        select.findViewById<View>(R.id.btn_search).performClick()
        return TestSupport.nextStarted(select)
    }
}
