/*
 * Answers every request with the bundled acsExamplePage content wrapped in Success, ignoring all
 * four arguments and making no network call.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.mock.response.acsExamplePage

class AcsDataSourceMock() : AcsDataSource {

    override suspend fun loadAcsPageContent(paReq: String,
                                            acsUrl: String,
                                            md: String,
                                            termUrl: String
    ): Response<String> =
        Response.Success(acsExamplePage)
}
