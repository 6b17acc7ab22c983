/*
 * Keeps a search history capped at HISTORY_MAX_SIZE on top of the search-history DAO. insertQuery
 * holds this instance's Mutex while it checks for duplicates, counts, deletes and inserts, so two
 * inserts here cannot interleave those steps.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.search_history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kz.ixtario.chocofoodapp.data.database.dao.SearchHistoryDao
import kz.ixtario.chocofoodapp.data.database.entities.SearchHistory
import kz.ixtario.chocofoodapp.domain.database.search_history.SearchHistoryDomainRepository

class SearchHistoryRepository(private val searchHistoryDao: SearchHistoryDao) :
    SearchHistoryDomainRepository {

    private val mutex = Mutex()

    override suspend fun deleteAll() {
        searchHistoryDao.deleteAll()
    }

    override suspend fun insertQuery(query: String): Long {
        mutex.withLock {
            // An existing entry is removed and re-inserted as the newest one;
            // otherwise the oldest entry is dropped once the history is full.
            getItemByQuery(query)?.let { history ->
                deleteItemById(history.id)
                // A repeated query becomes a new SearchHistory row instead of an update, so its
                // old id is dropped.
                return searchHistoryDao.insertQuery(SearchHistory(query = query))
            } ?: run {
                // Trims only at exactly 20: a new query then removes one entry through
                // deleteFirst, and the insert brings the count back to 20.
                if (searchHistoryDao.count() == HISTORY_MAX_SIZE)
                    searchHistoryDao.deleteFirst()
                return searchHistoryDao.insertQuery(SearchHistory(query = query))
            }
        }
    }

    override fun getHistory() = searchHistoryDao.getHistory()

    override suspend fun getItemByQuery(query: String) = searchHistoryDao.getByQuery(query)

    /**
     * Calls made outside insertQuery do not take the mutex.
     */
    override suspend fun deleteItemById(id: Int) {
        searchHistoryDao.deleteById(id)
    }

    companion object {
        private const val HISTORY_MAX_SIZE = 20
    }
}
