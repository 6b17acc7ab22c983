/*
 * Serializable base for card payloads; every subclass supplies a nullable CVV.
 */
package com.renbero.msdk.core.data.source.network.entities.card

import kotlinx.serialization.Serializable

@Serializable
abstract class ApiBaseCard {
    abstract val cvv : String?
}
