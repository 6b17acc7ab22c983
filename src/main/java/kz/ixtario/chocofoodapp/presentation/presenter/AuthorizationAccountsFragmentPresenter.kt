/*
 * Drives the account step of authorization. It exchanges a stored verified-phone token for an
 * account, fetches that account's profile, saves the session to shared preferences and then
 * uploads the device's FCM token. Control starts at initiateRequestRegistration and passes through
 * RegistrationObserver and then UserProfileObserver, which asks the view to close its activity.
 * The token and phone fields carry state between these steps, so initializePhone should be called
 * before the profile arrives.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import com.google.firebase.iid.FirebaseInstanceId

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

import kotlin.Unit

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.models.CreatedAccount
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.AuthorizationRegisterUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmToken
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.AuthorizationAccountsFragmentContract

class AuthorizationAccountsFragmentPresenter @Inject constructor(getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
                                                                 saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase,
                                                                 sendFcmTokenUseCase: SendFcmToken,
                                                                 registrationUseCase: AuthorizationRegisterUseCase,
                                                                 userProfileUseCase: UserProfileUseCase,
                                                                 errorHelper: ErrorHelper) : AuthorizationAccountsFragmentContract.Presenter {

    var view: AuthorizationAccountsFragmentContract.View? = null
    /**
     * Holds the account token from the registration response. It stays empty until
     * RegistrationObserver.onNext runs, and UserProfileObserver later saves it.
     */
    var token = ""
    /**
     * Saved alongside the profile. If initializePhone was not called first, this empty string is
     * what gets written under KEY_AUTHORIZED_PHONE_NUMBER.
     */
    var phone = ""

    override fun initializePhone(phone: String) {
        this.phone =
            phone
    }

    lateinit var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
    lateinit var saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase
    lateinit var sendFcmTokenUseCase: SendFcmToken
    lateinit var registrationUseCase: AuthorizationRegisterUseCase
    lateinit var userProfileUseCase: UserProfileUseCase
    lateinit var errorHelper: ErrorHelper

    /**
     * The injected constructor arguments are copied into the lateinit properties here, so they are
     * set before any method runs.
     */
    init {
        this.getSharedPreferenceDataUseCase = getSharedPreferenceDataUseCase
        this.saveSharedPreferenceDataUseCase = saveSharedPreferenceDataUseCase
        this.sendFcmTokenUseCase = sendFcmTokenUseCase
        this.registrationUseCase = registrationUseCase
        this.userProfileUseCase = userProfileUseCase
        this.errorHelper = errorHelper
    }

    override fun initiateRequestSendFcmToken() {
        // A missing flag reads as false, so a device with nothing recorded counts as not yet
        // delivered.
        val fcmDelivered =
            getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_IS_FCM_DELIVERED) as Boolean? ?: false

        // This local token shadows the field and is read from preferences. That is why
        // UserProfileObserver saves the session before calling this method.
        val token: String =
            getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN) as String

        val fcmToken: String? = FirebaseInstanceId.getInstance().token
        val deviceID = AppController.instance.getDeviceID()

        // The upload happens only when no delivery is recorded and Firebase already has a token;
        // otherwise the method does nothing.
        if (!fcmDelivered && fcmToken != null) {
            sendFcmTokenUseCase.initializeParams(
                    "Token $token",
                    hashMapOf<String, Any>(
                            "fcm_token" to fcmToken,
                            "device_id" to deviceID as Any
                    )
            )

            sendFcmTokenUseCase.execute(SendFcmTokenObserver())
        }
    }

    override fun initiateRequestRegistration() {
        // Without a verified phone token the method neither shows the loader nor calls
        // registration.
        val verifiedPhoneToken: String? =
            getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_AUTHORIZATION_VERIFIED_PHONE_TOKEN) as String?

        if (verifiedPhoneToken != null) {

            // The loader stays up across both the registration and the profile requests. It is
            // dismissed only by the profile observer or by an error in either step.
            view?.displayAuthorizationLoader()

            registrationUseCase.initializeParams(
                hashMapOf<String, Any>("verified_phone_token" to verifiedPhoneToken)
            )

            registrationUseCase.execute(RegistrationObserver())
        }
    }

    inner class RegistrationObserver : DisposableObserver<CreatedAccount>() {
        override fun onComplete() {
        }

        override fun onNext(user: CreatedAccount) {
            // Kept in the field because the profile observer needs it later to save the session.
            token = user.token
            initiateRequestUserProfile(user.token)
        }

        override fun onError(error: Throwable) {
            view?.dismissAuthorizationLoader()
            // errorHelper builds the message from the throwable and the view's context. The
            // message is shown only while a view is attached.
            view?.let {
                it.displayMessage(errorHelper.processError(error, view?.context(), null)) }       }
    }

    override fun initiateRequestUserProfile(token : String) {
        // The header value is "Token " plus the token, so abc123 is sent as "Token abc123".
        userProfileUseCase.initializeParams(
                "Token $token"
        )
        userProfileUseCase.execute(UserProfileObserver())
    }

    inner class UserProfileObserver : DisposableObserver<UserProfile>() {
        override fun onComplete() {

        }

        override fun onNext(user: UserProfile) {
            view?.dismissAuthorizationLoader()


            println("PHONE " + phone +
                    "\n" + "EMAIL " + user.email +
                    "\n" + "FIRSTNAME " + user.firstname +
                    "\n" + "BONUSES " + user.bonuses)

            // A null name or email is skipped by initializeAuthorizedData. Bonuses pass through
            // Float and are truncated by toInt, so 12.7 is stored as 12, and a null value is
            // stored as 0.
            initializeAuthorizedData(
                token,
                phone,
                user.firstname,
                user.email,
                user.bonuses?.toFloat()?.toInt() ?: 0
            )

            // Must come after the save above, because it reads KEY_USER_TOKEN from preferences. It
            // does not wait for the upload, so the activity closes right away.
            initiateRequestSendFcmToken()

            view?.initiateCloseActivity()
        }

        override fun onError(error: Throwable) {
            view?.dismissAuthorizationLoader()
            view?.let {
                it.displayMessage(errorHelper.processError(error, view?.context(), null)) }       }
    }

    /**
     * Every callback is empty, so the outcome of the FCM upload is neither shown nor recorded
     * here.
     */
    inner class SendFcmTokenObserver : DisposableObserver<Unit>() {
        override fun onComplete() {

        }

        override fun onNext(t: Unit) {

        }

        override fun onError(error: Throwable) {

        }
    }


    override fun attach(view: AuthorizationAccountsFragmentContract.View?) {
        this.view = view
    }

    /**
     * The view is cleared first, so later results skip every view call. In that case
     * UserProfileObserver still saves the session and sends the FCM token.
     */
    override fun onStop() {
        this.view = null
        disposeRequests()
    }

    override fun initializeToken() {
    }

    override fun disposeRequests() {

    }

    override fun initializeData() {

    }

    override fun initializeParams() {

    }

    /**
     * Each argument is written under its own key only when it is non-null, so a null leaves the
     * previously stored value as it was.
     */
    override fun initializeAuthorizedData(
        token: String?,
        phone: String?,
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
}
