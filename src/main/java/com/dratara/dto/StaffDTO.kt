/*
 * Maps the staff list reply for Gson. Each entry in data wraps its person in a user_detail object,
 * so reading a name takes data[i].userDetail?.firstName. Unlike LoginDTO, the keys here are
 * first_name, last_name and mobile.
 */
package com.dratara.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The reply of the company's staff list.
 */
class StaffDTO {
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
        /**
         * Null when an entry has no user_detail key, which leaves that entry with no readable
         * fields.
         */
        @SerializedName("user_detail")
        @Expose
        var userDetail: UserDetail? = null

        inner class UserDetail {
            @SerializedName("user_id")
            @Expose
            var userId: String? = null

            @SerializedName("first_name")
            @Expose
            var firstName: String? = null

            @SerializedName("last_name")
            @Expose
            var lastName: String? = null

            /**
             * The phone arrives under mobile, the same key PN_MOBILE sends.
             */
            @SerializedName("mobile")
            @Expose
            var mobile: String? = null

            @SerializedName("email")
            @Expose
            var email: String? = null

            @SerializedName("address")
            @Expose
            var address: String? = null

            @SerializedName("user_image")
            @Expose
            var userImage: String? = null
        }
    }
}
