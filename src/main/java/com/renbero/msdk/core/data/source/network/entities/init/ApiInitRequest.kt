/*
 * Defines the JSON body of a payment init request as a kotlinx.serialization data class, mapping
 * each property to a snake_case key and extending ApiBaseRequest.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only secureInfo has a default, so every other nullable field must be passed explicitly, even as
 * null. The token property is sent under the account_token key.
 */
@Serializable
data class ApiInitRequest(
    @SerialName("project_id") val projectId: Int,
    @SerialName("payment_id") val paymentId: String,
    @SerialName("payment_amount") val paymentAmount: Long,
    @SerialName("payment_description") val paymentDescription: String?,
    @SerialName("payment_currency") val paymentCurrency: String?,
    @SerialName("customer_id") val customerId: String?,
    @SerialName("region_code") val regionCode: String?,
    val signature: String?,
    @SerialName("account_token") val token: String?,
    @SerialName("language_code") val languageCode: String?,
    @SerialName("force_payment_method") val forcePaymentMethod: String?,
    @SerialName("hide_saved_wallets") val hideSavedWallets: Boolean?,
    @SerialName("secure_info") val secureInfo: ApiInit3DSecureRequestObject? = null
) : ApiBaseRequest()
