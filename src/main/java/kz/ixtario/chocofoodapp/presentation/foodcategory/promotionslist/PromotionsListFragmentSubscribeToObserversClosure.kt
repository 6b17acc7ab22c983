/*
 * A one-argument callable that passes a Result of ComplexRestaurant to handleGetSingleRest on the
 * fragment held as its receiver.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class PromotionsListFragmentSubscribeToObserversClosure(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    PromotionsListFragment::class.java,
    "handleGetSingleRest",
    "handleGetSingleRest(Lkz/ixtario/chocofoodapp/core/util/Result;)V",
    0
), ((Result<ComplexRestaurant>) -> Any?) {
    /**
     * The receiver must be a PromotionsListFragment, or this cast throws.
     */
    override fun invoke(result: Result<ComplexRestaurant>) {
        (receiver as PromotionsListFragment).handleGetSingleRest(result)
    }
}
