package kz.ixtario.chocofoodapp.domain.database.story

import javax.inject.Inject
import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides
import kz.ixtario.chocofoodapp.domain.models.story.Story

class MergeStoriesUseCaseSuspend @Inject constructor(
    private val storyDomainRepository: StoryDomainRepository,
    private val insertSingleStoryUseCaseSuspend: DatabaseInsertSingleStoryUseCaseSuspend,
    private val databaseDeleteSingleStoryUseCaseSuspend: DatabaseDeleteSingleStoryUseCaseSuspend,
    private val updateStoryUseCaseSuspend: DatabaseUpdateStoryUseCaseSuspend
) {
    /**
     * Treats null and empty the same: both wipe every stored story. On a non-empty list, ids
     * matched in the database are updated, new ids are inserted, and unmatched database ids are
     * deleted.
     */
    suspend operator fun invoke(stories: List<Story>?): List<StoryWithSlides> {
        if (!stories.isNullOrEmpty()) {
            val storiesDatabaseEntity = storyDomainRepository.getStoriesWithSlides()
            val storyIdSetFromDatabase =
                storiesDatabaseEntity.map { it.story.id }.toMutableSet()

            stories.forEach {
                // if database item has same id as server item, we just update it by new value from server
                if (storyIdSetFromDatabase.contains(it.id)) {
                    // Removing the id here keeps this story from being deleted by the loop below.
                    storyIdSetFromDatabase.remove(it.id)
                    updateStoryUseCaseSuspend.invoke(it)
                } else {
                    // if database hasn't story with that id, we insert it as a new item
                    insertSingleStoryUseCaseSuspend.invoke(it)
                }
            }
            // in the end of cycles we check what story left from  database ids, because it should be deleted
            storyIdSetFromDatabase.forEach {
                // Every id still in the set had no counterpart in the list, so it is deleted.
                databaseDeleteSingleStoryUseCaseSuspend.invoke(it.toLong())
            }
            // after that we need to clear overdue stories
            storyDomainRepository.deleteOverDueStories()
        } else {
            // if server response hasn't stories we have to delete all
            storyDomainRepository.deleteAllStories()
        }
        // Reads back from the database, so the result reflects the stored state and not the input
        // list.
        return storyDomainRepository.getStoriesWithSlides()
    }
}
