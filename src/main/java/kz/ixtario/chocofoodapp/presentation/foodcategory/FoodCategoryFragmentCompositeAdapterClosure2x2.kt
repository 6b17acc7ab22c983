/*
 * Turns the fragment's foodCollectionClick into a two-argument callback, so the composite adapter
 * can report a CollectionFood together with the Collection that contains it.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionFood

internal class FoodCategoryFragmentCompositeAdapterClosure2x2(receiver: Any) : FunctionReferenceImpl(
    2,
    receiver,
    FoodCategoryFragment::class.java,
    "foodCollectionClick",
    "foodCollectionClick(Lkz/ixtario/chocofoodapp/domain/models/collections/CollectionFood;Lkz/ixtario/chocofoodapp/domain/models/collections/Collection;)V",
    0
), Function2<CollectionFood, Collection, Any?> {
    /**
     * The argument order matters: the CollectionFood comes first and the Collection second,
     * matching the signature string above; the receiver must be a FoodCategoryFragment.
     */
    override fun invoke(p1: CollectionFood, p2: Collection) {
        (this.receiver as FoodCategoryFragment).foodCollectionClick(p1, p2)
    }
}
