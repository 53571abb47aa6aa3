/*
 * Holds a reviews reply from Gson: status fields, a message in two languages, and a list of Review
 * records read from the reviews key but exposed here as data; any missing key leaves its property
 * null.
 */
package com.dratara.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReviewDTO {
    @SerializedName("reviews")
    @Expose
    var data: MutableList<Review>? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("message_french")
    @Expose
    var messageFrench: String? = null

    @SerializedName("result")
    @Expose
    var result: String? = null

    @SerializedName("success")
    @Expose
    var success: Int? = null

    inner class Review {
        @SerializedName("comment")
        @Expose
        var comment: String? = null

        @SerializedName("first_name")
        @Expose
        var firstName: String? = null

        @SerializedName("last_name")
        @Expose
        var lastName: String? = null

        /**
         * Rating is kept as a String, so callers must convert it before using it as a number.
         */
        @SerializedName("rating")
        @Expose
        var rating_data: String? = null

        @SerializedName("id")
        @Expose
        var review_id: String? = null

        @SerializedName("user_image")
        @Expose
        var userImage: String? = null

    }
}
