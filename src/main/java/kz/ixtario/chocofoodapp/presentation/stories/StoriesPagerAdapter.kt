/*
 * Gives ViewPager2 one SingleStoryFragment per story, each built on demand for its position and
 * given the same timer value; the page count equals the list size.
 */
package kz.ixtario.chocofoodapp.presentation.stories

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides

class StoriesPagerAdapter(
    val list: List<StoryWithSlides>,
    hostFragment: Fragment,
    val timer: Int = 15,
) : FragmentStateAdapter(hostFragment) {
    override fun getItemCount(): Int = list.size

    /**
     * The position stays within the list's indices because the pager takes its range from
     * getItemCount.
     */
    override fun createFragment(position: Int): Fragment =
        SingleStoryFragment.newInstance(list[position], timer)
}
