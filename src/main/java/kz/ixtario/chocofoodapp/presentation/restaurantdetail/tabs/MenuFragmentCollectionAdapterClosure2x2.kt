/*
 * Callback that sends an add action on a collection food straight to the fragment's add handler.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood

internal class MenuFragmentCollectionAdapterClosure2x2(private val fragment: MenuFragment) : (CollectionFood) -> Unit {
    override fun invoke(collectionFood: CollectionFood) {
        fragment.onItemAddFood(collectionFood)

    }
}
