/*
 * Adapts SharedPreferencesHelper to the domain SharedPreferencesDomainRepository interface. Every
 * call passes straight through, so the domain layer reads and writes preferences without touching
 * Android types.
 */
package kz.ixtario.chocofoodapp.data.shared

import kz.ixtario.chocofoodapp.domain.shared.SharedPreferencesDomainRepository

class SharedPreferencesRepository(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : SharedPreferencesDomainRepository {

    override fun initiateSaveSharedData(key: String, value: Any?) =
        sharedPreferencesHelper.initiateSaveSharedData(key, value)

    override fun initiateClearSharedData(key: String) =
        sharedPreferencesHelper.initiateClearSharedData(key)

    override fun initiateGetSharedData(key: String): Any? =
        sharedPreferencesHelper.initiateGetSavedSharedData(key)
}
