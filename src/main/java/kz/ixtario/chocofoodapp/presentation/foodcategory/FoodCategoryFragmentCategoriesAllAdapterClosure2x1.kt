/*
 * Wraps the fragment's handleAllClick as a no-argument callback, so an adapter can trigger it
 * without depending on the fragment type.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kotlin.jvm.internal.FunctionReferenceImpl

internal class FoodCategoryFragmentCategoriesAllAdapterClosure2x1(receiver: Any) : FunctionReferenceImpl(
    0,
    receiver,
    FoodCategoryFragment::class.java,
    "handleAllClick",
    "handleAllClick()V",
    0
), Function0<Any?> {
    override fun invoke() {
        (this.receiver as FoodCategoryFragment).handleAllClick()
    }
}
