/*
 * Drives the discovery feed into the stories screen and checks, through the local slide_table,
 * which slides get marked seen as taps move forward. The helpers read the set of seen slides, make
 * a tap, and change the screen's context before it starts. The test calls showsOnTheScreen between
 * create() and start(), so the later lifecycle steps see the changed context.
 */
package kz.ixtario.chocofoodapp.discovery

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.activities.StoryActivity
import kz.ixtario.chocofoodapp.presentation.stories.StoriesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The feed's stories strip opens the stories screen (its context typed as a device's activity context, which can give its display), where taps move through slides and stories and mark them seen. */
@RunWith(RobolectricTestRunner::class)
class StoriesTest {

    /**
     * Reads every slide id with isSeen = 1 from the app's database through
     * DiscoveryTestSupport.rows, so the assertions check what the screen has stored, not what it
     * draws.
     */
    private fun seenSlides() = DiscoveryTestSupport.rows("SELECT slideId FROM slide_table WHERE isSeen = 1").map { it.toInt() }

    private fun tapRightSide(page: View) {
        // 90 % of the width puts the touch on the page's right-hand side, and 2 px above the
        // bottom edge keeps it inside the page.
        val x = page.width * 0.9f
        val y = page.height - 2f
        // DOWN then UP at the same point with the same zero event time makes a tap with no
        // movement, not a swipe or a long press.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun showsOnTheScreen(activity: Activity) {
        var context: Context = activity
        // Unwraps every ContextWrapper layer down to the innermost base context, which holds the
        // field set below.
        while (context is ContextWrapper) context = context.baseContext
        // Sets mContextType on that base context to 2 by reflection, so the field name must match
        // the one the platform class declares.
        ReflectionHelpers.setField(context, "mContextType", 2)
    }

    @Test
    fun storiesOpenFromTheStripAndPageByTaps() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        // A lambda rather than a value, so every check looks the strip up again once the feed has
        // built or rebuilt its views.
        val strip = { food.findViewById<RecyclerView>(R.id.rvSmartAds) }
        assertTrue(DiscoveryTestSupport.idleUntil { strip()?.getChildAt(0) != null })
        strip()!!.getChildAt(0).performClick()
        // Robolectric records the started intent instead of launching it, and the stories screen
        // is built from that same intent below.
        val intent = shadowOf(food).nextStartedActivity
        assertEquals(StoryActivity::class.java.name, intent?.component?.className)

        val controller = Robolectric.buildActivity(StoryActivity::class.java, intent).create()
        showsOnTheScreen(controller.get())
        val stories = controller.start().postCreate(null).resume().visible().get()
        val pager = stories.findViewById<ViewPager2>(R.id.view_pager_stories)
        val holder = stories.supportFragmentManager.fragments.filterIsInstance<StoriesFragment>().first()
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which equals the
        // position by default, so this finds the current page's fragment.
        val page = { holder.childFragmentManager.findFragmentByTag("f" + pager.currentItem)?.view }
        // Opening the first story marks its first slide, 11, as seen.
        assertTrue(DiscoveryTestSupport.idleUntil { page() != null && seenSlides().contains(11) })
        tapRightSide(page()!!)
        assertTrue(DiscoveryTestSupport.idleUntil { seenSlides().contains(12) })
        tapRightSide(page()!!)
        // The second tap, from slide 12, goes past the first story's last slide, so the pager
        // moves to item 1 and marks that story's first slide, 21.
        assertTrue(DiscoveryTestSupport.idleUntil { pager.currentItem == 1 && seenSlides().contains(21) })
    }
}
