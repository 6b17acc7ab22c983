/*
 * Checks one kind of CardField; composite starts a CompositeCardFieldValidator containing this
 * validator.
 */
package com.yandex.xplat.yandex.pay

abstract class CardFieldValidator<T: CardField> {
    abstract fun validate(field: T): CardValidationError?

    open fun composite(): CompositeCardFieldValidator<T> = CompositeCardFieldValidator<T>().addValidator(this)
}
