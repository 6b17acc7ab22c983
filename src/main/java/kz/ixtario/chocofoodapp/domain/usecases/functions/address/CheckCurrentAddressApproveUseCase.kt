/*
 * Reads the saved current-address fields from shared preferences and, while no server id is
 * stored, looks for a matching entry in a given list and stores its server id. Each getter
 * re-reads preferences and casts the value to String, so these keys must hold strings. Saving goes
 * through SaveSharedPreferenceUseCase.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.address

import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import javax.inject.Inject

class CheckCurrentAddressApproveUseCase @Inject constructor(var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase, var saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase) {

    fun initiateExtractAddressServerId(): String? {
        return getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_ID) as String?
    }

    fun initiateExtractAddressCity(): String? {
        return getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_CITY_TITLE) as String?
    }

    /**
     * A missing coordinate comes back as an empty string, which in checkCurrentAddressIsApproved
     * matches only an item whose coordinate string is also empty.
     */
    fun initiateExtractAddressLatitude(): String {
        return getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LAT) as String? ?: ""
    }

    fun initiateExtractAddressLongitude(): String {
        return getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LONG) as String? ?: ""
    }

    fun initiateExtractAddressStreet(): String? {
        return getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_STREET) as String?
    }

    fun initiateExtractAddressHouse(): String? {
        return getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_HOUSE) as String?
    }
    fun initiateSaveAddressServerId(serverId: String) {
        saveSharedPreferenceDataUseCase.initiateSaveSharedData(SharedPreferencesHelper.KEY_ADDRESS_ID, serverId)
    }

    /**
     * Does nothing once a server id is saved. An item matches when its city, street and building
     * equal the saved city, street and house, its lat and lon as printed by Double.toString equal
     * the saved strings, and its server_ID is not 0. For example, a saved "43.20" does not match
     * lat 43.2, which prints "43.2". The loop does not stop at a match, so the id of the last
     * matching item is the one saved.
     */
    fun checkCurrentAddressIsApproved(addressItems: MutableList<AddressItem?>) {
       if (initiateExtractAddressServerId() == null) {
           for (item in addressItems) {
               if (item?.city == initiateExtractAddressCity()) {
                   if ((item?.lat?.toString() ?: "") == initiateExtractAddressLatitude() && (item?.lon?.toString() ?: "") == initiateExtractAddressLongitude()) {
                       if (item?.street == initiateExtractAddressStreet() && item?.building == initiateExtractAddressHouse() && item!!.server_ID != 0) {
                           initiateSaveAddressServerId(item.server_ID.toString())
                       }
                   }
               }
           }
       }
    }
}
