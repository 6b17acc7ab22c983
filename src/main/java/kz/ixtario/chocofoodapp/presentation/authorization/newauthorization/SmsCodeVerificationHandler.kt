/*
 * Passes a Result of VerifiedPhoneItem straight to the fragment's handleSMSCodeVerification.
 * Success and failure are both left for the fragment to interpret.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.VerifiedPhoneItem

internal class SmsCodeVerificationHandler(
    private val receiver: NewAuthorizationFragment
) : (Result<VerifiedPhoneItem>) -> Unit {

    override fun invoke(result: Result<VerifiedPhoneItem>) {
        receiver.handleSMSCodeVerification(result)
    }
}
