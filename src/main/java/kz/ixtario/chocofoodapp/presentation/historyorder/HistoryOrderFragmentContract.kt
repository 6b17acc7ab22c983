/*
 * Declares the view and presenter contract for the order history detail screen. The presenter
 * takes requests such as loading an order's detail, receipt, restaurant information and banner,
 * and managing the cart, additionals and saved history items. The view gets results through its
 * process methods and is driven through its initialize, display, dismiss and transition calls. The
 * presenter is typed to this View through BasePresenter<View>.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import java.util.ArrayList

import kz.ixtario.chocofoodapp.domain.models.AdvertisementBanner
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.domain.models.OrderReceipt
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface HistoryOrderFragmentContract {

    interface View : BaseView {
        fun initializeDependencies()
        fun initializeScreenDensity()

        /**
         * Initializations
         */
        fun initializeDate()
        fun initializeAction()
        fun initializeEvents(advertisementBanner: AdvertisementBanner)
        fun initializePrice()
        fun initializeStatus()
        fun initializeReceiptMenuView()
        fun initializeReviewView()
        fun initializeOrderItems()
        fun initializeHistoryOrderItemsAdapter()
        fun initializeHistoryOrderItemsLayoutManager()

        /**
         * Data Processes
         */
        fun processOrderDetail(orderResponseItem: OrderResponseItemHermes)
        fun processSavedHistoryItems()
        fun processOrderItems(historyOrderItems: List<OrderResponseItemHermes.OrderItem>)
        /**
         * Takes a java.util.ArrayList rather than a List, so callers must pass that concrete type.
         */
        fun processAdvertisementBanner(advertisementBanners: java.util.ArrayList<AdvertisementBanner>)
        fun processRestaurantInformation(complexRestaurant: ComplexRestaurant)

        /**
         * Dialogs
         */
        fun displayClearCartDialog()

        /**
         * CTA
         */
        fun initiateCompletionOrderTransition()
        fun initiateOrderReceiptTransition(orderReceipt: OrderReceipt)
        fun initiateOrderReviewTransition()
        fun initiateCartTransition()
        /**
         * Together with initiateCountActiveFoods, one of only two View members that return a
         * value, so the presenter can query the view about the order's items.
         */
        fun initiateCheckOrderActive(): Boolean
        fun initiateCountActiveFoods(): Int
        fun initiateEnableActionButton()
        fun initiateDisableActionButton()
        fun displayDeliveryClosed()
        fun initializeBannerClickEvent()
        fun initializeBannerCloseEvent()
        fun displayLoader()
        fun dismissLoader()
        fun initializeBanner(advertisementBanner: AdvertisementBanner)
        fun displayBanner()
        fun dismissBanner()
    }

    interface Presenter : BasePresenter<View> {
        /**
         * Takes the order id together with a screen string; the interface sets no rule on what the
         * screen value holds.
         */
        fun initiateRequestOrderDetail(orderId: Int, screen: String)
        fun initiateRequestOrderReceipt(orderId: Int)
        fun initiateRequestHistoryOrders()
        fun initiateRequestRestaurantInformation(restaurantSlug: String)
        fun initiateCheckCart()
        fun initiateAddCartItem(currentCartItem: CartItem)
        fun initiateClearCart()
        fun initiateSaveHistoryItems()
        /**
         * Receives the history items to clear, while initiateSaveHistoryItems takes no arguments.
         */
        fun initiateClearHistoryItems(historyItemList: List<HistoryItem>)
        fun initiateInsertOrderItems(orderResponseItem: OrderResponseItemHermes)
        fun initiateClearAdditionals()
        fun initiateRequestBanner()
    }
}
