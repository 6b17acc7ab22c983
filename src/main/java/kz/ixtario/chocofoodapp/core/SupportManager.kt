/*
 * Opens Intercom support for the saved user. It reads the id, first name and phone from shared
 * preferences and logs the user in to Intercom with those attributes. On success it shows either a
 * composer prefilled with clientInitMessage or the default Intercom screen. Success and failure
 * both schedule onFinished after 1000 ms through the activity's delayOnLifecycle; failures are
 * also reported to errorEventsHelper.
 */
package kz.ixtario.chocofoodapp.core

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.extensions.delayOnLifecycle
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.ErrorEventsHelper
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class SupportManager @Inject constructor(
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
    private val errorEventsHelper: ErrorEventsHelper
) {
    fun openSupport(
        activity: BaseActivity,
        clientInitMessage: String? = null,
        onFinished: (() -> Unit)? = null
    ) {
        // toString accepts a stored id of any type; a missing key falls back to String.empty().
        val userId = getSharedPreferenceUseCase.initiateGetSavedData("user_id")?.toString() ?: String.empty()
        // The cast makes a missing value fall back, but a stored value of another type would throw
        // ClassCastException.
        val name = getSharedPreferenceUseCase.initiateGetSavedData("profile_first_name") as String? ?: String.empty()
        val phone = getSharedPreferenceUseCase.initiateGetSavedData("KEY_AUTHORIZED_PHONE_NUMBER") as String? ?: String.empty()

        val userAttributes = UserAttributes.Builder()
            .withName(name)
            .withPhone(phone)
            .withCustomAttribute("user_type", "customer")
            .build()

        val registration = Registration.create()
            .withUserId(userId)
            .withUserAttributes(userAttributes)

        val intercom = Intercom.client()
        intercom.loginIdentifiedUser(registration, object : IntercomStatusCallback {
            override fun onSuccess() {
                // A null or empty message opens the plain messenger instead of a prefilled
                // composer.
                if (!clientInitMessage.isNullOrEmpty()) {
                    Intercom.client().displayMessageComposer(clientInitMessage)
                } else {
                    Intercom.client().present()
                }

                activity.delayOnLifecycle(durationInMillis = 1000, block = {
                    onFinished?.invoke()
                })
            }

            override fun onFailure(intercomError: IntercomError) {
                // The error text goes out with an empty extras map.
                errorEventsHelper.captureError("Intercom user register error: ${intercomError.errorMessage}", hashMapOf())
                activity.delayOnLifecycle(durationInMillis = 1000, block = {
                    onFinished?.invoke()
                })
            }
        })
    }
}
