/*
 * Declares the second ordering step's contract. The view manages the delivery time, people count
 * and commentary, then moves to the commentary screen or to step three. The presenter only sends
 * the FCM token.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface OrderingStepTwoFragmentContract {

    interface Presenter : BasePresenter<View> {
        fun initiateRequestSendFCMToken()
    }

    interface View : BaseView {
        fun initializeDependencies()
        fun initializeStatusView()
        fun initializeDeliveryKindAsap()
        fun initializePeopleAmount()
        fun initializeOrderCommentary(commentary: String)
        /**
         * Takes the people count as a plain Int, so range checks such as rejecting zero or
         * negative values belong to the implementation.
         */
        fun initializeOrderPeopleAmount(orderPeopleAmount: Int)
        fun initializeCommentaryView()
        fun initializePersonsLayoutManager()
        fun initializePersonsAdapter()
        fun initiateUpdatePersonsAdapter()
        fun initializePeopleAmountView(amount: Int)
        fun initiateCheckPersonsRequered()
        fun initiateUpdateCurrentPersons()
        fun initiateIncreasePersonsAmount()
        fun initiateDecreasePersonsAmount()
        fun initializePeopleAmountConstant()
        fun displayStatusView()
        fun dismissStatusView()
        fun initiateOrderingCommentTransaction()
        fun initiateOrderingStepThreeTransaction()
        fun initiateSendOrderCreationEvent()
        fun displayDelayedDeliveryDialog()
    }

}
