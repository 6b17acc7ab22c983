/*
 * Fetches one restaurant for the user's current address and marks whether it is a favorite. The
 * address coordinates become query parameters for the repository call. A missing address, or one
 * with neither coordinate, yields Failed without calling the repository.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesManager
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetRestaurantUseCaseSuspendable @Inject constructor(
    private val restaurantDomainRepository: RestaurantDomainRepository,
    private val addressesDomainRepository: AddressesDomainRepository)
{

    /**
     * This field is injected separately from the constructor, so it must be set before invoke
     * runs.
     */
    @Inject lateinit var favoritesManager: FavoritesManager


    suspend operator fun invoke(restaurantId:String): Result<ComplexRestaurant> {

        val queries = HashMap<String,String>()
        val currentAddress = addressesDomainRepository.getCurrentAddress()
        val result : Result<ComplexRestaurant> = currentAddress?.let {
            // Only the case where both coordinates are null is rejected. lat 43.2 with lon null
            // sends latitude "43.2" and longitude as String.empty().
            if(it.lat!=null || it.lon!=null) {
                queries["latitude"] = it.lat?.toString()?:String.empty()
                queries["longitude"] = it.lon?.toString()?:String.empty()
                val restaurantResult = restaurantDomainRepository.restaurantSuspendable(queries,restaurantId)

                val favoritesIds = favoritesManager.getFavoritesIdList()
                if(restaurantResult is Success){
                    // pk is parsed with toIntOrNull before the lookup, and a null favorites list
                    // counts as empty.
                    restaurantResult.data.restaurant.favorite = favoritesIds.orEmpty().contains(restaurantResult.data.restaurant.pk.toIntOrNull())
                }

                // Because let is inline, this returns from invoke itself, so result only ever
                // holds a Failed.
                return restaurantResult

            } else Failed(Throwable())
        }?: Failed(Throwable())

        return result
    }

}
