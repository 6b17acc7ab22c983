/*
 * Models a list of address suggestions, each with an optional title and coordinates nested as
 * geometry, then location.
 */
package kz.ixtario.chocofoodapp.domain.models.geocode

data class SuggestAddresses(
    var data: List<SuggestAddress>? = listOf()
) {

    data class SuggestAddress(
        val geometry: Geometry?,
        val title: String?
    )


    data class Geometry(
        val location: Location?
    )


    data class Location(
        val lat: Double?,
        val long: Double?
    )
}
