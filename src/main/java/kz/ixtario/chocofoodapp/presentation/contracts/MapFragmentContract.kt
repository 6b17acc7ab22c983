/*
 * Declares the contract for the address-picking map screen. The presenter geocodes typed or spoken
 * address names and reverse-geocodes map points, receiving results as ArrayList<GeocodedAddress>
 * and errors as message strings. It also checks whether a point falls inside the polygon built
 * from restaurant location pins and exposes city and coordinate values through its getters. The
 * view owns the map, location permissions and updates, the speech dialog and the button states.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import android.content.Intent

import com.yandex.mapkit.geometry.Point

import java.util.ArrayList

import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.GeocodedAddress
import kz.ixtario.chocofoodapp.domain.models.RestaurantLocationPinsItem
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface MapFragmentContract {

    interface Presenter : BasePresenter<View> {
        /**
         * The AddressItem argument here and in isCitySupported is nullable, so each implementation
         * must decide the outcome when no address has been chosen.
         */
        fun initiateCheckIfCitySupported(mItemAddress: AddressItem?)
        fun initiateOverrideAddress(mItemAddress: AddressItem?)
        fun initiateDetermineLocation(point: Point)
        fun initializeGeocode(addressName: String)
        fun initializeReverseGeocode(point: Point)
        fun processGeocode(geocodedAddresses: ArrayList<GeocodedAddress>)
        fun processGeocodeReverse(geocodedAddresses: ArrayList<GeocodedAddress>)
        fun processGeocodeError(message: String)
        fun initializePolygonPoints(pins: ArrayList<RestaurantLocationPinsItem>?)
        /**
         * Takes the pin list as a nullable argument instead of reading stored pins, so callers may
         * pass null and implementations must decide what a null list means for the Boolean result.
         */
        fun initiateCheckInsidePolygon(point: Point, mapLocationPins: ArrayList<RestaurantLocationPinsItem>?): Boolean
        fun initiateApproveAddress()
        fun initializeCities()
        fun initializeRestaurantsLocationPins()
        fun initiateCheckCitySelected()
        fun initializeSpeechGeocode(addressName: String)
        fun processSpeechGeocode(geocodedAddresses: ArrayList<GeocodedAddress>)
        fun processRestaurantLocationPins(items: ArrayList<RestaurantLocationPinsItem>)
        fun initiateOverridePinLocationAddress()
        /**
         * Returns a non-null String, so implementations need some value even when no pin matches.
         */
        fun initiateFindCityBySelectedLocationPin(): String
        fun initiateOverrideSharedCity()
        fun initiateCreateLocationRequest()
        fun initiateExtractCityTitle(): String
        /**
         * These four getters return a primitive Double, so null cannot signal a missing
         * coordinate; an absent value has to be some number that the implementation chooses.
         */
        fun initiateExtractAddressLatitude(): Double
        fun initiateExtractAddressLongitude(): Double
        fun initiateExtractLastLatitude(): Double
        fun initiateExtractLastLongitude(): Double
        fun initiateExtractModerateAddress(): Boolean
        fun isCitySupported(mItemAddress: AddressItem?): Boolean
        fun processDone()
    }

    interface View : BaseView {
        fun initiateDefaultMapPosition()
        fun initializeDependecies()
        fun initializePresenter()
        fun initializePosition()
        fun initializeThreadContext()
        fun initializeCityItems()
        fun initializeMapObjects()
        fun initializePagerAdapter()
        fun initiateHideMeasureLayout()
        fun initiateHideMapActionLayout()
        fun initiateShowMapActionLayout()
        fun initiateChangeLookingView()
        fun initiateMoveButtons()
        fun initiateDisableAddressApproveButton(text: CharSequence)
        fun initiateEnableAddressApproveButton(text: CharSequence)
        fun initiateRestoreButtons()
        fun initiateRestoreLookingView(mAddressItem: AddressItem)
        fun initiatePositionMap(latitude: Double, longitude: Double)
        fun initializeGeocode(addressName: String)
        fun initializeReverseGeocode(point: Point?)
        fun initiateCheckLocationPermissions(): Boolean
        fun initiateRequestLocationPermissions()
        fun initiateSendCityNotFoundEvent(item: AddressItem?)
        fun displayAddAddressListBookFragment(mItemAddress: AddressItem?)
        fun processLocationSettingsResult()
        /**
         * The parameters come in the order resultCode then requestCode, the reverse of Android's
         * onActivityResult(requestCode, resultCode, data), so the arguments must be swapped when
         * forwarding.
         */
        fun processActivityResultCode(resultCode: Int, requestCode: Int, data: Intent?)
        fun isFragmentAdded(): Boolean
        fun initializeLoaderProjectDialog()
        fun finishActivity()
        fun initializeGoogleAPI()
        fun initializeLocationGps()
        fun initializeMapFactory()
        fun initiateGetLocationPins()
        fun initializeSpeechGeocode(addressName: String)
        fun dismissSpeechDialog()
        fun displaySpeechDialog(city: String)
        fun processError(message: String)
        fun processSpeechError()
        fun processGeocodeError(message: String)
        fun initializeMoveAnimation()
        fun initializeDisplayMetrics()
        fun initializeLocationManager()
        /**
         * Returns Boolean?, so callers must treat null as a third outcome distinct from true and
         * false.
         */
        fun isDeviceProviderExist(): Boolean?
        fun initiatePendingLocationUpdate()
        fun initiateLocationUpdates()
        fun initiateStopLocationUpdates()
        fun initiateLoadBitmap(url: String?, item: RestaurantLocationPinsItem)
    }

}
