/*
 * Reacts to load states of the active orders list by adding the active title adapter to the shared
 * ConcatAdapter once items exist, scrolling back to the top, and refreshing the empty state.
 */
package kz.ixtario.chocofoodapp.presentation.history

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal class HistoryFragmentInitializeActiveOrdersAdapterClosure1x1(private val fragment: HistoryFragment) : suspend (CombinedLoadStates) -> Unit {
    override suspend operator fun invoke(p1: CombinedLoadStates) {
        // Once loading settles, put the section title in front of the active orders
        if (p1.append is LoadState.NotLoading) {
            if (fragment.activeOrdersAdapter.itemCount > 0) {
                // Load states arrive many times, so this check keeps the title from being inserted
                // twice.
                if (fragment.concatAdapter.adapters.contains(fragment.titleActiveAdapter).not()) {
                    // Inserting at the orders adapter's own index pushes it one place right; e.g.
                    // orders at 0 gives title at 0 and orders at 1.
                    fragment.concatAdapter.addAdapter(
                        fragment.concatAdapter.adapters.indexOf(fragment.activeOrdersAdapter),
                        fragment.titleActiveAdapter
                    )
                    fragment.binding.recyclerviewOrders.scrollToPosition(0)
                }
            }
            // Runs on every settled append, whether or not a title was just added.
            fragment.setEmptyState()
        }
    }
}
