package com.renbero.msdk.core.data.repository.process

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.PaymentApiDataSource

/**
 * Base implementation for process repository.
 * @param paymentApiDataSource - payment api data source
 */

internal class ProcessRepositoryImpl(
    private val paymentApiDataSource: PaymentApiDataSource
) : ProcessRepository {

    /**
     * Delegates directly to the data source; the result and any error pass through unchanged.
     */
    override suspend fun processNotification(): Response<Unit> =
        paymentApiDataSource.processNotification()
}
