package com.dratara.unreached

import com.dratara.TestSupport
import com.dratara.dto.LoginDTO
import org.json.JSONObject

/** Set-up shared by the tests of the unreached screens, the push popup and the map screens. */
object Accounts {
    const val PASSWORD = "secret1"

    /** A freelancer made on the server, offering Haircut (id 1) for 25 and Manicure (id 4) for 40; returns its e-mail. */
    fun freelancer(more: Map<String, String> = emptyMap()): String {
        val email = TestSupport.email("fay")
        TestSupport.post("Registration/individual_registration", mapOf(
            "user_type" to "1", "firstname" to "Fay", "lastname" to "Ng", "email" to email,
            "password" to PASSWORD, "confirm_password" to PASSWORD, "mobile" to "5550100300",
            "country_code" to "91", "phone_code" to "IN", "dob" to "05 Mar 1990", "gender" to "Female",
            "acceptance" to "0", "cancel_policy" to "1", "current_workplace" to "Salon A",
            "previous_workplace" to "Salon B", "experience" to "4",
            "service_rate" to """[{"service_id":"1","price":"25","pricetype":"1"},{"service_id":"4","price":"40","pricetype":"1"}]""") + more)
        return email
    }

    /** Signs the account in as LoginActivity does: the server's login answer becomes the session user. */
    fun signIn(email: String): LoginDTO = TestSupport.signIn(email, PASSWORD)

    /** The provider's profile as the server now answers it (Freelancer/profile_get). */
    fun profile(userId: String): JSONObject =
        TestSupport.post("Freelancer/profile_get", mapOf("user_id" to userId)).getJSONObject("data")
}
