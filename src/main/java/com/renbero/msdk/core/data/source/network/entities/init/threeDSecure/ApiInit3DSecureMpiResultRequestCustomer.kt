/*
 * Customer object nested in ApiInit3DSecureMpiResultRequest, carrying one optional MPI result that
 * is serialized under the JSON key mpi_result.
 */
package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiInit3DSecureMpiResultRequestCustomer(
    @SerialName("mpi_result")
    val mpiResult: ApiInit3DSecureMpiResultRequestMpiResult? = null,
)
