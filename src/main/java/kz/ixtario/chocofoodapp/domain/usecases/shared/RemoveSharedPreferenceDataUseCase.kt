/*
 * Removes a single shared-preferences entry by key via the domain repository; initiateGetSavedData
 * performs the clear and returns the repository's result.
 */
package kz.ixtario.chocofoodapp.domain.usecases.shared

import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.shared.SharedPreferencesDomainRepository

class RemoveSharedPreferenceDataUseCase @Inject constructor(
    private val sharedPreferencesDomainRepository: SharedPreferencesDomainRepository
) {

    fun initiateGetSavedData(key: String) = sharedPreferencesDomainRepository.initiateClearSharedData(key)
}
