/*
 * Requests a Choco authorization code from the order repository for the given token, device,
 * client ID and redirect URI, returning its Result directly.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.order

import java.util.UUID

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.payment.ChocoAuthCode
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository

class GetChocoAuthCodeUseCaseSuspend @Inject constructor(
    private val orderDomainRepository: OrderDomainRepository,
) {
    suspend fun invoke(
        token: String,
        deviceID: String,
        clientID: Int,
        redirectUri: String,
    ): Result<ChocoAuthCode> {
        // A fresh random UUID on each call is sent as idempotencyKey, so repeated invocations
        // never share a key. The token is used exactly as the caller passes it, with no prefixing
        // here.
        val state = UUID.randomUUID().toString()

        return orderDomainRepository.getChocoAuthCode(
            token = token,
            deviceID = deviceID,
            idempotencyKey = state,
            clientID = clientID,
            redirectUri = redirectUri,
        )
    }
}
