/*
 * Checks a card CVN field, returning the default CardValidationError or null when the field is
 * valid.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.stringToInt32

open class DefaultCardCvnValidator: CardFieldValidator<CardCvnField>() {
    override fun validate(field: CardCvnField): CardValidationError? {
        // Only numeric parsing decides the result, so any text stringToInt32 accepts passes,
        // whatever its digit count.
        if (stringToInt32(field.value) == null) {
            return CardValidationError.default
        }

        return null
    }
}
