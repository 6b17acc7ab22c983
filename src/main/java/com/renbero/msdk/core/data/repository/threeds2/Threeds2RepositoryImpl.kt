/*
 * Passes each page-content request straight to the injected Threeds2DataSource with the same URL
 * and parameters. It returns that Response as is, adding no caching, mapping or error handling.
 */
package com.renbero.msdk.core.data.repository.threeds2

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.Threeds2DataSource

internal class Threeds2RepositoryImpl(
    private val threeds2DataSource: Threeds2DataSource
) : Threeds2Repository {

    override suspend fun loadThreeds2PageContent(
        url: String,
        params: Map<String, String>
    ): Response<String> {
        return threeds2DataSource.loadThreeds2PageContent(url, params)
    }
}
