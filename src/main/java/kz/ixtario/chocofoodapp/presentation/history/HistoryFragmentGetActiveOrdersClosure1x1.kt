/*
 * Suspending callback that hands each received PagingData of active orders to the fragment's
 * activeOrdersAdapter.
 */
package kz.ixtario.chocofoodapp.presentation.history

import androidx.paging.PagingData
import kz.ixtario.chocofoodapp.presentation.models.ActiveOrderModel

internal class HistoryFragmentGetActiveOrdersClosure1x1(private val fragment: HistoryFragment) : suspend (PagingData<ActiveOrderModel>) -> Unit {
    override suspend operator fun invoke(p1: PagingData<ActiveOrderModel>) {
        // submitData suspends while this PagingData stays current, returning only when newer data
        // replaces it or collection is cancelled.
        fragment.activeOrdersAdapter.submitData(p1)
    }
}
