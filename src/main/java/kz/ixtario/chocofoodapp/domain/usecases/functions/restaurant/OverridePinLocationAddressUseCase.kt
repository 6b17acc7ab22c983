/*
 * Turns an address into one that points at the selected pin and saves it through
 * SharedPreferencesHelper. Coordinates and street come from the pin, and the remaining house
 * fields get fixed texts or are emptied.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.restaurant

import javax.inject.Inject
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.RestaurantLocationPinsItem

class OverridePinLocationAddressUseCase @Inject constructor() {

    fun overridePinLocationAddress(
        mItemAddress: AddressItem,
        selectedItem: RestaurantLocationPinsItem,
        city: String
    ) {
        mItemAddress.lat = selectedItem.latitude
        mItemAddress.lon = selectedItem.longitude
        mItemAddress.street = selectedItem.title
        mItemAddress.pinAddress = true
        mItemAddress.building = "Точка"
        mItemAddress.apartment = "Частный дом"
        mItemAddress.city = city
        mItemAddress.floor = ""
        mItemAddress.entrance = ""
        mItemAddress.doorCode = ""
        // The object is changed in place, so the caller's instance holds the same values that get
        // saved.
        mItemAddress.server_ID = 0
        SharedPreferencesHelper.saveAddress(mItemAddress)
    }

}
