/*
 * Converts cart objects to another type through Gson: each item is serialized to JSON, then parsed
 * as the reified T by matching field names.
 */
package kz.ixtario.chocofoodapp.data.database.tableActions.cart

import com.google.gson.Gson
import javax.inject.Inject

class CartMapper @Inject constructor() {
    var gson: Gson = Gson()

    inline fun <reified T> transformCartItem(item: Any): T {
        return gson.fromJson(gson.toJson(item), T::class.java)
    }

    /**
     * Returns a mutable ArrayList of converted items in input order; a null list gives an empty
     * one.
     */
    inline fun <reified T> transformAdditionals(items: List<Any>?): ArrayList<T>{
        val cartItems = arrayListOf<T>()
        if (items != null) {
            for (item in items) {
                cartItems.add(gson.fromJson(gson.toJson(item), T::class.java))
            }
        }
        return cartItems
    }
}
