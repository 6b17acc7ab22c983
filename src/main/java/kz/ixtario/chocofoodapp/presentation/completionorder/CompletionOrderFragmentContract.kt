/*
 * Declares the contract between the order-completion screen and its presenter. The Presenter side
 * takes request calls keyed by an order id, a restaurant slug or a restaurant object. The View
 * side has callbacks that receive the fetched order, statuses, banners, receipt and cart badge
 * count, or that trigger navigation and dialogs. Presenter is typed on this View through
 * BasePresenter, so each presenter works against this one View type.
 */
package kz.ixtario.chocofoodapp.presentation.completionorder

import java.util.ArrayList

import kz.ixtario.chocofoodapp.domain.models.AdvertisementBanner
import kz.ixtario.chocofoodapp.domain.models.OrderItemStatus
import kz.ixtario.chocofoodapp.domain.models.OrderReceipt
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface CompletionOrderFragmentContract {

    /**
     * The members fall into three groups: initialize* setters that take loaded data, initiate*
     * calls that start navigation or actions, and display* calls that show a dialog or state. None
     * of them returns a value.
     */
    interface View : BaseView {
        fun initializeDependencies()
        fun initiateCopyOrderCode()
        fun initializeOrderResponseItem(orderResponseItem: OrderResponseItemHermes)

        fun initializeOrderStatuses(orderStatuses: ArrayList<OrderItemStatus>)
        fun processOrderStatuses(orderStatuses: ArrayList<OrderItemStatus>)
        fun initiateClearOrderStatuses()

        fun initializeCartBadge(count: Int)
        fun initiateRestaurantListTransition()

        fun initiateRestaurantTransition(complexRestaurant: ComplexRestaurant)

        fun initializeBannerList(advertisementBanners: ArrayList<AdvertisementBanner>)

        fun initializeOrderBasicData(orderResponseItem: OrderResponseItemHermes)
        fun initializeFiscalCheckView()
        fun initializeRepayableTime()
        fun initializeRepayableViews()
        fun initializeOrderItemsAdapter(orderResponseItem: OrderResponseItemHermes)

        fun initiateOrderReceiptTransition(orderReceipt: OrderReceipt)

        fun initiateRepayOrderTransition()

        fun displayClearCartDialog()

        fun initializeStatusView()
        fun initializeCourierTrackView(orderResponseItem: OrderResponseItemHermes)

        fun initiateScrollToStatus(halfScreenWidth: Int, delay: Int)
        fun initializeBannerViewEvents()

        fun initializeBannerCloseEvents()
        fun dismissBanner()

        fun initializeBanner(advertisementBanner: AdvertisementBanner)
        fun initializeBannerClickEvents()
        fun displayBanner()

        fun initiateProcessBanner()
        fun initiateTrackCourierTransition()

        fun displayDeliveryClosed()

        fun initiateProfileTransition()

        /**
         * These two are meant as a pair, with register called before unregister.
         */
        fun initiateRegisterPushReceiver()
        fun initiateUnregisterPushReceiver()
    }

    /**
     * Each request method takes only an id, a slug or a restaurant and returns nothing, so any
     * result has to reach the screen through the View callbacks above.
     */
    interface Presenter : BasePresenter<View> {
        fun initiateRequestOrderStatuses(orderId: Int)
        fun initiateRequestRestaurantInformation(restaurantSlug: String)
        fun initiateRequestAdvertisementBanners()
        fun initiateRequestOrderInformation(orderId: Int)
        fun initiateClearCart()
        fun initiateGetAllCartItems(complexRestaurant: ComplexRestaurant)
        fun initiateRequestOrderReceipt(orderId: Int)
    }

}
