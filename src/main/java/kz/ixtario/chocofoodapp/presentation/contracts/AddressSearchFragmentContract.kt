/*
 * Defines the contract for an address search screen and its presenter, with the presenter bound to
 * this View through BasePresenter. Queries, suggestion lists of YandexSuggestAddressItem and
 * geocoding results of GeocodedAddress go into the presenter. The view receives city names as a
 * List<String>, spinner positions and nullable AddressItem values. Several presenter methods are
 * addressed by Int position or by name, and they return strings the view can show.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import java.util.ArrayList
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.GeocodedAddress
import kz.ixtario.chocofoodapp.domain.models.YandexSuggestAddressItem
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface AddressSearchFragmentContract {

    interface View : BaseView {

        fun initializePresenter()

        fun initializeComponents()

        fun initializeFonts()

        fun initializeCitySpinnerAdapter()

        fun initializeSuggestAdapter()

        fun initiateUpdateAdapter()

        fun initializeSuggestLayoutManager()

        /**
         * The AddressItem is nullable here and in displayAddAddressListBookFragment, so both must
         * cope with a missing item.
         */
        fun initiateSendCityNotFoundEvent(addressItem: AddressItem?)

        fun processDatabaseCities(cityItems: List<String>)

        fun initiateUpdateSearchAdapter()

        fun initiatePageState()

        fun initiateSpinnerSelection(position: Int)

        /**
         * Returns a Boolean about the spinner's contents instead of exposing the spinner itself.
         */
        fun isCitySpinnerNotEmpty(): Boolean

        fun initializeLoader()

        // util
        fun displaySpeechDialog(city: String)

        fun initiateHideAnimation()

        fun dismissProgressAndKeyBoard()

        fun displayEmptyAddressSnak()

        fun displayFailureSnak()

        fun displayAddAddressListBookFragment(addressItem: AddressItem?)

        fun finishActivity()
    }

    interface Presenter : BasePresenter<View>{

        fun initializeCities()

        // Suggest addresses
        fun isSuggestedAddressesEmpty(): Boolean
        /**
         * Accepts String?, while processAddressQuery accepts only a non-null String.
         */
        fun processAddressInputQuery(query: String?)
        fun initiateCheckAddressItem(addressItem: AddressItem?)
        /**
         * Takes a mutable ArrayList, as processGeocode does, rather than a read-only List.
         */
        fun initiateFilterSearchResults(addresses: ArrayList<YandexSuggestAddressItem>)
        fun initiateClearSuggestedAddresses()

        // Geocode
        fun processGeocode(geocodedAddresses: ArrayList<GeocodedAddress>)

        // network
        fun initializeGeocode(addressName: String)
        /**
         * Each of the network methods takes a plain String and returns Unit.
         */
        fun initiateLocationPinsSearch(query: String)
        fun initiateSuggestAddresses(address: String)

        // cities
        fun initiateSaveSelectedCity(position: Int, selectedItem: String, selectedPosition: Int)
        /**
         * These city methods take no arguments.
         */
        fun initiateSelectCurrentCity()
        fun overrideSharedCity()

        /**
         * Both extractors return non-null String.
         */
        fun initiateExtractCityTitle(): String
        fun initiateExtractCitySlug(): String
        /**
         * Returns a non-null String.
         */
        fun initiateGetCityBySelectedLocationPin(): String
        fun processAddressQuery(query: String)

        // location pin
        fun initiateSetSelectedAddressPinByPosition(position: Int)
        /**
         * Selects a pin by its name, while the previous method selects one by its index.
         */
        fun initiateSetSelectedAddressPinByTitle(name: String)
        fun overridePinLocationAddress()
        /**
         * Maps an Int index to a non-null suggestion String.
         */
        fun initiateGetSuggestAddressByPosition(position: Int): String
    }
}
