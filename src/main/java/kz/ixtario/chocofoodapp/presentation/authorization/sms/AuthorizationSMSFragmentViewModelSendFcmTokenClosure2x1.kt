/*
 * Passes the device id and FCM token to the view model's fcmTokenSuspend, then stores the profile
 * result in _userProfileState wrapped in an Event.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.sms

import kotlinx.coroutines.CoroutineScope

import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.UserProfile

internal class AuthorizationSMSFragmentViewModelSendFcmTokenClosure2x1(
    private val viewModel: AuthorizationSMSFragmentViewModel,
    private val deviceId: String,
    private val fcm: String,
    private val result: Result<UserProfile>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fcmTokenSuspend.invoke(deviceId, fcm)
        // Runs only after fcmTokenSuspend returns; if that call throws, the profile state is never
        // set.
        viewModel._userProfileState.value = Event(result)
    }
}
