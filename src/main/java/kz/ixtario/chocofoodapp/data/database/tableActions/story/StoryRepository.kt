/*
 * Keeps stories and their slides in the local database through StoryDao and hands them to the
 * domain layer in a display order. The read path drops stories that have no slides, sorts stories
 * and their slides, and is offered both as a one-off list and as a Flow that re-sorts each list
 * the DAO emits. Write paths always touch slides next to their parent story: slides are removed
 * before the story, and inserted slides carry the database id of the story just stored.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.story

import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kz.ixtario.chocofoodapp.data.database.dao.StoryDao
import kz.ixtario.chocofoodapp.data.database.entities.SlideEntity
import kz.ixtario.chocofoodapp.data.database.entities.StoryEntity
import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides
import kz.ixtario.chocofoodapp.domain.database.story.StoryDomainRepository
import kz.ixtario.chocofoodapp.domain.models.story.Story

class StoryRepository(
    private val storyDao: StoryDao,
) : StoryDomainRepository {

    /**
     * Stories with no slides are dropped. Because false sorts before true, stories with any unseen
     * slide come first, then active ones, then higher dbId first. For example, a fully seen story
     * with dbId 9 goes after an unseen story with dbId 2. Within each story, unseen slides come
     * first.
     */
    override suspend fun getStoriesWithSlides(): List<StoryWithSlides> {
        return storyDao.getAllStoriesWithSlides().filter {
            it.slides.isNotEmpty()
        }.sortedWith(
            compareBy<StoryWithSlides> {
                it.slides.all { slide -> slide.seen }
            }.thenByDescending {
                it.story.state == "active"
            }.thenByDescending {
                it.story.dbId
            }
        ).map { storyWithSlide ->
            storyWithSlide.copy(slides = storyWithSlide.slides.sortedWith(compareBy<SlideEntity> {
                it.seen
            }))
        }
    }

    /**
     * Uses the same story order as getStoriesWithSlides, but slides that share a seen flag are
     * also ordered by descending id here.
     */
    override fun getStoriesWithSlidesFlow(): Flow<List<StoryWithSlides>> = flow {
        emitAll(storyDao.getAllStoriesWithSlidesFlow().transform { list ->
            emit(
                list.filter {
                    it.slides.isNotEmpty()
                }.sortedWith(
                    compareBy<StoryWithSlides> {
                        it.slides.all { slide -> slide.seen }
                    }.thenByDescending {
                        it.story.state == "active"
                    }.thenByDescending {
                        it.story.dbId
                    }
                ).map { storyWithSlide ->
                    storyWithSlide.copy(slides = storyWithSlide.slides.sortedWith(compareBy<SlideEntity> {
                        it.seen
                    }.thenByDescending {
                        it.id
                    }))
                }
            )
        })
    }

    override suspend fun insertStories(stories: List<Story>) {
        stories.forEach {
            insertStory(it)
        }
    }

    /**
     * The id returned for the inserted story becomes the storyId of each slide. A null slide list
     * inserts only the story.
     */
    override suspend fun insertStory(story: Story) {
        val storyId = storyDao.insertStories(
            story.toStoryEntity()
        )
        story.slides.orEmpty().forEach {
            storyDao.insertSlide(it.toSlideEntity(storyId = storyId))
        }
    }

    override suspend fun updateSlide(slide: SlideEntity) {
        storyDao.updateSlide(slide)
    }

    override suspend fun updateSlideSeen(slideId: Int) {
        storyDao.updateSlideSeen(slideId)
    }

    override suspend fun insertSlide(slide: SlideEntity) {
        storyDao.insertSlide(slide)
    }

    override suspend fun deleteSlide(slide: SlideEntity) {
        storyDao.deleteSlide(slide)
    }

    override suspend fun deleteStory(story: StoryEntity) {
        // Slides go first, so no slide is left pointing at a deleted story.
        storyDao.deleteSlides(story.dbId)
        storyDao.deleteStory(story)
    }

    override suspend fun deleteStoryById(storyId: Long) {
        // Any failure while looking up or deleting the story is logged and swallowed.
        try {
            storyDao.getStoryById(storyId).story.let { story ->
                deleteStory(story)
            }
        } catch (e: Exception) {
            Log.d("TAG", e.message, e)
        }
    }

    override suspend fun deleteOverDueStories() {
        // The pattern has no zone, so end dates are read in the device's default time zone.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        // Only stories that have slides are checked, since this list already drops empty ones.
        // Stories with a null end date are kept.
        val list = getStoriesWithSlides()
        list.forEach {
            try {
                val dateEnd = it.story.dateEnd
                if (dateEnd != null) {
                    val date: Date? = formatter.parse(dateEnd)
                    if (date?.before(Date()) == true) {
                        deleteStory(it.story)
                    }
                }
            } catch (e: ParseException) {
                // an unparsable end date leaves the story in place
            }
        }
    }

    override suspend fun deleteAllStories() {
        // Any failure here is swallowed, so a failed slide delete also skips the story delete.
        try {
            storyDao.deleteSlides()
            storyDao.deleteStories()
        } catch (e: Exception) {

        }
    }

    override suspend fun updateStory(story: Story) {
        try {
            // Matches the stored story on story.id and keeps its dbId, so the slides stay attached
            // to the same row.
            val oldStory = storyDao.getStory(story.id.toLong()).let {
                it to storyDao.getSlides(it.dbId)
            }
            storyDao.updateStory(story.toStoryEntity(oldStory.first.dbId))
            storyDao.deleteSlides(oldStory.first.dbId)
            // The slides are replaced. A new slide keeps the seen flag of an old slide with the
            // same id, and a slide with no match starts unseen.
            story.slides.orEmpty().forEach {
                storyDao.insertSlide(
                    it.toSlideEntity(
                        storyId = oldStory.first.dbId,
                        seen = oldStory.second.firstOrNull { slide -> slide.id == it.id }?.seen == true
                    )
                )
            }
        } catch (e: Exception) {

        }
    }
}
