/*
 * Gson-mapped, Parcelable chip with an id, a rating and a title, and a position read from
 * sort_position.
 */
package kz.ixtario.chocofoodapp.domain.models.review

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReviewChipItem(
    val id: Int,
    val rating: Int,
    val title: String,
    @SerializedName("sort_position")
    val position: Int
) : Parcelable
