/*
 * A two-value option set on PaymentStatusRequest; the restore interactor passes AFTER.
 */
package com.renbero.msdk.core.domain.interactors.payment.status

enum class PaymentStatusDelayType {
    BEFORE,
    AFTER
}
