/*
 * Forwards a ComplexRestaurant to handleGoToRestEvent on the receiver fragment.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class PromotionsListFragmentSubscribeToObserversClosure3(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    PromotionsListFragment::class.java,
    "handleGoToRestEvent",
    "handleGoToRestEvent(Lkz/ixtario/chocofoodapp/domain/models/collections/ComplexRestaurant;)V",
    0
), ((ComplexRestaurant) -> Any?) {
    /**
     * The superclass is given arity 1, the owner class, the method name and the JVM signature so
     * the reference describes that method. The receiver is cast on every call.
     */
    override fun invoke(restaurant: ComplexRestaurant) {
        (receiver as PromotionsListFragment).handleGoToRestEvent(restaurant)
    }
}
