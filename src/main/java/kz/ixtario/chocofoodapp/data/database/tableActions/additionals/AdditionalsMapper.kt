/*
 * Copies additionals between types with a Gson round trip: each item is serialized to JSON and
 * parsed as the reified T, matching fields by JSON name. A null input list gives an empty list,
 * and order is kept.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.additionals

import com.google.gson.Gson
import javax.inject.Inject

class AdditionalsMapper @Inject constructor() {
    var gson: Gson = Gson()

    inline fun <reified T> transformAdditional(item: Any): T {
        return gson.fromJson(gson.toJson(item), T::class.java)
    }

    inline fun <reified T> transformAdditionals(items: List<Any>?): List<T> {
        val additionalItems = mutableListOf<T>()
        if (items != null) {
            for (item in items) {
                additionalItems.add(gson.fromJson(gson.toJson(item), T::class.java))
            }
        }
        return additionalItems
    }
}
