/*
 * Hands each Result<IxtarioAccount> unchanged to the fragment's handleRequestPhoneVerification.
 * The fragment stays referenced for as long as this function lives.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.sms

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.IxtarioAccount

internal class AuthorizationSMSFragmentSubscribeToObserversClosure2(
    private val receiver: AuthorizationSMSFragment) :
    (Result<IxtarioAccount>) -> Unit {

    override fun invoke(result: Result<IxtarioAccount>) {
        receiver.handleRequestPhoneVerification(result)
    }
}
