/*
 * Describes the readable and writable state of the current payment session, plus clear() to reset
 * it; implementations choose where the values are kept.
 */
package com.renbero.msdk.core.data.repository.session

import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.SavedAccount
import com.renbero.msdk.core.domain.entities.payment.Payment

interface SessionRepository {
    /**
     * Null until set; InitRepositoryImpl treats a null or empty sid in the init reply as an error.
     */
    var sid: String?
    var paymentInfo: PaymentInfo?
    var recurrentInfo: RecurrentInfo?
    var translations: Map<String, Any>
    var secureLogos: Map<String, String>
    var paymentMethods: List<PaymentMethod>
    var savedAccounts: List<SavedAccount>
    var additionalFields: List<CustomerFieldValue>
    var payment: Payment?

    fun clear()
}
