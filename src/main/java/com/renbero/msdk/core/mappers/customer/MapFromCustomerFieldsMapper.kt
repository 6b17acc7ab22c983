/*
 * Builds the JSON map of customer field values for a request. Empty values are dropped. Fields
 * that the name classifier marks as billing or identify go into their own nested objects, and
 * every other field stays at the top level.
 */
package com.renbero.msdk.core.mappers.customer

import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.field.FieldTypeObject
import com.renbero.msdk.core.mappers.Mapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Maps customer field values to a JSON map, nesting billing and identify fields
internal class MapFromCustomerFieldsMapper : Mapper<List<CustomerFieldValue>, Map<String, JsonElement>> {

    override fun transform(from: List<CustomerFieldValue>): Map<String, JsonElement> {
        val mapView = mutableMapOf<String, JsonElement>()
        val billingFields = mutableMapOf<String, JsonElement>()
        val identifyFields = mutableMapOf<String, JsonElement>()
        val noEmptyValueFields = from.filter { it.value.isNotEmpty() }

        noEmptyValueFields.forEach {
            // The group is decided from the field name alone, so a given name always lands in the
            // same group.
            when (FieldTypeObject.from(it.name)) {
                FieldTypeObject.BILLING -> billingFields[it.name] = JsonPrimitive(it.value)
                FieldTypeObject.IDENTIFY -> identifyFields[it.name] = JsonPrimitive(it.value)
                else -> mapView[it.name] = JsonPrimitive(it.value)
            }
        }

        // A nested object is added only when at least one of its fields had a value, so no empty
        // billing or identify object is sent.
        if (billingFields.isNotEmpty()) {
            mapView["billing"] = JsonObject(
                billingFields
            )
        }

        if (identifyFields.isNotEmpty()) {
            mapView["identify"] = JsonObject(
                identifyFields
            )
        }

        return mapView
    }
}
