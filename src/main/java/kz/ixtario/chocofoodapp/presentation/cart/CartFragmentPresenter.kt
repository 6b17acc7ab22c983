/*
 * Presenter for the cart screen, connecting its view to local cart storage, shared preferences and
 * the restaurant and profile requests. Every cart change (update, remove, clear) runs through a
 * completable observer whose onComplete reloads the whole cart and hands the list to the view, so
 * the screen redraws from stored data. Quantity changes take two steps: read one cart item, change
 * selectedCount in the observer, then write it back. The view is set by attach and nulled in
 * onStop, and every callback reaches it only through safe calls, so results arriving later leave
 * the screen untouched.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver

import java.util.HashMap

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseClearAdditionalsUseCase
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseRemoveAdditionalsUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetCartItemUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseRemoveCertainCartUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseUpdateCartItemUseCase
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

/**
 * Dependencies arrive through constructor injection, and each use case is configured with
 * initializeParams right before execute.
 */
class CartFragmentPresenter @Inject constructor(
    var databaseGetAllCartItemUseCase: DatabaseGetAllCartItemUseCase,
    var databaseClearCartUseCase: DatabaseClearCartUseCase,
    var databaseClearAdditionalsUseCase: DatabaseClearAdditionalsUseCase,
    var databaseUpdateCartItemUseCase: DatabaseUpdateCartItemUseCase,
    var databaseRemoveCartUseCase: DatabaseRemoveCertainCartUseCase,
    var databaseRemoveAdditionalsUseCase: DatabaseRemoveAdditionalsUseCase,
    var databaseGetCertainCartUseCase: DatabaseGetCartItemUseCase,
    var getRestaurantUseCase: GetRestaurantUseCase,
    var getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
    var saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase,
    var getProfileUseCase: UserProfileUseCase,
    var errorHelper: ErrorHelper): CartFragmentContract.Presenter {

    /**
     * Null before attach and after onStop.
     */
    var view: CartFragmentContract.View? = null

    override fun initializeToken() {

    }

    /**
     * Runs only when a token is saved; the stored value gets the prefix added, so "abc" is sent as
     * "Token abc". The proceed progress shown here is dismissed by UserProfileObserver on success
     * or failure.
     */
    override fun initiateRequestProfile() {
        val token = getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN)
        token?.let {
            view?.displayProceedProgress()
            getProfileUseCase.initializeParams("Token ${it as String}")
            getProfileUseCase.execute(UserProfileObserver())
        }
    }

    /**
     * Coordinates are added only when saved, so params can be an empty map; saved values must be
     * Strings for the casts to succeed.
     */
    override fun initiateGetRestaurantInformation(restaurantSlug: String) {
        val params = HashMap<String, String>()

        val latitude = getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LAT)
        if (latitude != null) {
            params["latitude"] = latitude as String
        }

        val longitude = getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LONG)
        if (longitude != null) {
            params["longitude"] = longitude as String
        }

        getRestaurantUseCase.initializeParams(params, restaurantSlug)
        getRestaurantUseCase.execute(RestaurantObserver())
    }

    override fun initializeParams() {

    }

    /**
     * Counts as authorized only if the saved token exists and is a non-empty String.
     */
    override fun initiateCheckAuthorized(): Boolean {
        val token = getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_USER_TOKEN)
        return token != null && (token as String).isNotEmpty()
    }

    /**
     * The progress shown here is dismissed by DatabaseGetAllCartItemsObserver whether loading
     * succeeds or fails.
     */
    override fun initiateGetAllCartItems() {
        view?.displayProgress()
        databaseGetAllCartItemUseCase.execute(DatabaseGetAllCartItemsObserver())
    }

    override fun initializeData() {
    }

    /**
     * After the clear completes, the cart is reloaded, so the view receives an empty list.
     */
    override fun initiateClearCartItems() {
        databaseClearCartUseCase.execute(DatabaseClearAllCartItemsObserver())
    }

    /**
     * Success and failure are both ignored by its observer.
     */
    override fun initiateClearAdditionals() {
        databaseClearAdditionalsUseCase.execute(DatabaseClearAdditionalsObserver())
    }

    override fun initiateRemoveCertainCartItem(cartId: Int) {
        databaseRemoveCartUseCase.initializeParams(cartId)
        databaseRemoveCartUseCase.execute(DatabaseRemoveCertainCartItemObserver())
    }

    override fun initiateRemoveCertainAdditionals(cartId: Int) {
        databaseRemoveAdditionalsUseCase.initializeParams(cartId)
        databaseRemoveAdditionalsUseCase.execute(DatabaseRemoveCertainAdditionalObserver())
    }

    override fun initiateUpdateCartItem(cartItem: CartItem) {
        databaseUpdateCartItemUseCase.initializeParams(cartItem)
        databaseUpdateCartItemUseCase.execute(DatabaseUpdateCertainCartItemObsever())
    }

    /**
     * Reuses the get-all use case with an observer that looks up the restaurant instead of
     * redrawing the cart.
     */
    override fun initiateCheckRestaurant() {
        databaseGetAllCartItemUseCase.execute(DatabaseCheckRestaurantObserver())
    }

    /**
     * Only loads the item here; DatabaseIncreaseFoodObserver changes and saves it.
     */
    override fun initiateIncreaseFood(cartId: Int) {
        databaseGetCertainCartUseCase.initializeParams(cartId)
        databaseGetCertainCartUseCase.execute(DatabaseIncreaseFoodObserver())
    }

    override fun initiateDecreaseFood(cartId: Int) {
        databaseGetCertainCartUseCase.initializeParams(cartId)
        databaseGetCertainCartUseCase.execute(DatabaseDecreaseFoodObserver())
    }

    override fun initiateSaveCartItemsCount(count: Int) {
        saveSharedPreferenceDataUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_CART_COUNT, count)
    }

    override fun attach(view: CartFragmentContract.View?) {
        this.view = view
    }

    /**
     * Clears only the profile request; cart and restaurant operations still finish, but their
     * callbacks find a null view.
     */
    override fun disposeRequests() {
        getProfileUseCase.clear()
    }

    /**
     * Each field is saved only when non-null; bonuses are truncated to an Int, so 12.7 is stored
     * as 12.
     */
    override fun initializeAuthorizedData(userProfile: UserProfile) {
        val phone = userProfile.phone
        phone?.let {
            saveSharedPreferenceDataUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_AUTHORIZED_PHONE_NUMBER, it)
        }

        val firstname = userProfile.firstname
        firstname?.let {
            saveSharedPreferenceDataUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_PROFILE_FIRSTNAME, it)
        }

        val email = userProfile.email
        email?.let {
            saveSharedPreferenceDataUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_PROFILE_EMAIL, it)
        }

        val bonuses = userProfile.bonuses
        bonuses?.let {
            saveSharedPreferenceDataUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_PROFILE_BONUS_COUNT, it.toFloat().toInt())
        }
    }

    /**
     * The view is cleared first, so nothing the disposal triggers can reach the view.
     */
    override fun onStop() {
        view = null
        disposeRequests()
    }

    /**
     * Shared reload observer used after every cart change; on error it only hides the progress
     * indicator.
     */
    inner class DatabaseGetAllCartItemsObserver: DisposableSingleObserver<List<CartItem>>() {

        override fun onSuccess(t: List<CartItem>) {
            view?.dismissProgress()
            view?.processDatabaseCartItems(t)
        }

        override fun onError(e: Throwable) {
            view?.dismissProgress()
        }
    }

    /**
     * Reloads the list so the view shows the emptied cart.
     */
    inner class DatabaseClearAllCartItemsObserver: DisposableCompletableObserver() {

        override fun onComplete() {
            databaseGetAllCartItemUseCase.execute(DatabaseGetAllCartItemsObserver())
        }

        override fun onError(e: Throwable) {

        }
    }

    inner class DatabaseClearAdditionalsObserver: DisposableCompletableObserver() {

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {

        }
    }

    inner class DatabaseRemoveCertainCartItemObserver: DisposableCompletableObserver() {
        override fun onComplete() {
            databaseGetAllCartItemUseCase.execute(DatabaseGetAllCartItemsObserver())
        }

        override fun onError(e: Throwable) {

        }
    }

    inner class DatabaseRemoveCertainAdditionalObserver: DisposableCompletableObserver() {
        override fun onComplete() {
            databaseGetAllCartItemUseCase.execute(DatabaseGetAllCartItemsObserver())
        }

        override fun onError(e: Throwable) {

        }
    }

    inner class DatabaseUpdateCertainCartItemObsever: DisposableCompletableObserver() {
        override fun onComplete() {
            databaseGetAllCartItemUseCase.execute(DatabaseGetAllCartItemsObserver())
        }

        override fun onError(e: Throwable) {

        }

    }

    /**
     * The proceed button is disabled first; it is not re-enabled in this presenter, and for a
     * non-empty cart the view may act on the restaurant data that follows.
     */
    inner class DatabaseCheckRestaurantObserver: DisposableSingleObserver<List<CartItem>>() {

        override fun onSuccess(t: List<CartItem>) {
            view?.disableProceedButton()
            val isRestaurantExists = t.isNotEmpty()
            // Only the first item's restSlug is used, and a null slug becomes "". Progress stays
            // visible until RestaurantObserver dismisses it.
            if (isRestaurantExists) {
                view?.displayProgress()
                initiateGetRestaurantInformation(t[0]?.restSlug ?: "")
            } else if (!isRestaurantExists) {
                view?.dismissProgress()
            }
        }

        override fun onError(e: Throwable) {

        }
    }

    /**
     * Adds one to the stored count, so 2 becomes 3; the update's observer then reloads the cart.
     */
    inner class DatabaseIncreaseFoodObserver: DisposableSingleObserver<CartItem>() {
        override fun onSuccess(t: CartItem) {
            val selectedItem = t!!
            val selectedCount = selectedItem.selectedCount + 1
            selectedItem.selectedCount = selectedCount
            initiateUpdateCartItem(selectedItem)
        }

        override fun onError(e: Throwable) {

        }

    }

    /**
     * A count of exactly 1 deletes the item, and any other count is lowered by one.
     */
    inner class DatabaseDecreaseFoodObserver: DisposableSingleObserver<CartItem>() {
        override fun onSuccess(t: CartItem) {
            val selectedItem = t!!
            val isItemZero = selectedItem.selectedCount == 1
            if (isItemZero) {
                // Additionals and the item are removed by the same id, and each removal reloads
                // the cart on completion, so the view can receive two lists.
                initiateRemoveCertainAdditionals(selectedItem.id)
                initiateRemoveCertainCartItem(selectedItem.id)
            } else if (!isItemZero) {
                // For example, 3 becomes 2, saved through the update use case.
                val selectedCount = selectedItem.selectedCount - 1
                selectedItem.selectedCount = selectedCount
                initiateUpdateCartItem(selectedItem)
            }
        }

        override fun onError(e: Throwable) {

        }

    }

    /**
     * Receives the restaurant requested by the check flow; failures are turned into a user message
     * by ErrorHelper with the view's context.
     */
    inner class RestaurantObserver: DisposableObserver<ComplexRestaurant>() {

        override fun onNext(t: ComplexRestaurant) {
            view?.dismissProgress()
            view?.processRestaurantInformation(t)
        }

        override fun onError(e: Throwable) {
            view?.dismissProgress()

            view?.displayMessage(errorHelper.processError(e, view?.context(), null))
        }

        override fun onComplete() {

        }
    }

    /**
     * Profile fields are saved before the view moves on to ordering, so the next screen can read
     * them from preferences.
     */
    inner class UserProfileObserver: DisposableObserver<UserProfile>() {
        override fun onNext(user: UserProfile) {
            initializeAuthorizedData(user)
            view?.dismissProceedProgress()
            view?.initiateTransitionOrder()
        }

        override fun onError(e: Throwable) {
            view?.dismissProceedProgress()

            view?.displayMessage(errorHelper.processError(e, view?.context(), null))
        }

        override fun onComplete() {

        }
    }
}
