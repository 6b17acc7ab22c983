/*
 * Unwraps an order-detail response: a successful status yields its body, which can still be null
 * when no body was produced, and any other status throws NetworkException with the response.
 */
package kz.ixtario.chocofoodapp.data.repository.order

import kz.ixtario.chocofoodapp.data.error.NetworkException
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import retrofit2.Response

internal object OrderRepositoryOrderDetailV2Closure : (Response<OrderDetailResponseItemV2>) -> OrderDetailResponseItemV2? {
    override fun invoke(response: Response<OrderDetailResponseItemV2>): OrderDetailResponseItemV2? {
        return if (response.isSuccessful)
            response.body()
        else throw NetworkException(response)
    }
}
