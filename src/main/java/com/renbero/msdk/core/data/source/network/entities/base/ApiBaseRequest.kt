/*
 * Serializable request base giving each subclass a mutable sid, which is null until assigned.
 */
package com.renbero.msdk.core.data.source.network.entities.base

import kotlinx.serialization.Serializable

@Serializable
abstract class ApiBaseRequest {
    var sid: String? = null
}
