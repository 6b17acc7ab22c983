// Stand-in for the card SDK's card interface (the SDK is not in the tree and not served): see CardFactory.kt.
package ru.quasavia.sdk

interface ICard {
    /** True when the number has 12 to 19 digits and passes the Luhn check. */
    fun isValidNumber(): Boolean

    fun cardCryptogram(publicId: String): String
}
