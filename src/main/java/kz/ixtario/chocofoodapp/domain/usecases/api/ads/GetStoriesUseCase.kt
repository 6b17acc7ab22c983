/*
 * Loads promotional stories for the current delivery address. It reads the current address from
 * the address repository and a saved token from shared preferences. It then calls the promotions
 * repository with the coordinates and an authorization header. Without a current address, or when
 * the repository returns null, it yields a Failed result whose Russian message says no delivery
 * address was chosen.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ads

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.database.address.AddressesDomainRepository
import kz.ixtario.chocofoodapp.domain.models.stories.StoriesResponse
import kz.ixtario.chocofoodapp.domain.repository.promotions.PromotionsDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetStoriesUseCase @Inject constructor(
    private val promotionsDomainRepository: PromotionsDomainRepository,
    private val addressesDomainRepository: AddressesDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) {

    suspend operator fun invoke(): Result<StoriesResponse> {
        val chosenAddress = addressesDomainRepository.getCurrentAddress()
        val remutoken = getSharedPreferenceDataUseCase.initiateGetSavedData(
            "user_token")
        // A saved token becomes "Token <value>"; with none saved, the value of the String.empty()
        // extension is sent instead.
        val usertoken = remutoken?.let{"Token $remutoken"} ?: String.empty()
        return if (chosenAddress != null) {
            val map = hashMapOf<String, Any>().apply {
                put("latitude",chosenAddress.lat.toString())
                put("longitude",chosenAddress.lon.toString())
                put("target","android")
            }
            // The ?: fallback covers a null return from getStories, so this method never returns
            // null.
            promotionsDomainRepository.getStories(usertoken,
               map
            ) ?: Failed(Exception("Вы не выбрали адрес доставки"))
        } else {
            Failed(Exception("Вы не выбрали адрес доставки"))
        }
    }
}
