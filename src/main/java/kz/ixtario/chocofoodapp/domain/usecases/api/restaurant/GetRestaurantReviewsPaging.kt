/*
 * Exposes the repository's paged reviews for one restaurant and review status as a Flow of
 * PagingData, with no change in between.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import kz.ixtario.chocofoodapp.domain.models.Review
import kz.ixtario.chocofoodapp.domain.models.ReviewStatus
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository

class GetRestaurantReviewsPaging @Inject constructor(private val restaurantDomainRepository: RestaurantDomainRepository){
    operator fun invoke(restId:String,status:ReviewStatus): Flow<PagingData<Review>> = restaurantDomainRepository.getReviews(restId, status)
}
