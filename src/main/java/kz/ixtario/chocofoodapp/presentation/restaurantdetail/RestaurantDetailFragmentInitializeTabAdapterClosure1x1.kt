/*
 * Moves the ViewPager2 to the page index stored in a selected tab's tag, while reselect and
 * unselect are ignored.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import com.google.android.material.tabs.TabLayout

import kz.ixtario.chocofoodapp.databinding.FragmentRestaurantBinding

class RestaurantDetailFragmentInitializeTabAdapterClosure1x1 internal constructor(
    private val binding: FragmentRestaurantBinding
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            val index = tab.tag
            if (index != null) {
                // Skips the call when the pager already shows that page, as when the page callback
                // has selected this tab after a swipe.
                if (binding.vpRestTabs.currentItem != index) {
                    binding.vpRestTabs.setCurrentItem(index as Int, true)
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
}
