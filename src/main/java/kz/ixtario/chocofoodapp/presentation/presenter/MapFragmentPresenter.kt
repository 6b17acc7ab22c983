/*
 * Drives a map screen on which the user picks an address, either by tapping a point or by speech,
 * and turns it into a saved AddressItem. A tapped point is first tested against polygons built
 * from restaurant location pins. A hit yields an address straight from the pin; a miss starts a
 * reverse geocode whose result fills mapRawAddressItem. Confirming then either copies the pin
 * address or forward-geocodes the stored "lat, lon" text. Results come back through the inner
 * RxJava observers, which call the process methods and update the view. The view is held from
 * attach until onStop, which drops it and clears the running use cases; every view call goes
 * through a nullable reference, so results that arrive after that skip their view updates.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import com.google.android.gms.location.LocationRequest
import com.yandex.mapkit.geometry.Point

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
import kz.ixtario.chocofoodapp.domain.usecases.api.address.GeocodeReverseUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.address.GeocodeUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantLocationPinsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.base.GetAuthorizationToken
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.SaveSelectedAddressUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.base.ApplicationInformationUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.CheckCitySupportUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.GetCitiesNamesUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.GetTitleBySlugUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.SaveSelectedCityUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.restaurant.GetPinInsidePolygonUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.restaurant.InitializePoligonsUsecase
import kz.ixtario.chocofoodapp.domain.usecases.functions.restaurant.OverridePinLocationAddressUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.MapFragmentContract
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

import org.json.JSONException

/**
 * Receives its use cases by injection; the two geocode use cases arrive as plain constructor
 * parameters and are stored in fields from init.
 */
class MapFragmentPresenter @Inject constructor(
    private val overridePinLocationAddressUseCase: OverridePinLocationAddressUseCase,
    private val getPinInsidePolygonUseCase: GetPinInsidePolygonUseCase,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    private val initializePoligonsUsecase: InitializePoligonsUsecase,
    private val saveSelectedAddressUseCase: SaveSelectedAddressUseCase,
    private val checkAddressDataUseCase: CheckAddressDataUseCase,
    mGeocodeUseCase: GeocodeUseCase,
    private val getAuthorizationToken: GetAuthorizationToken,
    mGeocodeReverseUseCase: GeocodeReverseUseCase,
    private val databaseGetAllCitiesUseCase: DatabaseGetAllCitiesUseCase,
    private val getTitleBySlugUseCase: GetTitleBySlugUseCase,
    private var saveSelectedCityUseCase: SaveSelectedCityUseCase,
    private var getCitiesNamesUseCase: GetCitiesNamesUseCase,
    private val checkCitySupportUseCase: CheckCitySupportUseCase,
    private val getRestaurantLocationPinsUseCase: GetRestaurantLocationPinsUseCase
) : MapFragmentContract.Presenter {


    /**
     * Address built from a tapped point outside every polygon: its coordinates come from
     * initiateDetermineLocation and its city from the reverse geocode. processDone confirms it
     * once city, house and street are all non-null.
     */
    internal lateinit var mapRawAddressItem: AddressItem
    /**
     * Holds the request built by initiateCreateLocationRequest and stays null until that runs.
     */
    internal var mapLocationRequest: LocationRequest? = null

    /**
     * Maps the first geocoder result to an AddressItem in all three geocode paths.
     */
    internal lateinit var mapGeocodeAddressMapper: GeocodeAddressMapper

    private val mapGeocodeUseCase: GeocodeUseCase
    private val mapGeocodeReverseUseCase: GeocodeReverseUseCase

    private var view: MapFragmentContract.View? = null

    /**
     * Both lateinit values are set from init through initializeParams, so they are ready before
     * any request method reads them.
     */
    private lateinit var mobile_agent: String
    private lateinit var token: String

    /**
     * processDone sets this to true; initiateOverrideAddress then switches mapAddressType from
     * "map_selected" to "custom_address".
     */
    internal var mapCustomAddress: Boolean = false
    internal var mapAddressType = "map_selected"

    /**
     * City names that isCitySupported checks against; only the cities observer fills it.
     */
    internal val mapCitiesString = ArrayList<String>()
    internal var mapCityItems: ArrayList<CityItem>? = null

    /**
     * Pin whose polygon holds the last tested point, or null when that point hit none.
     * initiateApproveAddress uses it to choose between the pin address and geocoding.
     */
    internal var mapSelectedLocationPinItem: RestaurantLocationPinsItem? = null
    internal var mapLocationPins = ArrayList<RestaurantLocationPinsItem>()

    /**
     * "lat, lon" text of the last point outside every polygon, for example "43.25, 76.95". An
     * empty value makes initiateApproveAddress show a message instead of geocoding.
     */
    internal var mapGeocodeName = ""

    internal var mapCurrentLocationCoordinates = ""

    private var errorHelperProcessor = ErrorHelper()


    init {
        mapGeocodeUseCase = mGeocodeUseCase
        mapGeocodeReverseUseCase = mGeocodeReverseUseCase

        initializeParams()
    }

    override fun attach(view: MapFragmentContract.View?) {
        this.view = view
    }

    /**
     * Asks each use case that runs an observer here to clear. The speech geocode shares
     * mapGeocodeUseCase, so the first call covers it too.
     */
    override fun disposeRequests() {
        mapGeocodeUseCase.clear()
        mapGeocodeReverseUseCase.clear()
        getRestaurantLocationPinsUseCase.clear()
        databaseGetAllCitiesUseCase.clear()
    }

    /**
     * Runs from init. The token is read once here and reused by forward geocoding and pin loading,
     * while reverse geocoding fetches its own. The sort works on the list as it stands at
     * construction.
     */
    override fun initializeParams() {
        initializeToken()
        initializeData()
        mobile_agent = ApplicationInformationUseCase.getApplicationInformation()

        mapGeocodeAddressMapper = GeocodeAddressMapper()
        mapRawAddressItem = AddressItem()

        mapCitiesString.sort()
    }

    override fun initializeToken() {
        token = getAuthorizationToken.initializeAuthorizationToken()
    }

    override fun initializeData() {

    }

    /**
     * The stored value is cast to String?, and a missing key gives "", which
     * initiateCheckCitySelected treats as no city chosen.
     */
    override fun initiateExtractCityTitle(): String {
        val title = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_CITY_TITLE)
        return title?.let { it as String? } ?: ""
    }

    /**
     * A missing key counts as true; a stored value is cast to Boolean.
     */
    override fun initiateExtractModerateAddress(): Boolean {
        val checkModerateAddress = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_MODERATE_ADDRESS)
        return if (checkModerateAddress != null) {
            checkModerateAddress as Boolean
        } else {
            true
        }
    }

    override fun initializePolygonPoints(pins: ArrayList<RestaurantLocationPinsItem>?) {
        initializePoligonsUsecase.initializeLatLng(pins)
    }

    /**
     * Besides answering, it stores the matching pin in mapSelectedLocationPinItem. A miss replaces
     * any earlier selection with null.
     */
    override fun initiateCheckInsidePolygon(
        point: Point,
        mapLocationPins: ArrayList<RestaurantLocationPinsItem>?
    ): Boolean {
        mapSelectedLocationPinItem = getPinInsidePolygonUseCase.getPinInsidePolygon(point, mapLocationPins)
        return mapSelectedLocationPinItem != null
    }

    /**
     * Looks up the title for the selected pin's city slug in mapCityItems; the slug is null when
     * no pin is selected.
     */
    override fun initiateFindCityBySelectedLocationPin(): String {
        return getTitleBySlugUseCase.getTitleBySlug(mapSelectedLocationPinItem?.city, mapCityItems)
    }

    override fun initiateOverrideSharedCity() {
        saveSelectedCityUseCase.overrideSharedCity(initiateExtractCityTitle(), mapCityItems)
    }

    /**
     * When checkAddressDataUseCase reports the address empty, nothing is saved and the view is
     * left alone. Otherwise flat, floor, entrance and intercom are blanked and server_ID is set to
     * 0 before saving, so the new entry carries none of those details. The shared city is then
     * overridden from the title read back from shared preferences, that title is reported to
     * analytics, and the add-address screen is opened.
     */
    override fun initiateOverrideAddress(mItemAddress: AddressItem?) {
        if (mapCustomAddress)
            mapAddressType = "custom_address"

        if (!checkAddressDataUseCase.isEmptyAddress(mItemAddress)) {
            mItemAddress?.flat = ""
            mItemAddress?.floor = ""
            mItemAddress?.entrance = ""
            mItemAddress?.intercom = ""
            mItemAddress?.server_ID = 0

            saveSelectedAddressUseCase.savedNewAddress(mItemAddress)

            initiateOverrideSharedCity()
            AnalyticsEventsHelper.setUserPropertyClientCity(initiateExtractCityTitle())

            view?.displayAddAddressListBookFragment(mItemAddress)
        }
    }

    /**
     * Without a selected pin, addressItem stays a fresh AddressItem and goes through the city
     * check and view update unchanged. The screen is closed at the end whatever the city check
     * found.
     */
    override fun initiateOverridePinLocationAddress() {
        val addressItem = AddressItem()

        mapSelectedLocationPinItem?.let {
            val cityTitle = initiateFindCityBySelectedLocationPin()

            overridePinLocationAddressUseCase.overridePinLocationAddress(
                addressItem,
                it,
                cityTitle
            )
        }

        initiateCheckIfCitySupported(addressItem)

        view?.initiateRestoreLookingView(addressItem)

        initiateOverrideSharedCity()
        AnalyticsEventsHelper.setUserPropertyClientCity(initiateExtractCityTitle())

        view?.finishActivity()
    }

    /**
     * A selected pin wins. Next, stored point text is forward-geocoded behind a progress indicator
     * that GeocodeObserver dismisses. With neither, a message is shown.
     */
    override fun initiateApproveAddress() {
        if (mapSelectedLocationPinItem != null) {
            initiateOverridePinLocationAddress()
        } else {
            if (mapGeocodeName.length > 0) {
                view?.displayProgress()
                initializeGeocode(mapGeocodeName)
            } else {
                view?.displayMessage("Не выбран адрес")
            }
        }
    }

    override fun initiateCheckIfCitySupported(mItemAddress: AddressItem?) {
        if (!isCitySupported(mItemAddress))
            view?.initiateSendCityNotFoundEvent(mItemAddress)
    }

    /**
     * Null counts as unsupported, so initiateCheckIfCitySupported sends the city-not-found event
     * for it.
     */
    override fun isCitySupported(mItemAddress: AddressItem?): Boolean {
        return if (mItemAddress != null)
            checkCitySupportUseCase.isCitySupported(mItemAddress, mapCitiesString)
        else
            false
    }

    /**
     * Coordinates are stored as strings, and a missing key gives 0.0. A stored string that is not
     * a number makes parseDouble throw NumberFormatException. The three methods below follow the
     * same rule with their own keys.
     */
    override fun initiateExtractLastLatitude(): Double {
        val lastLatitude = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.LAST_LOCATION_LAT)
        return lastLatitude?.let { java.lang.Double.parseDouble(it as String?) } ?: java.lang.Double.parseDouble(
            "0.0"
        )
    }

    override fun initiateExtractLastLongitude(): Double {
        val lastLongitude = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.LAST_LOCATION_LONG)
        return lastLongitude?.let { java.lang.Double.parseDouble(it as String?) } ?: java.lang.Double.parseDouble(
            "0.0"
        )
    }

    override fun initiateExtractAddressLatitude(): Double {
        val lastLatitude = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LAT)
        return lastLatitude?.let { java.lang.Double.parseDouble(it as String?) } ?: java.lang.Double.parseDouble(
            "0.0"
        )
    }

    override fun initiateExtractAddressLongitude(): Double {
        val lastLongitude = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LONG)
        return lastLongitude?.let { java.lang.Double.parseDouble(it as String?) } ?: java.lang.Double.parseDouble(
            "0.0"
        )
    }

    /**
     * A message is shown and the dialog skipped only when the saved title is empty and the raw
     * address has no city. Otherwise the dialog gets the raw city, falling back to the saved
     * title, which is non-empty whenever that fallback is reached.
     */
    override fun initiateCheckCitySelected() {
        if (initiateExtractCityTitle().length <= 0) {
            if (mapRawAddressItem.city == null) {
                view?.displayMessage("Пожалуйста, укажите маркером на карте расположение вашего города")
                return
            }
        }

        view?.let {
            val city = mapRawAddressItem.city
            it.displaySpeechDialog(city ?: initiateExtractCityTitle())
        }
    }

    /**
     * Asks for high-accuracy updates, with both the regular and the fastest interval at 10000 ms.
     */
    override fun initiateCreateLocationRequest() {
        mapLocationRequest = LocationRequest()

        //10 seconds
        mapLocationRequest?.setInterval(10000)

        //10 seconds
        mapLocationRequest?.setFastestInterval(10000)

        mapLocationRequest?.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

    /**
     * Results arrive in DatabaseGetAllCitiesObserver.
     */
    override fun initializeCities() {
        databaseGetAllCitiesUseCase.execute(DatabaseGetAllCitiesObserver())
    }

    /**
     * Inside a pin polygon, the address is built locally from the pin, with its title as street
     * and pinAddress set, and no network call is made. Outside, the point becomes mapGeocodeName
     * and is reverse-geocoded.
     */
    override fun initiateDetermineLocation(point: Point) {
        val longitude = point.longitude.toString()
        val latitude = point.latitude.toString()

        val pinInsidePolygon = initiateCheckInsidePolygon(point, mapLocationPins)
        if (pinInsidePolygon) {
            val addressItem = AddressItem()
            addressItem.lat = point.latitude
            addressItem.lon = point.longitude
            addressItem.pinAddress = true
            addressItem.street = mapSelectedLocationPinItem?.title

            val cityTitle = initiateFindCityBySelectedLocationPin()
            addressItem.city = cityTitle

            view?.initiateRestoreLookingView(addressItem)
        } else {
            if (!pinInsidePolygon) {
                mapGeocodeName = "$latitude, $longitude"
                mapCurrentLocationCoordinates = mapGeocodeName

                // Long coordinate strings are cut to their first 9 characters
                if (latitude.length >= 10 && longitude.length >= 10) {
                    // For example, latitude "43.238949123" becomes "43.238949", and
                    // "-43.238949123" becomes "-43.23894". If either axis is shorter than 10
                    // characters, both coordinates are taken from the point unchanged.
                    val temp_lat_st = latitude.substring(0, 9)
                    val temp_lng_s = longitude.substring(0, 9)

                    mapRawAddressItem.lat = java.lang.Double.parseDouble(temp_lat_st)
                    mapRawAddressItem.lon = java.lang.Double.parseDouble(temp_lng_s)
                } else {
                    mapRawAddressItem.lat = point.latitude
                    mapRawAddressItem.lon = point.longitude
                }

                // The raw address gets its city later, in processGeocodeReverse.
                initializeReverseGeocode(point)
            }
        }
    }

    /**
     * Uses the same use case as initializeGeocode but a different observer, so results go to
     * processSpeechGeocode.
     */
    override fun initializeSpeechGeocode(addressName: String) {
        mapGeocodeUseCase.initializeParams(token, mobile_agent, addressName)
        mapGeocodeUseCase.execute(SpeechGeocodeObserver())
    }

    /**
     * Only the first result is used. It must map to an item with both coordinates to move the map
     * and close the dialog. Any other outcome, including an empty list, goes to
     * processSpeechError.
     */
    override fun processSpeechGeocode(geocodedAddresses: ArrayList<GeocodedAddress>) {
        if (geocodedAddresses.size > 0) {
            val addressItem = mapGeocodeAddressMapper.transform(geocodedAddresses[0])

            if (addressItem != null && addressItem.lat != null && addressItem.lon != null) {
                view?.initiatePositionMap(addressItem.lat!!, addressItem.lon!!)
                view?.dismissSpeechDialog()
            } else {
                view?.processSpeechError()
            }
        } else {
            view?.processSpeechError()
        }
    }

    override fun initializeGeocode(addressName: String) {
        mapGeocodeUseCase.initializeParams(token, mobile_agent, addressName)
        mapGeocodeUseCase.execute(GeocodeObserver())
    }

    /**
     * Only the first result is used and passed to initiateOverrideAddress, which saves it only
     * when it is not empty. An empty list shows a message instead.
     */
    override fun processGeocode(geocodedAddresses: ArrayList<GeocodedAddress>) {
        if (geocodedAddresses.size > 0) {
            val addressItem = mapGeocodeAddressMapper.transform(geocodedAddresses[0])

            isCitySupported(addressItem)
            initiateOverrideAddress(addressItem)

            view?.initiateRestoreLookingView(addressItem)
        } else {
            view?.displayMessage("По данным координатам ничего не найдено =(")
        }
    }

    /**
     * Fetches a fresh token for this call rather than using the one read in initializeParams; the
     * local name shadows the field.
     */
    override fun initializeReverseGeocode(point: Point) {
        val token = getAuthorizationToken.initializeAuthorizationToken()
        mapGeocodeReverseUseCase.initializeParams(
            token,
            mobile_agent,
            point.latitude.toString(),
            point.longitude.toString()
        )
        mapGeocodeReverseUseCase.execute(GeocodeReverseObserver())
    }

    /**
     * An empty result still restores the view, with a blank AddressItem. A non-empty one also
     * copies its city into mapRawAddressItem. If the mapper returns null, the view gets null and
     * that city becomes null.
     */
    override fun processGeocodeReverse(geocodedAddresses: ArrayList<GeocodedAddress>) {
        var addressItem: AddressItem? = AddressItem()

        if (geocodedAddresses.size > 0) {
            addressItem = mapGeocodeAddressMapper.transform(geocodedAddresses[0])
            mapRawAddressItem.city = addressItem?.city
        }

        view?.initiateRestoreLookingView(addressItem)
    }

    override fun processGeocodeError(message: String) {
        view?.processError(message)
    }

    /**
     * The raw address must have city, house and street before it is marked custom and saved
     * through initiateOverrideAddress.
     */
    override fun processDone() {
        if (mapRawAddressItem.city != null &&
            mapRawAddressItem.house != null &&
            mapRawAddressItem.street != null
        ) {
            mapCustomAddress = true
            initiateOverrideAddress(mapRawAddressItem)
        } else {
            view?.displayMessage("Не все данные были заполнены для подтверждения адреса")
        }
    }

    override fun initializeRestaurantsLocationPins() {
        getRestaurantLocationPinsUseCase.initializeParams(token)
        getRestaurantLocationPinsUseCase.execute(GetRestaurantLocationPinsObserver())
    }

    /**
     * The polygons are built from the new pins before the view is asked to build its map objects.
     */
    override fun processRestaurantLocationPins(items: ArrayList<RestaurantLocationPinsItem>) {
        mapLocationPins = items
        initializePolygonPoints(mapLocationPins)

        view?.initializeMapObjects()
    }

    /**
     * Drops the view before clearing the requests.
     */
    override fun onStop() {
        view = null
        disposeRequests()
    }

    /**
     * Used by initializeGeocode. Progress is dismissed on both paths to match the displayProgress
     * in initiateApproveAddress.
     */
    inner class GeocodeObserver : DisposableObserver<ArrayList<GeocodedAddress>>() {

        override fun onNext(geocodedAddresses: ArrayList<GeocodedAddress>) {
            view?.dismissProgress()

            processGeocode(geocodedAddresses)
        }

        /**
         * ErrorHelper turns the throwable into text, shown through processGeocodeError. A
         * JSONException from it is only printed. Either way, the view is then reset with a blank
         * AddressItem.
         */
        override fun onError(e: Throwable) {
            view?.dismissProgress()
            try {
                processGeocodeError(errorHelperProcessor.processError(e, view?.context(), null))
            } catch (e1: JSONException) {
                e1.printStackTrace()
            }

            view?.initiateRestoreLookingView(AddressItem())
        }

        override fun onComplete() {
        }
    }

    /**
     * Unlike GeocodeObserver, it sends errors straight to the view's processGeocodeError.
     */
    inner class GeocodeReverseObserver : DisposableObserver<ArrayList<GeocodedAddress>>() {

        override fun onNext(geocodedAddresses: ArrayList<GeocodedAddress>) {
            processGeocodeReverse(geocodedAddresses)
        }

        override fun onError(e: Throwable) {
            view?.dismissProgress()

            try {
                view?.processGeocodeError(errorHelperProcessor.processError(e, view?.context(), null))
            } catch (e1: JSONException) {
                e1.printStackTrace()
            }

            view?.initiateRestoreLookingView(AddressItem())
        }

        override fun onComplete() {
        }
    }

    /**
     * On error, this observer neither resets the looking view nor closes the speech dialog.
     */
    inner class SpeechGeocodeObserver : DisposableObserver<ArrayList<GeocodedAddress>>() {

        override fun onNext(geocodedAddresses: ArrayList<GeocodedAddress>) {
            processSpeechGeocode(geocodedAddresses)
        }

        override fun onError(e: Throwable) {
            try {
                view?.dismissProgress()
                view?.processGeocodeError(errorHelperProcessor.processError(e, view?.context(), null))
            } catch (e1: JSONException) {
                e1.printStackTrace()
            }

        }

        override fun onComplete() {
        }
    }

    /**
     * It is typed as Any, so the override casts each emission to List<CityItem> and hands it to
     * the overload. The overload refreshes only when mapCityItems is non-null: it replaces that
     * list's contents in place and rebuilds mapCitiesString from it. Errors are ignored.
     */
    private inner class DatabaseGetAllCitiesObserver : DisposableObserver<Any>() {
        override fun onComplete() {

        }

        fun onNext(cityItems: List<CityItem>) {
            if (mapCityItems != null) {
                mapCityItems!!.clear()
                mapCityItems!!.addAll(cityItems)

                mapCitiesString.clear()
                mapCitiesString.addAll(getCitiesNamesUseCase.getCitiesNames(mapCityItems!!))
            }
        }

        override fun onNext(t: Any) {
            onNext(t as List<CityItem>)
        }

        override fun onError(e: Throwable) {

        }
    }

    /**
     * On error, progress is dismissed and the error is reported, while the existing pins and
     * polygons stay as they were.
     */
    private inner class GetRestaurantLocationPinsObserver : DisposableObserver<ArrayList<RestaurantLocationPinsItem>>() {

        override fun onNext(restaurants: ArrayList<RestaurantLocationPinsItem>) {
            processRestaurantLocationPins(restaurants)
        }

        override fun onError(e: Throwable) {
            view?.dismissProgress()

            view?.processGeocodeError(errorHelperProcessor.processError(e, view?.context(), null))
        }

        override fun onComplete() {
        }
    }
}
