/*
 * Builds paged restaurant flows from the repository for three queries: all restaurants, sorted or
 * by category, and by several categories. The plain query sends an auth header built from a saved
 * token. The two filtered queries first read the favorite ids, then set each restaurant's favorite
 * flag as pages pass through. The favorites manager is field-injected, so it must be set before
 * either suspend method runs.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import androidx.paging.PagingData
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetRestaurantsUseCaseFlow @Inject constructor(
    private val restaurantDomainRepository: RestaurantDomainRepository,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase
) {

    /**
     * Reading this before injection throws UninitializedPropertyAccessException, which only the
     * two filtered queries would hit.
     */
    @Inject lateinit var favoritesManager: FavoritesManager

    fun getPlainRestaurants(
    ) : Flow<PagingData<ComplexRestaurant>>{
        val token = getSharedPreferenceUseCase.initiateGetSavedData("user_token")
        // A saved value "abc" becomes "Token abc"; with nothing saved, the repository gets an
        // empty string.
        val newToken = if (token != null)
            "Token ${token as String}"
        else String.empty()
        return restaurantDomainRepository.restaurantsPagingFlow(newToken)
    }

    suspend fun getCategoryOrSortedRestaurants(
        sortType : String,
        category : String
    ) : Flow<PagingData<ComplexRestaurant>>{
        val restaurantsFlow = restaurantDomainRepository.sortOrCategoryRestFlow(
            sortType, category
        )
        // Favorites are loaded once and used to flag every emitted restaurant
        val favoritesList = favoritesManager.getFavoritesIdList()
        return restaurantsFlow.map { data ->
            data.map {
                // If the favorites list is null, every flag keeps whatever value the repository
                // gave it.
                favoritesList?.let { favList ->
                    if (favList.contains(it.restaurant.pk.toInt())){
                        // The flag is set on the existing object, so the same instance is emitted.
                        it.restaurant.favorite = true
                    } else {
                        it.restaurant.favorite = false
                    }
                }
                return@map it
            }
        }
    }

    suspend fun getRestaurantsByMultipleCategories(
        categories : String
    ) : Flow<PagingData<ComplexRestaurant>>{
        val restaurantsFlow = restaurantDomainRepository.getRestaurantByCategories(
            categories
        )
        // Favorites are loaded once and used to flag every emitted restaurant
        val favoritesList = favoritesManager.getFavoritesIdList()
        return restaurantsFlow.map { data ->
            data.map {
                // Same rule here: a null favorites list leaves the flags unchanged.
                favoritesList?.let { favList ->
                    if (favList.contains(it.restaurant.pk.toInt())){
                        it.restaurant.favorite = true
                    } else {
                        it.restaurant.favorite = false
                    }
                }
                return@map it
            }
        }
    }
}
