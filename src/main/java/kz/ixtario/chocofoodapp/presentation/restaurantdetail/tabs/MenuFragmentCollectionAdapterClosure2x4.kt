/*
 * Callback that routes an increase action on a collection food to the fragment. It keeps no state
 * besides the fragment reference.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood

internal class MenuFragmentCollectionAdapterClosure2x4(private val fragment: MenuFragment) : (CollectionFood) -> Unit {
    override fun invoke(collectionFood: CollectionFood) {
        fragment.onItemIncreaseFoodCollection(collectionFood)
    }
}
