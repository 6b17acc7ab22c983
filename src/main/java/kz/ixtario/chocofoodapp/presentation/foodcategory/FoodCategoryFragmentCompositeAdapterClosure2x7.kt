/*
 * Binds FoodCategoryFragment.collectionCollectionsClick as a one-argument callback, so the
 * composite adapter can send a Collection to that handler instead of allCollectionClick.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.collections.Collection

internal class FoodCategoryFragmentCompositeAdapterClosure2x7(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    FoodCategoryFragment::class.java,
    "collectionCollectionsClick",
    "collectionCollectionsClick(Lkz/ixtario/chocofoodapp/domain/models/collections/Collection;)V",
    0
), Function1<Collection, Any?> {
    /**
     * This throws ClassCastException unless the receiver is a FoodCategoryFragment.
     */
    override fun invoke(p1: Collection) {
        (this.receiver as FoodCategoryFragment).collectionCollectionsClick(p1)
    }
}
