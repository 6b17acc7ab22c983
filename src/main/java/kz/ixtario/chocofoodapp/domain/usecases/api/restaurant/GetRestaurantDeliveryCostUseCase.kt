/*
 * Reduces a full restaurant lookup to its maximum delivery cost, giving null whenever the lookup's
 * result is null.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import javax.inject.Inject

class GetRestaurantDeliveryCostUseCase @Inject constructor(
    private val getRestaurantUseCaseSuspendable: GetRestaurantUseCaseSuspendable
) {
    suspend operator fun invoke(restaurantId: String): Int? = getRestaurantUseCaseSuspendable(restaurantId).result?.getDeliveryMaxCost()

}
