/*
 * Forwards a collection click to the fragment's allCollectionClick, holding only the fragment
 * reference it was constructed with.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.domain.models.collections.Collection

internal class OrderDetailFragmentCompositeAdapterClosure2x1(
    private val fragment: OrderDetailFragment
) : (Collection) -> Unit {
    override fun invoke(collection: Collection) {
        fragment.allCollectionClick(collection)
    }
}
