/*
 * Callback that forwards a collection to the fragment's onAllClick handler, exactly as
 * MenuFragmentCollectionAdapterClosure2x5 does.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kz.ixtario.chocofoodapp.domain.models.collections.Collection

internal class MenuFragmentCollectionAdapterClosure2x6(private val fragment: MenuFragment) : (Collection) -> Unit {
    override fun invoke(collection: Collection) {
        fragment.onAllClick(collection)
    }
}
