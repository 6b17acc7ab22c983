/*
 * Returns Success holding an empty string for any url and params, making no network call.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response

class Threeds2DataSourceMock() : Threeds2DataSource {

    override suspend fun loadThreeds2PageContent(url: String,
                                            params: Map<String, String>
    ): Response<String> =
        Response.Success("")
}
