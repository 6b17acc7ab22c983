/*
 * Defines the presenter–view contract for the food category screen, which lists banners,
 * categories and a paginated list of restaurants. The View side covers screen setup, showing and
 * hiding shimmers, loaders and dialogs, navigation, and success or error callbacks for each kind
 * of data loaded. The Presenter side reads and writes stored address and first-launch values and
 * starts requests for banners, featured screens, categories, restaurants and a single restaurant's
 * info. Each initiateGet request on the Presenter has matching processSuccess and process…Error
 * methods on the View for its results.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import java.util.ArrayList
import java.util.HashMap

import kz.ixtario.chocofoodapp.domain.models.AdvertisementBanner
import kz.ixtario.chocofoodapp.domain.models.Category
import kz.ixtario.chocofoodapp.domain.models.TutorialScreen
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface FoodCategoryFragmentContract {

    /**
     * Implemented by the fragment; the presenter talks to the screen only through these methods.
     */
    interface View: BaseView {

        fun initializePresenter()

        fun initializeDependencies()

        fun initializeCartView(cartCount: Int)

        fun initializePaginationListener()

        fun initializeDisplayMetrics()

        fun initializeTutorialScreensPage(tutorialScreenList: ArrayList<TutorialScreen>)

        fun initializeBannerAdapter()

        fun initializeSwitchBannerTimer()

        fun initializeRestaurantLayoutManager()

        fun initializeCategoriesLayoutManager()

        fun initializeRestaurantAdapter()

        fun initializeCategoriesAdapter()

        fun displayBannerSlider()

        fun dismissBannerSlider()

        fun displayCategoryShimmer()

        fun displayCategories()

        fun dismissCategoryShimmer()

        fun displayRestaurantShimmer()

        fun displayRestaurantRecycler()

        fun displayRestaurantClosedDialog()

        fun displayDeliveryRushDialog()

        fun displayDeliveryClosed()

        fun dismissRestaurantShimmer()

        fun dismissRestaurantRecycler()

        fun dismissRecyclerView()

        fun initializeAddressField()

        fun initializeSwitchBannerDirection(direction: Int)

        /**
         * Passing true marks a page request as in progress, so the pagination listener does not
         * ask for another page meanwhile.
         */
        fun paginationLoadingState(isLoading: Boolean)

        /**
         * Passing true means no further pages remain to load.
         */
        fun initializeIsLastPage(isLastPage: Boolean)

        fun initiateCancelRestaurantsRequest()

        fun initiateRemoveLoader()

        fun initiateAddLoadingView()

        fun initiateClearDeeplinkSlug()

        fun initializeRestaurantCount(restaurants: List<ComplexRestaurant>)

        fun updateRecyclerData(restaurants: List<ComplexRestaurant>)

        fun initializeRestaurantList(restaurants: List<ComplexRestaurant>)

        fun initiateClearRestaurants()

        fun initiateAddEmptyView()

        fun initiateSwitchBanner()

        fun initiateTransitionSearch()

        fun initializeAdvertisementViewEvent(clickedBanner: AdvertisementBanner)

        fun initializeAdvertisementClickEvent(clickedBanner: AdvertisementBanner)

        fun initiateTransitionAddress()

        fun processRestaurantDeeplink()

        fun processRestaurantSlug()

        fun initiateCheckFirstLaunch()

        /**
         * requestCode is the same value given to Presenter.initiateCheckComplexRestaurant, so the
         * clear-cart answer can be matched to that check.
         */
        fun initiateDisplayClearCart(complexRestaurant: ComplexRestaurant, requestCode: Int)

        fun processMainBannerError(message: String)

        fun processSuccessMainBanner(mainBannerList: ArrayList<AdvertisementBanner>)

        fun getBanners()

        fun displayMainBanner(mainBannerList: ArrayList<AdvertisementBanner>)

        fun getCategories()

        fun processSuccessCategories(categories: List<Category>)

        fun getRestaurants()

        fun processSuccessRestaurantList(restaurantList: List<ComplexRestaurant>)

        fun initiateTransitionTutorials(tutorialScreenList: ArrayList<TutorialScreen>)

        fun processSuccessTutorialScreens(tutorialScreenList: ArrayList<TutorialScreen>)

        fun processTutorialScreensError(message: String)

        fun processSuccessPromotionsBanner(promotionsBannerList: ArrayList<AdvertisementBanner>)

        fun processPromotionsBannerError(message: String)

        fun initiateUnselectCategory()

        fun initiateSelectCategory(itemId: Int)

        fun initiateTransitionRestaurant(complexRestaurant: ComplexRestaurant)

        /**
         * Takes a nullable slug, while Presenter.initiateGetRestaurantInfo needs a non-null one,
         * so null must be handled before the call.
         */
        fun getRestaurantInfo(restaurantSlug: String?)

        fun processSuccessRestaurantInfo(complexRestaurant: ComplexRestaurant)

        fun initializeRequestParameters()

        fun processCategoriesError(message: String)

        fun getFeatureTutorials()

        fun processRestaurantListError(message: String)

        fun displayPromotionsProgress()

        fun dismissPromotionsProgress()

        fun displayProjectLoader()

        fun dismissProjectLoader()

        fun initializeCategory(categoryId: Int)

    }

    /**
     * Bound to a View through BasePresenter; its address and flag methods return stored values
     * synchronously, while the initiateGet methods report back through View callbacks.
     */
    interface Presenter: BasePresenter<View> {

        /**
         * Read and write the same stored flag marking whether the first new address has been
         * handled.
         */
        fun initiateExtractFirstNewAddress(): Boolean

        fun initiateSaveFirstNewAddress(isFirst: Boolean)

        /**
         * Street, flat, entrance, floor, house and city title may be null, while the city slug,
         * latitude and longitude are always returned as non-null strings.
         */
        fun initiateExtractAddressStreet(): String?

        fun initiateExtractAddressFlat(): String?

        fun initiateExtractAddressEntrance(): String?

        fun initiateExtractAddressFloor(): String?

        fun initiateExtractAddressHouse(): String?

        fun initiateExtractAddressCityTitle(): String?

        fun initiateExtractAddressCitySlug(): String

        /**
         * Works with initiateCheckAddressChanged: one records that the address changed, the other
         * reads that state, for example to decide whether to reload restaurants.
         */
        fun initiateSaveAddressChangedState()

        fun initiateCheckAddressChanged(): Boolean

        fun initiateSaveCartCount(cartCount: Int)

        fun initiateExtractFirstTime(): Boolean

        fun initiateSaveFirstTime(isFirst: Boolean)

        /**
         * Restaurant query parameters are all strings, while the category and featured-screen
         * requests accept values of any type.
         */
        fun initiateGetRestaurants(data: HashMap<String, String>)

        fun initiateCheckComplexRestaurant(complexRestaurant: ComplexRestaurant, requestCode: Int)

        fun initiateClearCart()

        /**
         * Coordinates are returned as strings, ready to be put into request parameter maps.
         */
        fun initiateExtractAddressLatitude(): String

        fun initiateExtractAddressLongitude(): String

        fun initiateGetMainBanner(bannerSlug: String, imageSize: String)

        fun initiateGetFeaturedScreens(data: HashMap<String, Any>)

        fun initiateGetSliderBanner(bannerSlug: String, imageSize: String)

        fun initiateGetCategories(data: HashMap<String, Any>)

        fun initiateGetRestaurantInfo(restaurantSlug: String)

    }

}
