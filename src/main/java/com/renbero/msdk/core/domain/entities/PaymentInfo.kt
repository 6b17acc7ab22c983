/*
 * Holds the merchant's description of one payment and builds from it the exact text the merchant
 * signs. paramsForSignature is rebuilt from the current values on every read, so it reflects
 * languageCode as it is at that moment. The signed result is then stored in signature.
 */
package com.renbero.msdk.core.domain.entities

import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecureInfo

/**
 * Data of one payment: what is paid, by whom, and the merchant's signature over it.
 * The host gets [paramsForSignature], has it signed on its own server and sets [signature].
 */
open class PaymentInfo(
    val projectId: Int,
    val paymentId: String,
    val paymentAmount: Long,
    val paymentCurrency: String,
    val paymentDescription: String? = null,
    val customerId: String? = null,
    val regionCode: String? = null,
    val token: String? = null,
    var languageCode: String? = null,
    val receiptData: String? = null,
    val threeDSecureInfo: ThreeDSecureInfo? = null,
    val hideSavedWallets: Boolean = false,
    val forcePaymentMethod: String? = null,
    var signature: String? = null,
) {
    /**
     * The init request's parameters as "name:value" entries, sorted and joined with ";"; empty
     * values are left out, and the 3-D Secure entries follow in their own order.
     */
    val paramsForSignature: String
        get() {
            // Null and empty values both drop out, and hideSavedWallets appears only when it is
            // true. Example: project 1, payment "p1", amount 123, currency "RUB" sort to
            // payment_amount:123, payment_currency:RUB, payment_id:p1, project_id:1.
            val params = mapOf(
                "project_id" to projectId.toString(),
                "payment_id" to paymentId,
                "payment_amount" to paymentAmount.toString(),
                "payment_currency" to paymentCurrency,
                "payment_description" to paymentDescription,
                "customer_id" to customerId,
                "region_code" to regionCode,
                "account_token" to token,
                "language_code" to languageCode,
                "receipt_data" to receiptData,
                "force_payment_method" to forcePaymentMethod,
                "hide_saved_wallets" to if (hideSavedWallets) "1" else null,
            ).filterValues { !it.isNullOrEmpty() }
                .map { "${it.key}:${it.value}" }
                .sorted()
            // The 3-D Secure entries are appended after the sorted block and are not sorted with
            // it. Without threeDSecureInfo nothing is added. Every entry is then joined with ";"
            // and no trailing separator.
            return (params + threeDSecureInfo?.getParamsForSignature().orEmpty()).joinToString(";")
        }
}
