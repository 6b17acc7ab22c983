/*
 * Implements the repository as a pure pass-through to the injected data source.
 */
package com.renbero.msdk.core.data.repository.acs

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.AcsDataSource

internal class AcsRepositoryImpl(private val acsDataSource: AcsDataSource) : AcsRepository {

    override suspend fun loadAcsPageContent(paReq: String, acsUrl: String, md: String, termUrl: String): Response<String> {
        // Arguments keep their order, and the data source's Response, errors included, is returned
        // unchanged.
        return acsDataSource.loadAcsPageContent(paReq, acsUrl, md, termUrl)
    }
}
