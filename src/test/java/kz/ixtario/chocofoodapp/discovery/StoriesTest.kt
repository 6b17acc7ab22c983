package kz.ixtario.chocofoodapp.discovery

import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.activities.StoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feed's stories strip shows the stories and a tap opens the stories screen. */
@RunWith(RobolectricTestRunner::class)
class StoriesTest {

    @Test
    fun storyOpensFromTheStrip() {
        DiscoveryTestSupport.chooseAddressInAlmaty()
        val food = DiscoveryTestSupport.openFeed()
        val strip = { food.findViewById<RecyclerView>(R.id.rvSmartAds) }
        assertTrue(DiscoveryTestSupport.idleUntil { strip()?.getChildAt(0) != null })
        strip()!!.getChildAt(0).performClick()
        val intent = shadowOf(food).nextStartedActivity
        assertEquals(StoryActivity::class.java.name, intent?.component?.className)
    }
}
