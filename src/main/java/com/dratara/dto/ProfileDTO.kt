package com.dratara.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * A provider's profile as Freelancer/profile_get and Order/ProviderDetail send it. The same
 * endpoint is parsed as UpdateProfileDTO too, so the properties, types and keys are the same.
 * Every property is nullable and defaults to null. A key that is missing from the response leaves
 * its field null instead of failing the parse, so callers must null-check each field.
 */
class ProfileDTO {
    @SerializedName("success")
    @Expose
    var success: Int? = null

    @SerializedName("result")
    @Expose
    var result: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("error")
    @Expose
    var error: String? = null

    @SerializedName("data")
    @Expose
    var data: Data? = null

    inner class Data {
        @SerializedName("user_id")
        @Expose
        var userId: String? = null

        @SerializedName("user_type")
        @Expose
        var userType: String? = null

        @SerializedName("company_id")
        @Expose
        var companyId: String? = null

        @SerializedName("company_name")
        @Expose
        var companyName: String? = null

        @SerializedName("first_name")
        @Expose
        var firstName: String? = null

        @SerializedName("last_name")
        @Expose
        var lastName: String? = null

        @SerializedName("full_name")
        @Expose
        var fullName: String? = null

        @SerializedName("email")
        @Expose
        var email: String? = null

        @SerializedName("mobile")
        @Expose
        var mobile: String? = null

       @SerializedName("dob")
        @Expose
        var dob: String? = null

        @SerializedName("image")
        @Expose
        var image: String? = null

        @SerializedName("country_code")
        @Expose
        var countryCode: String? = null

        @SerializedName("gender")
        @Expose
        var gender: String? = null

        @SerializedName("age")
        @Expose
        var age: String? = null

        @SerializedName("experience")
        @Expose
        var experience: String? = null

        @SerializedName("acceptance")
        @Expose
        var acceptance: String? = null

        @SerializedName("availability")
        @Expose
        var availability: String? = null

        @SerializedName("canceling_policy")
        @Expose
        var canPolicy: String? = null

        @SerializedName("current_workplace")
        @Expose
        var currWorkplace: String? = null

        @SerializedName("previous_workplace")
        @Expose
        var prevWorkplace: String? = null

        @SerializedName("about")
        @Expose
        var about: String? = null

        @SerializedName("provider_mobileno")
        @Expose
        var providerMobileNo: String? = null

        @SerializedName("provider_address")
        @Expose
        var providerAddress: String? = null

        @SerializedName("rating")
        @Expose
        var rating: Float? = null

        /**
         * Gson matches keys case-sensitively, so "Rating" is a separate key from "rating" above,
         * and each fills its own field. A payload may carry either key, both, or neither.
         */
        @SerializedName("Rating")
        @Expose
        var rating_two: Float? = null

        @SerializedName("provider_email")
        @Expose
        var providerEmail: String? = null

        /**
         * Coordinates are kept as strings, as are area_lat and area_long below. Parsing them to
         * numbers is left to the caller.
         */
        @SerializedName("provider_lat")
        @Expose
        var providerLat: String? = null

        @SerializedName("provider_long")
        @Expose
        var providerLong: String? = null

        @SerializedName("show_position")
        @Expose
        var showPosition: String? = null

        @SerializedName("phone_code")
        @Expose
        var phoneCode: String? = null

        /**
         * The JSON key "area_address" holds a nested object here. Inside Data_2 the same key name
         * holds a plain string, so the two cannot be merged into one field.
         */
        @SerializedName("area_address")
        @Expose
        var areaAddress: Data_2? = null

        @SerializedName("user_image")
        @Expose
        var userImage: String? = null

        @SerializedName("latestReview")
        @Expose
        var review_data: Review? = null

        /**
         * The key is spelled "user_Performed" with a capital P, and it must match the payload
         * exactly. Renaming the Kotlin property is harmless, but changing this string makes the
         * list come back null.
         */
        @SerializedName("user_Performed")
        @Expose
        var userPerformed: ArrayList<Performed>? = null

        /**
         * This is declared as ArrayList, while user_services below is declared as List. Gson fills
         * either type with a list, but code that adds items can only do so on the ArrayList
         * fields.
         */
        @SerializedName("user_certificate")
        @Expose
        var certificate: ArrayList<Certificate>? = null

        @SerializedName("user_services")
        @Expose
        var service: List<Service>? = null

        inner class Review{
            @Expose
            @SerializedName("id")
            var review_id:String?=null
            @Expose
            @SerializedName("comment")
            var comment:String?=null
            @Expose
            @SerializedName("first_name")
            var firstName:String?=null
            @Expose
            @SerializedName("last_name")
            var lastName:String?=null
            @Expose
            @SerializedName("rating")
            var rating_data:Float?=null
            @Expose
            @SerializedName("user_image")
            var userImage:String?=null
        }
        inner class Certificate{
            @Expose
            @SerializedName("id")
            var image_id:String?=null
            @Expose
            @SerializedName("image")
            var image:String?=null
            @Expose
            @SerializedName("status")
            var status:String?=null
            @Expose
            @SerializedName("about")
            var about:String?=null
            @Expose
            @SerializedName("approve_status")
            var approve_status:String?=null
        }

        inner class Performed{
            @Expose
            @SerializedName("id")
            var image_id:String?=null

            @Expose
            @SerializedName("image")
            var image:String?=null
            @Expose
            @SerializedName("status")
            var status:String?=null
            @Expose
            @SerializedName("type")
            var type:String?=null
            @Expose
            @SerializedName("about")
            var about:String?=null
        }

        inner class Service{
            @Expose
            @SerializedName("id")
            var id:String?=null
            @Expose
            @SerializedName("category")
            var category:String?=null
            @Expose
            @SerializedName("sub_category")
            var subCategory:String?=null
            /**
             * The price arrives as a string and is kept unparsed. Any numeric use needs its own
             * conversion and handling for a blank or malformed value.
             */
            @Expose
            @SerializedName("price")
            var price:String?=null
            @Expose
            @SerializedName("pricetype")
            var priceType:String?=null
        }



        inner class Data_2 {
            @SerializedName("area_address")
            @Expose
            var custAddress: String? = null

            @SerializedName("area_lat")
            @Expose
            var custLat: String? = null

            @SerializedName("area_long")
            @Expose
            var custLong: String? = null
        }


    }

}
