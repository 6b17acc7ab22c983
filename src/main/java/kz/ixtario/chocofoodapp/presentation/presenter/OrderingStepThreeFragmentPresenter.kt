/*
 * Runs the last checkout step. It reads the saved token, coordinates and bonus count from shared
 * preferences, builds request parameters, and starts the order creation, 3-D Secure post, payment
 * status, cart and restaurant requests through injected use cases. Each request has an inner
 * observer that toggles the pay button and dialogs on the attached view, then forwards either the
 * result or a message from errorHelper. Every view call goes through a nullable reference, so
 * results that arrive after onStop leave the view untouched. orderingItem and secureData are
 * stored when a request starts so that its observer can read them later.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import android.os.Bundle

import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCase
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.QuasaViaStatusItem
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes
import kz.ixtario.chocofoodapp.domain.models.OrderingItem
import kz.ixtario.chocofoodapp.domain.models.SecureRequestItem
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CreateOrderHermesUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetQuasaViaStatusUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.PostSecureRequestUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.ordering.InitializeParamsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.OrderingStepThreeFragmentContract

import org.json.JSONArray
import org.json.JSONException

class OrderingStepThreeFragmentPresenter @Inject constructor(
        var initializeParamsUseCase: InitializeParamsUseCase,
        var createOrderHermesUseCase: CreateOrderHermesUseCase,
        var postSecureRequestUseCase: PostSecureRequestUseCase,
        var getQuasaViaStatusUseCase: GetQuasaViaStatusUseCase,
        var databaseGetAllCartItemUseCase: DatabaseGetAllCartItemUseCase,
        var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
        var saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,
        var getRestaurantUseCase: GetRestaurantUseCase,
        var errorHelper: ErrorHelper) : OrderingStepThreeFragmentContract.Presenter {

    /**
     * Set by attach and cleared by onStop. Because every call on it uses ?., a null view silently
     * drops the UI updates.
     */
    var view: OrderingStepThreeFragmentContract.View? = null
    /**
     * Holds an empty OrderingItem until initiateRequestCreateOrder replaces it.
     * CreateOrderHermesObserver.onError passes this value to errorHelper.
     */
    var orderingItem: OrderingItem = OrderingItem()
    /**
     * Assigned in initiateRequestSecure before its request runs. PostSecureRequestObserver.onNext
     * reads acsUrl from it, and reading it before any secure request throws
     * UninitializedPropertyAccessException.
     */
    lateinit var secureData: OrderResponseItemHermes.Secure3dData

    override fun attach(view: OrderingStepThreeFragmentContract.View?) {
        this.view = view
    }

    override fun initializeData() {

    }

    override fun initializeParams() {

    }

    override fun initializeToken() {

    }

    override fun initiateExtractBonusAmount(): Int {
        // A missing key yields null, which the elvis turns into 0. A stored value that is not an
        // Int makes the cast throw ClassCastException.
        return (getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_PROFILE_BONUS_COUNT) as Int?)
                ?: 0
    }

    override fun initializeOrderParams(orderItem: OrderingItem): HashMap<String, Any> {
        return initializeParamsUseCase.initializeOrderParams(orderItem) as HashMap<String, Any>
    }

    override fun initiateRequestCreateOrder(orderItem: OrderingItem, displayPaymentProgress: Boolean) {
        // Stored before the token check so that the error observer reports the order that was
        // actually submitted.
        this.orderingItem = orderItem

        // With no saved token the whole block is skipped: the button stays enabled, no dialog
        // appears and no request is sent.
        getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN)?.let { token ->
            view?.initiateDisablePayButton()
            if (displayPaymentProgress) view?.displayPaymentStatusDialog()

            // The header value has the form "Token <saved token>", and a null restaurantSlug
            // becomes "". The token is cast to String, so a non-String saved value throws here.
            createOrderHermesUseCase.initializeParams("Token ${token as String}", initializeOrderParams(orderItem), orderItem.restaurantSlug
                    ?: "")
            createOrderHermesUseCase.execute(CreateOrderHermesObserver())
        }
    }

    override fun initiateExtractCartItems() {
        databaseGetAllCartItemUseCase.execute(DatabaseGetAllCartItemsObserver())
    }

    override fun initiateRequestSecure(secureData: OrderResponseItemHermes.Secure3dData) {
        this.secureData = secureData

        // Null 3-D Secure fields become empty strings, so the form always carries the MD, TermUrl
        // and PaReq keys. The post goes to acsUrl.
        val params = HashMap<String, Any>()
        params["MD"] = secureData.md ?: ""
        params["TermUrl"] = secureData.termUrl ?: ""
        params["PaReq"] = secureData.paReq ?: ""

        postSecureRequestUseCase.initializeParams(params, secureData.acsUrl ?: "")
        postSecureRequestUseCase.execute(PostSecureRequestObserver())
    }

    /**
     * The button is disabled and the dialog shown before the status request goes out.
     * QuasaViaStatusObserver re-enables the button in both onNext and onError.
     */
    override fun initiateRequestQuasaViaStatus() {
        view?.initiateDisablePayButton()
        view?.displayPaymentStatusDialog()
        getQuasaViaStatusUseCase.execute(QuasaViaStatusObserver())
    }

    override fun initiateRequestRestaurantInformation(restaurantSlug: String) {
        view?.displayPaymentTypesProgress()

        // Latitude and longitude are added only if each one was saved, so the params map can hold
        // zero, one or two entries.
        val params: HashMap<String, String> = HashMap()
        (getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LAT) as String?)?.let { latitude ->
            params["latitude"] = latitude

        }
        (getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LONG) as String?)?.let { longitude ->
            params["longitude"] = longitude

        }

        getRestaurantUseCase.initializeParams(params, restaurantSlug)
        getRestaurantUseCase.execute(RestaurantInformationObserver())
    }

    /**
     * Concatenates error text with no separator, taking only the first element of each array. For
     * example, [{"field":"phone","value":["Invalid"]},{"non_field_errors":["Closed"]}] returns
     * "InvalidClosed". A missing "error" key returns "".
     */
    override fun processOrderCreationError(errorData: Bundle): String {
        var errorMessage = ""

        errorData.getString("error")?.let { errorString ->
            try {
                val jsonArray = JSONArray(errorString)

                for (index in 0 until jsonArray.length()) {
                    val errorObject = jsonArray.getJSONObject(index)
                    if (errorObject.has("field") && !errorObject.isNull("field")) {
                        // get("value") throws JSONException when a field object has no "value"
                        // key. The catch below ends parsing at that object.
                        if (errorObject["value"] is JSONArray) {
                            errorMessage += errorObject.getJSONArray("value").getString(0)
                        }
                        if (errorObject["value"] is String) {
                            errorMessage += errorObject.getString("value")
                        }
                    }
                    // Checked independently of "field", so one object can contribute both a field
                    // message and a non-field message.
                    if (errorObject.has("non_field_errors") && !errorObject.isNull("non_field_errors")) {
                        errorMessage += errorObject.getJSONArray("non_field_errors").getString(0)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        return errorMessage
    }

    /**
     * Clears only the five use cases that run observers. The preference and parameter use cases
     * are not cleared.
     */
    override fun disposeRequests() {
        createOrderHermesUseCase.clear()
        postSecureRequestUseCase.clear()
        getQuasaViaStatusUseCase.clear()
        databaseGetAllCartItemUseCase.clear()
        getRestaurantUseCase.clear()
    }

    override fun onStop() {
        // The view is cleared before disposal, so any callback still in flight cannot touch the
        // stopped view.
        view = null
        disposeRequests()
    }

    inner class CreateOrderHermesObserver : DisposableObserver<OrderResponseItemHermes>() {
        /**
         * The status dialog is left open here; only the error path dismisses it, and
         * processOrderRequest receives the response as is.
         */
        override fun onNext(response: OrderResponseItemHermes) {
            view?.initiateEnablePayButton()
            view?.processOrderRequest(response)
        }

        override fun onError(e: Throwable) {
            view?.initiateEnablePayButton()
            view?.dismissPaymentStatusDialog()
            // Passes the stored orderingItem, unlike the other observers, which pass null.
            view?.displayCreateOrderErrorDialog(errorHelper.processError(e, view?.context(), orderingItem))
        }

        override fun onComplete() {

        }
    }

    inner class PostSecureRequestObserver : DisposableObserver<String>() {
        override fun onNext(response: String) {
            // Both outcomes re-enable the button and dismiss the dialog, so the UI is reset before
            // the view handles the response.
            view?.initiateEnablePayButton()
            view?.dismissPaymentStatusDialog()

            val secureRequestItem = SecureRequestItem()
            // The response string is used as the page HTML, paired with the acsUrl saved in
            // secureData.
            secureRequestItem.html = response
            secureRequestItem.accessUrl = secureData.acsUrl ?: ""

            view?.processSecureRequest(secureRequestItem)
        }

        override fun onError(e: Throwable) {
            view?.initiateEnablePayButton()
            view?.dismissPaymentStatusDialog()
            view?.displayPaymentErrorDialog(errorHelper.processError(e, view?.context(), null))
        }

        override fun onComplete() {

        }
    }

    inner class QuasaViaStatusObserver : DisposableObserver<QuasaViaStatusItem>() {
        /**
         * Unlike onError, onNext does not dismiss the status dialog and leaves it to
         * processQuasaViaStatus.
         */
        override fun onNext(response: QuasaViaStatusItem) {
            view?.initiateEnablePayButton()
            view?.processQuasaViaStatus(response)
        }

        override fun onError(e: Throwable) {
            view?.dismissPaymentStatusDialog()
            view?.initiateEnablePayButton()
            view?.displayPaymentErrorDialog(errorHelper.processError(e, view?.context(), null))
        }

        override fun onComplete() {
        }
    }

    inner class DatabaseGetAllCartItemsObserver : DisposableSingleObserver<List<@JvmSuppressWildcards CartItem>>() {
        override fun onSuccess(data: List<CartItem>) {
            // The cast succeeds only when the use case emits an ArrayList; any other List type
            // throws ClassCastException.
            view?.initiateAnalyticsTransaction(data as ArrayList<CartItem>)
        }

        override fun onError(e: Throwable) {

        }
    }

    inner class RestaurantInformationObserver : DisposableObserver<ComplexRestaurant>() {
        override fun onNext(complexRestaurant: ComplexRestaurant) {
            view?.dismissPaymentTypesProgress()
            // Only the restaurant's paymentMethods reach the view; the rest of ComplexRestaurant
            // is dropped.
            view?.processPaymentTypes(complexRestaurant.restaurant.paymentMethods)
        }

        override fun onError(e: Throwable) {
            view?.dismissPaymentTypesProgress()
            // Failures show a plain message rather than a dialog, after the payment types progress
            // has been hidden.
            view?.displayMessage(errorHelper.processError(e, view?.context(), null))
        }

        override fun onComplete() {

        }
    }
}
