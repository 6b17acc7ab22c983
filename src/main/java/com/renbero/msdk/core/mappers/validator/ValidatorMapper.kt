/*
 * Turns a validator name into a new Validator instance with a single exact-match when expression.
 * Names it does not list give null. Each call runs a constructor in its branch, so repeated calls
 * never share one validator object.
 */
package com.renbero.msdk.core.mappers.validator

import com.renbero.msdk.core.mappers.Mapper
import com.renbero.msdk.core.validators.Validator
import com.renbero.msdk.core.validators.base.LengthValidator
import com.renbero.msdk.core.validators.custom.AboveZeroValidator
import com.renbero.msdk.core.validators.custom.AvsPostCodeValidator
import com.renbero.msdk.core.validators.custom.AvsStreetAddressValidator
import com.renbero.msdk.core.validators.custom.DateValidator
import com.renbero.msdk.core.validators.custom.EmailValidator
import com.renbero.msdk.core.validators.custom.FxcmAccountNumberValidator
import com.renbero.msdk.core.validators.custom.MinAgeValidator
import com.renbero.msdk.core.validators.custom.MonthValidator
import com.renbero.msdk.core.validators.custom.PanValidator
import com.renbero.msdk.core.validators.custom.PhoneNumberValidator
import com.renbero.msdk.core.validators.custom.PostalCodeValidator
import com.renbero.msdk.core.validators.custom.YearValidator

/**
 * The result type is nullable, so an unknown name comes back as null instead of throwing, and
 * callers must handle that null.
 */
class ValidatorMapper : Mapper<String, Validator?> {
    override fun transform(from: String): Validator? {
        // Matching is exact and case-sensitive: "String100" gives LengthValidator(100), while
        // "string100" or "String200" falls through to else and yields null; "Date" and "Birthday"
        // both produce a DateValidator.
        return when (from) {
            "String100" -> LengthValidator(100)
            "String255" -> LengthValidator(255)
            "String512" -> LengthValidator(512)
            "String15" -> LengthValidator(15)
            "String30" -> LengthValidator(30)

            "pan" -> PanValidator()
            "Date" -> DateValidator()
            "Year" -> YearValidator()
            "Birthday" -> DateValidator()
            "Month" -> MonthValidator()
            "MinAge" -> MinAgeValidator()
            "MobilePhone" -> PhoneNumberValidator()

            "StreetAddress" -> AvsStreetAddressValidator()
            "AvsPostCode" -> AvsPostCodeValidator()

            "AboveZero" -> AboveZeroValidator()
            "FxcmAccountNumber" -> FxcmAccountNumberValidator()
            "Email" -> EmailValidator()
            "PostalCode" -> PostalCodeValidator()

            else -> null
        }
    }
}
