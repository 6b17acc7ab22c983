/*
 * Checks a card number field, returning the default error unless the value parses as a 64-bit
 * integer.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.stringToInt64

open class DefaultCardNumberValidator: CardFieldValidator<CardNumberField>() {
    override fun validate(field: CardNumberField): CardValidationError? {
        // Uses a 64-bit parse because card numbers are longer than a 32-bit integer can hold.
        if (stringToInt64(field.value) == null) {
            return CardValidationError.default
        }

        return null
    }
}
