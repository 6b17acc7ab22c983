package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

/**
 * The payment method of the user's last order: its type ("card", "cash", "balance" ...), and for
 * a card its id and payment provider.
 */
data class LatestPaymentType(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("is_bonus")
    val isBonus: Boolean = false,
    @SerializedName("card_id")
    val cardId: String? = null,
    @SerializedName("provider_code")
    val providerCode: String? = null
)
