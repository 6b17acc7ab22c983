/*
 * Binds the fragment's handleGetSingleRest as a (Result<ComplexRestaurant>) -> Any? function, so
 * results carrying a ComplexRestaurant can go straight to the fragment.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

/**
 * Function reference to handleGetSingleRest
 */
internal class CheapDeliveryListFragmentSubscribeToObserversClosure(receiver: Any) :
    FunctionReferenceImpl(1, receiver, CheapDeliveryListFragment::class.java,
        "handleGetSingleRest", "handleGetSingleRest(Lkz/ixtario/chocofoodapp/core/util/Result;)V",
        0), (Result<ComplexRestaurant>) -> Any? {
    /**
     * The receiver is cast on each call, and because of erasure the Result's type argument is not
     * checked at runtime.
     */
    override fun invoke(p1: Result<ComplexRestaurant>) =
        (receiver as CheapDeliveryListFragment).handleGetSingleRest(p1)
}
