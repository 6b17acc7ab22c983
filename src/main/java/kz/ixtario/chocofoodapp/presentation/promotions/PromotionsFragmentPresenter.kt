package kz.ixtario.chocofoodapp.presentation.promotions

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
import kz.ixtario.chocofoodapp.domain.models.Promotion
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetAdvertisementBannerUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.promotions.GetPromotionsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCase
import kz.ixtario.chocofoodapp.domain.usecases.base.GetAuthorizationToken
import kz.ixtario.chocofoodapp.domain.usecases.functions.base.ApplicationInformationUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

/**
 * Presenter for the promotions screen that loads promotions, banners and restaurant details, and
 * checks the local cart before it opens a restaurant; every result is passed to the attached view.
 */
class PromotionsFragmentPresenter @Inject constructor(
  var getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
  var getRestaurantUseCase: GetRestaurantUseCase,
  saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,
  var getAdvertisementBannerUseCase: GetAdvertisementBannerUseCase,
  var getAuthorizationToken: GetAuthorizationToken,
  var getPromotionsUseCase: GetPromotionsUseCase,
  var databaseGetAllCartItemsUseCase: DatabaseGetAllCartItemUseCase,
  var databaseClearCartUseCase: DatabaseClearCartUseCase,
  var databaseClearAdditionalUseCase: DatabaseClearAdditionalsUseCase,
  var errorHelper: ErrorHelper
) : PromotionFragmentContract.Presenter {
  /**
   * Holds the constructor parameter of the same type, which is used by initiateSaveCartCount.
   */
  var saveSharedPreferencesUseCase: SaveSharedPreferenceUseCase = saveSharedPreferenceUseCase

  /**
   * Runs while the presenter is being constructed, so the token is read before any request method
   * can be called.
   */
  init {
    initializeParams()
  }

  override fun attach(view: PromotionFragmentContract.View?) {
    this.view = view
  }

  /**
   * Once the view is cleared, observer callbacks that arrive later reach a null view and have no
   * visible effect.
   */
  override fun onStop() {
    this.view = null
    disposeRequests()
  }

  /**
   * Clears the promotions, restaurant and banner requests; the database use cases are not cleared
   * here.
   */
  override fun disposeRequests() {
    getPromotionsUseCase.clear()
    getRestaurantUseCase.clear()
    getAdvertisementBannerUseCase.clear()
  }

  override fun initializeParams() {
    initializeToken()
    initializeData()
  }

  override fun initializeToken() {
    token = getAuthorizationToken.initializeAuthorizationToken()
  }

  /**
   * Returns an empty string when nothing is saved under the key; a saved value that is not a
   * String makes the cast throw.
   */
  override fun initiateExtractAddressLatitude(): String {
    return getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LAT) as String?
      ?: ""
  }

  override fun initiateExtractAddressLongitude(): String {
    return getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LONG) as String?
      ?: ""
  }

  override fun initiateExtractCitySlug(): String {
    return getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_CITY_SLUG) as String?
      ?: ""
  }

  override fun initiateSaveCartCount(count: Int) {
    saveSharedPreferencesUseCase.initiateSaveSharedData(
      SharedPreferencesHelper.KEY_CART_COUNT,
      count
    )
  }

  /**
   * Clears any earlier restaurant request first, so a new call does not leave an older result to
   * arrive alongside it; a successful response leads to the cart check in initiateCheckRestaurant.
   */
  override fun getRestaurantInfo(restaurant_slug: String) {
    view?.displayDialogProgess()
    getRestaurantUseCase.clear()
    getRestaurantUseCase.initializeParams(
      hashMapOf(
        "latitude" to initiateExtractAddressLatitude(),
        "longitude" to initiateExtractAddressLongitude()
      ),
      restaurant_slug
    )
    getRestaurantUseCase.execute(RestaurantObserver())
  }

  /**
   * Sends only the saved coordinates and the active filter; image_size is not used in the request.
   */
  override fun getPromotions(image_size: String) {
    view?.displayProgress()
    getPromotionsUseCase.initializeParams(
      hashMapOf(
        "latitude" to initiateExtractAddressLatitude(),
        "longitude" to initiateExtractAddressLongitude(),
        "active" to "true"
      )
    )
    getPromotionsUseCase.execute(
      PromotionsObserver()
    )
  }

  override fun initializeData() {

  }

  /**
   * Requests banners for the "promotions-slider" placement at "xxhdpi" density, for the city slug
   * saved in preferences.
   */
  override fun getAdvertisementBanners() {
    getAdvertisementBannerUseCase.initializeParams(
      ApplicationInformationUseCase.getApplicationInformation(),
      "promotions-slider",
      "xxhdpi",
      initiateExtractCitySlug()
    )
    getAdvertisementBannerUseCase.execute(AdvertisementBannerObserver())
  }

  /**
   * Starts both deletions independently; only completion of the cart deletion opens the restaurant
   * detail, so complexRestaurant must already be set by initiateCheckRestaurant, or the lateinit
   * read throws.
   */
  override fun initiateClearCart(){
    databaseClearAdditionalUseCase.execute(DatabaseClearAdditionalsObserver())
    databaseClearCartUseCase.execute(DatabaseClearCartItemsObserver())
  }

  /**
   * Set by initiateCheckRestaurant and read later by the cart observers; reading it before that
   * call throws UninitializedPropertyAccessException.
   */
  lateinit var complexRestaurant: ComplexRestaurant
  override fun initiateCheckRestaurant(complexRestaurant: ComplexRestaurant) {
    this.complexRestaurant = complexRestaurant
    databaseGetAllCartItemsUseCase.execute(DatabaseGetAllCartItemsObserver())
  }

  inner class AdvertisementBannerObserver :
    DisposableObserver<ArrayList<AdvertisementBanner>>() {
    override fun onError(e: Throwable) {
      view?.displayMessage(errorHelper.processError(e, view?.context(), null))
    }

    override fun onComplete() {

    }

    override fun onNext(advertisementBanners: ArrayList<AdvertisementBanner>) {
      view?.processAdvertisementBanner(advertisementBanners)
    }

  }

  inner class RestaurantObserver : DisposableObserver<ComplexRestaurant>() {
    /**
     * Closes the dialog opened in getRestaurantInfo, then checks the cart before the restaurant is
     * shown.
     */
    override fun onNext(t: ComplexRestaurant) {
      view?.dismissDialogProgress()
      initiateCheckRestaurant(t)
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
      view?.dismissDialogProgress()
      // If this exact message comes back, the delivery-closed screen is shown instead of a text
      // message; an empty message shows nothing.
      val errorMessage = errorHelper.processError(e, view?.context(), null)
      if (errorMessage == "Нет доставки по текущему адресу")
        view?.displayDeliveryClosed()
      else if (errorMessage.isNotEmpty())
        view?.displayMessage(errorMessage)
    }
  }

  inner class PromotionsObserver : DisposableObserver<ArrayList<Promotion>>() {
    override fun onComplete() {
    }

    /**
     * Failures only hide the progress indicator and show no message to the user.
     */
    override fun onError(e: Throwable) {
      view?.dismissProgress()
    }

    override fun onNext(t: ArrayList<Promotion>) {
      view?.dismissProgress()
      view?.processGetPromotions(t)
    }

  }

  inner class DatabaseClearAdditionalsObserver : DisposableCompletableObserver(){
    override fun onComplete() {

    }

    override fun onError(e: Throwable) {

    }

  }

  inner class DatabaseClearCartItemsObserver : DisposableCompletableObserver() {
    /**
     * Opens the restaurant whose selection led to the cart being cleared.
     */
    override fun onComplete() {
      view?.displayRestaurantDetail(complexRestaurant)
    }

    override fun onError(e: Throwable) {

    }

  }

  inner class DatabaseGetAllCartItemsObserver : DisposableSingleObserver<List<CartItem>>() {
    /**
     * Only the first item is checked, which assumes that every item in the cart belongs to one
     * restaurant. For example, if the cart holds items with restSlug "a" and the restaurant pk is
     * "b", the clear-cart dialog is shown; an empty cart or a matching slug opens the detail
     * screen directly.
     */
    override fun onSuccess(t: List<CartItem>) {
      // The cart already holds items of another restaurant
      val clearCart =
        t.isNotEmpty() && t[0].restSlug != complexRestaurant.restaurant.pk
      if (clearCart) {
        view?.displayClearCartDialog(complexRestaurant)
      } else if (!clearCart)
        view?.displayRestaurantDetail(complexRestaurant)
    }

    override fun onError(e: Throwable) {

    }

  }

  /**
   * Assigned during construction through initializeToken.
   */
  lateinit var token: String


  /**
   * Null until attach is called and again after onStop; every view call uses a safe call, so
   * updates made while no view is attached are dropped.
   */
  var view: PromotionFragmentContract.View? = null
}
