/*
 * Name and value pair for one choice in a CustomerField's options; fromNameWithValue requires both
 * parts non-null.
 */
package com.renbero.msdk.core.domain.entities.customer

class CustomerFieldOption(
    val name: String? = null,
    val value: String? = null
) {
    companion object {
        fun fromNameWithValue(name: String, value: String): CustomerFieldOption {
            return CustomerFieldOption(name, value)
        }
    }
}
