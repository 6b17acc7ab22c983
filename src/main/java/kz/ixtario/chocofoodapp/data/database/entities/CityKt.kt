/*
 * Converts a stored City to the domain CityItem, copying key and title.
 */
@file:JvmName("CityKt")

package kz.ixtario.chocofoodapp.data.database.entities

import kz.ixtario.chocofoodapp.domain.models.CityItem

fun City.toCityItem(): CityItem {
    return CityItem(
        pk = pk,
        title = title
    )
}
