/*
 * Maps the JSON of the order lists for Gson: a success code, a message and a list of orders. Each
 * order carries customer and freelancer fields, date, time, two addresses, a review state, a
 * rating and two service lists, nested as inner classes. Every property is nullable with a null
 * default, so a key absent from the reply stays null instead of failing the parse.
 */
package com.dratara.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The reply of the order, booking and history lists.
 */
class HistoryDTO {
    /**
     * Declared Int, so a success value that is not an integer makes Gson reject the whole reply.
     */
    @SerializedName("success")
    @Expose
    var success: Int? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("data")
    @Expose
    var data: ArrayList<Data>? = null

    inner class Data {
        @SerializedName("order_id")
        @Expose
        var orderId: String? = null

        @SerializedName("customer_id")
        @Expose
        var customerId: String? = null

        @SerializedName("customer_name")
        @Expose
        var customerName: String? = null

        @SerializedName("freelancer_id")
        @Expose
        var freelancerId: String? = null

        @SerializedName("full_name")
        @Expose
        var fullName: String? = null

        @SerializedName("user_type")
        @Expose
        var userType: String? = null

        @SerializedName("user_image")
        @Expose
        var userImage: String? = null

        @SerializedName("gender")
        @Expose
        var gender: String? = null

        @SerializedName("date")
        @Expose
        var date: String? = null

        @SerializedName("time")
        @Expose
        var time: String? = null

        @SerializedName("address")
        @Expose
        var address: String? = null

        @SerializedName("order_address")
        @Expose
        var orderAddress: String? = null

        @SerializedName("review_status")
        @Expose
        var reviewStatus: String? = null

        /**
         * The only numeric field of an order. Gson reads a number or a numeric string here, and
         * any other text fails the parse.
         */
        @SerializedName("rating")
        @Expose
        var rating: Float? = null

        @SerializedName("service")
        @Expose
        var service: ArrayList<Service>? = null

        @SerializedName("service_details")
        @Expose
        var serviceDetails: ArrayList<ServiceDetail>? = null

        inner class Service {
            @SerializedName("service_id")
            @Expose
            var serviceId: String? = null

            @SerializedName("sub_category")
            @Expose
            var subCategory: String? = null
        }

        /**
         * Repeats serviceId and subCategory from Service and adds price and priceType, both kept
         * as text.
         */
        inner class ServiceDetail {
            @SerializedName("service_id")
            @Expose
            var serviceId: String? = null

            @SerializedName("sub_category")
            @Expose
            var subCategory: String? = null

            @SerializedName("price")
            @Expose
            var price: String? = null

            @SerializedName("price_type")
            @Expose
            var priceType: String? = null
        }
    }
}
