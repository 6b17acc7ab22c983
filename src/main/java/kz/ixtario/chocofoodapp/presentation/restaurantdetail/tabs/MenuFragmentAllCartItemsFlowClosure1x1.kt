/*
 * Suspend block that collects the view model's cart items and hands each emission to the fragment;
 * collectLatest cancels work for an older value once a newer one arrives.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class MenuFragmentAllCartItemsFlowClosure1x1(private val fragment: MenuFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.allCartItems.collectLatest { fragment.processFoodsFromDatabase(it) }
    }
}
