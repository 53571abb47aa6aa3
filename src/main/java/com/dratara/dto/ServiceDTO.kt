/*
 * Holds a service listing reply from Gson with status fields, a category list and a data list of
 * category and sub-category rows; every property is nullable and stays null when its key is
 * missing.
 */
package com.dratara.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServiceDTO {
    inner class Service {

        @SerializedName("category")
        @Expose
        var category: String? = null

    }

    /**
     * The JSON key category feeds an array of Service here, but a plain string inside Data.
     */
    @SerializedName("category")
    @Expose
    var categoryData: ArrayList<Service>? = null

    @SerializedName("data")
    @Expose
    var data: MutableList<Data>? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("result")
    @Expose
    var result: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("success")
    @Expose
    var success: Int? = null

    inner class Data {
        @SerializedName("category")
        @Expose
        var categoryName: String? = null

        @SerializedName("id")
        @Expose
        var id: String? = null

        @SerializedName("sub_category")
        @Expose
        var subCategory: String? = null


    }
}
