/*
 * Orders stories by the wrapped comparator and falls back to descending startDate on a tie;
 * SortedStoriesCollector puts it outermost, so it decides last.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.story

import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides
import kotlin.comparisons.compareValues

class FlowStartDateDescComparator(
    private val comparator: Comparator<StoryWithSlides>
) : Comparator<StoryWithSlides> {
    override fun compare(o1: StoryWithSlides, o2: StoryWithSlides): Int {
        val result = comparator.compare(o1, o2)
        return if (result == 0) {
            // Passing o2 before o1 puts later start dates first.
            compareValues(o2.story.startDate, o1.story.startDate)
        } else {
            result
        }
    }
}
