/*
 * Exposes the repository's stream of stories with their slides, so callers can collect updates
 * instead of reading once.
 */
package kz.ixtario.chocofoodapp.domain.database.story

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides

class AllStoriesFlow @Inject constructor(private val storyDomainRepository: StoryDomainRepository) {
    operator fun invoke(): Flow<List<StoryWithSlides>> {
        return storyDomainRepository.getStoriesWithSlidesFlow()
    }
}
