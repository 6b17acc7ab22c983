/*
 * Binds allCollectionClick as a one-argument callback; it acts the same as the other classes here
 * that forward to that method.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.collections.Collection

internal class FoodCategoryFragmentCompositeAdapterClosure2x8(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    FoodCategoryFragment::class.java,
    "allCollectionClick",
    "allCollectionClick(Lkz/ixtario/chocofoodapp/domain/models/collections/Collection;)V",
    0
), Function1<Collection, Any?> {
    /**
     * The receiver must be a FoodCategoryFragment; the Collection is forwarded as it is.
     */
    override fun invoke(p1: Collection) {
        (this.receiver as FoodCategoryFragment).allCollectionClick(p1)
    }
}
