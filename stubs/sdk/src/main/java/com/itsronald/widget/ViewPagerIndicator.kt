// Stand-in for ViewPagerIndicator (com.itsronald.widget is not served), with only the members the app
// calls: placed inside a ViewPager, it draws one dot per page, the current page's dot in the selected colour.
package com.itsronald.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class ViewPagerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var selectedDotColor = 0xFFFFFFFF.toInt()
        set(value) { field = value; invalidate() }

    var unselectedDotColor = 0x80FFFFFF.toInt()
        set(value) { field = value; invalidate() }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * No page listener is registered, so the selected dot moves only on a redraw, while the
     * library follows page changes itself.
     */
    override fun onDraw(canvas: Canvas) {
        val pager = parent as? ViewPager ?: return
        val count = pager.adapter?.count ?: 0
        val radius = height / 4f
        val start = (width - (count * 4 - 2) * radius) / 2 + radius
        for (page in 0 until count) {
            paint.color = if (page == pager.currentItem) selectedDotColor else unselectedDotColor
            canvas.drawCircle(start + page * 4 * radius, height / 2f, radius, paint)
        }
    }
}
