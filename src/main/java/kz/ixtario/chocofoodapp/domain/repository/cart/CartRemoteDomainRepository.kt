/*
 * Declares suspend calls that delete, fetch and save a cart remotely. Each takes a token and a
 * HashMap of request fields and returns a Result. Only getCart carries data, a RemoteCartResponse.
 */
package kz.ixtario.chocofoodapp.domain.repository.cart

import java.util.HashMap
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.remote_cart.RemoteCartResponse

interface CartRemoteDomainRepository {
    suspend fun deleteCart(token: String, data: HashMap<String, Any>): Result<Unit>

    suspend fun getCart(token: String, data: HashMap<String, Any>): Result<RemoteCartResponse>

    suspend fun saveCart(token: String, data: HashMap<String, Any>): Result<Unit>
}
