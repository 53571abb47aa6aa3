/*
 * Maps the provider search reply for Gson: a success code, a message and a list of providers. Each
 * provider has an identity, an image, acceptance, a rating, a live position and the names of the
 * sub-categories offered.
 */
package com.dratara.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The reply of the provider search.
 */
class ServiceProviderDTO {
    @SerializedName("success")
    @Expose
    var success: Int? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("data")
    @Expose
    var data: List<ServiceData>? = null

    inner class ServiceData {
        @SerializedName("user_id")
        @Expose
        var userId: String? = null

        @SerializedName("name")
        @Expose
        var name: String? = null

        @SerializedName("user_type")
        @Expose
        var userType: String? = null

        @SerializedName("company_name")
        @Expose
        var companyName: String? = null

        @SerializedName("user_image")
        @Expose
        var userImage: String? = null

        @SerializedName("acceptance")
        @Expose
        var acceptance: String? = null

        /**
         * A string here, while HistoryDTO reads rating as Float, so the two need separate
         * handling.
         */
        @SerializedName("rating")
        @Expose
        var rating: String? = null

        /**
         * Latitude and longitude come as text and need parsing before use as coordinates; both are
         * null when the reply omits them.
         */
        @SerializedName("live_lat")
        @Expose
        var liveLat: String? = null

        @SerializedName("live_lng")
        @Expose
        var liveLng: String? = null

        @SerializedName("live_address")
        @Expose
        var liveAddress: String? = null

        @SerializedName("service_details")
        @Expose
        var serviceDetails: List<ServiceDetail>? = null

        /**
         * Carries only the sub-category, unlike HistoryDTO's ServiceDetail with the same name.
         */
        inner class ServiceDetail {
            @SerializedName("sub_category")
            @Expose
            var subCategory: String? = null
        }
    }
}
