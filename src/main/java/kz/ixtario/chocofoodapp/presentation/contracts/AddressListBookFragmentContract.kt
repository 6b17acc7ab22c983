/*
 * Defines the contract between an address list screen and its presenter, with the presenter bound
 * to this View through BasePresenter. Whole lists of AddressItem go into the view through its
 * update and process methods. The presenter handles single items, which may be null, and can
 * return the current AddressItem. The view pairs display and dismiss methods for its empty state
 * and its address content.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface AddressListBookFragmentContract {

    interface View : BaseView {
        fun initializePresenter()

        fun initializeDependencies()

        fun initializeFonts()

        fun initializeAdapter()

        fun initiateBackPress()

        // shared
        fun initiateGetAddressList()
        fun initiateUpdateAddressList(addressItems: List<AddressItem>)
        /**
         * Takes one AddressItem, whereas the neighbouring update methods take whole lists.
         */
        fun initiateSaveAddressMetrics(addressItem: AddressItem)
        fun initiateUpdateAddresses(addressItems: List<AddressItem>)
        fun initializePageContent()
        fun initiateUpdateButtonText(text: String)

        // ux
        fun processAdressList(addressItems: List<AddressItem>)
        fun initializeAddressHeader(addressItem: AddressItem)
        fun processDeleteAddress()
        fun displayAddressDeleteDialog()
        fun displayMapFragment()
        fun displayWrongAddressDialog()
        /**
         * The two display/dismiss pairs below switch between the empty state and the address
         * content.
         */
        fun dismissEmptyContent()
        fun displayEmptyContent()
        fun dismissAddressContent()
        fun displayAddressContent()

        // cities
        fun initializeCities()
    }

    interface Presenter : BasePresenter<View>{

        // shared
        fun processAddressClickAction(addressItem: AddressItem?)

        // cities
        fun initiateSaveSelectedCity(city: String)
        /**
         * Both extractors return String?, so callers must handle a missing street or server id.
         */
        fun initiateExtractAddressStreet(): String?
        fun initiateExtractAddressServerId(): String?

        fun initiateLoadCities()
        /**
         * Receives the full list rather than a single item.
         */
        fun initiateCheckCurrentAddressIsApproved(addressItems: List<AddressItem>)
        /**
         * The non-null return type means this method cannot report absence with null, unlike the
         * extractors above.
         */
        fun initiateGetCurrentAddress(): AddressItem

        // suggest addresses
        fun initiateDeleteUserSuggestAddresses()
        fun initiateGetUserSuggestAddresses()
        /**
         * Accepts a nullable AddressItem, as processAddressClickAction does.
         */
        fun initiateSaveSelectedAddress(addressItem: AddressItem?)
    }
}
