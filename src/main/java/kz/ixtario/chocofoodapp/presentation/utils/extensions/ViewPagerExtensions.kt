/*
 * Pages a ViewPager forward once per interval on the given Handler and wraps back to the first
 * page. scrollPosition is shared by the runnable and the page listener: each selected page sets it
 * to the next index, and a drag pushes the next step back by one full interval. The loop stops
 * when the adapter is missing or has no pages, and only a later drag posts it again.
 */
package kz.ixtario.chocofoodapp.presentation.utils.extensions

import android.os.Handler
import androidx.viewpager.widget.ViewPager

fun ViewPager.autoScroll(interval: Long, handler: Handler) {
    var scrollPosition: Int = 0
    val runnable: Runnable = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (count == 0) {
                handler.removeCallbacks(this)
            } else {
                // With three pages, selecting page 2 sets scrollPosition to 3, and 3 % 3 = 0 takes
                // the pager back to page 0.
                setCurrentItem(scrollPosition++ % count, true)
                handler.postDelayed(this, interval)
            }
        }
    }
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        override fun onPageSelected(position: Int) {
            scrollPosition = position + 1
        }

        override fun onPageScrollStateChanged(state: Int) {
            // A manual drag postpones the next automatic scroll
            when (state) {
                ViewPager.SCROLL_STATE_DRAGGING -> {
                    handler.removeCallbacks(runnable)
                    handler.postDelayed(runnable, interval)
                }
            }
        }
    })
    // The first run is immediate and shows index 0; later runs wait one interval each.
    handler.post(runnable)
}
