/*
 * Takes a list of domain Story objects and passes the whole list to the repository's insertStories
 * in a single call.
 */
package kz.ixtario.chocofoodapp.domain.database.story

import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.models.story.Story

class DatabaseInsertSlidesUseCaseSuspend @Inject constructor(private val storyDomainRepository: StoryDomainRepository) {
    suspend operator fun invoke(stories: List<Story>) {
        storyDomainRepository.insertStories(stories)
    }
}
