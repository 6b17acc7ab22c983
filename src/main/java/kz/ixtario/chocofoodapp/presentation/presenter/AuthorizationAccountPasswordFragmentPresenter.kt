/*
 * Runs the password step of sign-in. It confirms an account using a saved verified-phone token and
 * the entered password, then loads the user profile with the token that comes back, saves the
 * profile fields to shared preferences, and sends the FCM token to the server unless a saved flag
 * says it was already delivered. It can also request a password reset. Results come back through
 * the inner DisposableObserver classes, which call into the presenter and the view. The view is
 * set by attach and cleared by onStop, so every view call tolerates null. The token and phone
 * fields carry values from earlier calls into the profile observer.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.models.AuthorizationAccount
import kz.ixtario.chocofoodapp.domain.models.ConfirmedAccount
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.ConfirmAccountUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.ResetPasswordUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmToken
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.AuthorizationAccountPasswordFragmentContract

class AuthorizationAccountPasswordFragmentPresenter @Inject constructor(
    var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    var saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase,
    var sendFcmTokenUseCase: SendFcmToken,
    var confirmAccountUseCase: ConfirmAccountUseCase,
    var resetPasswordUseCase: ResetPasswordUseCase,
    var userProfileUseCase: UserProfileUseCase,
    var errorHelper: ErrorHelper
) : AuthorizationAccountPasswordFragmentContract.Presenter {

    /**
     * Null before attach and after onStop, so responses that arrive then update no UI.
     */
    var view: AuthorizationAccountPasswordFragmentContract.View? = null

    /**
     * Set by initiateRequestUserProfile and read in UserProfileObserver.onNext, which saves it as
     * the user token.
     */
    var token = ""
    /**
     * Stays empty if initializePhone was never called, and that empty string is then saved as the
     * authorized phone number, since only null values are skipped.
     */
    var phone = ""

    override fun initializeData() {
    }

    override fun initializeParams() {
    }

    override fun initializeToken() {
    }

    override fun initializePhone(phone: String) {
        this.phone = phone
    }

    override fun initiateRequestUserProfile(token: String) {
        this.token = token
        // The server expects the header value "Token <token>", for example "Token abc123".
        userProfileUseCase.initializeParams("Token ".plus(token))
        userProfileUseCase.execute(UserProfileObserver())
    }

    override fun initiateRequestConfirmAccount(account: AuthorizationAccount, password: String) {
        val verifiedPhoneToken =
            getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_AUTHORIZATION_VERIFIED_PHONE_TOKEN)
        // If no verified-phone token was saved, nothing happens: no progress is shown and no
        // message appears.
        if (verifiedPhoneToken != null) {
            view?.displayProgress()
            // The verified-phone token is used both as the request's auth parameter and as a body
            // field. A null account id becomes an empty user_id.
            confirmAccountUseCase.initializeParams(
                verifiedPhoneToken as String,
                hashMapOf<String, Any>(
                    "user_id" to (account.id?.toString() ?: ""),
                    "password" to password,
                    "verified_phone_token" to verifiedPhoneToken
                )
            )
            confirmAccountUseCase.execute(ConfirmAccountObserver())
        }
    }

    override fun initiateRequestSendFcmToken() {
        // A missing flag counts as not delivered.
        val isFcmTOkenDelivered = (getSharedPreferenceDataUseCase.initiateGetSavedData(
            SharedPreferencesHelper.KEY_IS_FCM_DELIVERED
        ) ?: false) as Boolean
        // Reads the user token that initializeAuthorizedData saved just before this method is
        // called from UserProfileObserver.onNext.
        val token =
            getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN) as String

        val instanceId = FirebaseInstanceId.getInstance()
        val fcmToken = instanceId.token
        val deviceUuid = AppController.getInstance().deviceID

        // Nothing is sent if the flag is set, or if Firebase has not produced a token yet.
        if (!isFcmTOkenDelivered && fcmToken != null) {
            (sendFcmTokenUseCase).initializeParams(
                "Token ".plus(token),
                hashMapOf<String, Any>(
                    "fcm_token" to fcmToken,
                    "device_id" to (deviceUuid as Any)
                )
            )
            sendFcmTokenUseCase.execute(SendFcmTokenObserver())
        }
    }

    override fun initiateRequestResetPassword(account: AuthorizationAccount) {
        view?.displayProgress()
        // A null email is sent as an empty string.
        resetPasswordUseCase.initializeParams(
            hashMapOf<String, Any>(
                "email" to (account.email ?: "")
            )
        )
        resetPasswordUseCase.execute(ResetPasswordObserver())
    }

    /**
     * Each non-null argument is written under its own key. A null argument leaves whatever value
     * is already stored under that key unchanged.
     */
    override fun initializeAuthorizedData(
        token: String?,
        phone: String?,
        userId: Int?,
        username: String?,
        email: String?,
        bonusAmount: Int?
    ) {
        token?.let {
            saveSharedPreferenceDataUseCase.initiateSaveSharedData(
                SharedPreferencesHelper.KEY_USER_TOKEN,
                it
            )
        }
        phone?.let {
            saveSharedPreferenceDataUseCase.initiateSaveSharedData(
                SharedPreferencesHelper.KEY_AUTHORIZED_PHONE_NUMBER,
                it
            )
        }
        userId?.let {
            saveSharedPreferenceDataUseCase.initiateSaveSharedData(
                SharedPreferencesHelper.KEY_USER_ID,
                it
            )
        }
        username?.let {
            saveSharedPreferenceDataUseCase.initiateSaveSharedData(
                SharedPreferencesHelper.KEY_PROFILE_FIRSTNAME,
                it
            )
        }
        email?.let {
            saveSharedPreferenceDataUseCase.initiateSaveSharedData(
                SharedPreferencesHelper.KEY_PROFILE_EMAIL,
                it
            )
        }
        bonusAmount?.let {
            saveSharedPreferenceDataUseCase.initiateSaveSharedData(
                SharedPreferencesHelper.KEY_PROFILE_BONUS_COUNT,
                it
            )
        }
    }

    private fun initializeAmplitudeUserId(userId: Int) {
        val amplitudeClient = AppController.getInstance().amplitudeClient
        // The numeric user id is passed as its string form. Nothing happens if the app holds no
        // Amplitude client.
        amplitudeClient?.setUserId(userId.toString(), true)
    }

    override fun attach(view: AuthorizationAccountPasswordFragmentContract.View?) {
        this.view = view
    }

    override fun disposeRequests() {
        confirmAccountUseCase.clear()
    }

    /**
     * The view is cleared before the confirm request is disposed, so any callback that still runs
     * shows nothing.
     */
    override fun onStop() {
        view = null
        disposeRequests()
    }

    inner class ConfirmAccountObserver :
        DisposableObserver<ConfirmedAccount>() {
        override fun onComplete() {}

        /**
         * Success leads straight into the profile request with the newly issued token, which
         * chains confirm, then profile, then FCM.
         */
        override fun onNext(confirmedAccount: ConfirmedAccount) {
            view?.dismissProgress()
            initiateRequestUserProfile(confirmedAccount.token)
        }

        override fun onError(exception: Throwable) {
            view?.dismissProgress()
            view?.displayMessage(errorHelper.processError(exception, view?.context(), null))
        }
    }

    inner class ResetPasswordObserver : DisposableObserver<Unit>() {
        override fun onComplete() {}

        override fun onNext(emailConfirm: Unit) {
            view?.dismissProgress()
            view?.processResetPassword()
        }

        /**
         * On failure the view still moves on through processResetPassword, and the error message
         * is shown after that.
         */
        override fun onError(exception: Throwable) {
            view?.dismissProgress()
            view?.processResetPassword()
            view?.displayMessage(errorHelper.processError(exception, view?.context(), null))
        }
    }

    inner class UserProfileObserver :
        DisposableObserver<UserProfile>() {
        override fun onComplete() {}

        override fun onNext(user: UserProfile) {
            // The saving step runs before initiateRequestSendFcmToken because that method reads
            // the saved user token. Bonuses of "125.75" become 125.75f, which truncates to 125.
            initializeAmplitudeUserId(user.userId)
            // Bonuses come as a decimal string; missing bonuses are stored as 0
            initializeAuthorizedData(
                token, phone, user.userId,
                user.firstname, user.email, user.bonuses?.toFloat()?.toInt() ?: 0
            )
            initiateRequestSendFcmToken()
            view?.processEnteredPassword()
        }

        /**
         * Only a message is shown, because no progress indicator was started for the profile
         * request.
         */
        override fun onError(exception: Throwable) {
            view?.displayMessage(errorHelper.processError(exception, view?.context(), null))
        }
    }

    /**
     * The outcome is ignored, and no flag is saved on success or failure.
     */
    inner class SendFcmTokenObserver : DisposableObserver<Unit>() {
        override fun onNext(t: Unit) {
        }

        override fun onComplete() {
        }

        override fun onError(error: Throwable) {
        }
    }
}
