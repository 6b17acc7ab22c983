/*
 * Defines the view and presenter for adding an address entry. The presenter is bound to this View
 * through BasePresenter. AddressItem moves in two forms: initiateOverrideAddress accepts a
 * nullable item, while initiateCheckData requires a non-null one and returns a Boolean verdict.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface AddAddressListBookFragmentContract {

    interface View : BaseView {

        fun initializePresenter()

        fun initializeComponents()

        fun initiateChangePrivateHouseCaseLayout(visibility: Int)

        /**
         * Takes a nullable item, so an implementation has to handle the case where no address was
         * passed in.
         */
        fun initiateOverrideAddress(mItemAddress: AddressItem?)

        fun initiateCheckData(mItemAddress: AddressItem): Boolean

        fun displayWarningDialog()

        fun initiateSetupMandatory()

        fun initiateFillAddressData()
    }

    interface Presenter : BasePresenter<View> {

        // cities
        fun initiateOverrideSharedCity(city: String)
        fun initiateExtractCityTitle(): String
        /**
         * Both extractors return String?, unlike initiateExtractCityTitle, so callers must handle
         * a null id or street.
         */
        fun initiateExtractAddressId(): String?
        fun initiateExtractAddressStreet(): String?

        fun initializeCities()
    }
}
