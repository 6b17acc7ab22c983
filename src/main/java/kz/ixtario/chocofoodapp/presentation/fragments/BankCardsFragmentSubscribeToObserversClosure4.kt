/*
 * Hands each emitted token string to the fragment's handleIokaAccessToken, unchanged and
 * unchecked.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

internal class BankCardsFragmentSubscribeToObserversClosure4(
    private val fragment: BankCardsFragment,
) : (String) -> Unit {
    override fun invoke(token: String) {
        fragment.handleIokaAccessToken(token)
    }
}
