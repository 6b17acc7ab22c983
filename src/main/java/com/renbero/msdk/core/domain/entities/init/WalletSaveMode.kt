/*
 * Maps integer save modes 0 to 2 to constants; from() returns ASK_CUSTOMER_BEFORE_SAVE for null or
 * any other value, such as 5.
 */
package com.renbero.msdk.core.domain.entities.init

enum class WalletSaveMode(val value: Int) {

    NEVER_SAVE_CUSTOMER_PAYMENT_DATA(0),
    ASK_CUSTOMER_BEFORE_SAVE(1),
    ALWAYS_SAVE_CUSTOMER_PAYMENT_DATA(2);

    companion object {

        fun from(value: Int?) = entries.firstOrNull { it.value == value } ?: ASK_CUSTOMER_BEFORE_SAVE
    }
}
