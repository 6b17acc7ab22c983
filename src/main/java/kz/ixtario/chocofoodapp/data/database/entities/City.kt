/*
 * Stores a city under a server-supplied string key; the JSON field title is kept in the column
 * named name.
 */
package kz.ixtario.chocofoodapp.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "city")
data class City(
    @PrimaryKey(autoGenerate = false)
    @SerializedName("pk")
    val pk: String = "",
    @ColumnInfo(name = "name")
    @SerializedName("title")
    val title: String = ""
)
