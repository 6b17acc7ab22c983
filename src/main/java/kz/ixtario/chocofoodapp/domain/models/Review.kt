/*
 * Gson-mapped review record: reviewComments nests further Review objects as replies, and chips
 * holds the ReviewChipItem values attached to the review.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName
import kz.ixtario.chocofoodapp.domain.models.review.ReviewChipItem

data class Review(
    @SerializedName("id") val id: Int,
    @SerializedName("username") val username: String?,
    @SerializedName("user_full_name") val userFullName: String?,
    @SerializedName("rating") val rating: Int?,
    @SerializedName("content") val content: String?,
    @SerializedName("dt_created") val dtCreated: String?,
    @SerializedName("review_comments") val reviewComments: List<Review>?,
    @SerializedName("chips") var chips: List<ReviewChipItem> = emptyList()
) {
    /**
     * Hashes by id alone, while the data-class equals still compares every constructor field, so
     * equal reviews share a hash.
     */
    override fun hashCode(): Int {
        return id
    }
}
