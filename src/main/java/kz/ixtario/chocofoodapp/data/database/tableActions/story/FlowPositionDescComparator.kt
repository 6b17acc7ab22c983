/*
 * Orders stories by the wrapped comparator and falls back to descending story position only when
 * it reports a tie.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.story

import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides
import kotlin.comparisons.compareValues

class FlowPositionDescComparator(
    private val comparator: Comparator<StoryWithSlides>
) : Comparator<StoryWithSlides> {
    override fun compare(o1: StoryWithSlides, o2: StoryWithSlides): Int {
        val result = comparator.compare(o1, o2)
        return if (result == 0) {
            // Swapping the arguments reverses the order: positions 5 and 2 put 5 first.
            compareValues(o2.story.position, o1.story.position)
        } else {
            result
        }
    }
}
