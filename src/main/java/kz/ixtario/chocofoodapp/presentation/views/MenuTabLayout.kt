/*
 * Records the Int tag of each added tab together with its position, so a tab can be found by its
 * tag.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class MenuTabLayout: TabLayout{
    private val tagMap: MutableMap<Int, Int> = HashMap()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun addTab(tab: Tab) {
        super.addTab(tab)

        // The tag must be an Int or the cast throws. addTab appends, so the new tab sits at
        // tabCount - 1. A repeated tag keeps the newest position.
        tagMap[tab.tag as Int] = tabCount - 1
    }

    fun getPositionByTag(tag: Int): Int? {
        return tagMap[tag]
    }
}
