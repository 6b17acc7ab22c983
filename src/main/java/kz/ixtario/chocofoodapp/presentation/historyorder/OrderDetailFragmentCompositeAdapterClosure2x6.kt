/*
 * Forwards a restaurant like toggle straight to the fragment's onLikeClick, together with the
 * liked flag, the collection position and the collection id, in that order.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class OrderDetailFragmentCompositeAdapterClosure2x6(
    private val fragment: OrderDetailFragment
) : (ComplexRestaurant, Boolean, Int, String) -> Unit {
    override fun invoke(
        rest: ComplexRestaurant,
        isLiked: Boolean,
        colPosition: Int,
        colId: String
    ) {
        fragment.onLikeClick(rest, isLiked, colPosition, colId)
    }
}
