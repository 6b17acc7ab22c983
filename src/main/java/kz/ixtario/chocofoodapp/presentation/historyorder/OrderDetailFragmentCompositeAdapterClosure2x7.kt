/*
 * Routes a collection click to the fragment's collectionCollectionsClick rather than to
 * allCollectionClick, which its sibling handlers call.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.domain.models.collections.Collection

internal class OrderDetailFragmentCompositeAdapterClosure2x7(
    private val fragment: OrderDetailFragment
) : (Collection) -> Unit {
    override fun invoke(collection: Collection) {
        fragment.collectionCollectionsClick(collection)
    }
}
