/*
 * Declares the first ordering step's contract. The presenter checks, saves and updates the user's
 * name and extracts the address, name and phone into the view's initialize methods. The view
 * validates input and moves on either to step two or to address editing.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface OrderingStepOneFragmentContract {

    interface Presenter : BasePresenter<View> {
        /**
         * Takes a nullable name and returns a Boolean, so a null name must still produce a true or
         * false answer.
         */
        fun initiateCheckUsername(firstName: String?): Boolean
        fun initiateSaveUsername(firstName: String?)
        /**
         * Unlike initiateSaveUsername, this requires a non-null name.
         */
        fun initiateUpdateUsername(firstName: String)
        fun initiateCheckAddress(): Boolean
        fun initiateExtractAddress()
        fun initiateExtractName()
        fun initiateExtractPhone()
        fun initiateExtractAddressPin(): Boolean
    }

    interface View : BaseView {
        fun initializeDependencies()
        fun initializePresenter()
        fun initializeName(name: String)
        fun initializeAddress(addressItem: AddressItem)
        fun initializePhone(phone: String)
        fun initiateCheckData(): Boolean
        fun initiateCheckAddress(): Boolean
        fun initializeStatusView()
        fun initializeEditNameState()
        fun initiateActiveNameState()
        fun initiateDefaultNameState()
        fun displayChangeNameProgress()
        fun dismissChangeNameProgress()
        fun displayNextButton()
        fun dismissNextButton()
        fun displayOrderingEditAddressFragment()
        fun initiateOrderingStepTwoTransition()
        fun initializeOrder()
        fun initiateSendOrderCreationEvent()
        fun displayStatusView()
        fun dismissStatusView()
    }

}
