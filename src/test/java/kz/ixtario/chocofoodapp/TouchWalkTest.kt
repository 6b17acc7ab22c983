/*
 * Walks the ordering path by real touch events on an xxhdpi phone configuration. tap and drag
 * dispatch synthetic MotionEvents at the root view, aimed at a target's on-screen centre, so
 * normal hit testing decides which view receives them. Screens load asynchronously, so every step
 * looks its target up again through await, which polls a finder via idleUntil, while shown and
 * find search the view tree by id and exact text. Each stage is checked against both the screen
 * and the cart tables read through DiscoveryTestSupport, and at the end the CartActivity intent is
 * caught and started.
 */
package kz.ixtario.chocofoodapp

import android.graphics.Rect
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

    /** Down and up at the centre of the view's part on the screen, as a finger does: a target of no size or under another view misses. */
    private fun tap(view: View) {
        // getGlobalVisibleRect clips to what is actually on screen, so a partly hidden view is
        // touched at the centre of its visible part.
        val seen = Rect().also { view.getGlobalVisibleRect(it) }
        val x = seen.exactCenterX()
        val y = seen.exactCenterY()
        val time = SystemClock.uptimeMillis()
        // Both events carry the same time, so no hold lies between them.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        // Runs what the tap posted, such as the click handler, before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Down on the view's part on the screen, a slow move by [dx] (it comes to rest before the finger lifts), and up. */
    private fun drag(view: View, dx: Float) {
        val seen = Rect().also { view.getGlobalVisibleRect(it) }
        val time = SystemClock.uptimeMillis()
        // Down at 0, ten moves at 10% through 100% of dx, a second move at 100%, then up at 100%.
        // That makes thirteen events spaced 100 ms apart in event time.
        val moves = listOf(MotionEvent.ACTION_DOWN to 0f) + (1..10).map { MotionEvent.ACTION_MOVE to it / 10f } +
            listOf(MotionEvent.ACTION_MOVE to 1f, MotionEvent.ACTION_UP to 1f)
        moves.forEachIndexed { step, (action, part) ->
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 100L, action, seen.exactCenterX() + dx * part, seen.exactCenterY(), 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view with [id] holding a text view that reads [text], shown within [root] with the centre of its part on the screen. */
    private fun shown(root: View?, id: Int, text: String): View? {
        // Hidden subtrees are skipped whole, since isShown is false for every view under a hidden
        // ancestor.
        if (root == null || !root.isShown) return null
        val seen = Rect()
        // A match needs the id, the text somewhere below it, a non-empty visible rect and a
        // visible centre within the root's height. A row only partly on screen therefore counts
        // only when that centre lies on the screen.
        if (root.id == id && find(root, text) != null && root.getGlobalVisibleRect(seen) && seen.centerY() in 0 until root.rootView.height) return root
        // The search is depth first and returns the first match in child order.
        return (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shown(group.getChildAt(it), id, text) } }
    }

    /**
     * Matches the whole text exactly and returns the first TextView found depth first. Unlike
     * shown, it does not check visibility.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun await(what: () -> View?): View {
        var found: View? = null
        // found keeps the value from the last poll, so the view returned is the one that satisfied
        // the check and not a fresh lookup.
        assertTrue(idleUntil(30_000) { found = what(); found != null })
        return found!!
    }

    @Test
    fun feedRestaurantDishAndCartByTouch() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        val screen = food.window.decorView
        val restaurant = await { shown(screen, R.id.relativelayout_viewholder_restaurant_basic, "Pizza Point") }
        // Its card in the "Top rated" strip shows only in part: a finger drags the strip until the card is in view.
        val seen = Rect().also { restaurant.getGlobalVisibleRect(it) }
        // The distance is the hidden width plus 48 dp. A 300 px card showing 100 px at density 3
        // gives -(200 + 144) = -344 px, so the strip moves left.
        drag(restaurant, -(restaurant.width - seen.width() + 48 * restaurant.resources.displayMetrics.density))
        tap(restaurant)

        tap(await { shown(screen, R.id.relativelayout_viewholder_restaurant_food, "Margherita") })
        // card, sizes, title and circle are lambdas, so each use looks the views up afresh.
        val card = { food.supportFragmentManager.findFragmentByTag("FoodDetailFragment")?.view }
        // Only direct children of the supplements list that have the single-choice row id count as
        // size rows.
        val sizes = { card()?.findViewById<ViewGroup>(R.id.recyclerview_fragment_food_detail_supplements)?.let { list -> List(list.childCount) { list.getChildAt(it) } }
            ?.filter { it.id == R.id.relativelayout_viewholder_supplement_child_single_basic }.orEmpty() }
        // Text from the first '+' on is dropped before the title is compared with a size name, and
        // a title without '+' is kept whole.
        val title = { row: View -> row.findViewById<TextView>(R.id.textview_viewholder_supplement_child_single_title).text.toString().substringBefore('+') }
        val circle = { row: View -> row.findViewById<RadioButton>(R.id.radiobutton_viewholder_supplement_child_single) }
        // The second size is picked by its radio circle; the cart keeps the size the card shows checked.
        tap(await { sizes().firstOrNull { title(it) == "40 cm" }?.let(circle)?.takeIf { it.isShown } })
        tap(await { card()?.findViewById<View>(R.id.button_fragment_food_detail_add)?.takeIf { it.isShown } })
        // The cart table must hold exactly one row, for this dish.
        assertTrue(idleUntil(30_000) { DiscoveryTestSupport.rows("SELECT title FROM cart") == listOf("Margherita") })
        // The size checked on screen, then the one stored in the cart: both the tapped one.
        assertTrue(idleUntil(30_000) { sizes().filter { circle(it).isChecked }.map(title) +
            DiscoveryTestSupport.rows("SELECT title FROM additional WHERE supplementParentTitle = 'Size'") == listOf("40 cm", "40 cm") })
        tap(card()!!.findViewById(R.id.close_icon))
        // The dish with its choice shows its count and -/+ under its menu row.
        await { shown(screen, R.id.cardview_viewholder_restaurant_food_basic, "Margherita")
            ?.findViewById<RecyclerView>(R.id.viewholder_restaurant_food_cart_item_recycler_view)?.takeIf { it.childCount > 0 } }

        // The button must be both shown and enabled before it is tapped.
        tap(await { food.findViewById<View>(R.id.flProccedToCart)?.takeIf { it.isShown && it.isEnabled } })
        // Each nextStartedActivity call takes one recorded intent and returns null when none are
        // left, which ends the sequence. Intents for other activities are skipped.
        val opened = generateSequence { shadowOf(food).nextStartedActivity }.firstOrNull { it.component?.className == CartActivity::class.java.name }
        assertNotNull(opened)
        // Robolectric records started intents without launching them, so the CartActivity is built
        // from the captured intent here.
        val cart = Robolectric.buildActivity(CartActivity::class.java, opened).setup().get()
        // The search starts at the order list, so the dish must be found among the cart's items
        // and not elsewhere on screen.
        await { cart.findViewById<RecyclerView>(R.id.recyclerview_fragment_cart_order_items)?.let { shown(it, R.id.cart_item_root_rl, "Margherita") } }
    }
}
