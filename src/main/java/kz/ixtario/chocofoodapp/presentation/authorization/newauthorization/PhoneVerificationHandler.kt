/*
 * Function object that forwards each phone verification Result to the fragment's
 * handlePhoneVerification and holds a strong reference to that fragment.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization

import kz.ixtario.chocofoodapp.core.util.Result

internal class PhoneVerificationHandler(
    private val receiver: NewAuthorizationFragment
) : (Result<Unit>) -> Unit {

    override fun invoke(result: Result<Unit>) {
        receiver.handlePhoneVerification(result)
    }
}
