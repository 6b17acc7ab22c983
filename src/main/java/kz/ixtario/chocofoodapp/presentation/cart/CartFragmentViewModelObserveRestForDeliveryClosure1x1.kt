/*
 * Suspend function object that passes each restaurant result event to the view model's
 * getDeliveryPrice as it is, without unwrapping the Event or checking the Result.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class CartFragmentViewModelObserveRestForDeliveryClosure1x1(
    private val viewModel: CartFragmentViewModel
) : suspend (Event<Result<ComplexRestaurant>>) -> Unit {

    override suspend operator fun invoke(it: Event<Result<ComplexRestaurant>>) {
        viewModel.getDeliveryPrice(it)
    }

}
