/*
 * Passes a restaurant ID to the repository and returns its review-detail response as is, wrapped
 * in the shared Result type with no extra processing.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.ReviewDetail
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository

class GetRestaurantReviewDetailSuspend @Inject constructor(
    private val restaurantDomainRepository: RestaurantDomainRepository
){
    suspend operator fun invoke(restaurantId: String): Result<BaseResponse<ReviewDetail>> =
        restaurantDomainRepository.getRestaurantReviewDetailSuspend(restaurantId)
}
