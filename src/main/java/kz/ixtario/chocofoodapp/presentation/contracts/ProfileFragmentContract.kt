/*
 * Declares the profile screen's contract. The presenter extracts and saves the bonus amount,
 * phone, email and username, validates email, reads visited-state flags and notification settings,
 * and manages order history both in the database and through requests. The view receives each
 * value through a matching initialize method and switches between edit, progress and error states.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import android.content.Intent

import java.util.ArrayList

import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface ProfileFragmentContract {

    interface Presenter : BasePresenter<View> {
        fun initiateExtractBonusAmount()
        fun initiateExtractPhone()
        fun initiateExtractEmail()
        fun initiateExtractUsername()
        /**
         * These save methods accept nullable values, so callers may pass null and implementations
         * must handle a missing bonus, phone, email or name.
         */
        fun initiateSaveBonusAmount(bonusAmount: Int?)
        fun initiateSavePhoneNumber(phone: String?)
        fun initiateSaveEmail(email: String?)
        /**
         * Takes a non-null String and returns nothing, so the result can only be reported through
         * side effects such as the view's email correct and error states.
         */
        fun initiateEmailValidationCheck(email: String)
        fun initiateSaveUsername(username: String?)
        fun initiateExtractNotificationSettings(): Boolean
        fun initiateExtractCallbackVisitedState(): Boolean
        fun initiateDatabaseInsertOrderHistory()
        fun initiateDatabseGetOrderHistory()
        fun initiateDatabaseClearOrderHistory()
        fun initiateExtractAboutVisitedState(): Boolean
        fun initiateExtractCouponsVisitedState(): Boolean
        fun initiateExtractAddressCity(): String
        fun initiateUpdateEmail(email: String)
        fun initiateUpdateUsername(name: String)
        fun initiateSendNotificationSettings(status: Boolean)
        fun initiateGetUserProfile()
        fun initiateGetHistoryOrders()
        /**
         * Returns nothing, so the filtered orders have to reach the view through a callback rather
         * than a return value.
         */
        fun initiateFilterActiveOrders(historyOrders: ArrayList<HistoryItem>)
        fun initiateCancelOrder(orderCode: Int)
    }

    interface View : BaseView {
        fun initializePresenter()
        fun initializeUserPhone(phone: String?)
        /**
         * The bonus is a String? here but an Int? in initiateSaveBonusAmount, so the value must be
         * converted between the two.
         */
        fun initializeBonusAmount(bonus: String?)
        fun initializeEmail(email: String?)
        fun initializeUsername(username: String?)
        fun initializeProcessOrdersLayoutManager()
        fun initializeProcessOrdersAdapter()
        fun initializePromoNotificationSettings()
        fun initializeAboutApplicationVisited()
        fun initializeEditEmailState()
        fun initializeEditNameState()
        fun initializeProcessedOrdersVisibility(visible: Boolean)
        fun initializeCallbackCentreVisited()
        fun initializeCouponsVisited()
        fun initiateClearHistoryOrdersList()
        fun initiateClearHistoryOrdersViews()
        fun initiateDefaultEmailState()
        fun initiateEmailCorrectState()
        fun initiateEmailErrorState()
        fun initiateActiveEmailState()
        fun initiateDefaultNameState()
        fun initiateActiveNameState()
        fun displayChangeEmailProgress()
        fun dismissChangeEmailProgress()
        fun displayChangeNameProgress()
        fun dismissChangeNameProgress()
        fun displayProcessedOrders()
        fun dismissProcessedOrders()
        fun displayLogoutDialog()
        fun processBonusDeeplink()
        fun initiateShakeAnimation()
        fun initiateRefreshHistoryOrders()
        fun processHistoryOrders(historyItems: ArrayList<HistoryItem>)
        fun initiateUpdateProcessedOrdersAdapter()
        fun displayRepayOrderDialog(historyItem: HistoryItem)
        fun displayHistoryOrderFragment(historyItem: HistoryItem)
        /**
         * Unlike displayRepayOrderDialog, this takes only an order id and no HistoryItem.
         */
        fun displayRepayOrderFragment(orderId: Int)
        fun dismissRepayOrderDialog()
        fun displayRepayOrderDialogLoader()
        fun dismissRepayOrderDialogLoader()
        fun displayCancelOrdersSuccess()
        fun initiateActivityTransition(mIntent: Intent)
    }

}
