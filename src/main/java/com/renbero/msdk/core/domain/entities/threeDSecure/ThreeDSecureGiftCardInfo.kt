package com.renbero.msdk.core.domain.entities.threeDSecure

class ThreeDSecureGiftCardInfo(
		/**
		 * 3DS Gift Card Amount
		 * Required: C
		 * Character Length: Maximum 8 Character
		 * Format: Integer in minor currency units i.e. 10000 to represent 100.00
		 */
		val amount: Int? = null
		,
		/**
		 * 3DS Gift Card Currency
		 * Required: C
		 * Character Length: 3 Character
		 * Format: Numeric as specified by ISO 4217
		 */
		val currency: String? = null
		,
		/**
		 * 3DS Gift Card Count
		 * Required: C
		 * Character Length: Maximum 2 Character
		 * Format: Integer
		 */
		val count: Int? = null
) {
	/**
	 * The order is amount, count, currency, which differs from the declaration order. Keep it,
	 * because the entries are signed in this sequence.
	 */
	fun getParamsForSignature(): List<String> {
		val paramsList = mutableListOf<String>()
		// Only null is skipped, so an amount or count of 0 is still signed.
		if (amount != null)
			paramsList.add("amount:$amount")
		if (count != null)
			paramsList.add("count:$count")
		// A null or empty currency is left out of the signature.
		if (!currency.isNullOrEmpty())
			paramsList.add("currency:$currency")
		return paramsList
	}

	companion object {
		fun default(): ThreeDSecureGiftCardInfo = ThreeDSecureGiftCardInfo()
	}
}
