/*
 * Reads shared-preferences values through the domain repository; authorization is judged only by
 * whether a user_token value exists, not by its content.
 */
package kz.ixtario.chocofoodapp.domain.usecases.shared

import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.shared.SharedPreferencesDomainRepository

class GetSharedPreferenceDataUseCase @Inject constructor(
    private val sharedPreferencesDomainRepository: SharedPreferencesDomainRepository
) {

    fun isUserAuthorized() = initiateGetSavedData("user_token") != null

    fun initiateGetSavedData(key: String) = sharedPreferencesDomainRepository.initiateGetSharedData(key)
}
