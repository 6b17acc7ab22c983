/*
 * Checks a card expiry month and year against an injectable current date, returning the default
 * error or null.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.YSDate
import com.yandex.xplat.common.stringToInt32

open class DefaultCardExpirationDateValidator(private val today: YSDate = YSDate()): CardFieldValidator<CardExpirationDateField>() {
    override fun validate(field: CardExpirationDateField): CardValidationError? {
        // Card dates use a two-digit year and a 1-based month
        val currentYear = today.fullYear % 100
        val currentMonth = today.month + 1

        // A missing or non-numeric year becomes 0, which fails the range check below unless the
        // current two-digit year is also 0.
        val year = stringToInt32(field.year) ?: 0
        // The valid window is the current two-digit year through fifty years on; for a current
        // year of 30, years 30 to 80 pass and 29 fails.
        if (year < currentYear || year > currentYear + 50) {
            return CardValidationError.default
        }

        val month = stringToInt32(field.month) ?: 0
        if (month > 12 || month < 1) {
            return CardValidationError.default
        }

        // In the current year, only months before this one are expired; a card expiring in the
        // current month is still valid.
        if (year == currentYear && month < currentMonth) {
            return CardValidationError.default
        }

        return null
    }
}
