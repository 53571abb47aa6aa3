/*
 * Maps the account reply for Gson: a success code, a message, the profile in data and a list of
 * Multi entries. AppSession.setUser writes the object back with a plain Gson, which ignores
 * @Expose but keeps the @SerializedName keys. As a result, every property here, message and
 * multiUser included, goes into the stored JSON and comes back through getUser.
 */
package com.dratara.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The reply of the account calls and most updates; the whole object is kept as the session user.
 */
class LoginDTO {
    @SerializedName("success")
    @Expose
    var success: Int? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("data")
    @Expose
    var data: Data? = null

    /**
     * Null when the reply has no multi_user key; each entry pairs an id with an email and a user
     * type.
     */
    @SerializedName("multi_user")
    @Expose
    var multiUser: List<Multi>? = null

    inner class Data {
        @SerializedName("user_id")
        @Expose
        var userId: String? = null

        @SerializedName("user_type")
        @Expose
        var userType: String? = null

        @SerializedName("firstname")
        @Expose
        var firstname: String? = null

        @SerializedName("lastname")
        @Expose
        var lastname: String? = null

        @SerializedName("email")
        @Expose
        var email: String? = null

        @SerializedName("mobile_number")
        @Expose
        var mobileNumber: String? = null

        @SerializedName("country_code")
        @Expose
        var countryCode: String? = null

        @SerializedName("phone_code")
        @Expose
        var phoneCode: String? = null

        @SerializedName("dob")
        @Expose
        var dob: String? = null

        @SerializedName("gender")
        @Expose
        var gender: String? = null

        @SerializedName("about")
        @Expose
        var about: String? = null

        @SerializedName("address")
        @Expose
        var address: String? = null

        @SerializedName("availability")
        @Expose
        var availability: String? = null

        @SerializedName("company_name")
        @Expose
        var companyName: String? = null

        @SerializedName("reg_number")
        @Expose
        var regNumber: String? = null

        @SerializedName("user_image")
        @Expose
        var userImage: String? = null

        /**
         * Read separately from userId; nothing here relates the two values.
         */
        @SerializedName("id")
        @Expose
        var id: String? = null

        /**
         * is_sms and is_email keep their snake_case names in Kotlin too and arrive as text, so any
         * check on them compares strings.
         */
        @SerializedName("is_sms")
        @Expose
        var is_sms: String? = null

        @SerializedName("is_email")
        @Expose
        var is_email: String? = null
    }

    /**
     * One of the accounts that share an email address.
     */
    inner class Multi {
        @SerializedName("id")
        @Expose
        var id: String? = null

        @SerializedName("email")
        @Expose
        var email: String? = null

        @SerializedName("user_type")
        @Expose
        var userType: String? = null
    }
}
