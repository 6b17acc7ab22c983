/*
 * Orders slides by ascending slidePosition, the same rule as FlowSlidePositionComparator; slides
 * with equal positions compare as equal.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.story

import kz.ixtario.chocofoodapp.data.database.entities.SlideEntity
import kotlin.comparisons.compareValues

class StoryRepositoryGetStoriesWithSlidesLambdaInlinedCompareByClosure6x1 : Comparator<SlideEntity> {
    override fun compare(o1: SlideEntity, o2: SlideEntity): Int =
        compareValues(o1.slidePosition, o2.slidePosition)
}
