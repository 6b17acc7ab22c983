/*
 * Collects a flow of OrderDetailEffect values and hands each one, in the order they are emitted,
 * to the fragment's handleEffects.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kotlinx.coroutines.flow.FlowCollector
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailEffect

internal class OrderDetailFragmentObserveStatesClosure2x1(
    private val fragment: OrderDetailFragment,
) : FlowCollector<OrderDetailEffect> {
    override suspend fun emit(value: OrderDetailEffect) {
        fragment.handleEffects(value)
    }
}
