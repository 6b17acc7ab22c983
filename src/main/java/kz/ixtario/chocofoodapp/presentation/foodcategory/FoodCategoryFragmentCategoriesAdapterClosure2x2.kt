/*
 * Binds FoodCategoryFragment.handleOnClick as a three-argument callback for the categories
 * adapter, forwarding a ComplexRestaurant, a Boolean and an Int in that order.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class FoodCategoryFragmentCategoriesAdapterClosure2x2(receiver: Any) : FunctionReferenceImpl(3, receiver, FoodCategoryFragment::class.java, "handleOnClick", "handleOnClick(Lkz/ixtario/chocofoodapp/domain/models/collections/ComplexRestaurant;ZI)V", 0), Function3<ComplexRestaurant, Boolean, Int, Any?> {
    /**
     * Casting the receiver throws ClassCastException unless a FoodCategoryFragment was passed to
     * the constructor.
     */
    override fun invoke(p1: ComplexRestaurant, p2: Boolean, p3: Int) {
        (this.receiver as FoodCategoryFragment).handleOnClick(p1, p2, p3)
    }
}
