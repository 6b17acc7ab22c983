/*
 * Builds a request body that names one saved account by its id under the JSON key
 * saved_account_id.
 */
package com.renbero.msdk.core.data.source.network.entities.customer.account

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id defaults to null, so an instance can be built without one.
 */
@Serializable
internal data class ApiAccountRemoveRequest(
    @SerialName("saved_account_id")
    val savedAccountId: Long? = null
) : ApiBaseRequest()
