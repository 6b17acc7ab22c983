/*
 * Adapts HistoryFragment to a function of one ActiveOrderModel, so each call passes that order
 * straight to handleActiveOrderClick.
 */
package kz.ixtario.chocofoodapp.presentation.history

import kz.ixtario.chocofoodapp.presentation.models.ActiveOrderModel

internal class HistoryFragmentActiveOrdersAdapterClosure2x1(private val receiver: HistoryFragment) :
        Function1<ActiveOrderModel, Unit> {
    override fun invoke(p1: ActiveOrderModel): Unit = receiver.handleActiveOrderClick(p1)
}
