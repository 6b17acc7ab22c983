/*
 * Holds one search query as a search_history row, stamped with device time in epoch milliseconds
 * when created.
 */
package kz.ixtario.chocofoodapp.data.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history")
data class SearchHistory(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val query: String = "",
    val searchDate: Long = System.currentTimeMillis()
)
