/*
 * Pairs the view and presenter interfaces for the restaurant detail screen. The presenter side
 * loads extended restaurant data and stored cart items, and requests adding, removing, saving
 * counts and clearing the cart, passing list positions along. The view side receives the loaded
 * data or an error string, shows a clear-cart dialog and changes the amount shown at a position.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.domain.models.RestaurantExtended
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface RestaurantDetailFragmentContract {

    interface View : BaseView {

        fun initializePresenter()
        /**
         * Nullable, so a presenter must handle the case where the view holds no restaurant.
         */
        fun restaurantComplex(): ComplexRestaurant?
        fun processRestaurantExtended(restaurantExtended: RestaurantExtended)
        fun processRestaurantExtendedError(error: String)
        fun displayClearCardDialog()
        fun increaseFoodAmount(position: Int)
        fun decreaseFoodAmount(position: Int)
        fun processFoodsFromDatabase(cartItems: kotlin.collections.List<CartItem>)
        fun firebaseEventAddItem(food: Food)
    }

    interface Presenter : BasePresenter<View> {

        fun restaurantExtended()
        fun foodsFromDatabase()
        fun initiateRemoveItemFromCart(food: Food, count: Int, position: Int)
        fun initiateSaveCartCount(count: Int)
        fun initializeRestaurantData(restaurantId: String)
        fun initiateAddItemToCart(food: Food, count: Int, position: Int)
        fun initiateClearCart()
        fun initiateCheckRestaurant(position: Int, operationType: Int)

    }
}
