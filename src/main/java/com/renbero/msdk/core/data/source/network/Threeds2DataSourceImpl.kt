/*
 * Posts the caller's params unchanged as a form to url through the shared network client and
 * returns its Response, adding no fields of its own, unlike AcsDataSourceImpl.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.network.SimpleNetworkClient

class Threeds2DataSourceImpl(
    private val networkClient: SimpleNetworkClient
) : Threeds2DataSource {

    override suspend fun loadThreeds2PageContent(
        url: String,
        params: Map<String, String>
    ): Response<String> {
        return networkClient.submitForm(url, params)
    }
}
