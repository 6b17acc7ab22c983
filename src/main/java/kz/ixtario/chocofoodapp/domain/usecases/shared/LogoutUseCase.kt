/*
 * Logs the user out by clearing the session token, user id and cached profile fields from shared
 * preferences through the domain repository.
 */
package kz.ixtario.chocofoodapp.domain.usecases.shared

import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.shared.SharedPreferencesDomainRepository

class LogoutUseCase @Inject constructor(
    private val sharedPreferencesDomainRepository: SharedPreferencesDomainRepository
){
    /**
     * Each key is cleared separately in sequence; the authorization_data entry handled by
     * AuthorizationDataUseCase is not among them.
     */
    fun initiateLogout() {
        sharedPreferencesDomainRepository.initiateClearSharedData("user_token")
        sharedPreferencesDomainRepository.initiateClearSharedData("user_id")
        sharedPreferencesDomainRepository.initiateClearSharedData("profile_first_name")
        sharedPreferencesDomainRepository.initiateClearSharedData("profile_email")
        sharedPreferencesDomainRepository.initiateClearSharedData("KEY_AUTHORIZED_PHONE_NUMBER")
        sharedPreferencesDomainRepository.initiateClearSharedData("profile_bonus_count")
    }
}
