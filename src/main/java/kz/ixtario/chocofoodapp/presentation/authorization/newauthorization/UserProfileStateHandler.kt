/*
 * Delegates each Result of UserProfile to the fragment's handleUserProfileState, turning that
 * member into a value that can be stored or passed along.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.UserProfile

internal class UserProfileStateHandler(
    private val receiver: NewAuthorizationFragment
) : (Result<UserProfile>) -> Unit {

    override fun invoke(result: Result<UserProfile>) {
        receiver.handleUserProfileState(result)
    }
}
