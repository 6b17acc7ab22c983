/*
 * Turns city items into their titles, keeping the list's order and length.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.cities

import javax.inject.Inject

import kz.ixtario.chocofoodapp.domain.models.CityItem

class GetCitiesNamesUseCase @Inject constructor() {

    fun getCitiesNames(cityList: List<CityItem>): List<String> {
        return cityList.map {
            it.title
        }
    }

}
