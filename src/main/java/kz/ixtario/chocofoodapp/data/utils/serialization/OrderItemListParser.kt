/*
 * Registers with Gson to turn the order items field into a mutable list of OrderItem, accepting
 * both the array form and the keyed-object form of that field.
 */
package kz.ixtario.chocofoodapp.data.utils.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2.OrderItem

/**
 * Reads the "items" of an order: a JSON array of items, or an object whose values are the items.
 * Anything else gives an empty list.
 */
class OrderItemListParser : JsonDeserializer<MutableList<OrderItem>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MutableList<OrderItem> {
        val elements = when {
            json.isJsonArray -> json.asJsonArray.toList()
            // For an object only the values are kept, in the object's entry order, and the keys
            // are dropped. For example, {"a": {...}, "b": {...}} gives two items.
            json.isJsonObject -> json.asJsonObject.entrySet().map { it.value }
            else -> emptyList()
        }
        // Each element goes back to Gson as an OrderItem, so any adapters registered for OrderItem
        // still apply to the individual items.
        return elements.mapTo(mutableListOf()) { context.deserialize(it, OrderItem::class.java) }
    }
}
