/*
 * Checks a card number's length against a list of allowed lengths, given directly or taken from
 * the card type of a network.
 */
package com.yandex.xplat.yandex.pay

internal class LengthCardNumberValidator(
		private val lengths: List<Int>
) : CardFieldValidator<CardNumberField>() {
	override fun validate(field: CardNumberField): CardValidationError? {
		// Only the character count is checked, and a null return means the number is valid.
		return if (lengths.contains(field.value.length)) {
			null
		} else {
			CardValidationError.default
		}
	}

    companion object {
        @JvmStatic
        fun withCardNetwork(cardNetwork: CardNetworks): LengthCardNumberValidator {
            val cardType = CardType.cardTypeByNetwork(cardNetwork)
            return LengthCardNumberValidator(cardType.validLengths)
        }
    }
}
