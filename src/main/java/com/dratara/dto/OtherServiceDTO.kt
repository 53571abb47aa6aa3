/*
 * Maps the reply to adding a custom service: a success code, a message and the created entry. The
 * entry's id, category, sub-category, price and price type all arrive as nullable text.
 */
package com.dratara.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The reply of adding a service of the user's own (category and sub-category).
 */
class OtherServiceDTO {
    @SerializedName("success")
    @Expose
    var success: Int? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("data")
    @Expose
    var data: Data? = null

    inner class Data {
        @SerializedName("id")
        @Expose
        var id: String? = null

        @SerializedName("category")
        @Expose
        var category: String? = null

        @SerializedName("sub_category")
        @Expose
        var subCategory: String? = null

        /**
         * Text, not a number, so any arithmetic on the price has to parse it first.
         */
        @SerializedName("price")
        @Expose
        var price: String? = null

        @SerializedName("price_type")
        @Expose
        var priceType: String? = null
    }
}
