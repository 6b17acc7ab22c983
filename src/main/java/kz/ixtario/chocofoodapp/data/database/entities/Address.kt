/*
 * Defines the Room row that stores one saved address, and converts that row into the domain
 * AddressItem that screens and preference code work with.
 */
package kz.ixtario.chocofoodapp.data.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import kz.ixtario.chocofoodapp.domain.models.AddressItem

/**
 * Room row for a saved address; id is the server id, and at most one row has isSelected set.
 */
@Entity(tableName = "address")
data class Address(
    @PrimaryKey
    val id: Int = 0,
    val title: String? = null,
    val city: String? = null,
    val street: String? = null,
    val building: String? = null,
    val apartment: String? = null,
    val entrance: String? = null,
    val floor: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val comment: String? = null,
    val isSelected: Boolean = false
)

/**
 * Copies every column one to one, except that latitude and longitude become lat and lon and id
 * becomes server_ID. server_ID is the value saveAddress later stores as text.
 */
fun Address.toAddressItem(): AddressItem {
    return AddressItem(
        server_ID = id,
        title = title,
        city = city,
        street = street,
        building = building,
        apartment = apartment,
        entrance = entrance,
        floor = floor,
        lat = latitude,
        comment = comment,
        lon = longitude,
        isSelected = isSelected
    )
}
