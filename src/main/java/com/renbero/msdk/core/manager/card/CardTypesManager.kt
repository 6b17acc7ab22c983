/*
 * Finds which configured card type a typed card number belongs to. It removes spaces from the
 * number, pads it with zeros, and tests each type's regular expression against it in list order.
 */
package com.renbero.msdk.core.manager.card

import com.renbero.msdk.core.domain.entities.init.PaymentMethodCard

class CardTypesManager(internal val cardTypes: List<PaymentMethodCard> = emptyList()) {

    companion object {
        fun default(): CardTypesManager {
            return CardTypesManager(emptyList())
        }
    }

    fun search(pan: String): PaymentMethodCard? {
        if (pan.isEmpty()) return null
        val cardTypes = cardTypes.filter {
            !it.regExp.isNullOrEmpty()
        }
        cardTypes.forEach {
            // Example: "4 1" with no minLength is tested as "410000", and the first match wins.
            if(it.regExp!!.toRegex().containsMatchIn(getPanMaxLength(pan.replace(" ", ""), it.minLength ?: 6))) return it
        }
        return null
    }

    private fun getPanMaxLength(pan: String, minLength: Int): String {
        var result = pan
        while (result.length < minLength) {
            result += "0"
        }
        return result
    }
}
