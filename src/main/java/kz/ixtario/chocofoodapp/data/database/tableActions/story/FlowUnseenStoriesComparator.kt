/*
 * Ranks stories with any unseen slide before fully seen ones, because compareValues puts false
 * before true.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.story

import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides
import kotlin.comparisons.compareValues

class FlowUnseenStoriesComparator : Comparator<StoryWithSlides> {
    override fun compare(o1: StoryWithSlides, o2: StoryWithSlides): Int =
        compareValues(o1.slides.all { it.seen }, o2.slides.all { it.seen })
}
