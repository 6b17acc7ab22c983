/*
 * Relays a food item tapped inside a collection to the fragment's foodCollectionClick, passing the
 * food first and its collection second, exactly as received.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood

internal class OrderDetailFragmentCompositeAdapterClosure2x2(
    private val fragment: OrderDetailFragment
) : (CollectionFood, Collection) -> Unit {
    override fun invoke(cf: CollectionFood, collection: Collection) {
        fragment.foodCollectionClick(cf, collection)
    }
}
