/*
 * Serializable field entry holding a name, a value and a label read from the default_label key;
 * all three may be null.
 */
package com.renbero.msdk.core.data.source.network.entities.completefield

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiCompleteField(
    val name: String?,
    @SerialName("default_label")
    val defaultLabel: String?,
    val value: String?
) {

    companion object
}
