package kz.ixtario.chocofoodapp.domain.models

/**
 * A dish of the restaurant menu that matched the search query, with the category it belongs to.
 */
data class SearchableFood(
    val oid: String = "",
    val title: String = "",
    val parentOid: String = "",
    val parentTitle: String = "",
    val query: String = "",
    val ingredients: String = ""
)
