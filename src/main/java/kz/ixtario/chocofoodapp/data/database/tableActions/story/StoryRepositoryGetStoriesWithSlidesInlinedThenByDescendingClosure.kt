/*
 * Wraps a story comparator and breaks its ties by descending story position, the same rule that
 * FlowPositionDescComparator applies.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.story

import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides
import kotlin.comparisons.compareValues

class StoryRepositoryGetStoriesWithSlidesInlinedThenByDescendingClosure(
    private val comparator: Comparator<StoryWithSlides>
) : Comparator<StoryWithSlides> {
    override fun compare(o1: StoryWithSlides, o2: StoryWithSlides): Int {
        val value = comparator.compare(o1, o2)

        return if (value == 0) {
            // With the arguments reversed, positions 1 and 4 put 4 first.
            compareValues(o2.story.position, o1.story.position)
        } else {
            value
        }
    }
}
