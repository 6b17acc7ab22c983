/*
 * Presenter behind a food-category screen: it reads and writes saved address values and flags
 * through the shared-preference use cases, starts network and database use cases, and hands their
 * results to an attached view. Each request first sets the use case's parameters and then executes
 * it with an observer inner class. That observer's onNext or onSuccess passes data to the view,
 * and its onError turns the throwable into a message through ErrorHelper. The view lives in a
 * nullable field set by attach and cleared by onStop, so callbacks reach it only through safe
 * calls. Restaurant selection goes through the saved cart before the view is told to clear it or
 * to move on.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseClearAdditionalsUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCase
import kz.ixtario.chocofoodapp.domain.models.AdvertisementBanner
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.Category
import kz.ixtario.chocofoodapp.domain.models.TutorialScreen
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetAdvertisementBannerUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.foods.GetCategoriesUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.tutorials.GetFeaturedTutorialsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.base.GetAuthorizationToken
import kz.ixtario.chocofoodapp.domain.usecases.functions.base.ApplicationInformationUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

class FoodCategoryFragmentPresenter @Inject constructor(
    var getRestaurantsUseCase: GetRestaurantsUseCase,
    var getRestaurantUseCase: GetRestaurantUseCase,
    var getCategoriesUseCase: GetCategoriesUseCase,
    var getFeaturedTutorialUseCase: GetFeaturedTutorialsUseCase,
    var getAdvertisementBannerUseCase: GetAdvertisementBannerUseCase,
    var getAuthorizationToken: GetAuthorizationToken,
    var databaseGetAllCartItemUseCase: DatabaseGetAllCartItemUseCase,
    var databaseClearCartUseCase: DatabaseClearCartUseCase,
    var databaseClearAdditionalsUseCase: DatabaseClearAdditionalsUseCase,
    var getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
    saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,
    var errorHelper: ErrorHelper
) : FoodCategoryFragmentContract.Presenter {

    /**
     * Kept as a property built from the plain constructor parameter; the save methods below all
     * write through this field.
     */
    var saveSharedPreferencesUseCase: SaveSharedPreferenceUseCase = saveSharedPreferenceUseCase
    /**
     * Null until attach is called and again after onStop; every observer calls the view with ?. so
     * results that arrive while it is null are dropped without error.
     */
    var view: FoodCategoryFragmentContract.View? = null
    /**
     * Request code passed back to the view with the clear-cart prompt; it is overwritten on each
     * initiateCheckComplexRestaurant call.
     */
    var clearCartRequestCode: Int = 0
    /**
     * Assigned only in initiateCheckComplexRestaurant and read by DatabaseGetAllCartItemsObserver;
     * reading it before the first assignment throws UninitializedPropertyAccessException.
     */
    lateinit var complexRestaurant: ComplexRestaurant
    /**
     * Filled from ApplicationInformationUseCase by initializeData, which the init block runs
     * during construction.
     */
    lateinit var mobileAgent: String

    /**
     * Runs after the property initializers above, because Kotlin runs initializers and init blocks
     * in declaration order.
     */
    init {
        initializeToken()
        initializeData()
    }

    override fun initializeToken() {}

    override fun initializeParams() {}

    /**
     * The address getters cast whatever the preference use case returns to String?, so a missing
     * key gives null here.
     */
    override fun initiateExtractAddressFlat(): String? {
        return getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_FLAT) as String?
    }

    override fun initiateExtractAddressHouse(): String? {
        return getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_HOUSE) as String?
    }

    override fun initiateExtractAddressEntrance(): String? {
        return getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_ENTRANCE) as String?
    }

    override fun initiateExtractAddressFloor(): String? {
        return getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_FLOOR) as String?
    }

    override fun initiateExtractAddressStreet(): String? {
        return getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_STREET) as String?
    }

    override fun initiateExtractAddressCityTitle(): String? {
        return getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_CITY_TITLE) as String?
    }

    /**
     * Unlike the street and flat getters, latitude, longitude and city slug fall back to "" when
     * nothing is saved, so their callers always get a non-null String.
     */
    override fun initiateExtractAddressLatitude(): String {
        return getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LAT) as String? ?: ""
    }

    override fun initiateExtractAddressLongitude(): String {
        return getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LONG) as String? ?: ""
    }

    override fun initiateExtractAddressCitySlug(): String {
        return getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_CITY_SLUG) as String? ?: ""
    }

    override fun initiateSaveCartCount(count: Int) {
        saveSharedPreferencesUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_CART_COUNT, count)
    }

    /**
     * Writes false regardless of the current value; it resets the flag that
     * initiateCheckAddressChanged reads.
     */
    override fun initiateSaveAddressChangedState() {
        saveSharedPreferencesUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_ADDRESS_CHANGED, false)
    }

    override fun initiateCheckAddressChanged(): Boolean {
        // A missing key counts as false, so an address is treated as unchanged until something
        // stores true.
        return (getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_CHANGED) as Boolean?) ?: false
    }

    override fun initiateExtractFirstTime(): Boolean {
        return (getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_BOOLEAN_FIRST) as Boolean?) ?: false
    }

    override fun initiateExtractFirstNewAddress(): Boolean {
        // Defaults to true, unlike the first-time flag: with nothing saved, the screen treats the
        // next address as the first new one until initiateSaveFirstNewAddress stores false.
        return (getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_BOOLEAN_FIRST_NEW_ADDRESS) as Boolean?) ?: true
    }

    override fun initiateSaveFirstNewAddress(state: Boolean) {
        saveSharedPreferencesUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_BOOLEAN_FIRST_NEW_ADDRESS, state)
    }

    override fun initiateSaveFirstTime(state: Boolean) {
        saveSharedPreferencesUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_BOOLEAN_FIRST, state)
    }

    /**
     * Both fields are stored before the cart query starts, because the observer reads them when
     * the result comes back.
     */
    override fun initiateCheckComplexRestaurant(complexRestaurant: ComplexRestaurant, clearCartRequestCode: Int) {
        this.clearCartRequestCode = clearCartRequestCode
        this.complexRestaurant = complexRestaurant
        databaseGetAllCartItemUseCase.execute(DatabaseGetAllCartItemsObserver())
    }

    /**
     * Inner so it can read complexRestaurant, clearCartRequestCode and view from the presenter
     * that started the query.
     */
    inner class DatabaseGetAllCartItemsObserver : DisposableSingleObserver<List<CartItem>>() {
        override fun onError(e: Throwable) {
        }

        // A cart filled from another restaurant has to be cleared before switching
        override fun onSuccess(cartItems: List<CartItem>) {
            // Only the first cart item is compared, so the cart is taken to hold items from one
            // restaurant. For example, an empty cart or one whose first restSlug equals the chosen
            // restaurant's pk leads to initiateTransitionRestaurant; any other value leads to the
            // clear-cart prompt.
            if (cartItems.isNotEmpty() && cartItems[0].restSlug != complexRestaurant.restaurant.pk) view?.initiateDisplayClearCart(complexRestaurant, clearCartRequestCode) else view?.initiateTransitionRestaurant(complexRestaurant)
        }
    }

    override fun initiateGetRestaurants(data: HashMap<String, String>) {
        getRestaurantsUseCase.initializeParams(data)
        getRestaurantsUseCase.execute(RestaurantsObserver())
    }

    override fun initiateGetCategories(data: HashMap<String, Any>) {
        getCategoriesUseCase.initializeParams(data)
        getCategoriesUseCase.execute(CategoriesObserver())
    }

    override fun initiateGetRestaurantInfo(restaurantSlug: String) {
        // Builds the query from saved coordinates under "latitude" and "longitude"; with no saved
        // address, both are sent as empty strings.
        getRestaurantUseCase.initializeParams(HashMap<String, String>().apply { put("latitude", initiateExtractAddressLatitude()); put("longitude", initiateExtractAddressLongitude()) }, restaurantSlug)
        getRestaurantUseCase.execute(RestaurantObserver())
    }

    override fun initiateGetFeaturedScreens(data: HashMap<String, Any>) {
        getFeaturedTutorialUseCase.initializeParams(data)
        getFeaturedTutorialUseCase.execute(TutorialsScreenObserver())
    }

    override fun initiateGetMainBanner(bannerSlug: String, imageSize: String) {
        // When the watched flag is true, no request is made and the view gets no banner callback
        // at all; a missing flag counts as not watched.
        val watched = (getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_MAIN_BANNER_WATCHED) as Boolean?) ?: false
        val addressCitySlug = initiateExtractAddressCitySlug()
        if (!watched) {
            // The same advertisement use case also serves the slider banner, so each call sets its
            // parameters immediately before executing.
            getAdvertisementBannerUseCase.initializeParams(ApplicationInformationUseCase.getApplicationInformation(), bannerSlug, imageSize, addressCitySlug)
            getAdvertisementBannerUseCase.execute(MainBannerObserver())
        }
    }

    override fun initiateGetSliderBanner(bannerSlug: String, imageSize: String) {
        // The progress shown here is dismissed in both onNext and onError of
        // PromotionsSliderBannerObserver.
        view?.displayPromotionsProgress()
        getAdvertisementBannerUseCase.initializeParams(ApplicationInformationUseCase.getApplicationInformation(), bannerSlug, imageSize, initiateExtractAddressCitySlug())
        getAdvertisementBannerUseCase.execute(PromotionsSliderBannerObserver())
    }

    /**
     * Clearing the cart and clearing the additionals are started one after the other, and no order
     * between their completions is enforced.
     */
    override fun initiateClearCart() {
        databaseClearCartUseCase.execute(DatabaseClearCartObserver())
        databaseClearAdditionalsUseCase.execute(DatabaseClearAdditionalsObserver())
    }

    inner class TutorialsScreenObserver : DisposableObserver<ArrayList<TutorialScreen>>() {
        override fun onComplete() {}

        override fun onNext(t: ArrayList<TutorialScreen>) {
            view?.processSuccessTutorialScreens(t)
        }

        override fun onError(e: Throwable) {
            view?.processTutorialScreensError(errorHelper.processError(e, view?.context(), null))
        }

    }

    /**
     * Not an inner class, since it touches no presenter state or view; the same holds for
     * DatabaseClearAdditionalsObserver.
     */
    class DatabaseClearCartObserver : DisposableCompletableObserver() {
        override fun onComplete() {}

        override fun onError(e: Throwable) {

        }

    }

    class DatabaseClearAdditionalsObserver : DisposableCompletableObserver() {
        override fun onComplete() {}

        override fun onError(e: Throwable) {

        }
    }

    /**
     * Follows the same pattern as the other network observers: onNext forwards the list to the
     * view, and onError forwards ErrorHelper's message, built with the view's context when a view
     * is attached.
     */
    inner class RestaurantsObserver : DisposableObserver<ArrayList<ComplexRestaurant>>() {
        override fun onComplete() {}

        override fun onNext(t: ArrayList<ComplexRestaurant>) {
            view?.processSuccessRestaurantList(t)
        }

        override fun onError(e: Throwable) {
            view?.processRestaurantListError(errorHelper.processError(e, view?.context(), null))
        }

    }

    inner class RestaurantObserver : DisposableObserver<ComplexRestaurant>() {
        override fun onComplete() {}

        override fun onNext(t: ComplexRestaurant) {
            // The loader is dismissed before the result is handled, on the success path and on the
            // error path alike.
            view?.dismissProjectLoader()
            view?.processSuccessRestaurantInfo(t)
        }

        override fun onError(e: Throwable) {
            view?.dismissProjectLoader()
            val message = errorHelper.processError(e, view?.context(), null)
            // A processed error equal to this fixed text switches to the view's delivery-closed
            // display; any other non-empty message is shown as-is, and an empty message shows
            // nothing.
            if (message == "\u041d\u0435\u0442 \u0434\u043e\u0441\u0442\u0430\u0432\u043a\u0438 \u043f\u043e \u0442\u0435\u043a\u0443\u0449\u0435\u043c\u0443 \u0430\u0434\u0440\u0435\u0441\u0443") {
                view?.displayDeliveryClosed()
            } else if (message.isNotEmpty()) {
                view?.displayMessage(message)
            }
        }
    }

    inner class CategoriesObserver : DisposableObserver<ArrayList<Category>>() {
        override fun onComplete() {}

        override fun onNext(t: ArrayList<Category>) {
            view?.processSuccessCategories(t)
        }

        override fun onError(e: Throwable) {
            view?.processCategoriesError(errorHelper.processError(e, view?.context(), null))
        }

    }

    /**
     * Must be called before results arrive, since observers deliver only to the view present at
     * callback time.
     */
    override fun attach(view: FoodCategoryFragmentContract.View?) {
        this.view = view
    }

    /**
     * The watched flag is only read here; nothing in this presenter stores it.
     */
    inner class MainBannerObserver : DisposableObserver<ArrayList<AdvertisementBanner>>() {

        override fun onComplete() {

        }

        override fun onNext(advertisementBanners: ArrayList<AdvertisementBanner>) {
            view?.processSuccessMainBanner(advertisementBanners)
        }

        override fun onError(e: Throwable) {
            view?.processMainBannerError(errorHelper.processError(e, view?.context(), null))
        }
    }

    inner class PromotionsSliderBannerObserver : DisposableObserver<ArrayList<AdvertisementBanner>>() {
        override fun onComplete() {

        }

        override fun onNext(advertisementBanners: ArrayList<AdvertisementBanner>) {
            view?.dismissPromotionsProgress()
            view?.processSuccessPromotionsBanner(advertisementBanners)
        }

        override fun onError(e: Throwable) {
            view?.dismissPromotionsProgress()
            view?.processPromotionsBannerError(errorHelper.processError(e, view?.context(), null))
        }

    }

    /**
     * The view is cleared first, so any callback still in flight sees null, and then the network
     * use cases' subscriptions are cleared.
     */
    override fun onStop() {
        view = null
        disposeRequests()
    }

    /**
     * Clears only the five network use cases; the database use cases used for cart checks and
     * clearing are not cleared here.
     */
    override fun disposeRequests() {
        getRestaurantsUseCase.clear()
        getRestaurantUseCase.clear()
        getCategoriesUseCase.clear()
        getFeaturedTutorialUseCase.clear()
        getAdvertisementBannerUseCase.clear()
    }

    /**
     * Called from init, so mobileAgent is set by the end of construction.
     */
    override fun initializeData() {
        mobileAgent = ApplicationInformationUseCase.getApplicationInformation()
    }
}
