/*
 * Finds a card network from a possibly partial card number with spaces by matching its leading
 * digits against each pattern of CardType.allCardTypes. Null comes back for input that is empty or
 * non-numeric after removing spaces, and for input matched by zero patterns or by more than one. A
 * shared instance lives in the companion.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.stringReplaceAll
import com.yandex.xplat.common.stringToInt64
import com.yandex.xplat.common.substring

open class CardNetworkChecker{
    open fun lookup(numStr: String): CardNetworks? {
        val num: String = stringReplaceAll(numStr, " ", "")
        if (num.length == 0) {
            return null;
        }

        // Rejects non-numeric text: "4111 11" becomes "411111" and parses, while "41a1" does not.
        if (stringToInt64(num) == null) {
            return null;
        }

        val foundNetworks = arrayListOf<CardNetworks>()

        for (type in CardType.allCardTypes) {
            for (pattern in type.patterns){
                // A pattern without an end matches its start prefix only
                val intervalStart = pattern.intervalStart
                val intervalEnd = pattern.intervalEnd ?: pattern.intervalStart

                if (this.isNumberInInterval(number = num,
                                            intervalStart = intervalStart,
                                            intervalEnd = intervalEnd)) {

                    foundNetworks.add(type.cardNetwork!!)
                }
            }
        }

        // Each matching pattern adds an entry, so a result needs exactly one match overall.
        if (foundNetworks.count() == 1) {
            return foundNetworks[0]
        }

        return null
    }

    /**
     * Compares prefixes cut to the shorter length, so short input matches a range early: "22"
     * against 2221–2720 checks 22 ≥ 22 and 22 ≤ 27, giving true.
     */
    private fun isNumberInInterval(
            number: String,
            intervalStart: String,
            intervalEnd: String): Boolean {
        val length1 = number.length
        val length2 = intervalStart.length
        val length3 = intervalEnd.length
        val intervalStartLength: Int = Math.min(length1, length2)
        val intervalEndLength: Int = Math.min(length1, length3)

        val substr = substring(number, 0, intervalStartLength)
        val currentValue = stringToInt64(substr)!!
        val intervalStartPrefix = substring(intervalStart, 0, intervalStartLength)
        val isInInterval = currentValue >= stringToInt64(intervalStartPrefix)!!
        if (!isInInterval) {
            return false
        }
        val substr1 = substring(number, 0, intervalEndLength)
        val currentValue1 = stringToInt64(substr1)!!
        val intervalEndNumber = stringToInt64(substring(intervalEnd, 0, intervalEndLength))!!
        return currentValue1 <= intervalEndNumber;
    }

    companion object {
        @JvmStatic
        var instance = CardNetworkChecker()
    }
}
