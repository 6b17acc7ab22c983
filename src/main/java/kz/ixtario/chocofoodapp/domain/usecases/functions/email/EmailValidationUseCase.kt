/*
 * Checks whether a whole string matches Android's built-in email address pattern.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.email

import android.util.Patterns

import javax.inject.Inject

class EmailValidationUseCase @Inject constructor() {

    fun initiateCheckEmailValidation(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

}
