/*
 * Groups string properties, mostly lowercase snake_case names, with one list kept in the companion
 * object. Each field is an instance var, so every Constants object starts with these values and
 * can change its own copy without affecting the others.
 */
package com.dratara.util

class Constants {
    /**
     * Starts empty, and nothing in this class assigns it a value.
     */
    var DEVICE_TOKEN: String = ""

    var IMAGEPATH: String = "image_path"

    var FIRSTNANME: String = "firstname"
    var LASTNAME: String = "lastname"
    var BIRTHDAY: String = "dob"
    var MOBILE: String = "mobile"
    var EMAIL: String = "email"
    var GENDER: String = "gender"
    var ABOUT: String = "about"

    var PASSWORD: String = "password"
    var COUNTRY_CODE: String = "country_code"
    var PHONE_CODE: String = "phone_code"

    var CUSTOMER_ADDRESS: String = "customer_address"
    var CUSTOMER_LATITUDE: String = "customer_latitude"
    var CUSTOMER_LONGITUDE: String = "customer_longitude"
    var PROVIDER_ADDRESS: String = "provider_address"
    var PROVIDER_LATITUDE: String = "provider_latitude"
    var PROVIDER_LONGITUDE: String = "provider_longitude"

    var AREA: String = "area"
    var SHOW_POSITION: String = "show_position"
    var ABOUT_CERTIFICATE: String = "about_certificate"
    var AVAILBILTY: String = "availability"
    var CANCEL_POLICY: String = "cancel_policy"
    var ACCEPTANCE: String = "acceptance"
    var CER_ABOUT: String = "cer_about"

    var SERVICE_RATE: String = "service_rate"
    var OTHER_SERVICE_RATE: String = "other_service_rate"
    var CURR_WORK: String = "curr_work"
    /**
     * The value is uppercase, unlike the other fields here.
     */
    var PRE_WORK: String = "PRE_WORK"
    var EXPERIENCE: String = "experience"


    companion object {
        /**
         * Shared by all instances, and reading it before any assignment throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var offered_service_list: ArrayList<String>
    }


}
