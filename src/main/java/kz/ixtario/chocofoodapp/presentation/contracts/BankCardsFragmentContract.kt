/*
 * Defines the bank cards screen contract, with the presenter bound to this View through
 * BasePresenter. The presenter fetches cards and deletes a card by its String id. The view
 * receives either an ArrayList of BankCardItem or an error string, and toggles an empty state. It
 * tracks card positions as Int values and shows a confirmation dialog before deleting.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import java.util.ArrayList
import kz.ixtario.chocofoodapp.domain.models.BankCardItem
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface BankCardsFragmentContract {

    interface View : BaseView {
        fun initializePresenter()

        fun initializeDependencies()

        fun initiateGetBankCardItems()

        fun initiateCheckBankCardsEmpty()

        fun initiateAddBankCardTransition()

        fun initiateAddCardButtonText()

        fun initializeAdapter()

        fun initiateClearBankCardItems()

        fun initializeCloudLicense()

        fun initiateCloudLink()

        fun initiateUpdateCardsAdapter()

        /**
         * The status is passed in as an Int flag.
         */
        fun initializePayStatus(checkedFlag: Int)

        fun initiateSendPaymentResult()

        /**
         * Errors come back as a String, separate from the card list path.
         */
        fun processBankCardError(errorString: String)

        fun processBankCardItems(cardItems: ArrayList<BankCardItem>)

        fun processCardAction()

        /**
         * Takes an Int position, while the presenter's deleteUserBankCard expects a String id, so
         * a lookup lies between the two.
         */
        fun initializeCardDeleteId(position: Int)

        fun initializeCardPosition(position: Int)

        fun displayEmptyBankCards()

        fun dismissEmptyBankCards()

        fun displayConfirmDeleteDialog()

    }

    interface Presenter : BasePresenter<View> {

        fun getUserBankCards()

        /**
         * The card is identified by a String id.
         */
        fun deleteUserBankCard(cardDeleteId: String)
    }
}
