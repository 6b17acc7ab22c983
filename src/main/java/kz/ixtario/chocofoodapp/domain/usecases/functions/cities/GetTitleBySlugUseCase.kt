/*
 * Finds the title of the first city whose pk equals the given slug, scanning in list order.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.cities

import javax.inject.Inject

import kz.ixtario.chocofoodapp.domain.models.CityItem

class GetTitleBySlugUseCase @Inject constructor() {

    fun getTitleBySlug(citySlug: String?, mapCityItems: ArrayList<CityItem>?): String {
        if (citySlug != null && mapCityItems != null) {
            for (item in mapCityItems) {
                if (item.pk == citySlug) return item.title
            }
        }
        // Returned for a null slug, a null list or no match.
        return ""
    }
}
