/*
 * Same rule as FlowUnseenStoriesComparator: stories with any unseen slide sort before fully seen
 * ones, because false compares below true.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.story

import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides
import kotlin.comparisons.compareValues

class StoryRepositoryGetStoriesWithSlidesInlinedCompareByClosure : Comparator<StoryWithSlides> {
    override fun compare(o1: StoryWithSlides, o2: StoryWithSlides): Int =
        compareValues(o1.slides.all { it.seen }, o2.slides.all { it.seen })
}
