/*
 * Loads the user profile in a coroutine and, on success, caches selected profile fields in shared
 * preferences. The saved user token is read first and sent prefixed with "Token ", or as an empty
 * string when none is saved. Only a Success result triggers caching, and the result is returned
 * unchanged either way.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class UserProfileUseCaseSuspend @Inject constructor(
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
    private val saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase
) {
    suspend operator fun invoke(): Result<UserProfile> {
        val userToken =
            getSharedPreferenceUseCase.initiateGetSavedData("user_token")
        // The cast to String throws if the value stored under user_token has another type.
        val result = userDomainRepository.profileSuspend(
            userToken?.let { "Token ${it as String}" }
                ?: String.empty()
        )
        // A failed load skips caching, so values saved earlier stay in place.
        if (result is Success) setProperties(result.data)
        return result
    }

    /**
     * Nullable fields are written only when present, so a null field leaves any older saved value
     * untouched, while userId is written on every call.
     */
    private fun setProperties(userProfile: UserProfile) {
        userProfile.phone?.let {
            saveSharedPreferenceDataUseCase.initiateSaveSharedData(
                "KEY_AUTHORIZED_PHONE_NUMBER",
                it
            )
        }
        userProfile.firstname?.let {
            saveSharedPreferenceDataUseCase.initiateSaveSharedData(
                "profile_first_name",
                it
            )
        }
        saveSharedPreferenceDataUseCase.initiateSaveSharedData(
            "user_id",
            userProfile.userId
        )
        userProfile.email?.let {
            saveSharedPreferenceDataUseCase.initiateSaveSharedData(
                "profile_email",
                it
            )
        }
        // Going through toFloat and then toInt drops any fraction, so a value of 12.7 is saved as
        // 12.
        userProfile.bonuses?.let {
            saveSharedPreferenceDataUseCase.initiateSaveSharedData(
                "profile_bonus_count",
                it.toFloat().toInt()
            )
        }
        userProfile.chocoAccountID?.let {
            saveSharedPreferenceDataUseCase.initiateSaveSharedData(
                "choco_account_id",
                it
            )
        }
    }
}
