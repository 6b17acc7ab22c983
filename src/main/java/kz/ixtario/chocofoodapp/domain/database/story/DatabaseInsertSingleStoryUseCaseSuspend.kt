/*
 * Inserts one domain Story through the repository; the merge step uses it for server stories whose
 * id isn't stored yet.
 */
package kz.ixtario.chocofoodapp.domain.database.story

import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.models.story.Story

class DatabaseInsertSingleStoryUseCaseSuspend @Inject constructor(private val storyDomainRepository: StoryDomainRepository) {
    suspend operator fun invoke(story: Story) {
        storyDomainRepository.insertStory(story)
    }
}
