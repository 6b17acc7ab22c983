package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

/**
 * A discount line of a fiscal receipt.
 */
data class NewReceiptDiscount(
    @SerializedName("amount")
    val amount: Int? = null
)
