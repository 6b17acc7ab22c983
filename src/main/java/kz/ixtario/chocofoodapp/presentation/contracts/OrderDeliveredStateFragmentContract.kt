/*
 * Declares a contract whose Presenter reports an order, found by its hash, as not delivered, and
 * whose View shows a cancellation dialog.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface OrderDeliveredStateFragmentContract {

    interface View: BaseView {

        fun displayNotifyCancelledDialog()
    }

    interface Presenter: BasePresenter<View> {

        fun initiateRequestOrderNotDelivered(orderHash: String)
    }
}
