/*
 * Runs the view model's getRestaurantUseCase for restaurantId as a suspend function taking a
 * CoroutineScope, and returns its Result of ComplexRestaurant unchanged; the scope argument is not
 * used.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kotlinx.coroutines.CoroutineScope
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class MenuViewModelGetRestaurantExtendedComplexClosure1x1(
    private val viewModel: MenuViewModel,
    private val restaurantId: String
) : suspend (CoroutineScope) -> Result<ComplexRestaurant> {

    override suspend fun invoke(scope: CoroutineScope): Result<ComplexRestaurant> {
        return viewModel.getRestaurantUseCase.invoke(restaurantId)
    }
}
