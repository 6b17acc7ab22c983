/*
 * Receives the init outcome: payment methods with validated fields and saved accounts, then an
 * optional payment to restore, or an error code with a message.
 */
package com.renbero.msdk.core.domain.interactors.init

import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.SavedAccount
import com.renbero.msdk.core.domain.entities.payment.Payment

interface InitDelegate {
    fun onInitReceived(paymentMethods: List<PaymentMethod>, savedAccounts: List<SavedAccount>)
    fun onPaymentRestored(payment: Payment)
    fun onError(code: ErrorCode, message: String)
}
