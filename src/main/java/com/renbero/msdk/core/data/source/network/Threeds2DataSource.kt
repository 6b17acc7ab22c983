/*
 * Contract for loading a Threeds2 page's content as a string from a URL and caller-supplied
 * parameters.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response

interface Threeds2DataSource {

    suspend fun loadThreeds2PageContent(
        url: String,
        params: Map<String, String>
    ): Response<String>
}
