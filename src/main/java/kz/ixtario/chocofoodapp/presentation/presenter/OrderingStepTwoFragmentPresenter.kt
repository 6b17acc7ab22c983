/*
 * Presenter for the second ordering step that sends this device's Firebase messaging token and
 * Android ID to the server. The fragment's view is attached through attach and cleared in onStop.
 * initiateRequestSendFCMToken reads a delivered flag and the user token from shared preferences,
 * then starts the send use case with an inner observer.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import android.provider.Settings

import com.google.firebase.iid.FirebaseInstanceId

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmToken
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.OrderingStepTwoFragmentContract

class OrderingStepTwoFragmentPresenter @Inject constructor(var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
                                                           var saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase,
                                                           var sendFcmTokenUseCase: SendFcmToken,
                                                           var errorHelper: ErrorHelper) : OrderingStepTwoFragmentContract.Presenter {

    /**
     * Set by attach and nulled by onStop.
     */
    var view: OrderingStepTwoFragmentContract.View? = null

    override fun attach(view: OrderingStepTwoFragmentContract.View?) {
        this.view = view
    }

    override fun onStop() {
        view = null
        // The view is dropped first, so the stopped fragment is no longer referenced by the
        // presenter.
        disposeRequests()
    }

    override fun initiateRequestSendFCMToken() {
        // A missing flag reads as null and falls back to false, so the send is attempted.
        val isFcmDelivered = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_IS_FCM_DELIVERED) as Boolean? ?: false
        val userToken = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN) as String
        val fcmToken = FirebaseInstanceId.getInstance().token
        val deviceId: String? = Settings.Secure.getString(AppController.instance.contentResolver, Settings.Secure.ANDROID_ID)
        // Nothing is sent when the flag is already true, or when Firebase has no token yet; a
        // later call can try again.
        if (!isFcmDelivered && fcmToken != null) {
            // The saved user token is prefixed with "Token ", and the map carries the fcm_token
            // and device_id fields.
            sendFcmTokenUseCase.initializeParams("Token $userToken", hashMapOf(Pair("fcm_token", fcmToken as Any), Pair("device_id", deviceId as Any)))
            sendFcmTokenUseCase.execute(SendFcmTokenObserver())
        }
    }

    override fun disposeRequests() {
    }

    override fun initializeParams() {

    }

    override fun initializeToken() {

    }

    override fun initializeData() {

    }

    /**
     * Observer handed to execute; as an inner class it can reach the presenter's fields.
     */
    inner class SendFcmTokenObserver : DisposableObserver<Unit>() {
        override fun onComplete() {

        }

        override fun onNext(t: Unit) {
        }

        override fun onError(e: Throwable) {

        }
    }
}
