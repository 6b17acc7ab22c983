package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

/**
 * Delivery address and payment type printed on a fiscal receipt.
 */
data class NewReceiptOrderInfo(
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("street")
    val street: String? = null,
    @SerializedName("building")
    val building: String? = null,
    @SerializedName("apartment")
    val apartment: String? = null,
    @SerializedName("floor")
    val floor: String? = null,
    @SerializedName("payment_type")
    val paymentType: String? = null
)
