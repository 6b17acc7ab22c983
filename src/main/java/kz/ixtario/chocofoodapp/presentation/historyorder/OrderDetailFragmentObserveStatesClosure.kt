/*
 * Passes each OrderDetailState it receives straight to the fragment's handleUiState and adds no
 * logic of its own.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailState

internal class OrderDetailFragmentObserveStatesClosure(
    private val fragment: OrderDetailFragment,
) : (@JvmSuppressWildcards OrderDetailState) -> Unit {
    override fun invoke(state: OrderDetailState) = fragment.handleUiState(state)
}
