/*
 * Contract for fetching an ACS page's content as a string.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response

interface AcsDataSource {

    /**
     * Implementations decide how the four strings reach acsUrl.
     */
    suspend fun loadAcsPageContent(paReq: String,
                                   acsUrl: String,
                                   md: String,
                                   termUrl: String
    ): Response<String>
}
