/*
 * Feeds each Result<RecaptchaInfo> to the fragment's handleRecaptchaToken; nothing is filtered or
 * transformed here, and every value is forwarded unchanged.
 */
package kz.ixtario.chocofoodapp.presentation.sms_deletion

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.authorization.RecaptchaInfo

internal class SmsDeletionFragmentSubscribeToObserversClosure5(
    private val receiver: SmsDeletionFragment
) : (Result<RecaptchaInfo>) -> Unit {
    override fun invoke(p1: Result<RecaptchaInfo>) = receiver.handleRecaptchaToken(p1)
}
