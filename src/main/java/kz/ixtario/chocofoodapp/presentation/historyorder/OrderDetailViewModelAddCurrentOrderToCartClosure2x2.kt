/*
 * Holds the add-to-cart result and, when invoked, turns its exception into an error-message effect
 * for the order detail screen.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailEffect

internal class OrderDetailViewModelAddCurrentOrderToCartClosure2x2(
    private val addToCart: Result<Unit>
) : () -> OrderDetailEffect {
    /**
     * Expects a Failed result, because the cast throws for any other result.
     */
    override fun invoke(): OrderDetailEffect =
        OrderDetailEffect.ShowErrorMessage((addToCart as Failed).exception)
}
