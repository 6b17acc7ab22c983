/*
 * Payment details for 3-D Secure: reorder, preorder and challenge settings as optional strings,
 * plus a nested gift card object under gift_card; every field defaults to null.
 */
package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiInit3DSecurePaymentRequestPayment(
    val reorder: String? = null,
    @SerialName("preorder_purchase")
    val preorderPurchase: String? = null,
    @SerialName("preorder_date")
    val preorderDate: String? = null,
    @SerialName("challenge_indicator")
    val challengeIndicator: String? = null,
    @SerialName("challenge_window")
    val challengeWindow: String? = null,
    @SerialName("gift_card")
    val giftCard: ApiInit3DSecureGiftCardRequest? = null,
)
