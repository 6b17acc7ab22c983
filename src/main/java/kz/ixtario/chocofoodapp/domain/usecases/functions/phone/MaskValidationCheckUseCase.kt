/*
 * Reports whether the whole string matches Constants.PHONE_PATTERN, because Regex.matches needs a
 * full match and not a substring.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.phone

import javax.inject.Inject
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants

class MaskValidationCheckUseCase @Inject constructor() {

    fun initiateMaskValidationCheck(value: String): Boolean {
        return Regex(Constants.PHONE_PATTERN).matches(value)
    }

}
