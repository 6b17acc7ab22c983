/*
 * Fetches promotions for the user's current saved address by passing its coordinates as strings to
 * the promotions repository and returning that Result unchanged.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.promotions

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.models.promotions.Promotion
import kz.ixtario.chocofoodapp.domain.repository.promotions.PromotionsDomainRepository
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetPromotionsUseCase @Inject constructor(private val promotionsDomainRepository: PromotionsDomainRepository, private val addressesDomainRepository: AddressesDomainRepository) {
    suspend operator fun invoke(): Result<List<Promotion>> {
        val address = addressesDomainRepository.getCurrentAddress()
        // With no current address or a null coordinate, String.empty() is sent in its place and
        // the request is still made.
        val longitude = address?.lon?.toString() ?: String.empty()
        val latitude = address?.lat?.toString() ?: String.empty()

        // Longitude comes before latitude in this call.
        return promotionsDomainRepository.promotions(longitude,latitude)
    }

    companion object {
        const val PROMOTION_TITLE = "Акции"
    }
}
