/*
 * Converts objects to another type by writing them to JSON with Gson and reading that JSON back as
 * the reified type T. Fields carry over by matching JSON names, and anything without a match is
 * not copied.
 */
package kz.ixtario.chocofoodapp.data.database.mappers

import com.google.gson.Gson
import javax.inject.Inject

class CityMapper @Inject constructor() {
    var gson: Gson = Gson()

    inline fun <reified T> transformCityItem(item: Any): T {
        return gson.fromJson(gson.toJson(item), T::class.java)
    }

    /**
     * A null list yields an empty list, and items keep their input order.
     */
    inline fun <reified T> transformCityItems(items: List<Any>?): List<T> {
        val cityItems = mutableListOf<T>()
        if (items != null) {
            for (item in items) {
                cityItems.add(gson.fromJson(gson.toJson(item), T::class.java))
            }
        }
        return cityItems
    }
}
