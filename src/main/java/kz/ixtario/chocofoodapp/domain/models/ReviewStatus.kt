/*
 * Three review filters, all, positive and negative, each carrying its wire string.
 */
package kz.ixtario.chocofoodapp.domain.models

/**
 * Filter of a restaurant's reviews; value is sent as the "status" query parameter.
 */
enum class ReviewStatus(val value: String) {
    ALL("all"),
    POSITIVE("positive"),
    NEGATIVE("negative")
}
