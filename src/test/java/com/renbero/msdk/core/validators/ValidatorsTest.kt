/*
 * Checks the core field validators one value at a time. PanValidator and CardHolderNameValidator
 * are built directly, and the rest come through ValidatorMapper, which turns a validator name into
 * an instance or null. Most assertions pair an accepted value with a rejected one at the edge of a
 * rule.
 */
package com.renbero.msdk.core.validators

import com.renbero.msdk.core.mappers.validator.ValidatorMapper
import com.renbero.msdk.core.validators.custom.CardHolderNameValidator
import com.renbero.msdk.core.validators.custom.PanValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidatorsTest {

    private val mapper = ValidatorMapper()

    /**
     * The !! makes an unknown validator name throw a NullPointerException, so a misspelled name
     * shows as an error and not as false.
     */
    private fun valid(name: String, value: String) = mapper.transform(name)!!.isValid(value)

    @Test
    fun panNeedsLuhnAndLength() {
        // Spaces are accepted but dashes are not. 4111111111111112 changes only the check digit,
        // so its Luhn sum fails, and eleven digits are too short.
        assertTrue(PanValidator().isValid("4111 1111 1111 1111"))
        assertFalse(PanValidator().isValid("4111111111111112"))
        assertFalse(PanValidator().isValid("41111111111"))
        assertFalse(PanValidator().isValid("4111-1111-1111-1111"))
    }

    @Test
    fun cardHolderTakesNamesOnly() {
        assertTrue(CardHolderNameValidator().isValid("JOHN O'NEIL-SMITH"))
        assertFalse(CardHolderNameValidator().isValid("JOHN 2"))
        assertFalse(CardHolderNameValidator().isValid(" "))
    }

    @Test
    fun datesMustExist() {
        // 2024 is a leap year, so 29 February exists, and in 2023 it does not. Dates are read
        // day-month-year, so a year-first value fails Birthday.
        assertTrue(valid("Date", "29-02-2024"))
        assertFalse(valid("Date", "29-02-2023"))
        assertFalse(valid("Birthday", "2024-02-01"))
        // MinAge rejects a birth date in the future and accepts one decades back.
        assertFalse(valid("MinAge", "01-01-2099"))
        assertTrue(valid("MinAge", "01-01-1990"))
        assertTrue(valid("Month", "12"))
        assertFalse(valid("Month", "13"))
        assertTrue(valid("Year", "1990"))
        assertFalse(valid("Year", "90"))
    }

    @Test
    fun textFields() {
        // String15 allows up to 15 characters: 15 pass and 16 fail.
        assertTrue(valid("String15", "a".repeat(15)))
        assertFalse(valid("String15", "a".repeat(16)))
        assertTrue(valid("Email", "user@mail.kz"))
        assertFalse(valid("Email", "user@mail"))
        assertTrue(valid("MobilePhone", "+77011234567"))
        assertFalse(valid("MobilePhone", "12-34"))
        assertTrue(valid("AboveZero", "0.01"))
        assertFalse(valid("AboveZero", "0"))
        assertTrue(valid("PostalCode", "050000"))
        assertFalse(valid("AvsPostCode", ""))
        assertTrue(valid("StreetAddress", "Abay 10, apt. 5"))
        assertFalse(valid("FxcmAccountNumber", "12ab"))
    }

    @Test
    fun unknownValidatorNameGivesNone() {
        // Names must match exactly: a trailing space gives null, while pan maps to PanValidator.
        assertNull(mapper.transform("pan "))
        assertEquals(PanValidator::class, mapper.transform("pan")!!::class)
    }
}
