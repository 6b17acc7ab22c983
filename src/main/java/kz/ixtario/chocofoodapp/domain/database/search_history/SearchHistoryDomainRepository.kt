/*
 * Contract for search-history persistence: a Flow of stored SearchHistory entities, suspending
 * insert, lookup by query text that may yield null, and deletion by id or wholesale.
 */
package kz.ixtario.chocofoodapp.domain.database.search_history

import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.data.database.entities.SearchHistory

interface SearchHistoryDomainRepository {

    fun getHistory(): Flow<List<SearchHistory>>

    suspend fun insertQuery(query: String): Long

    suspend fun getItemByQuery(query: String): SearchHistory?

    suspend fun deleteItemById(id: Int)

    suspend fun deleteAll()

}
