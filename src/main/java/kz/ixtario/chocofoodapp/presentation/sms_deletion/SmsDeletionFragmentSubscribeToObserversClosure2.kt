/*
 * Passes each phone-verification request Result<String> to handleRequestPhoneVerification on the
 * fragment it was built with.
 */
package kz.ixtario.chocofoodapp.presentation.sms_deletion

import kz.ixtario.chocofoodapp.core.util.Result

internal class SmsDeletionFragmentSubscribeToObserversClosure2(
    private val receiver: SmsDeletionFragment
) : (Result<String>) -> Unit {
    override fun invoke(p1: Result<String>) = receiver.handleRequestPhoneVerification(p1)
}
