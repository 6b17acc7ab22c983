/*
 * Validates a Unit response: a non-successful status throws NetworkException carrying the
 * response, while a successful one returns nothing, whether or not a body exists.
 */
package kz.ixtario.chocofoodapp.data.repository.order

import kz.ixtario.chocofoodapp.data.error.NetworkException
import retrofit2.Response

internal object OrderRepositoryOrderDeliveryStateClosure : (Response<Unit>) -> Unit {
    override fun invoke(response: Response<Unit>) {
        if (response.isSuccessful.not()) {
            throw NetworkException(response)
        } else response.body() ?: return
    }
}
