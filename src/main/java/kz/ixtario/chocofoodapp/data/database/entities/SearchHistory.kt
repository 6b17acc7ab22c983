package kz.ixtario.chocofoodapp.data.database.entities

/**
 * Plain holder for one past search query; both fields default to 0 and empty so it can be built
 * without arguments.
 */
data class SearchHistory(
    val id: Int = 0,
    val query: String = ""
)
