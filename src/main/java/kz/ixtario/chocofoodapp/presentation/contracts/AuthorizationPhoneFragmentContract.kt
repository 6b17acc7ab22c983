/*
 * Defines the phone-entry step of authorization, with the presenter bound to this View through
 * BasePresenter. The view receives a CountryCode, shows or hides the country code bottom sheet and
 * the incorrect-phone error, and enables or disables its action button. It moves on to SMS
 * approval with a phone string. The presenter's single method checks a value against a mask and
 * returns the result directly.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.domain.models.CountryCode
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface AuthorizationPhoneFragmentContract {

    interface View : BaseView {

        fun initializeDependencies()

        /**
         * The phone string passed here becomes the input to the SMS approval step.
         */
        fun initiateTransitionSMSApprovePage(phone: String)

        fun initiateTransitionLicenseAgreement()

        fun displayIncorrectPhoneError()

        fun dismissIncorrectPhoneError()

        fun initializePresenter()

        fun initiateEnableActionButton()

        fun initiateDisableActionButton()

        fun initializeCountryCode(countryCode: CountryCode)

        fun displayCountryCodeBottomSheet()

        fun dismissCountryCodeBottomSheet()

        fun initializeDisplayMetrics()

        fun initializeKeyboardListener()

        fun initiateLiftSubtitle()
        fun initiateDownSubtitle()

        fun displayMainTitle()
        fun dismissMainTitle()
        fun displayLicenseAgreement()
        fun dismissLicenseAgreement()
    }

    interface Presenter : BasePresenter<View> {

        /**
         * Returns a Boolean synchronously, not through a view callback.
         */
        fun initiateMaskValidationCheck(value: String): Boolean
    }
}
