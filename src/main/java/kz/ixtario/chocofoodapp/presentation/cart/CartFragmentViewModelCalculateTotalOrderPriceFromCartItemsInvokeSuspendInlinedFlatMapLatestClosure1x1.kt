package kz.ixtario.chocofoodapp.presentation.cart

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kz.ixtario.chocofoodapp.domain.models.CartItem

// Transform for flatMapLatest: switches to the order price flow of the latest cart items
class CartFragmentViewModelCalculateTotalOrderPriceFromCartItemsInvokeSuspendInlinedFlatMapLatestClosure1x1(
    private val viewModel: CartFragmentViewModel
) : suspend (FlowCollector<Int>, List<CartItem>) -> Unit {

    /**
     * Because flatMapLatest cancels the previous inner flow, a newer cart list replaces any price
     * calculation still running for an older one.
     */
    override suspend fun invoke(collector: FlowCollector<Int>, cartItemsList: List<CartItem>) {
        collector.emitAll(viewModel.getOrderPrice(cartItemsList))
    }
}
