/*
 * Loads the ACS page by posting three form fields to acsUrl through the shared network client, and
 * returns whatever Response that client yields.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.network.SimpleNetworkClient

class AcsDataSourceImpl(
    private val networkClient: SimpleNetworkClient,
) : AcsDataSource {

    override suspend fun loadAcsPageContent(paReq: String,
                                            acsUrl: String,
                                            md: String,
                                            termUrl: String
    ): Response<String> {
        // md, termUrl and paReq are sent under the keys MD, TermUrl and PaReq exactly as given;
        // acsUrl is only the target.
        return networkClient.submitForm(acsUrl,
            mapOf(
                "MD" to md,
                "TermUrl" to termUrl,
                "PaReq" to paReq
            )
        )
    }
}
