/*
 * Declares the contract between the order-history screen and its presenter. The presenter fetches,
 * stores, sorts, clears and cancels history orders, and the view receives the resulting
 * HistoryItem lists and opens follow-up screens. Both sides pass java.util.ArrayList rather than
 * read-only lists, so either side may modify a list it has been given.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import java.util.ArrayList

import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface HistoryFragmentContract {

    interface Presenter : BasePresenter<View> {
        fun initiateClearHistoryOrders()
        fun initiateGetHistoryOrders()
        fun initiateRequestHistoryOrders()
        fun initiateRequestCancelOrder(orderCode: Int)
        fun initiateSaveHistoryOrders(historyOrders: ArrayList<HistoryItem>)
        /**
         * Takes and returns an ArrayList<HistoryItem>, but the signature does not say whether the
         * result is the same list reordered or a new one, so callers should use the returned
         * value.
         */
        fun initiateSortOrdersByDate(historyOrders: ArrayList<HistoryItem>): ArrayList<HistoryItem>
        fun initiateCheckAddress(): Boolean
    }

    interface View : BaseView {
        fun initializeDependencies()
        fun initiateClearOrdersViews()
        fun initializeContentVisibility()
        fun initializeRecyclerListener()
        fun initializeHistoryOrdersAdapter()
        fun initializeHistoryOrdersLayoutManager()
        fun registerPushReceiver()
        fun unregisterPushReceiver()
        fun initiateUpdateHistoryOrdersAdapter()
        fun displayCancelOrdersSuccess()
        fun initiateClearOrders()
        fun processCancelOrder()
        fun processHistoryOrders(historyOrders: ArrayList<HistoryItem>)
        /**
         * Unlike displayRepayOrderDialog, this accepts a nullable HistoryItem, so implementations
         * must handle being called with no order.
         */
        fun displayRepayOrderFragment(historyItem: HistoryItem?)
        fun displayRepayOrderDialog(historyOrder: HistoryItem)
        fun displayHistoryOrderFragment(historyOrder: HistoryItem)
        fun displayFoodlistActivity()
    }

}
