/*
 * Exposes the paged stream of popular restaurants, passing a prebuilt authorization token to the
 * repository's paging flow.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetPopularRestaurantsUseCaseFlow @Inject constructor(
        private val restaurantDomainRepository: RestaurantDomainRepository,
        private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase
) {

    /**
     * The token is read once, when the instance is created, so each invoke reuses it. A missing
     * value yields String.empty(), and a saved value abc becomes "Token abc".
     */
    val token: String = (getSharedPreferenceUseCase.initiateGetSavedData("user_token") as String?)
            ?.let { "Token " + it }
            ?: run { String.empty() }


    operator fun invoke(): Flow<PagingData<ComplexRestaurant>> {
        return restaurantDomainRepository.popularRestaurantsPagingFlow(token)
    }
}
