/*
 * Serves as a flow body: invoking it collects the wrapped flow through SortedStoriesCollector, so
 * every upstream list reaches the given collector filtered and sorted, and the call suspends until
 * the wrapped flow completes.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.story

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides

class StoryRepositoryGetStoriesWithSlidesFlowInvokeSuspendInlinedTransformClosure1x1(
    private val flow: Flow<List<StoryWithSlides>>
) : suspend (FlowCollector<List<StoryWithSlides>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<StoryWithSlides>>) {
        flow.collect(
            SortedStoriesCollector(collector)
        )
    }
}
