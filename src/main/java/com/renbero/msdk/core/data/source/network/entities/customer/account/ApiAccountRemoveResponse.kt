/*
 * Response body for account removal, adding no fields beyond those inherited from ApiBaseResponse.
 */
package com.renbero.msdk.core.data.source.network.entities.customer.account

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseResponse
import kotlinx.serialization.Serializable

@Serializable
internal class ApiAccountRemoveResponse : ApiBaseResponse()
