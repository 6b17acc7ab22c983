/*
 * Forwards each loading flag to the fragment's handleLoading, for use as an observer callback.
 */
package kz.ixtario.chocofoodapp.presentation.sms_deletion

internal class SmsDeletionFragmentSubscribeToObserversClosure(
    private val receiver: SmsDeletionFragment
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = receiver.handleLoading(p1)
}
