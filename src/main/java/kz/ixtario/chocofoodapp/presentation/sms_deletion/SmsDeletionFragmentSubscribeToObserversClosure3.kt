/*
 * Delivers each Result<VerifiedPhoneItem> to the fragment's handlePhoneVerification, binding that
 * handler as a plain function value for subscription.
 */
package kz.ixtario.chocofoodapp.presentation.sms_deletion

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.VerifiedPhoneItem

internal class SmsDeletionFragmentSubscribeToObserversClosure3(
    private val receiver: SmsDeletionFragment
) : (Result<VerifiedPhoneItem>) -> Unit {
    override fun invoke(p1: Result<VerifiedPhoneItem>) = receiver.handlePhoneVerification(p1)
}
