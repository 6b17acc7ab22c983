/*
 * Two-argument click callback that passes a tapped collection food, together with a collection,
 * straight to the fragment's food collection click handler.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood

internal class MenuFragmentCollectionAdapterClosure2x1(private val fragment: MenuFragment) : (CollectionFood, Collection) -> Unit {
    override fun invoke(collectionFood: CollectionFood, collection: Collection) {
        fragment.foodCollectionClick(collectionFood, collection)

    }
}
