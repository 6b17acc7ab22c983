/*
 * Passes each Result<VerifiedPhoneItem> unchanged to the fragment's handlePhoneVerification. The
 * function keeps a reference to that fragment for its whole lifetime.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.sms

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.VerifiedPhoneItem

internal class AuthorizationSMSFragmentSubscribeToObserversClosure3(
    private val receiver: AuthorizationSMSFragment) :
    (Result<VerifiedPhoneItem>) -> Unit {

    override fun invoke(result: Result<VerifiedPhoneItem>) {
        receiver.handlePhoneVerification(result)
    }
}
