/*
 * Stores in shared preferences, under the address city slug key, the pk of the city whose title
 * equals a chosen name.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.cities

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.models.CityItem
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

class SaveSelectedCityUseCase @Inject constructor(
    var saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase
) {

    fun overrideSharedCity(city: String, mapCityItems: ArrayList<CityItem>?) {
        if (mapCityItems != null) {
            val size = mapCityItems.size
            // With no break, every item with that title saves, so the last match's pk remains; a
            // null list or no match saves nothing.
            for (i in 0 until size) {
                if (city == mapCityItems[i].title) saveSharedPreferenceDataUseCase.initiateSaveSharedData(
                    SharedPreferencesHelper.KEY_ADDRESS_CITY_SLUG,
                    mapCityItems[i].pk
                )
            }
        }
    }

}
