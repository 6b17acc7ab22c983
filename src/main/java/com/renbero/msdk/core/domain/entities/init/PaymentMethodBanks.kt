/*
 * Holds a bank's optional id, name, logo and native name.
 */
package com.renbero.msdk.core.domain.entities.init

class PaymentMethodBanks(
    val id: Int? = null,
    val name: String? = null,
    val logo: String? = null,
    val nativeName: String? = null,
)
