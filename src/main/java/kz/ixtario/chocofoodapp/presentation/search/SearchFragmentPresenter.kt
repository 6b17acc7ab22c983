/*
 * Drives a search screen: it sends a query with the saved address coordinates, flattens the result
 * into a headed list of restaurants and active foods, and, when an item is tapped, decides which
 * dialog to show or whether to load the restaurant. The tapped restaurant is kept in a shared
 * complexRestaurant, whose pk is read later by the cart check and by the restaurant request. The
 * cart check may ask the view to confirm clearing the cart. Clearing the cart resets the stored
 * cart count and then loads the restaurant. Observers report back through view, which is null
 * after onStop, so late results are dropped.
 */
package kz.ixtario.chocofoodapp.presentation.search

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseClearAdditionalsUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCase
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.domain.models.SearchPattern
import kz.ixtario.chocofoodapp.domain.models.SearchableItem
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.search.GetSearchResultUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

/**
 * Presenter for the search fragment; attach must run before any result can reach a view.
 */
class SearchFragmentPresenter @Inject constructor(
        getRestaurantUseCase: GetRestaurantUseCase,
        getSearchResultUseCase: GetSearchResultUseCase,
        getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
        saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,
        databaseGetAllCartItemUseCase: DatabaseGetAllCartItemUseCase,
        databaseClearCartUseCase: DatabaseClearCartUseCase,
        databaseClearAdditionalsUseCase: DatabaseClearAdditionalsUseCase,
        errorHelper: ErrorHelper
) : SearchFragmentContract.Presenter {

    var view: SearchFragmentContract.View? = null
    /**
     * Holds the restaurant being opened; only restaurant.pk and restaurant.title are filled in
     * here, and pk is the id sent by initiateGetRestaurantInformation.
     */
    var complexRestaurant = ComplexRestaurant()
    /**
     * Reused across searches: it is cleared and refilled for each result, and the view is handed
     * this same list instance.
     */
    var searchableItems = ArrayList<SearchableItem>()

    var getRestaurantUseCase = getRestaurantUseCase
    var getSearchResultUseCase = getSearchResultUseCase
    var getSharedPreferenceUseCase = getSharedPreferenceUseCase
    var saveSharedPreferenceUseCase = saveSharedPreferenceUseCase
    var databaseGetAllCartItemUseCase = databaseGetAllCartItemUseCase
    var databaseClearCartUseCase = databaseClearCartUseCase
    var databaseClearAdditionalsUseCase = databaseClearAdditionalsUseCase

    var errorHelper = errorHelper

    override fun initializeParams() {
    }

    /**
     * Returns the saved city slug, or an empty string when nothing is stored under that key.
     */
    override fun initiateExtractCitySlug(): String {
        return (getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_CITY_SLUG)
                ?: "") as String
    }

    override fun initializeToken() {
    }

    override fun initializeData() {
    }

    /**
     * Reads the saved latitude as a string, falling back to empty; it is sent with both the search
     * and the restaurant requests.
     */
    fun initiateExtractAddressLatitude(): String {
        return (getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LAT)
                ?: "") as String
    }

    fun initiateExtractAddressLongitude(): String {
        return (getSharedPreferenceUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LONG)
                ?: "") as String
    }

    override fun initiateGetRestaurantInformation() {
        view?.displayProgress()
        // The restaurant id comes from complexRestaurant, so initializeRestaurantSlug or
        // initiateCheckSearchedItemStatus must have set pk first.
        getRestaurantUseCase.initializeParams(hashMapOf("latitude" to initiateExtractAddressLatitude(), "longitude" to initiateExtractAddressLongitude()), complexRestaurant.restaurant.pk)
        getRestaurantUseCase.execute(GetRestaurantObserver())
    }

    override fun initiateSearch(searchQuery: String) {
        // The page size is passed as the string "30" next to the query and the coordinates.
        getSearchResultUseCase.initializeParams(hashMapOf<String, Any>("query" to searchQuery, "latitude" to initiateExtractAddressLatitude(), "longitude" to initiateExtractAddressLongitude(), "size" to "30"))
        getSearchResultUseCase.execute(GetSearchResultObserver())
    }

    override fun attach(view: SearchFragmentContract.View?) {
        this.view = view
    }

    /**
     * Dropping the view first means observers that fire after this call touch nothing, because
     * every view call is null-safe.
     */
    override fun onStop() {
        this.view = null
        disposeRequests()
    }

    fun initializeRestaurantSlug(restaurant_slug: String) {
        complexRestaurant.restaurant.pk = restaurant_slug
    }

    /**
     * Only the search and restaurant requests are cleared here; the database use cases are not
     * touched.
     */
    override fun disposeRequests() {
        getSearchResultUseCase.clear()
        getRestaurantUseCase.clear()
    }

    /**
     * The tapped item's restaurant becomes the current one before any check, so a later restaurant
     * load or clear-cart dialog refers to it.
     */
    override fun initiateCheckSearchedItemStatus(searchedItem: SearchableItem) {
        complexRestaurant.restaurant.pk = searchedItem.restaurantPk
        complexRestaurant.restaurant.title = searchedItem.restaurantTitle
        // Order of checks: delivery area first, then state. Only an active restaurant goes on to
        // the cart check, closed_on_schedule gets the stopped dialog, and any other state gets the
        // closed dialog.
        if (searchedItem.isDeliveryAvailable) {
            if (searchedItem.restaurantState == Restaurant.State.active.name) {
                initiateCheckRestaurant()
            } else {
                if (searchedItem.restaurantState == Restaurant.State.closed_on_schedule.name) {
                    view?.displayRestaurantStoppedDialog()
                } else {
                    view?.displayRestaurantClosedDialog()
                }
            }
        } else {
            view?.displayOutOfDeliveryAreaDialog()
        }
    }

    /**
     * Both clears start together, but only the cart clear's completion goes on to load the
     * restaurant; the additionals clear is not waited for.
     */
    override fun initiateClearCart() {
        databaseClearAdditionalsUseCase.execute(DatabaseClearAdditionalsObserver())
        databaseClearCartUseCase.execute(DatabaseClearCartObserver())
    }

    private fun initiateCheckRestaurant() {
        databaseGetAllCartItemUseCase.execute(GetAllCartItemsObserver())
    }

    /**
     * Builds a flat list: restaurants header, each restaurant, foods header, then active foods.
     * Headers are added even when a section is empty. Example: 2 restaurants and 3 foods with one
     * inactive give 1 + 2 + 1 + 2 = 6 items.
     */
    private fun initializeSearchableItems(searchPattern: SearchPattern) {
        searchableItems.clear()
        searchableItems.add(SearchableItem().apply {
            model = SearchableItem.Model.restaurantsHeader.name
        })
        searchPattern.restaurants.forEach { restaurant ->
            searchableItems.add(SearchableItem().apply {
                this.restaurantPk = restaurant.pk
                this.restaurantTitle = restaurant.title
                this.restaurantState = restaurant.state
                this.restaurantRating = restaurant.rating
                this.isDeliveryAvailable = restaurant.isDeliveryAvailable
                this.model = SearchableItem.Model.restaurants.name
            })
        }
        searchableItems.add(SearchableItem().apply {
            model = SearchableItem.Model.foodsHeader.name
        })
        // Foods are filtered by their own state here, while restaurants above are added whatever
        // their state.
        searchPattern.foods.forEach { food ->
            if (food.state == Food.State.active.name) {
                searchableItems.add(SearchableItem().apply {
                    this.foodPk = food.pk
                    this.foodTitle = food.title
                    this.foodState = food.state
                    this.restaurantPk = food.restaurantPk
                    this.restaurantTitle = food.restaurantTitle
                    this.restaurantState = food.restaurantState
                    this.isDeliveryAvailable = food.isDeliveryAvailable
                    this.model = SearchableItem.Model.foods.name
                })
            }
        }
    }

    inner class DatabaseClearCartObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            // Sets the stored cart count to zero to match the emptied cart, then opens the chosen
            // restaurant.
            saveSharedPreferenceUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_CART_COUNT, 0)
            initiateGetRestaurantInformation()
        }

        override fun onError(e: Throwable) {
        }
    }

    inner class DatabaseClearAdditionalsObserver : DisposableCompletableObserver() {
        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
        }

    }

    inner class GetRestaurantObserver : DisposableObserver<ComplexRestaurant>() {
        override fun onNext(complexRestaurant: ComplexRestaurant) {
            view?.dismissProgress()
            view?.processRestaurantInformation(complexRestaurant)
        }

        override fun onError(e: Throwable) {
            view?.dismissProgress()
            // A null context is passed when the view is already detached.
            val error = errorHelper.processError(e, view?.context(), null)
            // Server reports an address outside the delivery zone with this message
            if (error == "Нет доставки по текущему адресу") {
                view?.displayOutOfDeliveryAreaDialog()
            } else {
                // An empty error string shows nothing, though progress was still dismissed.
                if (error.isNotEmpty()) {
                    view?.displayMessage(error)
                }
            }
        }

        override fun onComplete() {
        }
    }

    inner class GetAllCartItemsObserver : DisposableSingleObserver<List<CartItem>>() {
        override fun onSuccess(cartItems: List<CartItem>) {
            // Only the first cart item's restSlug is compared. A cart holding items from another
            // restaurant asks the user to clear it; an empty cart or a matching one goes straight
            // to loading the restaurant.
            if (cartItems.isNotEmpty() && cartItems[0].restSlug != complexRestaurant.restaurant.pk) {
                view?.displayClearCartDialog(complexRestaurant)
            } else {
                initiateGetRestaurantInformation()
            }
        }

        override fun onError(e: Throwable) {
        }
    }

    inner class GetSearchResultObserver : DisposableObserver<SearchPattern>() {
        override fun onNext(searchPattern: SearchPattern) {
            initializeSearchableItems(searchPattern)
            view?.processSearch(searchableItems)
        }

        /**
         * On failure the view is only told to show its content, and searchableItems keeps the
         * previous result.
         */
        override fun onError(e: Throwable) {
            view?.displayContent()
        }

        override fun onComplete() {
        }
    }

}
