/*
 * Wraps a story comparator and breaks its ties by descending startDate, the same rule that
 * FlowStartDateDescComparator applies.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.story

import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides
import kotlin.comparisons.compareValues

class StoryRepositoryGetStoriesWithSlidesInlinedThenByDescendingClosure2(
    private val comparator: Comparator<StoryWithSlides>
) : Comparator<StoryWithSlides> {
    override fun compare(o1: StoryWithSlides, o2: StoryWithSlides): Int {
        val value = comparator.compare(o1, o2)

        return if (value == 0) {
            // Comparing o2 first sorts the later start date ahead.
            compareValues(o2.story.startDate, o1.story.startDate)
        } else {
            value
        }
    }
}
