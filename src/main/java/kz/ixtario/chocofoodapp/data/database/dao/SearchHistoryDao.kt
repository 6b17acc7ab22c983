/*
 * Keeps past search queries, listed newest first by searchDate, and can drop the oldest entry one
 * at a time. Together, count and deleteFirst let a caller hold the list to a size.
 */
package kz.ixtario.chocofoodapp.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.data.database.entities.SearchHistory

@Dao
interface SearchHistoryDao {
    @Query("SELECT * FROM search_history ORDER BY searchDate DESC")
    fun getHistory(): Flow<List<SearchHistory>>

    @Query("SELECT * FROM search_history WHERE query =:query")
    suspend fun getByQuery(query: String): SearchHistory?

    @Query("SELECT COUNT(*) FROM search_history")
    suspend fun count(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuery(query: SearchHistory): Long

    /**
     * Deletes exactly one row with the smallest searchDate, with LIMIT 1 picking one when several
     * rows share that date. It returns the number of rows deleted, which is 0 on an empty table.
     */
    @Query(
        "DELETE FROM search_history WHERE id = (" +
                "SELECT id FROM search_history WHERE searchDate = (" +
                "SELECT MIN(searchDate) FROM search_history) " +
                "LIMIT 1" +
                ")"
    )
    suspend fun deleteFirst(): Int

    @Query("DELETE FROM search_history WHERE id =:id")
    suspend fun deleteById(id: Int)

    @Query("DELETE FROM search_history")
    suspend fun deleteAll()
}
