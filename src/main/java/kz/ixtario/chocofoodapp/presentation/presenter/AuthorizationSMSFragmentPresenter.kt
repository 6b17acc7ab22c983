/*
 * Drives SMS-based sign-in: it requests a code for a phone number, verifies the entered code, then
 * either loads the user profile directly or looks up linked accounts and registers one when none
 * exist. Each network step runs through a use case whose inner observer triggers the next step, so
 * control moves from observer to observer rather than returning to the caller. The presenter keeps
 * the phone and token in fields between these callbacks, and passes the verified phone token and
 * user token between steps through shared preferences. All view calls are null-safe, so work that
 * finishes after onStop still saves data but updates no screen.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.models.AuthorizationAccount
import kz.ixtario.chocofoodapp.domain.models.CreatedAccount
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.models.VerifiedPhoneItem
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.AuthorizationAccountsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.AuthorizationRegisterUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.RequestPhoneVerificationCodeUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.VerifyPhoneUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmToken
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.AuthorizationSMSFragmentContract

class AuthorizationSMSFragmentPresenter @Inject constructor(
    var requestCodeUseCase: RequestPhoneVerificationCodeUseCase,
    var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    var saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,
    var verifyPhoneUseCase: VerifyPhoneUseCase,
    var userProfileUseCase: UserProfileUseCase,
    var sendFcmTokenUseCase: SendFcmToken,
    var authorizationAccountsUseCase: AuthorizationAccountsUseCase,
    var registrationUseCase: AuthorizationRegisterUseCase,
    var errorHelper: ErrorHelper
) : AuthorizationSMSFragmentContract.Presenter {

    /**
     * Holds the user token from initiateRequestUserProfile so UserProfileObserver can save it once
     * the profile arrives.
     */
    var token: String = ""

    /**
     * Must be called before any request for the observers' view updates to reach the screen.
     */
    override fun attach(view: AuthorizationSMSFragmentContract.View?) {
        this.view = view
    }

    /**
     * Sends the FCM token only if it is available and earlier delivery is not recorded; a missing
     * delivered flag counts as false. It reads the saved user token, so it has to run after that
     * token is stored.
     */
    override fun initiateRequestSendFcmToken() {
        var is_fcm_delivered = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_IS_FCM_DELIVERED) as Boolean? ?: false
        var savedUserToken = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN) as String

        val fcm_token = FirebaseInstanceId.getInstance().token
        val deviceId = AppController.getInstance().deviceID
        if (!is_fcm_delivered && fcm_token != null) {
            sendFcmTokenUseCase.initializeParams("Token ".plus(savedUserToken), hashMapOf(
                Pair("fcm_token", fcm_token as Any),
                Pair("device_id", deviceId as Any)
            ))
            sendFcmTokenUseCase.execute(SendFcmTokenObserver())
        }
    }

    override fun initializeToken() {}

    /**
     * Creates an account from the verified phone token kept in preferences; if no token is stored,
     * nothing is sent.
     */
    override fun initiateRequestRegistration() {
        val phone_token = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_AUTHORIZATION_VERIFIED_PHONE_TOKEN) as String?
        phone_token?.let {
            registrationUseCase.initializeParams(hashMapOf(
                Pair("verified_phone_token", it)
            ))
            registrationUseCase.execute(AuthorizationRegistrationObserver())
        }
    }

    /**
     * Reads the verified phone token back from preferences, so VerifyPhoneObserver must save it
     * before calling this. The auth value is "verified_phone_token " plus the token, and the phone
     * comes from the field set in initiateVerifyPhone, reduced to letters and digits (for example
     * "+7 (701) 123-45-67" becomes "77011234567"), or empty if no phone was set.
     */
    override fun initiateRequestAccounts() {
        val phone_token = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_AUTHORIZATION_VERIFIED_PHONE_TOKEN) as String?
        phone_token?.let {
            view?.displayAuthorizationLoader()
            authorizationAccountsUseCase.initializeParams("verified_phone_token ".plus(it),
                hashMapOf(
                    Pair("phone", phone?.filter{ it.isLetterOrDigit() }.orEmpty())
                )
            )
            authorizationAccountsUseCase.execute(AuthorizedAccountsObserver())
        }
    }

    override fun initializeData() {
    }

    /**
     * Set by attach and cleared by onStop.
     */
    var view: AuthorizationSMSFragmentContract.View? = null

    /**
     * Remembered from the last verification so later account lookup and profile saving can use it.
     */
    var phone: String? = null

    /**
     * Only the SMS code request's subscriptions are cleared here.
     */
    override fun disposeRequests() {
        requestCodeUseCase.clear()
    }

    override fun initializeParams() {

    }

    /**
     * Stores the raw phone first; the request itself sends only its letters and digits together
     * with the code.
     */
    override fun initiateVerifyPhone(phone: String, code: String) {
        this.phone = phone
        view?.displayApproveProgress()
        verifyPhoneUseCase.initializeParams(hashMapOf(
            Pair("phone", phone.filter { it.isLetterOrDigit() }),
            Pair("code", code)
        ))
        verifyPhoneUseCase.execute(VerifyPhoneObserver())
    }

    /**
     * Hides the resend timer and button and shows progress until RequestCodeObserver restores the
     * button.
     */
    override fun initiateRequestSMSCode(phone: String) {
        view?.dismissResendTimer()
        view?.dismissResendButton()
        view?.displayResendProgress()
        requestCodeUseCase.initializeParams(hashMapOf(
            Pair("phone", phone.filter { it.isLetterOrDigit() })
        ))
        requestCodeUseCase.execute(RequestCodeObserver())
    }

    /**
     * Saves each non-null value under its own preference key and skips null ones, then tells the
     * view to return a result.
     */
    override fun initializeAuthorizedData(token: String?, phone: String?, userId: Int?, username: String?, email: String?, bonusAmount: Int?) {
        token?.let {
            saveSharedPreferenceUseCase.initiateSaveSharedData(
                SharedPreferencesHelper.KEY_USER_TOKEN,
                it
            )
        }
        phone?.let {
            saveSharedPreferenceUseCase.initiateSaveSharedData(
                SharedPreferencesHelper.KEY_AUTHORIZED_PHONE_NUMBER,
                it
            )
        }
        userId?.let {
            saveSharedPreferenceUseCase.initiateSaveSharedData(
                SharedPreferencesHelper.KEY_USER_ID,
                userId
            )
        }
        username?.let {
            saveSharedPreferenceUseCase.initiateSaveSharedData(
                SharedPreferencesHelper.KEY_PROFILE_FIRSTNAME,
                it
            )
        }
        email?.let {
            saveSharedPreferenceUseCase.initiateSaveSharedData(
                SharedPreferencesHelper.KEY_PROFILE_EMAIL,
                it
            )
        }
        bonusAmount?.let {
            saveSharedPreferenceUseCase.initiateSaveSharedData(
                SharedPreferencesHelper.KEY_PROFILE_BONUS_COUNT,
                it
            )
        }
        view?.initiateReturnWithResult()
    }

    /**
     * Gives the analytics client the user id as a string.
     */
    private fun initializeAmplitudeUserId(user_id: Int) {
        AppController.getInstance().amplitudeClient?.setUserId(user_id.toString(), true)
    }

    /**
     * Keeps the token for UserProfileObserver and sends it as "Token " plus the value.
     */
    override fun initiateRequestUserProfile(token: String) {
        this.token = token
        userProfileUseCase.initializeParams("Token ".plus(token))
        userProfileUseCase.execute(UserProfileObserver())
    }

    /**
     * Clears the view before disposing, so callbacks still in flight skip all screen updates.
     */
    override fun onStop() {
        view = null
        disposeRequests()
    }

    /**
     * On success the view starts its SMS listener and resend timer; on error it shows the message
     * and the resend button comes back.
     */
    inner class RequestCodeObserver: DisposableObserver<Unit>() {
        override fun onNext(t: Unit) {
            view?.dismissResendProgress()
            view?.displayResendButton()
            view?.initializeSMSListener()
            view?.initiateStartTimer()
        }

        override fun onError(e: Throwable) {
            view?.displayMessage(errorHelper.processError(e, view?.context(), null))
            view?.dismissResendProgress()
            view?.displayResendButton()
        }

        override fun onComplete() {
        }
    }

    /**
     * Handles the verification result, checking the verified phone token before the user token.
     */
    inner class VerifyPhoneObserver: DisposableObserver<VerifiedPhoneItem>() {
        override fun onNext(t: VerifiedPhoneItem) {
            view?.initiateFirebaseAuthEvents()
            view?.processCorrectCode()
            // A verified phone token means accounts must be looked up by phone; a plain token
            // means the user is known and the profile can be loaded. If both are empty, no further
            // step starts.
            if (t.verifiedPhoneToken.isNotEmpty()) {
                view?.dismissApproveProgress()
                saveSharedPreferenceUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_AUTHORIZATION_VERIFIED_PHONE_TOKEN,
                    t.verifiedPhoneToken)
                initiateRequestAccounts()
            } else if (t.token.isNotEmpty()) {
                initiateRequestUserProfile(t.token)
            }
        }

        /**
         * Progress is hidden first so both outcomes leave the approve button usable.
         */
        override fun onError(e: Throwable) {
            view?.dismissApproveProgress()
            var message = errorHelper.processError(e, view?.context(), null)
            // The server reports a wrong SMS code as "invalid credentials"
            if (message == "неверные учетные данные") {
                view?.displayIncorrectCodeStatus()
            } else {
                view?.displayMessage(message)
            }
        }

        override fun onComplete() {
        }
    }

    /**
     * Decides between choosing an existing account and registering a new one.
     */
    inner class AuthorizedAccountsObserver: DisposableObserver<ArrayList<AuthorizationAccount>>() {
        override fun onNext(t: ArrayList<AuthorizationAccount>) {
            // With no accounts the loader stays visible through registration and is hidden later
            // by the registration or profile observer.
            if (t.size >= 1) {
                view?.dismissAuthorizationLoader()
                view?.initiateAuthorizationAccountsTransition(t)
            } else {
                initiateRequestRegistration()
            }
        }

        override fun onError(e: Throwable) {
            view?.dismissAuthorizationLoader()
            view?.displayMessage(errorHelper.processError(e, view?.context(), null))
        }

        override fun onComplete() {
        }
    }

    /**
     * Final step of a sign-in that is not left for account selection: it saves the profile,
     * returns the result to the view, then sends the FCM token.
     */
    inner class UserProfileObserver : DisposableObserver<UserProfile>() {
        override fun onNext(user: UserProfile) {
            initializeAmplitudeUserId(user.userId)
            view?.dismissAuthorizationLoader()
            // The bonus value is truncated to an integer after converting to float, so 150.75 is
            // saved as 150; a null bonus is saved as 0.
            initializeAuthorizedData(
                token = token, phone = phone,
                userId = user.userId,
                username = user.firstname,
                email = user.email,
                bonusAmount = user.bonuses?.toFloat()?.toInt() ?: 0
            )
            // Runs after initializeAuthorizedData, which has stored the user token this request
            // reads.
            initiateRequestSendFcmToken()
        }

        override fun onError(e: Throwable) {
            view?.dismissAuthorizationLoader()
            view?.displayMessage(errorHelper.processError(e, view?.context(), null))
        }

        override fun onComplete() {}
    }

    /**
     * Outcomes of sending the FCM token are ignored, so nothing in this presenter reacts to them.
     */
    inner class SendFcmTokenObserver: DisposableObserver<Unit>() {
        override fun onNext(t: Unit) {
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }
    }

    /**
     * Stores the new account's token, then continues the same way as a direct login by loading the
     * profile.
     */
    inner class AuthorizationRegistrationObserver: DisposableObserver<CreatedAccount>() {
        override fun onNext(t: CreatedAccount) {
            saveSharedPreferenceUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_USER_TOKEN, t.token)
            initiateRequestUserProfile(t.token)
        }

        override fun onError(e: Throwable) {
            view?.dismissAuthorizationLoader()
            view?.displayMessage(errorHelper.processError(e, view?.context(), null))
        }

        override fun onComplete() {
        }

    }

}
