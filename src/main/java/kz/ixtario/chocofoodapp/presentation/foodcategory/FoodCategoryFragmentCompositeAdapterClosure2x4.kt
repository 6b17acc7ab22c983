/*
 * Wraps the fragment's restCollectionClick as a three-argument callback, so the composite adapter
 * can pass a ComplexRestaurant, the Collection that holds it, and an Int.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class FoodCategoryFragmentCompositeAdapterClosure2x4(receiver: Any) : FunctionReferenceImpl(
    3,
    receiver,
    FoodCategoryFragment::class.java,
    "restCollectionClick",
    "restCollectionClick(Lkz/ixtario/chocofoodapp/domain/models/collections/ComplexRestaurant;Lkz/ixtario/chocofoodapp/domain/models/collections/Collection;I)V",
    0
), Function3<ComplexRestaurant, Collection, Int, Any?> {
    /**
     * The arguments are forwarded in the order ComplexRestaurant, Collection, Int; swapping them
     * would no longer match the signature string given to FunctionReferenceImpl.
     */
    override fun invoke(p1: ComplexRestaurant, p2: Collection, p3: Int) {
        (this.receiver as FoodCategoryFragment).restCollectionClick(p1, p2, p3)
    }
}
