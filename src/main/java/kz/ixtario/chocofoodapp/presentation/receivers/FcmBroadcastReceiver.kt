/*
 * Listens for one custom broadcast action and, when both a push token and a user token are stored,
 * sends the push token to the backend through two use cases. The push token, the user token and
 * the agent string are read once at construction, so values saved later are not seen by this
 * instance. Both requests share the same auth header and differ only in their field names, and
 * their results are passed to observers that do nothing with them.
 */
package kz.ixtario.chocofoodapp.presentation.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmToken
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmTokenOld
import kz.ixtario.chocofoodapp.domain.usecases.functions.base.ApplicationInformationUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

class FcmBroadcastReceiver
@Inject constructor(
    private val sendFcmToken: SendFcmToken,
    private val sendFcmTokenOld: SendFcmTokenOld,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    private val applicationInformationUseCase: ApplicationInformationUseCase
)  : BroadcastReceiver() {

    var mobileAgent = ""
    var fcmToken = ""
    var token = ""

    init {
        initializeParams()
    }

    private fun initializeParams() {
        mobileAgent = applicationInformationUseCase.getApplicationInformation()
        fcmToken = getSharedPreferenceDataUseCase.initiateGetSavedData("fcm_token") as String? ?: ""
        // A stored user token "abc" becomes "Token abc"; a missing one leaves token empty.
        token = (getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") as String?)?.let {"Token $it"}?: ""
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Either token being empty skips both requests.
        if (intent?.action == "kz.ixtario.chocofoodapp.presentation.service.action_fcm"
            && fcmToken.isNotEmpty()
            && token.isNotEmpty()) {
            initiateRequestSendFCMToken()
        }
    }

    private fun initiateRequestSendFCMToken() {
        sendFcmToken.initializeParams(
            token = token,
            fields = hashMapOf(
                "registration_id" to fcmToken,
                "type" to "android"
            )
        )
        sendFcmToken.execute(SendFcmTokenObserver())

        // Sends the same token under the name fcm_token, with the agent string as device_id.
        sendFcmTokenOld.initializeParams(
            token = token,
            fields = hashMapOf(
                "fcm_token" to fcmToken,
                "device_id" to mobileAgent
            )
        )
        sendFcmTokenOld.execute(SendFcmTokenObserver())
    }

    // Every callback is empty, so completion, values and errors are all discarded.
    inner class SendFcmTokenObserver : DisposableObserver<Unit>() {
        override fun onComplete() {}
        override fun onNext(t: Unit) {}
        override fun onError(e: Throwable) {}
    }
}
