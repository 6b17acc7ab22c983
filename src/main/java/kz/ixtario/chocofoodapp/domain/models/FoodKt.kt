/*
 * Builds a SearchableFood from a Food and attaches the given query string to it.
 */
package kz.ixtario.chocofoodapp.domain.models

fun Food.toSearchableFood(query: String) =
    SearchableFood(
        oid = this.oid,
        title = this.title,
        parentOid = this.parentOid,
        parentTitle = this.parentTitle,
        query = query
    )
