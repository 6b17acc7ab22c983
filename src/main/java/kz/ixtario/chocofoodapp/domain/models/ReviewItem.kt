/*
 * Gson maps a review and its replies from JSON. Both classes are Parcelable, so a review and its
 * replies can be passed in a Bundle.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A review the user left, with the replies it got.
 */
class ReviewItem {
    /**
     * The JSON field "is_approved" arrives as approved. The replies come from "reviewreply_set"
     * and stay null when that field is absent.
     */
    @Parcelize
    data class Results(
        @SerializedName("user")
        val user: String? = null,
        @SerializedName("datetime_created")
        val datetimeCreated: String? = null,
        @SerializedName("is_approved")
        val approved: Boolean = false,
        @SerializedName("rating")
        val rating: Double? = null,
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("reviewreply_set")
        val replies: List<ReviewreplySet>? = null
    ) : Parcelable

    @Parcelize
    data class ReviewreplySet(
        @SerializedName("respondent")
        val respondent: String? = null,
        @SerializedName("datetime_created")
        val datetimeCreated: String? = null,
        @SerializedName("text")
        val text: String? = null
    ) : Parcelable
}
