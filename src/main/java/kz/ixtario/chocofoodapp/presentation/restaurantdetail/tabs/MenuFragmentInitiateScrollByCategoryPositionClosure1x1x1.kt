/*
 * Suspend block that quickly scrolls the recycler view to a category by adding the collection
 * adapter's item count to the category index. The count is read when the block runs. For example,
 * with 3 collection items, category 2 scrolls to item 5.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kz.ixtario.chocofoodapp.core.extensions.quickScrollTo

internal class MenuFragmentInitiateScrollByCategoryPositionClosure1x1x1(
    private val view: RecyclerView,
    private val position: Int,
    private val fragment: MenuFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Category items follow the collection items in the list.
        view.quickScrollTo(
            position = position + fragment.collectionAdapter.itemCount
        )
    }
}
