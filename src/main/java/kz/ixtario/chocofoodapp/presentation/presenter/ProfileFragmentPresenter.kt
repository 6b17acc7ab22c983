/*
 * Presenter for a profile screen that reads and writes cached profile values and flags through
 * shared-preference use cases, sends requests authorised by a "Token <saved token>" header, and
 * passes results to an attached view. Order history runs as a chain of observers: the server list
 * replaces the local database contents (clear, then insert, then read back), and the read-back
 * list is filtered to active orders before it reaches the view. A profile fetch saves each field
 * first and then re-reads it from preferences to fill the view, so the view shows the stored
 * values. The view is set by attach and cleared by onStop, and every view call is a safe call, so
 * results that arrive while it is null are dropped. The inner observer classes share presenter
 * state, mainly historyOrders and updatedEmail.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver

import javax.inject.Inject

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper.KEY_ABOUT_APPLICATION_VISITED_STATE
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper.KEY_ADDRESS_CITY_TITLE
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper.KEY_AUTHORIZED_PHONE_NUMBER
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper.KEY_CALLBACK_CENTRE_VISITED_STATE
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper.KEY_COUPONS_VISITED_STATE
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper.KEY_PROFILE_BONUS_COUNT
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper.KEY_PROFILE_EMAIL
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper.KEY_PROFILE_FIRSTNAME
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper.KEY_PROMO_NOTIFICATION_SETTINGS
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper.KEY_USER_TOKEN
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseAddAllHistoryItemsUseCase
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseClearHistoryUseCase
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseGetAllHistoryItemUseCase
import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.domain.models.UpdatedEmail
import kz.ixtario.chocofoodapp.domain.models.UpdatedUsername
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.usecases.api.user.CancelOrderUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetUserHistoryUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendNotificationSetting
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UpdateEmailUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UpdateUsernameUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.email.EmailValidationUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.orders.FilterActiveOrdersUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.ProfileFragmentContract

/**
 * Constructor-injected presenter; each dependency is copied into a same-purpose field in init,
 * except getSharedPreferenceDataUseCase, which is stored as getSharedPreferenceUseCase.
 */
class ProfileFragmentPresenter @Inject public constructor(historyOrdersUseCase: GetUserHistoryUseCase,
                                                          databaseClearAllHistoryItemUseCase: DatabaseClearHistoryUseCase,
                                                          databaseAddAllHistoryItemsUseCase: DatabaseAddAllHistoryItemsUseCase,
                                                          databaseGetAllHistoryItemUseCase: DatabaseGetAllHistoryItemUseCase,
                                                          saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,
                                                          getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
                                                          filterActiveOrdersUseCase: FilterActiveOrdersUseCase,
                                                          updateUsernameUseCase: UpdateUsernameUseCase,
                                                          updateEmailUseCase: UpdateEmailUseCase,
                                                          emailValidationUseCase: EmailValidationUseCase,
                                                          cancelOrdersUseCase: CancelOrderUseCase,
                                                          profileUseCase: UserProfileUseCase,
                                                          sendNotificationSettings: SendNotificationSetting,
                                                          errorHelper: ErrorHelper) : ProfileFragmentContract.Presenter {

    // Null before attach and after onStop; all view calls use safe calls, so callbacks that arrive
    // then do nothing.
    var view: ProfileFragmentContract.View? = null
    // Email sent by the latest initiateUpdateEmail call; UpdateEmailObserver saves this value, not
    // the response payload, so if two updates overlap, the last requested email is the one saved.
    var updatedEmail: String = ""
    // Last history list received from the server, set by HistoryOrdersObserver and read by
    // initiateDatabaseInsertOrderHistory; it stays empty until the first history response.
    var historyOrders: ArrayList<HistoryItem> = ArrayList()

    var historyOrdersUseCase: GetUserHistoryUseCase
    var databaseClearAllHistoryItemUseCase: DatabaseClearHistoryUseCase
    var databaseAddAllHistoryItemsUseCase: DatabaseAddAllHistoryItemsUseCase
    var databaseGetAllHistoryItemUseCase: DatabaseGetAllHistoryItemUseCase
    var filterActiveOrdersUseCase: FilterActiveOrdersUseCase
    var saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase
    var getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase
    var updateUsernameUseCase: UpdateUsernameUseCase
    var updateEmailUseCase: UpdateEmailUseCase
    val emailValidationUseCase: EmailValidationUseCase
    var cancelOrdersUseCase: CancelOrderUseCase
    var profileUseCase: UserProfileUseCase
    var sendNotificationSettings: SendNotificationSetting
    var errorHelper: ErrorHelper

    init {
        this.historyOrdersUseCase = historyOrdersUseCase
        this.databaseClearAllHistoryItemUseCase = databaseClearAllHistoryItemUseCase
        this.databaseAddAllHistoryItemsUseCase = databaseAddAllHistoryItemsUseCase
        this.databaseGetAllHistoryItemUseCase = databaseGetAllHistoryItemUseCase
        this.filterActiveOrdersUseCase = filterActiveOrdersUseCase
        this.saveSharedPreferenceUseCase = saveSharedPreferenceUseCase
        this.getSharedPreferenceUseCase = getSharedPreferenceDataUseCase
        this.updateUsernameUseCase = updateUsernameUseCase
        this.updateEmailUseCase = updateEmailUseCase
        this.emailValidationUseCase = emailValidationUseCase
        this.cancelOrdersUseCase = cancelOrdersUseCase
        this.profileUseCase = profileUseCase
        this.sendNotificationSettings = sendNotificationSettings
        this.errorHelper = errorHelper
    }

    override fun attach(view: ProfileFragmentContract.View?) {
        this.view = view
    }

    // Clears only the profile, cancel-order, username and active-order-filter use cases; the
    // history, database, email and notification use cases are not cleared here.
    override fun disposeRequests() {
        profileUseCase.clear()
        cancelOrdersUseCase.clear()
        updateUsernameUseCase.clear()
        filterActiveOrdersUseCase.clear()
    }

    // The view is dropped before the requests are cleared, so nothing reaches the old view while
    // disposal runs.
    override fun onStop() {
        view = null
        disposeRequests()
    }

    override fun initializeData() {
    }

    override fun initializeToken() {
    }

    override fun initializeParams() {
    }

    // Without a saved token nothing is sent and the setting is not stored. With a token the
    // preference is saved right after the request starts, without waiting for the response, and
    // the observer ignores the outcome, so the stored value keeps the new state even if the
    // request fails.
    override fun initiateSendNotificationSettings(state: Boolean) {
        val savedToken = getSharedPreferenceUseCase.initiateGetSavedData(KEY_USER_TOKEN)
        if (savedToken != null) {
            val token = savedToken as String
            sendNotificationSettings.initializeParams("Token $token", if (state) "allow" else "disallow")
            sendNotificationSettings.execute(SendNotificationSettingsObserver())

            saveSharedPreferenceUseCase.initiateSaveSharedData(KEY_PROMO_NOTIFICATION_SETTINGS, state)
        }
    }

    // A missing key reads as false; a stored value that is not a Boolean makes the cast throw.
    override fun initiateExtractAboutVisitedState(): Boolean {
        val visitedState = getSharedPreferenceUseCase.initiateGetSavedData(KEY_ABOUT_APPLICATION_VISITED_STATE)
        return if (visitedState != null) {
            visitedState as Boolean
        } else false
    }

    override fun initiateExtractCallbackVisitedState(): Boolean {
        val visitedState = getSharedPreferenceUseCase.initiateGetSavedData(KEY_CALLBACK_CENTRE_VISITED_STATE)
        return if (visitedState != null) {
            visitedState as Boolean
        } else false
    }

    override fun initiateExtractCouponsVisitedState(): Boolean {
        val visitedState = getSharedPreferenceUseCase.initiateGetSavedData(KEY_COUPONS_VISITED_STATE)
        return if (visitedState != null) {
            visitedState as Boolean
        } else false
    }

    // Unlike the visited flags, a never-set notification setting reads as true, i.e. allowed.
    override fun initiateExtractNotificationSettings(): Boolean {
        val notificationSettings = getSharedPreferenceUseCase.initiateGetSavedData(KEY_PROMO_NOTIFICATION_SETTINGS)
        return if (notificationSettings != null) {
            notificationSettings as Boolean
        } else true
    }

    // Returns an empty string when no city title has been stored.
    override fun initiateExtractAddressCity(): String {
        val addressCity = getSharedPreferenceUseCase.initiateGetSavedData(KEY_ADDRESS_CITY_TITLE)
        return if (addressCity != null) {
            addressCity as String
        } else ""
    }

    // First step of the database chain; its observer starts the insert when the clear completes.
    override fun initiateDatabaseClearOrderHistory() {
        databaseClearAllHistoryItemUseCase.execute(DatabaseClearOrderHistoryObserver())
    }

    // Inserts whatever historyOrders holds at call time, so it has to run after
    // HistoryOrdersObserver has stored the server list.
    override fun initiateDatabaseInsertOrderHistory() {
        databaseAddAllHistoryItemsUseCase.initializeParams(historyOrders)
        databaseAddAllHistoryItemsUseCase.execute(DatabaseInsertOrderHistoryObserver())
    }

    override fun initiateDatabseGetOrderHistory() {
        databaseGetAllHistoryItemUseCase.execute(DatabaseGetOrderHistoryObserver())
    }

    // The parameter shadows the historyOrders field; only the argument is passed to the filter,
    // and the field is left unchanged.
    override fun initiateFilterActiveOrders(historyOrders: ArrayList<HistoryItem>) {
        filterActiveOrdersUseCase.initializeHistoryOrders(historyOrders)
        filterActiveOrdersUseCase.execute(FilterActiveOrdersObserver())
    }

    // Entry point of the history chain; without a saved token it does nothing and the view gets no
    // history.
    override fun initiateGetHistoryOrders() {
        val savedToken = getSharedPreferenceUseCase.initiateGetSavedData(KEY_USER_TOKEN)
        if (savedToken != null) {
            val userToken = savedToken as String
            historyOrdersUseCase.initializeParams("Token $userToken")
            historyOrdersUseCase.execute(HistoryOrdersObserver())
        }
    }

    override fun initiateGetUserProfile() {
        val savedToken = getSharedPreferenceUseCase.initiateGetSavedData(KEY_USER_TOKEN)
        if (savedToken != null) {
            val userToken = savedToken as String
            profileUseCase.initializeParams("Token $userToken")
            profileUseCase.execute(ProfileObserver())
        }
    }

    // The order code goes in the request body under the key "order_code"; without a token no
    // request is made.
    override fun initiateCancelOrder(order: Int) {
        val savedToken = getSharedPreferenceUseCase.initiateGetSavedData(KEY_USER_TOKEN)
        if (savedToken != null) {
            val userToken = savedToken as String

            cancelOrdersUseCase.initializeParams(hashMapOf<String, Any>(Pair("order_code", order)), "Token $userToken")
            cancelOrdersUseCase.execute(CancelOrderObserver())
        }
    }

    // The progress indicator is shown only when a token exists, so the observer that dismisses it
    // is always the one started here.
    override fun initiateUpdateUsername(username: String) {
        val savedToken = getSharedPreferenceUseCase.initiateGetSavedData(KEY_USER_TOKEN)
        if (savedToken != null) {
            view?.displayChangeNameProgress()

            val userToken = savedToken as String
            updateUsernameUseCase.initializeParams(hashMapOf<String, Any>(Pair("first_name", username)), "Token $userToken")
            updateUsernameUseCase.execute(UpdateUsernameObserver())
        }
    }

    // updatedEmail is set before the request starts, because UpdateEmailObserver reads it on
    // success.
    override fun initiateUpdateEmail(email: String) {
        val savedToken = getSharedPreferenceUseCase.initiateGetSavedData(KEY_USER_TOKEN)
        if (savedToken != null) {
            view?.displayChangeEmailProgress()
            updatedEmail = email

            val userToken = savedToken as String
            updateEmailUseCase.initializeParams(hashMapOf<String, Any>(Pair("email", email)), "Token $userToken")
            updateEmailUseCase.execute(UpdateEmailObserver())
        }
    }

    // A valid email switches the view to the correct state and sends the update; an invalid one
    // shows the error state and a shake animation and sends no request.
    override fun initiateEmailValidationCheck(email: String) {
        when (emailValidationUseCase.initiateCheckEmailValidation(email)) {
            true -> {
                view?.initiateEmailCorrectState()
                initiateUpdateEmail(email)
            }
            false -> {
                view?.initiateEmailErrorState()
                view?.initiateShakeAnimation()
            }
        }
    }

    // Null is stored as an empty string, so the key is always written.
    override fun initiateSaveUsername(username: String?) {
        saveSharedPreferenceUseCase.initiateSaveSharedData(KEY_PROFILE_FIRSTNAME, username ?: "")
    }

    override fun initiateSaveEmail(email: String?) {
        saveSharedPreferenceUseCase.initiateSaveSharedData(KEY_PROFILE_EMAIL, email ?: "")
    }

    // Null bonuses are stored as 0.
    override fun initiateSaveBonusAmount(bonuses: Int?) {
        saveSharedPreferenceUseCase.initiateSaveSharedData(KEY_PROFILE_BONUS_COUNT, bonuses ?: 0)
    }

    override fun initiateSavePhoneNumber(phone: String?) {
        saveSharedPreferenceUseCase.initiateSaveSharedData(KEY_AUTHORIZED_PHONE_NUMBER, phone ?: "")
    }

    // Pushes the stored first name to the view, or an empty string when none is saved.
    override fun initiateExtractUsername() {
        val username = getSharedPreferenceUseCase.initiateGetSavedData(KEY_PROFILE_FIRSTNAME)
        if (username != null) {
            view?.initializeUsername(username as String)
        } else view?.initializeUsername("")
    }

    // Reads the key twice and converts it with toString instead of a cast, so a non-String value
    // is still shown as text.
    override fun initiateExtractEmail() {
        if (getSharedPreferenceUseCase.initiateGetSavedData(KEY_PROFILE_EMAIL) != null) {
            view?.initializeEmail(getSharedPreferenceUseCase.initiateGetSavedData(KEY_PROFILE_EMAIL).toString())
        } else view?.initializeEmail("")
    }

    // No default here: when no bonus count is stored, the view is not updated at all.
    override fun initiateExtractBonusAmount() {
        val bonusAmount = getSharedPreferenceUseCase.initiateGetSavedData(KEY_PROFILE_BONUS_COUNT)
        if (bonusAmount != null) {
            view?.initializeBonusAmount(bonusAmount.toString())
        }
    }

    // Same as the bonus count: a missing phone leaves the view untouched.
    override fun initiateExtractPhone() {
        val phone = getSharedPreferenceUseCase.initiateGetSavedData(KEY_AUTHORIZED_PHONE_NUMBER)
        if (phone != null) {
            view?.initializeUserPhone(phone.toString())
        }
    }

    // Every callback is empty, so the result of the notification request, including an error, has
    // no effect.
    inner class SendNotificationSettingsObserver : DisposableObserver<Unit>() {
        override fun onNext(t: Unit) {

        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }
    }

    // Receives the server history and starts the database replacement; on error the chain never
    // starts and the view gets no history.
    inner class HistoryOrdersObserver : DisposableObserver<ArrayList<HistoryItem>>() {
        override fun onNext(t: ArrayList<HistoryItem>) {
            historyOrders = t
            initiateDatabaseClearOrderHistory()
        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }
    }

    inner class ProfileObserver : DisposableObserver<UserProfile>() {
        override fun onNext(t: UserProfile) {
            // toString() always yields a non-null String, so the empty-string fallbacks in the
            // save methods are never reached from these calls.
            initiateSaveUsername(t.firstname.toString())
            initiateSaveEmail(t.email.toString())
            // Goes through toFloat and then toInt, so a fractional value is truncated toward zero,
            // e.g. 12.7 is saved as 12; a null bonus count becomes 0.
            initiateSaveBonusAmount(t.bonuses?.toFloat()?.toInt() ?: 0)
            initiateSavePhoneNumber(t.phone.toString())

            // The fields are read back from preferences rather than taken from the response, so
            // the view gets the same values that were just stored.
            initiateExtractUsername()
            initiateExtractEmail()
            initiateExtractBonusAmount()
            initiateExtractPhone()
        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }
    }

    // Final step of the history chain: hands the filtered active orders to the view; filter errors
    // are ignored.
    inner class FilterActiveOrdersObserver : DisposableObserver<ArrayList<HistoryItem>>() {
        override fun onNext(t: ArrayList<HistoryItem>) {
            view?.processHistoryOrders(t)
        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }
    }

    // On success the view refreshes history, closes the dialog's loader and then the dialog, and
    // then shows the success message.
    inner class CancelOrderObserver : DisposableObserver<Unit>() {
        override fun onNext(t: Unit) {
            view?.initiateRefreshHistoryOrders()
            view?.dismissRepayOrderDialogLoader()
            view?.dismissRepayOrderDialog()
            view?.displayCancelOrdersSuccess()
        }

        /**
         * On failure only the loader is dismissed, so the dialog stays open while the processed
         * error message is shown.
         */
        override fun onError(e: Throwable) {
            view?.dismissRepayOrderDialogLoader()
            view?.displayMessage(errorHelper.processError(e, view?.context(), null))
        }

        override fun onComplete() {

        }
    }

    inner class UpdateUsernameObserver : DisposableObserver<UpdatedUsername>() {
        /**
         * Stores the first name returned by the server, then re-reads it into the view.
         */
        override fun onNext(t: UpdatedUsername) {
            view?.dismissChangeNameProgress()
            initiateSaveUsername(t.firstName)
            initiateExtractUsername()
        }

        /**
         * Re-extracting restores the previously stored name in the view. The message wraps the
         * processed error in a string resource; with no view it becomes an empty string, which is
         * dropped anyway by the safe call.
         */
        override fun onError(e: Throwable) {
            view?.dismissChangeNameProgress()
            initiateExtractUsername()
            view?.displayMessage(view?.context()?.getString(R.string.fragment_profile_username_update_error, errorHelper.processError(e, view?.context(), null)) ?: "")
        }

        override fun onComplete() {

        }
    }

    inner class UpdateEmailObserver : DisposableObserver<UpdatedEmail>() {
        /**
         * Saves the email captured in updatedEmail at request time; the UpdatedEmail payload is
         * not read.
         */
        override fun onNext(t: UpdatedEmail) {
            view?.dismissChangeEmailProgress()
            initiateSaveEmail(updatedEmail)
            initiateExtractEmail()
        }

        /**
         * Re-extracting puts the previously stored email back in the view, undoing the edit shown
         * before the request.
         */
        override fun onError(e: Throwable) {
            view?.dismissChangeEmailProgress()
            initiateExtractEmail()
            view?.displayMessage(view?.context()?.getString(R.string.fragment_profile_email_update_error, errorHelper.processError(e, view?.context(), null)) ?: "")
        }

        override fun onComplete() {

        }
    }

    // On a successful clear, moves on to inserting the server list; an error stops the chain
    // silently.
    inner class DatabaseClearOrderHistoryObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            initiateDatabaseInsertOrderHistory()
        }

        override fun onError(e: Throwable) {

        }
    }

    // After the insert, reads the whole table back, so the filter works on what the database
    // holds.
    inner class DatabaseInsertOrderHistoryObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            initiateDatabseGetOrderHistory()
        }

        override fun onError(e: Throwable) {

        }
    }

    // The cast needs the database to return an ArrayList; any other List implementation makes it
    // throw before the filter runs.
    inner class DatabaseGetOrderHistoryObserver : DisposableSingleObserver<List<HistoryItem>>() {
        override fun onSuccess(t: List<HistoryItem>) {
            initiateFilterActiveOrders(t as ArrayList<HistoryItem>)
        }

        override fun onError(e: Throwable) {

        }
    }

}
