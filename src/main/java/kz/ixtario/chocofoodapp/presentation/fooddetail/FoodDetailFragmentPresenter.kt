/*
 * Keeps a local cart database in step with a food detail screen, and checks supplement choices
 * against each group's limits. Each cart action builds a CartItem from a CartFood, stores it in
 * currentCartItem, then calls initializeParams on a use case before execute with an inner
 * observer. The observers chain further use cases, and most paths end in initiateGetAllCartItems,
 * which passes the whole cart to the view's processCartItems. attach sets the view and onStop
 * clears it. Every view call is a safe call, so a result that arrives while no view is attached
 * reaches nothing.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail

import android.view.View
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import java.util.Date
import javax.inject.Inject
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.data.error.ErrorHelper
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseAddAdditionalUseCase
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseClearAdditionalsUseCase
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseRemoveAdditionalsUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseAddCartItemUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetCartItemUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseRemoveCertainCartUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseUpdateCartItemUseCase
import kz.ixtario.chocofoodapp.domain.models.Additionals
import kz.ixtario.chocofoodapp.domain.models.CartFood
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.Modification
import kz.ixtario.chocofoodapp.domain.usecases.functions.foods.SupplementUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.cart.UpsellManager

class FoodDetailFragmentPresenter @Inject constructor(
    private val databaseGetAllCartItemsUseCase: DatabaseGetAllCartItemUseCase,
    private val databaseClearCartItemsUseCase: DatabaseClearCartUseCase,
    private val databaseGetCartItemUseCase: DatabaseGetCartItemUseCase,
    private val databaseUpdateCartItemUseCase: DatabaseUpdateCartItemUseCase,
    private val databaseAddItemUseCase: DatabaseAddCartItemUseCase,
    private val databaseRemoveCertainCartUseCase: DatabaseRemoveCertainCartUseCase,
    private val databaseAddAdditionalsUseCase: DatabaseAddAdditionalUseCase,
    private val databaseRemoveAdditionalsUseCase: DatabaseRemoveAdditionalsUseCase,
    private val databaseClearAdditionalsUseCase: DatabaseClearAdditionalsUseCase,

    private val saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,

    private val supplementUseCase: SupplementUseCase,
    private val errorHelper: ErrorHelper
): FoodDetailFragmentContract.Presenter {
    /**
     * Null until attach and again after onStop. Observer callbacks can still run in that window,
     * and their view calls then do nothing.
     */
    private var view: FoodDetailFragmentContract.View? = null
    /**
     * Holds the item built by the latest add, increase or decrease call. The add observer reads
     * its additionals only when the insert succeeds, not when the insert is started.
     */
    private var currentCartItem: CartItem = CartItem()

    override fun initializeParams() {

    }

    /**
     * Writes the count to shared preferences under "key_cart_count".
     */
    override fun initiateSaveCartCount(count: Int) {
        saveSharedPreferenceUseCase.initiateSaveSharedData("key_cart_count", count)
    }

    override fun initializeData() {

    }

    override fun initializeToken() {

    }

    override fun attach(view: FoodDetailFragmentContract.View?) {
        this.view = view
    }

    override fun onStop() {
        // The view is cleared before disposeRequests runs, so callbacks that arrive after stop no
        // longer reach it.
        view = null
        disposeRequests()
    }

    override fun disposeRequests() {
    }

    override fun initiateCheckAddition(
        targetView: View,
        supplementPosition: Int,
        groupPosition: Int,
        supplementGroups: Modification,
        supplement: Modification.ModificationChoice
    ) {
        // The quantity checked is minOfChoices, raised to 1 when it is 0. For example,
        // minOfChoices 3 checks 3 units and minOfChoices 0 checks 1. The same quantity is passed
        // to initiateAddSupplement below.
        val supplementAddStates = supplementUseCase.initiateCheckSupplementCanBeAdded(
            supplementGroups,
            supplement,
            if (supplement.minOfChoices == 0) 1 else (supplement.minOfChoices))

        // The use case returns the literal "success" when the supplement fits. Any other string is
        // used as the tooltip text, anchored to targetView.
        if (supplementAddStates == "success") {
            view?.initiateAddSupplement(supplement, if (supplement.minOfChoices == 0) 1 else supplement.minOfChoices, supplementPosition, groupPosition)
        } else {
            view?.displayTooltip(supplementAddStates, targetView)
        }
        // The modifications adapter is rebuilt whether or not the supplement was added.
        view?.initializeNewModificationsAdapter()
    }

    override fun initiateCheckIncrease(
        targetView: View,
        supplementPosition: Int,
        groupPosition: Int,
        supplementGroups: Modification,
        supplement: Modification.ModificationChoice
    ) {
        // An increase always checks exactly one more unit. Unlike initiateCheckAddition, it does
        // not rebuild the adapter afterwards.
        val supplementAddStates = supplementUseCase.initiateCheckSupplementCanBeAdded(
            supplementGroups,
            supplement,
            1
        )

        if (supplementAddStates == "success") {
            view?.initiateIncreaseSupplement(supplement, supplementPosition, groupPosition)
        } else {
            view?.displayTooltip(supplementAddStates, targetView)
        }
    }

    override fun initiateCheckGroupLimit(supplementGroups: List<Modification>): Boolean {
        // Groups are checked in list order, and the first group outside its range stops the loop
        // with a message. For a group with min 1 and max 2, a count of 0 gives the modification
        // error, 3 gives the limit warning, and 1 or 2 passes. An empty list returns true.
        supplementGroups.forEach {
            val supplementGroupCount = supplementUseCase.initializeGroupSupplementCount(it)
            if (supplementGroupCount < it.minOfChoices) {
                view?.displayMessage(AppController.errors.getModificationError(it.title, it.minOfChoices.toString()))
                return false
            } else if (supplementGroupCount > it.maxOfChoices) {
                view?.displayMessage(AppController.errors.getSupplementLimitExceedWarning(it.title, it.maxOfChoices.toString()))
                return false
            }
        }
        return true
    }

    /**
     * Each additional is copied into a new Additionals with its price turned into a string. The
     * restaurant title and id come from the view, so they are null when no view is attached. The
     * timestamp is Date().toString() taken at build time.
     */
    private fun initializeCartItem(cartFood: CartFood, count: Int): CartItem {
        val mAdditionalsArrayList: MutableList<Additionals> = ArrayList()
        for (additionals in cartFood.additionalsArrayList) {
            mAdditionalsArrayList.add(
                Additionals(
                    additionals.oid,
                    additionals.title,
                    additionals.price.toString(),
                    additionals.count,
                    additionals.is_supplement,
                    additionals.supplement_parent_oid,
                    additionals.supplement_parent_title,
                    additionals.parent_cart_id,
                    additionals.min_supplement_count,
                    additionals.max_supplement_count,
                    additionals.isCheckedItem
                )
            )
        }
        // Upsell campaign data is looked up by matching the food id
        return CartItem(
            cartFood.idPrime,
            cartFood.title,
            cartFood.id,
            count,
            view?.getRestaurantTitle(),
            view?.getRestaurantId(),
            cartFood.price,
            0,
            Date().toString(),
            null,
            0,
            null,
            cartFood.image,
            0,
            0,
            mAdditionalsArrayList,
            UpsellManager.upsell.firstOrNull { "${it.id}" == cartFood.id }?.campaignName,
            UpsellManager.upsell.firstOrNull { "${it.id}" == cartFood.id }?.campaignId
        )
    }

    /**
     * Inserts the built item. DatabaseAddItemToCartObserver then saves its additionals under the
     * new row id.
     */
    override fun initiateAddItemToCart(cartFood: CartFood, count: Int) {
        currentCartItem = initializeCartItem(cartFood, count)

        databaseAddItemUseCase.initializeParams(currentCartItem)
        databaseAddItemUseCase.execute(DatabaseAddItemToCartObserver())
    }

    /**
     * The built item is used only for its id. The observer increments the row loaded from the
     * database, so the count argument is not what gets written.
     */
    override fun initiateIncreaseFoodAmount(cartFood: CartFood, count: Int) {
        currentCartItem = initializeCartItem(cartFood, count)

        databaseGetCartItemUseCase.initializeParams(currentCartItem.id)
        databaseGetCartItemUseCase.execute(DatabaseIncreaseFoodObserver())
    }

    /**
     * Uses the same lookup as an increase. DatabaseDecreaseFoodObserver decides between lowering
     * the count and removing the row.
     */
    override fun initiateDecreaseFoodAmount(cartFood: CartFood, count: Int) {
        currentCartItem = initializeCartItem(cartFood, count)

        databaseGetCartItemUseCase.initializeParams(currentCartItem.id)
        databaseGetCartItemUseCase.execute(DatabaseDecreaseFoodObserver())
    }

    override fun initiateGetAllCartItems(shouldInitNewItem: Boolean) {
        // shouldInitNewItem passes through unchanged to the view's processCartItems.
        databaseGetAllCartItemsUseCase.execute(DatabaseGetAllCartItemsObserver(shouldInitNewItem))
    }

    override fun initiateClearCartItems() {
        // Both clears are started one after the other. Only the completion of the cart clear
        // reloads the cart, and it reloads with shouldInitNewItem set to true.
        databaseClearAdditionalsUseCase.execute(DatabaseClearAdditionalsObserver())
        databaseClearCartItemsUseCase.execute(DatabaseClearCartItemsObserver())
    }

    private fun initiateRemoveAdditionals(cartId: Int) {
        databaseRemoveAdditionalsUseCase.initializeParams(cartId)
        databaseRemoveAdditionalsUseCase.execute(DatabaseRemoveAdditionalsObserver())
    }

    private fun initiateRemoveCartItem(cartId: Int) {
        databaseRemoveCertainCartUseCase.initializeParams(cartId)
        databaseRemoveCertainCartUseCase.execute(DatabaseUpdateCartObserver())
    }

    private fun initiateUpdateCartItem(cartItem: CartItem) {
        databaseUpdateCartItemUseCase.initializeParams(cartItem)
        databaseUpdateCartItemUseCase.execute(DatabaseUpdateCartObserver())
    }

    override fun initiateCheckRestaurant() {
        databaseGetAllCartItemsUseCase.execute(DatabaseCheckRestaurantObserver())
    }

    /**
     * Receives the row id returned by the cart insert.
     */
    inner class DatabaseAddItemToCartObserver: DisposableSingleObserver<Long>(){
        override fun onSuccess(t: Long) {
            // The inserted row id becomes the parent cart id of the additionals
            val parentCartId = (t as Number).toLong().toInt()

            // Every copied additional gets the new row id as parent_cart_id, linking it to the
            // inserted cart row. The list is then saved, and that save's completion reloads the
            // cart.
            currentCartItem.additionalsArrayList?.forEach {
                it.parent_cart_id = parentCartId
            }
            databaseAddAdditionalsUseCase.initializeParams(currentCartItem.additionalsArrayList)
            databaseAddAdditionalsUseCase.execute(DatabaseAddAdditionalsObserver())
        }

        override fun onError(e: Throwable) {

        }
    }

    inner class DatabaseIncreaseFoodObserver: DisposableSingleObserver<CartItem>(){
        override fun onSuccess(t: CartItem) {
            // Adds one to the stored count, so 2 becomes 3, then writes the row back. The update's
            // completion reloads the cart.
            t.selectedCount = t.selectedCount + 1
            initiateUpdateCartItem(t)
        }

        override fun onError(e: Throwable) {

        }
    }

    inner class DatabaseDecreaseFoodObserver: DisposableSingleObserver<CartItem>(){
        override fun onSuccess(t: CartItem) {
            // A count of 1 would drop to 0, so the item's additionals and its cart row are removed
            // instead. Both removals are started together, and only the cart-row removal reloads
            // the cart. Otherwise the count drops by one, so 3 becomes 2.
            if (t.selectedCount == 1) {
                initiateRemoveAdditionals(t.id)
                initiateRemoveCartItem(t.id)
            } else {
                t.selectedCount = t.selectedCount - 1
                initiateUpdateCartItem(t)
            }
        }

        override fun onError(e: Throwable) {

        }
    }

    inner class DatabaseGetAllCartItemsObserver(private val shouldInitNewItem: Boolean = false): DisposableSingleObserver<List<CartItem>>(){
        override fun onSuccess(t: List<CartItem>) {
            val cartItems = t as List<CartItem>
            view?.processCartItems(cartItems, shouldInitNewItem)
        }

        override fun onError(e: Throwable) {

        }
    }

    inner class DatabaseRemoveAdditionalsObserver: DisposableCompletableObserver(){
        override fun onComplete() {

        }

        override fun onError(e: Throwable) {

        }
    }

    /**
     * Shared by cart updates and single-row removals. Both reload the cart without initialising a
     * new item.
     */
    inner class DatabaseUpdateCartObserver: DisposableCompletableObserver(){
        override fun onComplete() {
            initiateGetAllCartItems(false)
        }

        override fun onError(e: Throwable) {

        }
    }

    /**
     * Completes the add flow that DatabaseAddItemToCartObserver started.
     */
    inner class DatabaseAddAdditionalsObserver: DisposableCompletableObserver() {
        override fun onComplete() {
            initiateGetAllCartItems(false)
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

    inner class DatabaseClearCartItemsObserver: DisposableCompletableObserver(){
        override fun onComplete() {
            initiateGetAllCartItems(true)
        }

        override fun onError(e: Throwable) {

        }
    }

    inner class DatabaseCheckRestaurantObserver: DisposableSingleObserver<List<CartItem>>(){
        override fun onSuccess(t: List<CartItem>) {
            val cartItems = t as List<CartItem>

            if (cartItems.isNotEmpty()) {
                // Only the first stored item's restSlug is compared with the view's restaurant id.
                // If they differ, the view is asked to offer clearing the cart. An empty cart or a
                // match goes straight to adding the item.
                if (view?.getRestaurantId() != cartItems[0].restSlug) {
                    view?.displayClearCartDialog()
                } else view?.initiateAddItemToCart()
            } else view?.initiateAddItemToCart()
        }

        override fun onError(e: Throwable) {

        }
    }
}
