/*
 * Gathers the app's fixed values in a companion object: the server and directions addresses, image
 * folders, request codes, input patterns and the form field names sent to the server. Each of the
 * twelve interface properties is a getter without a backing field that returns the companion value
 * of the same name, so both ways of reading give one value. Apart from BASE_URL and the Pattern
 * objects, the values are const, so Kotlin inlines them where they are read.
 */
package com.dratara.util

import java.util.regex.Pattern

/**
 * Constants shared by the app: the server's address, the field names the screens send, the
 * patterns the checks in Utilities match and CameraActivity's request codes. The names that the
 * implementing classes read without qualifying them are also members of the interface.
 */
interface AppConstants {

    val IMAGE_DIRECTORY: String get() = Companion.IMAGE_DIRECTORY
    val IMAGE_DIRECTORY_CROP: String get() = Companion.IMAGE_DIRECTORY_CROP
    val CAMERA: Int get() = Companion.CAMERA
    val GALLERY: Int get() = Companion.GALLERY
    val CROP: Int get() = Companion.CROP
    val ACTIVITY_RESULT: Int get() = Companion.ACTIVITY_RESULT
    val EMAIL_ADDRESS_PATTERN: Pattern get() = Companion.EMAIL_ADDRESS_PATTERN
    val PASSWORD_PATTERN: Pattern get() = Companion.PASSWORD_PATTERN
    val MOBILE_NUMBER_PATTERN: Pattern get() = Companion.MOBILE_NUMBER_PATTERN
    val USER_NAME_PATTERN: Pattern get() = Companion.USER_NAME_PATTERN
    val emailPattern: String get() = Companion.emailPattern
    val PN_VALUE: String get() = Companion.PN_VALUE

    companion object {
        /**
         * Read once, when the companion is first used. The system property dratara.server wins if
         * it is set, otherwise the local default is used; a later System.setProperty has no
         * effect.
         */
        val BASE_URL: String = System.getProperty("dratara.server", "http://localhost:8089/")
        const val GOOGLE_BASE_URL: String = "https://maps.googleapis.com/maps/api/directions/"
        const val DEVICE_TYPE: String = "1"
        const val IMAGE: String = "image"
        const val IMAGE_DIRECTORY: String = "/Dratara"
        const val IMAGE_DIRECTORY_CROP: String = "/Dratara/crop"
        /**
         * The four request codes differ, so a result handler can tell which of the four requests
         * returned.
         */
        const val CAMERA: Int = 101
        const val GALLERY: Int = 102
        const val CROP: Int = 103
        const val ACTIVITY_RESULT: Int = 104
        val EMAIL_ADDRESS_PATTERN: Pattern = Pattern.compile("[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
        /**
         * 6 to 20 characters with no whitespace: abc123 passes, while abc 123 and abc12 fail.
         */
        val PASSWORD_PATTERN: Pattern = Pattern.compile("^\\S{6,20}$")
        /**
         * Digits only, 7 to 15 of them: 1234567 passes, while 123456 or a leading + fails.
         */
        val MOBILE_NUMBER_PATTERN: Pattern = Pattern.compile("^[0-9]{7,15}$")
        /**
         * 3 to 30 letters, digits, dots, underscores or hyphens: ab fails and a.b_c passes.
         */
        val USER_NAME_PATTERN: Pattern = Pattern.compile("^[a-zA-Z0-9._-]{3,30}$")
        const val emailPattern: String = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+"
        const val PN_NAME: String = "name"
        const val PN_VALUE: String = "value"
        const val PN_ABOUT: String = "about"
        const val PN_ABOUT_CERTIFICATE: String = "about_certificate"
        const val PN_ACCEPTANCE: String = "acceptance"
        const val PN_ADDRESS: String = "address"
        const val PN_ADDRESS_ACCEPTANCE: String = "address_acceptance"
        /**
         * Same key as PN_ADDRESS_ACCEPTANCE, so either name sends address_acceptance.
         */
        const val PN_ADDRESS_ACCEPTANCE_UP: String = "address_acceptance"
        const val PN_AREA: String = "area"
        const val PN_AVAILABILITY: String = "availability"
        const val PN_CANCEL_POLICY: String = "cancel_policy"
        const val PN_CERTIFICATE_IMAGE: String = "certificate_image"
        const val PN_COMPANY_ID: String = "company_id"
        const val PN_COMPANY_NAME: String = "company_name"
        const val PN_CONFPASSWORD: String = "confirm_password"
        const val PN_COUNTRY_CODE: String = "country_code"
        const val PN_CURR_WORKPLACE: String = "current_workplace"
        const val PN_CUST_ADDRESS: String = "customer_address"
        const val PN_DEVICE_TOKEN: String = "device_token"
        const val PN_DEVICE_TYPE: String = "device_type"
        const val PN_DOB: String = "dob"
        const val PN_EMAIL: String = "email"
        const val PN_EXPERIENCE: String = "experience"
        const val PN_FIRSTNAME: String = "firstname"
        const val PN_GENDER: String = "gender"
        const val PN_LASTNAME: String = "lastname"
        const val PN_LATITUDE: String = "latitude"
        const val PN_LONGITUDE: String = "longitude"
        const val PN_MOBILE: String = "mobile"
        const val PN_OTHER_SERVICE_RATE: String = "other_service_rate"
        const val PN_PASSWORD: String = "password"
        /**
         * Same value as PN_MOBILE, and PN_REG_NUMBER repeats PN_REGISTRATION_NUMBER, so each pair
         * writes one field.
         */
        const val PN_PHONE: String = "mobile"
        const val PN_PHONE_CODE: String = "phone_code"
        const val PN_PRE_WORKPLACE: String = "previous_workplace"
        const val PN_PROVIDER_ADDRESS: String = "provider_address"
        const val PN_PROVIDER_LATITUDE: String = "provider_latitude"
        const val PN_PROVIDER_LONGITUDE: String = "provider_longitude"
        const val PN_REGISTRATION_NUMBER: String = "reg_number"
        const val PN_REG_NUMBER: String = "reg_number"
        const val PN_SERVICE_RATE: String = "service_rate"
        const val PN_SHOW_POSITION: String = "show_position"
        const val PN_USER_ID: String = "user_id"
        const val PN_USER_TYPE: String = "user_type"
        const val PN_WORK_IMAGE: String = "work_image"
    }
}
