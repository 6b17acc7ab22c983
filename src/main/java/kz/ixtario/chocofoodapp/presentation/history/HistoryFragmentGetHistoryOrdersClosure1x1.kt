/*
 * Suspending callback that hands each received PagingData of history items to the fragment's
 * historyOrdersAdapter.
 */
package kz.ixtario.chocofoodapp.presentation.history

import androidx.paging.PagingData
import kz.ixtario.chocofoodapp.domain.models.HistoryItem

internal class HistoryFragmentGetHistoryOrdersClosure1x1(private val fragment: HistoryFragment) : suspend (PagingData<HistoryItem>) -> Unit {
    override suspend fun invoke(p1: PagingData<HistoryItem>) {
        // This call suspends until newer PagingData replaces this one or the collecting coroutine
        // is cancelled.
        fragment.historyOrdersAdapter.submitData(p1)
    }
}
