/*
 * Holds a list of error entries. Each Detail has no constructor parameters, so its fields start as
 * empty strings.
 */
package kz.ixtario.chocofoodapp.domain.models

data class ErrorDetail(val errors: List<Detail>) {
    class Detail {
        val id: String = ""
        val status: String = ""
        val code: String = ""
        val title: String = ""
        val detail: String = ""
    }
}
