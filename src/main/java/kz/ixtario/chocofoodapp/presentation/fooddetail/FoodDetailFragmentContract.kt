/*
 * Defines the two sides of the food detail screen's view–presenter pair. The View shows restaurant
 * data, cart items, dialogs, tooltips and supplement changes. The Presenter, a BasePresenter of
 * that View, handles cart operations and supplement checks.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail

import kz.ixtario.chocofoodapp.domain.models.CartFood
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.Modification
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface FoodDetailFragmentContract {

    interface View : BaseView {
        fun initializeNewModificationsAdapter()
        fun displayClearCartDialog()
        /**
         * The flag has the same name as the parameter of Presenter.initiateGetAllCartItems.
         */
        fun processCartItems(cartItems: List<CartItem>, initializeAdapter: Boolean)
        fun getRestaurantId(): String?
        fun getRestaurantTitle(): String?
        fun initiateAddItemToCart()
        /**
         * The platform View type is written in full because View alone in this contract means the
         * nested interface.
         */
        fun displayTooltip(message: String, viewToBind: android.view.View)
        fun initiateAddSupplement(
            supplement: Modification.ModificationChoice,
            selectedCount: Int,
            supplementPosition: Int,
            parentPosition: Int
        )

        fun initiateRemoveSupplement(
            supplement: Modification.ModificationChoice,
            supplementPosition: Int,
            parentPosition: Int
        )

        fun initiateIncreaseSupplement(
            supplement: Modification.ModificationChoice,
            supplementPosition: Int,
            parentPosition: Int
        )

        fun initiateDecreaseSupplement(
            supplement: Modification.ModificationChoice,
            supplementPosition: Int,
            parentPosition: Int
        )

        fun initializePresenter()
    }


    interface Presenter : BasePresenter<View> {
        fun initiateGetAllCartItems(initializeAdapter: Boolean)
        fun initiateCheckRestaurant()

        fun initiateSaveCartCount(quantity: Int)
        fun initiateClearCartItems()
        fun initiateIncreaseFoodAmount(cartItem: CartFood, quantity: Int)
        fun initiateDecreaseFoodAmount(cartItem: CartFood, newQuantity: Int)
        fun initiateAddItemToCart(food: CartFood, quantity: Int)
        /**
         * The on-screen view is passed along with the group and choice positions and objects; it
         * has the same type as the anchor that View.displayTooltip takes.
         */
        fun initiateCheckIncrease(
            viewToBind: android.view.View,
            supplementPosition: Int,
            groupPosition: Int,
            supplementGroups: Modification,
            supplement: Modification.ModificationChoice
        )

        fun initiateCheckAddition(
            viewToBind: android.view.View,
            supplementPosition: Int,
            groupPosition: Int,
            supplementGroup: Modification,
            supplement: Modification.ModificationChoice
        )

        /**
         * Unlike the per-choice checks, this one works on the whole list of groups and returns its
         * result as a Boolean.
         */
        fun initiateCheckGroupLimit(supplementGroups: List<Modification>): Boolean
    }
}
