/*
 * Relays each Result<UserProfile> unchanged to the fragment's handleUserProfile, so it can be
 * registered wherever a (Result<UserProfile>) -> Unit is expected.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.sms

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.UserProfile

internal class AuthorizationSMSFragmentSubscribeToObserversClosure4(
    private val receiver: AuthorizationSMSFragment) : (Result<UserProfile>) -> Unit {
    override fun invoke(result: Result<UserProfile>) {
        receiver.handleUserProfile(result)
    }
}
