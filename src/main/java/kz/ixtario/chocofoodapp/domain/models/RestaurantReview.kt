/*
 * Gson model of a paged review list: a total count, next and previous strings, and the current
 * page's results, each with nested replies. Every field is nullable and starts as null.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Отзывы для ресторана
 */
class RestaurantReview {

    @SerializedName("count")
    @Expose
    var count: Int? = null

    @SerializedName("next")
    @Expose
    var next: String? = null

    @SerializedName("previous")
    @Expose
    var previous: String? = null

    @SerializedName("results")
    @Expose
    var results: List<Result>? = null

    /**
     * Declared inner, so code that builds a Result outside Gson needs a RestaurantReview instance.
     */
    inner class Result {

        @SerializedName("datetime_created")
        @Expose
        var datetimeCreated: String? = null

        /**
         * Nullable, so a missing is_approved key stays null rather than false.
         */
        @SerializedName("is_approved")
        @Expose
        var isApproved: Boolean? = null

        @SerializedName("rating")
        @Expose
        var rating: Int? = null

        @SerializedName("reviewreply_set")
        @Expose
        var replySet: List<ReplySet>? = null

        @SerializedName("text")
        @Expose
        var text: String? = null

        @SerializedName("user")
        @Expose
        var user: String? = null

        /**
         * Replies from reviewreply_set; also inner, so each instance belongs to an enclosing
         * Result.
         */
        inner class ReplySet {

            @SerializedName("datetime_created")
            @Expose
            var datetimeCreated: String? = null

            @SerializedName("respondent")
            @Expose
            var respondent: String? = null

            @SerializedName("text")
            @Expose
            var text: String? = null
        }
    }
}
