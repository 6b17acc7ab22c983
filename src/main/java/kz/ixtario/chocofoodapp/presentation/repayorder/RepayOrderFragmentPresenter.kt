/*
 * Runs the repay-order screen's requests through use cases: restaurant payment methods, order
 * details, repayment, a 3-D Secure form post and the QuasaVia status. Each request has its own
 * inner DisposableObserver, which passes the result or error message to the view through safe
 * calls. attach must be called first for callbacks to land. onStop nulls the view and clears every
 * request use case, so later emissions are dropped. initiateRequestSecure must run before its
 * observer fires, because the observer reads the stored secureData.
 */
package kz.ixtario.chocofoodapp.presentation.repayorder

import io.reactivex.observers.DisposableObserver
import java.util.HashMap
import javax.inject.Inject
import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.models.QuasaViaStatusItem
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes
import kz.ixtario.chocofoodapp.domain.models.SecureRequestItem
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetQuasaViaStatusUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.PostSecureRequestUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.RepayOrderUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

class RepayOrderFragmentPresenter @Inject constructor(
    var quasaViaStatusUseCase: GetQuasaViaStatusUseCase,
    var repayOrderUsecase: RepayOrderUseCase,
    var secureRequestUseCase: PostSecureRequestUseCase,
    var getRestaurantUseCase: GetRestaurantUseCase,
    var getOrderDetailUseCase: GetOrderDetailUseCase,
    var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    var saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase,
    var errorHelper: ErrorHelper
): RepayOrderFragmentContract.Presenter {

    var view: RepayOrderFragmentContract.View? = null
    /**
     * Set only by initiateRequestSecure and read in PostSecureRequestObserver.onNext. Reading it
     * before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var secureData: OrderResponseItemHermes.Secure3dData

    override fun initiateRequestSecure(secureData: OrderResponseItemHermes.Secure3dData) {
        this.secureData = secureData
        // Null fields become empty strings, so the form map always holds the three keys MD,
        // TermUrl and PaReq. The ACS URL goes in as the separate target argument.
        secureRequestUseCase.initializeParams(hashMapOf<String, Any>("MD" to (secureData.md ?: ""), "TermUrl"  to (secureData.termUrl ?: ""), "PaReq" to (secureData.paReq ?: "")), secureData.acsUrl ?: "")
        secureRequestUseCase.execute(PostSecureRequestObserver())
    }

    override fun initiateRequestRestaurantInformation(restaurantSlug: String) {
        // RestaurantInformationObserver dismisses this loader on both success and error.
        view?.displayPaymentTypesLoader()
        val params = HashMap<String, String>()
        (getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LAT) as String?)?.let { params.put("latitude", it) }
        (getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LONG) as String?)?.let { params.put("longitude", it) }
        getRestaurantUseCase.initializeParams(params, restaurantSlug)
        getRestaurantUseCase.execute(RestaurantInformationObserver())
    }

    override fun initiateRequestQuasaViaStatus() {
        quasaViaStatusUseCase.execute(QuasaViaStatusObserver())
    }

    override fun initiateRequestRepayOrder(data: HashMap<String, Any>) {
        // If no token is saved, the whole block is skipped. The button is not disabled, no dialog
        // opens, no request runs and the view gets no callback.
        getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN)?.let {
            view?.initiateDisablePayButton()
            // RepayOrderObserver dismisses this dialog only on error. On success it stays open,
            // and the secure and QuasaVia observers dismiss it later.
            view?.displayPaymentStatusDialog()
            // The header is built as "Token " plus the saved value. For example, a saved "abc"
            // becomes "Token abc".
            repayOrderUsecase.initializeParams("Token " + it as String, data)
            repayOrderUsecase.execute(RepayOrderObserver())
        }
    }

    override fun initiateRequestOrderInformation(orderId: Int) {
        // As with repayment, a missing token means no request and no callback at all.
        getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN)?.let {
            getOrderDetailUseCase.initializeParams("Token " + it as String, orderId)
            getOrderDetailUseCase.execute(OrderDetailObserver())
        }
    }

    override fun attach(view: RepayOrderFragmentContract.View?) {
        this.view = view
    }

    override fun disposeRequests() {
        quasaViaStatusUseCase.clear()
        repayOrderUsecase.clear()
        secureRequestUseCase.clear()
        getRestaurantUseCase.clear()
        getOrderDetailUseCase.clear()
    }

    /**
     * The view is cleared before disposal. Any emission that slips through in between reaches a
     * null view and does nothing.
     */
    override fun onStop() {
        view = null
        disposeRequests()
    }

    override fun initializeData() {}
    override fun initializeToken() {}
    override fun initializeParams() {}

    /**
     * On success the full response goes to the view, which chooses the next step. The status
     * dialog opened by initiateRequestRepayOrder is not closed here.
     */
    inner class RepayOrderObserver : DisposableObserver<OrderResponseItemHermes>() {

        override fun onNext(t: OrderResponseItemHermes) {
            view?.processRepayOrder(t)
        }

        override fun onError(e: Throwable) {
            view?.dismissPaymentStatusDialog()
            // The error text comes from errorHelper using the view's context. That context is null
            // if the view detached after the first safe call.
            view?.displayPaymentErrorDialog(errorHelper.processError(e, view?.context(), null))
        }

        override fun onComplete() {

        }
    }

    inner class OrderDetailObserver : DisposableObserver<OrderResponseItemHermes>() {

        override fun onNext(t: OrderResponseItemHermes) {
            view?.processOrderInformation(t)
        }

        override fun onError(e: Throwable) {
            // Order-detail failures use displayMessage rather than the payment error dialog, since
            // no loader or dialog was opened for this request.
            view?.displayMessage(errorHelper.processError(e, view?.context(), null))
        }

        override fun onComplete() {

        }
    }

    inner class PostSecureRequestObserver : DisposableObserver<String>() {

        override fun onNext(t: String) {
            view?.dismissPaymentStatusDialog()
            // t is wrapped as the HTML of a SecureRequestItem, paired with the stored ACS URL, or
            // "" when it is null.
            view?.processSecureRequest(SecureRequestItem().apply {
                html = t
                accessUrl = secureData.acsUrl ?: ""
            })
        }

        override fun onError(e: Throwable) {
            view?.dismissPaymentStatusDialog()
            view?.displayPaymentErrorDialog(errorHelper.processError(e, view?.context(), null))
        }

        override fun onComplete() {

        }

    }

    inner class RestaurantInformationObserver: DisposableObserver<ComplexRestaurant>() {

        override fun onNext(t: ComplexRestaurant) {
            view?.dismissPaymentTypesLoader()
            // Only the restaurant's paymentMethods reach the view. The rest of ComplexRestaurant
            // is dropped.
            view?.processPaymentTypes(t.restaurant.paymentMethods)
        }

        override fun onError(e: Throwable) {
            view?.dismissPaymentTypesLoader()
            view?.displayMessage(errorHelper.processError(e, view?.context(), null))
        }

        override fun onComplete() {

        }
    }

    inner class QuasaViaStatusObserver: DisposableObserver<QuasaViaStatusItem>() {

        override fun onNext(t: QuasaViaStatusItem) {
            // The status dialog is closed before the result is handed over, so the view can open
            // new UI without it on top.
            view?.dismissPaymentStatusDialog()
            view?.processQuasaViaStatus(t)
        }

        override fun onError(e: Throwable) {
            view?.dismissPaymentStatusDialog()
            view?.displayPaymentErrorDialog(errorHelper.processError(e, view?.context(), null))
        }

        override fun onComplete() {

        }
    }
}
