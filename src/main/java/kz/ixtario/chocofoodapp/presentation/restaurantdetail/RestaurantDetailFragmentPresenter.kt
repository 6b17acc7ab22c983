/*
 * Presenter for a restaurant detail screen: it loads an extended restaurant record and keeps a
 * local cart database in step with taps that add or remove a dish. The initiate methods store the
 * pending operation in shared fields (cartItem, newFood, foodPosition, cartOperationType). Inner
 * observers read those fields later, so a second call before the first completes overwrites them.
 * Each successful cart write or clear ends by reloading all cart items into the view. The view is
 * set by attach and cleared in onStop, and every callback goes through view?, so results arriving
 * after that are dropped.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver

import java.util.Date

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseAddCartItemUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetCartItemUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseRemoveCertainCartUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseUpdateCartItemUseCase
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.domain.models.RestaurantExtended
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantExtended
import kz.ixtario.chocofoodapp.domain.usecases.base.GetAuthorizationToken
import kz.ixtario.chocofoodapp.domain.usecases.functions.base.ApplicationInformationUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

class RestaurantDetailFragmentPresenter @Inject constructor(
    var getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
    var saveSharedPreferencesUseCase: SaveSharedPreferenceUseCase,
    var getAuthorizationToken: GetAuthorizationToken,
    var restaurantExtended: GetRestaurantExtended,
    var databaseAddCartItemUseCase: DatabaseAddCartItemUseCase,
    var databaseGetAllCartItemUseCase: DatabaseGetAllCartItemUseCase,
    var databaseUpdateCartItemUseCase: DatabaseUpdateCartItemUseCase,
    var databaseRemoveCertainCartUseCase: DatabaseRemoveCertainCartUseCase,
    var databaseGetCartItem: DatabaseGetCartItemUseCase,
    var databaseClearCartUseCase: DatabaseClearCartUseCase
): RestaurantDetailFragmentContract.Presenter {

    lateinit var token: String
    lateinit var mobile_agent: String
      /**
       * Operation codes stored in cartOperationType, which starts at -1 when no operation is
       * pending. initiateCheckRestaurant takes a raw Int, so a value other than 1 or 0 makes
       * DatabaseRestaurantSameCheck call neither amount method.
       */
      val INCREASE_CART_AMOUNT: Int = 1
      val DECREASE_CART_AMOUNT: Int = 0
    var view: RestaurantDetailFragmentContract.View? = null
    /**
     * Holds latitude, longitude and image_size, and is filled once during construction.
     */
    lateinit var data: HashMap<String, String>
    var restaurantId: String = ""
    var cartItem = CartItem()
    var cartOperationType = -1
    var mErrorHelperProcessor: ErrorHelper = ErrorHelper()
    var newFood = Food()
    var foodPosition: Int = -1

    /**
     * Runs at construction, so the token, agent string and saved coordinates are snapshots. A
     * later change to the saved address shows up only if initializeData is called again.
     */
    init {
        initializeParams()
    }

    private fun initiateExtractAddressLatitude(): String {
        // A missing value becomes an empty string. A stored value that is not a String throws
        // ClassCastException from the cast.
        return getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LAT)?.let { it as String } ?: ""
    }

    private fun initiateExtractAddressLongitude(): String {
        return getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LONG)?.let { it as String } ?: ""
    }

    override fun initiateSaveCartCount(count: Int) {
        saveSharedPreferencesUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_CART_COUNT, count)
    }

    override fun initializeParams() {
        initializeToken()
        initializeData()
        mobile_agent = ApplicationInformationUseCase.getApplicationInformation()
    }

    override fun initializeToken() {
        token = getAuthorizationToken.initializeAuthorizationToken()
    }

    override fun initializeData() {
        val infoData: HashMap<String, String> = HashMap()
        infoData["latitude"] = initiateExtractAddressLatitude()
        infoData["longitude"] = initiateExtractAddressLongitude()
        infoData["image_size"] = "xxhdpi"
        data = infoData
    }

    override fun initializeRestaurantData(restaurantId: String) {
        this.restaurantId = restaurantId
    }

    /**
     * The id must be set before execute, so initializeRestaurantData has to be called first;
     * otherwise the empty default id is sent.
     */
    override fun restaurantExtended() {
        restaurantExtended.initializeParams(restaurantId)
        restaurantExtended.execute(RestaurantExtendedObserver())
    }

    override fun foodsFromDatabase() {
        databaseGetAllCartItemUseCase.execute(DatabaseGetAllCartItemsObserver())
    }

    override fun attach(view: RestaurantDetailFragmentContract.View?) {
        this.view = view
    }

    /**
     * Only the restaurant request is cleared. Database observers still finish, but with view null
     * their view calls do nothing.
     */
    override fun onStop() {
        view = null
        disposeRequests()
    }

    override fun disposeRequests() {
        restaurantExtended.clear()
    }

    /**
     * Only records the operation and looks up the stored row by dish id. DatabaseCartItemObserver
     * decides whether to update or delete it.
     */
    override fun initiateRemoveItemFromCart(food: Food, count: Int, position: Int) {
        cartItem = initializeCartItem(food, count)
        newFood = food
        foodPosition = position
        cartOperationType = DECREASE_CART_AMOUNT
        databaseGetCartItem.initializeParams(cartItem.id)
        databaseGetCartItem.execute(DatabaseCartItemObserver())
    }

    override fun initiateAddItemToCart(food: Food, count: Int, position: Int) {
        cartItem = initializeCartItem(food, count)
        newFood = food
        foodPosition = position
        cartOperationType = INCREASE_CART_AMOUNT
        databaseGetCartItem.initializeParams(cartItem.id)
        databaseGetCartItem.execute(DatabaseCartItemObserver())
    }

    /**
     * Reads the whole cart to confirm it belongs to this restaurant before the view changes an
     * amount.
     */
    override fun initiateCheckRestaurant(position: Int, operationType: Int) {
        this.foodPosition = position
        cartOperationType = operationType
        databaseGetAllCartItemUseCase.execute(DatabaseRestaurantSameCheck())
    }

    override fun initiateClearCart() {
        databaseClearCartUseCase.execute(DatabaseClearCart())
    }

    /**
     * Builds the row that is inserted when the dish is not yet counted in the cart. The restaurant
     * fields come from the attached view and are null if no view is attached.
     */
    private fun initializeCartItem(food: Food, foodCount: Int): CartItem {
        val cartItem = CartItem()
        cartItem.id = food.idPrime
        cartItem.title = food.title
        cartItem.updateTime = Date().toString()
        // The discount wins when present. For example, price 1500 with discountPrice 1200 stores
        // 1200; with no discount it stores 1500.
        cartItem.price = food.discountPrice ?: food.price
        cartItem.restSlug = view?.restaurantComplex()?.restaurant?.pk
        cartItem.restTitle = view?.restaurantComplex()?.restaurant?.title
        cartItem.selectedCount = foodCount
        cartItem.idDish = food.oid
        // Without a logo, dishImage keeps the CartItem default.
        food.logo?.let { cartItem.dishImage = it }
        return cartItem
    }

    inner class DatabaseClearCart: DisposableCompletableObserver() {
        override fun onComplete() {
            foodsFromDatabase()
        }

        /**
         * Failures are ignored and the view is not refreshed.
         */
        override fun onError(e: Throwable) {
        }
    }

    inner class RestaurantExtendedObserver: DisposableObserver<RestaurantExtended>() {
        override fun onComplete() {
        }

        override fun onNext(t: RestaurantExtended) {
            view?.processRestaurantExtended(t)
        }

        override fun onError(e: Throwable) {
            // Converts the throwable through ErrorHelper using the view's context before passing
            // it to the view.
            view?.processRestaurantExtendedError(mErrorHelperProcessor.processError(e, view?.context(), null))
        }
    }

    inner class DatabaseAddCartItemObserver: DisposableSingleObserver<Long>() {
        override fun onSuccess(t: Long) {
            // Re-reads the cart after an insert so the view sees the new row.
            databaseGetAllCartItemUseCase.execute(DatabaseGetAllCartItemsObserver())
        }

        override fun onError(e: Throwable) {
        }
    }

    inner class DatabaseGetAllCartItemsObserver: DisposableSingleObserver<List<CartItem>>() {
        override fun onSuccess(t: List<CartItem>) {
            view?.processFoodsFromDatabase(t)
        }

        override fun onError(e: Throwable) {
        }
    }

    inner class DatabaseUpdateCartObserver: DisposableCompletableObserver() {
        override fun onComplete() {
            databaseGetAllCartItemUseCase.execute(DatabaseGetAllCartItemsObserver())
        }

        override fun onError(e: Throwable) {
        }
    }

    inner class DatabaseCartItemObserver: DisposableSingleObserver<CartItem>() {
        /**
         * Branches on the stored count. On increase, a stored count of 2 becomes 3 and is updated,
         * while a count of 0 inserts cartItem with the count given by the caller. On decrease, 1
         * deletes the row and 3 becomes 2.
         */
        override fun onSuccess(t: CartItem) {
            if (cartOperationType == INCREASE_CART_AMOUNT) {
                if (t.selectedCount > 0) {
                    t.selectedCount += 1
                    databaseUpdateCartItemUseCase.initializeParams(t)
                    databaseUpdateCartItemUseCase.execute(DatabaseUpdateCartObserver())
                } else {
                    // The analytics event fires only for a first-time add, not when an existing
                    // count is raised.
                    view?.firebaseEventAddItem(newFood)
                    databaseAddCartItemUseCase.initializeParams(cartItem)
                    databaseAddCartItemUseCase.execute(DatabaseAddCartItemObserver())
                }
            } else {
                if (t.selectedCount == 1) {
                    databaseRemoveCertainCartUseCase.initializeParams(cartItem.id)
                    // Deletion reuses DatabaseUpdateCartObserver, so the cart reload still
                    // follows.
                    databaseRemoveCertainCartUseCase.execute(DatabaseUpdateCartObserver())
                } else {
                    t.selectedCount -= 1
                    databaseUpdateCartItemUseCase.initializeParams(t)
                    databaseUpdateCartItemUseCase.execute(DatabaseUpdateCartObserver())
                }
            }
        }

        /**
         * Lookup failures are swallowed, so no write or reload happens.
         */
        override fun onError(e: Throwable) {
        }
    }

    inner class DatabaseRestaurantSameCheck: DisposableSingleObserver<List<CartItem>>() {
        override fun onSuccess(t: List<CartItem>) {
            if (t.isNotEmpty()) {
                // Only the first item is compared, which relies on the cart holding dishes from a
                // single restaurant.
                if (t[0].restSlug == view?.restaurantComplex()?.restaurant?.pk) {
                    if (cartOperationType == INCREASE_CART_AMOUNT) {
                        view?.increaseFoodAmount(foodPosition)
                    } else if (cartOperationType == DECREASE_CART_AMOUNT) {
                        view?.decreaseFoodAmount(foodPosition)
                    }
                } else {
                    // A cart from another restaurant blocks the change. The dialog path is
                    // expected to call initiateClearCart, which reloads the cart once clearing
                    // completes.
                    view?.displayClearCardDialog()
                }
            } else {
                // An empty cart accepts a dish from any restaurant.
                if (cartOperationType == INCREASE_CART_AMOUNT) {
                    view?.increaseFoodAmount(foodPosition)
                } else if (cartOperationType == DECREASE_CART_AMOUNT) {
                    view?.decreaseFoodAmount(foodPosition)
                }
            }
        }

        override fun onError(e: Throwable) {

        }

    }

}
