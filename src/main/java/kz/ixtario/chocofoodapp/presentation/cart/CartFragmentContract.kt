/*
 * Declares the cart screen as a view and presenter pair. The View side covers setup steps,
 * rendering of cart items, prices and the bottom badge, dialogs, proceed progress and moves to
 * other screens. The Presenter, bound to that View through BasePresenter, takes requests about the
 * restaurant, cart items and their counts, additionals, authorization and the user profile. The
 * presenter reports back through View methods such as processRestaurantInformation and
 * processDatabaseCartItems, which take the loaded data as arguments.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import android.view.Menu

import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.OrderItem
import kz.ixtario.chocofoodapp.domain.models.OrderingItem
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface CartFragmentContract {

    /**
     * Every method here returns Unit except initializeOrderFoods and initializeOrder, the only two
     * that hand data back to the caller.
     */
    interface View : BaseView {
        fun initializeDependencies()

        fun initializePresenter()

        fun initializeRestaurantInformation(cartItems: MutableList<CartItem>)

        fun initializeRestaurantReturnView()

        fun initializeCartEmptyState(cartItems: MutableList<CartItem>)

        fun initializeCartItems(cartItems: MutableList<CartItem>)

        fun initializeBottomBadge(cartItems: MutableList<CartItem>)

        fun initializeCartLayoutManager()

        fun initializeCartAdapter()

        fun initializeClearCartMenuItem(menu: Menu?)

        fun initializeDeliveryPriceMinimum()

        fun initializeOrderPrice()

        fun initializeOrderFoods(): ArrayList<OrderItem>

        /**
         * The return type is nullable, so callers must handle a null order.
         */
        fun initializeOrder(): OrderingItem?

        fun displayOrdersHistory()

        fun processRestaurantInformation(restaurant: ComplexRestaurant)

        fun processDatabaseCartItems(cartItems: MutableList<CartItem>)

        fun displayRestaurant()

        fun initiateTransitionAuthorization()

        fun displayAuthorization()

        fun initiateOrderPriceMinimumExceeded()

        fun displayFood(cartItem: CartItem)

        fun initiateClearCartArray()

        fun initiateClearCartView()

        fun disableProceedButton()

        fun enableProceedButton()

        fun displayClearCartDialog()

        fun initiateProceedOrder()

        fun initiateTransitionOrder()

        fun dismissRestaurantReturnView()

        fun displayRestaurantList()

        fun displayDeliveryRushDialog()

        fun initiateUpdateCartAdapter()

        fun displayProceedProgress()

        fun dismissProceedProgress()

    }


    /**
     * The type argument ties this presenter to the View interface declared above.
     */
    interface Presenter : BasePresenter<View> {
        fun initiateGetRestaurantInformation(restaurantSlug: String)

        fun initiateGetAllCartItems()

        fun initiateCheckRestaurant()

        fun initiateSaveCartItemsCount(count: Int)

        fun initiateUpdateCartItem(cartItem: CartItem)

        /**
         * Increase, decrease and removal address an entry by its integer cartId, whereas
         * initiateUpdateCartItem takes the whole CartItem.
         */
        fun initiateIncreaseFood(cartId: Int)

        fun initiateDecreaseFood(cartId: Int)

        fun initiateClearCartItems()

        fun initiateClearAdditionals()

        fun initiateRemoveCertainCartItem(cartId: Int)

        fun initiateRemoveCertainAdditionals(cartId: Int)

        /**
         * This is the only presenter method that returns a value; all the others return Unit.
         */
        fun initiateCheckAuthorized(): Boolean

        fun initiateRequestProfile()

        fun initializeAuthorizedData(userProfile: UserProfile)
    }
}
