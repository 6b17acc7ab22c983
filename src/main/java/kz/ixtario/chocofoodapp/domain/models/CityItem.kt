package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName
import kz.ixtario.chocofoodapp.data.database.entities.City

/**
 * A delivery city as the server lists it.
 */
data class CityItem(
    @SerializedName("pk")
    val pk: String = "",
    @SerializedName("title")
    val title: String = ""
)

fun CityItem.toCity(): City {
    return City(
        pk = pk,
        title = title
    )
}
