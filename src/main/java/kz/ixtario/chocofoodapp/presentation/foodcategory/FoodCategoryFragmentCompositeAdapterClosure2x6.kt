/*
 * Turns the fragment's onLikeClick into a four-argument callback, so the composite adapter can
 * report a like on a ComplexRestaurant along with a Boolean, an Int and a String.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class FoodCategoryFragmentCompositeAdapterClosure2x6(
    receiver: Any
) : FunctionReferenceImpl(
    4,
    receiver,
    FoodCategoryFragment::class.java,
    "onLikeClick",
    "onLikeClick(Lkz/ixtario/chocofoodapp/domain/models/collections/ComplexRestaurant;ZILjava/lang/String;)V",
    0
), Function4<ComplexRestaurant, Boolean, Int, String, Any?> {
    /**
     * Here "receiver" is the same inherited property that the other classes read through this; all
     * four arguments pass through in order.
     */
    override fun invoke(p1: ComplexRestaurant, p2: Boolean, p3: Int, p4: String) {
        (receiver as FoodCategoryFragment).onLikeClick(p1, p2, p3, p4)
    }
}
