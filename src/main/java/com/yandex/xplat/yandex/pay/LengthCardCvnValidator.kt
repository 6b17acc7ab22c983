/*
 * Checks that a card CVN has exactly one allowed length, given directly or taken from the card
 * type of a network.
 */
package com.yandex.xplat.yandex.pay

internal class LengthCardCvnValidator(
		private val length: Int
) : CardFieldValidator<CardCvnField>() {
	override fun validate(field: CardCvnField): CardValidationError? {
		// With length 3, "123" passes and returns null, while "12" or "1234" returns the default
		// error.
		return if (field.value.length == length) null else CardValidationError.default
	}

    companion object {
        @JvmStatic
        fun withCardNetwork(cardNetwork: CardNetworks): LengthCardCvnValidator {
            val cardType = CardType.cardTypeByNetwork(cardNetwork)
            return LengthCardCvnValidator(cardType.cvvLength)
        }
    }
}
