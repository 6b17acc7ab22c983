// Stand-in for the card-payment SDK's CardFactory (the SDK is not in the tree and not served). The
// real one encrypts the card data with its vendor's key; this one packs "number;MM/YY" as Base64,
// the form the local stand-in server reads back from a card cryptogram.
package ru.quasavia.sdk

import android.util.Base64

object CardFactory {
    @JvmStatic
    fun create(number: String, expDate: String, cvv: String): Card = Card(number, expDate, cvv)

    /** A card known by its number only, to check the number. */
    @JvmStatic
    fun create(number: String): Card = Card(number, "", "")

    class Card internal constructor(val number: String, val expDate: String, val cvv: String) : ICard {
        override fun isValidNumber(): Boolean {
            if (!number.matches(Regex("\\d{12,19}"))) return false
            val sum = number.reversed().mapIndexed { i, c ->
                val d = c - '0'
                if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
            }.sum()
            return sum % 10 == 0
        }

        /** [expDate] is MMYY; [publicId] names the merchant key the real SDK encrypts with (unused here). */
        override fun cardCryptogram(publicId: String): String {
            val plain = number + ";" + expDate.take(2) + "/" + expDate.takeLast(2)
            return Base64.encodeToString(plain.toByteArray(), Base64.NO_WRAP)
        }
    }
}
