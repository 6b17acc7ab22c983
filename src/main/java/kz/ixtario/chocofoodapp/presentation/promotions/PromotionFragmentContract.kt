/*
 * Declares the promotions screen's view–presenter contract as two nested interfaces that carry no
 * behaviour of their own. The View side covers setup steps, results for promotions, restaurant
 * info and advertisement banners, animations, empty states and dialogs. The Presenter side covers
 * data requests, cart operations and reading city and address values. Presenter is tied to this
 * View through BasePresenter<View>, so an implementation works against exactly these View methods.
 * No call order is enforced here; any sequencing is up to the implementations.
 */
package kz.ixtario.chocofoodapp.presentation.promotions

import java.util.ArrayList

import kz.ixtario.chocofoodapp.domain.models.AdvertisementBanner
import kz.ixtario.chocofoodapp.domain.models.Promotion
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface PromotionFragmentContract {

    /**
     * Results arrive as java.util.ArrayList rather than read-only Kotlin lists, so implementations
     * receive mutable collections.
     */
    interface View : BaseView {

        fun initializeDisplayMetrics()
        fun initializePresenter()
        fun initializeDependencies()
        fun initializePromotionsLayoutManager()
        fun initializePromotionsAdapter()
        fun initializeAdvertisementBannerVisibility()
        fun initializeAdvertisementBannerAdapter()
        fun processGetPromotions(promotions: ArrayList<Promotion>)
        fun processGetRestaurantInfo(complexRestaurant: ComplexRestaurant)
        fun processAdvertisementBanner(banners: ArrayList<AdvertisementBanner>)
        fun processAdvertisementError(throwable: Throwable)
        fun processSelectedPromotion(promotion: Promotion)
        fun initiatePromotionsAnimation(animation_duration: Long)
        fun initiateRestorePromotionsAnimation(animation_duration: Long)
        fun initiateRequests()
        fun initiateCloseAppBar()
        fun initiateClearPromotions()
        fun initiateUpdatePromotionsAdapter()
        fun initiateClearAdvertisementBanners()
        fun initiateBannersAnimation(animation_duration: Long)
        fun initiateRestoreBannersAnimation(animation_duration: Long)
        fun initiateScrollToDeeplinkItem(itemIdentifier: String)
        fun initiateCheckBannersEmpty()
        fun initiateCheckPromotionsEmpty()
        /**
         * Maps an Int id to an Int position; the range of the result and the value for an unknown
         * id are left to implementations.
         */
        fun findScrollPosition(id: Int): Int
        fun dismissDialogProgress()
        fun displayDialogProgess()
        fun dismissBannerView()
        fun displayBannerView()
        fun displayDeliveryClosed()
        fun displayEmptyPromotions()
        fun dismissEmptyPromotions()
        fun displayClearCartDialog(complexRestaurant: ComplexRestaurant)
        fun displayRestaurantDetail(complexRestaurant: ComplexRestaurant)

    }

    interface Presenter : BasePresenter<View> {

        fun initiateCheckRestaurant(complexRestaurant: ComplexRestaurant)
        fun initiateClearCart()
        fun getAdvertisementBanners()
        fun getRestaurantInfo(restaurant_slug: String)
        fun getPromotions(image_size: String)
        /**
         * These three return String values, including latitude and longitude, so callers get
         * coordinates as text rather than numbers.
         */
        fun initiateExtractCitySlug(): String
        fun initiateExtractAddressLatitude(): String
        fun initiateExtractAddressLongitude(): String
        fun initiateSaveCartCount(count: Int)

    }

}
