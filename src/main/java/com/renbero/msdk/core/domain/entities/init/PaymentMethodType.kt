/*
 * Maps payment method code strings to enum constants, falling back to APS for null or unknown
 * codes.
 */
package com.renbero.msdk.core.domain.entities.init

enum class PaymentMethodType(val value: String) {

    CARD("card"),
    GOOGLE_PAY("google_pay_host"),
    APPLE_PAY("apple_pay_core"),
    APS("");

    companion object {
        fun from(code: String?): PaymentMethodType = entries.firstOrNull { it.value == code } ?: APS
    }
}
