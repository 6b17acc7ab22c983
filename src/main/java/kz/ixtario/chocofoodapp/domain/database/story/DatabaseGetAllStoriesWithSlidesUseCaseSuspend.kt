/*
 * Reads every stored story with its slides in one suspending call; unlike AllStoriesFlow it
 * returns a snapshot, not updates.
 */
package kz.ixtario.chocofoodapp.domain.database.story

import javax.inject.Inject
import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides

class DatabaseGetAllStoriesWithSlidesUseCaseSuspend @Inject constructor(
    private val storyDomainRepository: StoryDomainRepository
) {
    suspend operator fun invoke(): List<StoryWithSlides> {
        return storyDomainRepository.getStoriesWithSlides()
    }
}
