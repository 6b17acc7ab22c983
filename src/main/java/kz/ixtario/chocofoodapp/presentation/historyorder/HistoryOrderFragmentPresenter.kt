/*
 * Presenter for the order history screen. It loads past orders, an order's detail and receipt, an
 * advertisement banner and restaurant data through network use cases, and can rebuild the local
 * cart from a past order. The history path is: fetch, clear the local history table, save the new
 * list, then notify the view. The reorder path is: check the cart, clear the cart and additionals,
 * let the view call initiateInsertOrderItems, save the items one at a time, then open the cart.
 * The fields cartItem, position, cartItemList and historyItemList carry state between these
 * asynchronous callbacks.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver

import java.util.Date

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseAddAdditionalUseCase
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseClearAdditionalsUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseAddCartItemUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCase
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseAddAllHistoryItemsUseCase
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseClearHistoryUseCase
import kz.ixtario.chocofoodapp.domain.models.Additionals
import kz.ixtario.chocofoodapp.domain.models.AdvertisementBanner
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.domain.models.OrderReceipt
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetAdvertisementBannerUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderReceiptUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetUserHistoryUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.base.ApplicationInformationUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

/**
 * Receives all use cases by injection and implements the screen's contract. Each request method
 * sets parameters on a use case and then runs it with one of the inner observers below, so results
 * come back through those observers.
 */
class HistoryOrderFragmentPresenter @Inject constructor(
    var databaseClearCartUseCase: DatabaseClearCartUseCase,
    var databaseClearAdditionalsUseCase: DatabaseClearAdditionalsUseCase,
    var databaseClearAllHistoryItemUseCase: DatabaseClearHistoryUseCase,
    var databaseAddCartItemUseCase: DatabaseAddCartItemUseCase,
    var databaseAddAdditionalUseCase: DatabaseAddAdditionalUseCase,
    var databaseGetAllCartItemUseCase: DatabaseGetAllCartItemUseCase,
    var databaseAddAllHistoryItemsUseCase: DatabaseAddAllHistoryItemsUseCase,
    var getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
    var getAdvertisementBannerUseCase: GetAdvertisementBannerUseCase,
    var getRestaurantUseCase: GetRestaurantUseCase,
    var getHistoryOrdersUseCase: GetUserHistoryUseCase,
    var getOrderDetail: GetOrderDetailUseCase,
    var getOrderReceiptUseCase: GetOrderReceiptUseCase,
    var errorHelper: ErrorHelper
    ) : HistoryOrderFragmentContract.Presenter {

    /**
     * Set by attach and cleared by onStop. Every callback reaches the view through a null-safe
     * call, so results that arrive after onStop are dropped.
     */
    var view: HistoryOrderFragmentContract.View? = null

    /**
     * The cart item being saved right now. DatabaseAddCartItemObserver reads it to link its
     * additionals to the new row id.
     */
    var cartItem: CartItem? = null
    /**
     * Index into cartItemList of the item being saved. DatabaseAddAdditionalsObserver advances it
     * until it reaches the last index.
     */
    var position: Int = 0
    /**
     * Holds the fetched history between the clear step and the save step, because the save runs
     * later from the clear observer.
     */
    var historyItemList: List<HistoryItem> = ArrayList()
    /**
     * Filled by initiateInsertOrderItems and read by the save chain through position.
     */
    var cartItemList = ArrayList<CartItem>()
    var restaurantSlug: String = ""

    override fun initializeData() {

    }

    override fun initializeParams() {

    }

    override fun initializeToken() {

    }

    /**
     * Turns the active lines of a past order into cart items. An item is kept only if its state
     * equals the name of the active enum value. For example, an order with three lines of which
     * two are active gives a cartItemList of size 2. A missing image becomes an empty string, and
     * updateTime is the current epoch milliseconds as text.
     */
    override fun initiateInsertOrderItems(orderResponseItem: OrderResponseItemHermes) {
        // Cleared first so that a repeated call rebuilds the list instead of appending to the
        // previous order's items.
        cartItemList.clear()
        orderResponseItem.orderItemList?.forEach {
            if (it.state == OrderResponseItemHermes.OrderItem.State.active.name) {
                val cartItem = CartItem(
                    idDish = it.oid,
                    selectedCount = it.count,
                    restSlug = orderResponseItem.restaurantSlug,
                    restTitle = orderResponseItem.restaurant,
                    title = it.title,
                    dishImage = it.image ?: "",
                    updateTime = Date().time.toString(),
                    price = it.price)
                // Additions are stored with is_supplement = 0 and a fixed count of 1. Modifications
                // are stored with is_supplement = 1, their own count and their modifier id as
                // supplement_parent_id.
                it.additions.forEach { addition ->
                    val additionals = Additionals()
                    additionals.id = addition.oid
                    // The additional's price field takes text, so the numeric price is converted
                    // to a string.
                    additionals.price = addition.price.toString()
                    additionals.count = 1
                    additionals.title = addition.title
                    additionals.is_supplement = 0
                    cartItem.additionalsArrayList += additionals
                }
                it.modifications.forEach { modification ->
                    val additionals = Additionals()
                    additionals.id = modification.oid
                    additionals.price = modification.price.toString()
                    additionals.count = modification.count
                    additionals.title = modification.title
                    additionals.is_supplement = 1
                    additionals.supplement_parent_id = modification.modifierOid
                    cartItem.additionalsArrayList += additionals

                }
                // Added only after all of its additions and modifications are attached, so the
                // save chain stores the item together with them.
                cartItemList.add(cartItem)
            }
        }
        // Starts the one-at-a-time save chain from the first item. If no item was active, or
        // orderItemList is null, cartItemList is empty and nothing is saved.
        position = 0
        if (cartItemList.isNotEmpty())
            initiateAddCartItem(cartItemList[position])
    }

    /**
     * Must be called before requests whose results should reach the screen; observers do nothing
     * visible while view is null.
     */
    override fun attach(view: HistoryOrderFragmentContract.View?) {
        this.view = view
    }

    /**
     * Only the banner use case is cleared here.
     */
    override fun disposeRequests() {
        getAdvertisementBannerUseCase.clear()

    }

    /**
     * The banner is requested only when a city slug is saved. The request passes app information,
     * the placement "about-order", the density "xxhdpi" and the slug, cast to String.
     */
    override fun initiateRequestBanner() {
        getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_CITY_SLUG)?.let {
            getAdvertisementBannerUseCase.initializeParams(ApplicationInformationUseCase.getApplicationInformation(),
                "about-order","xxhdpi",it as String)
            getAdvertisementBannerUseCase.execute(AdvertisementBannerObserver())
        }
    }

    /**
     * Shows progress first; OrderDetailObserver dismisses it on either result. The request is sent
     * only if a user token is saved, with the header value "Token <token>".
     */
    override fun initiateRequestOrderDetail(orderId: Int, screen: String) {
        view?.displayProgress()
        getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN)?.let {
            getOrderDetail.initializeParams("Token ${it as String}",orderId)
            getOrderDetail.execute(OrderDetailObserver())
        }
    }

    /**
     * Uses the same token rule as the detail request; a successful result makes the view start the
     * receipt transition.
     */
    override fun initiateRequestOrderReceipt(orderId: Int) {
        getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN)?.let {
            getOrderReceiptUseCase.initializeParams("Token ${it as String}",orderId)
            getOrderReceiptUseCase.execute(OrderReceiptObserver())
        }
    }

    /**
     * The saved latitude is checked for presence, then latitude and longitude are read again and
     * cast to String to build the query map for the given slug.
     */
    override fun initiateRequestRestaurantInformation(restaurantSlug: String) {
        getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LAT)?.let {
            getRestaurantUseCase.initializeParams(HashMap<String, String>().also {
                it["latitude"] = getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LAT) as String
                it["longitude"] = getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LONG) as String
            },restaurantSlug)
            getRestaurantUseCase.execute(GetRestaurantObserver())
        }
    }

    /**
     * Starts the history chain; each emitted list is handed to initiateClearHistoryItems.
     */
    override fun initiateRequestHistoryOrders() {
        getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN)?.let {
            getHistoryOrdersUseCase.initializeParams("Token ${it as String}")
            getHistoryOrdersUseCase.execute(HistoryOrdersObserver())
        }
    }

    /**
     * Stores the list before clearing, because the clear observer calls initiateSaveHistoryItems,
     * which reads this field. Clearing first means the local table ends up holding only the newest
     * fetched list.
     */
    override fun initiateClearHistoryItems(historyItemList: List<HistoryItem>) {
        this.historyItemList = historyItemList
        databaseClearAllHistoryItemUseCase.execute(DatabaseClearHistoryItemsObserver())
    }

    /**
     * Saves the whole stored list in one call; on completion the view is told to process the saved
     * items.
     */
    override fun initiateSaveHistoryItems() {
        databaseAddAllHistoryItemsUseCase.initializeParams(historyItemList)
        databaseAddAllHistoryItemsUseCase.execute(DatabaseAddHistoryItemsObserver())
    }

    /**
     * First step of the clear chain: the cart, then the additionals, then initializeOrderItems on
     * the view.
     */
    override fun initiateClearCart() {
        databaseClearCartUseCase.execute(DatabaseClearCartObserver())
    }

    override fun initiateClearAdditionals() {
        databaseClearAdditionalsUseCase.execute(DatabaseClearAdditionalsObserver())
    }

    /**
     * The field is set before execute because DatabaseAddCartItemObserver reads cartItem, not the
     * argument, when the insert finishes.
     */
    override fun initiateAddCartItem(cartItem: CartItem) {
        this.cartItem = cartItem
        databaseAddCartItemUseCase.initializeParams(cartItem)
        databaseAddCartItemUseCase.execute(DatabaseAddCartItemObserver())
    }

    /**
     * Entry point of the reorder path; the result decides between asking the user and clearing
     * directly.
     */
    override fun initiateCheckCart() {
        databaseGetAllCartItemUseCase.execute(DatabaseGetAllCartObserver())
    }

    /**
     * Drops the view before disposing, so callbacks still in flight find no view.
     */
    override fun onStop() {
        view = null
        disposeRequests()
    }

    /**
     * Chains clear history to save history.
     */
    inner class DatabaseClearHistoryItemsObserver: DisposableCompletableObserver() {
        override fun onComplete() {
            initiateSaveHistoryItems()
        }

        override fun onError(e: Throwable) {

        }

    }

    inner class DatabaseAddHistoryItemsObserver: DisposableCompletableObserver() {
        override fun onComplete() {
            view?.processSavedHistoryItems()
        }

        override fun onError(e: Throwable) {

        }

    }

    /**
     * Each emission replaces the local history with the received list. Errors are turned into a
     * message by errorHelper and shown if a view is attached.
     */
    inner class HistoryOrdersObserver: DisposableObserver<ArrayList<HistoryItem>>() {
        override fun onNext(t: ArrayList<HistoryItem>) {
            initiateClearHistoryItems(t)
        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            view?.let {
                it.displayMessage(errorHelper.processError(e,view?.context(),null))
            }
        }

    }

    /**
     * On success, dismisses progress and passes the whole order to the view, then its item list.
     */
    inner class OrderDetailObserver: DisposableObserver<OrderResponseItemHermes>() {
        override fun onNext(t: OrderResponseItemHermes) {
            view?.dismissProgress()
            view?.processOrderDetail(t)
            view?.let {
                it.processOrderItems(t.orderItemList!!)
            }
        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            view?.dismissProgress()
            view?.let {
                it.displayMessage(errorHelper.processError(e,view?.context(),null))
            }
        }

    }

    /**
     * Hands the receipt to the view, which performs the transition to the receipt screen.
     */
    inner class OrderReceiptObserver: DisposableObserver<OrderReceipt>() {
        override fun onNext(t: OrderReceipt) {
            view?.initiateOrderReceiptTransition(t)
        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            view?.let {
                it.displayMessage(errorHelper.processError(e,view?.context(),null))
            }
        }

    }

    /**
     * Chains clear cart to clear additionals.
     */
    inner class DatabaseClearCartObserver: DisposableCompletableObserver() {
        override fun onComplete() {
            initiateClearAdditionals()
        }

        override fun onError(e: Throwable) {

        }

    }

    /**
     * Last step of the clear chain; the view then starts building the order items, normally
     * through initiateInsertOrderItems.
     */
    inner class DatabaseClearAdditionalsObserver: DisposableCompletableObserver() {
        override fun onComplete() {
            view?.initializeOrderItems()
        }

        override fun onError(e: Throwable) {

        }

    }

    /**
     * A non-empty cart makes the view show a confirmation dialog. An empty cart goes straight to
     * the clear chain.
     */
    inner class DatabaseGetAllCartObserver: DisposableSingleObserver<List<CartItem>>() {
        override fun onSuccess(cartItems: List<CartItem>) {
            if (cartItems.isNotEmpty())
                view?.displayClearCartDialog()
            else
                initiateClearCart()
        }

        override fun onError(e: Throwable) {

        }

    }

    /**
     * t is the id returned for the inserted cart row. Every additional of the current item gets
     * parent_cart_id = t.toInt(); for example, t = 42 links all of them to row 42. The additionals
     * are then saved as one batch.
     */
    inner class DatabaseAddCartItemObserver: DisposableSingleObserver<Long>() {
        override fun onSuccess(t: Long) {
            for (i in 0 until cartItem!!.additionalsArrayList.size) {
                cartItem!!.additionalsArrayList[i].parent_cart_id = t.toInt()
            }
            databaseAddAdditionalUseCase.initializeParams(cartItem!!.additionalsArrayList)
            databaseAddAdditionalUseCase.execute(DatabaseAddAdditionalsObserver())
        }

        override fun onError(e: Throwable) {

        }

    }

    inner class DatabaseAddAdditionalsObserver: DisposableCompletableObserver() {
        override fun onComplete() {
            // Cart items are stored one at a time; after the last one the cart is opened
            if (position == cartItemList.size - 1)
                view?.initiateCartTransition()
            else {
                ++position
                initiateAddCartItem(cartItemList[position])
            }
        }

        override fun onError(e: Throwable) {

        }

    }

    /**
     * A non-empty list is passed to the view and the banner is shown. An empty list hides the
     * banner.
     */
    inner class AdvertisementBannerObserver : DisposableObserver<ArrayList<AdvertisementBanner>>() {
        override fun onNext(advertisementBanners: ArrayList<AdvertisementBanner>) {
            if (advertisementBanners.isNotEmpty()) {
                view?.processAdvertisementBanner(advertisementBanners)
                view?.displayBanner()
            } else {
                view?.dismissBanner()
            }
        }

        /**
         * Shows the processed error message if a view is attached, and hides the banner in either
         * case.
         */
        override fun onError(e: Throwable) {
            view?.let {
                it.displayMessage(errorHelper.processError(e,view?.context(),null))
            }
            view?.dismissBanner()
        }

        override fun onComplete() {

        }

    }

    /**
     * Hides the loader and passes the restaurant to the view.
     */
    inner class GetRestaurantObserver: DisposableObserver<ComplexRestaurant>() {
        override fun onNext(t: ComplexRestaurant) {
            view?.dismissLoader()
            view?.processRestaurantInformation(t)
        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            view?.dismissLoader()
            // Converts the throwable into a user-facing text using the view's context, if one is
            // attached.
            val error = errorHelper.processError(e,view?.context(),null)
            // An exact match with this fixed message shows the delivery-closed state instead of a
            // generic message.
            if (error == "\u041d\u0435\u0442 \u0434\u043e\u0441\u0442\u0430\u0432\u043a\u0438 \u043f\u043e \u0442\u0435\u043a\u0443\u0449\u0435\u043c\u0443 \u0430\u0434\u0440\u0435\u0441\u0443")
                view?.displayDeliveryClosed()
            else if (error.isNotEmpty())
                view?.displayMessage(error)
        }

    }
}
