/*
 * Copies objects into another type by serializing them with one shared Gson instance and parsing
 * that JSON as the reified target class, so only values whose JSON keys match the target's fields
 * carry over.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.history

import com.google.gson.Gson
import javax.inject.Inject

class OrderHistoryMapper @Inject constructor() {
    var gson = Gson()

    // Converts between types by round-tripping through JSON
    inline fun <reified T> transformOrderHistory(item: Any): T {
        return gson.fromJson(gson.toJson(item), T::class.java)
    }

    inline fun <reified T> transformOrderHistoryList(items: List<Any>?): List<T> {
        val orderHistoryList = mutableListOf<T>()
        // A null list yields an empty result instead of failing.
        items?.forEach { item ->
            orderHistoryList.add(gson.fromJson(gson.toJson(item), T::class.java))
        }
        return orderHistoryList
    }
}
