/*
 * Loads the collections for a given CollectionValue, which defaults to MAIN, near the user's
 * current address. Without a current address it returns Failed and makes no call. With one, it
 * builds the token and a query map and returns the repository's paging response as it is.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.ChocoGenerecException
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.domain.BasePagingResponse
import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionValue
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetCollectionsUseCase @Inject constructor(
	private val restaurantDomainRepository: RestaurantDomainRepository,
	private val addressesDomainRepository: AddressesDomainRepository,
	private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
) {

	suspend operator fun invoke(
		value: CollectionValue = CollectionValue.MAIN,
		restID: Int? = null,
	): Result<BasePagingResponse<Collection>> {
		addressesDomainRepository.getCurrentAddress()?.let { currentAddress ->
			val initToken =
				(getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") as String?)?.let { "Token $it" } ?: String.empty()
			// Paging is fixed: only the first page of up to 20 collections is ever requested,
			// whatever the caller needs.
			val params = mutableMapOf<String, String>()
			params["limit"] = 20.toString()
			params["page"] = 1.toString()
			params["key"] = "page"
			// value.type selects which set of collections comes back, and key is always sent as
			// "page" alongside it.
			params["value"] = value.type
			params["platform"] = "android"
			params["longitude"] = currentAddress.lon.toString()
			params["latitude"] = currentAddress.lat.toString()
			// restaurant_id is added only when restID is non-null; otherwise the map holds seven
			// entries.
			restID?.let {
				params["restaurant_id"] = it.toString()
			}

			return restaurantDomainRepository.getCollections(
				token = initToken,
				data = params,
			)
		} ?: kotlin.run {
			return Failed(ChocoGenerecException())
		}

	}

	companion object : Tagger()
}
