package kz.ixtario.chocofoodapp

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.discovery.DiscoveryTestSupport
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** On a phone-sized screen a finger goes from the feed to a restaurant, puts a dish into the cart and opens the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TouchWalkTest {

    /** Down and up at the view's centre on its window, as a finger does: a target of no size or under another view misses. */
    private fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view with [id] holding a text view that reads [text], shown within [root] with its centre on the screen. */
    private fun shown(root: View?, id: Int, text: String): View? {
        if (root == null || !root.isShown) return null
        val at = IntArray(2).also { root.getLocationInWindow(it) }
        if (root.id == id && find(root, text) != null && at[0] + root.width / 2 in 0 until root.rootView.width &&
            at[1] + root.height / 2 in 0 until root.rootView.height) return root
        return (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shown(group.getChildAt(it), id, text) } }
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun await(what: () -> View?): View {
        var found: View? = null
        assertTrue(idleUntil(30_000) { found = what(); found != null })
        return found!!
    }

    @Test
    fun feedRestaurantDishAndCartByTouch() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        val screen = food.window.decorView
        tap(await { shown(screen, R.id.relativelayout_viewholder_restaurant_basic, "Pizza Point") })

        tap(await { shown(screen, R.id.relativelayout_viewholder_restaurant_food, "Margherita") })
        val card = { food.supportFragmentManager.findFragmentByTag("FoodDetailFragment")?.view }
        val sizes = { card()?.findViewById<ViewGroup>(R.id.recyclerview_fragment_food_detail_supplements)?.let { list -> List(list.childCount) { list.getChildAt(it) } }
            ?.filter { it.id == R.id.relativelayout_viewholder_supplement_child_single_basic }.orEmpty() }
        val title = { row: View -> row.findViewById<TextView>(R.id.textview_viewholder_supplement_child_single_title).text.toString().substringBefore('+') }
        val circle = { row: View -> row.findViewById<RadioButton>(R.id.radiobutton_viewholder_supplement_child_single) }
        // The second size is picked by its radio circle; the cart keeps the size the card shows checked.
        tap(await { sizes().firstOrNull { title(it) == "40 cm" }?.let(circle)?.takeIf { it.isShown } })
        tap(await { card()?.findViewById<View>(R.id.button_fragment_food_detail_add)?.takeIf { it.isShown } })
        assertTrue(idleUntil(30_000) { DiscoveryTestSupport.rows("SELECT title FROM cart") == listOf("Margherita") })
        // The size checked on screen, then the one stored in the cart: both the tapped one.
        assertTrue(idleUntil(30_000) { sizes().filter { circle(it).isChecked }.map(title) +
            DiscoveryTestSupport.rows("SELECT title FROM additional WHERE supplementParentTitle = 'Size'") == listOf("40 cm", "40 cm") })
        tap(card()!!.findViewById(R.id.close_icon))
        // The dish with its choice shows its count and -/+ under its menu row.
        await { shown(screen, R.id.cardview_viewholder_restaurant_food_basic, "Margherita")
            ?.findViewById<RecyclerView>(R.id.viewholder_restaurant_food_cart_item_recycler_view)?.takeIf { it.childCount > 0 } }

        tap(await { food.findViewById<View>(R.id.flProccedToCart)?.takeIf { it.isShown && it.isEnabled } })
        val opened = generateSequence { shadowOf(food).nextStartedActivity }.firstOrNull { it.component?.className == CartActivity::class.java.name }
        assertNotNull(opened)
        val cart = Robolectric.buildActivity(CartActivity::class.java, opened).setup().get()
        await { cart.findViewById<RecyclerView>(R.id.recyclerview_fragment_cart_order_items)?.let { shown(it, R.id.cart_item_root_rl, "Margherita") } }
    }
}
