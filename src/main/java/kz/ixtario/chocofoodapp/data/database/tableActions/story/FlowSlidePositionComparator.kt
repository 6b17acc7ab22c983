/*
 * Orders slides by ascending slidePosition; SortedStoriesCollector uses it to sort each story's
 * own slides.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.story

import kz.ixtario.chocofoodapp.data.database.entities.SlideEntity
import kotlin.comparisons.compareValues

class FlowSlidePositionComparator : Comparator<SlideEntity> {
    override fun compare(o1: SlideEntity, o2: SlideEntity): Int =
        compareValues(o1.slidePosition, o2.slidePosition)
}
