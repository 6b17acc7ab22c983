/*
 * Feeds a ViewPager2 from a fixed list of fragments built by the caller; page i shows
 * fragments[i].
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the restaurant screen: the menu, then the reviews.
 */
class MenuReviewAdapter(
    private val fragments: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the instance from the list rather than creating a new one.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
