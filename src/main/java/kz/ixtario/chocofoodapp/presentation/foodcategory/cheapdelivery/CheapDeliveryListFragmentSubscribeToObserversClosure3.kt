/*
 * Exposes the fragment's handleGoToRestEvent as a (ComplexRestaurant) -> Any? function that passes
 * each restaurant to the fragment given as receiver.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

/**
 * Function reference to handleGoToRestEvent
 */
internal class CheapDeliveryListFragmentSubscribeToObserversClosure3(receiver: Any) :
    FunctionReferenceImpl(1, receiver, CheapDeliveryListFragment::class.java,
        "handleGoToRestEvent", "handleGoToRestEvent(Lkz/ixtario/chocofoodapp/domain/models/collections/ComplexRestaurant;)V",
        0), (ComplexRestaurant) -> Any? {
    /**
     * The receiver is cast only when invoked, so a wrong receiver type surfaces on the first
     * event, not at construction.
     */
    override fun invoke(p1: ComplexRestaurant) =
        (receiver as CheapDeliveryListFragment).handleGoToRestEvent(p1)
}
