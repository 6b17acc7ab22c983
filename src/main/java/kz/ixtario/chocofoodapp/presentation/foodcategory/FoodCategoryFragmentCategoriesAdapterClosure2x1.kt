/*
 * Turns the fragment's handleCategoryClick into a two-argument callback that takes a
 * CategoryWithCount and an Int.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.CategoryWithCount

internal class FoodCategoryFragmentCategoriesAdapterClosure2x1(receiver: Any) : FunctionReferenceImpl(2, receiver, FoodCategoryFragment::class.java, "handleCategoryClick", "handleCategoryClick(Lkz/ixtario/chocofoodapp/domain/models/CategoryWithCount;I)V", 0), Function2<CategoryWithCount, Int, Any?> {
    /**
     * Both arguments pass through unchanged and in order; the receiver must be a
     * FoodCategoryFragment or the cast throws.
     */
    override fun invoke(p1: CategoryWithCount, p2: Int) {
        (this.receiver as FoodCategoryFragment).handleCategoryClick(p1, p2)
    }
}
