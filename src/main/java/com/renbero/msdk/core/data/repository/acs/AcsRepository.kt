/*
 * Declares one suspending call that turns four strings into a Response carrying a String.
 */
package com.renbero.msdk.core.data.repository.acs

import com.renbero.msdk.core.base.Response

interface AcsRepository {

    suspend fun loadAcsPageContent(paReq: String, acsUrl: String, md: String, termUrl: String): Response<String>
}
