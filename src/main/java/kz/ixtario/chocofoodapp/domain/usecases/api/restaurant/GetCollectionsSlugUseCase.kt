/*
 * Looks up a single collection by its slug. The saved user token is read and, when present,
 * prefixed with "Token "; otherwise String.empty() is used. Both go to the repository, and its
 * Result is returned unchanged.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.restaurant

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.domain.models.collections.Collection
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetCollectionsSlugUseCase @Inject constructor(
	private val restaurantDomainRepository: RestaurantDomainRepository,
	private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
) {

	suspend operator fun invoke(
		slug: String
	): Result<Collection> {
		// The cast expects the stored value to be a String or null; any other type throws
		// ClassCastException here.
		val initToken =
			(getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") as String?)?.let { "Token $it" } ?: String.empty()
		return restaurantDomainRepository.getCollectionSlug(
			token = initToken,
			slug = slug,
		)
	}

	companion object : Tagger()
}
