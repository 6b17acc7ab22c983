/*
 * Overwrites a stored story with a domain Story; the merge step calls it when a server story's id
 * is already stored.
 */
package kz.ixtario.chocofoodapp.domain.database.story

import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.models.story.Story

class DatabaseUpdateStoryUseCaseSuspend @Inject constructor(private val storyDomainRepository: StoryDomainRepository) {
    suspend operator fun invoke(story: Story) {
        storyDomainRepository.updateStory(story)
    }
}
