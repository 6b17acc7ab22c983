/*
 * Aggregate rating summary parsed by Gson: an overall rating, a review count, an out-of-five score
 * and a Stars breakdown keyed by the star values 1 to 5.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReviewDetail {

    @SerializedName("rating_out_of_five")
    var ratingOutOfFive: Double? = null

    @Expose
    @SerializedName("stars")
    var stars: Stars? = null

    @Expose
    @SerializedName("count")
    var count: Int? = 0

    @Expose
    @SerializedName("rating")
    var rating: Double? = 0.0

    inner class Stars {
        @Expose
        @SerializedName("1")
        var one: Int? = 0

        @Expose
        @SerializedName("2")
        var two: Int? = 0

        @Expose
        @SerializedName("3")
        var three: Int? = 0

        @Expose
        @SerializedName("4")
        var four: Int? = 0

        @Expose
        @SerializedName("5")
        var five: Int? = 0
    }

}
