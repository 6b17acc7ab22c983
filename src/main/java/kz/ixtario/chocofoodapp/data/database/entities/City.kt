package kz.ixtario.chocofoodapp.data.database.entities

import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * No Entity annotation; pk is a string key defaulting to empty.
 */
data class City(
    @PrimaryKey(autoGenerate = false)
    @SerializedName("pk")
    val pk: String = "",
    @SerializedName("title")
    val title: String = ""
)
