/*
 * Takes one unit away from a cart item through the view model: a count of 1 removes the whole
 * item, while any other count is decremented in place and sent as an update.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kotlinx.coroutines.CoroutineScope
import kz.ixtario.chocofoodapp.domain.models.CartItem

internal class MenuViewModelInitiateRemoveLastComplexCartItemClosure(
    private val item: CartItem,
    private val viewModel: MenuViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (item.selectedCount == 1) {
            viewModel.initiateRemoveCartItem(item)
        }
        else {
            // This mutates the CartItem instance that was passed in, so callers holding it see the
            // lower count; for example, 3 becomes 2 before the update.
            item.selectedCount -= 1
            viewModel.initiateUpdateCartItem(item)
        }
    }
}
