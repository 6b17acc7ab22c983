/*
 * Hands each emitted provider string to the fragment's handlePaymentProvider, unchanged and
 * unchecked.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

internal class BankCardsFragmentSubscribeToObserversClosure3(
    private val fragment: BankCardsFragment,
) : (String) -> Unit {
    override fun invoke(provider: String) {
        fragment.handlePaymentProvider(provider)
    }
}
