package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

/**
 * A line of a fiscal receipt, such as "delivery_cost" or "service_fee", with its price.
 */
data class NewReceiptDetail(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("price")
    val price: Int? = null
)
