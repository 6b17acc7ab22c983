/*
 * Models the payment object read from the network as a kotlinx.serialization class. It groups
 * plain payment attributes with nested structures for account, 3-D Secure (acs, threeds2),
 * clarification and completion fields, consent data and redirect details. Each nested type decodes
 * its own part of the payload.
 */
package com.renbero.msdk.core.data.source.network.entities.payment

import com.renbero.msdk.core.data.source.network.entities.clarification.ApiClarificationField
import com.renbero.msdk.core.data.source.network.entities.completefield.ApiCompleteField
import com.renbero.msdk.core.data.source.network.entities.customer.account.ApiAccount
import com.renbero.msdk.core.data.source.network.entities.status.ApiConsentData
import com.renbero.msdk.core.data.source.network.entities.status.ApiRedirectInfo
import com.renbero.msdk.core.data.source.network.entities.threeDSecure.ApiAcs
import com.renbero.msdk.core.data.source.network.entities.threeDSecure.ApiThreeds2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiPayment(
    val status: String? = null,
    val purchase: String? = null,
    val id: String? = null,
    val date: String? = null,
    val method: String? = null,
    @SerialName("method_name")
    val methodName: String? = null,
    val description: String? = null,
    val account: ApiAccount? = null,
    val sum: Long? = null,
    val acs: ApiAcs? = null,
    val threeds2: ApiThreeds2? = null,
    val type: String? = null,
    val token: String? = null,
    @SerialName("clarification_fields")
    val clarificationFields: List<ApiClarificationField>? = null,
    @SerialName("complete_fields")
    val completeFields: List<ApiCompleteField>? = null,
    val currency: String? = null,
    @SerialName("cascading_with_redirect")
    val cascadingWithRedirect: Boolean? = null,
    @SerialName("project_name")
    val projectName: String? = null,
    val redirectInfo: String? = null,
    @SerialName("consent_data")
    val consentData: List<ApiConsentData>? = null,
    val redirectInfoObject: ApiRedirectInfo? = null,
    @SerialName("result_code")
    val resultCode: String? = null,
    @SerialName("recurring_id")
    val recurringId: Int? = null,
    @SerialName("payment_message")
    val paymentMassage: String? = null,
    @SerialName("acs_return_url")
    val acsReturnUrl: ApiAcsReturnUrl? = null
)
