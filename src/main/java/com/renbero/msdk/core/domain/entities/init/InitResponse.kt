/*
 * Read-only holder for initialisation data: session id, payment methods, translations, saved
 * accounts, secure logos and payment, all optional or empty.
 */
package com.renbero.msdk.core.domain.entities.init

import com.renbero.msdk.core.domain.entities.payment.Payment

class InitResponse(
    val sid: String? = null,
    val paymentMethods: List<PaymentMethod> = emptyList(),
    val translations: Map<String, Any>? = null,
    val savedAccounts: List<SavedAccount> = emptyList(),
    val secureLogos: Map<String, String>? = null,
    val payment: Payment? = null,
) {

    companion object {

        /**
         * Builds an instance whose fields are all null or empty.
         */
        fun default() = InitResponse()
    }
}
