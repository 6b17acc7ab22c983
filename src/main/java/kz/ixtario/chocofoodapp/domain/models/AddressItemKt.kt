/*
 * Supplies the earth radius for AddressItem.getDistance and converts an AddressItem to the
 * database Address, turning null coordinates into 0.0 and leaving out doorCode.
 */
@file:JvmName("AddressItemKt")

package kz.ixtario.chocofoodapp.domain.models

import kz.ixtario.chocofoodapp.data.database.entities.Address

const val EARTH_RADIUS_KM: Int = 6371

fun AddressItem.toAddress() : Address {
    return Address(server_ID, title, city, street, building, apartment, entrance, floor, lat ?: 0.0, lon ?: 0.0, comment, isSelected)
}
