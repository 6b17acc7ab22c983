/*
 * Wraps a downstream collector so that each emitted story list is filtered, sorted and given
 * reordered slides before it is passed on, one emission per upstream list.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.story

import kotlinx.coroutines.flow.FlowCollector

import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides

class SortedStoriesCollector(
    private val collector: FlowCollector<List<StoryWithSlides>>,
) : FlowCollector<List<StoryWithSlides>> {
    override suspend fun emit(value: List<StoryWithSlides>) {
        // Stories without slides are dropped. The rest sort unseen first, then by descending
        // position, then by descending startDate, and each copy carries its slides in ascending
        // slidePosition.
        collector.emit(
            value
                .filter { it.slides.isNotEmpty() }
                .sortedWith(
                    FlowStartDateDescComparator(
                        FlowPositionDescComparator(FlowUnseenStoriesComparator())
                    )
                ).map { storyWithSlides ->
                    storyWithSlides.copy(
                        slides = storyWithSlides.slides.sortedWith(FlowSlidePositionComparator())
                    )
                }
        )
    }
}
