/*
 * Passes a key and any value, null included, unchanged to the shared preferences repository, and
 * returns whatever it returns.
 */
package kz.ixtario.chocofoodapp.domain.usecases.shared

import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.shared.SharedPreferencesDomainRepository

class SaveSharedPreferenceUseCase @Inject constructor(
    private val sharedPreferencesDomainRepository: SharedPreferencesDomainRepository
) {

    fun initiateSaveSharedData(key: String, value: Any?) =
        sharedPreferencesDomainRepository.initiateSaveSharedData(key, value)
}
