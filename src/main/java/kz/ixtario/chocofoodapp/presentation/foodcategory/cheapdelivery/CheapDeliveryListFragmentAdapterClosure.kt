/*
 * Makes the fragment's handleRestaurantClick callable as an (Int) -> Any? value, so each integer
 * passed in reaches that fragment.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to handleRestaurantClick
 */
internal class CheapDeliveryListFragmentAdapterClosure(receiver: Any) :
    FunctionReferenceImpl(1, receiver, CheapDeliveryListFragment::class.java,
        "handleRestaurantClick", "handleRestaurantClick(I)V", 0), (Int) -> Any? {
    /**
     * FunctionReferenceImpl keeps the receiver typed as Any, so it is cast back to the fragment on
     * every call.
     */
    override fun invoke(p1: Int) = (receiver as CheapDeliveryListFragment).handleRestaurantClick(p1)
}
