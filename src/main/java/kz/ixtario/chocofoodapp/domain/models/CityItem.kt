/*
 * Holds a server city, parcelled through @Parcelize, and converts it to the database City entity.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kz.ixtario.chocofoodapp.data.database.entities.City

/**
 * A delivery city as the server lists it.
 */
@Parcelize
data class CityItem(
    @SerializedName("pk")
    val pk: String = "",
    @SerializedName("title")
    val title: String = ""
) : Parcelable

/**
 * Copies pk and title unchanged into the stored entity.
 */
fun CityItem.toCity(): City {
    return City(
        pk = pk,
        title = title
    )
}
