/*
 * Holds a serializable account record with card holder and expiry fields, each with a default.
 */
package com.renbero.msdk.core.domain.entities.customer.account

import kotlinx.serialization.Serializable

@Serializable
class Account(
    val id: Long = 0,
    val number: String? = null,
    val type: String? = null,
    val cardHolder: String? = null,
    val expiryMonth: String? = null,
    val expiryYear: String? = null
) {
    companion object Factory {
        /**
         * Gives id 0 and every string null.
         */
        fun default(): Account {
            return Account()
        }
    }
}
