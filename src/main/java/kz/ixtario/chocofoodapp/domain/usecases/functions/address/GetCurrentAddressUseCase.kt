/*
 * Rebuilds the current address from shared preferences into a new AddressItem. It reads the server
 * id, city, entrance, flat, floor, house, street, comment and coordinates one key at a time, and
 * casts each value to String. Numeric fields are parsed from that text. The result is built fresh
 * on each call and not cached.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.address

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import javax.inject.Inject

class GetCurrentAddressUseCase @Inject constructor(){

    /**
     * Set in init from a newly built DaggerRepositoryComponent, so each instance builds its own
     * component using the application context. AppController.instance must therefore exist before
     * this class is constructed.
     */
    var getSharedPreferenceDataUseCase:GetSharedPreferenceDataUseCase

    init{
        getSharedPreferenceDataUseCase = DaggerRepositoryComponent.builder().repositoryModule(RepositoryModule()).databaseModule(DatabaseModule(AppController.instance.applicationContext)).build().providesSharedPreferencesDataUseCase()
    }


    /**
     * Copies each saved value only when it is present and non-empty, so keys that are missing or
     * empty leave the AddressItem defaults in place.
     */
    fun getCurrentAddress(): AddressItem {
        val currentAddress = AddressItem()

        // The id is cast with as String and parsed with toInt, so a non-string value throws
        // ClassCastException and a non-numeric one throws NumberFormatException. Unlike the fields
        // below, an empty id is not skipped here.
        val savedId = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_ID)
        if (savedId != null) {
            currentAddress.server_ID = (savedId as String).toInt()
        }
        val savedCity = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_CITY_TITLE)
        if (savedCity != null) {
            val addressCity = savedCity as String
            if (addressCity.isNotEmpty()) {
                currentAddress.city = addressCity
            }
        }
        val savedEntrance = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_ENTRANCE)
        if (savedEntrance != null) {
            val addressEntrance = savedEntrance as String
            if (addressEntrance.isNotEmpty()) {
                currentAddress.entrance = addressEntrance
            }
        }
        val savedFlat = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_FLAT)
        if (savedFlat != null) {
            val addressFlat = savedFlat as String
            if (addressFlat.isNotEmpty()) {
                currentAddress.flat = addressFlat
            }
        }
        val savedFloor = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_FLOOR)
        if (savedFloor != null) {
            val addressFloor = savedFloor as String
            if (addressFloor.isNotEmpty()) {
                currentAddress.floor = addressFloor
            }
        }
        // The house key fills house, while CheckCurrentAddressApproveUseCase compares the same key
        // against building.
        val savedHouse = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_HOUSE)
        if (savedHouse != null) {
            val addressHouse = savedHouse as String
            if (addressHouse.isNotEmpty()) {
                currentAddress.house = addressHouse
            }
        }
        val savedStreet = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_STREET)
        if (savedStreet != null) {
            val addressStreet = savedStreet as String
            if (addressStreet.isNotEmpty()) {
                currentAddress.street = addressStreet
            }
        }
        val savedComment = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_COMMENT)
        if (savedComment != null) {
            val addressComment = savedComment as String
            if (addressComment.isNotEmpty()) {
                currentAddress.address_comment = addressComment
            }
        }
        val savedLongitude = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LONG)
        if (savedLongitude != null) {
            val addressLongitude = savedLongitude as String
            if (addressLongitude.isNotEmpty()) {
                currentAddress.lon = addressLongitude.toDouble()
            }
        }
        val savedLatitude = getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_ADDRESS_LAT)
        if (savedLatitude != null) {
            val addressLatitude = savedLatitude as String
            if (addressLatitude.isNotEmpty()) {
                currentAddress.lat = addressLatitude.toDouble()
            }
        }

        return currentAddress
    }
}
