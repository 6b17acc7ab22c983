/*
 * Backs an address book screen: it loads the user's suggested addresses from the server, applies a
 * tapped address as the current one, deletes a chosen address and caches the city list from the
 * local database. Construction runs initializeParams, so the token and mobile agent are read once
 * and then passed to the address use cases on every request. The view is set by attach and cleared
 * in onStop, which also disposes all three use cases; since every view call uses a safe call,
 * results that arrive after onStop are dropped. The city list should be loaded before a tap,
 * because saving the selected city reads it.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.database.city.DatabaseGetAllCitiesUseCase
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.CityItem
import kz.ixtario.chocofoodapp.domain.usecases.api.address.DeleteUserSuggestAddressesUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.address.UserSuggestAddressesUseCase
import kz.ixtario.chocofoodapp.domain.usecases.base.GetAuthorizationToken
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckCurrentAddressApproveUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.SaveSelectedAddressUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.base.ApplicationInformationUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.SaveSelectedCityUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.AddressListBookFragmentContract
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

class AddressListBookFragmentPresenter
@Inject constructor(
    private val getSharedPreferencesDataUseCase: GetSharedPreferenceDataUseCase,
    private val getCurrentAddressUseCase: GetCurrentAddressUseCase,
    private val getAuthorizationToken: GetAuthorizationToken,
    private val userSuggestAddressesUseCase: UserSuggestAddressesUseCase,
    private val deleteUserSuggestAddressesUseCase: DeleteUserSuggestAddressesUseCase,
    private val saveSelectedCityUseCase: SaveSelectedCityUseCase,
    private val databaseGetAllCitiesUseCase: DatabaseGetAllCitiesUseCase,
    private val saveSelectedAddressUseCase: SaveSelectedAddressUseCase,
    private val checkCurrentAddressApproveUseCase: CheckCurrentAddressApproveUseCase,
    private val checkAddressDataUseCase: CheckAddressDataUseCase
): AddressListBookFragmentContract.Presenter{

    // Null before attach and after onStop; every view call below is then skipped.
    private var view: AddressListBookFragmentContract.View? = null

    // Turns any request error plus the view context into the text passed to displayMessage.
    var errorHelperProcessor: ErrorHelper =
        ErrorHelper()


    // Both lateinit values are assigned by the init block, so they are set before any request
    // method can run.
    private lateinit var token: String
    private lateinit var mobile_agent: String

    // Empty until DatabaseGetAllCitiesObserver delivers; until then initiateSaveSelectedCity gets
    // an empty list.
    internal var cities: ArrayList<CityItem> = arrayListOf()

    init {
        initializeParams()
    }

    // A stored non-null value that is not a String makes this cast throw ClassCastException.
    override fun initiateExtractAddressServerId(): String? = getSharedPreferencesDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_ID) as String?

    override fun initiateExtractAddressStreet(): String? = getSharedPreferencesDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_STREET) as String?

    override fun initiateSaveSelectedCity(city: String) {
        saveSelectedCityUseCase.overrideSharedCity(city, cities)
    }

    override fun initiateSaveSelectedAddress(addressItem: AddressItem?) {
        saveSelectedAddressUseCase.savedNewAddress(addressItem)
    }

    override fun initiateGetCurrentAddress(): AddressItem = getCurrentAddressUseCase.getCurrentAddress()

    // Never assigned in this class, so it must be set from outside before
    // initiateDeleteUserSuggestAddresses, or reading it throws
    // UninitializedPropertyAccessException.
    internal lateinit var chosenAddress: AddressItem


    // A null address does nothing and an empty one only shows a dialog. Otherwise the moderation
    // flag is cleared and the address and its city are saved, all before the view is asked to go
    // back. A null city throws at the first city!!.
    override fun processAddressClickAction(addressItem: AddressItem?) {
        if (addressItem != null){
            if (checkAddressDataUseCase.isEmptyAddress(addressItem)){
                view?.displayWrongAddressDialog()
            } else {
                addressItem.moderate_address = false
                initiateSaveSelectedAddress(addressItem)
                initiateSaveSelectedCity(addressItem.city!!)
                AnalyticsEventsHelper.setUserPropertyClientCity(addressItem.city!!)
                view?.initiateSaveAddressMetrics(addressItem)
                view?.initiateBackPress()
            }
        }
    }

    override fun initiateCheckCurrentAddressIsApproved(addressItems: MutableList<AddressItem>) {
        checkCurrentAddressApproveUseCase.checkCurrentAddressIsApproved(addressItems)
    }

    // The progress shown here is dismissed by GetUserSuggestAddressesObservable in onNext or
    // onError.
    override fun initiateGetUserSuggestAddresses() {
        view?.displayProgress()
        userSuggestAddressesUseCase.initializeParams(token, mobile_agent)
        userSuggestAddressesUseCase.execute(GetUserSuggestAddressesObservable())
    }

    override fun initiateDeleteUserSuggestAddresses() {
        // The id is sent as text built from server_ID.toString().
        deleteUserSuggestAddressesUseCase.initializeParams(token, chosenAddress.server_ID.toString())
        deleteUserSuggestAddressesUseCase.execute(DeleteUserSuggestAddressesObservable())
    }

    private inner class GetUserSuggestAddressesObservable: DisposableObserver<List<AddressItem>>(){
        override fun onNext(t: List<AddressItem>){
            view?.dismissProgress()
            view?.processAdressList(t)
        }
        /**
         * The page content is still initialized, so the screen is built even when the list fails
         * to load.
         */
        override fun onError(e: Throwable) {
            view?.dismissProgress()
            view?.initializePageContent()
            view?.displayMessage(errorHelperProcessor.processError(e, view?.context(), null))
        }

        override fun onComplete() {

        }

    }

    private inner class DeleteUserSuggestAddressesObservable: DisposableObserver<Unit>(){
        override fun onNext(t: Unit) {
            view?.processDeleteAddress()
        }
        /**
         * processDeleteAddress is called after the message too, so the view goes on the same way
         * as after a successful delete.
         */
        override fun onError(e: Throwable) {
            view?.displayMessage(errorHelperProcessor.processError(e, view?.context(), null))
            view?.processDeleteAddress()
        }
        override fun onComplete() {

        }



    }

    private inner class DatabaseGetAllCitiesObserver: DisposableObserver<List<CityItem>>(){
        override fun onNext(cityItems: List<CityItem>) {
            // The list is changed in place rather than replaced, so anything holding a reference
            // to cities sees the new items.
            cities.apply {
                clear()
                addAll(cityItems)
            }
        }

        override fun onComplete() {
        }

        // Errors while loading cities are ignored
        override fun onError(e: Throwable) {

        }
    }

    override fun attach(view: AddressListBookFragmentContract.View?)
    {
        this.view = view
    }
    // Disposes the pending subscriptions of all three use cases, so their observers stop receiving
    // results.
    override fun disposeRequests(){
        deleteUserSuggestAddressesUseCase.clear()
        userSuggestAddressesUseCase.clear()
        databaseGetAllCitiesUseCase.clear()
    }

    override fun initializeParams() {
        initializeToken()
        // The mobile agent string is sent with each suggested-address request.
        mobile_agent = ApplicationInformationUseCase.getApplicationInformation()
    }

    override fun initializeToken()
    {
        token = getAuthorizationToken.initializeAuthorizationToken()
    }

    override fun initializeData() {
    }

    override fun initiateLoadCities() {
        databaseGetAllCitiesUseCase.execute(DatabaseGetAllCitiesObserver())
    }

    override fun onStop()
    {
        // The view is cleared before disposal, so any callback that still runs finds no view.
        view = null
        disposeRequests()
    }
}
