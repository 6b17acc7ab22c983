/*
 * Adapts the fragment's handleLikeClick to an (Int) -> Any? function, and each integer argument
 * goes to the fragment given as receiver.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CheapDeliveryListFragmentAdapterClosure2(receiver: Any) :
    FunctionReferenceImpl(1, receiver, CheapDeliveryListFragment::class.java,
        "handleLikeClick", "handleLikeClick(I)V", 0), (Int) -> Any? {
    override fun invoke(p1: Int) = (receiver as CheapDeliveryListFragment).handleLikeClick(p1)
}
