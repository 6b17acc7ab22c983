/*
 * Turns the fragment's handlePhoneNumber into a function object taking AuthorizationData, so it
 * can be passed wherever a plain callback is expected.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization

import kz.ixtario.chocofoodapp.domain.models.authorization.AuthorizationData

internal class PhoneNumberHandler(
    private val receiver: NewAuthorizationFragment
) : (AuthorizationData) -> Unit {

    override fun invoke(authorizationData: AuthorizationData) {
        receiver.handlePhoneNumber(authorizationData)
    }
}
