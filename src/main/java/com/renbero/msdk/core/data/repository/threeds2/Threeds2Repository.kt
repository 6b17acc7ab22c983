/*
 * Declares loading page content as a string from a URL with key-value string parameters.
 */
package com.renbero.msdk.core.data.repository.threeds2

import com.renbero.msdk.core.base.Response

interface Threeds2Repository {
    suspend fun loadThreeds2PageContent(url: String,params: Map<String, String>): Response<String>
}
