/*
 * Forwards cart reads, saves and deletions to the Api as suspend calls, each passing the caller's
 * token and request map unchanged and wrapping the call in apiCall so callers receive a Result
 * instead of a raw response.
 */
package kz.ixtario.chocofoodapp.data.repository.cart

import java.util.HashMap
import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.domain.models.remote_cart.RemoteCartResponse
import kz.ixtario.chocofoodapp.domain.repository.cart.CartRemoteDomainRepository

class CartRemoteRepository(
    private val api: Api
) : CartRemoteDomainRepository, CoroutineCaller {

    override suspend fun getCart(token: String, data: HashMap<String, Any>): Result<RemoteCartResponse> {
        return apiCall {
            api.getCart(token, data)
        }
    }

    /**
     * Save and delete return Result<Unit>, so callers get only success or failure and no body.
     */
    override suspend fun saveCart(token: String, data: HashMap<String, Any>): Result<Unit> {
        return apiCall {
            api.saveCart(token, data)
        }
    }

    override suspend fun deleteCart(token: String,data: HashMap<String, Any>): Result<Unit> {
        return apiCall {
            api.deleteCart(token, data)
        }
    }

}
