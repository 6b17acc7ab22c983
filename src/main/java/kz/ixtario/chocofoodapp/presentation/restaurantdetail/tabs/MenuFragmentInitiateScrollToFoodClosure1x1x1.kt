/*
 * Suspend function object that scrolls a RecyclerView to a food row with quickScrollTo.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kz.ixtario.chocofoodapp.core.extensions.quickScrollTo

internal class MenuFragmentInitiateScrollToFoodClosure1x1x1(
    private val view: RecyclerView,
    private val position: Int,
    private val fragment: MenuFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The collection adapter's current item count is added to the position, so position 3 with
        // 5 collection items scrolls to index 8.
        view.quickScrollTo(position = position + fragment.collectionAdapter.itemCount)
    }
}
