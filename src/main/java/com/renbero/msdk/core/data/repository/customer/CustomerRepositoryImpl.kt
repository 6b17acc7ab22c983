/*
 * Removes an account through the payment data source and reduces a successful reply to a Boolean.
 */
package com.renbero.msdk.core.data.repository.customer

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.PaymentApiDataSource
import com.renbero.msdk.core.data.source.network.entities.customer.account.ApiAccountRemoveRequest

internal class CustomerRepositoryImpl(private val paymentApiDataSource: PaymentApiDataSource) : CustomerRepository {

    private val SUCCESS = "success"

    override suspend fun accountRemove(accountId: Long): Response<Boolean> {
        val request = ApiAccountRemoveRequest(accountId)
        return when (val response = paymentApiDataSource.accountRemove(request)) {
            is Response.Error -> response
            is Response.Success -> {
                // True only for a status exactly equal to SUCCESS, case included; any other status
                // yields Success(false), not an error.
                Response.Success(response.value.status == SUCCESS)
            }
        }
    }
}
