/*
 * Caches stories in story_table and their slides in slide_table, with StoryWithSlides pairing each
 * story with its slides. Inserts replace rows that have the same key and return the row id, and
 * the list reads sort stories by the order column. updateSlideSeen sets a slide's seen flag on its
 * own, without rewriting the rest of the slide.
 */
package kz.ixtario.chocofoodapp.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.data.database.entities.SlideEntity
import kz.ixtario.chocofoodapp.data.database.entities.StoryEntity
import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides

@Dao
interface StoryDao {
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insertStories(
        story: StoryEntity
    ): Long

    @Update
    suspend fun updateStory(
        story: StoryEntity
    )

    @Delete
    suspend fun deleteStory(
        story: StoryEntity
    )

    /**
     * This clears only story_table; slide rows stay until deleteSlides runs.
     */
    @Query("DELETE FROM story_table")
    suspend fun deleteStories()

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insertSlide(
        slide: SlideEntity
    ): Long

    @Update
    suspend fun updateSlide(
        slide: SlideEntity
    )

    @Query("UPDATE slide_table SET isSeen=1 WHERE slideId = :slideId")
    suspend fun updateSlideSeen(
        slideId: Int
    )

    @Delete
    suspend fun deleteSlide(
        slide: SlideEntity
    )

    @Query("DELETE FROM slide_table")
    suspend fun deleteSlides()


    @Transaction
    @Query("SELECT * FROM story_table ORDER BY `order`")
    suspend fun getAllStoriesWithSlides(): List<StoryWithSlides>

    @Transaction
    @Query("SELECT * FROM story_table ORDER BY `order`")
    fun getAllStoriesWithSlidesFlow(): Flow<List<StoryWithSlides>>

    /**
     * This matches the storyId column, whereas getStory matches the id column.
     */
    @Query("SELECT * from story_table where storyId = :storyId")
    suspend fun getStoryById(storyId: Long): StoryWithSlides

    @Query("SELECT * from slide_table where storyId = :storyId")
    suspend fun getSlides(storyId: Long): List<SlideEntity>

    @Query("SELECT * from story_table where id = :storyId")
    suspend fun getStory(storyId: Long): StoryEntity

    /**
     * This overload deletes only one story's slides, while the no-argument deleteSlides clears the
     * whole table.
     */
    @Query("DELETE FROM slide_table WHERE storyId = :storyId")
    suspend fun deleteSlides(storyId: Long)
}
