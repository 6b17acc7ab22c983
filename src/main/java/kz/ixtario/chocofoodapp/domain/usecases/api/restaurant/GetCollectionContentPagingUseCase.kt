/*
 * Builds a paged stream of a collection's contents. It reads the saved user token, formats it as
 * an authorization string, and passes it to the repository's paging flow together with the
 * collection and the optional restaurant id. No request is made here; collecting the returned Flow
 * drives the loading.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionContent
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetCollectionContentPagingUseCase @Inject constructor(
	private val restaurantDomainRepository: RestaurantDomainRepository,
	private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase
) {
	operator fun invoke(
		collection: Collection,
		restID: Int? = null,
	): Flow<PagingData<CollectionContent>> {
		// When no token is saved, String.empty() is passed on instead of null.
		val initToken =
			(getSharedPreferenceUseCase.initiateGetSavedData("user_token") as String?)?.let { "Token $it" } ?: String.empty()

		return restaurantDomainRepository.getCollectionContentPaging(
			collection = collection,
			token = initToken,
			restID = restID
		)
	}
}
