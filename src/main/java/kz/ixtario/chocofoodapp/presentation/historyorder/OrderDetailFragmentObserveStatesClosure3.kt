/*
 * Passes a nullable Void, which can only be null, to the fragment's
 * initiateNewOrderReceiptTransition.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

internal class OrderDetailFragmentObserveStatesClosure3(
    private val fragment: OrderDetailFragment,
) : (@JvmSuppressWildcards Void?) -> Unit {
    override fun invoke(value: Void?) {
        fragment.initiateNewOrderReceiptTransition(value)
    }
}
