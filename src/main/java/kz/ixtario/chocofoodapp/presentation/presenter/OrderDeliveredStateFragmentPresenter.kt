/*
 * Presenter that asks the delivery-state use case to report an order as not delivered and sends
 * the outcome to an attached view. The caller attaches a view, then calls
 * initiateRequestOrderNotDelivered. The observer dismisses the progress indicator in both
 * outcomes, then shows the cancellation dialog on success or an error message on failure. onStop
 * detaches the view and clears the use case. The three initialize methods do nothing.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.domain.usecases.api.order.OrderDeliveryStateUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.OrderDeliveredStateFragmentContract

class OrderDeliveredStateFragmentPresenter @Inject
constructor(private val orderDeliveryStateUseCase: OrderDeliveryStateUseCase,
            private val errorHelper: ErrorHelper):OrderDeliveredStateFragmentContract.Presenter{

    private var view: OrderDeliveredStateFragmentContract.View? = null

    override fun initializeParams() {

    }

    override fun initializeData() {

    }

    override fun initializeToken() {

    }

    override fun initiateRequestOrderNotDelivered(orderHash: String){
        view?.displayProgress()
        // The order hash is set on the use case before execute, so the request is built for this
        // order.
        orderDeliveryStateUseCase.initializeParams(orderHash)
        orderDeliveryStateUseCase.execute(OrderDeliveryStateObserver())
    }

    override fun attach(view: OrderDeliveredStateFragmentContract.View?) {
        this.view = view
    }

    override fun disposeRequests() {
        orderDeliveryStateUseCase.clear()
    }

    override fun onStop() {
        this.view = null
        disposeRequests()
    }

    // Inner, so each callback reads the presenter's current view and skips the UI when it is null.
    inner class OrderDeliveryStateObserver:DisposableObserver<Unit>(){
        override fun onNext(t: Unit) {
            view?.dismissProgress()
            view?.displayNotifyCancelledDialog()
        }

        override fun onError(e: Throwable) {
            view?.dismissProgress()
            view?.displayMessage(errorHelper.processError(e, null))
        }

        /**
         * Nothing is needed here because onNext has already dismissed the progress indicator.
         */
        override fun onComplete() {}

    }
}
