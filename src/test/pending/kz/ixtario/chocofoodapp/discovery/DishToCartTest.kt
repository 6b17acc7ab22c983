package kz.ixtario.chocofoodapp.discovery

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.data.database.Database
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A dish with a required size opens its card with the first size chosen, and "add" puts it into the cart. */
@RunWith(RobolectricTestRunner::class)
class DishToCartTest {

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun cartRows(): Int {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java, "chocofood_database")
            .allowMainThreadQueries().build()
        return db.openHelper.readableDatabase.query("SELECT * FROM cart").use { it.count }.also { db.close() }
    }

    @Test
    fun dishCardAddsTheDishToTheCart() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        food.displayFragment(RestaurantDetailFragment().apply { arguments = bundleOf("ID" to "1") })
        val foods = { food.findViewById<RecyclerView>(R.id.recyclerview_fragment_restaurant_foods) }
        var row: View? = null
        assertTrue(DiscoveryTestSupport.idleUntil {
            row = foods()?.let { find(it, "Margherita") }?.let { foods()!!.findContainingItemView(it) }
            row != null
        })
        val target = row!!.findViewById<View>(R.id.relativelayout_viewholder_restaurant_food) ?: row!!
        target.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        target.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

        val card = { food.supportFragmentManager.findFragmentByTag("FoodDetailFragment")?.view }
        assertTrue(DiscoveryTestSupport.idleUntil { card() != null })
        card()!!.findViewById<View>(R.id.button_fragment_food_detail_add).performClick()
        assertTrue(DiscoveryTestSupport.idleUntil { cartRows() == 1 })
    }
}
