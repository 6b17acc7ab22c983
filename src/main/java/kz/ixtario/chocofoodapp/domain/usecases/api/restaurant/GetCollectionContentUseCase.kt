/*
 * Fetches one page of a collection's contents as raw JSON for the user's current address. The
 * current address is read first; without one the use case returns Failed and sends no request.
 * With an address, it builds the authorization token and a query map, then hands both to the
 * repository.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import com.google.gson.JsonElement
import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.ChocoGenerecException
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetCollectionContentUseCase @Inject constructor(
	private val restaurantDomainRepository: RestaurantDomainRepository,
	private val addressesDomainRepository: AddressesDomainRepository,
	private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
) {
	suspend operator fun invoke(
		collection: Collection,
		limit: Int = 10,
		page: Int = 1,
		restID: Int? = null,
	): Result<JsonElement?> {
		// The return inside let exits invoke itself, so the run block only executes when
		// getCurrentAddress() yields null.
		addressesDomainRepository.getCurrentAddress()?.let { currentAddress ->
			val initToken =
				(getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") as String?)?.let { "Token $it" } ?: String.empty()
			val params = mutableMapOf<String, String>()
			params["limit"] = limit.toString()
			params["page"] = page.toString()
			params["platform"] = "android"
			params["longitude"] = currentAddress.lon.toString()
			params["latitude"] = currentAddress.lat.toString()
			// restaurant_id is sent only when restID is given. For example, restID 7 adds
			// "restaurant_id" = "7", while null leaves the map with five entries.
			restID?.let {
				params["restaurant_id"] = it.toString()
			}
			return restaurantDomainRepository.getCollectionContent(
				token = initToken,
				collectionID = collection.id,
				data = params
			)
		} ?: kotlin.run {
			return Failed(ChocoGenerecException())
		}
	}
}
