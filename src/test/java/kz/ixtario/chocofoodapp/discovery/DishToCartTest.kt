/*
 * Exercises putting dishes into the cart from a restaurant's menu, and checks the outcome with SQL
 * over the app's cart and additional tables. openMenu stores the Almaty address, shows the
 * restaurant's detail and waits for its checkout_dialog view to be gone. tapRow finds a menu row
 * by dish title, and optionally by the count it shows, then taps one of its buttons. openCard
 * opens the dish card and returns a lookup for that card's view.
 */
package kz.ixtario.chocofoodapp.discovery

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.cart.CartTestSupport
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A dish card puts its dish with a chosen add-on into the cart at its promotion price; simple dishes are counted up and down
 * with the menu's quick +/-; a dish of another restaurant replaces the cart once the user agrees.
 */
@RunWith(RobolectricTestRunner::class)
class DishToCartTest {

    /**
     * Sends a down event and then an up event at 0,0, so the button gets a real touch sequence
     * rather than a performClick call.
     */
    private fun tap(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    private fun openMenu(restaurantId: String): FoodActivity {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        food.displayFragment(RestaurantDetailFragment().apply { arguments = bundleOf("ID" to restaurantId) })
        // The menu counts as ready only once checkout_dialog exists and is GONE. A null view does
        // not satisfy this.
        assertTrue(DiscoveryTestSupport.idleUntil { food.findViewById<View>(R.id.checkout_dialog)?.visibility == View.GONE })
        return food
    }

    private fun tapRow(food: FoodActivity, dish: String, button: Int, count: String? = null) {
        var row: View? = null
        assertTrue(DiscoveryTestSupport.idleUntil {
            // Matching the count as well makes each tap wait for the row to show the number the
            // previous tap left. For example, after the main plus the row must read 1 before its
            // own plus is tapped.
            row = food.findViewById<RecyclerView>(R.id.recyclerview_fragment_restaurant_foods)?.let { DiscoveryTestSupport.rowWithText(it, dish) }
                ?.takeIf { count == null || it.findViewById<TextView>(R.id.food_count_number).text.toString() == count }
            row != null
        })
        tap(row!!.findViewById(button))
    }

    /** Opens the card of [dish] from the menu; returns the card's view as it is at each call. */
    private fun openCard(food: FoodActivity, dish: String): () -> View? {
        tapRow(food, dish, R.id.relativelayout_viewholder_restaurant_food)
        // The card is the fragment tagged FoodDetailFragment in the activity's manager. The lambda
        // re-reads it because the card appears only after the tap.
        val card = { food.supportFragmentManager.findFragmentByTag("FoodDetailFragment")?.view }
        assertTrue(DiscoveryTestSupport.idleUntil { card() != null })
        return card
    }

    @Test
    fun dishCardAddsTheDishToTheCart() {
        val food = openMenu("1")
        // A dish already in the cart: the next card's dish gets a row of its own.
        openCard(food, "Pepperoni")()!!.findViewById<View>(R.id.button_fragment_food_detail_add).performClick()
        // The cart must hold exactly one row, Pepperoni, before the card is closed.
        assertTrue(DiscoveryTestSupport.idleUntil { DiscoveryTestSupport.rows("SELECT title FROM cart") == listOf("Pepperoni") })
        (food.supportFragmentManager.findFragmentByTag("FoodDetailFragment") as DialogFragment).dismiss()
        assertTrue(DiscoveryTestSupport.idleUntil { food.supportFragmentManager.findFragmentByTag("FoodDetailFragment") == null })
        val card = openCard(food, "Margherita")
        var extraCheese: View? = null
        assertTrue(DiscoveryTestSupport.idleUntil {
            // Row 0 of the add-ons list is the Extra cheese choice that the later query looks for.
            extraCheese = card()?.findViewById<RecyclerView>(R.id.recyclerview_fragment_food_detail_additionals)
                ?.let { DiscoveryTestSupport.layOutAll(it); it.findViewHolderForAdapterPosition(0)?.itemView }
            extraCheese != null
        })
        extraCheese!!.findViewById<View>(R.id.checkbox_viewholder_food_additionals).performClick()
        card()!!.findViewById<View>(R.id.button_fragment_food_detail_add).performClick()
        // The dish and its add-on are stored one after the other, the add-on under the dish's row.
        assertTrue(DiscoveryTestSupport.idleUntil { DiscoveryTestSupport.rows("SELECT a.title FROM additional a JOIN cart c " +
            "ON a.cartId = c.cart_unique_id WHERE c.title = 'Margherita'").contains("Extra cheese") })
        // The first column of Margherita's cart row must be exactly the string 2000.
        assertEquals(listOf("2000"), DiscoveryTestSupport.rows("SELECT price FROM cart WHERE title = 'Margherita'"))
        // The card shows the dish's price with its add-on.
        assertTrue(DiscoveryTestSupport.idleUntil {
            card()?.findViewById<TextView>(R.id.textview_fragment_food_detail_price)?.text?.toString() == "2300 ₸" })
    }

    @Test
    fun quickPlusAndMinusCountSimpleDishes() {
        val food = openMenu("3")
        // The main plus puts one roll in, giving a count of 1. The row's plus raises it to 2, and
        // the minus brings it back to 1. Each of the later taps waits for the count the tap before
        // left.
        tapRow(food, "California roll", R.id.main_plus_button)
        tapRow(food, "California roll", R.id.food_plus_button, count = "1")
        tapRow(food, "California roll", R.id.food_minus_button, count = "2")
        // A single cart row with selectedCount 1 shows that plus and minus change the same row
        // rather than adding rows.
        assertTrue(DiscoveryTestSupport.idleUntil { DiscoveryTestSupport.rows("SELECT selectedCount FROM cart") == listOf("1") })
        // A second dish gets a row of its own.
        tapRow(food, "Dragon roll", R.id.main_plus_button)
        // Title and count are joined into one string per row and ordered by title, so both dishes
        // and their counts are checked in one comparison.
        assertTrue(DiscoveryTestSupport.idleUntil { DiscoveryTestSupport.rows("SELECT title || ' x' || selectedCount FROM cart ORDER BY title") ==
            listOf("California roll x1", "Dragon roll x1") })
    }

    @Test
    fun plusOnAnotherRestaurantsDishClearsTheCartOnceAsked() {
        // storeCart fills the cart before restaurant 2's menu opens, so the plus lands on a dish
        // from another restaurant and brings up the ClearCartDialog.
        CartTestSupport.storeCart()
        val food = openMenu("2")
        tapRow(food, "Chicken burger", R.id.main_plus_button)
        val dialog = { food.supportFragmentManager.findFragmentByTag("ClearCartDialog")?.view }
        assertTrue(DiscoveryTestSupport.idleUntil { dialog() != null })
        dialog()!!.findViewById<View>(R.id.btn_yes).performClick()
        // After the yes button, the cart holds only Chicken burger; every earlier row is gone.
        assertTrue(DiscoveryTestSupport.idleUntil { DiscoveryTestSupport.rows("SELECT title FROM cart") == listOf("Chicken burger") })
    }
}
