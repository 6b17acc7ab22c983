/*
 * Declares the order-review screen's contract. The presenter requests, saves, clears and reads
 * history items, records whether a review is available, and posts a review with a restaurant slug,
 * rating, text and order id. The view shows the current order's status and the rating prompts.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import java.util.ArrayList

import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface OrdersReviewFragmentContract {

    interface Presenter : BasePresenter<View> {
        fun initiateCheckRateApplicationDate(): Boolean
        fun initiateSaveHistoryItems()
        fun initiateClearHistoryItems()
        fun initiateRequestHistoryItems()
        fun initiateSaveReviewAvailableState(status: Boolean)
        fun initiateRequestCreateReview(restaurantSlug: String, rating: Int, review: String, orderId: Int)
        fun initiateGetHistoryItems()
    }

    interface View : BaseView {
        fun initializeDependencies()
        fun initiateCloseTransition()
        fun initializeCurrentOrder(orderHistory: List<HistoryItem>)
        fun initiateCheckAnyReviewAvailable()
        fun processHistoryItems(historyItems: ArrayList<HistoryItem>)
        fun processSavedHistoryItems()
        fun initializeStatus()
        fun initializeBasicOrderData()
        /**
         * Takes the status text, a fast-send flag and a colour Int together, so one call sets all
         * three.
         */
        fun initializeStatusViews(status: String, fastSendStatus: Boolean, color: Int)
        fun initiateRestoreRatingView()
        fun displayHelpWarning()
        fun displayDefaultWarning()
        fun displayRateApplicationDialog()
        fun displayRateApplicationDialogDetail()
        /**
         * rate is nullable, so the transition must work without a rating.
         */
        fun initiateHistoryOrderTransition(rate: Int?)
    }

}
