/*
 * Holds the provider profile reply that Gson builds from JSON: a top-level envelope of status
 * fields and one nested Data object, which in turn holds three lists of nested records for
 * services, certificates and performed work. Every property starts as null and stays null when its
 * key is absent, so readers must null-check each level before use. JSON keys reach properties only
 * through the SerializedName values, and Expose marks every field for a Gson instance that
 * excludes unannotated fields.
 */
package com.dratara.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProviderDTO {
    /**
     * The whole profile object; it stays null when the key is missing or its value is JSON null.
     */
    @SerializedName("data")
    @Expose
    var data: Data? = null

    @SerializedName("error")
    @Expose
    var error: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("result")
    @Expose
    var result: String? = null

    /**
     * Read as an Int, unlike the String status fields beside it.
     */
    @SerializedName("success")
    @Expose
    var success: Int? = null

    /**
     * Declared inner, so each Data instance holds a reference to its enclosing ProviderDTO; the
     * three record classes inside it hold a reference to their Data in the same way.
     */
    inner class Data {
        @SerializedName("about")
        @Expose
        var about: String? = null

        @SerializedName("acceptance")
        @Expose
        var acceptance: String? = null

        @SerializedName("age")
        @Expose
        var age: String? = null

        @SerializedName("canceling_policy")
        @Expose
        var canPolicy: String? = null

        @SerializedName("certificate")
        @Expose
        var certificate: MutableList<Certificate>? = null

        @SerializedName("company_id")
        @Expose
        var companyId: String? = null

        @SerializedName("company_name")
        @Expose
        var companyName: String? = null

        @SerializedName("current_workplace")
        @Expose
        var currWorkplace: String? = null

        @SerializedName("experience")
        @Expose
        var experience: String? = null

        @SerializedName("full_name")
        @Expose
        var fullName: String? = null

        @SerializedName("gender")
        @Expose
        var gender: String? = null

        @SerializedName("previous_workplace")
        @Expose
        var prevWorkplace: String? = null

        @SerializedName("provider_address")
        @Expose
        var providerAddress: String? = null

        @SerializedName("provider_email")
        @Expose
        var providerEmail: String? = null

        /**
         * Coordinates are kept as strings, so callers must parse providerLat and providerLong into
         * numbers before any distance or map use.
         */
        @SerializedName("provider_lat")
        @Expose
        var providerLat: String? = null

        @SerializedName("provider_lng")
        @Expose
        var providerLong: String? = null

        @SerializedName("provider_mobileno")
        @Expose
        var providerMobileNo: String? = null

        /**
         * Rating is an Int here, while ReviewDTO keeps each review's rating as a String.
         */
        @SerializedName("rating")
        @Expose
        var rating: Int? = null

        /**
         * This key and Work_Performed start with capitals, and Gson matches names
         * case-sensitively, so a reply that sends service_offered would leave this list null.
         */
        @SerializedName("Service_Offered")
        @Expose
        var service: MutableList<Service>? = null

        @SerializedName("user_id")
        @Expose
        var userId: String? = null

        @SerializedName("user_image")
        @Expose
        var userImage: String? = null

        @SerializedName("Work_Performed")
        @Expose
        var userPerformed: MutableList<Performed>? = null

        @SerializedName("user_type")
        @Expose
        var userType: String? = null

        inner class Service {
            @SerializedName("category")
            @Expose
            var category: String? = null

            @SerializedName("id")
            @Expose
            var id: String? = null

            @SerializedName("price")
            @Expose
            var price: String? = null

            @SerializedName("pricetype")
            @Expose
            var priceType: String? = null

            @SerializedName("sub_category")
            @Expose
            var subCategory: String? = null
        }


        /**
         * One certificate entry, with approve_status and status kept as two separate raw strings.
         */
        inner class Certificate {

            @SerializedName("about")
            @Expose
            var about: String? = null

            @SerializedName("approve_status")
            @Expose
            var approve_status: String? = null

            @SerializedName("id")
            @Expose
            var id: String? = null

            @SerializedName("image")
            @Expose
            var image: String? = null

            @SerializedName("status")
            @Expose
            var status: String? = null

        }

        /**
         * One entry from the Work_Performed list.
         */
        inner class Performed {
            @SerializedName("about")
            @Expose
            var about: String? = null

            @SerializedName("image")
            @Expose
            var image: String? = null

            @SerializedName("status")
            @Expose
            var status: String? = null

            @SerializedName("type")
            @Expose
            var type: String? = null
        }

    }

}
