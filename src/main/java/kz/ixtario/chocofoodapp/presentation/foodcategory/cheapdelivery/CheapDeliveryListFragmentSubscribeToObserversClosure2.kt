/*
 * Wraps the fragment's handleLoading as a (Boolean) -> Any? function that passes each loading flag
 * to the receiver fragment.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference for handleLoading function
 */
internal class CheapDeliveryListFragmentSubscribeToObserversClosure2(receiver: Any) :
    FunctionReferenceImpl(1, receiver, CheapDeliveryListFragment::class.java,
        "handleLoading", "handleLoading(Z)V", 0), (Boolean) -> Any? {
    /**
     * Declared to return Unit, so callers using the function type get Unit back.
     */
    override fun invoke(p1: Boolean) {
        (receiver as CheapDeliveryListFragment).handleLoading(p1)
    }
}
