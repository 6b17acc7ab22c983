/*
 * Deletes one stored story by id, as the merge step does for each stored story missing from server
 * data.
 */
package kz.ixtario.chocofoodapp.domain.database.story

import javax.inject.Inject

class DatabaseDeleteSingleStoryUseCaseSuspend @Inject constructor(private val storyDomainRepository: StoryDomainRepository) {
    suspend operator fun invoke(storyId: Long) {
        storyDomainRepository.deleteStoryById(storyId)
    }
}
