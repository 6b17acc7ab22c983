/*
 * Models a geocoding response as nested, fully nullable data classes. Each result entry is
 * converted into an AddressItem, which flattens the address parts and coordinates into one object.
 */
package kz.ixtario.chocofoodapp.domain.models.geocode

import kz.ixtario.chocofoodapp.domain.models.AddressItem

/**
 * data starts as an empty list, but because it is a nullable var it can still hold null.
 */
data class GeocodedAddresses(
    var data: List<Data>? = listOf()
) {
    data class Data(
        val address: Address?,
        val geometry: Geometry?
    )

    data class Address(
        val building: String?,
        val city: String?,
        val district: String?,
        val street: String?
    )

    data class Geometry(
        val location: Location?
    )

    data class Location(
        val lat: Double?,
        val long: Double?
    )
}

/**
 * Safe calls on every nested lookup mean a missing address, geometry or location gives null fields
 * rather than an exception. For example, street "" and district "D" give street = "D".
 */
fun GeocodedAddresses.Data.toAddressItem(): AddressItem {
    return AddressItem(
        building = address?.building,
        city = address?.city,
        // Falls back to the district when no street is given
        street = if (address?.street.isNullOrEmpty())
            address?.district
        else
            address?.street,
        lat = geometry?.location?.lat,
        lon = geometry?.location?.long
    )

}
