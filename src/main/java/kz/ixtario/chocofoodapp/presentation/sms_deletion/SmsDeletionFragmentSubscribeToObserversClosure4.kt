/*
 * Relays each Result wrapping a Retrofit Response with a Unit body to the fragment's
 * handleFreezeUser.
 */
package kz.ixtario.chocofoodapp.presentation.sms_deletion

import kz.ixtario.chocofoodapp.core.util.Result

import retrofit2.Response

internal class SmsDeletionFragmentSubscribeToObserversClosure4(
    private val receiver: SmsDeletionFragment
) : (Result<Response<Unit>>) -> Unit {
    override fun invoke(p1: Result<Response<Unit>>) = receiver.handleFreezeUser(p1)
}
