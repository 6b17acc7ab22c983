/*
 * Reacts to load states of the history list by placing the all-orders title adapter before
 * historyOrdersAdapter in the ConcatAdapter when items exist, then refreshing the empty state,
 * without scrolling.
 */
package kz.ixtario.chocofoodapp.presentation.history

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal class HistoryFragmentInitializeHistoryOrdersAdapterClosure1x1(private val fragment: HistoryFragment) : suspend (CombinedLoadStates) -> Unit {
    override suspend operator fun invoke(p1: CombinedLoadStates) {
        // Once loading settles, put the section title in front of the history orders
        if (p1.append is LoadState.NotLoading) {
            if (fragment.historyOrdersAdapter.itemCount >  0) {
                // Guards against a second title, since this listener fires on each load-state
                // change.
                if (fragment.concatAdapter.adapters.contains(fragment.titleAllAdapter).not()) {
                    fragment.concatAdapter.addAdapter(
                        fragment.concatAdapter.adapters.indexOf(fragment.historyOrdersAdapter),
                        fragment.titleAllAdapter
                    )
                }
            }
            // Called even when the history list is empty, so the empty state can reflect it.
            fragment.setEmptyState()
        }
    }
}
