/*
 * Runs the view model's restaurantExtendedSuspend for restaurantId as a suspend function taking a
 * CoroutineScope, and returns its Result of RestaurantExtended unchanged; the scope argument is
 * not used.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kotlinx.coroutines.CoroutineScope
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.RestaurantExtended

internal class MenuViewModelGetRestaurantExtendedExtendedClosure1x1(
    private val viewModel: MenuViewModel,
    private val restaurantId: String
) : suspend (CoroutineScope) -> Result<RestaurantExtended> {

    override suspend fun invoke(scope: CoroutineScope): Result<RestaurantExtended> {
        return viewModel.restaurantExtendedSuspend.invoke(restaurantId)
    }
}
