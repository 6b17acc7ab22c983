/*
 * Keeps the tab strip in step with ViewPager2 swipes: the indicator follows each scroll frame, and
 * the tab is selected once scrolling stops.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import androidx.viewpager2.widget.ViewPager2

import kz.ixtario.chocofoodapp.databinding.FragmentRestaurantBinding

class RestaurantDetailFragmentInitializeTabAdapterClosure1x2 internal constructor(
    private val binding: FragmentRestaurantBinding
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // Selecting only when the pager is idle avoids a tab selection for each page passed
        // mid-swipe, and false leaves the indicator where setScrollPosition put it.
        if (state == ViewPager2.SCROLL_STATE_IDLE)
            binding.tabLayout.selectTab(
                binding.tabLayout.getTabAt(
                    binding.vpRestTabs.currentItem
                ),
                false
            )
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        binding.tabLayout.setScrollPosition(position, positionOffset, true, true)
    }
}
