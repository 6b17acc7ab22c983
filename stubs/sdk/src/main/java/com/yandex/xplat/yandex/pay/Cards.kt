// Stand-in for the xplat card field validation of the Yandex Pay SDK (the SDK is not served).
package com.yandex.xplat.yandex.pay

open class CardNumberField(val value: String) : CardField()

class CardValidationError(val message: String) {
    companion object {
        val default = CardValidationError("Invalid card field")
    }
}

class CompositeCardFieldValidator<T : CardField> : CardFieldValidator<T>() {
    private val validators = mutableListOf<CardFieldValidator<T>>()

    fun addValidator(validator: CardFieldValidator<T>) = apply { validators.add(validator) }

    override fun validate(field: T): CardValidationError? = validators.firstNotNullOfOrNull { it.validate(field) }
}
