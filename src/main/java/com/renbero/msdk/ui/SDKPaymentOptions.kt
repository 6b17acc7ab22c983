package com.renbero.msdk.ui

import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePayEnvironment

/**
 * Everything the payment screens need to know about the payment and the host's wishes.
 */
class SDKPaymentOptions(
    val paymentInfo: PaymentInfo,
    val actionType: SDKActionType = SDKActionType.Sale,
    val recurrentInfo: RecurrentInfo? = null,
    val recipientInfo: RecipientInfo? = null,
    val additionalFields: List<CustomerFieldValue> = emptyList(),
    val brandColor: String? = null,
    val hideScanningCards: Boolean = false,
    val merchantId: String = "",
    val merchantName: String = "",
    val gatewayMerchantId: String = "",
    val merchantEnvironment: GooglePayEnvironment = GooglePayEnvironment.TEST,
)
