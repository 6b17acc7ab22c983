/*
 * Registers this device's push token with the backend, using the user token saved in shared
 * preferences for authorisation. If no user token is saved, nothing is sent. Otherwise
 * coroutineScope starts two requests side by side, and invoke suspends until both finish. An
 * exception from either request cancels the other and is rethrown to the caller.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class SendFcmTokenSuspend @Inject constructor(
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
) {

    /**
     * The first request's body uses REGISTRATION_ID and TYPE as keys, and the second request's
     * body uses FCM_TOKEN and DEVICE_ID.
     */
    companion object {
        private const val DEVICE_ANDROID = "android"

        private const val REGISTRATION_ID = "registration_id"
        private const val TYPE = "type"

        private const val FCM_TOKEN = "fcm_token"
        private const val DEVICE_ID = "device_id"
    }

    suspend operator fun invoke(deviceId: String?, fcmToken: String?) {
        coroutineScope {
            // A missing saved value and one that is not a String both become an empty token.
            val token: String = (getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") as? String) ?: String.empty()

            // Returning here leaves the scope before either launch, so a logged-out user triggers
            // no request.
            if (token.isEmpty()) return@coroutineScope

            // The token is registered with both the current and the old endpoint.
            launch {
                // A null fcmToken is sent as an empty string, not left out, so both bodies always
                // carry every key.
                userDomainRepository.fcmTokenSuspend(
                    token = "Token $token",
                    data = hashMapOf(
                        REGISTRATION_ID to (fcmToken ?: String.empty()),
                        TYPE to DEVICE_ANDROID
                    )
                )
            }
            launch {
                userDomainRepository.fcmTokenOldSuspend(
                    token = "Token $token",
                    data = hashMapOf(
                        FCM_TOKEN to (fcmToken ?: String.empty()),
                        DEVICE_ID to (deviceId ?: String.empty())
                    )
                )
            }
        }
    }
}
