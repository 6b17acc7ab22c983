/*
 * Forwards each loading flag to the fragment's handleLoading, for use as an observer callback.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.sms

internal class AuthorizationSMSFragmentSubscribeToObserversClosure(
    private val receiver: AuthorizationSMSFragment) :
    (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        receiver.handleLoading(isLoading)
    }
}
