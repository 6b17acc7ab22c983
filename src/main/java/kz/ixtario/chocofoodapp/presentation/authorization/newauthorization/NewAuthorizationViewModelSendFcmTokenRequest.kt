/*
 * Suspends while the view model's fcmTokenSuspend handles the device id and FCM token.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization

internal suspend fun NewAuthorizationViewModel.sendFcmTokenRequest(
    deviceId: String,
    fcm: String
) {
    this.fcmTokenSuspend.invoke(deviceId, fcm)
}
