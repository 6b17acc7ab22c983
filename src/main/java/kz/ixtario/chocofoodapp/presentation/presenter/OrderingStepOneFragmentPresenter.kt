/*
 * Backs the first ordering step by filling the view with the saved phone, first name and current
 * address, and by reporting whether the address pin flag is set or the address is empty. Saved
 * values come from shared preferences through the get and save use cases. The current address
 * comes from a suspending use case run blocking on the calling thread. initiateUpdateUsername
 * sends the new first name with the saved token, and its observer stores the returned name and
 * reads it back into the view, so the view shows what preferences hold. onStop drops the view
 * first, then clears the pending rename request.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.UpdatedUsername
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UpdateUsernameUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase
import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.OrderingStepOneFragmentContract

class OrderingStepOneFragmentPresenter @Inject constructor(
    var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    var saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase,
    var getCurrentAddressUseCase: GetCurrentAddressUseCase,
    var checkAddressUseCase: CheckAddressDataUseCase,
    var updateUsernameUseCase: UpdateUsernameUseCase,
    var errorHelper: ErrorHelper
): OrderingStepOneFragmentContract.Presenter {

    var view: OrderingStepOneFragmentContract.View? = null

    override fun initiateExtractAddressPin(): Boolean {
        var extractedPin = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_PIN)
        // A missing flag counts as false, and a present one must be stored as a Boolean or the
        // cast throws.
        return if (extractedPin != null) {
            extractedPin as Boolean
        } else false
    }

    override fun initiateExtractPhone() {
        var extractedPhone = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_AUTHORIZED_PHONE_NUMBER)
        var initPhone = if (extractedPhone != null) {
            extractedPhone as String
        } else {
            view?.context()?.getString(R.string.fragment_ordering_step_one_phone_extraction_error)
            ""
        }
        // When no phone is saved the view receives an empty string.
        view?.initializePhone(initPhone)
     }

    override fun initiateExtractName() {
        var extractedName = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_PROFILE_FIRSTNAME)
        // With no saved name the view is left untouched.
        if (extractedName != null) view?.initializeName(extractedName as String)
    }

    /** The address the app keeps as the current one, or an empty one when there is none. */
    private fun currentAddress() = runBlocking { getCurrentAddressUseCase() } ?: AddressItem()

    override fun initiateExtractAddress() {
        view?.initializeAddress(currentAddress())
    }

    override fun initiateCheckAddress(): Boolean {
        // Because a missing address falls back to an empty AddressItem, having no current address
        // is judged by isEmptyAddress like any empty address.
        return checkAddressUseCase.isEmptyAddress(currentAddress())
    }

    override fun initiateSaveUsername(firstName: String?) {
        // A null name is saved as an empty string, so a later read returns "" rather than null and
        // initiateExtractName still passes it on.
        saveSharedPreferenceDataUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_PROFILE_FIRSTNAME, firstName ?: "")
    }

    override fun initializeData() {
        /* NO IMPL */
    }

    override fun initiateUpdateUsername(firstName: String) {
        var token = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN)
        if (token != null) {
            // Progress is shown only when a token exists, and both observer callbacks dismiss it.
            view?.displayChangeNameProgress()
            updateUsernameUseCase.initializeParams(hashMapOf<String, Any>(
                "first_name" to firstName
            ), "Token ${token as String}")
            updateUsernameUseCase.execute(UpdateUsernameObserver())
        }
    }

    inner class UpdateUsernameObserver: DisposableObserver<UpdatedUsername>() {
        override fun onComplete() { /*NO IMPL*/ }
        override fun onNext(udpatedUsername: UpdatedUsername) {
            view?.dismissChangeNameProgress()
            // The name is saved first and then read back, so the view shows the stored value and
            // not the response directly.
            initiateSaveUsername(udpatedUsername.firstName)
            initiateExtractName()
        }
        override fun onError(errorResponse: Throwable) {
            view?.dismissChangeNameProgress()
            // On failure the previously saved name is put back into the view; the message wraps
            // the processed error in a string template and falls back to "" when the view or
            // context is gone.
            initiateExtractName()
            view?.displayMessage(view?.context()?.getString(R.string.fragment_profile_username_update_error, errorHelper.processError(errorResponse, view?.context(), null)) ?: "")
        }
    }

    override fun initiateCheckUsername(firstName: String?): Boolean {
        var isX = true
        firstName?.forEach {
            isX = !it.isLetter()
        }
        return isX
    }

    override fun attach(view: OrderingStepOneFragmentContract.View?) {
        this.view = view
    }

    override fun disposeRequests() {
        updateUsernameUseCase.clear()
    }

    /**
     * The view is nulled before the request is cleared, so a callback arriving in between finds no
     * view.
     */
    override fun onStop() {
        this.view = null
        disposeRequests()
    }

    override fun initializeParams() {
        /* NO IMPL */
    }

    override fun initializeToken() {
        /* NO IMPL */
    }
}
