/*
 * Binds FoodCategoryFragment.allCollectionClick as a one-argument callback for the composite
 * adapter, taking the Collection that was acted on.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.collections.Collection

internal class FoodCategoryFragmentCompositeAdapterClosure2x1(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    FoodCategoryFragment::class.java,
    "allCollectionClick",
    "allCollectionClick(Lkz/ixtario/chocofoodapp/domain/models/collections/Collection;)V",
    0
), Function1<Collection, Any?> {
    /**
     * The cast requires a FoodCategoryFragment receiver; the Collection reaches the fragment
     * unchanged.
     */
    override fun invoke(p1: Collection) {
        (this.receiver as FoodCategoryFragment).allCollectionClick(p1)
    }
}
