/*
 * Maps one flat JSON object for a selectable service onto string properties: price is read into
 * servicePrice, service into service_text and service_check into serviceCheck, and absent keys
 * stay null.
 */
package com.dratara.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SelectServiceDTO {
    @SerializedName("category")
    @Expose
    var category: String? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("pricetype")
    @Expose
    var priceType: String? = null

    @SerializedName("service_check")
    @Expose
    var serviceCheck: String? = null

    @SerializedName("price")
    @Expose
    var servicePrice: String? = null

    @SerializedName("service")
    @Expose
    var service_text: String? = null

    @SerializedName("sub_category")
    @Expose
    var subCategory: String? = null
}
