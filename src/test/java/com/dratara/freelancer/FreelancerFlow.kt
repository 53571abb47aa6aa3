package com.dratara.freelancer

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.activities.CameraActivity
import com.dratara.activities.DrawerActivity
import com.dratara.activities.FreelancerAddCertificateActivity
import com.dratara.activities.FreelancerServicesActivity
import com.dratara.activities.FreelancerServicesOfferedActivity
import com.dratara.activities.FreelancerSignupActivity
import com.dratara.activities.OfferServicesActivity
import com.dratara.activities.YourBackgorundActivity
import com.dratara.activities.map.SelectAddress
import com.dratara.dto.LoginDTO
import com.dratara.util.AppSession
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Steps of the freelancer screens and set-up accounts, shared by the tests of this package. */
object FreelancerFlow {
    val app get() = RuntimeEnvironment.getApplication()
    fun str(id: Int): String = app.getString(id)

    /** Waits until the latest screen started is of this class and returns its intent. */
    fun started(from: Activity, type: Class<*>): Intent {
        TestSupport.waitUntil { shadowOf(from).peekNextStartedActivity()?.component?.className == type.name }
        return shadowOf(from).nextStartedActivity
    }

    /** Waits for the screen that [from] starts and launches it with the same intent. */
    inline fun <reified T : Activity> follow(from: Activity): T =
        TestSupport.launch(T::class.java, started(from, T::class.java)).get()

    fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        TestSupport.idle()
    }

    fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)
    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Clicks the view and returns the message of the dialog it brings up, which it then closes. */
    fun message(a: Activity, id: Int): String {
        val before = ShadowDialog.getLatestDialog()
        a.findViewById<View>(id).performClick()
        val shown = TestSupport.dialogMessage(before)
        TestSupport.clickDialogButton()
        return shown
    }

    /** Lays the list out so that all its rows (and nested lists' rows) exist, and returns its rows. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun <T : View> all(v: View, type: Class<T>): List<T> =
        (if (type.isInstance(v)) listOf(type.cast(v)!!) else listOf()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: listOf())

    /** The check boxes inside a row. */
    fun boxes(row: View): List<CheckBox> = all(row, CheckBox::class.java)

    /** The service check box with this sub-category in the (nested) catalogue list. */
    fun box(list: RecyclerView, subCategory: String): CheckBox =
        rows(list).flatMap { boxes(it) }.first { it.text.toString() == subCategory }

    fun tick(list: RecyclerView, subCategory: String) {
        box(list, subCategory).performClick()
    }

    /** Types a price into the row of step 3 that names this service. */
    fun price(a: Activity, service: String, price: String) {
        rows(a.findViewById(R.id.service_recyclerview))
            .first { it.findViewById<TextView>(R.id.service_name_txt).text.toString() == service }
            .findViewById<EditText>(R.id.edt_price).setText(price)
    }

    /** Ticks the box, which opens SelectAddress, and gives back the picked place (or a cancel when address is null). */
    fun pickAddress(a: Activity, boxId: Int, address: String?, lat: Double = 59.91, lng: Double = 10.75) {
        a.findViewById<View>(boxId).performClick()
        val asked = shadowOf(a).nextStartedActivityForResult
        assertEquals(SelectAddress::class.java.name, asked.intent.component!!.className)
        if (address == null) shadowOf(a).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        else shadowOf(a).receiveResult(asked.intent, 2,
            Intent().putExtra("address", address).putExtra("latitude", lat).putExtra("longitude", lng))
    }

    /** Presses the photo button, which opens CameraActivity, and gives back a new image file as its result. */
    fun photo(a: Activity, buttonId: Int, name: String): File {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        a.findViewById<View>(buttonId).performClick()
        val asked = shadowOf(a).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, asked.intent.component!!.className)
        val file = File(app.cacheDir, "$name${System.nanoTime()}.jpg").apply { writeText("$name photo ${System.nanoTime()}") }
        shadowOf(a).receiveResult(asked.intent, 2, Intent().putExtra("image", file.path))
        TestSupport.idle()
        return file
    }

    fun pickDob(a: Activity, year: Int, month: Int, day: Int) {
        click(a, R.id.btn_dob)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
    }

    /** The sign-up as OfferServicesActivity's individual button opens it. */
    fun openSignup(): FreelancerSignupActivity {
        val offer = TestSupport.launch(OfferServicesActivity::class.java).get()
        click(offer, R.id.btn_ind_free)
        return follow(offer)
    }

    /** Fills step 1 (all but the address boxes) with a valid freelancer and a profile photo; returns the photo. */
    fun fillStep1(a: Activity, email: String, first: String = "Maya"): File {
        type(a, R.id.edt_firstname, first)
        type(a, R.id.edt_lastname, "Lind")
        pickDob(a, 1990, 2, 5)
        type(a, R.id.edt_number, "5550100200")
        type(a, R.id.edt_email, email)
        type(a, R.id.edt_about, "Hair stylist with a home studio")
        type(a, R.id.edt_password, "secret1")
        type(a, R.id.edt_con_password, "secret1")
        click(a, R.id.female)
        click(a, R.id.strict_rb)
        click(a, R.id.instant_rb)
        return photo(a, R.id.profile_image, "profile")
    }

    /**
     * Steps 2 to 5 after a valid step 1: ticks Haircut and Manicure at 250 and 120, adds a certificate and a
     * work photo (shown in their lists), tries to submit without experience, then submits.
     */
    fun stepsTwoToFive(step1: FreelancerSignupActivity): YourBackgorundActivity {
        click(step1, R.id.btn_next)
        val step2 = follow<FreelancerServicesActivity>(step1)
        val catalogue = step2.findViewById<RecyclerView>(R.id.expand_list_view)
        TestSupport.waitUntil { catalogue.adapter != null }
        tick(catalogue, "Haircut")
        tick(catalogue, "Manicure")
        click(step2, R.id.btn_next)
        val step3 = follow<FreelancerServicesOfferedActivity>(step2)
        price(step3, "Haircut", "250")
        price(step3, "Manicure", "120")
        click(step3, R.id.btn_next)
        val step4 = follow<FreelancerAddCertificateActivity>(step3)
        photo(step4, R.id.certificate_btn, "certificate")
        photo(step4, R.id.performed_btn, "work")
        assertEquals(1, step4.findViewById<RecyclerView>(R.id.certificate_recyclerview).adapter!!.itemCount)
        assertEquals(1, step4.findViewById<RecyclerView>(R.id.photos_recyclerview).adapter!!.itemCount)
        assertEquals(View.GONE, step4.bindingAddCertificate!!.certificateImage.visibility)
        type(step4, R.id.edt_about, "Certified colourist")
        click(step4, R.id.btn_next)
        val step5 = follow<YourBackgorundActivity>(step4)
        type(step5, R.id.edt_curr_work, "Salon Nord")
        type(step5, R.id.edt_pre_work, "Studio Sol")
        assertEquals(str(R.string.please_enter_exp), message(step5, R.id.btn_submit))
        type(step5, R.id.edt_exp, "5")
        click(step5, R.id.btn_submit)
        return step5
    }

    /** Opens the drawer's profile tab for the session user, as the drawer menu does. */
    fun profileTab(): DrawerActivity {
        val drawer = TestSupport.launch(DrawerActivity::class.java).get()
        drawer.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_profile, 0)
        TestSupport.idle()
        return drawer
    }

    /** Stores the account as the logged-in session user, as a login does. */
    fun signIn(data: JSONObject): AppSession = AppSession(app).apply {
        user = Gson().fromJson(JSONObject().put("success", 1).put("message", "success").put("data", data).toString(), LoginDTO::class.java)
        login = true
    }

    private val http = OkHttpClient()


    fun multipart(path: String, fields: Map<String, String>, files: Map<String, File>): JSONObject {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        fields.forEach { (k, v) -> body.addFormDataPart(k, v) }
        files.forEach { (k, f) -> body.addFormDataPart(k, f.name, RequestBody.create(MediaType.parse("image/*"), f)) }
        return TestSupport.post(path, body.build())
    }

    fun bytes(url: String): ByteArray = http.newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.bytes() }

    fun file(name: String) = File(app.cacheDir, "$name${System.nanoTime()}.jpg").apply { writeText("$name ${System.nanoTime()}") }

    /** A freelancer made on the server: Haircut 250 and Manicure 120, one certificate, one work photo; returns its data. */
    fun freelancerAccount(email: String): JSONObject = multipart("Registration/individual_registration", mapOf(
        "user_type" to "1", "firstname" to "Maya", "lastname" to "Lind", "email" to email, "password" to "secret1",
        "mobile" to "5550100200", "dob" to "05 Mar 1990", "gender" to "Female", "about" to "Hair stylist",
        "country_code" to "91", "phone_code" to "IN", "cancel_policy" to "2", "acceptance" to "0",
        "address_acceptance" to "2", "provider_address" to "12 Harbour St", "provider_latitude" to "59.91",
        "provider_longitude" to "10.75", "area" to """[{"area_address":"Oslo centre","area_lat":"59.9","area_lng":"10.7"}]""",
        "service_rate" to """[{"service_id":"1","price":"250","pricetype":"0"},{"service_id":"4","price":"120","pricetype":"0"}]""",
        "about_certificate" to "Certified colourist", "current_workplace" to "Salon Nord",
        "previous_workplace" to "Studio Sol", "experience" to "5"),
        mapOf("image" to file("me"), "certificate_image1" to file("cert"), "work_image1" to file("work"))).getJSONObject("data")

    fun profile(userId: String): JSONObject = TestSupport.post("Freelancer/profile_get", mapOf("user_id" to userId)).getJSONObject("data")

    fun ids(services: JSONArray) = (0 until services.length()).map { services.getJSONObject(it).getString("id") }
}
