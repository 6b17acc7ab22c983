/*
 * Produces the order price flow: sums each cart item's price, stores the sum on the view model's
 * ordering item, emits it, then runs the cash limit check; an empty cart gives 0.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kotlinx.coroutines.flow.FlowCollector
import kz.ixtario.chocofoodapp.domain.models.CartItem

internal class CartFragmentViewModelGetOrderPriceClosure(
    private val cartItems: List<CartItem>,
    private val viewModel: CartFragmentViewModel
) : suspend (FlowCollector<Int>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Int>) {
        var sum = 0
        cartItems.forEach {
            sum += it.itemPrice
        }
        viewModel.orderingItem.totalSum = sum
        viewModel.orderingItem.dishes_price = sum.toString()
        collector.emit(sum)
        viewModel.isCashLimitReached(sum)
    }
}
