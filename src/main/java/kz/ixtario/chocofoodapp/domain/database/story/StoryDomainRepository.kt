/*
 * Declares storage operations for stories and their slides: suspending one-shot reads and writes,
 * plus a Flow for observing changes. MergeStoriesUseCaseSuspend reads all stories, updates or
 * inserts each server story, deletes leftover ids, then deletes overdue ones; with a null or empty
 * server list it deletes all.
 */
package kz.ixtario.chocofoodapp.domain.database.story

import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.data.database.entities.SlideEntity
import kz.ixtario.chocofoodapp.data.database.entities.StoryEntity
import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides
import kz.ixtario.chocofoodapp.domain.models.story.Story

interface StoryDomainRepository {
    suspend fun getStoriesWithSlides(): List<StoryWithSlides>
    fun getStoriesWithSlidesFlow(): Flow<List<StoryWithSlides>>
    suspend fun updateStory(story: Story)
    suspend fun deleteStory(story: StoryEntity)
    suspend fun deleteStoryById(storyId: Long)
    suspend fun deleteAllStories()
    suspend fun deleteOverDueStories()
    suspend fun insertStory(story: Story)
    suspend fun insertStories(stories: List<Story>)
    suspend fun insertSlide(slide: SlideEntity)
    suspend fun updateSlide(slide: SlideEntity)
    suspend fun updateSlideSeen(slideId: Int)
    suspend fun deleteSlide(slide: SlideEntity)
}
