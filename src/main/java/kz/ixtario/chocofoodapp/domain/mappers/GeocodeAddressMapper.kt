/*
 * Copies building, city, street and coordinates from a GeocodedAddress into a new AddressItem,
 * allowing any part to be missing.
 */
package kz.ixtario.chocofoodapp.domain.mappers

import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.GeocodedAddress

class GeocodeAddressMapper {
    fun transform(geocodedAddress: GeocodedAddress): AddressItem {
        val addressItem: AddressItem = AddressItem()
        addressItem.building = geocodedAddress.address?.building
        addressItem.city = geocodedAddress.address?.city
        // A non-empty street wins; otherwise a non-empty district fills street, and with neither,
        // street keeps AddressItem's default.
        if (geocodedAddress.address?.street?.length ?: 0 > 0) {
            addressItem.street = geocodedAddress.address?.street
        } else if (geocodedAddress.address?.district?.length ?: 0 > 0) {
            addressItem.street = geocodedAddress.address?.district
        }
        // Null coordinates are skipped so AddressItem's defaults stay.
        if (geocodedAddress.geometry?.location?.lat != null) {
            addressItem.lat = geocodedAddress.geometry?.location?.lat
        }
        if (geocodedAddress.geometry?.location?.long != null) {
            addressItem.lon = geocodedAddress.geometry?.location?.long
        }
        return addressItem
    }
}
