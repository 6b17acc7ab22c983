/*
 * Presenter for the order-completion screen: it loads order details, receipt, status list,
 * restaurant and advertisement banners through use cases, and can clear the local cart. Each
 * request first reads a stored value from shared preferences (user token, delivery coordinates or
 * city slug) to build its parameters. When a required value is missing, the request is silently
 * not sent. Every result goes to its own inner observer, which forwards it to the nullable view.
 * The restaurant flow is chained: RestaurantObserver passes the restaurant to
 * initiateGetAllCartItems, which stores it in complexRestaurant before the cart read whose
 * observer compares against it.
 */
package kz.ixtario.chocofoodapp.presentation.completionorder

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.error.NetworkException
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseClearAdditionalsUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCase
import kz.ixtario.chocofoodapp.domain.models.AdvertisementBanner
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.OrderItemStatus
import kz.ixtario.chocofoodapp.domain.models.OrderReceipt
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetAdvertisementBannerUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderReceiptUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetOrderStatusesUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.base.ApplicationInformationUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

/**
 * All collaborators arrive through constructor injection and are copied into the mutable fields
 * below in init.
 */
class CompletionOrderFragmentPresenter @Inject constructor(
        orderInformationUseCase: GetOrderDetailUseCase,
        orderReceiptUseCase: GetOrderReceiptUseCase,
        getRestaurantUseCase: GetRestaurantUseCase,
        getOrderStatusesUseCase: GetOrderStatusesUseCase,
        getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
        saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase,
        advertisementBannerUseCase: GetAdvertisementBannerUseCase,
        databaseClearCartUseCase: DatabaseClearCartUseCase,
        databaseClearAdditionalsUseCase: DatabaseClearAdditionalsUseCase,
        databaseGetAllCartItemUseCase: DatabaseGetAllCartItemUseCase,
        errorHelper: ErrorHelper
) : CompletionOrderFragmentContract.Presenter {
    /**
     * Set by attach and cleared by onStop. Every callback reaches the view through a safe call, so
     * results that arrive after onStop are dropped without error.
     */
    var view: CompletionOrderFragmentContract.View? = null
    var orderInformationUseCase: GetOrderDetailUseCase
    var advertisementBannerUseCase: GetAdvertisementBannerUseCase
    var orderReceiptUseCase: GetOrderReceiptUseCase
    lateinit var restaurantSlug: String
    /**
     * Assigned only in initiateGetAllCartItems, just before the cart query whose observer reads
     * it. Reading it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var complexRestaurant: ComplexRestaurant
    var getOrderStatusesUseCase: GetOrderStatusesUseCase
    var errorHelper: ErrorHelper
    var getRestaurantUseCase: GetRestaurantUseCase
    var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
    var saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase
    var databaseClearCartUseCase: DatabaseClearCartUseCase
    var databaseClearAdditionalsUseCase: DatabaseClearAdditionalsUseCase
    var databaseGetAllCartItemUseCase: DatabaseGetAllCartItemUseCase

    init {
        this.databaseGetAllCartItemUseCase = databaseGetAllCartItemUseCase
        this.databaseClearAdditionalsUseCase = databaseClearAdditionalsUseCase
        this.databaseClearCartUseCase = databaseClearCartUseCase
        this.advertisementBannerUseCase = advertisementBannerUseCase
        this.orderInformationUseCase = orderInformationUseCase
        this.orderReceiptUseCase = orderReceiptUseCase
        this.getRestaurantUseCase = getRestaurantUseCase
        this.getSharedPreferenceDataUseCase = getSharedPreferenceDataUseCase
        this.saveSharedPreferenceDataUseCase = saveSharedPreferenceDataUseCase
        this.getOrderStatusesUseCase = getOrderStatusesUseCase
        this.errorHelper = errorHelper
    }

    override fun attach(view: CompletionOrderFragmentContract.View?) {
        this.view = view
    }

    override fun initiateRequestOrderInformation(orderId: Int) {
        // The saved token is sent as "Token <value>". With no saved token, nothing is requested
        // and nothing is shown. A stored value that is not a String makes the cast throw.
        getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN)?.let {
            orderInformationUseCase.initializeParams("Token ${it as String}", orderId)
            orderInformationUseCase.execute(OrderInformationObserver())
        }
    }

    override fun initiateRequestOrderReceipt(orderId: Int) {
        getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN)?.let {
            orderReceiptUseCase.initializeParams("Token ${it as String}", orderId)
            orderReceiptUseCase.execute(OrderReceiptObserver())
        }
    }

    override fun initiateRequestRestaurantInformation(restaurantSlug: String) {
        val params = HashMap<String, String>()
        // Only the coordinates that are saved go into the map, so with neither saved the
        // restaurant request is still sent with an empty map.
        getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LAT)?.let { params.put("latitude", it as String) }
        getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LONG)?.let { params.put("longitude", it as String) }
        getRestaurantUseCase.initializeParams(params, restaurantSlug)
        getRestaurantUseCase.execute(RestaurantObserver())
    }

    override fun initiateRequestOrderStatuses(orderId: Int) {
        getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN)?.let {
            // The progress indicator appears only once a token exists. Both onNext and onError of
            // OrderStatusesObserver dismiss it.
            view?.displayProgress()
            getOrderStatusesUseCase.initializeParams("Token ${it as String}", orderId)
            getOrderStatusesUseCase.execute(OrderStatusesObserver())
        }
    }

    override fun initiateRequestAdvertisementBanners() {
        getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_CITY_SLUG)?.let {
            // Banners are requested for the "order-details" placement at "xxhdpi" density for the
            // saved city slug. Without a saved slug, no request is made and the banner state is
            // left untouched.
            advertisementBannerUseCase.initializeParams(ApplicationInformationUseCase.getApplicationInformation(), "order-details", "xxhdpi", it as String)
            advertisementBannerUseCase.execute(AdvertisementBannerObserver())
        }
    }

    override fun initiateClearCart() {
        // The two clears are started independently. Only the cart-clear observer acts on its
        // result, and the additionals result is ignored.
        databaseClearCartUseCase.execute(DatabaseClearCartObserver())
        databaseClearAdditionalsUseCase.execute(DatabaseClearAdditionalsObserver())
    }

    override fun initiateGetAllCartItems(complexRestaurant: ComplexRestaurant) {
        this.complexRestaurant = complexRestaurant
        // The restaurant is stored before execute because DatabaseGetAllCartsItemsObserver reads
        // it when the cart list arrives.
        databaseGetAllCartItemUseCase.execute(DatabaseGetAllCartsItemsObserver())
    }


    /**
     * These three contract methods have no work to do in this presenter.
     */
    override fun initializeToken() {}

    override fun initializeParams() {}

    override fun initializeData() {}

    /**
     * Only the order-information and restaurant requests are cleared here. The receipt, status,
     * banner and database use cases are not cleared by this method.
     */
    override fun disposeRequests() {
        orderInformationUseCase.clear()
        getRestaurantUseCase.clear()
    }

    override fun onStop() {
        // The view is dropped first, so any callback that still runs during disposal finds no view
        // to update.
        view = null
        disposeRequests()
    }

    inner class OrderInformationObserver : DisposableObserver<OrderResponseItemHermes>() {
        override fun onNext(t: OrderResponseItemHermes) {
            // The same order item is handed to four view initializers. The three argument-less
            // calls that follow run only after those.
            view?.initializeOrderResponseItem(t)
            view?.initializeCourierTrackView(t)
            view?.initializeOrderItemsAdapter(t)
            view?.initializeOrderBasicData(t)
            view?.initializeFiscalCheckView()
            view?.initializeRepayableViews()
            view?.initializeRepayableTime()
        }

        override fun onComplete() {
        }

        /**
         * Errors are turned into display text by ErrorHelper, with no extra argument.
         */
        override fun onError(e: Throwable) {
            view?.displayMessage(errorHelper.processError(e, view?.context(), null))
        }
    }

    inner class RestaurantObserver : DisposableObserver<ComplexRestaurant>() {
        override fun onNext(t: ComplexRestaurant) {
            // A successful restaurant load continues straight into the cart check instead of
            // updating the view.
            initiateGetAllCartItems(t)
        }

        override fun onComplete() {}

        override fun onError(e: Throwable) {
            view?.displayMessage(errorHelper.processError(e, view?.context(), null))
            val message = errorHelper.processError(e, view?.context(), null)
            // The processed error text is compared with one fixed message. A match switches the
            // view to its delivery-closed state, any other non-empty text is shown as a message,
            // and empty text leads to nothing in this branch.
            if (message == "Нет доставки по текущему адресу") {
                view?.displayDeliveryClosed()
            } else if (message.isNotEmpty()) {
                view?.displayMessage(message)
            }
        }
    }

    inner class OrderReceiptObserver : DisposableObserver<OrderReceipt>() {
        override fun onNext(t: OrderReceipt) {
            view?.initiateOrderReceiptTransition(t)
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            view?.displayMessage(errorHelper.processError(e, view?.context(), null))
        }
    }

    inner class OrderStatusesObserver : DisposableObserver<ArrayList<OrderItemStatus>>() {
        override fun onNext(t: ArrayList<OrderItemStatus>) {
            view?.dismissProgress()
            // With an empty status list, the progress is still dismissed but nothing is processed.
            if (t.isNotEmpty()) {
                view?.processOrderStatuses(t)
            }
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            view?.dismissProgress()
            if (e is NetworkException) {
                // A NetworkException with code 410 sends the view to the restaurant list instead
                // of showing an error. Any other code, and any non-network error, shows the
                // processed message.
                if (e.code() == 410) {
                    view?.initiateRestaurantListTransition()
                } else {
                    view?.displayMessage(errorHelper.processError(e, view?.context(), null))
                }
            } else {
                view?.displayMessage(errorHelper.processError(e, view?.context(), null))
            }
        }
    }

    inner class AdvertisementBannerObserver : DisposableObserver<ArrayList<AdvertisementBanner>>() {
        override fun onNext(t: ArrayList<AdvertisementBanner>) {
            // For a list of three banners, the view gets all three for the list, and t[0] becomes
            // the banner initialized first. An empty list hides the banner area.
            if (t.size > 0) {
                view?.initializeBannerList(t)
                view?.initializeBanner(t[0])
                view?.initializeBannerViewEvents()
                view?.displayBanner()
            }else{
                view?.dismissBanner()
            }
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            // On failure the banner area is hidden before the error text is shown.
            view?.dismissBanner()
            view?.displayMessage(errorHelper.processError(e, view?.context(), null))
        }
    }

    inner class DatabaseClearCartObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            // The stored cart count and the badge are reset to 0 only after the cart is cleared
            // successfully. A failed clear is swallowed and leaves both unchanged.
            saveSharedPreferenceDataUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_CART_COUNT, 0)
            view?.initializeCartBadge(0)
        }

        override fun onError(e: Throwable) {}
    }

    inner class DatabaseClearAdditionalsObserver : DisposableCompletableObserver() {
        override fun onComplete() {}

        override fun onError(e: Throwable) {}
    }

    inner class DatabaseGetAllCartsItemsObserver : DisposableSingleObserver<List<CartItem>>() {
        override fun onSuccess(t: List<CartItem>) {
            // Only the first cart item is checked. For example, if the cart holds items whose
            // first restSlug differs from complexRestaurant.restaurant.pk, the clear-cart dialog
            // is shown. An empty cart, or a matching first item, goes straight to the restaurant
            // screen.
            if (t.isNotEmpty() && t[0].restSlug != complexRestaurant.restaurant.pk) {
                view?.displayClearCartDialog()
            } else {
                view?.initiateRestaurantTransition(complexRestaurant)
            }
        }

        /**
         * A failed cart read is swallowed, so neither the dialog nor the restaurant transition
         * happens.
         */
        override fun onError(e: Throwable) {}
    }
}
