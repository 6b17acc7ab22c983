/*
 * Passes a restaurant click to the fragment's restCollectionClick along with its collection and
 * position, unchanged and in the same order.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class OrderDetailFragmentCompositeAdapterClosure2x4(
    private val fragment: OrderDetailFragment
) : (ComplexRestaurant, Collection, Int) -> Unit {
    /**
     * The position is handed through as received; nothing here checks its range.
     */
    override fun invoke(
        rest: ComplexRestaurant,
        collection: Collection,
        position: Int
    ) {
        fragment.restCollectionClick(rest, collection, position)
    }
}
