/*
 * Drives an address search screen. Cities are loaded from the database for a spinner, suggestions
 * are fetched for the chosen city with matching restaurant location pins added in front, and a
 * typed query is geocoded into an AddressItem that is checked before the view shows it. Several
 * fields carry state between calls: spinner selection sets mSelectedCity and mCityID, the suggest
 * observer fills suggestedAddresses for the position-based methods, and picking a suggestion may
 * set selectedPinItem, which then replaces geocoding. initializeParams runs in init, so token and
 * mobile_agent exist before any geocode, while onStop detaches the view and clears both network
 * use cases.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.database.city.DatabaseGetAllCitiesUseCase
import kz.ixtario.chocofoodapp.domain.mappers.GeocodeAddressMapper
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.CityItem
import kz.ixtario.chocofoodapp.domain.models.GeocodedAddress
import kz.ixtario.chocofoodapp.domain.models.RestaurantLocationPinsItem
import kz.ixtario.chocofoodapp.domain.models.YandexSuggestAddressItem
import kz.ixtario.chocofoodapp.domain.models.YandexSuggestAddressesModel
import kz.ixtario.chocofoodapp.domain.usecases.api.address.GeocodeUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.address.SuggestAddressesUseCase
import kz.ixtario.chocofoodapp.domain.usecases.base.GetAuthorizationToken
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.base.ApplicationInformationUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.CheckCitySupportUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.GetCitiesNamesUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.GetTitleBySlugUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.SaveSelectedCityUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.restaurant.GetPinByTitleUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.restaurant.OverridePinLocationAddressUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.AddressSearchFragmentContract
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

import org.json.JSONException

/**
 * Presenter for the address search fragment.
 *
 * @see AddressSearchFragmentContract.Presenter
 */
class AddressSearchFragmentPresenter @Inject
constructor(
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
    private val getPinByTitleUseCase: GetPinByTitleUseCase,
    private val overridePinLocationAddressUseCase: OverridePinLocationAddressUseCase,
    private val checkAddressDataUseCase: CheckAddressDataUseCase,
    private val suggestAddressUseCase: SuggestAddressesUseCase,
    private val getAuthorizationToken: GetAuthorizationToken,
    private val mGeocodeUseCase: GeocodeUseCase,
    private val databaseGetAllCitiesUseCase: DatabaseGetAllCitiesUseCase,
    private val getTitleBySlugUseCase: GetTitleBySlugUseCase,
    private val saveSelectedCityUseCase: SaveSelectedCityUseCase,
    private val getCitiesNamesUseCase: GetCitiesNamesUseCase,
    private val checkCitySupportUseCase: CheckCitySupportUseCase
) : AddressSearchFragmentContract.Presenter {

    // Assigned by initializeToken during construction and read by initializeGeocode.
    private lateinit var token: String
    private lateinit var mobile_agent: String
    // Every callback reaches the view through safe calls, so results that arrive after onStop set
    // this to null are silently dropped.
    private var view: AddressSearchFragmentContract.View? = null
    private var mErrorHelperProcessor: ErrorHelper = ErrorHelper()
    private lateinit var geocodeAddressMapper: GeocodeAddressMapper
    // Last geocoded address; initiateSaveSelectedCity overwrites its city when the spinner
    // changes.
    private var mAddressItem: AddressItem? = null
    // While non-null, processAddressInputQuery saves this pin and finishes instead of geocoding
    // the typed text.
    private var selectedPinItem: RestaurantLocationPinsItem? = null
    // Indexed by list position from the view; the suggest observer refills it, and pin matches are
    // inserted at its front.
    internal var suggestedAddresses: ArrayList<YandexSuggestAddressItem> = arrayListOf()
    private var currentAddressItemPosition: Int = 0
    // Raw text from initiateSuggestAddresses, reused as the pin search query once suggestions
    // arrive.
    private var mStringCurrentAddressQuery = ""
    // Nothing in this class assigns it; while null, pin search and pin selection do nothing.
    internal var locationPinsItems: ArrayList<RestaurantLocationPinsItem>? = null
    internal var mCityItems: ArrayList<CityItem> = arrayListOf()

    // Title of the spinner's selected city, used as a prefix for geocode and suggest queries.
    internal var mSelectedCity: String = ""
    // pk of the selected city, taken from mCityItems at the selected spinner position.
    private var mCityID: String? = ""

    override fun initiateExtractCitySlug(): String {
        // Returns "" when nothing is stored; a stored value that is not a String makes the cast
        // throw.
        return getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_CITY_SLUG) as String? ?: ""
    }

    init {
        // Runs after the property initializers above, since Kotlin runs initializers and init
        // blocks in declaration order.
        initializeParams()
    }

    override fun initiateGetCityBySelectedLocationPin(): String {
        // Resolves the selected pin's city slug to a title through mCityItems; the slug is null
        // when no pin is selected.
        return getTitleBySlugUseCase.getTitleBySlug(selectedPinItem?.city, mCityItems)
    }

    override fun processAddressQuery(query: String) {
        // Typed queries are ignored while the spinner has no cities.
        if (view?.isCitySpinnerNotEmpty() ?: false) {
            // Prefixes the selected city, so city "X" and query "Main 5" geocode as "X, Main 5".
            mStringCurrentAddressQuery = "$mSelectedCity, $query"
            if (mStringCurrentAddressQuery != "") {
                view?.dismissProgressAndKeyBoard()
                initializeGeocode(mStringCurrentAddressQuery)
            } else {
                view?.displayEmptyAddressSnak()
            }
        }
    }

    override fun initiateFilterSearchResults(addresses: ArrayList<YandexSuggestAddressItem>) {
        // Edits each desc in place on the items in suggestedAddresses, in three steps: remove the
        // country word, remove the selected city title, then remove every ", ". For example,
        // "Казахстан, X" with city "X" becomes ", X", then ", ", then "".
        for (yandexSuggestAddressItem in suggestedAddresses) {
            if (yandexSuggestAddressItem.desc.contains("Казахстан")) {
                yandexSuggestAddressItem.desc = yandexSuggestAddressItem.desc
                    .replace("Казахстан", "")
            }

            if (yandexSuggestAddressItem.desc.contains(mSelectedCity)) {
                yandexSuggestAddressItem.desc = yandexSuggestAddressItem
                    .desc
                    .replace(mSelectedCity, "")
            }

            if (yandexSuggestAddressItem.desc.contains(", ")) {
                yandexSuggestAddressItem.desc = (yandexSuggestAddressItem.desc
                    .replace(", ", ""))
            }
        }
    }

    override fun initializeCities() {
        // Results arrive in DatabaseGetAllCitiesObserver, which refills mCityItems and updates the
        // spinner.
        databaseGetAllCitiesUseCase.execute(DatabaseGetAllCitiesObserver())
    }

    override fun overrideSharedCity() {
        // Persists the city whose title is stored in shared preferences, looked up in mCityItems.
        saveSelectedCityUseCase.overrideSharedCity(initiateExtractCityTitle(), mCityItems)
    }

    override fun initiateExtractCityTitle(): String {
        return getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_CITY_TITLE) as String? ?: ""
    }

    override fun initiateSelectCurrentCity() {
        for (i in mCityItems.indices) {
            // Compares the stored slug with each city's pk and calls initiateSpinnerSelection for
            // every index that matches.
            if (initiateExtractCitySlug() == mCityItems[i].pk) {
                view?.initiateSpinnerSelection(i)
            }
        }
    }

    override fun initiateSaveSelectedCity(position: Int, selectedItem: String, selectedPosition: Int) {
        // Only position is checked against the list size; selectedPosition must also be below
        // mCityItems.size, or the pk lookup throws.
        if (position < mCityItems.size) {
            mSelectedCity = selectedItem
            mCityID = mCityItems[selectedPosition].pk
            AnalyticsEventsHelper.addressSearchChooseCity(mSelectedCity)
            // Keeps an already geocoded address consistent with the newly chosen city.
            mAddressItem?.city = mSelectedCity
        } else {
            view?.displayMessage("Произошла проблема с прогрузкой информации о городе, пожалуйста обновите страницу")
        }
    }

    override fun initiateGetSuggestAddressByPosition(position: Int): String {
        // Joins the filtered desc with the name; an out-of-range position throws
        // IndexOutOfBoundsException.
        return (suggestedAddresses[position].desc + " "
                + suggestedAddresses[position].name)
    }

    override fun overridePinLocationAddress() {
        // A fresh AddressItem is handed to the use case, together with the pin and its city title.
        val addressItem = AddressItem()
        if (selectedPinItem != null) {
            overridePinLocationAddressUseCase.overridePinLocationAddress(
                addressItem, selectedPinItem!!,
                initiateGetCityBySelectedLocationPin()
            )
        }
        // The city save, the analytics property and finishing the activity happen whether or not a
        // pin was selected.
        overrideSharedCity()
        AnalyticsEventsHelper.setUserPropertyClientCity(initiateExtractCityTitle())
        view?.finishActivity()
    }

    override fun initiateSetSelectedAddressPinByPosition(position: Int) {
        // Suggestion names double as pin titles, so choosing a row selects the pin with that
        // title, or whatever the lookup returns when there is none.
        initiateSetSelectedAddressPinByTitle(suggestedAddresses[position].name)
        currentAddressItemPosition = position
    }

    override fun initiateSetSelectedAddressPinByTitle(name: String) {
        if (locationPinsItems != null)
            selectedPinItem = getPinByTitleUseCase.getPinByTitle(locationPinsItems!!.toList(), name)
    }

    override fun initiateClearSuggestedAddresses() {
        suggestedAddresses.clear()
        // Also drops the pin selection, so the next submitted input goes back to geocoding.
        selectedPinItem = null
    }

    override fun isSuggestedAddressesEmpty(): Boolean {
        return suggestedAddresses.isEmpty()
    }

    override fun initiateLocationPinsSearch(query: String) {
        if (locationPinsItems != null) {
            for (pin in locationPinsItems!!) {
                // Matches case-insensitively on a substring of the pin title; pins with no title
                // are skipped.
                if (pin.title != null && (pin.title!!.lowercase().contains(
                        query.lowercase()
                    ))
                ) {
                    // Each match is inserted at index 0, so the matched pins end up in reverse
                    // order ahead of the suggestions: pins A then B give [B, A, …].
                    suggestedAddresses.add(0, YandexSuggestAddressItem(pin.title ?: ""))
                }
            }
        }
    }

    override fun processAddressInputQuery(query: String?) {
        // A selected pin takes precedence over whatever text was typed.
        if (selectedPinItem != null) {
            overridePinLocationAddress()
        } else {
            if (query != null)
                processAddressQuery(query)
        }
    }

    private inner class DatabaseGetAllCitiesObserver : DisposableObserver<List<CityItem>>() {
        override fun onNext(cityItems: List<CityItem>) {
            // Replaces the whole list first, so initiateSelectCurrentCity and the name list both
            // see only the new cities.
            mCityItems.clear()
            mCityItems.addAll(cityItems)
            initiateSelectCurrentCity()
            view?.processDatabaseCities(getCitiesNamesUseCase.getCitiesNames(mCityItems))
        }

        override fun onComplete() {

        }

        /**
         * Errors are swallowed, and mCityItems keeps its previous contents.
         */
        override fun onError(e: Throwable) {

        }
    }

    override fun attach(view: AddressSearchFragmentContract.View?) {
        this.view = view
    }

    override fun disposeRequests() {
        // Clears pending geocode and suggest requests so their observers no longer fire.
        mGeocodeUseCase.clear()
        suggestAddressUseCase.clear()
    }

    override fun initializeGeocode(addressName: String) {
        // token and mobile_agent were set by initializeParams during construction.
        mGeocodeUseCase.initializeParams(token, mobile_agent, addressName)
        mGeocodeUseCase.execute(object : DisposableObserver<ArrayList<GeocodedAddress>>() {
            override fun onComplete() {

            }

            override fun onNext(geocodedAddresses: ArrayList<GeocodedAddress>) {
                view?.dismissProgress()
                // Progress is dismissed before the results are processed, so it disappears even
                // when nothing is found.
                processGeocode(geocodedAddresses)
            }

            override fun onError(e: Throwable) {
                // ErrorHelper turns the throwable into a message; a JSONException thrown while
                // doing so is only printed.
                try {
                    view?.dismissProgress()
                    view?.displayMessage(
                        mErrorHelperProcessor.processError(
                            e, view?.context(),
                            null
                        )
                    )
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                }
            }


        })
    }

    override fun initiateSuggestAddresses(address: String) {
        mStringCurrentAddressQuery = address
        // Narrows the suggestion query to the country and the selected city; the raw address is
        // kept for the pin search.
        suggestAddressUseCase.initializeParams("Казахстан, $mSelectedCity, $address")
        // Each call builds a new observer; the results replace suggestedAddresses only when
        // non-empty.
        suggestAddressUseCase.execute(SuggestAddressesObserver())
    }

    override fun onStop() {
        // Detaching first makes any callbacks still in flight harmless.
        view = null
        disposeRequests()
    }

    override fun initializeParams() {
        initializeToken()
        initializeData()
        mobile_agent = ApplicationInformationUseCase.getApplicationInformation()
        geocodeAddressMapper = GeocodeAddressMapper()
    }

    override fun initializeData() {

    }

    override fun initializeToken() {
        token = getAuthorizationToken.initializeAuthorizationToken()

    }

    override fun processGeocode(geocodedAddresses: ArrayList<GeocodedAddress>) {
        // Only the first geocoder result is used; an empty list shows a not-found message.
        if (geocodedAddresses.size > 0) {
            val geocodeAddressItem = geocodedAddresses[0]
            mAddressItem = geocodeAddressMapper.transform(geocodeAddressItem)
            initiateCheckAddressItem(mAddressItem)
        } else {
            view?.displayMessage("По данным координатам ничего не найдено =(")
        }
    }

    override fun initiateCheckAddressItem(addressItem: AddressItem?) {
        if (addressItem != null) {
            // Checks mAddressItem, which from processGeocode is the same object as addressItem;
            // addresses missing required parts are rejected with a message.
            if (!checkAddressDataUseCase.isEmptyAddress(mAddressItem)) {
                view?.displayAddAddressListBookFragment(addressItem)
            } else {
                view?.displayMessage("Адрес не содержит все обязательные данные (город, улица, дом)")
            }
        } else {
            view?.displayMessage("По данному запросу не найдено ни одного адреса")
        }
    }

    private inner class SuggestAddressesObserver : DisposableObserver<YandexSuggestAddressesModel>() {

        override fun onNext(resultData: YandexSuggestAddressesModel) {
            val yandexSuggestAddressItemList = resultData.results
            // Null or empty results leave the previous suggestions and the list on screen
            // unchanged.
            if (yandexSuggestAddressItemList != null && yandexSuggestAddressItemList.isNotEmpty()) {
                suggestedAddresses.clear()
                suggestedAddresses.addAll(yandexSuggestAddressItemList)
                // Filtering runs before pins are added, so pin titles keep their full text.
                initiateFilterSearchResults(suggestedAddresses)
                // Uses the raw address text saved by initiateSuggestAddresses, without the city or
                // country prefix.
                initiateLocationPinsSearch(mStringCurrentAddressQuery)
                view?.initiatePageState()
                // The view refreshes only after both the filtering and the pin merge have
                // finished.
                view?.initiateUpdateSearchAdapter()
            }
        }

        override fun onError(e: Throwable) {
            // A failed suggest request leaves suggestedAddresses as it was and only shows a
            // failure notice.
            view?.displayFailureSnak()
        }

        override fun onComplete() {

        }

    }


}
