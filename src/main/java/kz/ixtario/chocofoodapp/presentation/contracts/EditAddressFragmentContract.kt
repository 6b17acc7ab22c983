/*
 * Defines the edit-address screen contract, with the presenter bound to this View through
 * BasePresenter. The presenter extracts the address and requests a static map image, which arrives
 * at the view as a Bitmap. It saves the apartment, entrance and floor fields as strings. The view
 * enables or disables its save button.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import android.graphics.Bitmap
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface EditAddressFragmentContract {

    interface View : BaseView {

        fun initializeDependencies()

        /**
         * Takes the street as a non-null String.
         */
        fun initializeBasicAddress(street: String)

        fun initializeAddressDetails()

        fun processStaticImage(bitmap: Bitmap)

        fun initiateSaveAddress()

        fun initiateCheckApartmentEmpty()

        fun disableSaveButton()

        fun enableSaveButton()
    }

    interface Presenter : BasePresenter<View> {

        fun initiateExtractAddress()

        fun initiateRequestYandexStaticImage()

        // fields
        fun initiateSaveApartment(apartment: String)

        /**
         * The entrance and floor values are stored as String, not as numbers.
         */
        fun initiateSaveEntrance(entrance: String)

        fun initiateSaveFloor(floor: String)

        fun initiateSaveModerateAddress()
    }
}
