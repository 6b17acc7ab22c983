/*
 * Forwards a Result carrying RecaptchaInfo to the fragment's handleRecaptchaSiteToken. Each call
 * delegates directly and adds no filtering or threading of its own.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.authorization.RecaptchaInfo

internal class RecaptchaSiteTokenHandler(
    private val receiver: NewAuthorizationFragment
) : (Result<RecaptchaInfo>) -> Unit {

    override fun invoke(result: Result<RecaptchaInfo>) {
        receiver.handleRecaptchaSiteToken(result)
    }
}
