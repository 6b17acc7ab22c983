/*
 * Tells whether an address's city appears in a list of supported city names, by exact string
 * equality.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.cities

import javax.inject.Inject

import kz.ixtario.chocofoodapp.domain.models.AddressItem

class CheckCitySupportUseCase @Inject constructor() {

    fun isCitySupported(item: AddressItem?, mapCitiesString: ArrayList<String>): Boolean {
        var isSupported = false
        // A null address or null city is never supported, and an empty list also gives false.
        if (item != null && item.city != null) {
            val size = mapCitiesString.indices
            for (i in size) {
                if (item.city == mapCitiesString[i]) {
                    isSupported = true
                    break
                }
            }
        }
        return isSupported
    }


}
